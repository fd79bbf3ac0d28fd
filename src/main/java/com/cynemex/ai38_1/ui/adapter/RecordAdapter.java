/*
 * Shows records as image rows with an optional multi-select mode. Selection is held in
 * selectedList; in select mode a tap on the image or the check icon toggles the item's membership,
 * flips the check icon at once and reports the position through onItemSelected. Outside select
 * mode an image tap reports the tapped view, position and item through onItemClick. The listener
 * is held through a SoftReference, so the caller has to keep its own strong reference; once the
 * reference is cleared, callbacks are skipped.
 */
package com.cynemex.ai38_1.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.entity.DrawBean;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

    public interface RecordActionListener {
        void onItemClick(View view, int position, DrawBean item);

        void onItemSelected(int position);
    }

    public List<DrawBean> dataList = new ArrayList<>();
    /**
     * Wraps null at first, so no callback fires until a listener reference is assigned.
     */
    public SoftReference<RecordActionListener> listenerRef = new SoftReference<>(null);
    public boolean selectMode = false;
    /**
     * Membership is tested with contains and remove, so it follows DrawBean's equals.
     */
    public List<DrawBean> selectedList = new ArrayList<>();

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView checkView;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivImage);
            checkView = itemView.findViewById(R.id.ivCheckState);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only reused for the position it
        // was made for.
        return position;
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
        RecordViewHolder holder = new RecordViewHolder(view);
        // Click listeners are attached once per holder; the handlers look up the position at click
        // time with getAbsoluteAdapterPosition.
        holder.imageView.setOnClickListener(v -> onItemClick(holder, v));
        holder.checkView.setOnClickListener(v -> onCheckClick(holder, v));
        return holder;
    }

    private void onItemClick(RecordViewHolder holder, View v) {
        if (selectMode) {
            int position = holder.getAbsoluteAdapterPosition();
            DrawBean item = dataList.get(position);
            if (selectMode) {
                boolean isSelected = selectedList.contains(item);
                // The icon is updated in place instead of rebinding the row; its new state is the
                // opposite of what contains returned before the toggle.
                holder.checkView.setSelected(!isSelected);
                if (isSelected) {
                    selectedList.remove(item);
                } else {
                    selectedList.add(item);
                }
            }
            if (listenerRef.get() != null) {
                listenerRef.get().onItemSelected(position);
            }
        } else {
            if (listenerRef.get() != null) {
                int position = holder.getAbsoluteAdapterPosition();
                listenerRef.get().onItemClick(holder.imageView, position, dataList.get(position));
            }
        }
    }

    private void onCheckClick(RecordViewHolder holder, View v) {
        // This reports onItemSelected whether or not select mode is on; only the toggle depends on
        // it.
        int position = holder.getAbsoluteAdapterPosition();
        DrawBean item = dataList.get(position);
        if (selectMode) {
            boolean isSelected = selectedList.contains(item);
            holder.checkView.setSelected(!isSelected);
            if (isSelected) {
                selectedList.remove(item);
            } else {
                selectedList.add(item);
            }
        }
        if (listenerRef.get() != null) {
            listenerRef.get().onItemSelected(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        DrawBean item = dataList.get(position);

        // The local path is preferred; the remote URL is used only when the path is null or empty.
        String imageUrl = item.getImagePath();
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = item.getImageUrl();
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            // The bitmap goes to a custom target that sets it on the image view, and onLoadCleared
            // leaves the last bitmap in place; when both sources are empty nothing is loaded and
            // the view keeps what it showed.
            Glide.with(holder.imageView).asBitmap().load(imageUrl).apply(new RequestOptions()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    holder.imageView.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
        // Selection state is applied only while the check is visible; outside select mode it is
        // hidden with GONE.
        if (selectMode) {
            holder.checkView.setVisibility(View.VISIBLE);
            boolean isSelected = selectedList.contains(item);
            holder.checkView.setSelected(isSelected);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

}
