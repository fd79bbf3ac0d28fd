/*
 * Shows search results as document rows with an icon, the name with its extension, the size, and
 * an import button. This adapter stores no selection state and only forwards taps. The import
 * button reports the row's file as selected through the inherited OnSelectStateListener. A tap
 * elsewhere on the row asks the same listener to open the file, passing the MIME type from
 * AppUtils. With no listener set, both taps do nothing.
 */
package com.cynemex.ai38_1.util.pickvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.util.AppUtils;
import com.cynemex.ai38_1.util.FileUtils;
import com.cynemex.ai38_1.util.pickvideo.beans.NormalFile;

import java.io.File;
import java.util.ArrayList;

public class DocSearchAdapter extends BaseAdapter<NormalFile, DocSearchAdapter.VideoPickViewHolder> {
    private boolean isNeedCamera;

    private Context mContext;
    public DocSearchAdapter(Context context, boolean isNeedCamera, int count) {
        this(context, new ArrayList<>(), isNeedCamera, count);
    }

    @Override
    public int getItemCount() {
        // One row per file: this list draws no camera slot, whatever isNeedCamera says.
        return mList.size();
    }

    public DocSearchAdapter(Context context, ArrayList<NormalFile> list, boolean isNeedCamera, int count) {
        super(context, list);
        this.isNeedCamera = isNeedCamera;
        mContext = context;


    }

    private int mCurrentNumber = 1;

    public void setCount(int count) {
       
    }

    @Override
    public void onBindViewHolder(VideoPickViewHolder holder, int position) {
        NormalFile file = mList.get(position);

        // Takes the text after the last dot, so "a/report.docx" gives "docx"; a path with no dot
        // yields the whole path.
        String extension = file.getPath().substring(file.getPath().lastIndexOf(".")+1);
        int resid = AppUtils.getFileIconRes(file.getPath());
        // Zero means no icon matched; the recycled view keeps its previous image.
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
        // Uses the file captured at bind time. Without a listener a tap does nothing.
        holder.mCbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.OnSelectStateChanged(true, file);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-reads the item at click time.
                int clickedPosition = holder.getAdapterPosition();
                // Builds the File and the MIME type from the same path, so the listener gets both
                // for one item.
                if (mListener != null)
                    mListener.onOpenFile(new File( mList.get(clickedPosition).getPath()),AppUtils.getMimeType( mList.get(clickedPosition).getPath()) );
            }
        });

    }

    @Override
    public VideoPickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the search row layout, whose import control is a TextView rather than a check
        // image.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_doc_search, parent, false);

        return new VideoPickViewHolder(view);
    }


    public class VideoPickViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvThumbnail;
        private TextView tvTitle;
        private TextView tvSubTitle;
        private TextView mCbx;

        public VideoPickViewHolder(View itemView) {
            super(itemView);
            mIvThumbnail = itemView.findViewById(R.id.iv_thumbnail);
            mCbx = itemView.findViewById(R.id.importBtn);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
        }
    }

}
