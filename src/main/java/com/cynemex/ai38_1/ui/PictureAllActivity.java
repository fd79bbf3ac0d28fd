/*
 * Lets the user pick document files of one kind from the device and returns the chosen files to
 * the calling screen. init wires the search bar and the tab buttons, then loadData asks FileFilter
 * for files with the current suffixes, and refreshData flattens the returned directories into one
 * list shown by DocListAdapter. mSelectedList holds the selection. Both adapters' callbacks change
 * it, and doneMethod sends it back under "ResultPickVideo" with RESULT_OK. While view o is visible
 * the screen counts as loading, so tab switches and finishing are ignored. Keyword search runs
 * over listCacheAll, a copy taken from the first non-empty load.
 */
package com.cynemex.ai38_1.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.databinding.ActivityPictureAllBinding;
import com.cynemex.ai38_1.util.AppUtils;
import com.cynemex.ai38_1.util.pickvideo.DocListAdapter;
import com.cynemex.ai38_1.util.pickvideo.DocSearchAdapter;
import com.cynemex.ai38_1.util.pickvideo.FileFilter;
import com.cynemex.ai38_1.util.pickvideo.beans.Directory;
import com.cynemex.ai38_1.util.pickvideo.beans.NormalFile;
import com.cynemex.ai38_1.util.pickvideo.callback.FilterResultCallback;
import com.cynemex.ai38_1.util.pickvideo.callback.OnSelectStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils2;

public class PictureAllActivity extends BaseActivity<ActivityPictureAllBinding> {
    /**
     * Files of the current tab, rebuilt as a new list on every refreshData call.
     */
    public List<NormalFile> list;

    /**
     * Taken from the "MISNOTCOMELOCAL" extra (default 1) and handed to both adapters and to
     * DocListAdapter.setCount.
     */
    private int mMaxNumber;
    /**
     * Static, so a value read from the "MaxNumber" extra in initView stays in place for later
     * instances of this screen.
     */
    public static int COLUMN_NUMBER = 3;

    private DocListAdapter mAdapter;
    private int type = 0;
    private DocSearchAdapter searchAdapter;
    /**
     * Selection in tap order. Adding does not check for an equal entry, and remove drops only the
     * first equal one.
     */
    private ArrayList<NormalFile> mSelectedList = new ArrayList<>();

    private boolean firstLoadDone = false;

    /**
     * Stays null until a load returns at least one file. After that it is never refreshed, so
     * later tab loads do not change what search sees.
     */
    public List<NormalFile> listCacheAll;

    public int mTagPT;

    /**
     * Uses request code 512, so the caller gets the picked files in onActivityResult with that
     * code. Only "type" is set here, so the other extras fall back to their defaults (1 and 3).
     */
    public static void startIntent(AppCompatActivity context, int type){
        Intent intent = new Intent(context, PictureAllActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 512);
    }


    @Override
    public void init() {
        setCustomTitleWithBackKey("导入文档");


        Glide.with(this).asGif().load(R.drawable.load_ai_message).into(viewBinding.c);

        viewBinding.a.setOnClickListener(view -> closeSearch());


        // The keyword match uses String.contains on the file name, so it is case-sensitive: "rep"
        // matches "report.pdf" but not "Report.pdf".
        viewBinding.y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(viewBinding.l.getText().toString())){
                    ToastUtils2.show(PictureAllActivity.this , "请输入关键词");
                    return;
                }


