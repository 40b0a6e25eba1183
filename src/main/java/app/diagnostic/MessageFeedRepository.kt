/*
 * Builds a fixed set of sample message-feed entries keyed by date and serves them from a per-day
 * cache. The synchronized getter of messagesLazy fills a LinkedHashMap with one entry for each of
 * the last DAYS_COUNT days, today first, and messagesForDaysAgo picks each day's content. The
 * public methods read only through getCachedMessages. Each day's list is built from the create*
 * helpers, which mostly pair a time row with the message after it, and messagesDayKey records
 * which day the cache was built for.
 */
package app.diagnostic

import com.gartaria.live.bean.entity.messagefeed.MessageFeedItem
import com.gartaria.live.bean.entity.messagefeed.MessageFeedItem.MessageFeedTag
import com.gartaria.live.bean.entity.messagefeed.MessageFeedItem.TagStyle
import com.gartaria.live.utils.DateUtils
import java.util.Calendar

/**
 * As an object, one cache is shared by every caller in the process.
 */
object MessageFeedRepository {

    /**
     * Number of days, counting today as day 0, that the cache holds keys for. Only days 0 to 5 get
     * messages, so with 7 the sixth day back maps to an empty list.
     */
    private const val DAYS_COUNT = 7

    /**
     * Returns messages for the last three days only, oldest day first, not for all cached days.
     * The keys for 2, 1 and 0 days ago are read in that order and their lists are concatenated,
     * and a key absent from the cache adds nothing because of orEmpty.
     */
    fun getWeekMessages(): List<MessageFeedItem> {
        val dates = (2 downTo 0).map { formatDateKey(it) }
        val messages = mutableListOf<MessageFeedItem>()
        dates.forEach { dateKey ->
            messages.addAll(getCachedMessages()[dateKey].orEmpty())
        }
        return messages
    }

    /**
     * Unlike getWeekMessages, this returns null rather than an empty list when dateKey is not a
     * cached key. It matches only keys in the yyyy-MM-dd form made by formatDateKey.
     */
    fun getMessagesForDate(dateKey: String): List<MessageFeedItem>? {
        return getCachedMessages()[dateKey]
    }

    /**
     * Key of the day the cache was last built for. It is null until the first build, so the first
     * read of messagesLazy always rebuilds.
     */
    private var messagesDayKey: String? = null

    /**
     * Built on first access and rebuilt when the calendar day changes, so the date keys stay
     * those of the current day.
     */
    @get:Synchronized
    private var messagesLazy: LinkedHashMap<String, List<MessageFeedItem>> = LinkedHashMap()
        get() {
            val todayKey = formatDateKey(0)
            // Comparing today's key with messagesDayKey detects a day change. For example, a read
            // just after midnight yields a new key, so the whole map is rebuilt and what was today
            // becomes the yesterday entry.
            if (todayKey != messagesDayKey) {
                field = LinkedHashMap<String, List<MessageFeedItem>>().apply {
                    (0 until DAYS_COUNT).forEach { daysAgo ->
                        val dateKey = formatDateKey(daysAgo)
                        // Insertion runs from 0 days ago upward, so iterating the LinkedHashMap
                        // yields today first and the oldest day last.
                        put(dateKey, messagesForDaysAgo(dateKey, daysAgo))
                    }
                }
                // Stored only after the new map is assigned, so a build that throws leaves the old
                // key in place and the next read tries again.
                messagesDayKey = todayKey
            }
            return field
        }

    private fun getCachedMessages(): Map<String, List<MessageFeedItem>> {
        return messagesLazy
    }

    private fun messagesForDaysAgo(dateKey: String, daysAgo: Int): List<MessageFeedItem> {
        // Each offset gets a fixed script. Days 0, 1 and 2 have their own builders, days 3 to 5
        // share buildOldMessages with different text, and any other offset gets no messages.
        return when (daysAgo) {
            0 -> buildTodayMessages(dateKey)
            1 -> buildYesterdayMessages(dateKey)
            2 -> createPermissionDayMessages(dateKey)
            3 -> buildOldMessages(
                dateKey = dateKey,
                daysAgo = daysAgo,
                content = "已连续3天未监测\n建议连续监测",
                actionText = "提醒他"
            )
            4 -> buildOldMessages(
                dateKey = dateKey,
                daysAgo = daysAgo,
                content = "设备尊享会员\n7天后即将过期",
                actionText = "为他升级"
            )
            5 -> buildOldMessages(
                dateKey = dateKey,
                daysAgo = daysAgo,
                content = "数据期限已过期，重新设置",
                actionText = null
            )
            else -> emptyList()
        }
    }

