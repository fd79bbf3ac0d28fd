/*
 * Generic RecyclerView adapter base over item type T and holder type VH that declares a
 * selection-listener setter for subclasses to override.
 */
package com.cynemex.ai38_1.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai38_1.util.pickvideo.callback.OnSelectStateListener;

public abstract class BaseAdapter <T,VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<VH> {



    public void setOnSelectStateListener(OnSelectStateListener<T> listener) {

    }
}
