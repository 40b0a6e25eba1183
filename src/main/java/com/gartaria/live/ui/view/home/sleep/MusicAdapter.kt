/*
 * Lists sleep music and marks the currently playing track by showing ivPlay on its row.
 * currentPlayEntity holds that track, and updatePlayStatus replaces it and redraws every row. A
 * tap opens the player for the tapped track.
 */
package com.gartaria.live.ui.view.home.sleep

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartaria.live.bean.entity.sleep.MusicEntity
import com.gartaria.live.databinding.AdapterMusicItemBinding
import com.gartaria.live.ui.frame.recyclerView.BaseAdapterDataBinding

class MusicAdapter : BaseAdapterDataBinding<AdapterMusicItemBinding, MusicEntity>() {

    // 当前播放的音乐
    var currentPlayEntity: MusicEntity? = null

    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterMusicItemBinding {
        return AdapterMusicItemBinding.inflate(from, parent, false)
    }


    override fun bindData(
        itemView: View,
        viewBinding: AdapterMusicItemBinding,
        item: MusicEntity,
        position: Int
    ) {

        viewBinding.item = item
        // Matching by uuid rather than object identity lets a different instance of the same track
        // still show as playing.
        viewBinding.ivPlay.visibility = if (item.uuid == currentPlayEntity?.uuid) View.VISIBLE else View.GONE
    }

    override fun onItemClick(viewBinding: AdapterMusicItemBinding, item: MusicEntity) {
        super.onItemClick(viewBinding, item)

        viewBinding.let {
            // 跳转音乐播放页面
            MusicPlayerActivity.instance(it.root.context, item)
        }
    }

    fun updatePlayStatus(currentPlayEntity : MusicEntity?) {
        this.currentPlayEntity = currentPlayEntity

        // Both the old and the new playing rows change, and their positions are not tracked here,
        // so the whole list is rebound.
        notifyDataSetChanged()
    }
}
