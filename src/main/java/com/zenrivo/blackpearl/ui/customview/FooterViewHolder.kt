/*
 * Shows a RecyclerView footer row in one of four list-loading states by switching three child
 * views: statusView, failedAndRetryView and noContentView. showState stores the state, then picks
 * which views show and which text, image and colour they use. The showStatusText argument chooses
 * between a one-line status text and a full placeholder. The constructor flags add two rules:
 * showEmpty controls the empty placeholder while loading, and showLoading hides statusView after
 * every call. Taps reach the outside through callback, and the stored state decides whether a tap
 * on statusView counts.
 */
package com.zenrivo.blackpearl.ui.customview

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.databinding.ViewFooterBinding
import com.zenrivo.blackpearl.util.CommonUtil
import com.lovenovel.read.R

class FooterViewHolder(
    private val binding: ViewFooterBinding, private val showEmpty: Boolean,
    private val showLoading: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    var callback: ActionCallback? = null
    /**
     * Holds the last value passed to showState, so the statusView click listener can check it when
     * a tap arrives.
     */
    private var state = STATE_DEFAULT
    private var lightTheme = true

    init {
        // A tap on statusView starts the callback only in the error state, so tapping the
        // "loading" or "no more" text does nothing.
        binding.statusView.setOnClickListener {
            if (state == STATE_ERROR) {
                callback?.onAction()
            }
        }

        // Unlike statusView, retryText calls the callback no matter which state is stored.
        binding.retryText.setOnClickListener {
            callback?.onAction()
        }
    }

    /**
     * The state should be one of the four constants. Any other value leaves all three views as
     * they were, except for the showLoading rule at the end. With the default lightTheme = true,
     * the light image and black text are used.
     */
    fun showState(state: Int, showStatusText: Boolean, lightTheme: Boolean = true) {
        this.state = state
        this.lightTheme = lightTheme
        when (state) {
            // The default state always shows the loading text and ignores showStatusText.
            STATE_DEFAULT -> {
                binding.statusView.isVisible = true
                binding.failedAndRetryView.isVisible = false
                binding.noContentView.isVisible = false
                binding.bottomStatusText.text = CommonUtil.getString(R.string.loading)
            }

            STATE_LOADING -> {
                if (showStatusText) {
                    binding.statusView.isVisible = true
                    binding.failedAndRetryView.isVisible = false
                    binding.noContentView.isVisible = false
                    binding.bottomStatusText.text = CommonUtil.getString(R.string.loading)
                } else {
                    // Without status text, loading shows no status line. The empty placeholder
                    // appears only if the holder was built with showEmpty.
                    binding.statusView.isVisible = false
                    binding.failedAndRetryView.isVisible = false
                    if (showEmpty) {
                        binding.noContentView.isVisible = true
                        if (lightTheme) {
                            binding.noContentImage.setImageResource(R.drawable.icon_no_content)
                            binding.noContentText.setTextColor(CommonUtil.getColor(R.color.colorBlack))
                        } else {
                            binding.noContentImage.setImageResource(R.drawable.icon_no_content_dark)
                            binding.noContentText.setTextColor(CommonUtil.getColor(R.color.colorTranWhite))
                        }
                    } else {
                        binding.noContentView.isVisible = false
                    }
                }
            }

            STATE_COMPLETE -> {
                if (showStatusText) {
                    binding.statusView.isVisible = true
                    binding.failedAndRetryView.isVisible = false
                    binding.noContentView.isVisible = false
                    binding.bottomStatusText.text = CommonUtil.getString(R.string.no_more)
                } else {
                    binding.statusView.isVisible = false
                    binding.failedAndRetryView.isVisible = false
                    // Unlike the loading branch, complete without status text always shows the
                    // no-content placeholder, whatever showEmpty is.
                    binding.noContentView.isVisible = true
                    if (lightTheme) {
                        binding.noContentImage.setImageResource(R.drawable.icon_no_content)
                        binding.noContentText.setTextColor(CommonUtil.getColor(R.color.colorBlack))
                    } else {
                        binding.noContentImage.setImageResource(R.drawable.icon_no_content_dark)
                        binding.noContentText.setTextColor(CommonUtil.getColor(R.color.colorTranWhite))
                    }
                }
            }

            STATE_ERROR -> {
                if (showStatusText) {
                    binding.statusView.isVisible = true
                    binding.failedAndRetryView.isVisible = false
                    binding.noContentView.isVisible = false
                    binding.bottomStatusText.text = CommonUtil.getString(R.string.load_failed)
                } else {
                    binding.statusView.isVisible = false
                    // The error placeholder uses the network-issue image and tip text, themed in
                    // the same way as the no-content placeholder.
                    binding.failedAndRetryView.isVisible = true
                    binding.noContentView.isVisible = false
                    if (lightTheme) {
                        binding.networkIssueImage.setImageResource(R.drawable.icon_network_issue)
                        binding.networkIssueTipText.setTextColor(CommonUtil.getColor(R.color.colorBlack))
                    } else {
                        binding.networkIssueImage.setImageResource(R.drawable.icon_network_issue_dark)
                        binding.networkIssueTipText.setTextColor(CommonUtil.getColor(R.color.colorTranWhite))
                    }
                }
            }
        }

        // This runs after the when block, so it overrides any branch that showed statusView. For
        // example, STATE_ERROR with showStatusText = true hides the other two views, and this step
        // then leaves nothing visible.
        if (!showLoading) {
            binding.statusView.isVisible = false
        }
    }

    /**
     * Called by both click listeners in init: the statusView tap (error state only) and the
     * retryText tap.
     */
    interface ActionCallback {
        fun onAction()
    }

    companion object {
        const val STATE_DEFAULT = 0
        const val STATE_LOADING = 1
        const val STATE_COMPLETE = 2
        const val STATE_ERROR = 3
    }
}
