/*
 * Displays the stored PPT records from AppUtils.loadRouteHistory in a two-column grid, in the
 * reverse of their stored order, and lets the user open one or, in manage mode, check several and
 * delete them together. loadHistory decides what is visible: it fills the adapter and switches
 * between the grid and the empty layout, and onResume calls it each time the screen returns. In
 * manage mode HistoryAdapter flips each bean's tabIsSelected flag, and onSelectStateChanged keeps
 * mSelectedList in step with it. Deleting reloads the stored history, removes entries by pptUrl,
 * saves it back and refreshes the grid. onRefresh handles EventBus download events only while the
 * screen is resumed.
 */
package com.cynemex.ai38_1.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.IntentUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chengjian.laopoppt.R
import com.cynemex.ai38_1.databinding.ActivityHistoryBinding
import com.cynemex.ai38_1.dialog.PublicDialog
import com.cynemex.ai38_1.entity.EventRefresh
import com.cynemex.ai38_1.entity.PPTBean
import com.cynemex.ai38_1.net.CacheUtils
import com.cynemex.ai38_1.util.AppUtils
import com.cynemex.ai38_1.util.DateUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import image.ImageLoader
import toast.ToastUtils2
import java.io.File
import java.util.Date
import java.util.LinkedList

/**
 * Shows the saved PPT history in a two-column grid. In manage mode (manageMode), taps toggle selection
 * for batch delete instead of opening the PPT.
 */
class HistoryActivity : BaseActivity<ActivityHistoryBinding>() {
    /**
     * Read by the adapter, the manage button and loadHistory; when true, row taps toggle selection
     * instead of opening, and the checkbox icons show.
     */
    var manageMode = false
    /**
     * Last list read by loadHistory, which the manage button checks before entering manage mode;
     * it is only reassigned when a user name is cached.
     */
    var linkBeanList: LinkedList<PPTBean>? = null
    /**
     * File and bean of the current download; onRefresh finds rows by mBean's pptUrl and stores
     * this file's absolute path in them.
     */
    private var file: File? = null
    private var mBean: PPTBean? = null
    /**
     * True between onResume and onPause, so download events are handled only while this screen is
     * in front.
     */
    private var mOnResume = false
    private val mSelectedList = ArrayList<PPTBean>() // 点击选中的PPT

    /* 为1时下载完成后打开PPT */
    private var mTag = 2

