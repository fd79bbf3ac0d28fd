/*
 * Collects a user's answers to a configurable form, turns them into one prompt sentence, and
 * passes it to CreationResultActivity after a login check, the getAiUseCount and ensureUsePay
 * steps, and optional content auditing. The form arrives as a CreationListInfo extra.
 * RecyclerAdapter draws its content entries as three row kinds, and each row writes its current
 * value into sendRecordData under the key itemType followed by title. The submit handler checks
 * required entries, builds sendData in content order, and then either asks the user to log in or
 * starts the minGanCi audit chain, which walks auditTexts with auditIndex. The auditing flag
 * blocks repeated submits and makes Back ask for confirmation, and the destroyed flag stops late
 * callbacks after onDestroy.
 */
package com.cynemex.ai38_1.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chengjian.laopoppt.R
import com.cynemex.ai38_1.database.entity.CreationListInfo
import com.cynemex.ai38_1.databinding.ActivityCreationBinding
import com.cynemex.ai38_1.dialog.DialogTipAi3
import com.cynemex.ai38_1.dialog.PublicDialog
import com.cynemex.ai38_1.entity.CreationContentInfo
import com.cynemex.ai38_1.entity.EventRefresh
import com.cynemex.ai38_1.entity.IDialogCallBack
import com.cynemex.ai38_1.ext.ensureUsePay
import com.cynemex.ai38_1.ext.getAiUseCount
import com.cynemex.ai38_1.net.CacheUtils
import com.cynemex.ai38_1.net.ai.AiInterface
import com.cynemex.ai38_1.net.constants.SysConfigEnum
import com.cynemex.ai38_1.util.AppUtils
import com.cynemex.ai38_1.view.RecyclerSpaceItemDecoration

import okhttp3.Call

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import util.DensityUtils

import login.OneKeyLoginHelper

import utils.DebounceUtils

/**
 * Screen hosting the form; every piece of form state lives in this activity's own mutable fields,
 * not in the list entries.
 */
class CreationActivity : BaseActivity<ActivityCreationBinding>() {

    companion object {
        /**
         * Puts info under EXTRA_DATA, the same key init reads with getParcelableExtra and
         * force-unwraps, so starting this activity without that extra makes init throw.
         */
        fun startActivity(context: Context, info: CreationListInfo) {
            val starter =
                Intent(context, CreationActivity::class.java).putExtra("EXTRA_DATA", info)
            context.startActivity(starter)
        }
    }

    /**
     * Assigned in init before the list is bound; isInputComplete, the adapter rows and the submit
     * handler all read it, so none of them may run before init.
     */
    lateinit var info: CreationListInfo
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_creation

    /**
     * Created with an empty list at construction; the real entries are supplied in init through
     * setNewData.
     */
    private val adapter = RecyclerAdapter(mutableListOf())
    /**
     * Any call held here is cancelled and cleared in onDestroy.
     */
    var mCall: Call? = null
    /**
     * Option texts may contain this marker: option cells show it as a line break, and the submit
     * handler strips it from the prompt, so "A!!!!!B" displays on two lines but is sent as "AB".
     */
    val lineBreakMark = "!!!!!"

    /**
     * Fixed true for the BaseActivity hook; init later calls adControl.showAd on adLayout.
     */
    override fun isUserADControl(): Boolean {
        return true
    }

    /**
     * 是否等填写完毕
     */
    private fun isInputComplete(): Boolean {
        //必填项
        val listNotNull = info.content.filter { it.itemType != 1 && it.notNull == true }
        listNotNull.forEach {
            // A row counts as filled only when its stored text is non-empty, so a field cleared
            // back to "" fails just like an untouched one. Keys join type and title, so itemType 2
            // with title "X" uses "2X", and two rows with the same type and title share one entry.
            if (sendRecordData["${it.itemType}${it.title}"].isNullOrEmpty()) {
                return false
            }
        }
        // An empty form, or one with no required text rows, counts as complete.
        return true
    }

