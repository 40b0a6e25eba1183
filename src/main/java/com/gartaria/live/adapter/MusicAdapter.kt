/*
 * Shows a list of music entries and marks the one now playing. The adapter holds the playing
 * entry, and every bind compares each row's uuid with it to show or hide the play icon.
 */
package com.gartaria.live.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gartaria.live.R
import com.gartaria.live.bean.entity.sleep.MusicEntity
import com.gartaria.live.databinding.AdapterMusicItemBinding

/**
 * 音乐列表适配器
 */
class MusicAdapter : BaseQuickAdapter<MusicEntity, BaseDataBindingHolder<AdapterMusicItemBinding>>(R.layout.adapter_music_item) {

    var currentPlayEntity: MusicEntity? = null

    /**
     * Stores the new playing entry and redraws every row, because both the previously playing row
     * and the new one need their icon changed.
     */
    fun updatePlayStatus(currentPlayEntity: MusicEntity?) {
        this.currentPlayEntity = currentPlayEntity
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterMusicItemBinding>, item: MusicEntity) {
        val binding = holder.dataBinding
        binding ?: return
        binding.item =  item
        binding.ivPlay.visibility = if (item.uuid == currentPlayEntity?.uuid) View.VISIBLE else View.GONE
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterMusicItemBinding>,
        item: MusicEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val binding = holder.dataBinding

    }

}
