/*
 * Shows the author's notifications as a plain list built in code. onCreateView creates the list
 * and its adapter over the items array, then starts the first load; each load replaces items and
 * refreshes the adapter. Rows are single TextViews showing only each notification's content.
 */
package com.zenrivo.blackpearl.ui.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivo.baselib.net.RetrofitFactory
import com.zenrivo.baselib.util.RequestBeanMaker
import com.zenrivo.baselib.util.RxUtil
import com.zenrivo.novelme.author.api.service.NotificationService
import com.zenrivo.novelme.author.api.vo.NotificationItemVo
import com.zhexinit.ov.common.query.PagerQuery
import io.reactivex.disposables.CompositeDisposable

/**
 * Page 1 of NoticeAnnouncementActivity: the author's notifications.
 */
class NoticeFragment : Fragment() {

    private val disposable = CompositeDisposable()
    private val items = ArrayList<NotificationItemVo>()
    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                (holder.itemView as TextView).text = item.content
            }

            override fun getItemCount(): Int = items.size
        }
        loadNotifications()
        return list
    }

    /**
     * Can be called again from outside to reload; it needs onCreateView to have run first, since
     * the response writes to list.
     */
    fun loadNotifications() {
        val service = RetrofitFactory.createRestService(NotificationService::class.java)
        val requestBean = RequestBeanMaker.getRequestBean<PagerQuery<Void?>>()
        val query = PagerQuery<Void?>()
        // Only page 1 with twenty items; later notifications are not loaded.
        query.setCurrent(1)
        query.setPageSize(20)
        requestBean.setParam(query)
        // On failure a short toast shows the error's message or a fixed fallback, and is skipped
        // when the fragment has no context; the list keeps its rows.
        disposable.add(RxUtil.wrapRestCall(service.getUserNotificationList(requestBean), requestBean.reqId, "getusernotificationlist")
            .subscribe({
                // Replacing rather than appending keeps a reload from duplicating rows; a null
                // list from the server leaves it empty.
                items.clear()
                it.list?.let { notifications -> items.addAll(notifications) }
                list.adapter?.notifyDataSetChanged()
            }, { error ->
                context?.let { ctx ->
                    Toast.makeText(ctx, error.message ?: "Failed to load notifications", Toast.LENGTH_SHORT).show()
                }
            }))
    }

    override fun onDestroyView() {
        // clear keeps the set usable for the view's next creation, and drops responses that would
        // otherwise reach this destroyed view's list.
        disposable.clear()
        super.onDestroyView()
    }
}