    /**
     * Picks a layout from each entry's itemType through BaseMultiItemQuickAdapter; only types 1, 2
     * and 3 are registered. Because it is an inner class, its rows write straight into the
     * activity's sendRecordData and customOptionText.
     */
    inner class RecyclerAdapter(data: MutableList<CreationContentInfo>) :
        BaseMultiItemQuickAdapter<CreationContentInfo, BaseViewHolder>(data) {

        init {
            addItemType(1, R.layout.item_creation1)
            addItemType(2, R.layout.item_creation2)
            addItemType(3, R.layout.item_creation3)
        }

        @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
        override fun convert(helper: BaseViewHolder, item: CreationContentInfo) {
            when (helper.itemViewType) {
                // Selector row: a grid of options plus a custom text area, shown only when the
                // last, custom option is selected.
                1 -> {
                    helper.setText(R.id.tvTitle, item.title)
                    val linEditCustom = helper.getView<LinearLayout>(R.id.linEditCustom)
                    // Caps the custom text at 20 characters and copies it into customOptionText.
                    // Every selector row writes to that same single field, so with two selector
                    // rows the text edited last is what any selected custom option sends.
                    helper.getView<EditText>(R.id.edittext).addTextChangedListener(object :
                        TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        @SuppressLint("SetTextI18n")
                        override fun afterTextChanged(s: Editable) {
                            // Deleting inside afterTextChanged re-enters this callback once with
                            // the trimmed text, which then passes unchanged; typing a 21st
                            // character therefore leaves 20 and shows 20/20.
                            if (s.length > 20) {
                                s.delete(20, s.length)
                            }
                            helper.setText(R.id.tvNum, "${s.length}/20")
                            customOptionText = s.toString()
                        }

                    })

                    //选择器
                    val recyclerView: RecyclerView = helper.getView(R.id.recyclerView)
                    // Nested adapter for this row's options. Each option reads the selected index
                    // back from sendRecordData on every bind, so the highlight follows the stored
                    // value instead of keeping state of its own.
                    val optionAdapter = object :
                        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_creation_select) {
                        override fun convert(helper: BaseViewHolder, str: String) {
                            helper.setText(
                                R.id.tvName,
                                str.replace(lineBreakMark, "\n")
                            )


                            // The value is written only as a decimal position by the click handler
                            // or as the "0" seed from init, so toInt parses it and the first
                            // option starts highlighted.
                            val index =
                                sendRecordData["${item.itemType}${item.title}"]?.toInt()

                            // The option is selected when its adapter position equals the stored
                            // index.
                            val select = (index != null && index == helper.layoutPosition)

                            helper.setBackgroundResource(
                                R.id.llRootLayout,
                                if (select) R.mipmap.oval_item_creation_select1 else R.mipmap.oval_item_creation_select
                            )
                            helper.setTextColor(
                                R.id.tvName,
                                Color.parseColor(if (select) "#ffffff" else "#99ffffff")
                            )

                            // The custom area belongs to the outer row, so its visibility is
                            // decided only while binding the last option. It is shown when that
                            // option's text equals the zdy string and it is the one selected; for
                            // example, with four options the stored index must be "3".
                            if (item.data!!.size - 1 == helper.layoutPosition) {
                                linEditCustom.visibility =
                                    if (str == getString(R.string.zdy) && index != null && index == item.data!!.size - 1) View.VISIBLE else View.GONE
                            }


                        }
                    }

                    // The column count comes from the entry's spanCount.
                    recyclerView.layoutManager = GridLayoutManager(context, item.spanCount)
                    // A recycled row keeps its decoration, so one is added only when none is
                    // present; without this check the spacing would grow on every rebind.
                    if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(
                        RecyclerSpaceItemDecoration(
                            item.spanCount,
                            DensityUtils.dp2px(6f),
                            DensityUtils.dp2px(8f)
                        )
                    )
                    recyclerView.adapter = optionAdapter
                    // Receives a fresh mutable copy of the entry's data list.
                    optionAdapter.setNewData(item.data?.toMutableList())
                    // Stores the tapped position as text, then redraws every option so the old
                    // highlight clears and the last option re-checks whether the custom area
                    // should show.
                    optionAdapter.setOnItemClickListener { adapter, view, position ->
                        sendRecordData["${item.itemType}${item.title}"] = "$position"
                        adapter.notifyDataSetChanged()

                    }
                }

                // Free-text row with an optional clear button, an optional counter and a required
                // marker.
                2 -> {
                    // showClearTextType2, showNumType2 and notNull are force-unwrapped here, so
                    // type 2 entries must carry non-null values for them.
                    helper.setGone(R.id.llClear, !item.showClearTextType2!!)
                    helper.setGone(R.id.tvNum, !item.showNumType2!!)
                    helper.setText(R.id.tvTitle, item.title)
                    helper.setGone(R.id.tvNotNull, !item.notNull!!)
                    val editText = helper.getView<EditText>(R.id.edittext)
                    editText.hint = item.inputPrompt
                    // Clearing the text fires the watcher below, which stores "" for this row.
                    helper.getView<View>(R.id.llClear).setOnClickListener {
                        editText.setText("")
                    }

                    // A recycled row drops the watcher of the item it showed before.
                    (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                    // Trims the text to the configured maximum and records the result under this
                    // row's key.
                    editText.addTextChangedListener(object : TextWatcher {
                        @SuppressLint("SetTextI18n")
                        override fun afterTextChanged(s: Editable) {
                            // With the counter shown, maxType2 is a hard cap: a 105-character
                            // paste with maxType2 100 is cut to 100 and shows 100/100. Without the
                            // counter, -1 or 0 means no cap, and any other value still trims.
                            if (item.showNumType2!!) {
                                if (s.length > item.maxType2!!) {
                                    s.delete(item.maxType2!!, s.length)
                                }
                                helper.setText(R.id.tvNum, "${s.length}/${item.maxType2}")
                            } else if (item.maxType2 != -1 && item.maxType2 != 0) {
                                if (s.length > item.maxType2!!) {
                                    s.delete(item.maxType2!!, s.length)
                                }
                            }
                            // The trimming delete re-enters this watcher, and both passes store
                            // the same trimmed text.
                            sendRecordData["${item.itemType}${item.title}"] = s.toString()
                        }

                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                    }.also { editText.tag = it })
                    // On each bind the counter starts at 0 out of maxType2.
                    if (item.showNumType2!!) {
                        helper.setText(R.id.tvNum, "0/${item.maxType2}")
                    }
                }

                // Short-input row, switched to numeric input for count-like fields, with limits
                // taken from the entry or parsed from its prompt.
                3 -> {
                    helper.setText(R.id.tvTitle, item.title)
                    helper.setGone(R.id.tvNotNull, !item.notNull!!)

                    //PPT页数固定显示单位“页”
                    if (item.title == "PPT页数") {
                        helper.setGone(R.id.tvNumType3, false)
                        helper.setText(R.id.tvNumType3, "页")
                        helper.setTextColor(
                            R.id.tvNumType3,
                            Color.parseColor("#333333")
                        )
                    } else {
                        helper.setGone(R.id.tvNumType3, !item.showNumType3!!)
                    }

                    val editText = helper.getView<EditText>(R.id.edittext)
                    editText.hint = item.inputPrompt
                    //必须要传数字的类型
                    if ((item.title == "字数" || item.title == "PPT页数")) {
                        editText.inputType = InputType.TYPE_CLASS_NUMBER
                    } else {
                        if (item.inputPrompt!!.contains("字数不要超过") || item.inputPrompt!!.contains("不超过")) {
                            editText.inputType = InputType.TYPE_CLASS_NUMBER
                        }
                    }
                    // The counter is computed from text the recycled EditText may already hold.
                    if (item.showNumType3!!) {
                        helper.setText(
                            R.id.tvNumType3,
                            "${editText.text.toString().length}/${item.maxType3}"
                        )
                    }
                    (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                    editText.addTextChangedListener(object : TextWatcher {
                        @SuppressLint("SetTextI18n")
                        override fun afterTextChanged(s: Editable) {
                            // Any exception in the body, such as a null flag being
                            // force-unwrapped, leaves this row's stored value unchanged for that
                            // edit.
                            try {
                                // Same capping rule as the type 2 row, using maxType3 directly
                                // without unwrapping.
                                if (item.showNumType3!!) {
                                    if (s.length > item.maxType3) {
                                        s.delete(item.maxType3, s.length)
                                    }
                                    helper.setText(R.id.tvNumType3, "${s.length}/${item.maxType3}")
                                } else if (item.maxType3 != -1 && item.maxType3 != 0) {
                                    if (s.length > item.maxType3) {
                                        s.delete(item.maxType3, s.length)
                                    }
                                } else {

                                    // When no explicit limit is configured, the limit is parsed
                                    // out of the prompt text. For a prompt ending in "（字数不要超过500）"
                                    // the split yields "500". toBigInteger throws on non-digit text;
                                    // the catch below then swallows it and this change is not
                                    // recorded.
                                    if (item.inputPrompt!!.contains("字数不要超过")) {
                                        // The contains check guarantees the split yields a second
                                        // part, so index 1 exists.
                                        val maxWords =
                                            item.inputPrompt!!.split("字数不要超过")[1].split("）")[0]

                                        // Values above the limit are replaced by the limit itself:
                                        // with limit 500, typing 800 sets the field to 500. The
                                        // setText call re-enters this watcher, and the return ends
                                        // this pass once the field and map have been set.
                                        if (!TextUtils.isEmpty(s.toString()) && s.toString().toBigInteger() > maxWords.toBigInteger()
                                        ) {
                                            editText.setText(maxWords)
                                            sendRecordData["${item.itemType}${item.title}"] =
                                                editText.getText().toString()
                                            return
                                        } else if (s.isNotEmpty() && s.length == 1 && s.toString()
                                                .substring(0, 1) == "0"
                                        ) {
                                            // A lone "0" is cleared, so the field never holds
                                            // zero.
                                            editText.setText("")
                                            sendRecordData["${item.itemType}${item.title}"] = ""
                                            return
                                        } else if (s.isNotEmpty() && s.toString()
                                                .substring(0, 1) == "0"
                                        ) {
                                            // Removes one leading zero per pass; each setText
                                            // re-enters the watcher, so "005" becomes "05" and
                                            // then "5" before it is finally stored.
                                            val str = s.toString().substring(1, s.toString().length)
                                            editText.setText(str)
                                            sendRecordData["${item.itemType}${item.title}"] =
                                                editText.getText().toString()
                                            return
                                        }
                                    } else if (item.inputPrompt!!.contains("不超过")) {
                                        // The limit is the text between 不超过 and the next 字, so
                                        // "不超过300字" yields "300"; the checks that follow match the
                                        // branch above.
                                        val maxWords =
                                            item.inputPrompt!!.split("不超过")[1].split("字")[0]

                                        if (!TextUtils.isEmpty(s.toString()) && s.toString().toBigInteger() > maxWords.toBigInteger()
                                        ) {
                                            editText.setText(maxWords)
                                            sendRecordData["${item.itemType}${item.title}"] =
                                                editText.getText().toString()
                                            return
                                        } else if (s.isNotEmpty() && s.length == 1 && s.toString()
                                                .substring(0, 1) == "0"
                                        ) {
                                            editText.setText("")
                                            sendRecordData["${item.itemType}${item.title}"] = ""
                                            return
                                        } else if (s.isNotEmpty() && s.toString()
                                                .substring(0, 1) == "0"
                                        ) {
                                            val str = s.toString().substring(1, s.toString().length)
                                            editText.setText(str)
                                            sendRecordData["${item.itemType}${item.title}"] =
                                                editText.getText().toString()
                                            return
                                        }
                                    } else if (item.inputPrompt!!.contains("小于")) {
                                        // The same rule with 小于 as the marker: "小于50字" yields
                                        // "50".
                                        val maxWords =
                                            item.inputPrompt!!.split("小于")[1].split("字")[0]

                                        if (!TextUtils.isEmpty(s.toString()) && s.toString().toBigInteger() > maxWords.toBigInteger()
                                        ) {
                                            editText.setText(maxWords)
                                            sendRecordData["${item.itemType}${item.title}"] =
                                                editText.getText().toString()
                                            return
                                        } else if (s.isNotEmpty() && s.length == 1 && s.toString()
                                                .substring(0, 1) == "0"
                                        ) {
                                            editText.setText("")
                                            sendRecordData["${item.itemType}${item.title}"] = ""
                                            return
                                        } else if (s.isNotEmpty() && s.toString()
                                                .substring(0, 1) == "0"
                                        ) {
                                            val str = s.toString().substring(1, s.toString().length)
                                            editText.setText(str)
                                            sendRecordData["${item.itemType}${item.title}"] =
                                                editText.getText().toString()
                                            return
                                        }
                                    } else if (item.inputPrompt!!.contains("字以内")) {
                                        // The limit is everything before 字以内, so the prompt must
                                        // start with the number: "200字以内" yields "200". A prompt
                                        // with words before the number makes every non-empty edit
                                        // fail to parse and go unrecorded.
                                        val maxWords = item.inputPrompt!!.split("字以内")[0]

                                        if (!TextUtils.isEmpty(s.toString()) && s.toString().toBigInteger() > maxWords.toBigInteger()
                                        ) {
                                            editText.setText(maxWords)
                                            sendRecordData["${item.itemType}${item.title}"] =
                                                editText.getText().toString()
                                            return
                                        } else if (s.isNotEmpty() && s.length == 1 && s.toString()
                                                .substring(0, 1) == "0"
                                        ) {
                                            editText.setText("")
                                            sendRecordData["${item.itemType}${item.title}"] = ""
                                            return
                                        } else if (s.isNotEmpty() && s.toString()
                                                .substring(0, 1) == "0"
                                        ) {
                                            val str = s.toString().substring(1, s.toString().length)
                                            editText.setText(str)
                                            sendRecordData["${item.itemType}${item.title}"] =
                                                editText.getText().toString()
                                            return
                                        }
                                    }
                                }
                                // Reached by every edit that did not return early; the value
                                // stored is the possibly trimmed text.
                                sendRecordData["${item.itemType}${item.title}"] = s.toString()
                            } catch (e: Exception) {
                            }

                        }

                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                    }.also { editText.tag = it })

                }

                else -> {

                }
            }
        }
    }

