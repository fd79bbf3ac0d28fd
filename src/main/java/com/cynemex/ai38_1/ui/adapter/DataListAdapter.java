/*
 * Shows a list of theme entries, each with a style/industry title and a rounded cover image, and
 * highlights the row whose index equals selectedPosition. Tapping a row calls the
 * ThemeSelectListener with the tapped index, the current selectedPosition and the item. This class
 * reads selectedPosition but never writes it.
 */
package com.cynemex.ai38_1.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.net.common.dto.ThemeDto;

import image.ImageLoader;

public class DataListAdapter extends BaseRecyclerAdapter<ThemeDto> {
    // 保存当前选中的位置
    public int selectedPosition = 0;

    // 回调接口，通知外部某项被选中
    public interface ThemeSelectListener {
        /**
         * newPosition is the tapped row, and prevPosition is selectedPosition as it stood at the
         * moment of the tap.
         */
        void onThemeSelected(int newPosition, int prevPosition, ThemeDto item);
    }

    /**
     * Starts with no Context and no items, so getItemCount reports 0 until updateItems supplies a
     * list; being protected, it can be called only from subclasses or this package.
     */
    protected DataListAdapter() {
        super(null, null);
    }

    public ThemeSelectListener listener;

    public void setOnItemClickListener(ThemeSelectListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 将XML布局文件转换成View对象
        View itemView = LayoutInflater.from(getContext())
                .inflate(R.layout.adapter_more_fun3, parent, false);

        // 返回ViewHolder实例
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // 获取对应位置的数据项
        final ThemeDto item = getItems().get(position);
        // 获取根视图并设置数据
        TextView mTvTitle = holder.getRootView().findViewById(R.id.tvTitle);
        // Joins style and industry with a slash, so style "Modern" and industry "Tech" give
        // "Modern/Tech"; a null field prints as "null".
        mTvTitle.setText(item.style+"/"+item.industry);

        LinearLayout rootSearchHistory = holder.getRootView().findViewById(R.id.rootSearchHistory);

        ImageView imgVisible = holder.getRootView().findViewById(R.id.imgVisible);
        ImageView dialoghistory_algleft = holder.getRootView().findViewById(R.id.dialoghistory_algleft);
// 当前选项卡
        if (selectedPosition == position) {
            // Both branches set the background, text colour and imgVisible visibility, because a
            // recycled holder keeps whatever the previous row left.
            rootSearchHistory.setBackgroundResource(R.mipmap.theme_s); // 设置选中时的背景
            mTvTitle.setTextColor(Color.parseColor("#ffffff"));
            imgVisible.setVisibility(View.VISIBLE);
        } else {
            imgVisible.setVisibility(View.GONE);
            rootSearchHistory.setBackgroundResource(R.mipmap.theme_n); // 未选中时的背景

            mTvTitle.setTextColor(Color.parseColor("#5AA2E0"));
        }
        // Without an inner DTO, the default rounded image is loaded with a null source; 12 is
        // passed as the same rounding argument in both cases.
        if(item.getThemeDtoInner()!=null){
            ImageLoader.loadRoundedImage(mTvTitle.getContext(),item.getThemeDtoInner().titleCoverImage,dialoghistory_algleft, 12);

        }else{
            ImageLoader.loadRoundedDefault(mTvTitle.getContext(),null,dialoghistory_algleft, 12);
        }

        // 可以在这里设置点击事件等
        holder.getRootView().setOnClickListener(v -> {
            // position and item are captured at bind time and handed to dispatchItemClick.
            dispatchItemClick(position,item,v);
        });
    }
    /**
     * 统一处理点击事件分发
     */
    private void dispatchItemClick(int position, ThemeDto item, View view) {
        // Taps are dropped while no listener is set.
        if (listener != null) {
            listener.onThemeSelected(position,selectedPosition, item);
        }
    }
}
