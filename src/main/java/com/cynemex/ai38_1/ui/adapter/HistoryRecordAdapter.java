/*
 * Lists saved creation records with title, sent text, formatted time and a template icon, and
 * supports multi-select. Selection is stored on each record as its tabIsSelected flag (1 selected,
 * 0 not), so it survives rebinding. In select mode a tap flips that flag, reports the new state
 * through the base class's selectStateListener and redraws that row; outside select mode the tap
 * goes to listener. selectMode is a public field with no setter here, so refresh must follow a
 * change to show or hide every checkbox.
 */
package com.cynemex.ai38_1.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.database.entity.CreationRecordInfo;
import com.cynemex.ai38_1.util.AppUtils;
import com.cynemex.ai38_1.util.DateUtils;

import java.util.List;

public class HistoryRecordAdapter extends BaseRecyclerAdapter<CreationRecordInfo> {
    public HistoryItemClickListener listener;
    public boolean selectMode = false;

    public HistoryRecordAdapter(Context context, List<CreationRecordInfo> items) {
        super(context, items);
    }

    public interface HistoryItemClickListener {
        void onItemClick(CreationRecordInfo item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_history_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CreationRecordInfo record = getItems().get(position);
        final TextView name = holder.rootView.findViewById(R.id.name);
        final TextView time = holder.rootView.findViewById(R.id.tvTime);
        final TextView alg = holder.rootView.findViewById(R.id.tvALg);
        final ImageView cbx = holder.rootView.findViewById(R.id.cbx);
        // The checkbox is only shown in select mode, but its image is still set from the flag
        // below on every bind.
        if (selectMode) {
            cbx.setVisibility(View.VISIBLE);
        } else {
            cbx.setVisibility(View.GONE);
        }
        name.setText(record.getTitle());

        alg.setText(record.getSendData());
        // The stored time is parsed and reformatted as month-day hour:minute, for example "03-15
        // 14:05"; if this throws, setText is skipped and a recycled row keeps the previous row's
        // time text.
        try {
            time.setText(DateUtils.formatDate(DateUtils.toDate(record.getTime()), "MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final ImageView icon = holder.rootView.findViewById(R.id.imgalg);
        icon.setBackgroundResource(AppUtils.getTemplateIcon(record.getTitle()));
        if (record.getTabIsSelected() == 1) {
            cbx.setImageResource(R.mipmap.boxselected);
        } else {
            cbx.setImageResource(R.mipmap.boxselected_n);
        }
        holder.getRootView().findViewById(R.id.relRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode) {
                    // The holder's position is read at click time, since the row may have moved
                    // after it was bound.
                    int adapterPosition = holder.getAdapterPosition();
                    if (getItems().get(adapterPosition).getTabIsSelected() == 1) {
                        getItems().get(adapterPosition).setTabIsSelected(0);
                        if (selectStateListener != null) {
                            selectStateListener.OnSelectStateChanged(false, getItems().get(adapterPosition));
                        }
                    } else {
                        getItems().get(adapterPosition).setTabIsSelected(1);
                        if (selectStateListener != null) {
                            selectStateListener.OnSelectStateChanged(true, getItems().get(adapterPosition));
                        }
                    }
                    notifyItemChanged(adapterPosition);
                } else {
                    // listener is called without a null check, so setOnItemClickListener must be
                    // called before a tap outside select mode.
                    listener.onItemClick(getItems().get(position));
                }
            }
        });
    }

    /**
     * Rebinds every row; nothing else here redraws all rows after selectMode or record flags
     * change outside a click.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(HistoryItemClickListener listener) {
        this.listener = listener;
    }
}
