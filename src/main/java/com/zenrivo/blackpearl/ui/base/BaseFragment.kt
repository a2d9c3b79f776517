/*
 * Fragment counterpart of the activity base. It reports page start and end to PageTracker under
 * getPageName. From onViewCreated it connects the view model's loading and navigation LiveData to
 * a dialog and to onNavigate. The dialog instance is kept across show and dismiss and is released
 * only in onDestroyView.
 */
package com.zenrivo.blackpearl.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.zenrivo.blackpearl.ui.customview.LoadingDialog
import com.zenrivo.blackpearl.analytics.PageTracker

abstract class BaseFragment : Fragment() {

    private var loadingDialog: LoadingDialog? = null

    protected open val viewModel: BaseViewModel? = null
    abstract fun getPageName():String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        PageTracker.getInstance().onPageEnd(getPageName())
    }

    override fun onResume() {
        super.onResume()
        PageTracker.getInstance().onPageStart(getPageName())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing starts once the view exists, with the view lifecycle as the LiveData owner.
        observeViewModel()
    }

    /**
     * Unlike the activity, there is no resume check. It needs an attached fragment, because
     * context!! throws when detached. The same dialog is reused on each call.
     */
    open fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context!!)
        }
        loadingDialog?.show()
    }

    open fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * The dialog is released with the view, so a recreated view builds a new dialog against the
     * current context.
     */
    override fun onDestroyView() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }


    open fun observeViewModel() {
        viewModel?.loadingStatus?.observe(viewLifecycleOwner) { show ->
            if (show != null) {
                if (show) {
                    showLoading()
                } else {
                    dismissLoading()
                }
            }
        }
        viewModel?.navigationEvent?.observe(viewLifecycleOwner) { postcard ->
            if (postcard != null) {
                onNavigate(postcard)
            }
        }
    }

    /**
     * Throws unless overridden, so subclasses whose model posts navigation events must override
     * it.
     */
    open fun onNavigate(postcard: Postcard) {
        activity
        throw NullPointerException()
    }
}
