/*
 * Full-size language picker. It builds a fixed list of eleven localized language names, highlights
 * the one matching the application's current languageName, and shows them in a vertical
 * RecyclerView. Choosing a row dismisses the dialog and passes the chosen name to callback.ok.
 * Tapping the viewClick area dismisses without a callback.
 */
package com.cynemex.ai38_1.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chengjian.laopoppt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai38_1.MyApplication;
import com.cynemex.ai38_1.entity.IDialogCallBack;
import com.cynemex.ai38_1.ui.adapter.TabDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogStyle2 extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    public DialogStyle2() {
    }

    public static DialogStyle2 createDialog() {
        DialogStyle2 dialog = new DialogStyle2();
        dialog.setCancelable(true);

        dialog.setCanceledOnTouchOutside(true);

        // Width and max height are both 1f and the background is fully transparent, so the
        // inflated layout supplies every visible surface, including the viewClick area that closes
        // it.
        dialog.setWidth(1f);
        dialog.setMaxHeight(1f);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {

        View root = inflater.inflate(R.layout.dialog_style2, parent, false);
        root.findViewById(R.id.viewClick).setOnClickListener(v -> onViewClick(v));

        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);


        // List order is both the display order and the index that selectedPosition refers to, so
        // adding or reordering entries shifts which row is highlighted.
        List<String> languageList = new ArrayList<>();
        languageList.add(getString(R.string.zwjt));
        languageList.add(getString(R.string.yy));
        languageList.add(getString(R.string.ry));
        languageList.add(getString(R.string.ey));
        languageList.add(getString(R.string.hy));
        languageList.add(getString(R.string.dy));
        languageList.add(getString(R.string.fy));
        languageList.add(getString(R.string.ptyy));
        languageList.add(getString(R.string.xbyy));
        languageList.add(getString(R.string.yldy));
        languageList.add(getString(R.string.ty));

        TabDialogAdapter adapter = new TabDialogAdapter(context, languageList);
        // Matching compares display strings, so languageName must hold the same localized text. If
        // several entries match, the last one wins. If none match, selectedPosition keeps whatever
        // value the adapter starts with.
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).equals(MyApplication.getInstance().languageName)) {
                adapter.selectedPosition = i;
                adapter.notifyDataSetChanged();
            }
        }
        adapter.setOnItemClickListener(new TabDialogAdapter.TabDialogSelectListener() {
            @Override
            public void onTabSelected(String language) {
                // The dialog is dismissed before callback.ok runs, so the callback fires while the
                // dialog is already closing.
                dismiss();
                callback.ok(language);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);


        return root;
    }

    private void onViewClick(View v) {
        dismiss();
    }
}
