/*
 * Generic base for these list adapters: it holds the item list and Context and reports the item
 * count, leaving layout creation and binding to subclasses through a ViewHolder that exposes its
 * root view.
 */
package com.cynemex.ai38_1.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai38_1.util.pickvideo.callback.OnSelectStateListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    public List<T> items; // 存储数据项的列表
    public Context context; // 上下文对象

    public OnSelectStateListener<T> selectStateListener;
    /**
     * Copies newItems into a new ArrayList, so later changes to the caller's list are not seen,
     * then rebinds every row; newItems must not be null, because the ArrayList copy constructor
     * rejects it.
     */
    public void updateItems(List<T> newItems){
        items =new ArrayList<>(newItems);
        notifyDataSetChanged();
    }

    // 构造函数，接收数据源列表和上下文对象
    public BaseRecyclerAdapter(Context context, List<T> items) {
        // Unlike updateItems, the constructor keeps the caller's list itself without copying it.
        this.items = items;
        this.context = context;
    }
    public List<T> getItems() {
        return items;
    }

    public Context getContext() {
        return context;
    }

    // 获取数据项的数量
    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built without items shows no rows.
        return items == null? 0:items.size();
    }

    // 创建ViewHolder对象，用于绑定布局文件（需要子类实现）
    @NonNull
    @Override
    public abstract ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    // 绑定数据到ViewHolder（需要子类实现）
    @Override
    public abstract void onBindViewHolder(@NonNull ViewHolder holder, int position);

    public void setOnSelectStateListener(OnSelectStateListener<T> listener){

        this.selectStateListener = listener;
    }

    // ViewHolder类，包含了RecyclerView的每一项的布局
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView; // 根视图
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // rootView is the same object as itemView.
            rootView = itemView;
        }
        public View getRootView() {
            return rootView;
        }
    }
}
