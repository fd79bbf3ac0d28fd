/*
 * Drives the outline screen: it fetches a generated presentation outline on a network thread,
 * stores it in the application-wide MyApplication.createResponse, and then edits that shared
 * structure in place from adapter row actions and edit dialogs. bindViews must run before
 * loadOutline, which uses the bound activity, RecyclerView and layouts. loadOutline creates the
 * adapter once and wires its listener to the editing logic. After a successful load the chapters
 * list starts with two empty placeholder entries for the main title and subtitle, so rows 0 and 1
 * map to title and subTitle and later rows index chapters directly. Results are posted to the main
 * thread, and the cancelled flag set by stop suppresses later callbacks and UI updates.
 */
package com.cynemex.ai38_1.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.cynemex.ai38_1.MyApplication;
import com.cynemex.ai38_1.dialog.DialogEditTitle;
import com.cynemex.ai38_1.dialog.PublicDialog;
import com.cynemex.ai38_1.entity.CreateResponse;
import com.cynemex.ai38_1.entity.IDialogCallBack;
import com.cynemex.ai38_1.entity.OutlineVo;
import com.cynemex.ai38_1.net.AppExecutors;
import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.net.ai.AiInterface;
import com.cynemex.ai38_1.net.constants.SysConfigEnum;
import com.cynemex.ai38_1.ui.adapter.AdapterCreateStyle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils2;

import pptapi.PptSignBuilder;
import pptapi.PptApiClient;

public class OutlineEditPresenter {

    public FragmentActivity activity;
    public DialogEditTitle editDialog;
    public RecyclerView recyclerView;
    public LinearLayout loadingLayout;
    public androidx.core.widget.NestedScrollView contentScrollView;
    /**
     * Created lazily on the first loadOutline call and reused by later reloads, so its listener
     * and layout manager are attached only once.
     */
    public AdapterCreateStyle adapter;
    /**
     * Replaced on every loadOutline request and kept here so cancelRequest can reach the pending
     * call.
     */
    public PptApiClient client;
    /** 是否已成功加载到大纲内容 */
    public boolean loaded;
    /** 是否已取消，取消后不再回调或更新UI */
    public boolean cancelled;
    /**
     * Pre-fill text for the edit dialog; the adapter listener sets it for actions 5 and 1 just
     * before showEditDialog reads it.
     */
    public String editText = "";
    /**
     * Static, so every presenter instance shares it; each showEditDialog call overwrites it, as it
     * does editPosition below.
     */
    public static int editType;
    public static int editPosition;

    /**
     * Stores the views that loadOutline and the edit callbacks dereference, so it must be called
     * first.
     */
    public void bindViews(FragmentActivity activity, RecyclerView recyclerView, LinearLayout loadingLayout, 
                         androidx.core.widget.NestedScrollView contentScrollView,
                         RelativeLayout bottomPanel,
                         TextView bottomTextView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.loadingLayout = loadingLayout;
        this.contentScrollView = contentScrollView;
    }

    /**
     * Each loadOutline call delivers at most one result, on the main thread, and none once
     * cancelled has been seen.
     */
    public interface OutlineCallback {
        void onResult(int result); // 1表示成功，-1表示失败
    }

