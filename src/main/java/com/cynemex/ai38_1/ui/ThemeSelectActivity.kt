/*
 * Shows a two-column grid of themes fetched through StyleNetUtils, lets the user pick one, and
 * stores the pick on the application singleton. init sets the title, builds the adapter once and
 * then starts a load. loadThemes shows the ad layout while waiting, then switches to the grid or
 * to an empty state. The bottom tvNetTwo button changes meaning with its label: it retries when
 * empty and closes the screen otherwise. The destroyed flag, set in onDestroy, stops late
 * callbacks from touching views.
 */
package com.cynemex.ai38_1.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chengjian.laopoppt.R
import com.cynemex.ai38_1.MyApplication
import com.cynemex.ai38_1.databinding.ActivityThemeSelectBinding
import com.cynemex.ai38_1.net.common.dto.ThemeDto
import com.cynemex.ai38_1.ui.adapter.DataListResetAdapter
import com.cynemex.ai38_1.util.StyleNetUtils
import utils.DebounceUtils
import tools.KeyboardUtils2

class ThemeSelectActivity : BaseActivity<ActivityThemeSelectBinding>() {

    /**
     * Created once in adapterTheme; the load callback dereferences it with !!, so adapterTheme
     * must run before any result arrives.
     */
    private var dataListAdapter: DataListResetAdapter? = null
    private var styleNetUtils: StyleNetUtils? = null

    /**
     * Checked by both asynchronous callbacks so that nothing updates views after onDestroy.
     */
    private var destroyed = false

    var loadingThemes = false

    private fun adapterTheme() {
        if (dataListAdapter == null) {
            // On a tap the adapter moves the highlight from oldPosition to newPosition, the theme
            // becomes the app-wide selection, and any open keyboard is hidden.
            dataListAdapter = DataListResetAdapter { oldPosition, newPosition, theme ->
                dataListAdapter!!.updateSelection(oldPosition, newPosition)
                MyApplication.getInstance().selectedTheme = theme
                KeyboardUtils2.hideKeyboard(this@ThemeSelectActivity)
            }
            dataListAdapter!!.setHasStableIds(true)
            (viewBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            viewBinding.recyclerView.itemAnimator = null
            viewBinding.recyclerView.adapter = dataListAdapter
            // Two columns per row.
            viewBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        }
    }

    private fun netTheme() {
        // Guards against overlapping loads. The flag is set in loadThemes and cleared only when a
        // result arrives on the UI thread, so a retry tap during a load is ignored.
        if (loadingThemes) return //表示正在数据加载
        if (styleNetUtils == null) {
            val ad1: RecyclerView = viewBinding.recyclerView1
            val ad2: RecyclerView = viewBinding.recyclerView2
            val ad3: RecyclerView = viewBinding.recyclerView3
            // Created once and reused. Its callback calls loadThemes directly, without the
            // loadingThemes check, unless the activity has been destroyed.
            styleNetUtils = StyleNetUtils(ad1, ad2, ad3, supportFragmentManager, object : StyleNetUtils.IStyleNetUtilsCallBack {
                override fun callback() {
                    if (destroyed) return
                    loadThemes()
                }
            })
        }
        loadThemes()
    }

    private fun loadThemes() {
        // While a request is in flight only the ad layout is visible; the grid, the empty panel
        // and the button are all hidden.
        loadingThemes = true
        viewBinding.adLinearLayout.visibility = View.VISIBLE
        viewBinding.recyclerView.visibility = View.GONE
        viewBinding.linLoad.visibility = View.GONE
        viewBinding.tvNetTwo.visibility = View.GONE

        styleNetUtils!!.net(object : StyleNetUtils.ISTYLEUTILS {
            override fun callBack(list: List<ThemeDto>?) {
                // The result may arrive off the main thread, so all view work is posted to the UI
                // thread.
                this@ThemeSelectActivity.runOnUiThread {
                    try {
                        if (destroyed) return@runOnUiThread
                        loadingThemes = false
                        // A null list and an empty list both lead to the empty state.
                        if (list?.isNotEmpty() == true) {
                            dataListAdapter!!.setData(list, 0)
                            viewBinding.adLinearLayout.visibility = View.GONE
                            viewBinding.recyclerView.visibility = View.VISIBLE
                            viewBinding.linLoad.visibility = View.GONE
                            // Any label other than the empty-state literal makes a tap on the
                            // button call finish.
                            viewBinding.tvNetTwoText.text = getString(R.string.qmb)
                            viewBinding.tvNetTwo.visibility = View.VISIBLE
                        } else {
                            viewBinding.adLinearLayout.visibility = View.GONE
                            viewBinding.recyclerView.visibility = View.GONE
                            viewBinding.linLoad.visibility = View.VISIBLE
                            // This literal must match the one compared in init exactly, or a tap
                            // here closes the screen instead of retrying.
                            viewBinding.tvNetTwoText.text = "暂无模板数据，点击刷新"
                            viewBinding.tvNetTwo.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        // loadingThemes is cleared before the view updates, so a failure here
                        // still leaves retry possible.
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun themeInit() {
        // The order matters: the adapter must exist before netTheme can deliver a result into it.
        adapterTheme()
        netTheme()
    }

    override fun init() {
        setCustomTitle("重选模板")
        themeInit()

        viewBinding.tvNetTwo.setOnClickListener {
            // Rapid repeated taps are dropped.
            if (!DebounceUtils.canClick()) return@setOnClickListener
            if (viewBinding.tvNetTwoText.text == "暂无模板数据，点击刷新") {
                netTheme()
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_theme_select
    }

    companion object {
        @JvmStatic
        fun startIntent(context: Context) {
            val intent = Intent(context, ThemeSelectActivity::class.java)
            context.startActivity(intent)
        }
    }
}