                // Before any non-empty load the cache is null, and a search then always shows the
                // empty view n.
                if (listCacheAll != null && listCacheAll.size()>0){
                    List<NormalFile> listSearch = new ArrayList<>();
                    for (int i = 0; i < listCacheAll.size(); i++) {

                        Log.e("url" , listCacheAll.get(i).getName() + "=listCacheAll.get(i).getName()");
                        Log.e("url" , viewBinding.l.getText().toString() + "viewBinding.name.getText().toString()");

                        boolean matches = listCacheAll.get(i).getName().contains(viewBinding.l.getText().toString());

                        Log.e("url" , matches  +"=tag");

                        if (matches){
                            listSearch.add(listCacheAll.get(i));
                        }
                    }


                    // p shows the matches and n is the "nothing found" view; the two are never
                    // visible together.
                    if (listSearch.size()>0){
                        searchAdapter.refresh(listSearch);
                        viewBinding.p.setVisibility(View.VISIBLE);
                        viewBinding.n.setVisibility(View.GONE);
                    }else {
                        viewBinding.p.setVisibility(View.GONE);
                        viewBinding.n.setVisibility(View.VISIBLE);
                    }
                }else {
                    viewBinding.p.setVisibility(View.GONE);
                    viewBinding.n.setVisibility(View.VISIBLE);
                }





            }
        });


        // Opens search panel k in place of header j and puts focus and the keyboard on field l.
        viewBinding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.k.setVisibility(View.VISIBLE);
                viewBinding.j.setVisibility(View.GONE);
                KeyboardUtils.showSoftInput(viewBinding.l);
            }
        });

        if (getIntent() != null){
            type = getIntent().getIntExtra("type", 0);
        }

        // initView must run before loadData, because refreshData uses mAdapter and search uses
        // searchAdapter, both created there.
        initView();
        // Always starts with index 0 (every extension), whatever the type extra held, so the
        // first-load cache covers all kinds.
        loadData(0);
    }



    @Override
    public void onBackPressed() {


        // While k is visible, Back closes it through closeSearch and stays on this screen. Only the
        // next Back leaves.
        if (viewBinding.k.getVisibility() == View.VISIBLE){
            closeSearch();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_picture_all;
    }


    /**
     * Hides both result views as well, but leaves the typed keyword in l, so reopening search
     * shows it again.
     */
    private void closeSearch(){
        viewBinding.k.setVisibility(View.GONE);
        viewBinding.j.setVisibility(View.VISIBLE);
        viewBinding.p.setVisibility(View.GONE);
        viewBinding.n.setVisibility(View.GONE);
    }



    /**
     * Kept between calls: loadData overwrites it only for indexes 0 to 4.
     */
    public  String[] suffixes;
    private void initView() {


        // Shows o for 2 seconds and then brings back m. A new main-looper Handler is made on each
        // click, and during that delay selectTab and doneMethod ignore taps.
        viewBinding.i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewBinding.m.setVisibility(View.GONE);
                viewBinding.o.setVisibility(View.VISIBLE);
                Handler mHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        try {

                            viewBinding.m.setVisibility(View.VISIBLE);
                            viewBinding.o.setVisibility(View.GONE);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };

                // The message id 1 is not read; handleMessage acts on any message.
                mHandler.sendEmptyMessageDelayed(1, 2_000);
            }
        });
        // Buttons d to h map to tab indexes 0 to 4, the same indexes loadData uses for its suffix
        // table.
        viewBinding.d.setOnClickListener(view -> selectTab(0));
        viewBinding.e.setOnClickListener(view -> selectTab(1));
        viewBinding.f.setOnClickListener(view -> selectTab(2));
        viewBinding.g.setOnClickListener(view -> selectTab(3));
        viewBinding.h.setOnClickListener(view -> selectTab(4));

        mMaxNumber = getIntent().getIntExtra("MISNOTCOMELOCAL", 1);
        mTagPT = getIntent().getIntExtra("mTagPT", 0);

        COLUMN_NUMBER = getIntent().getIntExtra("MaxNumber", 3);
        viewBinding.r.setLayoutManager(new LinearLayoutManager(this));


        mAdapter = new DocListAdapter(this, false, mMaxNumber);
        viewBinding.r.setAdapter(mAdapter);
        // A null file clears the whole selection; otherwise the state flag decides between adding
        // and removing the file.
        mAdapter.setOnSelectStateListener(new OnSelectStateListener<NormalFile>() {
            @Override
            public void OnSelectStateChanged(boolean state, NormalFile file) {

                if (file == null) {
                    mSelectedList.clear();
                } else if (state) {
                    mSelectedList.add(file);
                } else {
                    mSelectedList.remove(file);
                }
            }

            @Override
            public void onOpenFile(File file, String text) {

                openFile(file, text);
            }
        });

        viewBinding.q.setOnClickListener(view -> doneMethod());


        adapterDocList();

    }

    private void adapterDocList() {

        viewBinding.p.setLayoutManager(new LinearLayoutManager(this));


        searchAdapter = new DocSearchAdapter(this, false, mMaxNumber);
        viewBinding.p.setAdapter(searchAdapter);
        searchAdapter.setOnSelectStateListener(new OnSelectStateListener<NormalFile>() {
            @Override
            public void OnSelectStateChanged(boolean state, NormalFile file) {

                // A tapped search result replaces the whole selection rather than adding to it.
                pickSearchResult(file);

            }

            @Override
            public void onOpenFile(File file, String text) {

                openFile(file, text);
            }
        });
    }

    /**
     * Refuses an empty selection with a toast and returns silently while o shows loading. Only
     * when neither applies does it return the files and close the screen.
     */
    private void doneMethod() {


        Intent intent = new Intent();
        if (mSelectedList.size() == 0) {
            ToastUtils2.show(this, "请选择文件");
            return;
        }

        if (viewBinding.o.getVisibility() == View.VISIBLE) {
            return;
        }

        intent.putParcelableArrayListExtra("ResultPickVideo", mSelectedList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    private void loadData(int type) {


        // Hides the list and empty views so only loading view o shows until the callback arrives.
        viewBinding.o.setVisibility(View.VISIBLE);
        viewBinding.m.setVisibility(View.GONE);
        viewBinding.r.setVisibility(View.GONE);

        // Each tab index maps to the upper-case extensions handed to FileFilter. Any other index
        // keeps the previous suffixes.
        if (type == 0) {
            suffixes = new String[]{"DOC","DOCX", "TXT", "PDF" , "MD"};
        } else if (type == 1) {
            suffixes = new String[]{"DOC", "DOCX"};
        } else if (type == 2) {
            suffixes = new String[]{"PDF"};
        } else if (type == 3) {
            suffixes = new String[]{"TXT"};
        }else if (type == 4) {
            suffixes = new String[]{"MD"};
        }
        FileFilter.getFiles(this, new FilterResultCallback<NormalFile>() {
            @Override
            public void onResult(final List<Directory<NormalFile>> directories) {


                // runOnUiThread runs the block at once when already on the main thread and posts
                // it otherwise, so the views are always changed on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        viewBinding.o.setVisibility(View.GONE);
                        refreshData(directories);
                    }
                });
            }
        }, suffixes);
    }


    /**
     * 更新数据
     */
    private void refreshData(final List<Directory<NormalFile>> directories) {
        list = new ArrayList<>();


        for (Directory<NormalFile> directory : directories) {
            list.addAll(directory.getFiles());
        }

        // Carries ticks across tab switches using NormalFile equality. For example, a.pdf picked
        // under tab 0 shows as selected again after switching to tab 2.
        for (NormalFile normalFile : mSelectedList) {
            int indexOf = list.indexOf(normalFile);
            if (indexOf != -1) {
                list.get(indexOf).setSelected(true);
            }
        }
        mAdapter.setCount(mMaxNumber);


        viewBinding.o.setVisibility(View.GONE);
        if (list.size() > 0) {
            // firstLoadDone limits this to the first non-empty load. init loads type 0 (all five
            // extensions), so the search cache holds every type, and that load's first file is
            // preselected.
            if (!firstLoadDone) {

                listCacheAll = new ArrayList<>(list);

                firstLoadDone = true;
                // Preselects the first file, so a user who taps q at once still returns one file.
                list.get(0).setSelected(true);
                mSelectedList.add(list.get(0));
            }
            mAdapter.refresh(list);
            viewBinding.q.setVisibility(View.VISIBLE);
            viewBinding.m.setVisibility(View.GONE);
            viewBinding.r.setVisibility(View.VISIBLE);
        } else {
            // With no matching files, the done button q is hidden and m shows in place of the
            // list.
            viewBinding.q.setVisibility(View.GONE);
            viewBinding.m.setVisibility(View.VISIBLE);
            viewBinding.r.setVisibility(View.GONE);
        }
    }


    /**
     * Ignored while loading, so rapid taps cannot start overlapping FileFilter queries.
     */
    private void selectTab(int type) {

        if (viewBinding.o.getVisibility() == View.VISIBLE) {
            return;
        }
        // Active tab text is #2B2F33; the others use #995AA2E0, which is the same blue at alpha
        // 0x99.
        viewBinding.s.setTextColor(type == 0 ? Color.parseColor("#2B2F33") : Color.parseColor("#995AA2E0"));
        viewBinding.t.setTextColor(type == 1 ? Color.parseColor("#2B2F33") : Color.parseColor("#995AA2E0"));
        viewBinding.u.setTextColor(type == 2 ? Color.parseColor("#2B2F33") : Color.parseColor("#995AA2E0"));
        viewBinding.v.setTextColor(type == 3 ? Color.parseColor("#2B2F33") : Color.parseColor("#995AA2E0"));
        viewBinding.w.setTextColor(type == 4 ? Color.parseColor("#2B2F33") : Color.parseColor("#995AA2E0"));

        // Background resource 0 clears the background. Tab 0 uses s0, tabs 1 to 3 share s1 and tab
        // 4 uses s3.
        viewBinding.d.setBackgroundResource(type == 0 ? R.mipmap.s0 : 0);
        viewBinding.e.setBackgroundResource(type == 1 ? R.mipmap.s1 : 0);
        viewBinding.f.setBackgroundResource(type == 2 ? R.mipmap.s1 : 0);
        viewBinding.g.setBackgroundResource(type == 3 ? R.mipmap.s1 : 0);
        viewBinding.h.setBackgroundResource(type == 4 ? R.mipmap.s3 : 0);


        loadData(type);
    }


    private void openFile(File file, String text) {

        String path = file.getAbsolutePath();

        // The extension is the text after the last dot. If there is no dot, lastIndexOf gives -1
        // and the whole path is used. The checks are case-sensitive, so only lower-case "pdf" and
        // "txt" reach their own viewers and everything else goes to another app (AppUtils.openFile).
        String substring = path.substring(path.lastIndexOf(".") + 1);

        if (substring.equals("pdf")) {
            PdfViewActivity.startIntent(this, file.getAbsolutePath());
            return;
        }

        if (substring.equals("txt")) {
            TextViewActivity.startIntent(this, file.getAbsolutePath());
            return;
        }
        // text comes unchanged from the adapter callback.
        AppUtils.openFile(this, file, text);
    }


    /**
     * Hides the keyboard, makes the tapped file the only selection, then switches to the tab for
     * its extension before finishing.
     */
    private void pickSearchResult(NormalFile file){

        KeyboardUtils.hideSoftInput(viewBinding.l);
        mSelectedList.clear();
        mSelectedList.add(file);

        String path = file.getPath();

        String substring = path.substring(path.lastIndexOf(".") + 1);

        // The case checks differ by kind. pdf, txt and md are matched in both cases, but doc and
        // docx only in lower case, so "Notes.DOCX" changes no tab and the current tab stays.
        if (substring.equals("pdf") || substring.equals("PDF")) {
           selectTab(2);
        }else if (substring.equals("txt") || substring.equals("TXT")) {
            selectTab(3);
        }else  if (substring.equals("doc") || substring.equals("docx")) {
           selectTab(1);
        }else  if (substring.equals("MD") || substring.equals("md")) {
            selectTab(4);
        }


        // A tab switched above filters the rows already loaded at once (FileFilter), so o is gone
        // again here and doneMethod returns the file.
        doneMethod();
    }
}
