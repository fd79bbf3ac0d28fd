/*
 * Lists creation entries as rows with a title and an icon looked up by the drawable name stored on
 * the entry. A row tap forwards the entry at the bound position to listener.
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
import com.cynemex.ai38_1.MyApplication;
import com.cynemex.ai38_1.database.entity.CreationListInfo;

public class WriteAdapter extends BaseRecyclerAdapter<CreationListInfo> {
    protected WriteAdapter() {
        super(null, null);
    }


    public interface WriteItemClickListener {
        void onItemClick(CreationListInfo item);
    }

    public WriteItemClickListener listener;

    public void setOnItemClickListener(WriteItemClickListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_write, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CreationListInfo item = getItems().get(position);

        final TextView name = holder.rootView.findViewById(R.id.name);
        name.setText(item.getTitle());

        final ImageView icon = holder.rootView.findViewById(R.id.imgalg);
        holder.getRootView().findViewById(R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is called without a null check, so it must be set before any row can be
                // tapped.
                listener.onItemClick(getItems().get(position));
            }
        });


        // The icon is looked up by name on every bind; an unknown name gives id 0, as described
        // below.
        icon.setBackgroundResource(getImageResId(getContext(), item.getImage()));
    }

    // Resolves a drawable resource id from its name
    public final int getImageResId(Context context, String imageName) {
        // getIdentifier searches the application package for a drawable with this exact name and
        // returns 0 when none exists; setBackgroundResource(0) then leaves the icon with no
        // background.
        return context.getResources().getIdentifier(imageName, "drawable", MyApplication.getInstance().getPackageName());
    }
}
