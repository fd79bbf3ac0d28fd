/*
 * Builds three horizontal tab rows of style, colour and industry filters and queries the PPT theme
 * list for the chosen filters. Each row's tabs write their label into a filter field on
 * MyApplication and then call IStyleNetUtilsCallBack; net reads those same three fields, so a
 * query issued after a tap uses the new choice. net runs through AppExecutors.runNetworkIO, stores
 * the parsed themes on MyApplication and hands them, or null on failure, to ISTYLEUTILS. onDestroy
 * sets a flag and cancels the client's call, so replies that return after it are dropped.
 */
package com.cynemex.ai38_1.util

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cynemex.ai38_1.MyApplication
import com.cynemex.ai38_1.net.AppExecutors
import com.cynemex.ai38_1.net.CacheUtils
import com.cynemex.ai38_1.net.common.dto.ThemeDto
import com.cynemex.ai38_1.net.constants.SysConfigEnum
import com.cynemex.ai38_1.ui.adapter.TabAdapter
import org.json.JSONObject
import pptapi.PptApiClient
import pptapi.PptSignBuilder

class StyleNetUtils {
    /**
     * Replaced on every net call, so onDestroy can cancel only the call of the latest client.
     */
    private var client: PptApiClient? = null
    /**
     * Once true, net drops any reply or error instead of calling back.
     */
    var mOnDestroy = false
    var lin1: RecyclerView? = null
    var lin2: RecyclerView? = null
    var lin3: RecyclerView? = null
    var manager: FragmentManager? = null

    /**
     * The tab rows are built during construction, each showing the filter currently stored on
     * MyApplication as selected.
     */
    constructor(
        lin1: RecyclerView,
        lin2: RecyclerView,
        lin3: RecyclerView,
        fragmentManager: FragmentManager,
        styleNetUtilsCallBack: IStyleNetUtilsCallBack
    ) {
        this.lin1 = lin1
        this.lin2 = lin2
        this.lin3 = lin3
        this.manager = fragmentManager
        bindStyleTabs(lin1, styleNetUtilsCallBack)
        bindColorTabs(lin2, styleNetUtilsCallBack)
        bindIndustryTabs(lin3, styleNetUtilsCallBack)

    }

    interface ISTYLEUTILS {
        fun callBack(themes: List<ThemeDto>?)
    }


