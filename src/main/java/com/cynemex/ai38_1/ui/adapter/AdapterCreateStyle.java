/*
 * Binds an outline editor list where row 0 shows mainTitle, row 1 shows subTitle, and each later
 * row shows one chapter with its contents in a nested AdapterCreateStyleInner list. Every row has
 * a dot icon that opens a PopupWindow menu, and each menu entry dismisses that popup and then
 * reports an action code to the listener passed to setListener. Actions from the nested lists are
 * forwarded unchanged to the same listener, so one callback receives both chapter-level and
 * content-level actions. The listener is called without a null check, so it must be set before any
 * entry or nested action fires.
 */
package com.cynemex.ai38_1.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chengjian.laopoppt.R;
import util.DensityUtils;
import com.cynemex.ai38_1.entity.OutlineVo;
import com.cynemex.ai38_1.ui.BaseActivity;

import java.util.List;

public class AdapterCreateStyle extends BaseRecyclerAdapter<OutlineVo.Chapter> {



    /**
     * Shown in row 0 and row 1 and read only at bind time, so a change appears only after those
     * rows are rebound.
     */
    public String mainTitle;
    public String subTitle;
    /**
     * Used to inflate both popup layouts and handed to every nested adapter built for a chapter
     * row.
     */
    public LayoutInflater inflater;
    /**
     * Replaced on every chapter-row bind, so it refers only to the adapter built for the most
     * recently bound chapter row.
     */
    public AdapterCreateStyleInner innerAdapter;


    /**
     * Items are indexed by adapter position, so entries 0 and 1 are placeholders whose chapter
     * data is never read, and chapter rows read items from index 2 on.
     */
    public AdapterCreateStyle(Context context, List<OutlineVo.Chapter> items,
                              LayoutInflater inflater) {
        super(context, items);
        this.inflater = inflater;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 将XML布局文件转换成View对象
        View itemView = LayoutInflater.from(getContext())
                .inflate(R.layout.adapter_style_create, parent, false);

        // 返回ViewHolder实例
        return new ViewHolder(itemView);
    }
    /**
     * Receives every action code from this adapter's menus and from the nested menus.
     */
    public BaseActivity.ChapterActionListener listener;
    public void setListener(BaseActivity.ChapterActionListener listener) {

        this.listener = listener;
    }

    /**
     * Holds the popup opened most recently by any row, and the menu handlers dismiss whatever this
     * field points to when they run.
     */
    public PopupWindow popupWindow;
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // 获取对应位置的数据项
        OutlineVo.Chapter item = getItems().get(position);
        TextView tvTitle = holder.getRootView().findViewById(R.id.tvTitle);
        TextView tvNameTitle = holder.getRootView().findViewById(R.id.tvNameTitle);

        RecyclerView recyclerViewInner = holder.getRootView().findViewById(R.id.recyclerViewInner);
        // Rows 0 and 1 reuse the chapter layout but hide the nested list; because holders are
        // recycled, every branch sets the nested list's visibility explicitly.
        if(position==0){
            tvTitle.setText("主标题");
            recyclerViewInner.setVisibility(View.GONE);
            tvNameTitle.setText(mainTitle);
        }else if(position==1){
            tvTitle.setText("副标题");
            recyclerViewInner.setVisibility(View.GONE);
            tvNameTitle.setText(subTitle);
        }else{
            tvNameTitle.setText(item.chapterTitle);
            // Chapter numbering starts two rows down: position 2 is labelled chapter 1, and
            // position 5 is labelled chapter 4.
            tvTitle.setText("章节"+(position-1));
            recyclerViewInner.setVisibility(View.VISIBLE);
            // A new nested adapter is built on each bind with this row's position, which the
            // nested menus report as the second argument of every action.
            innerAdapter = new AdapterCreateStyleInner(getContext(), item.chapterContents,inflater,position);
            innerAdapter.setChapterListener(new BaseActivity.ChapterActionListener() {
                @Override
                public void onChapterAction(int position, int posItem, int type) {
                    // Arguments pass through unchanged: for nested menus, position is the content
                    // item's index and posItem is this chapter row.
                    listener.onChapterAction(position,posItem,type);
                }
            });
            recyclerViewInner.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewInner.setAdapter(innerAdapter);
        }
        ImageView imgDot = holder.getRootView().findViewById(R.id.imgDot);
        imgDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Used only by the title rows' popup, these offsets place it 100dp left and 8dp up
                // from the icon's bottom-left corner.
                int xoff = - DensityUtils.dp2px(100f);
                int yoff = - DensityUtils.dp2px(8f);
                View popupView;
               // Chapter rows get the larger menu, whose entries send codes 1, 12, 14, 21 and 22;
               // title rows get a single-entry menu that sends code 1.
               if(position!=0&&position!=1){
                   popupView = inflater.inflate(R.layout.pop_layout3_1, null);
                   popupView.findViewById(R.id.linEdit).setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           // Dismissing first closes the popup before the listener runs; both
                           // arguments are this row's position.
                           popupWindow.dismiss();
                           listener.onChapterAction(position,position,1);
                       }
                   });
                   popupView.findViewById(R.id.linEdit3).setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           popupWindow.dismiss();
                           listener.onChapterAction(position,position,12);
                       }
                   });
                   popupView.findViewById(R.id.linEdit4).setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           popupWindow.dismiss();
                           listener.onChapterAction(position,position,14);
                       }
                   });
                   popupView.findViewById(R.id.linEdit5).setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           popupWindow.dismiss();
                           listener.onChapterAction(position,position,21);
                       }
                   });
                   popupView.findViewById(R.id.linEdit6).setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           popupWindow.dismiss();
                           listener.onChapterAction(position,position,22);
                       }
                   });

               }else{
                   popupView = inflater.inflate(R.layout.pop_layout3, null);
                   popupView.findViewById(R.id.linClickRoot).setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           popupWindow.dismiss();
                           listener.onChapterAction(position,position,1);
                       }
                   });

               }
                // Both popup layouts are searched for linRoot, but only the chapter-row branch
                // uses it, to set the bgpop background.
                LinearLayout linRoot = popupView.findViewById(R.id.linRoot);
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // 设置PopupWindow可获取焦点以响应点击其他区域关闭的行为
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                // 根据图标下方剩余的屏幕空间调整弹窗的纵向偏移
                if(position!=0&&position!=1){
                    // getLocationOnScreen fills index 0 with x and index 1 with y in screen
                    // pixels, and only y is used.
                    int[] location = new int[2];
                    imgDot.getLocationOnScreen(location);
                    // For chapter rows, the vertical offset depends on ScreenUtils.getScreenHeight() minus the icon's
                    // on-screen y in pixels. A difference over 900 opens the popup 8dp up;
                    // otherwise it opens 280dp up.
                    if(ScreenUtils.getScreenHeight() - location[1]>900){
                        linRoot.setBackgroundResource(R.mipmap.bgpop);
                        popupWindow.showAsDropDown(imgDot, -DensityUtils.dp2px(110f), -DensityUtils.dp2px(8f));
                    }else{
                        // Example: on a 2400 px tall screen, an icon at y 1600 leaves 800, which
                        // is not over 900, so this branch runs and the menu opens 280dp up.
                        linRoot.setBackgroundResource(R.mipmap.bgpop);
                        popupWindow.showAsDropDown(imgDot, -DensityUtils.dp2px(110f),
                                -DensityUtils.dp2px(280f));
                    }
                }else{
                    // Title rows use the 100dp-left, 8dp-up offsets computed at the start of the
                    // click.
                    popupWindow.showAsDropDown(imgDot, xoff, yoff);
                }



            }
        });



    }

}
