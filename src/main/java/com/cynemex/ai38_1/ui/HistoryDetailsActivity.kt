/*
 * Shows the history behind one writing record. The record arrives as a Parcelable extra, and its
 * title becomes the screen title. Every stored record with the same group and user is then loaded
 * from the database and listed newest first, each with its time, its request and its result.
 */
package com.cynemex.ai38_1.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chengjian.laopoppt.R
import com.cynemex.ai38_1.database.DatabaseSingle
import com.cynemex.ai38_1.database.entity.CreationRecordInfo
import com.cynemex.ai38_1.databinding.ActivityHistoryDetailsBinding
import com.cynemex.ai38_1.util.DateUtils
import java.util.Date
import kotlinx.coroutines.launch

/**
 * 写作记录详情: every text the user wrote with one template, newest first, each with its request.
 */
class HistoryDetailsActivity : BaseActivity<ActivityHistoryDetailsBinding>() {

    companion object {
        /**
         * This is the way to open the screen with its record. init reads the same "EXTRA_DATA"
         * key, and its !! throws a NullPointerException if the extra is missing.
         */
        fun startActivity(context: Context, info: CreationRecordInfo) {
            context.startActivity(Intent(context, HistoryDetailsActivity::class.java).putExtra("EXTRA_DATA", info))
        }
    }

    private val adapter = object : BaseQuickAdapter<CreationRecordInfo, BaseViewHolder>(R.layout.item_history_details) {
        override fun convert(holder: BaseViewHolder, item: CreationRecordInfo) {
            // item.time is read as epoch milliseconds and shown to the minute.
            holder.setText(R.id.tvTime, DateUtils.formatDate(Date(item.time), "yyyy-MM-dd HH:mm"))
            holder.setText(R.id.tvQuestion, item.sendData)
            holder.setText(R.id.tvResult, item.result)
        }
    }

    override fun init() {
        val info = intent.getParcelableExtra<CreationRecordInfo>("EXTRA_DATA")!!
        setCustomTitle(info.title)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // The query runs on the activity's lifecycle scope, which is cancelled when the screen is
        // destroyed. Sorting by time happens in memory after the query, so the order the DAO
        // returns does not matter.
        lifecycleScope.launch {
            adapter.setList(DatabaseSingle.getInstance().db.creationRecordInfoDao()
                .getInfoInTypeAll(info.groupId, info.userName).sortedByDescending { it.time })
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_history_details
}
