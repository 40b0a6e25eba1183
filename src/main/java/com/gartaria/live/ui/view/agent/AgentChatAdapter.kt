/*
 * Renders a chat transcript of AgentChatMessage items in a RecyclerView using two row layouts.
 * Most message types get a styled text bubble, while DEVICE_LIST messages get a card with one row
 * per scanned device. New messages enter through addMessage, which appends to the caller's list
 * and notifies the view. Binding picks the holder by view type and colours views through
 * styleBubble. Device rows pass taps to the listener set with setOnDeviceClickListener.
 */
package com.gartaria.live.ui.view.agent

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.gartaria.live.agent.executor.AgentScannedDevice
import com.whoyx.health.app.device.R

/**
 * The adapter keeps the given list itself rather than a copy, and addMessage appends to it, so the
 * caller and the adapter share one list. Any other change to that list must be followed by a
 * matching notify call.
 */
class AgentChatAdapter(
    private val items: MutableList<AgentChatMessage>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There are only two view types: DEVICE_LIST items map to 1 and every other type maps to 0.
     */
    companion object {
        private const val TYPE_CHAT_BUBBLE = 0
        private const val TYPE_DEVICE_LIST = 1
    }

    /**
     * This is read when a connect label is tapped, not when rows are bound, so a listener set or
     * cleared after binding still takes effect. While it is null, taps do nothing.
     */
    private var onDeviceClickListener: ((AgentScannedDevice) -> Unit)? = null

    /**
     * These views are looked up once per inflated card and reused each time the holder is rebound.
     */
    class DeviceListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardLayout: LinearLayout = view.findViewById(R.id.ll_device_list_card)
        val headerText: TextView = view.findViewById(R.id.tv_device_list_header)
        val rowsLayout: LinearLayout = view.findViewById(R.id.ll_device_rows)
    }

    class ChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bubbleLayout: LinearLayout = view.findViewById(R.id.ll_chat_item)
        val bubbleText: TextView = view.findViewById(R.id.tv_chat_bubble)
    }

    /**
     * Appends at the end, notifies only that one insertion and returns the new index; with 3
     * items, the message lands at index 3 and 3 is returned.
     */
    fun addMessage(message: AgentChatMessage): Int {
        items.add(message)
        val pos = items.size - 1
        notifyItemInserted(pos)
        return pos
    }

    fun setOnDeviceClickListener(listener: ((AgentScannedDevice) -> Unit)?) {
        onDeviceClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every type except DEVICE_LIST shares the bubble layout, so onCreateViewHolder only ever
     * builds two holder kinds.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].type == AgentChatMessage.MessageType.DEVICE_LIST) {
            TYPE_DEVICE_LIST
        } else {
            TYPE_CHAT_BUBBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_DEVICE_LIST) {
            val view = inflater.inflate(R.layout.item_agent_chat_device_list, parent, false)
            DeviceListViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_agent_chat, parent, false)
            ChatViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Device-list holders are bound by bindDeviceList alone, so none of the bubble styling
        // below reaches them.
        if (holder is DeviceListViewHolder) {
            bindDeviceList(holder, item)
            return
        }
        // Any holder that is not a device list came from the bubble branch of onCreateViewHolder,
        // so this cast holds.
        holder as ChatViewHolder
        val density = holder.itemView.resources.displayMetrics.density
        // Bubbles are capped at 78% of the screen width; on a 1080 px screen that is 842.4,
        // truncated to 842 px.
        val maxWidth = (holder.itemView.resources.displayMetrics.widthPixels * 0.78f).toInt()
        // The radius is 14 dp converted to pixels, for example 38.5 px at density 2.75.
        val cornerRadius = 14f * density

        holder.bubbleText.text = item.text
        holder.bubbleText.maxWidth = maxWidth

        // Each branch sets gravity and colours again because holders are reused, and a previous
        // item's values would otherwise remain. USER aligns to the end, STATUS to the centre and
        // all other bubble types to the start.
        when (item.type) {
            AgentChatMessage.MessageType.USER -> {
                holder.bubbleLayout.gravity = Gravity.END
                styleBubble(holder.bubbleText, cornerRadius, "#3B7DF5".toColorInt(), Color.WHITE)
            }
            AgentChatMessage.MessageType.AGENT -> {
                holder.bubbleLayout.gravity = Gravity.START
                styleBubble(holder.bubbleText, cornerRadius, "#F0F1F5".toColorInt(), "#1A1A1A".toColorInt())
            }
            AgentChatMessage.MessageType.RESULT_OK -> {
                holder.bubbleLayout.gravity = Gravity.START
                styleBubble(holder.bubbleText, cornerRadius, "#E6F6EC".toColorInt(), "#1B7A3D".toColorInt())
            }
            AgentChatMessage.MessageType.RESULT_FAIL -> {
                holder.bubbleLayout.gravity = Gravity.START
                styleBubble(holder.bubbleText, cornerRadius, "#FCEBEA".toColorInt(), "#C0392B".toColorInt())
            }
            AgentChatMessage.MessageType.RESULT_WARN -> {
                holder.bubbleLayout.gravity = Gravity.START
                styleBubble(holder.bubbleText, cornerRadius, "#FDF3E2".toColorInt(), "#B9770E".toColorInt())
            }
            AgentChatMessage.MessageType.STATUS -> {
                holder.bubbleLayout.gravity = Gravity.CENTER
                styleBubble(holder.bubbleText, cornerRadius, "#EDEDED".toColorInt(), "#888888".toColorInt())
                holder.bubbleText.textSize = 12f
            }
            // DEVICE_LIST items never get here, since they return early above; this branch only
            // covers the remaining enum value.
            AgentChatMessage.MessageType.DEVICE_LIST -> Unit
        }

        // The size is reset for every non-STATUS item so that a reused holder which last showed a
        // 12 sp status line does not keep the smaller text.
        if (item.type != AgentChatMessage.MessageType.STATUS) {
            holder.bubbleText.textSize = 15f
        }
    }

    /**
     * Builds the card's rows in code, one per entry in item.devices; an empty list leaves only the
     * header.
     */
    private fun bindDeviceList(holder: DeviceListViewHolder, item: AgentChatMessage) {
        val context = holder.itemView.context
        val density = holder.itemView.resources.displayMetrics.density
        val cornerRadius = 14f * density

        // The card is a LinearLayout, so styleBubble sets only its background and ignores the text
        // colour, which is why the header colour is set separately below.
        styleBubble(
            holder.cardLayout,
            cornerRadius,
            "#F0F1F5".toColorInt(),
            "#1A1A1A".toColorInt()
        )
        holder.headerText.text = item.text
        holder.headerText.setTextColor("#1A1A1A".toColorInt())

        // Clears the rows left from the previously bound item; without this, a recycled card would
        // gain another set of rows on every bind.
        holder.rowsLayout.removeAllViews()
        // At density 3 this gives 24 px of vertical row padding and 12 px of horizontal text
        // padding.
        val verticalPad = (8 * density).toInt()
        val horizontalPad = (4 * density).toInt()

        for (device in item.devices) {
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(0, verticalPad, 0, verticalPad)
            }

            val nameText = TextView(context).apply {
                // A zero width with weight 1 lets the name take whatever space the connect label
                // leaves, which pushes the label to the row's end.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
                text = device.displayLine()
                textSize = 14f
                setTextColor("#333333".toColorInt())
                setPadding(horizontalPad, 0, horizontalPad, 0)
            }

            val connectText = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                text = "连接"
                textSize = 14f
                setTextColor("#3B7DF5".toColorInt())
                // Padding of 12 dp by 6 dp enlarges the tappable area around the short label.
                val btnPadH = (12 * density).toInt()
                val btnPadV = (6 * density).toInt()
                setPadding(btnPadH, btnPadV, btnPadH, btnPadV)
                // Each row's lambda captures its own device, so a tap reports the device shown in
                // that row.
                setOnClickListener {
                    onDeviceClickListener?.invoke(device)
                }
            }

            row.addView(nameText)
            row.addView(connectText)
            holder.rowsLayout.addView(row)
        }
    }

    /**
     * Creates a new rounded drawable on each call, so every view gets its own background. The text
     * colour is applied only when the view is a TextView.
     */
    private fun styleBubble(view: View, cornerRadius: Float, bgColor: Int, textColor: Int) {
        val drawable = GradientDrawable().apply {
            this.cornerRadius = cornerRadius
            setColor(bgColor)
        }
        view.background = drawable
        if (view is TextView) {
            view.setTextColor(textColor)
        }
    }
}