    /**
     * Entries come as time-row and message pairs in time order. The final notice has no time row
     * of its own and follows the 21:06:34 report.
     */
    private fun buildTodayMessages(dateKey: String): List<MessageFeedItem> {
        return listOf(
            createTimeMessage(dateKey, "09:12:08"),
            createReportMessage(
                dateKey = dateKey,
                id = "today_report_1",
                time = "09:12:08",
                tags = listOf(MessageFeedTag("正常", TagStyle.GREEN)),
                heartRate = "心率：72次/分钟"
            ),
            createTimeMessage(dateKey, "14:35:20"),
            createSimpleMessage(
                dateKey = dateKey,
                id = "today_simple_1",
                time = "14:35:20",
                content = "今日监测正常，继续保持"
            ),
            createTimeMessage(dateKey, "21:06:34"),
            createReportMessage(
                dateKey = dateKey,
                id = "today_report_2",
                time = "21:06:34",
                tags = listOf(
                    MessageFeedTag("室性早搏", TagStyle.RED),
                    MessageFeedTag("窦性心动过速", TagStyle.YELLOW)
                ),
                heartRate = "心率：96次/分钟（较快）",
                interpretation = "判读：室性早搏 | 房颤，心率96次/分钟"
            ),
            createNoticeMessage(dateKey, "today_right_1", "21:08:10", "已提醒家人注意休息")
        )
    }

    /**
     * Uses the same pairing of time rows and messages, here with an action, a link and a report
     * entry.
     */
    private fun buildYesterdayMessages(dateKey: String): List<MessageFeedItem> {
        return listOf(
            createTimeMessage(dateKey, "08:20:15"),
            createActionMessage(
                dateKey = dateKey,
                id = "yesterday_action_1",
                time = "08:20:15",
                content = "已连续3天未监测\n建议连续监测",
                actionText = "提醒他"
            ),
            createTimeMessage(dateKey, "16:42:33"),
            createLinkMessage(
                dateKey = dateKey,
                id = "yesterday_link_1",
                time = "16:42:33",
                content = "设备尊享会员\n7天后即将过期",
                actionText = "为他升级"
            ),
            createTimeMessage(dateKey, "19:15:00"),
            createReportMessage(
                dateKey = dateKey,
                id = "yesterday_report_1",
                time = "19:15:00",
                tags = listOf(MessageFeedTag("正常", TagStyle.GREEN)),
                heartRate = "心率：68次/分钟"
            )
        )
    }

    /**
     * Ids embed daysAgo, so the entries for days 3, 4 and 5 stay distinct even though they share
     * the same times. A null actionText swaps the action entry for a simple entry with showArrow
     * set, so day 5 yields a time row, a simple entry, a time row and a report.
     */
    private fun buildOldMessages(
        dateKey: String,
        daysAgo: Int,
        content: String,
        actionText: String?
    ): List<MessageFeedItem> {
        return buildList {
            add(createTimeMessage(dateKey, "11:20:00"))
            if (actionText != null) {
                add(
                    createActionMessage(
                        dateKey = dateKey,
                        id = "old_${daysAgo}_action",
                        time = "11:20:00",
                        content = content,
                        actionText = actionText
                    )
                )
            } else {
                add(createSimpleMessage(dateKey, "old_${daysAgo}_simple", "11:20:00", content, true))
            }
            add(createTimeMessage(dateKey, "18:45:10"))
            add(
                createReportMessage(
                    dateKey = dateKey,
                    id = "old_${daysAgo}_report",
                    time = "18:45:10",
                    tags = listOf(MessageFeedTag("正常", TagStyle.GREEN)),
                    heartRate = "心率：70次/分钟"
                )
            )
        }
    }