    /**
     * Audits the collected inputs one at a time, using auditIndex as the cursor into auditTexts, and
     * calls itself again for the next entry only after the previous one passed. A hit on either
     * check stops the chain and resets the button; only passing the last entry opens the result
     * screen. Callers must only start it with auditIndex = 0 and a non-empty auditTexts.
     */
    fun minGanCi() {
        // Stops the chain once onDestroy has run, before any dialog or binding access.
        if (destroyed) return

        //黑名单固定在前面检测,单纯提示重新生成即可
        val mBlackWords =
            CacheUtils.getConfig(SysConfigEnum.AITOOL_BLACK_WORDS.keyName, "")
        // An empty or missing blacklist config skips the local keyword check.
        if (!TextUtils.isEmpty(mBlackWords)) {
            // A local match on the current text shows the tip dialog and ends the chain before any
            // remote audit call for that text.
            if (AppUtils.matchesAnyKeyword(auditTexts[auditIndex], mBlackWords!!)) {
                val dialog = DialogTipAi3.createDialog()
                // The button is reset only when the dialog runs its callback, so auditing stays
                // true while the dialog is open.
                dialog.setCallback {
                    auditing = false
                    viewBinding.confirmText.text = "立即生成"
                }
                dialog.show(supportFragmentManager, "DialogTipAi2")
                return
            }
        }

        // The audit result arrives later through this callback, so destroyed is checked again
        // before the UI is touched.
        AiInterface.contextAuditThread(
            this,
            auditTexts[auditIndex]
        ) success@{ censorType ->
            if (destroyed) return@success
            if (censorType == -1) {//触发违规词

                // A failed text ends the chain here, and no later text is audited.
                val dialog = DialogTipAi3.createDialog()
                dialog.setCallback {
                    if (destroyed) return@setCallback
                    auditing = false
                    viewBinding.confirmText.text = "立即生成"
                }
                dialog.show(supportFragmentManager, "DialogTipAi2")
                return@success
            }

            //检测完毕了
            if (auditIndex == auditTexts.size - 1) {

                auditing = false
                viewBinding.confirmText.text = "立即生成"
                CreationResultActivity.startActivity(this, sendData, info)
                return@success
            }
            // Moves the cursor before recursing, so each call audits exactly one entry.
            auditIndex++
            minGanCi()
        }
    }

