/*
 * A RecyclerView adapter that shows each downloaded novel's cover, name, storage size and chapter
 * count. Tapping a row opens DownloadChapterActivity with that novel's id. The owning screen
 * replaces or clears novels and calls notifyDataSetChanged itself.
 */
package com.zenrivo.blackpearl.ui.downloadmanager

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenrivo.blackpearl.databinding.ItemDownloadNovelBinding
import com.zenrivo.blackpearl.persistence.DownloadNovelEntity
import com.zenrivo.blackpearl.util.InniNumberFormat
import com.zenrivo.blackpearl.util.toNovelVo
import com.lovenovel.read.R

class DownloadNovelAdapter : RecyclerView.Adapter<DownloadNovelAdapter.ViewHolder>() {
    /**
     * Replaced or cleared by DownloadNovelActivity whenever the live query emits.
     */
    var novels: MutableList<DownloadNovelEntity> = ArrayList()

    class ViewHolder(val binding: ItemDownloadNovelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return novels.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cover is the file named "cover" inside the novel's localPath, cropped with 12-pixel
        // rounded corners, and shows the default cover while loading.
        Glide.with(holder.binding.root.context)
                .load(novels[position].localPath + "/cover")
                .apply(RequestOptions.bitmapTransform(RoundedCorners(12)))
                .placeholder(R.mipmap.bg_default_cover)
                .into(holder.binding.imgCover)
        holder.binding.tvTitle.text = novels[position].toNovelVo()?.name
        holder.binding.tvSpaceSize.text = InniNumberFormat.formatFileSize(novels[position].size)
        // The count is converted to Double, and a null count stays null through the safe call.
        holder.binding.tvChapterNum.text = InniNumberFormat.getFormatNumber(novels[position].count?.toDouble())

        holder.binding.root.setOnClickListener({
            val intent = Intent(holder.binding.root.context, DownloadChapterActivity::class.java)
            // The novel id is passed under the "novelId" extra.
            intent.putExtra("novelId", novels[position].id)
            holder.binding.root.context.startActivity(intent)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemDownloadNovelBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_download_novel, parent, false)
        return ViewHolder(binding)
    }
}
