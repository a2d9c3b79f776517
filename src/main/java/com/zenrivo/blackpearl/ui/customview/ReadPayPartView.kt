/*
 * Shows a purchase panel for a reading page: it offers up to three chapter buying options, shows
 * either the account balance and vouchers or a login prompt, and has an auto-select checkbox. A
 * caller first passes the option list and flags to bindPayInfo. That method stores them, fills the
 * title, the price texts, the highlight and the recommend badges for each button, and then applies
 * the theme through updateCoverBackground. Later, refresh can re-run the same bind with the stored
 * list and flags after setAutoBuy or setFirstBuy has changed them. A tap on an option sends the
 * current checkbox state and that option to the PayListener.
 */
package com.zenrivo.blackpearl.ui.customview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.analytics.EventTracker
import com.zenrivo.blackpearl.databinding.ReadPayViewBinding
import com.zenrivo.blackpearl.reader.settings.ReadTheme
import com.zenrivo.blackpearl.reader.settings.ReadingSettings
import com.zenrivo.blackpearl.ui.model.ChapterPayInfoVo
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.util.LoginUtils
import com.zenrivo.blackpearl.util.SPUtils
import com.lovenovel.read.R

/**
 * JvmOverloads makes the one-, two- and three-argument constructors, so the view can be created
 * from code or inflated from XML with a null attribute set and style 0.
 */
