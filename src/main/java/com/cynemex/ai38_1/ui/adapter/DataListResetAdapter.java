/*
 * Shows theme entries as rows with a rounded cover thumbnail, a "style/industry" title and a check
 * mark on one selected row. A row click does not move the selection here: it reports the clicked
 * position and the current selectedPosition to the listener, and the highlight only moves when
 * updateSelection is called with that pair. setData replaces the list, sets the starting selection
 * and stores the selected theme on the application instance.
 */
package com.cynemex.ai38_1.ui.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.MyApplication;
import com.cynemex.ai38_1.net.common.dto.ThemeDto;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

public class DataListResetAdapter extends RecyclerView.Adapter<DataListResetAdapter.DataListResetViewHolder> {

    /**
     * Receives row clicks; while it is null, clicks do nothing.
     */
    public final ItemClickListener listener;
    public List<ThemeDto> dataList = new ArrayList<>();
    /**
     * Index into dataList of the highlighted row, compared on every bind.
     */
    public int selectedPosition;

    public DataListResetAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, int previousPosition, ThemeDto item);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so it follows the position and not the theme if the list is
        // reordered.
        return position;
    }

    public static class DataListResetViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView checkIcon;
        public ImageView leftIcon;

        public DataListResetViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            leftIcon = itemView.findViewById(R.id.dialoghistory_algleft);
            checkIcon = itemView.findViewById(R.id.imgVisible);
        }
    }

    @NonNull
    @Override
    public DataListResetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_more_fun3_2, parent, false);
        return new DataListResetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataListResetViewHolder holder, int position) {
        ThemeDto item = dataList.get(position);
        holder.titleView.setText(item.style + "/" + item.industry);

        // The selected row gets opaque white text and a visible check; other rows get white at
        // 0x99 alpha (about 60% opacity) and the check removed with GONE.
        if (selectedPosition == position) {
            holder.titleView.setTextColor(Color.parseColor("#ffffff"));
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.titleView.setTextColor(Color.parseColor("#99ffffff"));
        }
        // Rows without inner theme data go through the default loader with a null source; both
        // paths use corner radius 12.
        if (item.getThemeDtoInner() != null) {
            ImageLoader.loadRoundedImage(holder.titleView.getContext(), item.getThemeDtoInner().titleCoverImage, holder.leftIcon, 12);
        } else {
            ImageLoader.loadRoundedDefault(holder.titleView.getContext(), null, holder.leftIcon, 12);
        }
        holder.itemView.setOnClickListener(v -> handleItemClick(item, position, v));
    }

    private void handleItemClick(ThemeDto item, int position, View view) {
        if (listener != null) {
            Log.e("url", "mStreetView=" + item.style + "   " + item.color + "   " + item.industry);
            // selectedPosition is still the selection before this click, so the two positions sent
            // here match updateSelection's arguments.
            listener.onItemClick(position, selectedPosition, item);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * data must be non-null and selectedPos a valid index, because data.get(selectedPos) runs
     * after the refresh; an empty list throws there.
     */
    public void setData(List<ThemeDto> data, int selectedPos) {
        dataList = data;
        selectedPosition = selectedPos;
        notifyDataSetChanged();
        MyApplication.getInstance().selectedTheme = data.get(selectedPos);
    }

    /**
     * Only the two affected rows are rebound.
     */
    public void updateSelection(int newSelected, int previousSelected) {
        selectedPosition = newSelected;
        notifyItemChanged(newSelected);
        notifyItemChanged(previousSelected);
    }
}
