/*
 * Renders a paged list of notice records, where each NoticeVo becomes one row of
 * item_notice_record inflated through data binding. Binding first clears the row's optional views,
 * then picks a layout from the notice's type and operation codes: avatar and sender, an optional
 * label, body text with an optional delete icon, and a quoted comment block. Rows that show the
 * quoted block route its clicks through an RxJava Observable made on each bind. Its emitter is
 * stored on the ViewHolder and clicks are throttled to one per second, opening either a comment's
 * detail screen or a novel's full comment list. Every row ends with its formatted creation time.
 */
package com.zenrivo.blackpearl.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.blackpearl.MyApplication
import com.zenrivo.blackpearl.databinding.ItemNoticeRecordBinding
import com.zenrivo.blackpearl.ui.customview.PageAdapter
import com.zenrivo.blackpearl.ui.evaluation.AllEvaluationActivity
import com.zenrivo.blackpearl.ui.evaluation.EvaluationDetailActivity
import com.zenrivo.blackpearl.util.CommonUtil
import com.zenrivo.blackpearl.util.Constant
import com.zenrivo.blackpearl.util.TimeUtil
import com.zenrivo.blackpearl.util.imageloader.ImageLoader
import com.zenrivo.novel.server.api.vo.NoticeVo
import com.lovenovel.read.R
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.TimeUnit

/**
 * Overrides PageAdapter's item-row hooks and reads the row data from its items list.
 */
class NoticationRecordAdapter : PageAdapter<NoticeVo>() {

