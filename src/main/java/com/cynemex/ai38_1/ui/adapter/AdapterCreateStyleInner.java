/*
 * Binds the content items of one chapter as a nested list, each showing its chapterTitle and a dot
 * icon. A row tap goes to itemClickListener if one is set. A dot tap is handled by a
 * ChapterMenuClickListener, which shows the menu and stores it in popupWindow so the menu's entry
 * listeners can dismiss it and then report an action through chapterListener. The position field
 * records which outer chapter row owns this adapter.
 */
package com.cynemex.ai38_1.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.entity.OutlineVo;
import com.cynemex.ai38_1.ui.BaseActivity;

import java.util.List;

public class AdapterCreateStyleInner extends BaseRecyclerAdapter<OutlineVo.Chapter> {

    public LayoutInflater inflater;


    public AdapterCreateStyleInner(Context context, List<OutlineVo.Chapter> items,
                                   LayoutInflater inflater, int position) {
        super(context, items);
        this.inflater = inflater;
        this.position = position;
    }


    /**
     * Outer adapter position of the owning chapter row, sent as the second argument of every menu
     * action; it is distinct from the position parameter of onBindViewHolder.
     */
    public int position;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 将XML布局文件转换成View对象
        View itemView = LayoutInflater.from(getContext())
                .inflate(R.layout.adapter_style_create_inner, parent, false);

        // 返回ViewHolder实例
        return new ViewHolder(itemView);
    }


    public BaseActivity.ChapterActionListener chapterListener;

    public void setChapterListener(BaseActivity.ChapterActionListener listener) {
        this.chapterListener = listener;
    }

    public interface ChapterClickListener{
        void onChapterClick(OutlineVo.Chapter chapter);
    }
    /**
     * Has no setter here, and row taps are ignored while it is null.
     */
    public ChapterClickListener itemClickListener;

    /**
     * Written by ChapterMenuClickListener before the menu is shown, and read by each entry
     * listener to dismiss the menu.
     */
    public PopupWindow popupWindow;
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // 获取对应位置的数据项
        OutlineVo.Chapter item = getItems().get(position);
        // 设置数据到视图中
        TextView textView = holder.getRootView().findViewById(R.id.tvTitle);
        textView.setText(item.chapterTitle);
        // 可以在这里设置点击事件等

        holder.getRootView().findViewById(R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onChapterClick(getItems().get(position));
                }

            }
        });

        ImageView imgDot = holder.getRootView().findViewById(R.id.imgDot);
        // The item index is captured here and becomes the first argument of every action sent from
        // this row's menu.
        imgDot.setOnClickListener(new ChapterMenuClickListener(this,position,imgDot));


    }



}
