/*
 * Shows directory names in a list and passes the tapped Directory to a FolderListListener set
 * through setListener. This class's listener field has its own type and hides the inherited one,
 * so setOnSelectStateListener has no effect on clicks here.
 */
package com.cynemex.ai38_1.util.pickvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.util.pickvideo.beans.Directory;

import java.util.ArrayList;

/**
 * Description: 文件夹列表的展示
 */
public class FolderListAdapter extends BaseAdapter<Directory, FolderListAdapter.FolderListViewHolder> {

    private FolderListListener mListener;

    public FolderListAdapter(Context context, ArrayList<Directory> list) {
        super(context, list);
    }

    public class FolderListViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;

        public FolderListViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_folder_title);

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(FolderListListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(final FolderListViewHolder holder, int position) {
        // Only the name is shown; no other Directory data is read here.
        holder.mTvTitle.setText(mList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read at click time, so inserts or removals made since
                    // binding do not deliver the wrong folder. Without a listener, the click does
                    // nothing.
                    mListener.onFolderListClick(mList.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public FolderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is the field inherited from BaseAdapter and is set by the constructor.
        View view = LayoutInflater.from(mContext).inflate(R.layout.vw_layout_item_folder_list, parent, false);

        return new FolderListViewHolder(view);
    }

    public interface FolderListListener {
        void onFolderListClick(Directory directory);
    }

}
