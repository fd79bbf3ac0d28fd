/*
 * Lists the signed-in user's creation records and lets the user select and delete them. onResume,
 * and any RefreshHistoryEventBus event, calls onRefreshData. That method loads records in a
 * coroutine, swaps each one for the first record of its group, sorts them newest first and hands
 * them to the adapter. The manage button toggles the adapter's select mode, and the adapter's
 * select-state listener fills mSelectedList. After the confirmation dialog, the delete button
 * works through that list. A blank user name, an empty query result and deleting the last row all
 * reset the screen to the empty view with select mode off.
 */
package com.cynemex.ai38_1.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chengjian.laopoppt.R
import com.cynemex.ai38_1.database.DatabaseSingle
import com.cynemex.ai38_1.database.entity.CreationRecordInfo
import com.cynemex.ai38_1.databinding.ActivityHistoryRecordBinding
import com.cynemex.ai38_1.dialog.PublicDialog
import com.cynemex.ai38_1.entity.RefreshHistoryEventBus
import com.cynemex.ai38_1.net.CacheUtils
import com.cynemex.ai38_1.ui.adapter.HistoryRecordAdapter
import com.cynemex.ai38_1.util.pickvideo.callback.OnSelectStateListener
import java.io.File
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtils2

/**
 * 应用写作记录
 */
class HistoryRecordActivity : BaseActivity<ActivityHistoryRecordBinding>() {

    var historyAdapter: HistoryRecordAdapter? = null
    /**
     * Holds the records from the last refresh, in query order. The adapter receives a sorted copy,
     * not this list.
     */
    var list: MutableList<CreationRecordInfo> = mutableListOf()
    /**
     * A row stands for its template, so every text of that template for this user is deleted; the
     * delete runs in a coroutine, so it can finish after the adapter has already dropped the item.
     */
    fun deleteItem(record: CreationRecordInfo) {
        lifecycleScope.launch {
            DatabaseSingle.getInstance().db.creationRecordInfoDao()
                .delete(record.groupId, record.userName)
        }

    }

    /**
     * Selected rows as reported by the adapter. It is cleared when the listener reports a null
     * record or after a confirmed delete.
     */
    private val mSelectedList = ArrayList<CreationRecordInfo>()
    override fun init() {
        setCustomTitle("应用写作记录")

        // The adapter starts empty. Rows arrive only through onRefreshData.
        historyAdapter = HistoryRecordAdapter(
            this,
            mutableListOf()
        )
        historyAdapter!!.setOnItemClickListener {
            HistoryDetailsActivity.startActivity(
                this@HistoryRecordActivity,
                it
            )
        }
        viewBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        viewBinding.recyclerView.adapter = historyAdapter
        viewBinding.tvManager.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only entering select mode is refused when there are no rows. Leaving it is
                // always allowed.
                if (!historyAdapter!!.selectMode) {
                    if (historyAdapter!!.getItems().isEmpty()) {
                        //提示
                        ToastUtils2.show(this@HistoryRecordActivity, "暂无数据")
                        return
                    }
                }

                // The flag is flipped before refresh, so the adapter redraws in the new mode.
                historyAdapter!!.selectMode = !historyAdapter!!.selectMode
                historyAdapter!!.refresh()
                viewBinding.tvManager.text = if (historyAdapter!!.selectMode) "取消" else "管理"
                viewBinding.tvCommitNet.visibility =
                    if (historyAdapter!!.selectMode) View.VISIBLE else View.GONE
            }

        })

        viewBinding.tvCommitNet.setOnClickListener {

            if (mSelectedList.isEmpty()) {
                ToastUtils2.show(this@HistoryRecordActivity, "请选择记录")
                return@setOnClickListener
            }

            val dialog = PublicDialog.createWithType(9)
            dialog.setCallBack {
                // Each record is deleted from the database asynchronously and removed from the
                // adapter's list, which is matched by equality with the selected object.
                mSelectedList.forEach {
                    deleteItem(it)
                    historyAdapter!!.getItems().remove(it)
                }

                // Removing the last row leads to the same empty state as onRefreshData's empty
                // branch. Otherwise a redraw is enough.
                if (historyAdapter!!.getItems().isEmpty()) {
                    viewBinding.notDateLin.visibility = View.VISIBLE
                    viewBinding.recyclerView.visibility = View.GONE
                    historyAdapter!!.selectMode = false
                    viewBinding.tvManager.text = "管理"
                    viewBinding.tvCommitNet.visibility = View.GONE
                } else {
                    historyAdapter!!.refresh()
                }
                // Clearing here makes the next selection start from nothing, because the deleted
                // records no longer exist.
                mSelectedList.clear()

            }
            dialog.show(supportFragmentManager, "PublicDialog9")
        }

        historyAdapter!!.setOnSelectStateListener(object :
            OnSelectStateListener<CreationRecordInfo> {
            override fun OnSelectStateChanged(state: Boolean, file: CreationRecordInfo?) {
                // A null record clears the whole selection rather than a single entry.
                if (file == null) {
                    mSelectedList.clear()
                } else {
                    if (state) {
                        mSelectedList.add(file)
                    } else {
                        mSelectedList.remove(file)
                    }
                }
            }

            override fun onOpenFile(file: File, type: String) {
            }
        })
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread. onResume also calls this directly, which
     * is likewise on the main thread, so the view changes here happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRefreshData(event: RefreshHistoryEventBus) {

        // Without a stored user name, no query runs.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
            viewBinding.notDateLin.visibility = View.VISIBLE
            viewBinding.recyclerView.visibility = View.GONE
            historyAdapter!!.selectMode = false
            viewBinding.tvManager.text = "管理"
            viewBinding.tvCommitNet.visibility = View.GONE
        } else {
            lifecycleScope.launch {
                list = DatabaseSingle.getInstance().db.creationRecordInfoDao()
                    .getInfoInUserNameAll(CacheUtils.getUserPassword().userName)
                    .toMutableList()


                if (list.size > 0) {

                    // Each row is replaced by the first record getInfoInTypeAll returns for its
                    // groupId. For example, a record of group 5 becomes that group's first record
                    // for this user. first() throws if that query returns nothing.
                    for (i in list.indices) {
                        list[i] = DatabaseSingle.getInstance().db.creationRecordInfoDao()
                            .getInfoInTypeAll(list[i].groupId, CacheUtils.getUserPassword().userName)
                            .first()
                    }

                    // sortedByDescending returns a new list with the largest time first, e.g. 300,
                    // 200, 100. The list field itself is left unsorted.
                    historyAdapter?.updateItems(list.sortedByDescending {
                        it.time
                    })
                    viewBinding.notDateLin.visibility = View.GONE
                    viewBinding.recyclerView.visibility = View.VISIBLE

                } else {
                    viewBinding.notDateLin.visibility = View.VISIBLE
                    viewBinding.recyclerView.visibility = View.GONE
                    historyAdapter!!.selectMode = false
                    viewBinding.tvManager.text = "管理"
                    viewBinding.tvCommitNet.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Reloading on every resume makes the list reflect database changes made while this screen was
     * not showing.
     */
    override fun onResume() {
        super.onResume()
        onRefreshData(RefreshHistoryEventBus())
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_history_record
    }

    override fun isUserEvent(): Boolean {
        return true
    }
}