    /**
     * Content for the day two days back. Its ids use a fixed prefix, since only one day is built
     * from it.
     */
    private fun createPermissionDayMessages(dateKey: String): List<MessageFeedItem> {
        return listOf(
            createTimeMessage(dateKey, "10:05:44"),
            createSimpleMessage(dateKey, "dby_simple_1", "10:05:44", "数据期限已过期，重新设置", true),
            createTimeMessage(dateKey, "15:30:22"),
            createReportMessage(
                dateKey = dateKey,
                id = "dby_report_1",
                time = "15:30:22",
                tags = listOf(MessageFeedTag("正常", TagStyle.GREEN)),
                heartRate = "心率：75次/分钟"
            ),
            createNoticeMessage(dateKey, "dby_right_1", "15:32:00", "已为他升级设备为尊享会员")
        )
    }

    /**
     * Takes the same fields as createActionMessage, adds showArrow and uses a different itemType.
     */
    private fun createLinkMessage(
        dateKey: String,
        id: String,
        time: String,
        content: String,
        actionText: String
    ): MessageFeedItem {
        return MessageFeedItem(
            itemType = 3,
            dateKey = dateKey,
            messageId = id,
            time = time,
            content = content,
            actionText = actionText,
            showArrow = true
        )
    }

    private fun createTimeMessage(dateKey: String, time: String): MessageFeedItem {
        // The stored time is the display label from formatTimeLabel, while the id keeps the raw
        // time. This gives ids such as time_<dateKey>_09:12:08 that differ for each day and time.
        val displayTime = formatTimeLabel(dateKey, time)
        return MessageFeedItem(
            itemType = 1,
            dateKey = dateKey,
            messageId = "time_${dateKey}_$time",
            time = displayTime
        )
    }

    private fun createActionMessage(
        dateKey: String,
        id: String,
        time: String,
        content: String,
        actionText: String
    ): MessageFeedItem {
        return MessageFeedItem(
            itemType = 2,
            dateKey = dateKey,
            messageId = id,
            time = time,
            content = content,
            actionText = actionText
        )
    }

    private fun createSimpleMessage(
        dateKey: String,
        id: String,
        time: String,
        content: String,
        showArrow: Boolean = false
    ): MessageFeedItem {
        return MessageFeedItem(
            itemType = 4,
            dateKey = dateKey,
            messageId = id,
            time = time,
            content = content,
            showArrow = showArrow
        )
    }

    private fun createNoticeMessage(
        dateKey: String,
        id: String,
        time: String,
        content: String
    ): MessageFeedItem {
        return MessageFeedItem(
            itemType = 5,
            dateKey = dateKey,
            messageId = id,
            time = time,
            content = content
        )
    }

    private fun createReportMessage(
        dateKey: String,
        id: String,
        time: String,
        tags: List<MessageFeedTag>,
        heartRate: String,
        interpretation: String? = null
    ): MessageFeedItem {
        // Report entries always show an arrow. The interpretation stays null unless given, as in
        // today's second report.
        return MessageFeedItem(
            itemType = 6,
            dateKey = dateKey,
            messageId = id,
            time = time,
            tags = tags,
            heartRateText = heartRate,
            interpretationText = interpretation,
            showArrow = true
        )
    }

    /**
     * Prefixes times on today's and yesterday's keys with those words and shows other days as
     * month-day, since substring(5) drops the year and hyphen from a yyyy-MM-dd key. Today is
     * taken from DateUtils.todayString(), so that label matches only when it returns the same form
     * as formatDateKey.
     */
    private fun formatTimeLabel(dateKey: String, time: String): String {
        val today = DateUtils.todayString()
        val yesterday = formatDateKey(1)
        return when (dateKey) {
            today -> "今天 $time"
            yesterday -> "昨天 $time"
            else -> "${dateKey.substring(5)} $time"
        }
    }

    /**
     * Moves to midnight before stepping back daysAgo days, then formats as yyyy-MM-dd. Adding to
     * DAY_OF_YEAR carries into the month and year, so one day back from the first of January gives
     * the last day of the previous year.
     */
    private fun formatDateKey(daysAgo: Int): String {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_YEAR, -(daysAgo))
        }.let { DateUtils.formatTime(it.timeInMillis, "yyyy-MM-dd") }
    }
}
