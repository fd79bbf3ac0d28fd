/*
 * Shows string tabs where the selected one gets the selected background drawable and white text
 * and the rest white at 0x99 alpha. A tap moves the selection, redraws every row and passes the
 * tapped label to the listener.
 */
package com.cynemex.ai38_1.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chengjian.laopoppt.R;

import java.util.List;

public class TabAdapter extends BaseRecyclerAdapter<String> {

    public TabAdapter(Context context, List<String> items) {
        super(context, items);
    }
    /**
     * Defaults to 0, so the first tab is drawn selected before any tap.
     */
    public int selectedPosition;
    public interface TabSelectListener {
        void onTabSelected(String item);
    }

    public TabSelectListener listener;

    public void setOnItemClickListener(TabSelectListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_record23, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String label = getItems().get(position);
        TextView nameTextView = holder.rootView.findViewById(R.id.tv);
        nameTextView.setText(label);
        nameTextView.setBackgroundResource(position == selectedPosition ? R.drawable.oval_item_creation_select1_radio12 : R.drawable.oval_item_creation_select_radio12);
        nameTextView.setTextColor(Color.parseColor(position == selectedPosition ? "#ffffff" : "#99ffffff"));

        nameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing, not even moving the highlight.
                if (listener != null) {
                    // position is captured at bind time; the full redraw clears the old highlight,
                    // and the label is read from the list again when the tap happens.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    listener.onTabSelected(getItems().get(position));
                }
            }
        });
    }
}
