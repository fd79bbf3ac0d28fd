/*
 * Collects the input for building a PPT in one of four modes chosen by the "type" extra (0 theme,
 * 1 text, 2 outline, 3 document) and passes control to MainTwoActivity2. init reads the mode into
 * mTag, shows the matching input panel, then resetInputs copies mTag into the app-wide pageCount
 * and clears the fields. Only after that does themeInit build the theme grid and start the network
 * load. Most state is shared through the MyApplication singleton: pageCount, pendingTitle,
 * rootDir, selectedTheme and languageName. A document is picked through PictureAllActivity with
 * request code 512, and onActivityResult stores the chosen file in rootDir, which the generate
 * click then checks.
 */
package com.cynemex.ai38_1.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.ImageView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.chengjian.laopoppt.R
import com.cynemex.ai38_1.MyApplication
import com.cynemex.ai38_1.databinding.ActivityMainTwo1Binding
import com.cynemex.ai38_1.dialog.DialogStyle2
import com.cynemex.ai38_1.dialog.PublicDialog
import com.cynemex.ai38_1.entity.CloseEvent
import com.cynemex.ai38_1.ext.ensureUsePay
import com.cynemex.ai38_1.ext.getAiUseCount
import com.cynemex.ai38_1.net.CacheUtils
import com.cynemex.ai38_1.net.common.dto.ThemeDto
import com.cynemex.ai38_1.ui.adapter.DataListResetAdapter
import com.cynemex.ai38_1.util.AppUtils
import com.cynemex.ai38_1.util.PermissionHelper
import com.cynemex.ai38_1.util.StyleNetUtils
import com.cynemex.ai38_1.util.pickvideo.beans.NormalFile

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import login.OneKeyLoginHelper

import utils.DebounceUtils
import tools.KeyboardUtils2
import toast.ToastUtils2

class MainTwoActivity1 : BaseActivity<ActivityMainTwo1Binding>() {
    private var dataListAdapter: DataListResetAdapter? = null
    /**
     * Path of the last picked document; resetInputs sets it to an empty string, not null.
     */
    private var imagePath: String? = null
    var outlinePresenter: OutlineEditPresenter? = null
    var oneKeyLoginUtils: OneKeyLoginHelper? = null
    /**
     * Created lazily by netTheme and reused for every reload; onDestroy releases it.
     */
    private var styleNetUtils: StyleNetUtils? = null
    /**
     * Set at the end of onDestroy; both network callbacks test it so that a late response never
     * touches views.
     */
    private var destroyed = false

