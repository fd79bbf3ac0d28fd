/*
 * Shows the AI-written result for one creation prompt. It takes the prompt text and a
 * CreationListInfo from the launch intent. When the text-censor config flag is set it audits the
 * prompt first, then requests the writing through AiInterface. Partial chunks build up on screen
 * until a final response replaces them, is saved as a CreationRecordInfo and marks the list entry
 * as history. resultState and leaving are shared by the request callbacks, the dialogs, back
 * handling and onDestroy, where 0 means no final result, 1 means saved and 3 means close without
 * asking.
 */
package com.cynemex.ai38_1.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.IntentUtils
import com.bumptech.glide.Glide
import com.chengjian.laopoppt.R
import com.cynemex.ai38_1.database.DatabaseSingle
import com.cynemex.ai38_1.database.entity.CreationListInfo
import com.cynemex.ai38_1.database.entity.CreationRecordInfo
import com.cynemex.ai38_1.databinding.ActivityCreationResultBinding
import com.cynemex.ai38_1.dialog.DialogTipAi2Single
import com.cynemex.ai38_1.dialog.PublicDialog
import com.cynemex.ai38_1.entity.EventRefresh
import com.cynemex.ai38_1.entity.IDialogCallBack2
import com.cynemex.ai38_1.entity.RefreshHistoryEventBus
import com.cynemex.ai38_1.ext.ensureWriteAndReadPermission
import com.cynemex.ai38_1.ext.toast
import com.cynemex.ai38_1.net.CacheUtils
import com.cynemex.ai38_1.net.ai.AiInterface
import com.cynemex.ai38_1.net.constants.SysConfigEnum
import com.cynemex.ai38_1.util.AppUtils
import com.cynemex.ai38_1.util.DateUtils
import com.cynemex.ai38_1.util.PermissionHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Date
import preference.PreferenceUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils2

class CreationResultActivity : BaseActivity<ActivityCreationResultBinding>() {

    /**
     * Target for save; init creates it before any button can be used, and save makes a new one if
     * it no longer exists on disk.
     */
    var file: File? = null
    /**
     * Filled from the intent in init; any use before init throws because it is lateinit.
     */
    private lateinit var info: CreationListInfo


    /**
     * Only 0, 1 or 3 are assigned: 0 initially, 1 after the final result is stored, 3 after an
     * audit rejection or a request error.
     */
    private var resultState = 0
    var leaving = false
    /**
     * The prompt text from EXTRA_DATA; it is sent for audit and generation and shown as the
     * question.
     */
    var mSendData = ""

    companion object {
        /**
         * Both extras are unwrapped with !! in init, so launching this screen any other way
         * crashes it.
         */
        fun startActivity(
            context: Context,
            sendData: String,
            info: CreationListInfo,
        ) {
            val intent = Intent(context, CreationResultActivity::class.java)
            intent.putExtra("EXTRA_DATA", sendData)
            intent.putExtra("EXTRA_DATA_CHAT_STR", info)
            context.startActivity(intent)
        }
    }

    /**
     * Shares mData as plain text, which is the latest chunk while streaming and the final text
     * once it arrives.
     */
    private fun export() {
        startActivity(IntentUtils.getShareTextIntent(mData))
    }

