/*
 * Pages a list of fragments with matching titles; the page count comes from fragments, so titles
 * needs an entry at each index or getPageTitle throws.
 */
package com.zenrivo.blackpearl.ui.customview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabAdapter(fm: FragmentManager):  FragmentPagerAdapter(
    fm,
) {
    var titles = mutableListOf<String>()
    var fragments = mutableListOf<Fragment>()

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]


    override fun getPageTitle(position: Int): CharSequence? {
        return titles.get(position)
    }
}