    /**
     * Shows the loading view, clears the old outline, then requests a new one on a network thread;
     * success fills the adapter and swaps in the content view, while every failure path reports
     * -1.
     */
    public void loadOutline(OutlineCallback callback) {
        if (adapter == null) {
            adapter = new AdapterCreateStyle(activity, new ArrayList<>(), activity.getLayoutInflater());
            adapter.setListener(new BaseActivity.ChapterActionListener() {
                @Override
                public void onChapterAction(int position, int parentPosition, int action) {
                    // 复用现有的编辑逻辑
                    if (action == 5 || action == 1) {
                        if (action == 5) {
                            editText = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                                    .get(parentPosition).chapterContents.get(position).chapterTitle;
                        } else {
                            if (position == 0) {
                                editText = MyApplication.getInstance().createResponse.getData().getOutlineFormat().title;
                            } else if (position == 1) {
                                editText = MyApplication.getInstance().createResponse.getData().getOutlineFormat().subTitle;
                            } else {
                                editText = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                                        .get(position).chapterTitle;
                            }
                        }
                        showEditDialog(position, parentPosition, action);
                    } else if (action == 6 || action == 7) {
                        showEditDialog(position, parentPosition, action);
                    } else if (action == 8) {
                        // 删除二级目录
                        PublicDialog dialog = PublicDialog.createWithType(91);
                        dialog.setCallBack(new com.cynemex.ai38_1.entity.IDialogCallBack() {
                            @Override
                            public void ok(String inputText) {
                                MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                                        .get(parentPosition).chapterContents.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        dialog.show(activity.getSupportFragmentManager(), "PublicDialog91");
                    } else if (action == 11) {
                        // 用子目录标题替换一级目录标题，并删除该子目录
                        String newTitle = MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                                .get(parentPosition).chapterContents.get(position).chapterTitle;
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                                .get(parentPosition).chapterTitle = newTitle;
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                                .get(parentPosition).chapterContents.remove(position);
                        adapter.notifyDataSetChanged();
                    } else if (action == 12) {
                        showEditDialog(position, parentPosition, action);
                    } else if (action == 14) {
                        // 删除一级目录
                        MyApplication.getInstance().selectedIndex = position - 1;
                        PublicDialog dialog = PublicDialog.createWithType(92);
                        dialog.setCallBack(new com.cynemex.ai38_1.entity.IDialogCallBack() {
                            @Override
                            public void ok(String inputText) {
                                // dataList is the same list object as chapters, so the adapter
                                // receives the list after remove(position) has shortened it.
                                List<OutlineVo.Chapter> dataList = MyApplication.getInstance().createResponse
                                        .getData().getOutlineFormat().chapters;
                                MyApplication.getInstance().createResponse.getData().getOutlineFormat()
                                        .chapters.remove(position);
                                adapter.updateItems(dataList);
                            }
                        });
                        dialog.show(activity.getSupportFragmentManager(), "PublicDialog91");
                    } else if (action == 21) {
                        // 上方添加一级目录
                        showEditDialog(position, parentPosition, action);
                    } else if (action == 22) {
                        // 下方添加一级目录
                        showEditDialog(position, parentPosition, action);
                    } else if (action == 31) {
                        // 上移
                        if (position > 0) {
                            OutlineVo.Chapter fromChapter = new OutlineVo.Chapter();
                            fromChapter = MyApplication.getInstance().createResponse.getData().getOutlineFormat()
                                    .chapters.get(parentPosition).chapterContents.get(position - 1);

                            OutlineVo.Chapter toChapter = new OutlineVo.Chapter();
                            toChapter = MyApplication.getInstance().createResponse.getData().getOutlineFormat()
                                    .chapters.get(parentPosition).chapterContents.get(position);

                            MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                                    .get(parentPosition).chapterContents.set(position, fromChapter);
                            MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                                    .get(parentPosition).chapterContents.set(position - 1, toChapter);

                            adapter.notifyDataSetChanged();
                        }
                    } else if (action == 32) {
                        // 下移
                        if (MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                                .get(parentPosition).chapterContents != null) {
                            if (position < MyApplication.getInstance().createResponse.getData().getOutlineFormat()
                                    .chapters.get(parentPosition).chapterContents.size() - 1) {
                                OutlineVo.Chapter fromChapter = new OutlineVo.Chapter();
                                fromChapter = MyApplication.getInstance().createResponse.getData().getOutlineFormat()
                                        .chapters.get(parentPosition).chapterContents.get(position + 1);

                                OutlineVo.Chapter toChapter = new OutlineVo.Chapter();
                                toChapter = MyApplication.getInstance().createResponse.getData().getOutlineFormat()
                                        .chapters.get(parentPosition).chapterContents.get(position);

                                MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                                        .get(parentPosition).chapterContents.set(position, fromChapter);
                                MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                                        .get(parentPosition).chapterContents.set(position + 1, toChapter);

                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }

        // 先显示加载UI
        loadingLayout.setVisibility(View.VISIBLE);
        contentScrollView.setVisibility(View.GONE);

        // 清理旧数据
        MyApplication.getInstance().createResponse = null;
        MyApplication.getInstance().outline = null;

        // 发送统计
        AiInterface.sendCounts("CHAT_CONSTANTUIL");

        // 开始请求
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                // The timestamp is in whole seconds, and the same value feeds both the signature
                // and the timestamp string so the two match.
                long now = System.currentTimeMillis() / 1000;
                String timestamp = String.valueOf(now);
                String signature = new PptSignBuilder().buildSignature(
                        CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), ""),
                        CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(), ""),
                        now
                );

                client = new PptApiClient("https://zwapi.xfyun.cn");
                // Skips the request entirely if stop ran while the client was being set up.
                if (cancelled) return;

                String outlineResponseStr;
                // pageCount 3 builds the outline from the file at rootDir; every other value
                // builds it from pendingTitle.
                if (MyApplication.getInstance().pageCount == 3) {
                    String appId = CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), "");
                    try {
                        outlineResponseStr = client.createOutlineWithFile(appId, timestamp, signature,
                                MyApplication.getInstance().rootDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                        notifyLoadFailed(callback);
                        return;
                    }

                    // On the file path the response is parsed once here only to check for code 0.
                    // A failing response shows the server's desc when present, or a generic
                    // message otherwise. A successful one is parsed again below into the shared
                    // createResponse.
                    final CreateResponse response = JSON.parseObject(outlineResponseStr,
                            CreateResponse.class);
                    if (cancelled) return;
                    if (response == null || response.getCode() != 0) {
                        if (response != null) {
                            // The anonymous Handler on the main looper is used as a post:
                            // sendEmptyMessage makes handleMessage run on the UI thread.
                            new Handler(Looper.getMainLooper()) {
                                @Override
                                public void handleMessage(@NonNull Message msg) {
                                    super.handleMessage(msg);
                                    if (!TextUtils.isEmpty(response.getDesc())) {
                                        ToastUtils2.show(activity, response.getDesc());
                                    } else {
                                        ToastUtils2.show(activity, "获取大纲数据失败，请重试");
                                    }
                                    callback.onResult(-1);
                                }
                            }.sendEmptyMessage(1);
                        } else {
                            notifyLoadFailed(callback);
                        }
                        return;
                    }
                } else {
                    try {
                        outlineResponseStr = client.createOutline(
                                CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), ""),
                                timestamp, signature, MyApplication.getInstance().pendingTitle);
                    } catch (IOException e) {
                        e.printStackTrace();
                        notifyLoadFailed(callback);
                        return;
                    }
                }

                // Checked after the request returns, so a cancelled load never writes the shared
                // response or touches the UI.
                if (cancelled) return;

                // 处理响应数据
                if (!TextUtils.isEmpty(outlineResponseStr)) {
                    MyApplication.getInstance().createResponse = JSON.parseObject(
                            outlineResponseStr, CreateResponse.class);
                    
                    // 处理敏感词
                    if (MyApplication.getInstance().createResponse != null
                            && MyApplication.getInstance().createResponse.getCode() == 20002) {
                        AppExecutors.runOnUi(() -> {
                            ToastUtils.showLong("您输入的信息可能存在敏感内容(涉政、不实信息等)，请修改后重新提交");
                            callback.onResult(-1);
                        });
                        return;
                    }

                    // Every level down to chapters must be non-null; otherwise the generic failure
                    // path runs.
                    if (MyApplication.getInstance().createResponse != null
                            && MyApplication.getInstance().createResponse.getData() != null
                            && MyApplication.getInstance().createResponse.getData().getOutlineFormat() != null
                            && MyApplication.getInstance().createResponse.getData().getOutlineFormat()
                            .chapters != null) {
                        // 清理空数据
                        // Iterates backwards so that remove(m) only shifts entries that have
                        // already been checked. With four chapters, removing index 2 leaves
                        // indices 0 and 1 unchanged.
                        for (int m = MyApplication.getInstance().createResponse.getData()
                                .getOutlineFormat().chapters.size() - 1; m >= 0; m--) {
                            // An empty chapterTitle, whether null or "", counts as an empty
                            // chapter and is dropped.
                            if (TextUtils.isEmpty(MyApplication.getInstance().createResponse.getData()
                                    .getOutlineFormat().chapters.get(m).chapterTitle)) {
                                MyApplication.getInstance().createResponse.getData().getOutlineFormat()
                                        .chapters.remove(m);
                            }
                        }

                        // The response's sid becomes currentName.
                        MyApplication.getInstance().currentName = MyApplication.getInstance()
                                .createResponse.getData().getSid();

                        // 为主标题和副标题两行占位
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat()
                                .chapters.add(0, new OutlineVo.Chapter());
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat()
                                .chapters.add(0, new OutlineVo.Chapter());

                        // 在主线程更新UI
                        if (cancelled) return;
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                super.handleMessage(msg);
                                // 设置 Adapter 中的主标题和副标题
                                if (adapter != null) {
                                    // The placeholder rows carry no titles, so the adapter shows
                                    // title and subtitle from these fields.
                                    adapter.mainTitle = MyApplication.getInstance().createResponse
                                            .getData().getOutlineFormat().title;
                                    adapter.subTitle = MyApplication.getInstance().createResponse
                                            .getData().getOutlineFormat().subTitle;
                                    adapter.updateItems(MyApplication.getInstance().createResponse
                                            .getData().getOutlineFormat().chapters);
                                }
                                callback.onResult(1);
                                adapter.updateItems(MyApplication.getInstance().createResponse
                                        .getData().getOutlineFormat().chapters);
                                // loaded becomes true only here, after the content view is shown.
                                contentScrollView.setVisibility(View.VISIBLE);
                                loadingLayout.setVisibility(View.GONE);
                                loaded = true;
                            }
                        }.sendEmptyMessage(1);
                    } else {
                        notifyLoadFailed(callback);
                    }
                } else {
                    AppExecutors.runOnUi(() -> callback.onResult(-1));
                }
            }
        });
    }

    /**
     * Shows the generic failure toast and reports -1 on the main thread; once cancelled is set it
     * does nothing.
     */
    public final void notifyLoadFailed(OutlineCallback callback) {
        if (cancelled) return;
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                ToastUtils2.show(activity, "获取大纲数据失败，请重试");
                callback.onResult(-1);
            }
        }.sendEmptyMessage(1);
    }

    /** 取消当前大纲生成网络请求 */
    public void cancelRequest() {
        // Clearing the call makes repeated calls do nothing.
        if (client != null && client.call != null) {
            client.call.cancel();
            client.call = null;
        }
    }

    /** 停止加载、取消请求并避免后续 UI 更新 */
    public void stop() {
        try {
            // The flag is set before cancelling, so when the cancelled request fails with an
            // IOException, notifyLoadFailed sees it and shows no toast.
            cancelled = true;
            cancelRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the action and position, opens a fresh DialogEditTitle, and applies the edit to the
     * shared outline when the user confirms. Actions 21 and 22 refresh with updateItems and
     * return; the others fall through to notifyDataSetChanged.
     */
    public final void showEditDialog(int position, int parentPosition, int action) {
        editType = action;
        editPosition = position;

        editDialog = DialogEditTitle.newInstance();
        editDialog.setCallback(new com.cynemex.ai38_1.entity.IDialogCallBack() {
            @Override
            public void ok(String inputText) {
                // Action 5 renames the sub-item at position under chapter parentPosition.
                if (action == 5) {
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                            .get(parentPosition).chapterContents.get(position).chapterTitle = inputText;
                    android.util.Log.e("url", inputText + "=字段  " + position + "=position   " + parentPosition + "=parentPosition");
                } else if (action == 1) {
                    // For rows 0 and 1, both the shared outline and the adapter's own copies are
                    // updated, since the adapter displays mainTitle and subTitle from its fields.
                    if (position == 0) {
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().title = inputText;
                        adapter.mainTitle = MyApplication.getInstance().createResponse.getData().getOutlineFormat().title;
                    } else if (position == 1) {
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().subTitle = inputText;
                        adapter.subTitle = MyApplication.getInstance().createResponse.getData().getOutlineFormat().subTitle;
                    } else {
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                                .get(position).chapterTitle = inputText;
                    }
                    android.util.Log.e("url", inputText + "=字段  " + position + "=position   ");
                } else if (action == 6) {
                    OutlineVo.Chapter subItem = new OutlineVo.Chapter();
                    subItem.chapterTitle = inputText;
                    // Math.max clamps a negative position to 0. Inserting at position puts the new
                    // sub-item above the current one; for example, position 0 pushes the existing
                    // first entry to index 1.
                    int pos = Math.max(position, 0);
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                            .get(parentPosition).chapterContents.add(pos, subItem);
                    android.util.Log.e("url", "上方增加一行   " + inputText + "=字段  " + position + "=position   " + parentPosition + "=parentPosition");
                } else if (action == 7) {
                    OutlineVo.Chapter subItem = new OutlineVo.Chapter();
                    subItem.chapterTitle = inputText;
                    // position + 1 places the new sub-item below the row; for the last index this
                    // appends.
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                            .get(parentPosition).chapterContents.add(position + 1, subItem);
                    android.util.Log.e("url", "下方增加一行   " + inputText + "=字段  " + position + "=position   " + parentPosition + "=parentPosition");
                } else if (action == 12) {
                    OutlineVo.Chapter subItem = new OutlineVo.Chapter();
                    subItem.chapterTitle = inputText;
                    // Action 12 creates the sub-item list if it is absent, then inserts at its
                    // front; here position indexes the top-level chapters.
                    if (MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                            .get(position).chapterContents == null) {
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                                .get(position).chapterContents = new java.util.ArrayList<>();
                    }
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                            .get(position).chapterContents.add(0, subItem);
                } else if (action == 21) {
                    // 上方添加一级目录
                    OutlineVo.Chapter newChapter = new OutlineVo.Chapter();
                    newChapter.chapterTitle = inputText;
                    newChapter.chapterContents = new java.util.ArrayList<>();
                    // Both branches insert at the row's own index, which pushes the current
                    // chapter down so the new one appears above it.
                    if (position == 0) {
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat()
                                .chapters.add(0, newChapter);
                    } else {
                        MyApplication.getInstance().createResponse.getData().getOutlineFormat()
                                .chapters.add(position, newChapter);
                    }
                    adapter.updateItems(MyApplication.getInstance().createResponse
                            .getData().getOutlineFormat().chapters);
                    return;
                } else if (action == 22) {
                    // 下方添加一级目录
                    OutlineVo.Chapter newChapter = new OutlineVo.Chapter();
                    newChapter.chapterContents = new java.util.ArrayList<>();
                    newChapter.chapterTitle = inputText;
                    // position + 1 places the new chapter directly below the row.
                    MyApplication.getInstance().createResponse.getData().getOutlineFormat()
                            .chapters.add(position + 1, newChapter);
                    adapter.updateItems(MyApplication.getInstance().createResponse
                            .getData().getOutlineFormat().chapters);
                    return;
                }

                adapter.notifyDataSetChanged();
            }
        });

        editDialog.show(activity.getSupportFragmentManager(), "dialogEditTitle");

        // 设置编辑文本
        if (action == 5 || action == 1) {
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    editDialog.setInputText(editText);
                }
            }.sendEmptyMessageDelayed(1, 100);
        }
    }
}