    ///拿到结果数据
    private var resultData: String = ""
    private var mData = ""
    /**
     * With auditing enabled, the request starts only from the audit callback: result 1 and failure
     * -2 both request, while -1 shows a dialog and never requests. Other result codes do nothing.
     */
    private fun initData() {
        if (CacheUtils.getConfigBoolean(SysConfigEnum.AITOOL_ENABLE_TEXTCENSOR.keyName, false)) {
            // The audit callback is moved to the main thread because it touches views and shows
            // dialogs.
            AiInterface.contextAudit(mSendData) { type ->
                runOnUiThread {
                    when (type) {
                        -1 -> {//有敏感词
                            val mDialog = DialogTipAi2Single.createDialog()
                            mDialog.setCallback {
                                // Marks the exit as intended, so onError stays silent, and sets
                                // resultState to 3 so back skips the confirmation dialog.
                                leaving = true
                                resultState = 3
                                onBackPressed()
                            }
                            mDialog.show(supportFragmentManager, "DialogTipAiFirst222")
                        }

                        1 -> {//无敏感词
                            requestNet()
                        }

                        -2 -> {//接口失败
                            requestNet()

                        }
                    }
                }
            }
        } else {
            requestNet()
        }
        viewBinding.tvQuestion.text = mSendData

        // Any formatting exception is only printed, which leaves tvTime unchanged.
        try {
            var formatDate = DateUtils.formatDate(DateUtils.toDate(System.currentTimeMillis()), "yyyy-MM-dd")
            if (DateUtils.equalsString(
                    DateUtils.formatDate(
                        DateUtils.toDate(System.currentTimeMillis()),
                        "yyyy-MM-dd"
                    ),
                    formatDate
                )
            ) {
                viewBinding.tvTime.text = AppUtils.formatDate(
                    System.currentTimeMillis(),
                    DateUtils.formatDate(Date(System.currentTimeMillis()), "HH:mm")
                )
            } else {
                formatDate = DateUtils.formatDate(DateUtils.toDate(System.currentTimeMillis()), "MM-dd HH:mm")
                viewBinding.tvTime.text = formatDate
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 请求生成创作内容
     */
    private fun requestNet() {
        AiInterface.requestWriting(
            this,
            mSendData,
            "",
            object : AiInterface.WritingListener {
                override fun onSucceed(type: Int, data: String) {
                    // Ignores callbacks that arrive after the screen starts finishing, so views of
                    // a closing activity are not touched.
                    if (isFinishing) {
                        return
                    }
                    // Types 0 and 1 are partial chunks that are appended to resultData, while
                    // mData keeps only the chunk. For example, chunks "Hel" then "lo" show "Hello"
                    // with mData "lo".
                    if (type == 0 || type == 1) {
                        viewBinding.layoutLoading.visibility = View.GONE
                        viewBinding.scrollResult.visibility = View.VISIBLE
                        resultData += data
                        mData = data
                        viewBinding.tvResult.text = resultData
                        // The scroll is posted so it runs after the new text has been laid out and
                        // reaches the real bottom.
                        viewBinding.scrollResult.post { viewBinding.scrollResult.fullScroll(View.FOCUS_DOWN) }
                    } else {
                        mData = data
                        viewBinding.tvResult.text = mData
                        viewBinding.layoutActions.visibility = View.VISIBLE
                        viewBinding.scrollResult.visibility = View.VISIBLE
                        viewBinding.layoutLoading.visibility = View.GONE
                        viewBinding.viewGenerating.visibility = View.GONE
                        // resultState becomes 1 only after both database writes and the event, so
                        // until then back still asks for confirmation.
                        lifecycleScope.launch {


                            //保存到创作记录中去
                            val creationRecordInfo = CreationRecordInfo(
                                info.id,
                                info.title,
                                mSendData,
                                data,
                                System.currentTimeMillis(),
                                CacheUtils.getUserPassword().userName,
                                info.image,
                                info.introduction,
                                info.backImage,
                                0
                            )
                            DatabaseSingle.getInstance().db.creationRecordInfoDao().insert(creationRecordInfo)

                            //存数据库
                            info.history = true//是否更新到历史记录中
                            info.messageContent = mSendData//问的问题
                            info.historyTime = System.currentTimeMillis()//到历史记录的时间
                            // The list entry is updated before RefreshHistoryEventBus is posted,
                            // so listeners that reload see the new history fields.
                            DatabaseSingle.getInstance().db.creationListInfoDao().update(info)
                            EventBus.getDefault().post(RefreshHistoryEventBus())
                            PreferenceUtils.put("SHOW_CREATION3", true)
                            // resultState 1 lets back skip the confirmation dialog and makes leaving post
                            // EventRefresh.
                            resultState = 1
                        }
                    }
                }

                override fun onError(code: Int, data: String) {
                    // leaving is set once the user has chosen to leave, so a failure caused by that
                    // departure shows no toast and does not call onBackPressed a second time.
                    if (!leaving) {
                        // A message containing "connection" gets the network-interruption toast;
                        // any other message is shown after the failure prefix.
                        if (data.contains("connection")) {
                            ToastUtils2.show(this@CreationResultActivity, "网络中断，请检查网络后稍后重试!")
                        } else {
                            ToastUtils2.show(this@CreationResultActivity, "生成失败：$data")
                        }
                        // resultState 3 makes onBackPressed close directly instead of asking for
                        // confirmation.
                        resultState = 3
                        onBackPressed()

                    }
                }

                override fun onToLongError() {

                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Writes mData to file and returns its absolute path, or null when writing throws an
     * IOException.
     */
    private fun save(): String? {
        // file is non-null here because init assigns it before the save button can be clicked.
        if (!file!!.exists()) {
            file = AppUtils.createOutputFile(this, info.title, ".txt")
        }
        try {
            val parentFile = file!!.parentFile
            // Missing parent directories are created before the stream opens the file.
            if (parentFile != null && !parentFile.exists()) {
                if (!parentFile.mkdirs() && parentFile.exists()) {
                    parentFile.delete()
                }
            }
            // The stream overwrites any earlier contents and writes Kotlin's default UTF-8 bytes;
            // use closes it even when write throws.
            FileOutputStream(file).use { outputStream: OutputStream -> outputStream.write(mData.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return file!!.absolutePath
    }

    override fun init() {

        // info and mSendData must be read before initData, because both the audit and the request
        // use them.
        info = intent.getParcelableExtra("EXTRA_DATA_CHAT_STR")!!
        setCustomTitle(info.title)

        Glide.with(this@CreationResultActivity).asGif().load(R.drawable.load_ai_message)
            .into(viewBinding.imgLoading)

        // The close icon posts EventRefresh only for a saved result, then goes through
        // onBackPressed so an unfinished request still asks for confirmation.
        findViewById<ImageView>(R.id.imgClickFinish).setOnClickListener {
            if (resultState == 1) {
                EventBus.getDefault().post(EventRefresh(""))
            }
            onBackPressed()
        }


        mSendData = intent.getStringExtra("EXTRA_DATA")!!

        // Created up front so save always has a target path, even if the user saves before the
        // final result arrives.
        file = AppUtils.createOutputFile(this, info.title, ".txt")

        initData()


        // The progress overlay covers the permission request and is hidden on both the grant and
        // the deny path.
        viewBinding.btnExport.setOnClickListener {
            viewBinding.layoutProgress.visibility = View.VISIBLE
            ensureWriteAndReadPermission(this, {
                export()
                viewBinding.layoutProgress.visibility = View.GONE
            }, {
                viewBinding.layoutProgress.visibility = View.GONE
            }, PermissionHelper.writeReadPermissionDescribe4)

        }

        // Copies mData, so during streaming only the latest chunk reaches the clipboard.
        viewBinding.btnCopy.setOnClickListener {
            AppUtils.copyToClipboard(this, mData)
            toast("复制成功")
        }

        viewBinding.btnSave.setOnClickListener {
            viewBinding.layoutProgress.visibility = View.VISIBLE

            ensureWriteAndReadPermission(this, {
                // The toast reports whether save returned a path.
                toast(if (save() != null) "保存成功" else "保存失败")
                viewBinding.layoutProgress.visibility = View.GONE
            }, {
                viewBinding.layoutProgress.visibility = View.GONE
            }, PermissionHelper.writeReadPermissionDescribe4)
        }
        viewBinding.btnBack.setOnClickListener {
            onBackPressed()
        }


        adControl.showAd(viewBinding.adContainer, this)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_creation_result
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // resultState 0 means no final result has arrived yet, so leaving asks for confirmation first and
        // the request is not dropped by a single back press.
        if (resultState == 0) {
            val mPublicDialog = PublicDialog.createWithType(6)
            mPublicDialog.setCallBack2(object : IDialogCallBack2 {
                override fun ok(txt: String) {
                    // resultState is checked again here because the final result may be saved
                    // while the dialog is open.
                    if (resultState == 1) {
                        EventBus.getDefault().post(EventRefresh(""))
                    }
                    // Set before finish so an error callback that arrives during the exit stays
                    // silent.
                    leaving = true

                    // finish is called directly, so the confirmation is not asked again through
                    // onBackPressed.
                    finish()
                }

                // Cancelling keeps the screen and lets the request go on.
                override fun cancel() {

                }

            })
            mPublicDialog.show(supportFragmentManager, "PublicDialog6")
        } else {
            // States 1 and 3 take the default back behaviour without a dialog.
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        //在此方法中取消后台请求内容
        if (resultState == 1) {
            EventBus.getDefault().post(EventRefresh(""))
        }
        super.onDestroy()
        // Cancels the request call kept in AiInterface and clears it after super.onDestroy, so the
        // next request starts from an empty call slot.
        if (null != AiInterface.mCall) {
            AiInterface.mCall!!.cancel()
            AiInterface.mCall = null
        }

    }


}
