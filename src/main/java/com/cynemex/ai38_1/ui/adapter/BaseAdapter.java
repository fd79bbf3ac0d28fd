package com.cynemex.ai38_1.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import v2.PPTStorageUtils;

/**
 * Holds no data of its own. Subclasses supply the item count, holders and binding.
 */
public abstract class BaseAdapter <T,VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<VH> {



    public void setOnSelectStateListener(PPTStorageUtils<T> listener) {

    }
}
