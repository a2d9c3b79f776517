/*
 * Two-page pager screen: page 0 holds an AnnouncementFragment and page 1 a NoticeFragment. The
 * announcement and notice handlers jump straight to those indices. clear shows a ConfirmDialog,
 * and on confirmation ClearNoticeCallback clears the notices and calls loadNotifications on the
 * NoticeFragment. The handlers and clear depend on the order in which setupPager fills fragments.
 */
package com.zenrivo.blackpearl.ui.author

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.zenrivo.blackpearl.databinding.ActivityNoticeAnnouncementBinding
import com.zenrivo.blackpearl.ui.base.BaseActivity
import com.zenrivo.blackpearl.ui.customview.ConfirmDialog
import com.zenrivo.blackpearl.ui.index.BaseFragmentAdapter
import com.zenrivo.blackpearl.util.CommonUtil
import com.lovenovel.read.R

class NoticeAnnouncementActivity : BaseActivity() {

    /**
     * Order matters: clear casts index 1 to NoticeFragment, so swapping the pages would throw a
     * ClassCastException.
     */
    private val fragments = ArrayList<Fragment>()
    private lateinit var binding: ActivityNoticeAnnouncementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeAnnouncementBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        setupPager()
        bindPageListener()
    }

    private fun setupPager() {
        val announcementFragment = AnnouncementFragment()
        val noticeFragment = NoticeFragment()
        fragments.add(announcementFragment)
        fragments.add(noticeFragment)
        binding.viewpage.adapter = BaseFragmentAdapter(supportFragmentManager, fragments)
    }

    private fun bindPageListener() {
        binding.viewpage.addOnPageChangeListener(PageChangeListener(this))
    }

    fun announcement(view: View) {
        // Index 0 matches the AnnouncementFragment added first in setupPager.
        binding.viewpage.currentItem = 0
    }

    fun notice(view: View) {
        binding.viewpage.currentItem = 1
    }

    fun clear(view: View) {
        // The dialog only asks for confirmation; ClearNoticeCallback clears, then the notices page reloads.
        ConfirmDialog(this, CommonUtil.getString(R.string.clear_notice), callback = ClearNoticeCallback { (fragments[1] as NoticeFragment).loadNotifications() }).show()
    }

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, NoticeAnnouncementActivity::class.java))
        }
    }
}