    /**
     * Calls back with the parsed list, or with null for an empty reply, empty records or any
     * exception, and not at all if mOnDestroy is already set when the query returns.
     */
    fun net(callback: ISTYLEUTILS) {
        //主题风格
        AppExecutors.runNetworkIO(AppExecutors.NetworkTask {
            // The signature uses whole seconds: 1700000000123 ms gives ts 1700000000, and the same
            // value as a string is sent with the query.
            val ts = System.currentTimeMillis() / 1000
            val timestamp: String = ts.toString()
            // App id and secret are read from the cached config under the SysConfigEnum keys; the
            // same app id goes into the query.
            val token = PptSignBuilder()
                .buildSignature(
                    CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.keyName, ""),
                    CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.keyName, ""),
                    ts,
                )
            client = PptApiClient("https://zwapi.xfyun.cn")
            try {
                val l = client?.queryThemes(
                    CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.keyName, ""),
                    timestamp,
                    token,

                    MyApplication.getInstance().styleFilter,
                    MyApplication.getInstance().colorFilter,
                    MyApplication.getInstance().industryFilter

                )
                // Checked after queryThemes returns, so a destroy during the request suppresses
                // the callback.
                if (mOnDestroy) {
                    return@NetworkTask
                }
                if (!TextUtils.isEmpty(l)) {
                    val ret = JSONObject(l)
                    // A missing data object throws JSONException, which the catch turns into a
                    // null callback; if records holds an array, getString returns its JSON text,
                    // which Gson parses into ThemeDto objects.
                    val data = ret.getJSONObject("data")
                    val time = data.getString("records")
                    if (!TextUtils.isEmpty(time)) {
                        MyApplication.getInstance().themes =
                            Gson().fromJson(time, object : TypeToken<MutableList<ThemeDto>?>() {}.type)
                        val themes = MyApplication.getInstance().themes
                        // If records is the JSON null, getString gives the text null, Gson returns
                        // null and the !! throws, so the catch reports null instead.
                        callback.callBack(themes!!)
                    }else{
                        callback.callBack(null)
                    }

                }else{
                    callback.callBack(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A call cancelled by onDestroy throws here; no callback after destroy either.
                if (!mOnDestroy) callback.callBack(null)
            }
        })
    }

    /**
     * The flag is set before cancelling, so the task sees it whether the cancelled query returns
     * or throws; errors from cancelling are ignored.
     */
    fun onDestroy() {
        try {
            mOnDestroy = true
            if (client != null && client?.call != null) {
                client?.call?.cancel()
                client?.call = null
            }
        } catch (e: Exception) {

        }

    }


    interface IStyleNetUtilsCallBack {
        fun callback()
    }

    /**
     * The click listener overwrites MyApplication.styleFilter with the tapped label before
     * notifying the caller; bindColorTabs and bindIndustryTabs do the same for colorFilter and
     * industryFilter.
     */
    fun bindStyleTabs(
        lin1: RecyclerView,
        styleNetUtilsCallBack: IStyleNetUtilsCallBack
    ) {
        val arrayList1 = ArrayList<String>()
        // The first entry is the catch-all choice; labels are matched against the stored filter as
        // exact strings.
        arrayList1.add("全部风格")
        arrayList1.add("简约")
        arrayList1.add("卡通")
        arrayList1.add("商务")
        arrayList1.add("创意")
        arrayList1.add("国风")
        arrayList1.add("清新")
        arrayList1.add("扁平")
        arrayList1.add("插画")
        arrayList1.add("节日")
        val sgAdapter: TabAdapter =
            TabAdapter(
                MyApplication.getInstance(),
                arrayList1,
            )
        // Selects the tab whose label equals the stored filter, e.g. a stored 商务 selects index 3;
        // if no label matches, selectedPosition keeps the adapter's own default.
        for (i in arrayList1.indices) {
            if (arrayList1[i] == MyApplication.getInstance().styleFilter) {
                sgAdapter.selectedPosition = i
                sgAdapter.notifyDataSetChanged()
            }
        }
        sgAdapter.setOnItemClickListener { item: String ->
            MyApplication.getInstance().styleFilter = item;
            styleNetUtilsCallBack.callback();
        }
        // Laid out as one horizontal, non-reversed row.
        lin1.layoutManager = LinearLayoutManager(
            MyApplication.getInstance(),
            LinearLayoutManager.HORIZONTAL, false
        )
        lin1.adapter = sgAdapter
    }

    fun bindColorTabs(
        lin2: RecyclerView,
        styleNetUtilsCallBack: IStyleNetUtilsCallBack
    ) {

        val arrayList1 = ArrayList<String>()
        arrayList1.add("全部颜色")
        arrayList1.add("蓝色")
        arrayList1.add("绿色")
        arrayList1.add("红色")
        arrayList1.add("紫色")
        arrayList1.add("黑色")
        arrayList1.add("灰色")
        arrayList1.add("黄色")
        arrayList1.add("粉色")
        arrayList1.add("橙色")
        val sgAdapter: TabAdapter =
            TabAdapter(
                MyApplication.getInstance(),
                arrayList1,
            )
        // A stored 红色 selects index 3 here; with no match the adapter default stays.
        for (i in arrayList1.indices) {
            if (arrayList1[i] == MyApplication.getInstance().colorFilter) {
                sgAdapter.selectedPosition = i
                sgAdapter.notifyDataSetChanged()
            }
        }
        sgAdapter.setOnItemClickListener { item: String ->
            MyApplication.getInstance().colorFilter = item;
            styleNetUtilsCallBack.callback();
        }
        lin2.layoutManager = LinearLayoutManager(
            MyApplication.getInstance(),
            LinearLayoutManager.HORIZONTAL, false
        )
        lin2.adapter = sgAdapter

    }

    fun bindIndustryTabs(lin3:RecyclerView, styleNetUtilsCallBack: IStyleNetUtilsCallBack) {
        val arrayList1 = ArrayList<String>()
        arrayList1.add("全部行业")
        arrayList1.add("科技互联网")
        arrayList1.add("教育培训")
        arrayList1.add("政务")
        arrayList1.add("学院")
        arrayList1.add("电子商务")
        arrayList1.add("金融战略")
        arrayList1.add("法律")
        arrayList1.add("医疗健康")
        arrayList1.add("文旅体育")
        arrayList1.add("艺术广告")
        arrayList1.add("人力资源")
        arrayList1.add("游戏娱乐")
        val sgAdapter: TabAdapter =
            TabAdapter(
                MyApplication.getInstance(),
                arrayList1,
            )
        // Thirteen labels; a stored 政务 selects index 3.
        for (i in arrayList1.indices) {
            if (arrayList1[i] == MyApplication.getInstance().industryFilter) {
                sgAdapter.selectedPosition = i
                sgAdapter.notifyDataSetChanged()
            }
        }
        sgAdapter.setOnItemClickListener { item: String ->
            MyApplication.getInstance().industryFilter = item;
            styleNetUtilsCallBack.callback();
        }
        lin3.layoutManager = LinearLayoutManager(
            MyApplication.getInstance(),
            LinearLayoutManager.HORIZONTAL, false
        )
        lin3.adapter = sgAdapter

    }
}