    /**
     * Inflates one notice row without attaching it to parent, since RecyclerView attaches item
     * views itself, and wraps the binding in a ViewHolder that has no click emitter yet.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = DataBindingUtil.inflate<ItemNoticeRecordBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_notice_record,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Fills a new or recycled row for position. Because holders are reused, every view an earlier
     * bind may have changed is reset first, and then one branch per type and operation pair turns
     * views back on. For example, type 0 with operation 3 shows the avatar, the sender, the
     * rate-up label and the quoted comment, while the body text stays hidden.
     */
    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // Holders of any other class are skipped entirely, timeText included.
        if (viewHolder is ViewHolder) {

            // items holds only the item rows, indexed by position.
            val noticeVo = items[position]

            // When type is null, or type is 0 with a null or unlisted operation, the row shows only
            // the cleared views set here and timeText below.
            viewHolder.binding.avatarImage.visibility = View.GONE
            viewHolder.binding.userNickText.text = ""
            viewHolder.binding.noticeTypeText.visibility = View.GONE
            viewHolder.binding.contentText.visibility = View.GONE
            viewHolder.binding.refContentLayout.visibility = View.GONE
            // The reset does not clear contentText's compound drawables or refContentLayout's
            // click listener, so every branch that shows contentText sets its own drawables. The
            // listener matters only while a branch makes the quoted block visible. Type values
            // other than 0 and 1 fall through with only the reset applied.
            if (noticeVo.type != null) {
                when (noticeVo.type) {
                    // Type 0 handles operation codes 1 to 6, and any other code keeps the reset
                    // row.
                    0L -> {

                        if (noticeVo.operation != null) {
                            when (noticeVo.operation) {
                                // Operation 1 shows the sender's avatar and name, the reply label,
                                // the reply text from replay as the body, and the quoted comment,
                                // whose click opens that comment's detail.
                                1L -> {
                                    // 回复评论
                                    viewHolder.binding.avatarImage.visibility = View.VISIBLE
                                    // The default avatar shows while the portrait is loading.
                                    ImageLoader.with(viewHolder.itemView.context)
                                        .url(noticeVo.portrait)
                                        .placeHolder(R.mipmap.icon_default_avatar)
                                        .into(viewHolder.binding.avatarImage)
                                    viewHolder.binding.userNickText.text = noticeVo.userName
                                    viewHolder.binding.noticeTypeText.text =
                                        MyApplication.instance.resources.getText(
                                            R.string.notice_reply
                                        )
                                    viewHolder.binding.noticeTypeText.visibility = View.VISIBLE

                                    viewHolder.binding.contentText.visibility = View.VISIBLE
                                    // Clears a left delete icon that an earlier bind of this
                                    // holder may have set for operation 2 or 6.
                                    viewHolder.binding.contentText.setCompoundDrawables(
                                        null,
                                        null,
                                        null,
                                        null
                                    )
                                    viewHolder.binding.contentText.text = noticeVo.replay
                                    // Constant.getUser() may return null, and then the quoted
                                    // comment's name line is set empty rather than keeping stale
                                    // text from a recycled row.
                                    val user = Constant.getUser()
                                    viewHolder.binding.refContentLayout.visibility = View.VISIBLE
                                    viewHolder.binding.refNickText.text = user?.name ?: ""
                                    viewHolder.binding.refContentText.text = noticeVo.comment
                                    // Observable.create runs this block when subscribe is called
                                    // just below, so clickEmitter points at this bind's stream
                                    // before the click listener is set. Each bind replaces the
                                    // emitter, so clicks reach the subscription that captured the
                                    // current noticeVo. throttleFirst passes the first click and
                                    // drops further clicks in the following second, so a double
                                    // tap opens the screen once.
                                    Observable.create<Any> {
                                        viewHolder.clickEmitter = it
                                    }
                                        .throttleFirst(1L, TimeUnit.SECONDS)
                                        .subscribe {
                                            // Without a commentId the click is swallowed. With
                                            // one, the detail intent is built on the application
                                            // context and started from the row's own context.
                                            if (noticeVo.commentId != null) {
                                                CommonUtil.startActivitySafety(
                                                    viewHolder.itemView.context,
                                                    EvaluationDetailActivity.createIntent(
                                                        MyApplication.instance,
                                                        noticeVo.commentId!!,
                                                        null
                                                    )
                                                )
                                            }
                                        }
                                    // The listener reads clickEmitter at click time instead of
                                    // capturing it, so it always feeds the newest emitter on this
                                    // holder, and a click is ignored while none is set.
                                    viewHolder.binding.refContentLayout.setOnClickListener {
                                        viewHolder.clickEmitter?.onNext(1)
                                    }
                                }
                                // Operation 2 shows the sender with no label, a body reading
                                // content_delete with the delete icon, and the same clickable
                                // quoted comment as operation 1.
                                2L -> {
                                    // 删除评论
                                    viewHolder.binding.avatarImage.visibility = View.VISIBLE
                                    ImageLoader.with(viewHolder.itemView.context)
                                        .url(noticeVo.portrait)
                                        .placeHolder(R.mipmap.icon_default_avatar)
                                        .into(viewHolder.binding.avatarImage)
                                    viewHolder.binding.userNickText.text = noticeVo.userName
                                    viewHolder.binding.noticeTypeText.visibility = View.GONE

                                    viewHolder.binding.contentText.visibility = View.VISIBLE
                                    val drawable = ContextCompat.getDrawable(
                                        viewHolder.itemView.context, R.mipmap.ic_delete
                                    )
                                    // setCompoundDrawables draws a drawable only within bounds
                                    // already set on it, so the icon gets a 38 by 38 pixel box
                                    // here. A null drawable just leaves the left slot empty.
                                    drawable?.setBounds(0, 0, 38, 38)
                                    viewHolder.binding.contentText.setCompoundDrawables(
                                        drawable,
                                        null,
                                        null,
                                        null
                                    )
                                    viewHolder.binding.contentText.text =
                                        MyApplication.instance.resources.getText(
                                            R.string.content_delete
                                        )
                                    val user = Constant.getUser()
                                    viewHolder.binding.refContentLayout.visibility = View.VISIBLE
                                    viewHolder.binding.refNickText.text = user?.name ?: ""
                                    viewHolder.binding.refContentText.text = noticeVo.comment
                                    // Same throttled click wiring as operation 1, again opening
                                    // the detail of commentId.
                                    Observable.create<Any> {
                                        viewHolder.clickEmitter = it
                                    }.throttleFirst(1L, TimeUnit.SECONDS)
                                        .subscribe {
                                            if (noticeVo.commentId != null) {
                                                CommonUtil.startActivitySafety(
                                                    viewHolder.itemView.context,
                                                    EvaluationDetailActivity.createIntent(
                                                        MyApplication.instance,
                                                        noticeVo.commentId!!,
                                                        null
                                                    )
                                                )
                                            }
                                        }

                                    viewHolder.binding.refContentLayout.setOnClickListener {
                                        viewHolder.clickEmitter?.onNext(1)
                                    }
                                }
                                // 赞
                                3L, 4L -> {
                                    // Operations 3 and 4 share one layout, differ only in the
                                    // label chosen below, and hide the body text.
                                    viewHolder.binding.avatarImage.visibility = View.VISIBLE
                                    ImageLoader.with(viewHolder.itemView.context)
                                        .url(noticeVo.portrait)
                                        .placeHolder(R.mipmap.icon_default_avatar)
                                        .into(viewHolder.binding.avatarImage)
                                    viewHolder.binding.userNickText.text = noticeVo.userName
                                    viewHolder.binding.noticeTypeText.visibility = View.VISIBLE
                                    // Operation 3 selects rateup, and 4, the only other value
                                    // reaching this branch, selects ratedown.
                                    viewHolder.binding.noticeTypeText.text = MyApplication.instance.resources.getText(
                                        if (noticeVo.operation == 3L) R.string.rateup else R.string.ratedown
                                    )

                                    // Because contentText stays hidden, its leftover compound
                                    // drawables need no clearing in this branch.
                                    viewHolder.binding.contentText.visibility = View.GONE
                                    val user = Constant.getUser()
                                    viewHolder.binding.refContentLayout.visibility = View.VISIBLE
                                    viewHolder.binding.refNickText.text = user?.name ?: ""
                                    viewHolder.binding.refContentText.text = noticeVo.comment
                                    // Click wiring as in operation 1, opening the detail of
                                    // commentId.
                                    Observable.create<Any> {
                                        viewHolder.clickEmitter = it
                                    }.throttleFirst(1L, TimeUnit.SECONDS)
                                        .subscribe {
                                            if (noticeVo.commentId != null) {
                                                CommonUtil.startActivitySafety(
                                                    viewHolder.itemView.context,
                                                    EvaluationDetailActivity.createIntent(
                                                        MyApplication.instance,
                                                        noticeVo.commentId!!,
                                                        null
                                                    )
                                                )
                                            }
                                        }
                                    viewHolder.binding.refContentLayout.setOnClickListener {
                                        viewHolder.clickEmitter?.onNext(1)
                                    }
                                }
                                // Operation 5 replaces the sender line with the sys_notice string,
                                // shows content as plain body text with no icon, and hides the
                                // quoted comment.
                                5L -> {
                                    // 系统通知
                                    viewHolder.binding.avatarImage.visibility = View.VISIBLE
                                    ImageLoader.with(viewHolder.itemView.context)
                                        .url(noticeVo.portrait)
                                        .placeHolder(R.mipmap.icon_default_avatar)
                                        .into(viewHolder.binding.avatarImage)
                                    viewHolder.binding.userNickText.text =
                                        MyApplication.instance.resources.getText(R.string.sys_notice)
                                    viewHolder.binding.noticeTypeText.visibility = View.GONE
                                    viewHolder.binding.contentText.setCompoundDrawables(
                                        null,
                                        null,
                                        null,
                                        null
                                    )
                                    viewHolder.binding.contentText.visibility = View.VISIBLE
                                    viewHolder.binding.contentText.text = noticeVo.content
                                    // With the quoted block hidden, no emitter is made for this
                                    // row, and a listener left from an earlier bind cannot be
                                    // reached because its view is gone.
                                    viewHolder.binding.refContentLayout.visibility = View.GONE
                                }
                                // Operation 6 shows the system sender, the comment_delete text
                                // with the delete icon, and a quoted comment whose click leads to
                                // the novel's full comment list rather than to a single comment.
                                6L -> {
                                    // 系统通知 操作评论
                                    viewHolder.binding.avatarImage.visibility = View.VISIBLE
                                    ImageLoader.with(viewHolder.itemView.context)
                                        .url(noticeVo.portrait)
                                        .placeHolder(R.mipmap.icon_default_avatar)
                                        .into(viewHolder.binding.avatarImage)
                                    viewHolder.binding.userNickText.text =
                                        MyApplication.instance.resources.getText(R.string.sys_notice)
                                    viewHolder.binding.noticeTypeText.visibility = View.GONE
                                    viewHolder.binding.contentText.visibility = View.VISIBLE
                                    viewHolder.binding.contentText.text =
                                        MyApplication.instance.resources.getText(R.string.comment_delete)
                                    val drawable = ContextCompat.getDrawable(
                                        viewHolder.itemView.context, R.mipmap.ic_delete
                                    )
                                    drawable?.setBounds(0, 0, 38, 38)
                                    viewHolder.binding.contentText.setCompoundDrawables(
                                        drawable,
                                        null,
                                        null,
                                        null
                                    )
                                    val user = Constant.getUser()
                                    viewHolder.binding.refContentLayout.visibility = View.VISIBLE
                                    viewHolder.binding.refNickText.text = user?.name ?: ""
                                    viewHolder.binding.refContentText.text = noticeVo.comment
                                    Observable.create<Any> {
                                        viewHolder.clickEmitter = it
                                    }.throttleFirst(1L, TimeUnit.SECONDS)
                                        .subscribe {
                                            // This click needs novelId instead of commentId, and
                                            // nothing opens without it.
                                            if (noticeVo.novelId != null) {
                                                CommonUtil.startActivitySafety(
                                                    viewHolder.itemView.context,
                                                    AllEvaluationActivity.createIntent(
                                                        MyApplication.instance,
                                                        noticeVo.novelId
                                                    )
                                                )
                                            }
                                        }
                                    viewHolder.binding.refContentLayout.setOnClickListener {
                                        viewHolder.clickEmitter?.onNext(1)
                                    }
                                }
                            }
                        }
                    }
                    // For type 1, a null operation falls back like an unlisted one. Operation 5 and
                    // every unlisted operation render identically.
                    1L -> {
                        // 系统通知
                        when (noticeVo.operation) {
                            // Same layout as type 0 with operation 5.
                            5L -> {
                                viewHolder.binding.avatarImage.visibility = View.VISIBLE
                                ImageLoader.with(viewHolder.itemView.context)
                                    .url(noticeVo.portrait)
                                    .placeHolder(R.mipmap.icon_default_avatar)
                                    .into(viewHolder.binding.avatarImage)
                                viewHolder.binding.userNickText.text =
                                    MyApplication.instance.resources.getText(R.string.sys_notice)
                                viewHolder.binding.noticeTypeText.visibility = View.GONE
                                viewHolder.binding.contentText.setCompoundDrawables(null, null, null, null)
                                viewHolder.binding.contentText.visibility = View.VISIBLE
                                viewHolder.binding.contentText.text = noticeVo.content
                                viewHolder.binding.refContentLayout.visibility = View.GONE
                            }
                            // Mirrors type 0 with operation 6, including the novel-level click
                            // target.
                            6L -> {
                                // 删除评论
                                viewHolder.binding.avatarImage.visibility = View.VISIBLE
                                ImageLoader.with(viewHolder.itemView.context)
                                    .url(noticeVo.portrait)
                                    .placeHolder(R.mipmap.icon_default_avatar)
                                    .into(viewHolder.binding.avatarImage)
                                viewHolder.binding.userNickText.text =
                                    MyApplication.instance.resources.getText(R.string.sys_notice)
                                viewHolder.binding.noticeTypeText.visibility = View.GONE
                                viewHolder.binding.contentText.visibility = View.VISIBLE
                                viewHolder.binding.contentText.text =
                                    MyApplication.instance.resources.getText(R.string.comment_delete)
                                val drawable = ContextCompat.getDrawable(
                                    viewHolder.itemView.context, R.mipmap.ic_delete
                                )
                                drawable?.setBounds(0, 0, 38, 38)
                                viewHolder.binding.contentText.setCompoundDrawables(
                                    drawable,
                                    null,
                                    null,
                                    null
                                )
                                val user = Constant.getUser()
                                viewHolder.binding.refContentLayout.visibility = View.VISIBLE
                                viewHolder.binding.refNickText.text = user?.name ?: ""
                                viewHolder.binding.refContentText.text = noticeVo.comment
                                Observable.create<Any> {
                                    viewHolder.clickEmitter = it
                                }.throttleFirst(1L, TimeUnit.SECONDS)
                                    .subscribe {
                                        if (noticeVo.novelId != null) {
                                            CommonUtil.startActivitySafety(
                                                viewHolder.itemView.context,
                                                AllEvaluationActivity.createIntent(
                                                    MyApplication.instance,
                                                    noticeVo.novelId
                                                )
                                            )
                                        }
                                    }
                                viewHolder.binding.refContentLayout.setOnClickListener {
                                    viewHolder.clickEmitter?.onNext(1)
                                }
                            }
                            else -> {
                                viewHolder.binding.avatarImage.visibility = View.VISIBLE
                                ImageLoader.with(viewHolder.itemView.context)
                                    .url(noticeVo.portrait)
                                    .placeHolder(R.mipmap.icon_default_avatar)
                                    .into(viewHolder.binding.avatarImage)
                                viewHolder.binding.userNickText.text =
                                    MyApplication.instance.resources.getText(R.string.sys_notice)
                                viewHolder.binding.noticeTypeText.visibility = View.GONE
                                viewHolder.binding.contentText.setCompoundDrawables(null, null, null, null)
                                viewHolder.binding.contentText.visibility = View.VISIBLE
                                viewHolder.binding.contentText.text = noticeVo.content
                                viewHolder.binding.refContentLayout.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // createAt is multiplied by 1000 before formatting, as for seconds to milliseconds, so
            // 90 becomes 90000. This line runs for every bound row, including rows left blank by
            // the reset, so createAt must be non-null or the !! throws.
            viewHolder.binding.timeText.text = TimeUtil.timeFormat(noticeVo.createAt!! * 1000, "dd-MM-yyyy HH:mm")
        }
    }

    /**
     * Holds the row's binding and the emitter of the click stream made by the latest bind that
     * shows the quoted comment. The in-projection lets it take the ObservableEmitter<Any> from
     * Observable.create, and it stays null until such a bind runs.
     */
    class ViewHolder(val binding: ItemNoticeRecordBinding, var clickEmitter: ObservableEmitter<in Any>? = null) : RecyclerView.ViewHolder(binding.root)
}