    inner class HistoryAdapter(layoutResId: Int) : BaseQuickAdapter<PPTBean, BaseViewHolder>(layoutResId, null) {
        override fun convert(holder: BaseViewHolder, item: PPTBean) {
            // Title falls back from title2 to title to the name of an existing downloaded file;
            // with none, INVISIBLE rather than GONE keeps the text's space in the cell.
            if (!TextUtils.isEmpty(item.title2)) {
                holder.setText(R.id.tvTitle, item.title2)
                holder.getView<TextView>(R.id.tvTitle).visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(item.title)) {
                holder.setText(R.id.tvTitle, item.title)
                holder.getView<TextView>(R.id.tvTitle).visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(item.downFilePath) && File(item.downFilePath).exists()) {
                holder.setText(R.id.tvTitle, File(item.downFilePath).name)
                holder.getView<TextView>(R.id.tvTitle).visibility = View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.tvTitle).visibility = View.INVISIBLE
            }
            try {
                // Compares calendar days as yyyy-MM-dd strings: a record from today shows only
                // HH:mm, such as 14:05, and an older one shows MM-dd HH:mm, such as 03-09 14:05.
                // On a failure the recycled view keeps its previous time text.
                val itemDay = DateUtils.formatDate(DateUtils.toDate(item.time), "yyyy-MM-dd")
                val today = DateUtils.formatDate(DateUtils.toDate(System.currentTimeMillis()), "yyyy-MM-dd")
                if (DateUtils.equalsString(today, itemDay)) {
                    holder.getView<TextView>(R.id.tvTime).setText(DateUtils.formatDate(Date(item.time), "HH:mm"))
                } else {
                    val dayAndTime = DateUtils.formatDate(DateUtils.toDate(item.time), "MM-dd HH:mm")
                    holder.getView<TextView>(R.id.tvTime).setText(dayAndTime)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Visibility and icon are set on every bind because row views are reused.
            if (manageMode) {
                holder.getView<ImageView>(R.id.cbx).visibility = View.VISIBLE
            } else {
                holder.getView<ImageView>(R.id.cbx).visibility = View.GONE
            }
            if (item.tabIsSelected == 1) {
                holder.getView<ImageView>(R.id.cbx).setImageResource(R.mipmap.boxselected)
            } else {
                holder.getView<ImageView>(R.id.cbx).setImageResource(R.mipmap.boxselected_n)
            }
            holder.getView<LinearLayout>(R.id.rootSearchHistory).setOnClickListener {
                if (manageMode) {
                    // Takes the position at click time, since rows can shift after this bind.
                    val pos = holder.adapterPosition
                    if (getItem(pos).tabIsSelected == 1) {
                        getItem(pos).tabIsSelected = 0
                        onSelectStateChanged(false, getItem(pos))
                    } else {
                        getItem(pos).tabIsSelected = 1
                        onSelectStateChanged(true, getItem(pos))
                    }
                    // Rebinds only this row so its checkbox icon matches the new flag.
                    notifyItemChanged(pos)
                } else {
                    // Same fallback as the displayed title except for the file name; with both
                    // titles empty an empty title is passed.
                    var title = ""
                    if (!TextUtils.isEmpty(item.title2)) {
                        title = item.title2
                    } else if (!TextUtils.isEmpty(item.title)) {
                        title = item.title
                    }
                    PPTResultActivity.startIntent(this@HistoryActivity, item.pptUrl, title)
                }
            }
            ImageLoader.displayImg(this@HistoryActivity, item.coverUrl, holder.getView<ImageView>(R.id.imgRound))
        }
    }

    /**
     * Shows the grid only when a user name is cached and the stored history has at least one
     * record. In every other case it shows the empty layout and also leaves manage mode, so the
     * delete bar and the cancel text do not remain with no rows to select.
     */
    private fun loadHistory() {
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
            linkBeanList = AppUtils.loadRouteHistory()
            if (linkBeanList != null) {
                if (linkBeanList!!.size > 0) {
                    // Stored order [A, B, C] appears as C, B, A.
                    historyAdapter.setList(linkBeanList!!.reversed())
                    viewBinding.recyclerView.visibility = View.VISIBLE
                    viewBinding.notDateLayout.visibility = View.GONE
                    return
                }
            }
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.notDateLayout.visibility = View.VISIBLE
            manageMode = false
            viewBinding.managerText.text = "管理"
            viewBinding.commitNetLayout.visibility = View.GONE
        } else {
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.notDateLayout.visibility = View.VISIBLE
            manageMode = false
            viewBinding.managerText.text = "管理"
            viewBinding.commitNetLayout.visibility = View.GONE
        }
    }