    /**
     * Form state keyed by itemType followed by title: selectors store the chosen option position
     * as text, and the other rows store their text. It is read by isInputComplete, the submit
     * handler and the audit collection.
     */
    var sendRecordData: MutableMap<String, String> = mutableMapOf()
    /**
     * Shared by all selector rows; used only when a row's selected option is its last one and that
     * option has the zdy text.
     */
    var customOptionText = ""

    /**
     * Runs on the main thread; any non-null EventRefresh closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefresh(refresh: EventRefresh?) {
        if (refresh != null) {
            finish()
        }
    }

    override fun init() {

        viewBinding.root.findViewById<ImageView>(R.id.imgClickFinish).setOnClickListener {
            onBackPressed()
        }

        // Keeps the keyboard hidden on entry and resizes the window when it opens, so lower rows
        // stay reachable.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        BarUtils.transparentStatusBar(this)


        // Force-unwrapped, so a missing extra throws here.
        info = intent.getParcelableExtra<CreationListInfo>("EXTRA_DATA")!!

        setCustomTitle(info.title)

        // Each selector starts on its first option, which also makes selectors always pass the
        // completeness check.
        info.content.filter { it.itemType == 1 }.forEach {//添加选中下标
            sendRecordData["${it.itemType}${it.title}"] = "0"
        }


        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // The adapter receives a copy of the entry list, not info.content itself.
        adapter.setNewData(info.content.toMutableList())

        viewBinding.commitNetLayout.setOnClickListener {
            // Rapid repeat taps are dropped before any checks run.
            if (!DebounceUtils.canClick()) {
                return@setOnClickListener
            }
            // Ignored while an audit chain is running, so two chains never share auditIndex.
            if (auditing) {
                return@setOnClickListener
            }
            // The first required text row whose title contains 字数; its value is limited to 1000.
            val validateCount = info.content.filter {
                it.itemType != 1 && it.title.contains("字数") && it.notNull == true
            }.firstOrNull()

            when {
                !isInputComplete() -> {
                    ToastUtils.showShort("请把必填项填写完整！")
                }

                // Text that is not an integer maps to Int.MAX_VALUE and is rejected too: "1200"
                // and "abc" both show the toast, while "800" passes.
                validateCount != null && sendRecordData["${validateCount.itemType}${validateCount.title}"] != null
                        && (sendRecordData["${validateCount.itemType}${validateCount.title}"]!!.toIntOrNull() ?: Int.MAX_VALUE) > 1000 -> {
                    ToastUtils.showShort("要求字数不能大于1000！")
                }

                else -> {

                    // Opens the prompt with a fixed phrase; titles other than the two listed are
                    // inserted into a generic phrase.
                    sendData = when (info.title) {
                        "写申请" -> {
                            "请帮我生成一个申请，"
                        }

                        "写通知" -> {
                            "请帮我生成一个通知，"
                        }

                        else -> {
                            "请帮我生成一个${info.title}，"
                        }
                    }

                    // Appends "title为value，" for each entry in content order. Empty text values
                    // are left out, but every selector is appended.
                    info.content.forEach {
                        //选择值
                        if (it.itemType == 1) {
                            val data = it.data
                            // For selectors the stored index is turned back into the option text,
                            // e.g. index "1" picks data[1]; the custom option gives the text typed
                            // for it.
                            sendData += "${it.title}为${
                                sendRecordData["${it.itemType}${it.title}"]?.toInt()?.let { index ->
                                    data?.get(index)?.let { label ->
                                        if (label == getString(R.string.zdy) && index == data!!.size - 1) customOptionText.ifEmpty { label } else label
                                    }
                                }
                            }，"
                            //其他值
                        } else {
                            // Read once, so the emptiness check and the appended text use the same
                            // value.
                            val value = sendRecordData["${it.itemType}${it.title}"]
                            if (!TextUtils.isEmpty(value)) {
                                sendData += "${it.title}为${value}，"
                            }
                        }
                    }

                    // Drops the trailing comma: "...字数为500，" ends as "...字数为500". The opening
                    // phrase always ends with a comma, so there is always one to remove.
                    sendData = sendData.substring(0, sendData.length - 1)
                    // 使用replace方法将所有"!!!!!"替换为空字符串
                    sendData = sendData.replace(lineBreakMark, "")
                    // A fixed phrase produced for one title is swapped for a longer one after the
                    // prompt is built.
                    sendData =
                        sendData.replace("请帮我生成一个种草文案", "请帮我生成一个小红书种草文案")

                    // Without login, the dialog only starts a login flow, and the form is not
                    // resubmitted afterwards, so the user must press submit again.
                    if (!CacheUtils.isLogin()) {
                        val dialog = PublicDialog.createWithType(7)
                        dialog.setCallBack(object : IDialogCallBack {
                            override fun ok(txt: String) {
                                if (AppUtils.isOneKeyLoginEnabled()) {
                                    // Created on first use and kept in oneKeyLoginUtils for later
                                    // taps.
                                    if (oneKeyLoginUtils == null) {
                                        oneKeyLoginUtils = OneKeyLoginHelper()
                                    }
                                    oneKeyLoginUtils!!.startLogin(this@CreationActivity)
                                } else {
                                    startActivity(Intent(this@CreationActivity, LoginActivity2::class.java))
                                }
                            }
                        })
                        dialog.show(supportFragmentManager, "PublicDialog")
                    } else {
                        // The audit and launch run only inside the block passed to ensureUsePay,
                        // which itself sits inside the getAiUseCount block.
                        getAiUseCount(this@CreationActivity) {
                            ensureUsePay(this@CreationActivity) {
                                try {
                                    // Set first so that repeat taps and Back see an audit in
                                    // progress.
                                    auditing = true
                                    viewBinding.confirmText.text = "正在检测敏感词..."
                                    // Rebuilt on each submit from non-empty text rows only;
                                    // selector positions are never audited.
                                    auditTexts = mutableListOf()
                                    //收集待检测的输入内容
                                    info.content.filter { it.itemType != 1 }.forEach {
                                        val value = sendRecordData["${it.itemType}${it.title}"]
                                        if (!value.isNullOrEmpty()) {
                                            auditTexts.add(value)
                                        }
                                    }

                                    // With the censor flag off or missing, the result screen opens
                                    // at once without any audit.
                                    if (CacheUtils.getConfigBoolean(SysConfigEnum.AITOOL_ENABLE_TEXTCENSOR.keyName, false)) {
                                        // minGanCi indexes auditTexts directly, so it is started
                                        // only when there is at least one text.
                                        if (auditTexts.size > 0) {
                                            auditIndex = 0
                                            minGanCi()
                                        } else {
                                            auditing = false
                                            viewBinding.confirmText.text = "立即生成"
                                            CreationResultActivity.startActivity(this, sendData, info)
                                        }
                                    } else {
                                        auditing = false
                                        viewBinding.confirmText.text = "立即生成"
                                        CreationResultActivity.startActivity(this, sendData, info)
                                    }
                                } catch (e: Exception) {
                                    // A failure is only logged; no result screen opens.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }

        //控制广告的显示
        adControl.showAd(viewBinding.adLayout, this)
    }

    /**
     * Created lazily by the login dialog callback and reused afterwards.
     */
    var oneKeyLoginUtils: OneKeyLoginHelper? = null