class ReadPayPartView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this FrameLayout and the
     * binding keeps references to its views for every later bind.
     */
    private val binding: ReadPayViewBinding = DataBindingUtil.inflate<ReadPayViewBinding>(
        LayoutInflater.from(context), R.layout.read_pay_view, this, true
    )
    /**
     * Receives purchase taps. When it is null, every buy button click is ignored because of the
     * safe call.
     */
    var listener: PayListener? = null

    /**
     * The live checkbox state. It is toggled by the checkbox, read when each buy click fires, and
     * picked by updateAutoSelectIcon to choose the icon.
     */
    private var autoSelect = true
    /**
     * The options from the most recent bindPayInfo call. refresh reads it to redraw with new
     * balance figures.
     */
    private val payInfoList = mutableListOf<ChapterPayInfoVo>()

    /**
     * Stored flags that refresh passes back into bindPayInfo. autoBuy becomes autoSelect, firstBuy
     * becomes isBetterVip, and showBuy controls whether the checkbox row is shown.
     */
    private var autoBuy = false
    private var firstBuy = false
    private var showBuy = false

    /**
     * Changes only the stored flag. Nothing on screen changes until refresh or bindPayInfo runs.
     */
    fun setAutoBuy(autoBuy: Boolean) {
        this.autoBuy = autoBuy
    }

    /**
     * Like setAutoBuy, this takes effect only on the next refresh. The value feeds the first-buy
     * top-up tip.
     */
    fun setFirstBuy(firstBuy: Boolean) {
        this.firstBuy = firstBuy
    }

    /**
     * Rebinds with the stored option list and flags plus a fresh login state, balance and
     * vouchers. autoSelect is reset to the stored autoBuy here, so a checkbox toggle that was not
     * sent back through setAutoBuy is replaced.
     */
    fun refresh(isLogin: Boolean, balance: Int, vouchers: Int) {
        // The copy is needed because bindPayInfo clears this.payInfoList and then adds from its
        // argument. If the field itself were passed, the clear would empty it first and every
        // option would disappear.
        val copyList = mutableListOf<ChapterPayInfoVo>()
        copyList.addAll(payInfoList)
        bindPayInfo(
            this.autoBuy, this.firstBuy, isLogin, showBuy, balance, vouchers, copyList
        )
    }

    /**
     * Rebuilds the whole panel from its arguments and stores them for refresh. Only the first
     * three list entries are shown. Any later entries are stored but never displayed. An empty
     * list hides all three buttons and their badges.
     */
    fun bindPayInfo(
        autoSelect: Boolean,
        isBetterVip: Boolean,
        isLogin: Boolean,
        showBuy: Boolean,
        balance: Int,
        vouchers: Int,
        payInfoList: List<ChapterPayInfoVo>
    ) {
        // A user counts as VIP only when Constant.getUser() is non-null and its vip field equals
        // 1. Any other value takes the plain string variants instead of the _vip ones.
        var isVipUser = false
        if (Constant.getUser() != null && Constant.getUser()!!.vip == 1) {
            isVipUser = true
        }
        this.autoSelect = autoSelect
        // Returning true consumes every touch that reaches this view's own listener. Touches that
        // no child button handles stop at the panel and are not passed up to its parent.
        setOnTouchListener { _, event ->
            consumeTouch(event)
            return@setOnTouchListener true
        }
        // The list is replaced, not appended to. Each bind keeps only the options passed in.
        this.payInfoList.clear()
        this.payInfoList.addAll(payInfoList)
        this.autoBuy = autoSelect
        this.firstBuy = isBetterVip
        this.showBuy = showBuy
        // Index-guarded picks. With a list of two, payInfo1 and payInfo2 are set and payInfo3 is
        // null, so the third button is hidden below.
        val payInfo1 = if (payInfoList.isNotEmpty()) {
            payInfoList[0]
        } else {
            null
        }
        val payInfo2 = if (payInfoList.size>1) {
            payInfoList[1]
        } else {
            null
        }
        val payInfo3 = if (payInfoList.size>2) {
            payInfoList[2]
        } else {
            null
        }

        // The toggle changes only the in-memory autoSelect and redraws the icon. The theme counts
        // as light unless the reading background index equals the NIGHT theme's index. Buy buttons
        // read autoSelect at click time, so they always send the toggled state.
        binding.layoutCheckBox.setOnClickListener {
            this.autoSelect = !this@ReadPayPartView.autoSelect
            updateAutoSelectIcon(
                ReadingSettings.getInstance().background!!.index != ReadTheme.NIGHT.index
            )
        }

        // When isLogin is true, the title shows the login strings. Tapping it records the tracking
        // page and scene, stores isVisitor as false and calls LoginUtils.reLogin. tvVouchers is
        // not updated in this branch and keeps whatever text it had before.
        if (isLogin) {
            binding.tvTitle.text = binding.tvTitle.context.getString(R.string.read_paydialog_login_tip)
            binding.tvTitle2.text =
                binding.tvTitle.context.getString(R.string.read_paydialog_login)
            binding.tvTitle2.visibility = View.VISIBLE
            binding.layoutTitle.setOnClickListener {
                EventTracker.setTouchPage("read_page")
                EventTracker.setTouchScene("click_login")
                SPUtils.putBoolean(
                    MyApplication.instance,
                    "isVisitor",
                    false
                )
                LoginUtils.reLogin(MyApplication.instance, true, false)
            }
        } else {
            // Clearing the title click listener stops a handler from an earlier login-state bind
            // from staying active.
            binding.layoutTitle.setOnClickListener(null)
            // Adding 0 to the double leaves the value unchanged. It only gives getFormatNumber a
            // Double, so a balance of 45 is formatted from 45.0.
            binding.tvTitle.text = String.format(
                binding.tvTitle.context.resources.getString(R.string.read_paydialog_amount),
                InniNumberFormat.getFormatNumber(0 + balance.toDouble())
            )
            binding.tvVouchers.text = String.format(
                binding.tvTitle.context.resources.getString(R.string.read_paydialog_vouchers),
                InniNumberFormat.getFormatNumber(0 + vouchers.toDouble())
            )
            // The top-up tip applies only when a first option exists and isBetterVip, the stored
            // first-buy flag, is set. discountPrice must be non-null here or the !! throws.
            if (payInfo1 != null && isBetterVip) {
                // The shortfall between the first option's price and the balance. A price of 60
                // with a balance of 45 gives 15, so the tip shows 15. A balance of 60 or more
                // gives 0 or less, so the tip is hidden.
                val discount = payInfo1.discountPrice!! - balance
                if (discount > 0) {
                    binding.tvTitle2.text = binding.tvTitle2.context.resources.getString(
                        R.string.read_first_buy_tip,
                        InniNumberFormat.getFormatNumber(0 + discount.toDouble())
                    )
                    binding.tvTitle2.visibility = View.VISIBLE
                } else {
                    binding.tvTitle2.visibility = View.GONE
                }
            } else {
                binding.tvTitle2.visibility = View.GONE
            }
        }

        // A missing first option hides its button and badge. The second and third buttons keep
        // their previous backgrounds in that case, because they are only reset in the else branch.
        if (payInfo1 == null) {
            binding.btnBuy1.visibility = View.GONE
            binding.imgRecommend1.visibility = View.GONE
        } else {
            // Reset to the default highlight: the first button gets bg_button_second and the
            // others get bg_button_read. The later options can move the highlight when they are
            // recommended.
            binding.btnBuy1.setBackgroundResource(R.drawable.bg_button_second)
            binding.btnBuy2.setBackgroundResource(R.drawable.bg_button_read)
            binding.btnBuy3.setBackgroundResource(R.drawable.bg_button_read)
            binding.btnBuy1.visibility = View.VISIBLE
            // bringToFront reorders the badge within its parent so it is drawn above the button.
            // Its visibility follows recommend, and a null recommend counts as not recommended.
            binding.imgRecommend1.bringToFront()
            binding.imgRecommend1.visibility = if (payInfo1.recommend == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The label uses buy_this_chapter when isLogin is set or the balance covers the price.
            // For example, with isLogin false, a balance of 30 and a price of 40, the difference
            // is -10, so buy_this_chapter_1 is shown instead.
            binding.tvBuyChapter.text =
                context.getString(if (isLogin || balance - payInfo1.discountPrice!! >= 0) R.string.buy_this_chapter else R.string.buy_this_chapter_1)
            // VIP users get the _vip string variants. In both cases a discount price of exactly 0
            // means the option costs only kupon, so discountKupon is shown, and discountKupon must
            // then be non-null.
            if (isVipUser) {
                if (payInfo1.discountPrice != null && payInfo1.discountPrice == 0) {
                    binding.tvRealCost1.text = binding.tvRealCost1.context.getString(
                        R.string.buy_this_chapter_real_kupon_vip,
                        InniNumberFormat.getFormatNumber(0 + payInfo1.discountKupon!!.toDouble())
                    )
                } else {
                    binding.tvRealCost1.text = binding.tvRealCost1.context.getString(
                        R.string.buy_this_chapter_real_cost_vip,
                        InniNumberFormat.getFormatNumber(0 + payInfo1.discountPrice!!.toDouble())
                    )
                }
            } else {
                if (payInfo1.discountPrice != null && payInfo1.discountPrice == 0) {
                    binding.tvRealCost1.text = binding.tvRealCost1.context.getString(
                        R.string.buy_this_chapter_Kupon_cost,
                        InniNumberFormat.getFormatNumber(0 + payInfo1.discountKupon!!.toDouble())
                    )
                } else {
                    binding.tvRealCost1.text = binding.tvRealCost1.context.getString(
                        R.string.buy_this_chapter_real_cost,
                        InniNumberFormat.getFormatNumber(0 + payInfo1.discountPrice!!.toDouble())
                    )
                }
            }
            // The lambda reads this.autoSelect when the tap happens, not when the bind runs, so a
            // checkbox change made after binding is still passed to onPayClick.
            binding.btnBuy1.setOnClickListener {
                listener?.onPayClick(this.autoSelect, payInfo1)
            }
            // The struck-through old price appears only when originPrice is above 0 and differs
            // from discountPrice. For example, 100 against 80 shows 100. When origin and discount
            // are both 80, the kupon pair is checked next, and if that also matches or is absent,
            // the old cost line is hidden.
            if ((payInfo1.originPrice != null && payInfo1.originPrice!! > 0) &&
                payInfo1.originPrice != payInfo1.discountPrice
            ) {
                binding.tvOldCost1.visibility = View.VISIBLE
                if (isVipUser) {
                    binding.tvOldCost1.text = binding.tvOldCost2.context.getString(
                        R.string.buy_this_chapter_old_cost_vip,
                        InniNumberFormat.getFormatNumber(0 + payInfo1.originPrice!!.toDouble())
                    )
                } else {
                    binding.tvOldCost1.text = binding.tvOldCost2.context.getString(
                        R.string.buy_this_chapter_old_cost,
                        InniNumberFormat.getFormatNumber(0 + payInfo1.originPrice!!.toDouble())
                    )
                }
                // The strike-through flag is added to the existing paint flags. It stays on this
                // view's paint across later binds.
                binding.tvOldCost1.paint.flags = binding.tvOldCost1.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            } else if ((payInfo1.originKupon != null && payInfo1.originKupon!! > 0) &&
                payInfo1.originKupon != payInfo1.discountKupon
            ) {
                binding.tvOldCost1.visibility = View.VISIBLE
                if (isVipUser) {
                    binding.tvOldCost1.text = binding.tvOldCost2.context.getString(
                        R.string.buy_this_chapter_old_kupon_cost_vip,
                        InniNumberFormat.getFormatNumber(0 + payInfo1.originKupon!!.toDouble())
                    )
                } else {
                    binding.tvOldCost1.text = binding.tvOldCost2.context.getString(
                        R.string.buy_this_chapter_old_kupon_cost,
                        InniNumberFormat.getFormatNumber(0 + payInfo1.originKupon!!.toDouble())
                    )
                }
                // The strike-through flag is added the same way as for the old price.
                binding.tvOldCost1.paint.flags = binding.tvOldCost1.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                // Hidden when neither the price nor the kupon changed, so no old cost line is
                // shown.
                binding.tvOldCost1.visibility = View.GONE
            }
            // Repeats the earlier badge ordering and visibility with the same recommend value, so
            // the result is unchanged.
            binding.imgRecommend1.bringToFront()
            binding.imgRecommend1.visibility = if (payInfo1.recommend == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // A missing second option hides its button and badge and leaves its texts and click
        // listener as they were.
        if (payInfo2 == null) {
            binding.btnBuy2.visibility = View.GONE
            binding.imgRecommend2.visibility = View.GONE
        } else {
            // Only a recommended later option moves the highlight from the first button. The third
            // option is checked after this one, so if both are recommended the third keeps the
            // highlight. If neither is, the second and third keep the bg_button_read set with the
            // first option.
            if (payInfo2.recommend == true) {
                binding.btnBuy1.setBackgroundResource(R.drawable.bg_button_read)
                binding.btnBuy2.setBackgroundResource(R.drawable.bg_button_second)
                binding.btnBuy3.setBackgroundResource(R.drawable.bg_button_read)
            }
            binding.btnBuy2.visibility = View.VISIBLE
            binding.imgRecommend2.bringToFront()
            // recommend is dereferenced with !! here, so a second option must carry a non-null
            // recommend. The check above used == true, which accepts null.
            binding.imgRecommend2.visibility = if (payInfo2.recommend!!) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The first branch handles a missing or negative origin price or kupon, and the
            // last branch handles both being present.
            if (payInfo2.originPrice == null || payInfo2.originPrice!! < 0 ||
                payInfo2.originKupon == null || payInfo2.originKupon!! < 0
            ) {
                // The price is missing or negative. If the kupon is valid, the kupon-based texts
                // are used. If both are missing or negative, nothing below runs, and tvRealCost2
                // and tvOldCost2 keep their earlier text and visibility.
                if (payInfo2.originPrice == null || payInfo2.originPrice!! < 0) {
                    if (!(payInfo2.originKupon == null || payInfo2.originKupon!! < 0)) {
                        // The real cost shows discountKupon when discountPrice is 0 and
                        // discountPrice otherwise. The VIP and plain string variants follow the
                        // same rule.
                        if (isVipUser) {
                            if (payInfo2.discountPrice != null && payInfo2.discountPrice == 0) {
                                binding.tvRealCost2.text = binding.tvRealCost2.context.getString(
                                    R.string.buy_this_chapter_real_kupon_vip,
                                    InniNumberFormat.getFormatNumber(0 + payInfo2.discountKupon!!.toDouble())
                                )
                            } else {
                                binding.tvRealCost2.text = binding.tvRealCost2.context.getString(
                                    R.string.buy_this_chapter_real_cost_vip,
                                    InniNumberFormat.getFormatNumber(0 + payInfo2.discountPrice!!.toDouble())
                                )
                            }
                        } else {
                            if (payInfo2.discountPrice != null && payInfo2.discountPrice == 0) {
                                binding.tvRealCost2.text = binding.tvRealCost2.context.getString(
                                    R.string.buy_this_chapter_Kupon_cost,
                                    InniNumberFormat.getFormatNumber(0 + payInfo2.discountKupon!!.toDouble())
                                )
                            } else {
                                binding.tvRealCost2.text = binding.tvRealCost2.context.getString(
                                    R.string.buy_this_chapter_real_cost,
                                    InniNumberFormat.getFormatNumber(0 + payInfo2.discountPrice!!.toDouble())
                                )
                            }
                        }
                        // The old kupon line is hidden when nothing was discounted. Otherwise it
                        // shows originKupon struck through.
                        if (payInfo2.originKupon == payInfo2.discountKupon) {
                            binding.tvOldCost2.visibility = View.GONE
                        } else {
                            binding.tvOldCost2.visibility = View.VISIBLE
                            if (isVipUser) {
                                binding.tvOldCost2.text = binding.tvOldCost2.context.getString(
                                        R.string.buy_this_chapter_old_kupon_cost_vip,
                                    InniNumberFormat.getFormatNumber(0 + payInfo2.originKupon!!.toDouble())
                                )
                            } else {
                                binding.tvOldCost2.text = binding.tvOldCost2.context.getString(
                                        R.string.buy_this_chapter_old_kupon_cost,
                                    InniNumberFormat.getFormatNumber(0 + payInfo2.originKupon!!.toDouble())
                                )
                            }
                            binding.tvOldCost2.paint.flags = binding.tvOldCost2.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                    }
                } else {
                    // The price is valid but the kupon is missing or negative. The same real-cost
                    // rule applies, and the old line compares only the prices.
                    if (isVipUser) {
                        if (payInfo2.discountPrice != null && payInfo2.discountPrice == 0) {
                            binding.tvRealCost2.text = binding.tvRealCost2.context.getString(
                                R.string.buy_this_chapter_real_kupon_vip,
                                InniNumberFormat.getFormatNumber(0 + payInfo2.discountKupon!!.toDouble())
                            )
                        } else {
                            binding.tvRealCost2.text = binding.tvRealCost2.context.getString(
                                R.string.buy_this_chapter_real_cost_vip,
                                InniNumberFormat.getFormatNumber(0 + payInfo2.discountPrice!!.toDouble())
                            )
                        }
                    } else {
                        if (payInfo2.discountPrice != null && payInfo2.discountPrice == 0) {
                            binding.tvRealCost2.text = binding.tvRealCost2.context.getString(
                                R.string.buy_this_chapter_Kupon_cost,
                                InniNumberFormat.getFormatNumber(0 + payInfo2.discountKupon!!.toDouble())
                            )
                        } else {
                            binding.tvRealCost2.text = binding.tvRealCost2.context.getString(
                                R.string.buy_this_chapter_real_cost,
                                InniNumberFormat.getFormatNumber(0 + payInfo2.discountPrice!!.toDouble())
                            )
                        }
                    }
                    // The old price is hidden when it equals the discount price. For example,
                    // origin 50 and discount 50 hides it, while origin 50 and discount 40 shows 50
                    // struck through.
                    if (payInfo2.originPrice == payInfo2.discountPrice) {
                        binding.tvOldCost2.visibility = View.GONE
                    } else {
                        binding.tvOldCost2.visibility = View.VISIBLE
                        if (isVipUser) {
                            binding.tvOldCost2.text = binding.tvOldCost2.context.getString(
                                    R.string.buy_this_chapter_old_cost_vip,
                                InniNumberFormat.getFormatNumber(0 + payInfo2.originPrice!!.toDouble())
                            )
                        } else {
                            binding.tvOldCost2.text = binding.tvOldCost2.context.getString(
                                    R.string.buy_this_chapter_old_cost,
                                InniNumberFormat.getFormatNumber(0 + payInfo2.originPrice!!.toDouble())
                            )
                        }
                        binding.tvOldCost2.paint.flags = binding.tvOldCost2.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }
            } else {
                // Both price and kupon are present. A discount price of 0 shows only kupon, a
                // discount kupon of 0 shows only price, and otherwise both are shown. For example,
                // a discountPrice of 50 and a discountKupon of 10 fill the _costs string with 50
                // and 10.
                if (isVipUser) {
                    if (payInfo2.discountPrice != null && payInfo2.discountPrice == 0) {
                        binding.tvRealCost2.text = binding.tvRealCost2.context.getString(
                            R.string.buy_this_chapter_real_kupon_vip,
                            InniNumberFormat.getFormatNumber(0 + payInfo2.discountKupon!!.toDouble())
                        )
                    } else if (payInfo2.discountKupon != null && payInfo2.discountKupon == 0) {
                        binding.tvRealCost2.text = binding.tvRealCost2.context.getString(
                            R.string.buy_this_chapter_real_cost_vip,
                            InniNumberFormat.getFormatNumber(0 + payInfo2.discountPrice!!.toDouble())
                        )
                    } else {
                        binding.tvRealCost2.text = binding.tvRealCost2.context.getString(
                            R.string.buy_this_chapter_real_costs_vip,
                            InniNumberFormat.getFormatNumber(0 + payInfo2.discountPrice!!.toDouble()),
                            InniNumberFormat.getFormatNumber(0 + payInfo2.discountKupon!!.toDouble())
                        )
                    }
                } else {
                    if (payInfo2.discountPrice != null && payInfo2.discountPrice == 0) {
                        binding.tvRealCost2.text = binding.tvRealCost2.context.getString(
                            R.string.buy_this_chapter_Kupon_cost,
                            InniNumberFormat.getFormatNumber(0 + payInfo2.discountKupon!!.toDouble())
                        )
                    } else if (payInfo2.discountKupon != null && payInfo2.discountKupon == 0) {
                        binding.tvRealCost2.text = binding.tvRealCost2.context.getString(
                            R.string.buy_this_chapter_real_cost,
                            InniNumberFormat.getFormatNumber(0 + payInfo2.discountPrice!!.toDouble())
                        )
                    } else {
                        binding.tvRealCost2.text = binding.tvRealCost2.context.getString(
                            R.string.buy_this_chapter_real_costs,
                            InniNumberFormat.getFormatNumber(0 + payInfo2.discountPrice!!.toDouble()),
                            InniNumberFormat.getFormatNumber(0 + payInfo2.discountKupon!!.toDouble())
                        )
                    }
                }
                // The old line is hidden only when both the price and the kupon are unchanged.
                // Origin 60 and 10 against discount 50 and 10 still shows it.
                if (payInfo2.originPrice == payInfo2.discountPrice &&
                    payInfo2.originKupon == payInfo2.discountKupon
                ) {
                    binding.tvOldCost2.visibility = View.GONE
                } else {
                    binding.tvOldCost2.visibility = View.VISIBLE
                    // The old text follows the same zero rule as the real cost, not which amount
                    // changed. With discountPrice 0, only originKupon is shown even if the price
                    // also changed.
                    if (isVipUser) {
                        if (payInfo2.discountPrice != null && payInfo2.discountPrice == 0) {
                            binding.tvOldCost2.text = binding.tvOldCost2.context.getString(
                                    R.string.buy_this_chapter_old_kupon_cost_vip,
                                InniNumberFormat.getFormatNumber(0 + payInfo2.originKupon!!.toDouble())
                            )
                        } else if (payInfo2.discountKupon != null && payInfo2.discountKupon == 0) {
                            binding.tvOldCost2.text = binding.tvOldCost2.context.getString(
                                    R.string.buy_this_chapter_old_cost_vip,
                                InniNumberFormat.getFormatNumber(0 + payInfo2.originPrice!!.toDouble())
                            )
                        } else {
                            binding.tvOldCost2.text = binding.tvOldCost2.context.getString(
                                R.string.buy_this_chapter_old_costs_vip,
                                InniNumberFormat.getFormatNumber(0 + payInfo2.originPrice!!.toDouble()),
                                InniNumberFormat.getFormatNumber(0 + payInfo2.originKupon!!.toDouble())
                            )
                        }
                    } else {
                        if (payInfo2.discountPrice != null && payInfo2.discountPrice == 0) {
                            binding.tvOldCost2.text = binding.tvOldCost2.context.getString(
                                    R.string.buy_this_chapter_old_kupon_cost,
                                InniNumberFormat.getFormatNumber(0 + payInfo2.originKupon!!.toDouble())
                            )
                        } else if (payInfo2.discountKupon != null && payInfo2.discountKupon == 0) {
                            binding.tvOldCost2.text = binding.tvOldCost2.context.getString(
                                    R.string.buy_this_chapter_old_cost,
                                InniNumberFormat.getFormatNumber(0 + payInfo2.originPrice!!.toDouble())
                            )
                        } else {
                            binding.tvOldCost2.text = binding.tvOldCost2.context.getString(
                                R.string.buy_this_chapter_old_costs,
                                InniNumberFormat.getFormatNumber(0 + payInfo2.originPrice!!.toDouble()),
                                InniNumberFormat.getFormatNumber(0 + payInfo2.originKupon!!.toDouble())
                            )
                        }
                    }
                    binding.tvOldCost2.paint.flags = binding.tvOldCost2.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }


            // The label takes payInfo2.count as its format argument and uses the same
            // affordability rule as the first option, this time with the second option's
            // discountPrice, which must be non-null.
            binding.tvBuyXChapter.text = String.format(
                if (isLogin || balance - payInfo2.discountPrice!! >= 0) {
                    binding.tvBuyXChapter.context.getString(R.string.buy_x_chapter)
                } else {
                    binding.tvBuyXChapter.context.getString(R.string.buy_x_chapter_1)
                }, payInfo2.count
            )
            // The badge ordering and visibility are set again, with the same value as set above.
            binding.imgRecommend2.bringToFront()
            binding.imgRecommend2.visibility = if (payInfo2.recommend!!) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // As with the first button, autoSelect is read when the tap fires.
            binding.btnBuy2.setOnClickListener {
                listener?.onPayClick(this.autoSelect, payInfo2)
            }
        }

        // A missing third option hides its button and badge. Its labels and listener are left as
        // they were.
        if (payInfo3 == null) {
            binding.btnBuy3.visibility = View.GONE
            binding.imgRecommend3.visibility = View.GONE
        } else {
            // Checked after the second option, so a recommended third option takes the
            // bg_button_second highlight last.
            if (payInfo3.recommend == true) {
                binding.btnBuy1.setBackgroundResource(R.drawable.bg_button_read)
                binding.btnBuy2.setBackgroundResource(R.drawable.bg_button_read)
                binding.btnBuy3.setBackgroundResource(R.drawable.bg_button_second)
            }
            binding.btnBuy3.visibility = View.VISIBLE
            binding.imgRecommend3.bringToFront()
            // As with the second option, recommend must be non-null here because of the !!.
            binding.imgRecommend3.visibility = if (payInfo3.recommend!!) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The listener is set before the texts are filled. The order makes no difference
            // because the option and autoSelect are read only when the tap happens.
            binding.btnBuy3.setOnClickListener {
                listener?.onPayClick(this.autoSelect, payInfo3)
            }

            // Same checks as for the second option.
            if (payInfo3.originPrice == null || payInfo3.originPrice!! < 0 ||
                payInfo3.originKupon == null || payInfo3.originKupon!! < 0
            ) {
                // The price is missing or negative. The kupon-based texts are used only when the
                // kupon is valid. When both are invalid, the old cost line of the third option
                // keeps its earlier state.
                if (payInfo3.originPrice == null || payInfo3.originPrice!! < 0) {
                    if (!(payInfo3.originKupon == null || payInfo3.originKupon!! < 0)) {
                        if (isVipUser) {
                            if (payInfo3.discountPrice != null && payInfo3.discountPrice == 0) {
                                binding.tvRealCost3.text = binding.tvRealCost3.context.getString(
                                    R.string.buy_this_chapter_real_kupon_vip,
                                    InniNumberFormat.getFormatNumber(0 + payInfo3.discountKupon!!.toDouble())
                                )
                            } else {
                                binding.tvRealCost3.text = binding.tvRealCost3.context.getString(
                                    R.string.buy_this_chapter_real_cost_vip,
                                    InniNumberFormat.getFormatNumber(0 + payInfo3.discountPrice!!.toDouble())
                                )
                            }
                        } else {
                            if (payInfo3.discountPrice != null && payInfo3.discountPrice == 0) {
                                binding.tvRealCost2.text = binding.tvRealCost3.context.getString(
                                    R.string.buy_this_chapter_Kupon_cost,
                                    InniNumberFormat.getFormatNumber(0 + payInfo3.discountKupon!!.toDouble())
                                )
                            } else {
                                binding.tvRealCost2.text = binding.tvRealCost3.context.getString(
                                    R.string.buy_this_chapter_real_cost,
                                    InniNumberFormat.getFormatNumber(0 + payInfo3.discountPrice!!.toDouble())
                                )
                            }
                        }
                        // As for the second option, an unchanged kupon hides the old line.
                        if (payInfo3.originKupon == payInfo3.discountKupon) {
                            binding.tvOldCost3.visibility = View.GONE
                        } else {
                            binding.tvOldCost3.visibility = View.VISIBLE
                            if (isVipUser) {
                                binding.tvOldCost3.text = binding.tvOldCost3.context.getString(
                                        R.string.buy_this_chapter_old_kupon_cost_vip,
                                    InniNumberFormat.getFormatNumber(0 + payInfo3.originKupon!!.toDouble())
                                )
                            } else {
                                binding.tvOldCost3.text = binding.tvOldCost3.context.getString(
                                        R.string.buy_this_chapter_old_kupon_cost,
                                    InniNumberFormat.getFormatNumber(0 + payInfo3.originKupon!!.toDouble())
                                )
                            }
                            binding.tvOldCost3.paint.flags = binding.tvOldCost3.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                    }
                } else {
                    // A valid price with a missing or negative kupon takes the price-only texts. A
                    // discount price of 0 still shows the kupon amount.
                    if (isVipUser) {
                        if (payInfo3.discountPrice != null && payInfo3.discountPrice == 0) {
                            binding.tvRealCost3.text = binding.tvRealCost3.context.getString(
                                R.string.buy_this_chapter_real_kupon_vip,
                                InniNumberFormat.getFormatNumber(0 + payInfo3.discountKupon!!.toDouble())
                            )
                        } else {
                            binding.tvRealCost3.text = binding.tvRealCost3.context.getString(
                                R.string.buy_this_chapter_real_cost_vip,
                                InniNumberFormat.getFormatNumber(0 + payInfo3.discountPrice!!.toDouble())
                            )
                        }
                    } else {
                        if (payInfo3.discountPrice != null && payInfo3.discountPrice == 0) {
                            binding.tvRealCost3.text = binding.tvRealCost3.context.getString(
                                R.string.buy_this_chapter_Kupon_cost,
                                InniNumberFormat.getFormatNumber(0 + payInfo3.discountKupon!!.toDouble())
                            )
                        } else {
                            binding.tvRealCost3.text = binding.tvRealCost3.context.getString(
                                R.string.buy_this_chapter_real_cost,
                                InniNumberFormat.getFormatNumber(0 + payInfo3.discountPrice!!.toDouble())
                            )
                        }
                    }
                    // The old price is hidden when it equals the discount price, and shown struck
                    // through otherwise.
                    if (payInfo3.originPrice == payInfo3.discountPrice) {
                        binding.tvOldCost3.visibility = View.GONE
                    } else {
                        binding.tvOldCost3.visibility = View.VISIBLE
                        if (isVipUser) {
                            binding.tvOldCost3.text = binding.tvOldCost3.context.getString(
                                    R.string.buy_this_chapter_old_cost_vip,
                                InniNumberFormat.getFormatNumber(0 + payInfo3.originPrice!!.toDouble())
                            )
                        } else {
                            binding.tvOldCost3.text = binding.tvOldCost3.context.getString(
                                    R.string.buy_this_chapter_old_cost,
                                InniNumberFormat.getFormatNumber(0 + payInfo3.originPrice!!.toDouble())
                            )
                        }
                        binding.tvOldCost3.paint.flags = binding.tvOldCost3.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }
            } else {
                // Both amounts are present, so the three-way zero rule picks kupon only, price
                // only, or both, in the same way as for the second option.
                if (isVipUser) {
                    if (payInfo3.discountPrice != null && payInfo3.discountPrice == 0) {
                        binding.tvRealCost3.text = binding.tvRealCost3.context.getString(
                            R.string.buy_this_chapter_real_kupon_vip,
                            InniNumberFormat.getFormatNumber(0 + payInfo3.discountKupon!!.toDouble())
                        )
                    } else if (payInfo3.discountKupon != null && payInfo3.discountKupon == 0) {
                        binding.tvRealCost3.text = binding.tvRealCost3.context.getString(
                            R.string.buy_this_chapter_real_cost_vip,
                            InniNumberFormat.getFormatNumber(0 + payInfo3.discountPrice!!.toDouble())
                        )
                    } else {
                        binding.tvRealCost3.text = binding.tvRealCost3.context.getString(
                            R.string.buy_this_chapter_real_costs_vip,
                            InniNumberFormat.getFormatNumber(0 + payInfo3.discountPrice!!.toDouble()),
                            InniNumberFormat.getFormatNumber(0 + payInfo3.discountKupon!!.toDouble())
                        )
                    }
                } else {
                    if (payInfo3.discountPrice != null && payInfo3.discountPrice == 0) {
                        binding.tvRealCost3.text = binding.tvRealCost3.context.getString(
                            R.string.buy_this_chapter_Kupon_cost,
                            InniNumberFormat.getFormatNumber(0 + payInfo3.discountKupon!!.toDouble())
                        )
                    } else if (payInfo3.discountKupon != null && payInfo3.discountKupon == 0) {
                        binding.tvRealCost3.text = binding.tvRealCost3.context.getString(
                            R.string.buy_this_chapter_real_cost,
                            InniNumberFormat.getFormatNumber(0 + payInfo3.discountPrice!!.toDouble())
                        )
                    } else {
                        binding.tvRealCost3.text = binding.tvRealCost3.context.getString(
                            R.string.buy_this_chapter_real_costs,
                            InniNumberFormat.getFormatNumber(0 + payInfo3.discountPrice!!.toDouble()),
                            InniNumberFormat.getFormatNumber(0 + payInfo3.discountKupon!!.toDouble())
                        )
                    }
                }
                // The old line is hidden only when both pairs match. Its text follows the discount
                // zero rule, not which amount changed.
                if (payInfo3.originPrice == payInfo3.discountPrice &&
                    payInfo3.originKupon == payInfo3.discountKupon
                ) {
                    binding.tvOldCost3.visibility = View.GONE
                } else {
                    binding.tvOldCost3.visibility = View.VISIBLE
                    if (isVipUser) {
                        if (payInfo3.discountPrice != null && payInfo3.discountPrice == 0) {
                            binding.tvOldCost3.text = binding.tvOldCost3.context.getString(
                                    R.string.buy_this_chapter_old_kupon_cost_vip,
                                InniNumberFormat.getFormatNumber(0 + payInfo3.originKupon!!.toDouble())
                            )
                        } else if (payInfo3.discountKupon != null && payInfo3.discountKupon == 0) {
                            binding.tvOldCost3.text = binding.tvOldCost3.context.getString(
                                    R.string.buy_this_chapter_old_cost_vip,
                                InniNumberFormat.getFormatNumber(0 + payInfo3.originPrice!!.toDouble())
                            )
                        } else {
                            binding.tvOldCost3.text = binding.tvOldCost3.context.getString(
                                R.string.buy_this_chapter_old_costs_vip,
                                InniNumberFormat.getFormatNumber(0 + payInfo3.originPrice!!.toDouble()),
                                InniNumberFormat.getFormatNumber(0 + payInfo3.originKupon!!.toDouble())
                            )
                        }
                    } else {
                        if (payInfo3.discountPrice != null && payInfo3.discountPrice == 0) {
                            binding.tvOldCost3.text = binding.tvOldCost3.context.getString(
                                    R.string.buy_this_chapter_old_kupon_cost,
                                InniNumberFormat.getFormatNumber(0 + payInfo3.originKupon!!.toDouble())
                            )
                        } else if (payInfo3.discountKupon != null && payInfo3.discountKupon == 0) {
                            binding.tvOldCost3.text = binding.tvOldCost3.context.getString(
                                    R.string.buy_this_chapter_old_cost,
                                InniNumberFormat.getFormatNumber(0 + payInfo3.originPrice!!.toDouble())
                            )
                        } else {
                            binding.tvOldCost3.text = binding.tvOldCost3.context.getString(
                                R.string.buy_this_chapter_old_costs,
                                InniNumberFormat.getFormatNumber(0 + payInfo3.originPrice!!.toDouble()),
                                InniNumberFormat.getFormatNumber(0 + payInfo3.originKupon!!.toDouble())
                            )
                        }
                    }
                    binding.tvOldCost3.paint.flags = binding.tvOldCost3.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }

            // The badge is repeated here as for the other options, with the same result as the
            // earlier visibility setting.
            binding.imgRecommend3.bringToFront()
            binding.imgRecommend3.visibility = if (payInfo3.recommend!!) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // There is no count argument here. The string is only chosen by whether isLogin is set
            // or the balance covers the third option's discountPrice.
            binding.tvBuyOtherChapter.text = binding.tvBuyOtherChapter.context.getString(
                if (isLogin || balance - payInfo3.discountPrice!! >= 0) R.string.buy_remainder_chapter
                else R.string.buy_remainder_chapter_1
            )
        }
        // Applying the theme last also redraws the checkbox icon for the autoSelect value set at
        // the start of this bind. background must be non-null or the !! throws.
        updateCoverBackground(ReadingSettings.getInstance().background!!
            .index != ReadTheme.NIGHT.index)
        // Hiding the row does not change autoSelect. The buy buttons still pass the bound value.
        if (showBuy) {
            binding.layoutCheckBox.visibility = View.VISIBLE
        } else {
            binding.layoutCheckBox.visibility = View.GONE
        }

    }

    /**
     * One of four icons is chosen from two inputs, the theme (light or dark) and autoSelect
     * (enabled or disabled).
     */
    private fun updateAutoSelectIcon(isLightMode: Boolean) {
        if (isLightMode) {
            if (autoSelect) {
                binding.imgCheckBox.setImageResource(R.mipmap.icon_auto_select_enable_light)
            } else {
                binding.imgCheckBox.setImageResource(R.mipmap.icon_auto_select_disable_light)
            }
        } else {
            if (autoSelect) {
                binding.imgCheckBox.setImageResource(R.mipmap.icon_auto_select_enable_dark)
            } else {
                binding.imgCheckBox.setImageResource(R.mipmap.icon_auto_select_disable_dark)
            }
        }
    }

    /**
     * This always returns true and never reads the event. The touch listener returns true whatever
     * this call returns.
     */
    private fun consumeTouch(event: MotionEvent): Boolean {
        return true
    }

    /**
     * Public so a caller can restyle for a theme change without rebinding. It sets the cover
     * drawable and the background colour, using the light paper colour or pure black, and then the
     * checkbox icon.
     */
    fun updateCoverBackground(isLightMode: Boolean) {

        binding.viewCover.setBackgroundResource(
            if (isLightMode) R.drawable.bg_pay_read_cover_light else R.drawable.bg_pay_read_cover_dark
        )
        binding.layoutBackground.setBackgroundResource(
            if (isLightMode) R.color.colorReadPaperLight else R.color.colorPureBlack
        )
        updateAutoSelectIcon(isLightMode)
    }

    /**
     * autoBuy carries the checkbox state at the moment of the tap, and info is the option object
     * that was bound to the tapped button.
     */
    interface PayListener {
        fun onPayClick(autoBuy: Boolean, info: ChapterPayInfoVo)
    }
}