    /**
     * Registered in a property initializer, so it exists before the activity starts, as the result
     * API requires. The result itself is ignored: on return from the settings page the permission
     * is checked again, and the picker opens only if access was granted.
     */
    private val allFilesAccessLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    startActivityForResult(
                        Intent(this, PictureAllActivity::class.java),
                        512
                    )
                }
            }
        }

    /**
     * Delivered by EventBus on the main thread; any CloseEvent finishes this screen, because the
     * event's content is never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClose(event: CloseEvent?) {
        finish()
    }

    /**
     * Builds the grid adapter only once; later calls do nothing. It must run before loadThemes
     * delivers data, because that callback dereferences dataListAdapter.
     */
    private fun adapterTheme() {
        //设置主题页面表格
        if (dataListAdapter == null) {
            // The selection callback moves the highlight from oldPosition to newPosition and
            // publishes the chosen theme app-wide as selectedTheme.
            dataListAdapter = DataListResetAdapter { oldPosition, newPosition, dto ->
                //刷新列表
                dataListAdapter!!.updateSelection(oldPosition, newPosition)
                MyApplication.getInstance().selectedTheme = dto
                KeyboardUtils2.hideKeyboard(this)
            }

            // RecyclerView throws if stable ids are changed after an adapter has observers, so
            // this must come before setAdapter.
            dataListAdapter!!.setHasStableIds(true)
            // 关键：禁用 RecyclerView 的默认变化动画
            val itemAnimator = viewBinding.p.getItemAnimator() as SimpleItemAnimator?
            itemAnimator!!.supportsChangeAnimations = false
            // Removing the animator turns off all item animations, including the change animations
            // disabled just above.
            viewBinding.p.setItemAnimator(null)
            viewBinding.p.setAdapter(dataListAdapter)
            // Themes are laid out two per row.
            viewBinding.p.setLayoutManager(
                GridLayoutManager(
                    this,
                    2
                )
            )
        }
    }

    /**
     * Wires the three text fields: b and c are capped at 5000 characters and a at 100. Each field
     * updates its own counter label (b→z, c→A, a→y). Field a also toggles its clear button g.
     */
    fun setUpInputs() {
        //将父布局的拦截触摸事件行为禁止--这样就可以在scrollview中更好的滑动输入框的EditText文本了
        viewBinding.b.setOnTouchListener(OnTouchListener { view: View, motionEvent: MotionEvent ->
            // 请求requestDisallowInterceptTouchEvent参数为true的时候，表示不允许父布局拦截触摸事件。反之不禁止
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false means the listener does not consume the event, so the EditText still
            // gets it for cursor placement and its own scrolling.
            false
        })

        //将父布局的拦截触摸事件行为禁止--这样就可以在scrollview中更好的滑动输入框的EditText文本了
        viewBinding.c.setOnTouchListener(OnTouchListener { view: View, motionEvent: MotionEvent ->
            // 请求requestDisallowInterceptTouchEvent参数为true的时候，表示不允许父布局拦截触摸事件。反之不禁止
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Same handling as for b, here for field c.
            false
        })

        //将父布局的拦截触摸事件行为禁止--这样就可以在scrollview中更好的滑动输入框的EditText文本了
        viewBinding.a.setOnTouchListener(OnTouchListener { view: View, motionEvent: MotionEvent ->
            // 请求requestDisallowInterceptTouchEvent参数为true的时候，表示不允许父布局拦截触摸事件。反之不禁止
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Same handling again, for the title field a.
            false
        })

        //输入字数
        viewBinding.c
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Deleting here fires afterTextChanged once more with length 5000, which then
                    // only refreshes the label. Example: pasting 300 characters into a
                    // 4900-character text gives 5200, cut back to 5000, and the label reads
                    // "5000/5000".
                    if (s!!.length > 5000) {
                        s.delete(5000, s.length)
                    }
                    val text = "" + s.length + "/5000"
                    viewBinding.A.setText(text)
                }
            })

        //输入字数
        viewBinding.b
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Same cap and label logic as field c, but the counter shown is z.
                    if (s!!.length > 5000) {
                        s.delete(5000, s.length)
                    }
                    val text = "" + s.length + "/5000"
                    viewBinding.z.setText(text)
                }
            })

        //输入字数
        viewBinding.a
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Example: pasting 120 characters into an empty field cuts it to 100, and the
                    // label reads "100/100".
                    if (s!!.length > 100) {
                        s.delete(100, s.length)
                    }
                    val text = "" + s.length + "/100"
                    viewBinding.y.setText(text)
                    // g clears field a (see init), so it only appears while there is text.
                    // INVISIBLE keeps its layout space, so the row does not shift.
                    if (s.length == 0) {
                        viewBinding.g.visibility = View.INVISIBLE
                    } else {
                        viewBinding.g.visibility = View.VISIBLE
                    }
                }
            })
    }

    //全部清空
    private fun resetInputs() {
        // rootDir set to null is what the document-mode check treats as "no document chosen".
        MyApplication.getInstance().rootDir = null
        // The generate click branches on pageCount, not on mTag, so the two values must stay
        // equal.
        MyApplication.getInstance().pageCount = mTag
        MyApplication.getInstance().styleFilter = "全部风格"
        MyApplication.getInstance().colorFilter = "全部颜色"
        MyApplication.getInstance().industryFilter = "全部行业"

        MyApplication.getInstance().firstRun = false
        MyApplication.getInstance().pendingTitle = ""
        // Clearing the fields fires their TextWatchers, which reset the counters to zero and hide
        // g.
        viewBinding.a.setText("")
        viewBinding.b.setText("")
        viewBinding.c.setText("")
        imagePath = ""
        viewBinding.e.setImageResource(R.mipmap.addimg)
        viewBinding.C.setText("点击导入手机本地文档")
    }

    /**
     * The guard keeps clicks from starting a second load while one is in flight. The helper is
     * given views q, r, s and a reload callback.
     */
    private fun netTheme() {
        if (loadingThemes) return
        if (styleNetUtils == null) {
            styleNetUtils = StyleNetUtils(viewBinding.q, viewBinding.r, viewBinding.s,
                supportFragmentManager,
                object : StyleNetUtils.IStyleNetUtilsCallBack {
                    override fun callback() {
                        // Reloads through loadThemes directly, so it bypasses the loadingThemes early
                        // return in netTheme. It is skipped after onDestroy.
                        if (destroyed) return
                        loadThemes()
                    }
                }
            )
        }
        loadThemes()
    }

    /**
     * Shows the loading view l and hides the grid p, the empty view m and the generate button w
     * until the response arrives.
     */
    private fun loadThemes() {
        loadingThemes = true
        viewBinding.l.visibility = View.VISIBLE
        viewBinding.p.visibility = View.GONE
        viewBinding.m.visibility = View.GONE
        viewBinding.w.visibility = View.GONE
        // The non-null assertion holds because netTheme creates styleNetUtils before the first
        // call, and reloads come only from that instance's callback.
        styleNetUtils!!.net(object : StyleNetUtils.ISTYLEUTILS {
            override fun callBack(themes: List<ThemeDto>?) {
                // The response may arrive off the main thread, so all view work is posted to the
                // UI thread. Because onDestroy also runs on that thread, the destroyed check sees
                // its final value.
                runOnUiThread(Runnable {
                    try {
                        // onDestroy sets this flag, and a late response must not touch views or
                        // the adapter after that. In this case loadingThemes is left set, which no
                        // longer matters.
                        if (destroyed) return@Runnable
                        loadingThemes = false
                        // A null list and an empty list are handled the same way and both show the
                        // empty view m.
                        if (themes != null && !themes.isEmpty()) {
                            dataListAdapter!!.setData(themes, 0)
                            viewBinding.l.visibility = View.GONE
                            viewBinding.p.visibility = View.VISIBLE
                            viewBinding.m.visibility = View.GONE
                            // With data, the button label x gets its normal text and w becomes
                            // clickable for generation.
                            viewBinding.x.text = getString(R.string.scppt)
                            viewBinding.w.visibility = View.VISIBLE
                        } else {
                            viewBinding.l.visibility = View.GONE
                            viewBinding.p.visibility = View.GONE
                            viewBinding.m.visibility = View.VISIBLE
                            // This exact string is what the w click handler compares against to
                            // decide on a reload instead of generation.
                            viewBinding.x.text = "暂无模板数据，点击刷新"
                            viewBinding.w.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        // Exceptions during the view updates are printed, not rethrown, so the
                        // callback never crashes the activity.
                        e.printStackTrace()
                    }
                })
            }
        })
    }

    override fun init() {
        if (intent != null) {
            // A missing extra falls back to 0, the theme mode.
            mTag = intent.getIntExtra("type", 0)
        }
        val content =
            if (mTag == 0) "主题创建PPT" else if (mTag == 1) "文本创建PPT" else if (mTag == 2) "大纲创建PPT" else "文档创建PPT"
        setCustomTitle(content)
        val imgClickFinish = findViewById<ImageView>(R.id.imgClickFinish)
        imgClickFinish.setOnClickListener {
            // The back arrow behaves like the system back action.
            onBackPressed()
        } //点击返回
        setUpInputs()
        //清除文字
        viewBinding.h.setOnClickListener {
            viewBinding.b.setText("")
        }
        //清除文字
        viewBinding.i.setOnClickListener {
            viewBinding.c.setText("")
        }
        //清除文字
        viewBinding.g.setOnClickListener {
            viewBinding.a.setText("")
        }
        //重置
        viewBinding.d.setOnClickListener {
            resetInputs()
        }
        //顶部使用方法
        viewBinding.t.setOnClickListener {
            HowToUseActivity.startIntent(
                this
            )
        }
        //设置示例文档
        viewBinding.u.setOnClickListener {
            viewBinding.b.setText(getString(R.string.dgsl))
        }
        //从本地选择文档
        viewBinding.k.setOnClickListener {
            // From Android 11 (API 30) the picker needs All files access. Older versions use the
            // runtime storage permissions through PermissionHelper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    startActivityForResult(
                        Intent(this, PictureAllActivity::class.java),
                        512
                    )
                } else {
                    try {
                        // B is shown while a permission prompt is pending and hidden again on
                        // every outcome.
                        viewBinding.B.visibility = View.VISIBLE
                        val dialog = PublicDialog.createWithType(24)
                        dialog.setCallBack { value: String? ->
                            viewBinding.B.visibility = View.GONE
                            // Only the value "1" from the dialog opens this app's All files access
                            // settings. It goes through the launcher so that the picker can open
                            // on return.
                            if (value == "1") {
                                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                intent.setData(Uri.parse("package:" + getPackageName()))
                                allFilesAccessLauncher.launch(intent)
                            }
                        }
                        dialog.show(supportFragmentManager,"dialog13")
                    } catch (e: Exception) {
                        viewBinding.B.visibility = View.GONE
                        // If the dialog cannot be created or shown, the general All files access
                        // settings list opens instead. It is started without the launcher, so
                        // nothing follows automatically on return.
                        val intent = Intent()
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        startActivity(intent)
                    }
                }
            } else {
                viewBinding.B.visibility = View.VISIBLE
                PermissionHelper.requestPermissionsWithRationale(this,
                    "存储权限，用于浏览本地图片",
                    PermissionHelper.STORAGE_PERMISSIONS,
                    object : PermissionHelper.PermissionCallback {
                    override fun onConsent() {
                        viewBinding.B.visibility = View.GONE
                        startActivityForResult(
                            Intent(this@MainTwoActivity1, PictureAllActivity::class.java),
                            512
                        )
                    }

                    override fun onReject() {
                        viewBinding.B.visibility = View.GONE
                    }

                })
            }
        }
        // The panel is chosen from mTag first; resetInputs then syncs pageCount and clears every
        // field.
        showInputPanel(mTag)
        resetInputs()
        viewBinding.w.setOnClickListener {
            // DebounceUtils drops rapid repeat clicks.
            if (!DebounceUtils.canClick()) return@setOnClickListener
            // The label text doubles as state. While it reads the empty-data message set in
            // loadThemes, a click reloads themes instead of starting generation. Both strings must
            // stay identical.
            if (viewBinding.x.text.equals("暂无模板数据，点击刷新")) {
                netTheme()
                return@setOnClickListener
            }

            // An empty stored user name counts as logged out, and a login prompt is shown instead
            // of starting generation.
            val user = CacheUtils.getUserPassword()
            if (TextUtils.isEmpty(user.userName)) {
                val dialog = PublicDialog.createWithType(7)
                dialog.setCallBack {
                    // One-key login reuses a single lazily created helper; otherwise the regular
                    // login screen opens.
                    if(AppUtils.isOneKeyLoginEnabled()){
                        if (oneKeyLoginUtils == null) {
                            oneKeyLoginUtils = OneKeyLoginHelper()
                        }
                        oneKeyLoginUtils!!.startLogin(this)
                    }else{
                        startActivity(Intent(this, LoginActivity2::class.java))
                    }
                }
                dialog.show(getSupportFragmentManager(), "PublicDialog")
            } else {
                // Validation and launch run only when getAiUseCount and then ensureUsePay invoke
                // their callbacks.
                getAiUseCount {
                    ensureUsePay {
                        // Modes 0–2 require their own field (a, c, b) to be non-empty and store
                        // its text as pendingTitle. Mode 3 requires a picked document and clears
                        // pendingTitle. Any other pageCount skips every check.
                        if (MyApplication.getInstance().pageCount == 0) { //主题
                            if (TextUtils.isEmpty(viewBinding.a.text)) {
                                ToastUtils2.show(this, "请输入正确的文本")
                                return@ensureUsePay
                            }
                            MyApplication.getInstance().pendingTitle = viewBinding.a.text.toString()
                        } else if (MyApplication.getInstance().pageCount == 1) { //文本
                            if (TextUtils.isEmpty(viewBinding.c.text)) {
                                ToastUtils2.show(this, "请输入正确的文本")
                                return@ensureUsePay
                            }
                            MyApplication.getInstance().pendingTitle = viewBinding.c.text.toString()
                        } else if (MyApplication.getInstance().pageCount == 2) {
                            if (TextUtils.isEmpty(viewBinding.b.text)) {
                                ToastUtils2.show(this, "请输入正确的文本")
                                return@ensureUsePay
                            }
                            MyApplication.getInstance().pendingTitle = viewBinding.b.text.toString()
                        } else if (MyApplication.getInstance().pageCount == 3) { //文档
                            if (MyApplication.getInstance().rootDir == null) {
                                ToastUtils2.show(this, "请上传文档")
                                return@ensureUsePay
                            }
                            MyApplication.getInstance().pendingTitle = ""
                        }
                        // mTag is passed along, so the next screen receives the same mode as
                        // pageCount.
                        MainTwoActivity2.startIntent(this,mTag)
                    }
                }
            }
        }

        // Runs after all listeners are wired, so the adapter exists before the first response can
        // arrive.
        themeInit()
        // Glide plays the animated loading GIF in f, and the request is tied to this activity's
        // lifecycle.
        Glide.with(this).asGif().load(R.drawable.load_ai_message).into(viewBinding.f)
        viewBinding.v.setOnClickListener {
            showLanguageDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful pick from PictureAllActivity (request 512) is handled; cancelling
        // leaves the earlier choice in place.
        if (requestCode == 512 && resultCode == RESULT_OK) {
            // Only the first file in the returned list is used.
            val mFile = data!!.getParcelableArrayListExtra<NormalFile?>("ResultPickVideo")!![0]
            imagePath = mFile.path
            // Setting rootDir is what satisfies the document-mode check in the generate click.
            MyApplication.getInstance().rootDir = File(imagePath!!)
            viewBinding.C.text = MyApplication.getInstance().rootDir!!.getName()
            val iconRes = AppUtils.getFileIconRes(MyApplication.getInstance().rootDir!!.getName())
            // An icon id of 0 means no icon matched the file name, so the default add image is
            // shown.
            if (iconRes != 0) {
                viewBinding.e.setImageResource(iconRes)
            } else {
                viewBinding.e.setImageResource(R.mipmap.addimg)
            }
        }
    }

    override fun onDestroy() {
        // Exceptions from stopping the helpers are swallowed so that super.onDestroy always runs.
        try {
            if (outlinePresenter != null) {
                outlinePresenter!!.stop()
            }
            if (styleNetUtils != null) {
                styleNetUtils!!.onDestroy()
            }
        } catch (e: java.lang.Exception) {
        }
        super.onDestroy()
        // Network results posted to the UI thread run only after this method returns, so they
        // still see the flag.
        this.destroyed = true
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main_two_1
    }


    override fun isUserEvent(): Boolean {
        return true
    }

    /**
     * 0 theme, 1 text, 2 outline, 3 document. This value is also copied into pageCount by
     * resetInputs.
     */
    var mTag: Int = 0 //0-主题 type    1-文本  type 2-大纲   3-文档
    /**
     * True from the start of loadThemes until its response is handled on the UI thread.
     */
    var loadingThemes: Boolean = false
    private fun themeInit() {
        adapterTheme()
        netTheme()
    }

    /**
     * Exactly one panel is shown: o for theme, n for text, j for outline and k for the document
     * picker. Unknown types get the outline panel.
     */
    private fun showInputPanel(type: Int) {
        when (type) {
            0 -> {
                viewBinding.o.visibility = View.VISIBLE
                viewBinding.k.visibility = View.GONE
                viewBinding.j.visibility = View.GONE
                viewBinding.n.visibility = View.GONE
            }

            1 -> {
                viewBinding.o.visibility = View.GONE
                viewBinding.k.visibility = View.GONE
                viewBinding.j.visibility = View.GONE
                viewBinding.n.visibility = View.VISIBLE
            }

            2 -> {
                viewBinding.o.visibility = View.GONE
                viewBinding.k.visibility = View.GONE
                viewBinding.j.visibility = View.VISIBLE
                viewBinding.n.visibility = View.GONE
            }

            3 -> {
                viewBinding.o.visibility = View.GONE
                viewBinding.k.visibility = View.VISIBLE
                viewBinding.j.visibility = View.GONE
                viewBinding.n.visibility = View.GONE
            }

            else -> {
                viewBinding.o.visibility = View.GONE
                viewBinding.k.visibility = View.GONE
                viewBinding.j.visibility = View.VISIBLE
                viewBinding.n.visibility = View.GONE
            }
        }
    }

    private fun showLanguageDialog() {
        val style = DialogStyle2.createDialog()
        // The chosen language is shown on v and stored app-wide as languageName.
        style.setCallback { language ->
            viewBinding.v.text = language
            MyApplication.getInstance().languageName = language
        }
        style.show(supportFragmentManager, "DialogStyle")
    }

    companion object {
        @JvmStatic
        fun startIntent(context: Context, type: Int) {
            val intent = Intent(context, MainTwoActivity1::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
