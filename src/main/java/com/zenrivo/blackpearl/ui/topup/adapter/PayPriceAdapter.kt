/*
 * Shows top-up price options in a RecyclerView, using a full-page row layout when mode is 1 and a
 * dialog row layout otherwise. Each bind fills in the coins, bonus, bonus percentage, price and
 * badge for a row, and styles the row by whether it is selected and enabled. For rows with a live
 * countdown it also starts a PriceCountDownTimer, stored in the timers map. The selected row posts
 * an RxBus event saying whether it is unusable. Both list setters cancel all timers, swap in a new
 * map and list, then redraw everything.
 */
package com.zenrivo.blackpearl.ui.topup.adapter

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenrivo.blackpearl.data.RxDefaultPaymentBean
import com.zenrivo.blackpearl.data.RxDefaultPaymentReadBean
import com.zenrivo.blackpearl.databinding.PayPriceDialogItemBinding
import com.zenrivo.blackpearl.databinding.PayPriceItemBinding
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView
import com.zenrivo.blackpearl.ui.model.PriceListVo
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.util.OnItemClickListener
import com.zenrivo.blackpearl.util.RxBus
import com.zenrivo.blackpearl.util.Toaster
import com.lovenovel.read.R
import kotlin.math.ceil

class PayPriceAdapter(
    private val context: Context,
    private val mode: Int,
    private var priceList: List<PriceListVo>,
    private var itemClickListener: OnItemClickListener?
) : RecyclerView.Adapter<PayPriceAdapter.PayPriceHolder>() {

    // 默认前选中的是1,即第二项
    private var selectedPosition = 1

    /**
     * Nullable, but nothing here sets it to null; cancelAllTimers still returns early when it is
     * null.
     */
    private var timers: SparseArray<CountDownTimer>? = SparseArray()


    /**
     * Both row layouts must contain every id looked up here. The properties are non-null, so a
     * missing view fails when the holder is built.
     */
    open class PayPriceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutPayPrice: RelativeLayout = itemView.findViewById(R.id.layout_pay_price)
        val layoutLimitTime: LinearLayout = itemView.findViewById(R.id.layout_limit_time)
        val tvTime: RegularTextView = itemView.findViewById(R.id.tv_time)
        val imgHot: ImageView = itemView.findViewById(R.id.img_hot)
        val imgFirstCharge: ImageView = itemView.findViewById(R.id.img_first_charge)
        val tvCoins: RegularTextView = itemView.findViewById(R.id.tv_coins)
        val tvCoinsUnit: RegularTextView = itemView.findViewById(R.id.tv_coins_unit)
        val tvGiveCoins: RegularTextView = itemView.findViewById(R.id.tv_give_coins)
        val tvGiveRatio: RegularTextView = itemView.findViewById(R.id.tv_give_ratio)
        val tvMoney: RegularTextView = itemView.findViewById(R.id.tv_money)

    }

    /**
     * The binding only supplies the root view; all view access goes through the base holder's
     * fields.
     */
    class PayPriceDialogViewHolder(private val binding: PayPriceDialogItemBinding) :
        PayPriceHolder(binding.root)

    class PayPriceViewHolder(private val binding: PayPriceItemBinding) :
        PayPriceHolder(binding.root)

    override fun onBindViewHolder(holder: PayPriceHolder, position: Int) {
        /**
         * The listener runs before selectedPosition changes, and nothing here redraws. Without a
         * listener, a click neither notifies nor changes the selection.
         */
        holder.itemView.setOnClickListener {
            itemClickListener?.apply {
                onItemClick(holder)
                this@PayPriceAdapter.selectedPosition = position
            }
        }

        if (priceList[position].is_countdown == 1) {
            // Times are in seconds here; the countdown below scales them to milliseconds.
            val endTime = priceList[position].end_time - priceList[position].now_time

            // A countdown is shown only when now_time is positive and the start time has already
            // been reached.
            if (priceList[position].now_time > 0 && priceList[position].start_time <= priceList[position].now_time) {//如果当前时间合法，取出倒计时的时间
                if (endTime > 0) {

                    holder.layoutLimitTime.visibility = View.VISIBLE

                    // Timers are keyed by the tvTime view's hash, so a recycled holder cancels its
                    // previous timer before starting a new one and two timers never write into the
                    // same TextView.
                    val timer = timers!!.get(holder.tvTime.hashCode())
                    timer?.cancel()

                    // Appending "000" multiplies by 1000, and the time elapsed since
                    // Constant.getRequestTime() is then subtracted. That value must be non-null or
                    // the !! throws. Example: end 1,000,600 and now 1,000,000 give 600,000 ms;
                    // with 20,000 ms elapsed that leaves 580,000 ms, shown as "00:09".
                    val counterDown =
                        (java.lang.Long.parseLong(priceList[position].end_time.toString() + "000")
                                - java.lang.Long.parseLong(priceList[position].now_time.toString() + "000")) - (System.currentTimeMillis() - Constant.getRequestTime().value!!)
                    if (counterDown > 0) {
                        val countDownTimer = PriceCountDownTimer(
                            counterDown,
                            holder,
                            this@PayPriceAdapter
                        ).start()
                        timers!!.put(holder.tvTime.hashCode(), countDownTimer)
                    } else {
                        // Every no-countdown branch clears the text and uses INVISIBLE rather than
                        // GONE, so the row keeps its height.
                        holder.tvTime.text = ""
                        holder.layoutLimitTime.visibility = View.INVISIBLE
                    }

                } else {//取消倒计时

                    holder.tvTime.text = ""
                    holder.layoutLimitTime.visibility = View.INVISIBLE
                }

            } else {//取消倒计时
                holder.tvTime.text = ""
                holder.layoutLimitTime.visibility = View.INVISIBLE
            }

        } else {
            holder.tvTime.text = ""
            holder.layoutLimitTime.visibility = View.INVISIBLE
        }

        holder.tvCoins.text =
            InniNumberFormat.getFormatNumber(priceList[position].coin.toDouble())
        holder.tvCoinsUnit.text = context.getString(R.string.topup_coins)

        /**
         * is_first_pay 0 loads the remark_img badge, 1 shows the first-charge badge, and any other
         * value shows neither. bringToFront draws the badge above its siblings.
         */
        when (priceList[position].is_first_pay) {
            0 -> {
                holder.imgHot.bringToFront()
                Glide.with(context).load(priceList[position].remark_img).into(holder.imgHot)
                holder.imgHot.visibility = View.VISIBLE
                holder.imgFirstCharge.visibility = View.GONE
            }
            1 -> {
                holder.imgHot.visibility = View.GONE
                holder.imgFirstCharge.bringToFront()
                holder.imgFirstCharge.visibility = View.VISIBLE
            }
            else -> {
                holder.imgHot.visibility = View.GONE
                holder.imgFirstCharge.visibility = View.GONE
            }
        }

        //若没有赠送币赠送币的比例
        if (TextUtils.isEmpty(priceList[position].give_coin.toString()) || "0" == priceList[position].give_coin.toString()) {
            // A give_coin whose text is "0" hides the bonus label but keeps its space.
            holder.tvGiveCoins.visibility = View.INVISIBLE
        } else {
            holder.tvGiveCoins.visibility = View.VISIBLE
            holder.tvGiveCoins.text =
                "+${priceList[position].give_coin} ${context.getString(R.string.topup_bouns)}"
        }

        try {
            // The bonus percent is rounded up: 150 bonus on 1000 coins gives "+15%", and 55 on
            // 1000 gives 5.5, shown as "+6%". Any exception hides the ratio instead of failing the
            // bind.
            val value = priceList[position].give_coin.toDouble() / priceList[position].coin * 100
            if (value > 0) {
                holder.tvGiveRatio.visibility = View.VISIBLE
                holder.tvGiveRatio.text = "+${ceil(value).toInt()}%"
            } else {
                holder.tvGiveRatio.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            holder.tvGiveRatio.visibility = View.INVISIBLE
        }

        /**
         * A row's look has four cases: selected or not, and enabled or disabled (enabled == 0 is
         * grey). Only the selected case posts events.
         */
        if (selectedPosition == position) {

            // The event type follows the mode: RxDefaultPaymentBean for 1, otherwise
            // RxDefaultPaymentReadBean. true means the selected option is unusable. This is
            // posted, and any toast shown, each time the selected row is bound.
            if (priceList[position].enabled == 0) {//不可用
                if (this.mode == 1) {
                    RxBus.getDefault().post(RxDefaultPaymentBean(true))
                    holder.layoutPayPrice.setBackgroundResource(R.mipmap.icon_pay_price_gray_selected)
                } else {
                    RxBus.getDefault().post(RxDefaultPaymentReadBean(true))
                    holder.layoutPayPrice.setBackgroundResource(R.mipmap.icon_pay_dialog_gray_selected)
                }

                holder.tvCoins.setTextColor(CommonUtil.getColor(R.color.color_999999))
                holder.tvCoinsUnit.setTextColor(CommonUtil.getColor(R.color.color_999999))
                holder.tvGiveCoins.setTextColor(CommonUtil.getColor(R.color.color_999999))
                holder.tvGiveRatio.setBackgroundResource(R.drawable.bg_top_up_ratio)
                holder.tvGiveRatio.setTextColor(CommonUtil.getColor(R.color.color_F3A5AE))
                holder.tvMoney.setTextColor(CommonUtil.getColor(R.color.color_999999))

                if (!TextUtils.isEmpty(priceList[position].unusable_text)) {
                    Toaster.toast0(priceList[position].unusable_text.toString())
                }
            } else {

                // Same mode split as above, but posting false because the selected option is
                // usable.
                if (this.mode == 1) {
                    RxBus.getDefault().post(RxDefaultPaymentBean(false))
                    holder.layoutPayPrice.setBackgroundResource(R.mipmap.icon_pay_price_selected)
                } else {
                    RxBus.getDefault().post(RxDefaultPaymentReadBean(false))
                    holder.layoutPayPrice.setBackgroundResource(R.mipmap.icon_pay_dialog_selected)
                }

                holder.tvCoins.setTextColor(CommonUtil.getColor(R.color.color_1F1F1F))
                holder.tvCoinsUnit.setTextColor(CommonUtil.getColor(R.color.color_1F1F1F))
                holder.tvGiveCoins.setTextColor(CommonUtil.getColor(R.color.color_666666))
                holder.tvGiveRatio.setBackgroundResource(R.drawable.bg_topup_add)
                holder.tvGiveRatio.setTextColor(CommonUtil.getColor(R.color.color_FE3457))
                holder.tvMoney.setTextColor(CommonUtil.getColor(R.color.color_000001))
            }
        } else {

            // Unselected rows only change styling and post nothing.
            if (priceList[position].enabled == 0) {//不可用
                if (this.mode == 1)
                    holder.layoutPayPrice.setBackgroundResource(R.mipmap.icon_pay_price_gray_unselected)
                else {
                    holder.layoutPayPrice.setBackgroundResource(R.mipmap.icon_pay_dialog_gray_unselected)
                }

                holder.tvCoins.setTextColor(CommonUtil.getColor(R.color.color_999999))
                holder.tvCoinsUnit.setTextColor(CommonUtil.getColor(R.color.color_999999))
                holder.tvGiveCoins.setTextColor(CommonUtil.getColor(R.color.color_999999))
                holder.tvGiveRatio.setBackgroundResource(R.drawable.bg_top_up_ratio)
                holder.tvGiveRatio.setTextColor(CommonUtil.getColor(R.color.color_F3A5AE))
                holder.tvMoney.setTextColor(CommonUtil.getColor(R.color.color_999999))
            } else {


                if (this.mode == 1)
                    holder.layoutPayPrice.setBackgroundResource(R.mipmap.icon_pay_price_unselected)
                else {
                    holder.layoutPayPrice.setBackgroundResource(R.mipmap.icon_pay_dialog_unselected)
                }

                holder.tvCoins.setTextColor(CommonUtil.getColor(R.color.color_1F1F1F))
                holder.tvCoinsUnit.setTextColor(CommonUtil.getColor(R.color.color_1F1F1F))
                holder.tvGiveCoins.setTextColor(CommonUtil.getColor(R.color.color_666666))
                holder.tvGiveRatio.setBackgroundResource(R.drawable.bg_topup_add)
                holder.tvGiveRatio.setTextColor(CommonUtil.getColor(R.color.color_FE3457))
                holder.tvMoney.setTextColor(CommonUtil.getColor(R.color.color_000001))
            }
        }

        /**
         * The price gets the fixed "Rp." prefix ahead of the formatted number.
         */
        holder.tvMoney.text =
            "Rp." + InniNumberFormat.getFormatNumber(priceList[position].price.toDouble())

    }

    /**
     * viewType is ignored, so every row in one adapter uses the layout picked by mode.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PayPriceHolder = if (mode == 1) {
        val binding: PayPriceItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.pay_price_item, parent, false
            )
        PayPriceViewHolder(binding)
    } else {
        val binding: PayPriceDialogItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.pay_price_dialog_item, parent, false
            )
        PayPriceDialogViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return priceList.size
    }

    /**
     * A null list is ignored completely, so existing timers keep running. Old timers are cancelled
     * before the map is replaced, so none keeps writing into rebound rows.
     */
    fun setPriceList(priceList: List<PriceListVo>?) {
        if (priceList != null) {

            cancelAllTimers()
            timers = SparseArray()

            this.priceList = priceList
            // An out-of-range selection falls back to 1. For a one-item list, 1 is still past the
            // end, so no row is drawn as selected.
            if (this.priceList.size - 1 < selectedPosition) {
                selectedPosition = 1
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Same reset as setPriceList, but the selection comes from defaultSelected. If several items
     * set it, the last one wins; if none do, the previous index stays as it was.
     */
    fun setPriceListWithDefault(priceList: List<PriceListVo>?) {

        if (priceList != null) {
            cancelAllTimers()
            timers = SparseArray()

            this.priceList = priceList
            for (i in 0 until this.priceList.size) {
                if (this.priceList[i].defaultSelected) {
                    this.selectedPosition = i
                }
            }
            notifyDataSetChanged()
        }
    }


    /**
     * Passing null turns off click handling, including selection changes.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }


    // 剩余毫秒数格式化为 "HH:mm"，超过一天时前面加上天数
    internal fun formatDuration(p: Long): String {
        val s = String.format("%02d", (p / 1000 % 60).toInt())
        val m = String.format("%02d", (p / 1000 / 60 % 60).toInt())
        val h = String.format("%02d", (p / 1000 / 3600 % 24).toInt())
        // Example: 90,061,000 ms is 90,061 s, which is d=1, h=01, m=01, shown as "1 hari 01:01".
        // 3,725,000 ms is under a day and shows "01:02". Seconds never appear in the result.
        val d = (p / 1000 / 86400).toInt()
        return (if (p / 1000 < 86400L) "" else "$d hari ") + h + ":" + m
    }

    /**
     * Only cancels; the map keeps its entries until a setter replaces it.
     */
    fun cancelAllTimers() {
        timers ?: return
        val size = timers!!.size()
        for (i in 0 until size) {
            // Looks each timer up by its stored key; entries stay, so a later rebind can look them
            // up again.
            timers!![timers!!.keyAt(i)]?.cancel()
        }
    }

    /**
     * PriceCountDownTimer reads this to choose which finish event to post.
     */
    fun getMode(): Int {
        return mode
    }

}
