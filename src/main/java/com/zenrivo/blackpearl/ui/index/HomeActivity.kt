/*
 * Hosts five fragments in one container and switches between them with the bottom navigation bar.
 * On create, initViews builds every fragment into the fragments array, puts only the first one
 * into the container and attaches the selection listener. Each selection maps a menu item id to a
 * position in that array, and switchFragment hides the current fragment and shows the chosen one.
 * selectedIndex records which position is showing.
 */
package com.zenrivo.blackpearl.ui.index

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenrivo.blackpearl.ui.author.AuthorFragment
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.bookshelf.BookShelfFragment
import com.zenrivo.blackpearl.ui.bookstore.fragment.BookStoreFragment
import com.zenrivo.blackpearl.ui.seasonlist.indexfragment.IndexRankFragment
import com.zenrivo.blackpearl.ui.profile.ProfileFragment
import com.lovenovel.read.R

class HomeActivity : BaseActivity() {
    lateinit var mBottomNavigationView: BottomNavigationView
    private var bookshelfFragment: BookShelfFragment? = null
    private var bookstoreFragment: BookStoreFragment? = null
    private var authorFragment: AuthorFragment? = null
    private var rankFragment: IndexRankFragment? = null
    private var profileFragment: ProfileFragment? = null
    lateinit var fragments: Array<Fragment>
    /**
     * Starts at 0 to match the fragment that initViews puts into the container first, so the first
     * switch hides the right one.
     */
    private var selectedIndex = 0
    var changeFragment = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        val index = when (item.itemId) {
            R.id.action_book -> 0
            R.id.navigation_store -> 1
            R.id.navigation_bookshelf -> 2
            R.id.navigation_ranking -> 3
            R.id.action_author -> 4
            else -> return@OnNavigationItemSelectedListener false
        }
        // Example: showing 0 and picking the item mapped to 3 hides fragments[0], adds
        // fragments[3] if needed, shows it, then records 3.
        if (getSelectedIndex() != index) {
            switchFragment(getSelectedIndex(), index)
            setSelectedIndex(index)
        }
        true
    }



    private fun initViews() {
        bookshelfFragment = BookShelfFragment()
        bookstoreFragment = BookStoreFragment()
        authorFragment = AuthorFragment()
        rankFragment = IndexRankFragment()
        profileFragment = ProfileFragment()
        fragments = arrayOf(bookshelfFragment!!, bookstoreFragment!!,
            authorFragment!! ,rankFragment!!,profileFragment!!)
        val transaction = supportFragmentManager.beginTransaction()
        // replace clears the container and attaches only the first fragment; the others are added
        // on demand by switchFragment.
        transaction.replace(R.id.lin_lay_fragment, bookshelfFragment!!)
        transaction.show(bookshelfFragment!!).commit()
        mBottomNavigationView = findViewById(R.id.bnv)
        mBottomNavigationView.itemIconTintList = null
        mBottomNavigationView.setOnNavigationItemSelectedListener(changeFragment)

    }

    private fun switchFragment(lastIndex: Int, index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(fragments[lastIndex])
        // The isAdded check keeps a fragment from being added twice, which the FragmentManager
        // rejects.
        if (!fragments[index].isAdded) {
            transaction.add(R.id.lin_lay_fragment, fragments[index])
        }
        // commitAllowingStateLoss lets a switch go through even after state was saved, at the cost
        // that this change may not survive a restore.
        transaction.show(fragments[index]).commitAllowingStateLoss()
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // initViews must run after setContentView because it looks up the navigation view and
        // fills the fragment container.
        initViews()
    }

    companion object

}
