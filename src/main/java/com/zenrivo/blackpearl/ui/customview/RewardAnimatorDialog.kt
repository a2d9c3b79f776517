/*
 * Shows a reward popup that cannot be cancelled by the user, plays a scale animation on the reward
 * icon and a delayed flash effect, then closes itself when the animation ends. The init block
 * sizes the window. onCreate inflates the layout, fills the icon and label from the constructor
 * values, then builds and starts two animator sets that run in parallel. The icon set's final
 * shrink dismisses the dialog, and the flash set's end listener can dismiss it earlier only if the
 * icon set has already stopped. All animators are created in onCreate, so the lateinit fields stay
 * unset until the dialog is first shown.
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
import com.zenrivo.blackpearl.databinding.ViewRewardAnimatorDialogBinding
import com.zenrivo.blackpearl.util.CommonUtil
import com.lovenovel.read.R

/**
 * A rewardCount of null or 0 leaves the coin label as the layout defines it, and a true
 * showVipIcon swaps in the VIP icon image.
 */
class RewardAnimatorDialog(
    context: Context,
    private var rewardCount: Int? = 0,
    private var showVipIcon: Boolean = false
) : Dialog(context, R.style.CustomDialogStyle) {

    /**
     * These are public and lateinit, so reading any of them before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var objectAnimatorA1: ObjectAnimator
    lateinit var objectAnimatorA2: ObjectAnimator
    lateinit var objectAnimatorA3: ObjectAnimator
    lateinit var objectAnimatorA4: ObjectAnimator
    lateinit var objectAnimatorA5: ObjectAnimator
    lateinit var objectAnimatorA6: ObjectAnimator

    /**
     * Animators for the flash image: B1 and B2 scale it up and B3 fades it out; they are assigned
     * in onCreate together with the icon animators.
     */
    lateinit var objectAnimatorB1: ObjectAnimator
    lateinit var objectAnimatorB2: ObjectAnimator
    lateinit var objectAnimatorB3: ObjectAnimator

    init {
        this.window?.setGravity(Gravity.CENTER)
        // With MATCH_PARENT width, the 120 px side padding keeps the content 120 px in from each
        // screen edge.
        window?.decorView?.setPadding(120, 0, 120, 0)
        val layoutParams = this.window?.attributes
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.window?.attributes = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewRewardAnimatorDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_reward_animator_dialog,
            null,
            false
        )
        setContentView(binding.root)

        // Back presses and outside taps cannot close the dialog, so it closes only through the
        // animation listeners below.
        setCancelable(false)
        if (showVipIcon) {
            binding.ivIconReward.setImageResource(R.mipmap.icon_reward_vip)
        }
        val typeface = Typeface.createFromAsset(context.assets, "fonts/A.ttf")
        binding.tvRewardTip.typeface = typeface
        binding.tvRewardCoin.typeface = typeface
        // A null or zero count keeps the label's layout text; a count of 5 sets the bonus string
        // followed by " x5".
        if (rewardCount != null && rewardCount != 0) {
            binding.tvRewardCoin.text = "${CommonUtil.getString(R.string.topup_bouns)} x$rewardCount"
        }

        objectAnimatorA1 = ObjectAnimator.ofFloat(binding.rvIconReward, "scaleX", 0.0f, 1.2f)
        objectAnimatorA2 = ObjectAnimator.ofFloat(binding.rvIconReward, "scaleY", 0.0f, 1.2f)

        objectAnimatorA1.interpolator = AccelerateDecelerateInterpolator()
        objectAnimatorA1.interpolator = AccelerateDecelerateInterpolator()

        objectAnimatorA3 = ObjectAnimator.ofFloat(binding.rvIconReward, "scaleX", 1.2f, 1.0f)
        objectAnimatorA4 = ObjectAnimator.ofFloat(binding.rvIconReward, "scaleY", 1.2f, 1.0f)

        objectAnimatorA5 = ObjectAnimator.ofFloat(binding.rvIconReward, "scaleX", 1.0f, 0.0f)
        objectAnimatorA6 = ObjectAnimator.ofFloat(binding.rvIconReward, "scaleY", 1.0f, 0.0f)

        objectAnimatorA1.duration = 400
        objectAnimatorA2.duration = 400
        objectAnimatorA3.duration = 250
        objectAnimatorA4.duration = 250
        objectAnimatorA5.duration = 350
        objectAnimatorA6.duration = 350

        // The 1000 ms delay is the pause at full size; it counts from when the set starts A5, not
        // from set.start().
        objectAnimatorA5.startDelay = 1000
        objectAnimatorA6.startDelay = 1000

        objectAnimatorA5.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // This closes the popup once the shrink finishes; an IllegalArgumentException from
            // dismiss is logged rather than thrown.
            override fun onAnimationEnd(animation: Animator) {
                try {
                    dismiss()
                } catch (i: IllegalArgumentException) {
                    DebugLogger.d("dismiss error" + i.message)
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })

        // Grow in, settle back to normal size, then shrink away after a pause
        val set = AnimatorSet()
        // A3 and A4 start once both A1 and A2 have ended, and A5 and A6 follow A3. Timeline: grow
        // from 0 to 400 ms, settle from 400 to 650 ms, then after the 1000 ms delay shrink from
        // 1650 to 2000 ms, ending in dismiss.
        set.play(objectAnimatorA3).with(objectAnimatorA4).after(objectAnimatorA1).after(objectAnimatorA2).before(objectAnimatorA5).before(objectAnimatorA6)
        set.start()

        objectAnimatorB1 = ObjectAnimator.ofFloat(binding.ivIconFlash, "scaleX", 0.0f, 1.1f)
        objectAnimatorB2 = ObjectAnimator.ofFloat(binding.ivIconFlash, "scaleY", 0.0f, 1.1f)
        objectAnimatorB1.duration = 450
        objectAnimatorB2.duration = 450
        // The 650 ms delay equals the grow plus settle time (400 + 250), so the flash starts as
        // the icon reaches normal size and scales until 1100 ms.
        objectAnimatorB1.startDelay = 650
        objectAnimatorB2.startDelay = 650
        objectAnimatorB1.interpolator = AccelerateDecelerateInterpolator()
        objectAnimatorB2.interpolator = AccelerateDecelerateInterpolator()

        objectAnimatorB3 = ObjectAnimator.ofFloat(binding.ivIconFlash, "alpha", 1.0f, 0.0f)
        // The fade runs from 950 to 1150 ms, overlapping the last 150 ms of the flash scale.
        objectAnimatorB3.startDelay = 950
        objectAnimatorB3.duration = 200
        objectAnimatorB1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // This dismisses only if the icon animation has already finished by about 1100 ms.
            override fun onAnimationEnd(animation: Animator) {
                try {
                    if (!set.isRunning) dismiss()
                } catch (i: IllegalArgumentException) {
                    DebugLogger.d("dismiss error" + i.message)
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                // The flash image is made visible only when its scaling begins after the delay.
                binding.ivIconFlash.visibility = View.VISIBLE
            }
        })
        val flashSet = AnimatorSet()
        flashSet.play(objectAnimatorB1).with(objectAnimatorB2).with(objectAnimatorB3)
        flashSet.start()
    }
}
