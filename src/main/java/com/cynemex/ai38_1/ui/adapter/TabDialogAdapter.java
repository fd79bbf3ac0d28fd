/*
 * Works like TabAdapter with its own row layout, but marks the selected tab only by showing an
 * image beside its label instead of restyling the text. A tap moves the selection, redraws all
 * rows and sends the label to the listener.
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

import java.util.List;

public class TabDialogAdapter extends BaseRecyclerAdapter<String> {


    public TabDialogAdapter(Context context, List<String> items) {
        super(context, items);
    }
    /**
     * Defaults to 0, so the first label shows its marker at first.
     */
    public int selectedPosition;

    public interface TabDialogSelectListener {
        void onTabSelected(String item);
    }

    public TabDialogSelectListener listener;

    public void setOnItemClickListener(TabDialogSelectListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_record23_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String label = getItems().get(position);
        TextView nameTextView = holder.rootView.findViewById(R.id.tv);
        ImageView img = holder.rootView.findViewById(R.id.img);
        nameTextView.setText(label);
        // Other rows set the marker to GONE, so a recycled view does not keep the previous row's
        // marker.
        img.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        nameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap neither moves the marker nor reports anything.
                if (listener != null) {
                    // Uses the position captured at bind time; the full redraw hides the old
                    // marker.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    listener.onTabSelected(getItems().get(position));
                }
            }
        });
    }
}
