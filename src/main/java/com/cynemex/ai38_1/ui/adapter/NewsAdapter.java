/*
 * Shows strings as labels with one highlighted position, which gets the selected background
 * drawable and white text while the others get the plain drawable and grey "#999999" text. Tapping
 * a label makes it the selected position and redraws the whole list; no listener is told of the
 * change.
 */
package com.cynemex.ai38_1.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chengjian.laopoppt.R;

import java.util.List;

public class NewsAdapter extends BaseRecyclerAdapter<String> {
    protected NewsAdapter(Context context, List<String> items) {
        super(context, items);
    }

    /**
     * Starts at 0, so the first label is highlighted until another is tapped.
     */
    public int selectedPosition;

    public void setOnItemClickListener(NewsClickListener listener) {

    }

    public interface NewsClickListener {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView tv = holder.getRootView().findViewById(R.id.tvName);
        LinearLayout rootView = holder.getRootView().findViewById(R.id.llRootLayout);
        tv.setText(getItems().get(position));
        if (selectedPosition == position) {
            rootView.setBackgroundResource(R.drawable.shape_4487fc_radio4);
            tv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            rootView.setBackgroundResource(R.drawable.shape_f1f1f1_radio4);
            tv.setTextColor(Color.parseColor("#999999"));
        }
        holder.getRootView().findViewById(R.id.llRootLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; the full notifyDataSetChanged is
                // what removes the highlight from the previously selected row.
                selectedPosition = position;
                notifyDataSetChanged();

            }
        });
    }

}
