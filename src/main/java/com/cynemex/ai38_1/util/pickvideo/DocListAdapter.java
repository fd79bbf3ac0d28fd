/*
 * Lists document files as rows showing a type icon, the name with its extension, the size and a
 * check image. Taps keep a single file checked. A tap changes the NormalFile selection flags in
 * mList, reports each change through the inherited OnSelectStateListener, and then binds every row
 * again so the check images follow the flags. mCurrentNumber carries the checked count from one
 * tap to the next.
 */
package com.cynemex.ai38_1.util.pickvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.util.AppUtils;
import com.cynemex.ai38_1.util.FileUtils;
import com.cynemex.ai38_1.util.pickvideo.beans.NormalFile;

import java.io.File;
import java.util.ArrayList;

public class DocListAdapter extends BaseAdapter<NormalFile, DocListAdapter.VideoPickViewHolder> {
    private boolean isNeedCamera;
    private PopupWindow popupWindow;

    private Context mContext;
    public DocListAdapter(Context context, boolean isNeedCamera, int count) {
        this(context, new ArrayList<>(), isNeedCamera, count);
    }

    @Override
    public int getItemCount() {
        // One row per file: this list draws no camera slot, whatever isNeedCamera says.
        return mList.size();
    }

    public DocListAdapter(Context context, ArrayList<NormalFile> list, boolean isNeedCamera, int count) {
        super(context, list);
        this.isNeedCamera = isNeedCamera;
        mContext = context;


    }

    /**
     * Starts at 1. Unchecking lowers it, checking another file resets it to 1, and checking while
     * it is 0 raises it. Example: tap A (A checked, count 1), tap A again (nothing checked, 0),
     * tap B (B checked, 1).
     */
    private int mCurrentNumber = 1;

    public void setCount(int count) {
       
    }

    @Override
    public void onBindViewHolder(VideoPickViewHolder holder, int position) {
        NormalFile file = mList.get(position);

        // Takes the text after the last dot, so "/docs/plan.pptx" gives "pptx". With no dot,
        // lastIndexOf returns -1, so the whole path is used.
        String extension = file.getPath().substring(file.getPath().lastIndexOf(".")+1);
        int resid = AppUtils.getFileIconRes(file.getPath());
        // Zero means no icon matched, so a recycled view keeps the image it last showed.
        if (resid != 0)
            holder.mIvThumbnail.setImageResource(resid);
        holder.tvTitle.setText(file.getName() + "." + extension);
        // If reading the size fails, the trace is printed and the subtitle keeps the text from its
        // previous binding.
        try {
            holder.tvSubTitle.setText(AppUtils.formatFileSize(FileUtils.getFileLength(new File(file.getPath()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The check image comes only from isSelected, which is why the click handler binds rows
        // again after changing the flags.
        if (file.isSelected()) {
            holder.mCbx.setImageResource(R.mipmap.boxselected);
        } else {
            holder.mCbx.setImageResource(R.mipmap.boxselected_n);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at click time because the bound position goes stale after
                // changes.
                int clickedPosition = holder.getAdapterPosition();
                if (mCurrentNumber > 0) {
                    // A checked file is unchecked; any other file becomes the only checked one.
                    if (mList.get(clickedPosition).isSelected()) {
                        holder.mCbx.setSelected(false);
                        mList.get(clickedPosition).setSelected(false);
                        mCurrentNumber--;
                        if (mListener != null) {
                            mListener.OnSelectStateChanged(false, mList.get(clickedPosition));
                        }
                    } else {
                        // Clears every flag first and queues a redraw for each row that was
                        // checked.
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).isSelected()) {
                                notifyItemChanged(i);
                            }
                            mList.get(i).setSelected(false);
                        }
                        if (mListener != null) {
                            // false with a null item tells the listener that the previous
                            // selection was cleared, before it hears about the new one.
                            mListener.OnSelectStateChanged(false, null);
                        }
                        mList.get(clickedPosition).setSelected(true);
                        holder.mCbx.setSelected(true);
                        mCurrentNumber = 1;
                        if (mListener != null) {
                            mListener.OnSelectStateChanged(true, mList.get(clickedPosition));
                        }
                    }


                } else {
                    // Reached once the counter is 0, as after unchecking the checked file. The
                    // clicked file is checked without clearing any others.
                    holder.mCbx.setSelected(true);
                    mList.get(clickedPosition).setSelected(true);
                    mCurrentNumber++;
                    if (mListener != null) {
                        mListener.OnSelectStateChanged(true, mList.get(clickedPosition));
                    }
                }
                // Binds all rows again so each check image matches the flags just changed.
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public VideoPickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the context stored by this class, which is the one given to the constructor.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_doc_list, parent, false);

        return new VideoPickViewHolder(view);
    }


    /**
     * Caches the row views once per inflation so that binding does not repeat findViewById.
     */
    public class VideoPickViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinRoot;
        private ImageView mIvThumbnail;
        private TextView tvTitle;
        private TextView tvSubTitle;
        private ImageView mCbx;

        public VideoPickViewHolder(View itemView) {
            super(itemView);
            mIvThumbnail = itemView.findViewById(R.id.iv_thumbnail);
            mCbx = itemView.findViewById(R.id.cbx);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            mLinRoot = itemView.findViewById(R.id.linRoot);
        }
    }

}
