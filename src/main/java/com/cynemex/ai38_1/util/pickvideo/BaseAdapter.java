/*
 * Generic RecyclerView adapter base that owns the item list and the selection listener used by
 * subclasses. Each add or refresh changes the list in place and then calls notifyDataSetChanged,
 * so every visible row is bound again.
 */
package com.cynemex.ai38_1.util.pickvideo;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai38_1.util.pickvideo.callback.OnSelectStateListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public OnSelectStateListener<T> mListener;
    public Context mContext;
    /**
     * Holds the caller's list object itself, so outside edits show up here but are not drawn until
     * a notify call.
     */
    public ArrayList<T> mList;

    public BaseAdapter(Context context, ArrayList<T> list) {
        mContext = context;
        mList = list;
    }

    public void add(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getDataSet() {
        return mList;
    }

    /**
     * Clears and then refills the same list object; passing getDataSet() itself would leave it
     * empty, because clear runs first.
     */
    public void refresh(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }



    public void setOnSelectStateListener(OnSelectStateListener<T> listener) {
        mListener = listener;
    }

    public void add(T t) {
        mList.add(t);
        notifyDataSetChanged();
    }

    public void refresh(T t) {
        mList.clear();
        mList.add(t);
        notifyDataSetChanged();
    }

    /**
     * index must be within 0..size, otherwise ArrayList throws IndexOutOfBoundsException.
     */
    public void add(int index, T t) {
        mList.add(index, t);
        notifyDataSetChanged();
    }

}
