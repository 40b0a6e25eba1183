/*
 * Shows a horizontal row of music items and rebuilds it from scratch whenever the list or the
 * currently playing entity changes. Tapping an item opens the player screen for its entity, and
 * only the item whose uuid matches the current music shows the play indicator.
 */
package com.gartaria.live.ui.view.home.sleep

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.gartaria.live.bean.entity.sleep.MusicEntity
import com.gartaria.live.databinding.ViewMusicItemBinding

class MusicView : LinearLayout {
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * 音乐数据
     */
    var data: List<MusicEntity>? = null

    /**
     * 正在播放的音乐
     */
    var currentPlayMusic: MusicEntity? = null

    private fun init() {
        orientation = HORIZONTAL
    }

    /**
     * A null list leaves the row empty after rerendering.
     */
    fun setMusicData(data: List<MusicEntity>?) {
        this.data = data
        renderView()
    }

    /**
     * Only the indicator changes, but the whole row is rebuilt.
     */
    fun updatePlayStatus(musicEntity: MusicEntity?) {
        currentPlayMusic = musicEntity
        renderView()
    }

    private fun renderView() {
        // Clearing first keeps repeated renders from duplicating items.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        data?.let {
            for (i in it) {
                // Inflated without attaching so the root can be added explicitly below, in list
                // order.
                val item = ViewMusicItemBinding.inflate(inflater, this, false)
                item.item = i
                item.root.setOnClickListener {
                    MusicPlayerActivity.instance(context, i)
                }
                if (i.uuid == currentPlayMusic?.uuid) {
                    item.ivPlay.visibility = View.VISIBLE
                } else {
                    item.ivPlay.visibility = View.GONE
                }
                this.addView(item.root)
            }
        }
    }
}
