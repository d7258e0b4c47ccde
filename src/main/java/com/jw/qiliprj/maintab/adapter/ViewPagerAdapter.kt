/*
 * Each page is created fresh when the pager asks for its position.
 */
package com.jw.qiliprj.maintab.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soldemex.hchjns.ui.fragment.HisToryFragment
import com.soldemex.hchjns.ui.fragment.IndexFragment
import com.soldemex.hchjns.ui.fragment.WodeFragment

/**
 * The main screen's pages, in the bottom menu's order: home, history, mine.
 */
class ViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Three positions, 0 to 2, one for each branch of createFragment.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> IndexFragment()
        // Any position but 0 and 1 gives the mine page; with a count of 3 that is only 2.
        1 -> HisToryFragment()
        else -> WodeFragment()
    }
}
