/*
 * Shows a short reward popup that back press and outside taps do not close, and dismisses it from
 * animation callbacks. onCreate picks the icon from rewardType, writes the amount, and then starts
 * two AnimatorSets on the bound views. The icon container pops in, settles and shrinks out. A
 * flash image grows and fades on its own timeline, and RewardAnimationListener reveals it and
 * dismisses the dialog when its scale ends. Both dismiss paths log an IllegalArgumentException
 * from dismiss instead of letting it propagate.
 */
package com.zenrivo.blackpearl.ui.customview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.util.DebugLogger
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ViewRewardRegisterDialogBinding
import com.lovenovel.read.R

class RewardDialog : Dialog {
    private var amount: Int? = null

    //reward type: 1=>diamond
    private var rewardType: Int? = null
    /**
     * All animators are created in onCreate; reading them earlier throws, because they are
     * lateinit.
     */
    private lateinit var scaleXEnter: ObjectAnimator
    private lateinit var scaleYEnter: ObjectAnimator
    private lateinit var scaleXSettle: ObjectAnimator
    private lateinit var scaleYSettle: ObjectAnimator
    private lateinit var scaleXExit: ObjectAnimator
    private lateinit var scaleYExit: ObjectAnimator
    private lateinit var flashScaleX: ObjectAnimator
    private lateinit var flashScaleY: ObjectAnimator
    private lateinit var flashFade: ObjectAnimator

    constructor(context: Context, amount: Int?, rewardType: Int?) : super(context, R.style.RewardDialogStyle) {
        this.amount = amount
        this.rewardType = rewardType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ViewRewardRegisterDialogBinding>(inflater, R.layout.view_reward_register_dialog, null, false)
        setContentView(binding.getRoot())
        setCancelable(false)
        // Only the value 1 selects the diamond icon; for example, null or 2 both fall back to
        // icon_reward.
        if (rewardType == null || rewardType != 1) {
            binding.ivIcon.setImageResource(R.mipmap.icon_reward)
        } else {
            binding.ivIcon.setImageResource(R.mipmap.icon_reward_diamond)
        }
        // The font is loaded from the app's assets on each onCreate; a missing file makes
        // createFromAsset throw.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/A.ttf")
        binding.tvReward.setTypeface(typeface)
        // Null or 0 leaves the layout's text untouched; for example, an amount of 5 shows " x5".
        if (amount != null && amount != 0) {
            binding.tvReward.text = " x$amount"
        }
        scaleXEnter = ObjectAnimator.ofFloat(binding.rvIconReward, "scaleX", 0f, 1.2f)
        scaleYEnter = ObjectAnimator.ofFloat(binding.rvIconReward, "scaleY", 0f, 1.2f)
        scaleXEnter.interpolator = AccelerateDecelerateInterpolator()
        scaleXEnter.interpolator = AccelerateDecelerateInterpolator()
        scaleXSettle = ObjectAnimator.ofFloat(binding.rvIconReward, "scaleX", 1.2f, 1f)
        scaleYSettle = ObjectAnimator.ofFloat(binding.rvIconReward, "scaleY", 1.2f, 1f)
        scaleXExit = ObjectAnimator.ofFloat(binding.rvIconReward, "scaleX", 1f, 0f)
        scaleYExit = ObjectAnimator.ofFloat(binding.rvIconReward, "scaleY", 1f, 0f)
        scaleXEnter.duration = 400
        scaleYEnter.duration = 400
        scaleXSettle.duration = 250
        scaleYSettle.duration = 250
        scaleXExit.duration = 350
        scaleYExit.duration = 350
        // Child start delays are honoured inside the AnimatorSet, so the exit waits 1000 ms after
        // the settle finishes.
        scaleXExit.startDelay = 1000
        scaleYExit.startDelay = 1000
        // Dismisses once the X exit scale finishes, so the popup closes without user input.
        scaleXExit.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                try {
                    dismiss()
                } catch (e: IllegalArgumentException) {
                    DebugLogger.d("dismiss error" + e.message)
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        val animatorSetBuilder = AnimatorSet()
        // Builds the timeline: both enters run from 0 to 400 ms, both settles start when the
        // enters end (400 to 650 ms), and both exits follow the settles, starting after their 1000
        // ms delay (1650 to 2000 ms).
        animatorSetBuilder.play(scaleXSettle).with(scaleYSettle).after(scaleXEnter).after(scaleYEnter).before(scaleXExit).before(scaleYExit)
        animatorSetBuilder.start()
        flashScaleX = ObjectAnimator.ofFloat(binding.ivIconFlash, "scaleX", 0f, 1.1f)
        flashScaleY = ObjectAnimator.ofFloat(binding.ivIconFlash, "scaleY", 0f, 1.1f)
        flashScaleX.duration = 450
        flashScaleY.duration = 450
        flashScaleX.startDelay = 650
        flashScaleY.startDelay = 650
        flashScaleX.interpolator = AccelerateDecelerateInterpolator()
        flashScaleY.interpolator = AccelerateDecelerateInterpolator()
        // Fades the flash out from 950 ms to 1150 ms, overlapping the end of its growth.
        flashFade = ObjectAnimator.ofFloat(binding.ivIconFlash, "alpha", 1f, 0f)
        flashFade.startDelay = 950
        flashFade.duration = 200
        flashScaleX.addListener(RewardAnimationListener(binding, this))
        val builder = AnimatorSet()
        // The three flash animators start together, and each starts after its own delay: scale
        // runs from 650 ms to 1100 ms, and that end triggers the listener's dismiss.
        builder.play(flashScaleX).with(flashScaleY).with(flashFade)
        builder.start()
    }

    /**
     * Attached only to flashScaleX; it shows the flash when that animation starts and dismisses
     * the dialog when it ends.
     */
    class RewardAnimationListener(private val binding: ViewRewardRegisterDialogBinding, private val dialog: RewardDialog) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            binding.ivIconFlash.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animator: Animator) {
            try {
                dialog.dismiss()
            } catch (e: IllegalArgumentException) {
                DebugLogger.d("dismiss error" + e.message)
            }
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Centres the window at full width and wrapped height; no padding is set here, so the side
     * spacing comes from RewardDialogStyle and the layout.
     */
    init {
        window?.setGravity(Gravity.CENTER)
        val lp = window?.attributes
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
    }
}