    /**
     * Created with the activity, before init attaches it to the RecyclerView.
     */
    private val historyAdapter = HistoryAdapter(R.layout.fragment_adapter_ppt_history)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(refresh: EventRefresh?) {
        try {
            if (!mOnResume) return
            // EVENTREFRESH26 marks a finished download: the path is written into the displayed
            // rows and into the stored history, which is saved once for each matching entry.
            if (refresh!!.path == EventRefresh.EVENTREFRESH26) { // 下载文件完成
                hideLoadDialog()
                for (pptBean in historyAdapter.data) {
                    if (pptBean.pptUrl == mBean!!.pptUrl) {
                        pptBean.downFilePath = file!!.absolutePath
                    }
                }
                val linkBeans = AppUtils.loadRouteHistory()
                for (pptBean in linkBeans) {
                    if (pptBean.pptUrl == mBean!!.pptUrl) {
                        pptBean.downFilePath = file!!.absolutePath
                        AppUtils.saveRouteHistory(linkBeans)
                    }
                }
                // Only with mTag 1 is the downloaded file opened right away.
                if (mTag == 1) { // 下载完成去打开PPT文件
                    AppUtils.openFile(this@HistoryActivity, file, "application/vnd.ms-powerpoint")
                }
            } else if (EventRefresh.EVENTREFRESH25 == refresh.path) { // 下载文件失败
                ToastUtils2.show(this@HistoryActivity, "下载PPT失败")
                hideLoadDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            hideLoadDialog()
        }
    }

    /**
     * With mTag 1, shares mBean's pptUrl as text. Otherwise it asks for confirmation in a type-9
     * dialog and then deletes the first stored record whose pptUrl matches bean, saves and
     * refreshes the grid.
     */
    fun export(bean: PPTBean) {
        if (mTag == 1) {
            startActivity(IntentUtils.getShareTextIntent(mBean!!.pptUrl))
        } else { // 删除
            PublicDialog.createWithType(9).also {
                it.setCallBack { value ->
                    val linkBeans = AppUtils.loadRouteHistory()
                    for (pptBean in linkBeans) {
                        if (pptBean.pptUrl == bean.pptUrl) {
                            linkBeans.remove(pptBean)
                            AppUtils.saveRouteHistory(linkBeans)
                            if (linkBeans.size > 0) {
                                historyAdapter.setList(linkBeans.reversed())
                                viewBinding.recyclerView.visibility = View.VISIBLE
                                viewBinding.notDateLayout.visibility = View.GONE
                            } else {
                                viewBinding.recyclerView.visibility = View.GONE
                                viewBinding.notDateLayout.visibility = View.VISIBLE
                            }
                            // Leaving right after remove means the for loop never steps on past
                            // the list it just changed.
                            break
                        }
                    }
                }
                it.show(supportFragmentManager, "publicDialog9")
            }
        }
    }

    override fun init() {
        setCustomTitle("PPT创作记录")
        viewBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        viewBinding.recyclerView.adapter = historyAdapter
        viewBinding.managerText.setOnClickListener {
            // Entering manage mode needs at least one loaded record; leaving it always works.
            if (!manageMode && linkBeanList == null) {
                ToastUtils2.show(this@HistoryActivity, "暂无数据")
                return@setOnClickListener
            } else if (!manageMode && linkBeanList!!.size == 0) {
                ToastUtils2.show(this@HistoryActivity, "暂无数据")
                return@setOnClickListener
            }
            manageMode = !manageMode
            viewBinding.managerText.text = if (manageMode) "取消" else "管理"
            viewBinding.commitNetLayout.visibility = if (manageMode) View.VISIBLE else View.GONE
            // Every toggle, on or off, clears the selection and every row flag, so each manage
            // session starts with nothing checked.
            mSelectedList.clear()
            for (pptBean in historyAdapter.data) {
                pptBean.tabIsSelected = 0
            }
            historyAdapter.notifyDataSetChanged()
        }
        viewBinding.commitNetLayout.setOnClickListener {
            if (mSelectedList.isEmpty()) {
                ToastUtils2.show(this, "请选择记录")
                return@setOnClickListener
            }
            // Deleting the selection asks for confirmation first, in a type-22 dialog.
            PublicDialog.createWithType(22).also {
                it.setCallBack {
                    val link = AppUtils.loadRouteHistory()
                    for (selected in mSelectedList) {
                        // An explicit iterator lets entries be removed while scanning; every
                        // stored record whose pptUrl matches a selected one is removed, duplicates
                        // included.
                        val iterator = link.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().pptUrl == selected.pptUrl) {
                                iterator.remove()
                            }
                        }
                    }
                    mSelectedList.clear()
                    AppUtils.saveRouteHistory(link)
                    // loadHistory redraws the grid and leaves manage mode if nothing remains.
                    loadHistory()
                }
                it.show(supportFragmentManager, "PublicDialog9")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Download events arriving from now on are ignored until onResume.
        mOnResume = false
    }

    override fun onResume() {
        super.onResume()
        try {
            mOnResume = true
            // The list is reloaded on every resume, so entries saved by other screens appear here.
            // Its rows come back unchecked, so the selection starts again with them.
            mSelectedList.clear()
            loadHistory()
        } catch (_: Exception) {

        }
    }

    override fun isUserEvent() = true

    /**
     * 更新选中项，null：清空，否则按选中状态添加或移除点击项目
     */
    fun onSelectStateChanged(isCheck: Boolean, bean: PPTBean?) {
        if (bean == null) {
            mSelectedList.clear()
        } else {
            if (isCheck) {
                // add does not check for duplicates; the adapter calls it only for a bean whose
                // flag was not 1.
                mSelectedList.add(bean)
            } else {
                mSelectedList.remove(bean)
            }
        }
    }

    /**
     * Supplies the layout resource that BaseActivity inflates for this screen.
     */
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_history
}
