/*
 * Serves a ViewPager2 from a fragment list given through setFragmentList; with no list it reports
 * zero pages, so createFragment is not asked for any position.
 */
package com.cynemex.ai38_1.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyPagerAdapter333(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private var fragmentList: List<Fragment>? = null
    override fun createFragment(position: Int): Fragment {
        return fragmentList!![position]
    }

    override fun getItemCount(): Int {
        return if (fragmentList == null) 0 else fragmentList!!.size
    }

    fun setFragmentList(fragmentList: List<Fragment>?) {
        this.fragmentList = fragmentList
    }
}