    /**
     * While an audit is running, Back shows confirmation dialog type 6 and closes only when the
     * user confirms; otherwise Back behaves normally.
     */
    override fun onBackPressed() {
        if (auditing) {
            val dialog = PublicDialog.createWithType(6)
            dialog.setCallBack(object : IDialogCallBack {
                override fun ok(txt: String) {
                    finish()
                }
            })
            dialog.show(supportFragmentManager, "PublicDialog")
        } else {
            super.onBackPressed()
        }

    }

    /**
     * Checked by minGanCi and its callbacks so that work finishing after destruction returns
     * early.
     */
    var destroyed = false
    override fun onDestroy() {
        // Set before the cancellations so that any audit callback that still arrives returns
        // without touching the UI.
        destroyed = true
        super.onDestroy()
        mCall?.cancel()
        mCall = null
        // The field read here belongs to AiInterface rather than to this activity, so any call
        // stored there is cancelled as well.
        AiInterface.mCall?.cancel()
        AiInterface.mCall = null
    }

    /**
     * Cursor into auditTexts; reset to 0 only when a chain starts.
     */
    var auditIndex = 0
    /**
     * True from the start of the audit until a pass, a dialog callback or the final launch resets
     * it.
     */
    var auditing = false

    /**
     * Fixed true for the BaseActivity hook; this class also declares the onEventRefresh
     * subscriber.
     */
    override fun isUserEvent(): Boolean {
        return true
    }

    /**
     * The texts for the current audit chain, filled by the submit handler.
     */
    var auditTexts = mutableListOf<String>()
    /**
     * The prompt built by the submit handler and passed to CreationResultActivity.
     */
    var sendData = ""
}
