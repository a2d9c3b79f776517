/*
 * Pager adapter that serves a fixed, caller-owned list of fragments by position, with the page
 * count taken from the list's current size.
 */
package com.zenrivo.blackpearl.ui.index

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BaseFragmentAdapter(fm: FragmentManager, private val fragments: MutableList<out Fragment>) :
    FragmentPagerAdapter(fm) {


    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(pos: Int): Fragment {
        return fragments[pos]
    }
}
