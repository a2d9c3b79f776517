/*
 * Shows recommended books in a RecyclerView, each row with a rounded cover, a title and an author.
 * onCreateViewHolder inflates a row, and its holder caches the three views. onBindViewHolder fills
 * those views and attaches a click listener. The listener forwards the row position to the
 * optional OnItemClickListener2 and reports the click to the analytics helper.
 */
package com.zenrivo.blackpearl.ui.xread

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView
import com.zenrivo.blackpearl.ui.model.RecListVo
import com.lovenovel.read.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class XReadCommendAdapter
/**
 * 构造方法
 *
 * @param mContext 上下文对象
 * @param items    列表集合
 * @param viewType 多状态值
 */(//用于填充item布局
        mContext: Context, private var items: List<RecListVo>?, private val viewType: Int)//拿到填充器
    : RecyclerView.Adapter<XReadCommendAdapter.RecomHolder>() {
    private val inflater: LayoutInflater
    private var onItemClickListener: XReadCommendAdapter.OnItemClickListener2? = null

    init {
        this.inflater = LayoutInflater.from(mContext)
    }

    override fun onBindViewHolder(holder: XReadCommendAdapter.RecomHolder, position: Int) {

        // A new listener on each bind captures this row's position, so a recycled row reports the
        // position it was last bound to.
        holder.itemView.setOnClickListener(PositionClickListener(position))
        val vo = items?.get(position)

        // Covers load with corners rounded to a radius of 15, and the default cover shows as the
        // placeholder.
        Glide.with(MyApplication.instance).load(vo?.h_url).apply(RequestOptions.bitmapTransform(RoundedCorners(15))).placeholder(R.mipmap.bg_default_cover).into(holder.cover)
        // Empty values clear the text, so a reused row shows nothing of the previous book.
        if (!TextUtils.isEmpty(vo?.title)) {
            holder.sortName.text = vo?.title
        } else {
            holder.sortName.text = ""
        }
        if (!TextUtils.isEmpty(vo?.author)) {
            holder.bookInfo.text = vo?.author
        } else {
            holder.bookInfo.text = ""
        }
    }

    /**
     * item点击监听器
     */
    internal inner class PositionClickListener(private val position: Int) : View.OnClickListener {

        //点击时调用
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            // With no registered listener, a tap is only tracked and is not forwarded.
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(position)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

    }

    // RecyclerView 构建ViewHolder
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecomHolder {

        // attachToRoot is false because RecyclerView attaches the row itself, and the parent is
        // passed so the layout's params apply.
        val view = inflater.inflate(R.layout.read_commend_more_item, viewGroup, false)
        val holder = RecomHolder(view)
        view.tag = holder
        return holder
    }

    override fun getItemCount(): Int {
        // items must be non-null before the RecyclerView asks for the count, and the count is the
        // list size.
        return items!!.size
    }

    /**
     * ViewHolder代码优化
     */
    class RecomHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once per holder, then reused on every bind.
         */
        val cover: ImageView = itemView.findViewById(R.id.cover)
        val sortName: RegularTextView = itemView.findViewById(R.id.sort_name)
        val bookInfo: RegularTextView = itemView.findViewById(R.id.book_info)
    }

    /**
     * 接口回调实现item 点击事件
     */
    interface OnItemClickListener2 {
        fun onItemClick(position: Int)
    }

    // Replaces any earlier listener, and passing null stops clicks from being forwarded.
    fun setOnItemClickListener(itemClickListener: XReadCommendAdapter.OnItemClickListener2?) {
        this.onItemClickListener = itemClickListener
    }
}
