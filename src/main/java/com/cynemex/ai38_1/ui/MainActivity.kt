/*
 * Home screen that sets up tiles and buttons in init(), and refreshes the login-dependent views
 * each time it resumes. init() shows a tip dialog once, starts an async load of creation rows for
 * the four item tiles, warns when offline and wires every click. History buttons go through
 * userLogin(), which either allows the action or shows a login dialog and blocks it. onResume runs
 * onRefreshData and then showPptCount; both pick which of views i, h, j and q are shown from
 * whether a cached user name exists. Token events are handed to NetManager, and back presses ask
 * for confirmation.
 */
package com.cynemex.ai38_1.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chengjian.laopoppt.R
import com.cynemex.ai38_1.database.entity.CreationListInfo
import com.cynemex.ai38_1.database.entity.CreationRecordInfo
import com.cynemex.ai38_1.databinding.ActivityMainBinding
import com.cynemex.ai38_1.entity.PPTBean
import com.cynemex.ai38_1.net.common.dto.TokenDto
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import login.OneKeyLoginHelper
import preference.PreferenceUtils
import toast.ToastUtils2
import java.util.LinkedList

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Reloaded from the route history on each showPptCount call while logged in; null or empty
     * both show a count of 0 on view p.
     */
    var linkBeanList: LinkedList<PPTBean>? = null
    /**
     * Created on the first login tap that takes the one-key path, then reused by later taps.
     */
    var oneKeyLoginUtils: OneKeyLoginHelper? = null
    /**
     * Replaced in full when the coroutine in loadCreationList finishes; stays empty if that query
     * throws.
     */
    var creationList: List<CreationListInfo> = ArrayList()
    /**
     * Records of the cached user from the last onRefreshData run; each one's groupId drives one
     * count query.
     */
    var list: List<CreationRecordInfo> = ArrayList()



    private fun initTip() {
        // The stored value is cast straight to Boolean, so the key must only ever hold a Boolean.
        val shown = PreferenceUtils.get("RiskTip", false) as Boolean
        if (!shown) {
            // The flag is saved before the dialog is shown, so the tip appears once even if it is
            // dismissed at once or the screen is closed.
            PreferenceUtils.put("RiskTip", true)
            com.cynemex.ai38_1.dialog.DialogTipAiFirst.createDialog()
                .show(supportFragmentManager, "DialogTipAiFirst")
        }
    }

    /**
     * The DAO result lands in creationList only when the coroutine finishes, after init()
     * has returned. The outer catch only covers launching; failures inside the coroutine are
     * caught and logged by the inner one.
     */
    private fun loadCreationList() {
        try {
            lifecycleScope.launch {
                try {
                    val creationListInfoDao =
                        com.cynemex.ai38_1.database.DatabaseSingle.getInstance()
                            .db.creationListInfoDao()
                    creationList =
                        creationListInfoDao.getAll().toMutableList()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Views f, e, g and m pass indexes 0 to 3; a tap on one with no loaded row yet does nothing.
     */
    private fun onItems(position: Int) {
        creationList.getOrNull(position)?.let { CreationActivity.startActivity(this, it) }
    }

    /**
     * The count comes from the route history size: three entries give "已创作 3 次" on view p. This is
     * a different source from the record total that onRefreshData writes to view o.
     */
    private fun showPptCount() {
        if (!TextUtils.isEmpty(com.cynemex.ai38_1.net.CacheUtils.getUserPassword().userName)) {
            linkBeanList = com.cynemex.ai38_1.util.AppUtils.loadRouteHistory()
            if (linkBeanList != null) {
                if (linkBeanList!!.size > 0) {
                    viewBinding.p.text =
                        "已创作 " + linkBeanList!!.size + " 次"
                } else {
                    viewBinding.p.text =
                        "已创作 " + 0 + " 次"
                }
            } else {
                viewBinding.p.text =
                    "已创作 " + 0 + " 次"
            }
            viewBinding.i.visibility = View.GONE
            viewBinding.h.visibility = View.VISIBLE
            viewBinding.j.visibility = View.VISIBLE
            viewBinding.q.visibility = View.GONE
        } else {
            viewBinding.i.visibility = View.VISIBLE
            viewBinding.h.visibility = View.GONE
            viewBinding.j.visibility = View.GONE
            viewBinding.q.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true when a user name is cached. Otherwise it shows dialog type 7 and returns false
     * at once, before any login completes. The blocked action is not retried afterward, so the
     * user must tap again once logged in.
     */
    private fun userLogin(): Boolean {
        if (TextUtils.isEmpty(com.cynemex.ai38_1.net.CacheUtils.getUserPassword().userName)) {
            val publicDialog = com.cynemex.ai38_1.dialog.PublicDialog.createWithType(7)
            //设置监听，设置点击回调
            publicDialog.setCallBack {
                // Chooses between the one-key flow and LoginActivity2; either way the result is
                // picked up on the next onResume.
                if (com.cynemex.ai38_1.util.AppUtils.isOneKeyLoginEnabled()) {
                    if (oneKeyLoginUtils == null)
                        oneKeyLoginUtils = OneKeyLoginHelper()
                    oneKeyLoginUtils!!.startLogin(this)
                } else {
                    startActivity(
                        Intent(
                            this, com.cynemex.ai38_1.ui.LoginActivity2::class.java
                        )
                    )
                }


            }
            //显示Dialog
            publicDialog.show(supportFragmentManager, "PublicDialog")
            return false
        } else return true

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToken(dto: TokenDto?) {
        try {
            com.cynemex.ai38_1.net.NetManager.logNetSingle(
                dto!!.token,
                this
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun init() {
        initTip()
        loadCreationList()
        // Only a warning: setup goes on and every listener is still wired while offline.
        if (!com.cynemex.ai38_1.util.AppUtils.isNetworkConnected(this)) {
            ToastUtils2.show(
                this,
                "无网络连接，请检查网络设置"
            )
        }

        // Only buttons c and b need a login; the item tiles, the profile button and the four
        // MainTwoActivity1 buttons open with no check.
        viewBinding.c.setOnClickListener {
            if (!userLogin()) return@setOnClickListener
            val intent = Intent(
                this,
                HistoryRecordActivity::class.java
            )
            startActivity(intent)

        }
        viewBinding.b.setOnClickListener {
            if (!userLogin()) return@setOnClickListener
            val intent = Intent(
                this,
                HistoryActivity::class.java
            )
            startActivity(intent)



        }
        viewBinding.f.setOnClickListener { onItems(0) }
        viewBinding.e.setOnClickListener { onItems(1) }
        viewBinding.g.setOnClickListener { onItems(2) }
        viewBinding.m.setOnClickListener { onItems(3) }
        viewBinding.a.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    MineNewActivity::class.java
                )
            )
        }

        // Views n, k, d and l pass 0, 1, 2 and 3. The index does not follow the order in which
        // they are wired.
        viewBinding.n.setOnClickListener {
            MainTwoActivity1.startIntent(
                this,
                0
            )
        }
        viewBinding.l.setOnClickListener {
            MainTwoActivity1.startIntent(
                this,
                3
            )
        }
        viewBinding.d.setOnClickListener {
            MainTwoActivity1.startIntent(
                this,
                2
            )
        }
        viewBinding.k.setOnClickListener {
            MainTwoActivity1.startIntent(
                this,
                1
            )
        }
    }



    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun isUserEvent(): Boolean {
        return true
    }

    /**
     * super is not called, so back only closes the screen when the dialog calls back with "1". Any
     * other string leaves it open, and an exception while showing the dialog is swallowed, so that
     * press does nothing.
     */
    override fun onBackPressed() {
        try {
            val publicDialog =
                com.cynemex.ai38_1.dialog.PublicDialog.createWithType(2)
            publicDialog.setCallBack { s: String ->
                if (s == "1") {
                    finish()
                }
            }
            publicDialog.show(supportFragmentManager, "MainDIAlog")
        } catch (e: Exception) {
        }
    }

    fun onRefreshData() {
        // The view toggles below run at once, while the text of view o is set only when the
        // coroutine finishes.
        if (!TextUtils.isEmpty(com.cynemex.ai38_1.net.CacheUtils.getUserPassword().userName)) {
            //查询是否有已生成的数据
            lifecycleScope.launch {
                val recordDao =
                    com.cynemex.ai38_1.database.DatabaseSingle.getInstance()
                        .db.creationRecordInfoDao()
                list =
                    recordDao.getInfoInUserNameAll(
                        com.cynemex.ai38_1.net.CacheUtils
                            .getUserPassword().userName
                    )
                        .toMutableList()
                // One record comes back per template, and each adds the size of its group, so the
                // sum counts every text the user wrote.
                var count = 0
                for (i in list.indices) {
                    // A fresh DAO is fetched for each record, and the user name is read again for
                    // each query.
                    val dao =
                        com.cynemex.ai38_1.database.DatabaseSingle.getInstance()
                            .db.creationRecordInfoDao()
                    val groupRecords =
                        dao.getInfoInTypeAll(
                            list[i].groupId, com.cynemex.ai38_1.net.CacheUtils
                                .getUserPassword().userName
                        )
                    // For example, two records whose groups hold 3 and 2 rows give count 5, shown
                    // as "已创作 5 次".
                    count += groupRecords.size
                }
                viewBinding.o.text = "已创作 $count 次"

            }
            viewBinding.i.visibility = View.GONE
            viewBinding.h.visibility = View.VISIBLE
            viewBinding.j.visibility = View.VISIBLE
            viewBinding.q.visibility = View.GONE
        } else {
            viewBinding.i.visibility = View.VISIBLE
            viewBinding.h.visibility = View.GONE
            viewBinding.j.visibility = View.GONE
            viewBinding.q.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Both refreshes run on every return to this screen, so a login finished elsewhere shows
        // up here. showPptCount runs last, and its toggles match those of onRefreshData.
        onRefreshData()
        showPptCount()

    }

}
