/*
 * Turns SDK diagnostic events into Chinese text. Each event is named by a link code and a stage
 * code and carries a detail map. A caller can first pass the mutable detail map through
 * enrichDetailZh, which adds "…Zh" keys for a few link/stage pairs. triple then builds the link
 * label, the stage sentence and a one-line detail summary. detailZh reads some of those added
 * keys, falls back to the raw value for some, and leaves the field empty for others, so enriching
 * first gives fuller text. Unknown link codes, stage codes and enum values fall back to their raw
 * strings, so unrecognised events still render. Apart from the fixed label map, the object keeps
 * no state between calls.
 */
package com.gartaria.wh.sdk.diagnostics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 诊断信息中文化：链路 / 阶段 / detail 摘要 */
object DiagnosticsZh {

    /**
     * Maps link codes to display labels and is read only by linkZh. "CMD" and "COMMAND" are
     * separate keys with separate labels, matching the separate CMD and COMMAND branches
     * elsewhere.
     */
    private val LINK_LABELS = mapOf(
        "SDK" to "SDK 生命周期",
        "SCAN" to "蓝牙扫描",
        "DEVICE" to "设备句柄",
        "CONN" to "连接与状态",
        "GATT" to "GATT 链路",
        "RECONNECT" to "自动重连",
        "CMD" to "业务指令",
        "COMMAND" to "命令引擎",
        "OFFLINE" to "离线同步",
        "REALTIME" to "实时心电数据",
        "OTA" to "OTA/DFU",
        "PARSER" to "协议解析",
        "MOTION" to "运动检测",
        "FALL" to "跌倒检测",
        "SOS" to "硬件 SOS",
        "FILTER" to "滤波",
        "BP" to "血压计",
        "PWR" to "电源事件"
    )

    /**
     * Returns the raw code when it has no label, so an unknown link such as "XYZ" renders as "XYZ"
     * rather than failing or turning blank.
     */
    fun linkZh(link: String): String = LINK_LABELS[link] ?: link

    /**
     * Translates a Bluetooth adapter status string. A null status becomes the empty string here,
     * whereas connStateZh turns null into the "unknown" label. Any unrecognised status is shown
     * unchanged.
     */
    private fun btAdapterZh(adapter: String?): String = when (adapter) {
        "READY" -> "蓝牙就绪"
        "BLUETOOTH_NOT_ENABLED" -> "蓝牙未开启"
        "SERVICE_UUID_NOT_FOUND" -> "未找到服务 UUID"
        "BOUNDED_BUT_NOT_CONNECTED" -> "已绑定未连接"
        else -> adapter.orEmpty()
    }

    /**
     * Translates a connection state name. It is shared by enrichDetailZh and several detailZh
     * branches, so both paths produce the same wording for a state.
     */
    private fun connStateZh(state: String?): String = when (state) {
        "IDLE" -> "空闲"
        "CONNECTING" -> "连接中"
        "CONNECTED" -> "已连接"
        "DISCONNECTING" -> "正在断开"
        "DISCONNECTED" -> "已断开"
        // Null and empty both give the "unknown" label, so a missing from/to/state field still
        // reads as a word instead of a gap. Any other unrecognised state is returned unchanged.
        null, "" -> "未知"
        else -> state
    }

    /**
     * Looks up a command byte given as hex text. It returns null when the text is blank, is not
     * valid hex, or is not in the table, and callers then add no label. Example: " 0x0A " is
     * trimmed to "0x0A", stripped to "0A", parsed as 10 and given the serial-number label. "1A"
     * parses as 26, is not in the table, and returns null.
     */
    private fun cmdNameZh(cmdHex: String?): String? {
        // Trimming runs before the prefix removal because removePrefix only matches at the very
        // start of the string. A single leading "0x" or "0X" is then dropped, so "0x0e" and "0e"
        // resolve to the same entry.
        val h = cmdHex?.trim().orEmpty().removePrefix("0x").removePrefix("0X")
        if (h.isEmpty()) return null
        // Text that is not hex, such as "zz", makes toIntOrNull return null, which ends the
        // lookup.
        val byte = h.toIntOrNull(16) ?: return null
        return when (byte) {
            0x01 -> "导联/工作模式切换"
            0x02 -> "读固件版本"
            0x07 -> "重启设备"
            0x08 -> "存储开关"
            0x09 -> "强制关机"
            0x0A -> "读序列号"
            0x0B -> "自动关机与按键阈值"
            0x0C -> "指示灯"
            0x0D -> "主机滤波模式"
            0x0E -> "读设备配置"
            else -> null
        }
    }

    /**
     * Adds Chinese companion keys to merged in place and overwrites any existing key of the same
     * name. The link/stage conditions do not overlap, so at most one block runs per call. Every
     * COMMAND stage qualifies, and every other block needs one exact stage. detailZh later reads
     * typeZh, cmdHexZh, offChannelsZh, modeZh, reasonZh and stateBeforeZh from the same map.
     */
    fun enrichDetailZh(link: String, stage: String, merged: MutableMap<String, Any?>) {
        if (link == "CONN" && stage == "STATE") {
            // An absent from or to value becomes the "unknown" label, so both keys are always
            // written for CONN/STATE.
            merged["fromZh"] = connStateZh(merged["from"]?.toString())
            merged["toZh"] = connStateZh(merged["to"]?.toString())
        }
        if (link == "CONN" && stage == "RELEASE") {
            merged["stateZh"] = connStateZh(merged["state"]?.toString())
        }
        if (link == "DEVICE" && stage == "CONNECT_SKIP") {
            merged["alreadyStateZh"] = connStateZh(merged["alreadyState"]?.toString())
        }
        if (link == "BP" && stage == "CONNECT_REJECT") {
            val reason = merged["reason"]?.toString()
            // The two known reasons get fixed wording. Any other reason is copied through as-is,
            // and a null reason becomes the empty string, so reasonZh is always present
            // afterwards.
            merged["reasonZh"] = when (reason) {
                "already_connected" -> "已在连接或已连接"
                "released" -> "句柄已释放"
                else -> merged["reason"]?.toString().orEmpty()
            }
        }
        if (link == "PARSER" && stage == "MODE") {
            // The two known modes get labels. Any other mode is copied through, and a missing mode
            // becomes the empty string.
            merged["modeZh"] = when (merged["mode"]?.toString()) {
                "ECG" -> "心电"
                "RESP" -> "呼吸"
                else -> merged["mode"]?.toString().orEmpty()
            }
        }
        // Builds the list of lead channels that are off, in the fixed order LA, RA, LL, RL, RLD.
        // For example, laOff=true and llOff=1 give "左臂(LA)、左腿(LL)". With no flags set, the value
        // is "无". detailZh does not rebuild this, so the lead-status summary depends on this step.
        if (link == "REALTIME" && stage == "LEAD_STATUS") {
            val off = mutableListOf<String>()
            if (flagValue(merged, "laOff")) off.add("左臂(LA)")
            if (flagValue(merged, "raOff")) off.add("右臂(RA)")
            if (flagValue(merged, "llOff")) off.add("左腿(LL)")
            if (flagValue(merged, "rlOff")) off.add("右腿(RL)")
            if (flagValue(merged, "rldOff")) off.add("RLD 驱动")
            merged["offChannelsZh"] = if (off.isEmpty()) "无" else off.joinToString("、")
        }
        if (link == "CMD" && stage == "SEND") {
            // typeZh is always written. For an unknown type it equals the raw type, which detailZh
            // then prints only once.
            merged["typeZh"] = commandTypeZh(merged["type"]?.toString().orEmpty())
        }
        if (link == "COMMAND") {
            // Applies to every COMMAND stage. The key is added only when cmdNameZh recognises the
            // byte, so detailZh's label falls back to the bare hex otherwise.
            cmdNameZh(merged["cmdHex"]?.toString())?.let { merged["cmdHexZh"] = it }
        }
        if (link == "GATT" && stage == "DISCONNECTED") {
            // Stored so detailZh can prefer this precomputed label over recomputing one from
            // stateBefore.
            merged["stateBeforeZh"] = connStateZh(merged["stateBefore"]?.toString())
        }
    }

    /**
     * Computes the link label and stage sentence first, because detailZh embeds both as the
     * "link：stage" prefix of the summary. Example: link "SCAN" with stage "STOP" gives a detail
     * text of just the two labels, since that pair has no own branch.
     */
    fun triple(link: String, stage: String, detail: Map<String, Any?>): Triple<String, String, String> {
        val linkZh = this.linkZh(link)
        val stageZh = stageZh(link, stage, detail)
        val detailZh = detailZh(link, stage, detail, linkZh, stageZh)
        return Triple(linkZh, stageZh, detailZh)
    }

    /**
     * Matches on a Pair of link and stage, so the same stage name can read differently per link;
     * for example ABORT differs under OFFLINE and OTA. Any pair not listed returns the raw stage
     * string.
     */
    private fun stageZh(link: String, stage: String, detail: Map<String, Any?>): String = when (link to stage) {
        "SDK" to "INIT" -> "SDK 已初始化，诊断会话开始"
        "SDK" to "INIT_IGNORED" -> "重复 init 已忽略"
        "SDK" to "RUNTIME_INIT" -> "WHSdk.init 完成（运行期）"
        "SDK" to "SHUTDOWN_BEGIN" -> "shutdown 开始"
        "SDK" to "SHUTDOWN" -> "SDK 正在关闭并释放资源"
        "SDK" to "SHUTDOWN_DONE" -> "shutdown 结束"
        "SDK" to "CONFIG_UPDATE" -> "配置已热更新"
        "SDK" to "UNCAUGHT_JVM" -> "JVM 未捕获异常（即将终止进程）"

        "SCAN" to "START" -> "开始扫描 BLE 广播"
        "SCAN" to "START_REJECT" -> "扫描已在进行，拒绝重复 start"
        "SCAN" to "DEVICE" -> "发现一台符合前缀的设备"
        "SCAN" to "STOP" -> "已停止扫描"
        "SCAN" to "STOP_NOOP" -> "未在扫描，忽略 stop"
        "SCAN" to "FINISH" -> "扫描会话结束（含超时结束）"
        "SCAN" to "FAIL" -> "扫描失败"

        "DEVICE" to "WHSDK_CONNECT_FACTORY" -> "WHSdk.connect 创建 EcgDevice"
        "DEVICE" to "HANDLE_CREATE" -> "新建 EcgDevice 控制句柄"
        "DEVICE" to "CONNECT_SKIP" -> "已在连接/已连接，忽略重复 connect"
        "DEVICE" to "FRAME_DROP_SYNC" -> "同步长度帧未被离线认领，丢弃"
        "DEVICE" to "FRAME_UNROUTED" -> "未路由协议帧（无主监听）"

        "CONN" to "CONNECT_REQUEST" -> "上层发起连接请求"
        "CONN" to "DISCONNECT_USER" -> "用户主动断开连接"
        "CONN" to "RELEASE" -> "释放设备句柄并清理监听"
        "CONN" to "STATE" -> "连接状态机变化"

        "GATT" to "CONNECTING" -> "底层正在建立 GATT 连接"
        "GATT" to "READY" -> "GATT 就绪（发现服务/订阅完成，可收发）"
        "GATT" to "CONNECT_REJECT" -> "连接器已释放，拒绝 connect"
        "GATT" to "CONNECT_START" -> "establishConnection + discoverServices 开始"
        "GATT" to "DISCOVER_OK" -> "服务发现完成，notify/indicate 已订阅"
        "GATT" to "CONNECT_FAIL" -> "本次 GATT 连接失败"
        "GATT" to "CONNECT_ATTEMPT_FAIL" -> "GATT 建立或服务发现失败"
        "GATT" to "CONNECT_THROW" -> "connect() 同步异常"
        "GATT" to "DISCONNECTED" -> "GATT 已断开"
        "GATT" to "LINK_STATE_DISCONNECTED" -> "连接状态观察者报告断开"
        "GATT" to "OBSERVER_STATE_ERROR" -> "连接状态 Observable 出错"
        "GATT" to "NOTIFY_SETUP_FAIL" -> "notify 订阅失败"
        "GATT" to "INDICATE_UNAVAILABLE" -> "indicate 不可用或失败"
        "GATT" to "DISCONNECT_IO" -> "请求底层 disconnect"
        "GATT" to "RELEASE_IO" -> "释放连接器"

        "RECONNECT" to "ARMED" -> "异常断线后已开启自动重连调度"
        "RECONNECT" to "TICK" -> "自动重连定时触发，尝试再次连接"
        "RECONNECT" to "TICK_ABORT_SUPPRESS" -> "用户断开后抑制 tick"
        "RECONNECT" to "TICK_ABORT_DISABLED" -> "自动重连已关闭，中止 tick"
        "RECONNECT" to "TICK_WAIT_ADAPTER" -> "蓝牙未就绪，延时再 tick"
        "RECONNECT" to "TICK_CONNECT" -> "tick 触发再次 connector.connect"
        "RECONNECT" to "CANCEL_SCHEDULED" -> "取消已排队的自动重连"
        "RECONNECT" to "SCHEDULE_AFTER_FAIL" -> "连接失败后排队重试"
        "RECONNECT" to "GIVEUP_TICK" -> "重连次数用尽（定时路径），放弃"
        "RECONNECT" to "GIVEUP_ON_FAIL" -> "重连次数用尽（失败回调路径），放弃"

        "CMD" to "SEND" -> "准备向设备发送一条业务命令"

        "COMMAND" to "BUSY" -> "命令引擎忙，上一条尚未结束"
        "COMMAND" to "WRITE_FAIL" -> "写 GATT 特征失败"
        "COMMAND" to "TIMEOUT" -> "等待命令应答超时"

        "OFFLINE" to "SESSION_START" -> "离线同步会话开始"
        "OFFLINE" to "SESSION_START_REJECT" -> "离线同步已在进行，拒绝再次 start"
        "OFFLINE" to "PROBE_REQUEST" -> "探测是否有离线数据（上层入口）"
        "OFFLINE" to "PROBE_ONLY" -> "仅发 0x11 探测，不进入拉流"
        "OFFLINE" to "PROBE_RESULT" -> "0x11 探测结束（仅探测模式）"
        "OFFLINE" to "PROBE_REJECT_RUNNING" -> "同步进行中，拒绝 probe"
        "OFFLINE" to "SYNC_START" -> "开始完整离线同步"
        "OFFLINE" to "SYNC_STOP" -> "上层请求停止离线同步"
        "OFFLINE" to "STOP" -> "停止离线同步（句柄层）"
        "OFFLINE" to "STOP_CALL" -> "同步管理器执行 stop"
        "OFFLINE" to "ABORT" -> "离线会话异常终止"
        "OFFLINE" to "PROBE_FAIL" -> "0x11 探测失败（超时/写失败/协议）"
        "OFFLINE" to "0x11_OK" -> "0x11 全局 ID 查询成功，进入协商"
        "OFFLINE" to "0x10_STREAMING" -> "0x10 协商成功，进入 0xCA 数据流"
        "OFFLINE" to "STREAM_PROGRESS" -> "离线 0xCA 流接收进度（抽样）"
        "OFFLINE" to "STREAM_FRAME_DROP" -> "0xCA 帧 transId 不匹配已丢弃"
        "OFFLINE" to "PARSE_PACKET_LOST" -> "离线 194 解析检测到序列号缺口"
        "OFFLINE" to "COMPLETE" -> "离线包接收完成"
        "OFFLINE" to "COMPLETE_BATCH" -> "离线组批收尾（批数/最大seq/时间锚点）"
        "OFFLINE" to "BATCH_EMIT" -> "离线满批回调（含上传起止时间）"
        "OFFLINE" to "TAIL_DISCARD" -> "尾批不足整批点数，已丢弃"
        "OFFLINE" to "BATCH_0x10_SEND" -> "已发送 0x10 批量同步请求"
        "OFFLINE" to "CMD_TIMEOUT" -> "离线命令等待应答超时"
        "OFFLINE" to "WRITE_FAIL" -> "离线流程 GATT 写入失败"

        "PWR" to "EVENT" -> "电源事件推送（0xA0）"
        "PWR" to "BATCH_COMPLETE" -> "重连后电源事件批量推送完成"

        "REALTIME" to "STREAM_PROGRESS" -> "实时 194 解析仍在产出（抽样）"
        "REALTIME" to "PACKET_LOST" -> "实时流序列号丢包"
        "REALTIME" to "LEAD_STATUS" -> "导联脱落状态变化（LOFF_STAT）"
        "REALTIME" to "RESP_RATE" -> "呼吸率算法计算周期（含展示滞回）"
        "REALTIME" to "RESP_BREATH_EVENT" -> "呼吸暂停/低通气事件（幅度基线法）"

        "OTA" to "PROGRESS_REGISTER" -> "注册 DFU 进度监听"
        "OTA" to "PROGRESS_UNREGISTER" -> "注销 DFU 进度监听"
        "OTA" to "ZIP_START" -> "发起 Secure DFU ZIP"
        "OTA" to "ZIP_EMPTY" -> "ZIP 路径为空"
        "OTA" to "PAUSE" -> "DFU 暂停"
        "OTA" to "ABORT" -> "DFU 中止"
        "OTA" to "DISPOSE" -> "dispose：注销监听并 abort"
        "OTA" to "SERVICE_CREATE" -> "DfuService onCreate"
        "OTA" to "SERVICE_DESTROY" -> "DfuService onDestroy"

        "PARSER" to "MODE" -> "解析器模式切换"
        "PARSER" to "CHUNK_OVERFLOW" -> "分片缓冲溢出"
        "PARSER" to "PARSE_ERROR" -> "194 包解析异常"

        "MOTION" to "TICK_FAIL" -> "运动 tick 分析失败"

        "FALL" to "FEED_SKIP" -> "未向跌倒算法喂入加速度"
        "FALL" to "IMPACT" -> "检测到冲击，进入观察窗"
        "FALL" to "EVALUATE" -> "观察窗结束，评估姿态与静止"
        "FALL" to "TRIGGERED" -> "判定跌倒，回调主 App"
        "FALL" to "SKIP_LEAD_OFF" -> "算法命中但导联脱落，抑制回调"
        "FALL" to "REJECT_REFRACTORY" -> "判定跌倒但处于不应期"

        "SOS" to "TRIGGERED" -> "硬件紧急位上升沿，回调主 App"

        "FILTER" to "RESP_SCALE" -> "呼吸滤波动态缩放（抽样）"
        "FILTER" to "RESP_GAIN_CALIB" -> "呼吸幅值标定定档（30s 一次）"

        "BP" to "CONNECT_REJECT" -> "血压句柄拒绝连接"
        "BP" to "CONNECT_STUB" -> "血压占位 connect 将失败"

        else -> stage
    }

    /**
     * Each branch starts with "lz：sz" and appends fields separated by "；". Most fields use
     * orEmpty, so an absent key shows as empty text. A few raw values are interpolated directly,
     * such as rssi, hasName, reconnectCycle and userInitiatedPending, and these show the text null
     * when absent. Pairs without a branch render only the prefix.
     */
    private fun detailZh(
        link: String,
        stage: String,
        detail: Map<String, Any?>,
        lz: String,
        sz: String
    ): String = when (link to stage) {
        "SDK" to "INIT",
        "SDK" to "SHUTDOWN",
        "SDK" to "UNCAUGHT_JVM" -> {
            // The three SDK pairs share one branch. This inner check splits UNCAUGHT_JVM, which
            // reports thread and exception, from INIT and SHUTDOWN, which report API level and
            // model.
            if (link to stage == ("SDK" to "UNCAUGHT_JVM")) {
                val cls = detail["exceptionClass"]?.toString().orEmpty()
                val msg = detail["message"]?.toString().orEmpty()
                val th = detail["thread"]?.toString().orEmpty()
                "$lz：$sz（线程=$th；$cls：$msg）"
            } else {
                val api = detail["api"]?.toString().orEmpty()
                val model = detail["model"]?.toString().orEmpty()
                "$lz：$sz（Android API $api，机型 $model）"
            }
        }
        "CONN" to "STATE" -> {
            // Recomputes both labels from the raw from/to values rather than reading fromZh/toZh,
            // so this summary comes out the same whether or not the map was enriched.
            val fromZh = connStateZh(detail["from"]?.toString())
            val toZh = connStateZh(detail["to"]?.toString())
            "$lz：$sz（$fromZh → $toZh）"
        }
        "SCAN" to "START" -> {
            val timeoutMs = detail["timeoutMs"]
            val prefixes = detail["prefixes"]?.toString().orEmpty()
            // The timeout tail is added only when timeoutMs is a Number above zero. A value of
            // 10000 adds "；最长 10000ms 后自动结束", while 0, a negative number or a numeric string such
            // as "10000" adds nothing.
            val tail = if (timeoutMs is Number && timeoutMs.toLong() > 0L) {
                "；最长 ${timeoutMs}ms 后自动结束"
            } else ""
            "$lz：$sz；名称前缀=$prefixes$tail"
        }
        "SCAN" to "DEVICE" -> {
            "$lz：$sz；信号 rssi=${detail["rssi"]}；广播已解析名称=${detail["hasName"]}"
        }
        "SCAN" to "FAIL" -> {
            val msg = detail["msg"]?.toString().orEmpty()
            "$lz：$sz；原因=$msg"
        }
        "DEVICE" to "HANDLE_CREATE" -> {
            "$lz：$sz；广播名=${detail["name"]?.toString().orEmpty()}"
        }
        "DEVICE" to "FRAME_DROP_SYNC" -> {
            "$lz：$sz；字节数=${detail["frameSize"]?.toString().orEmpty()}（与主工程一致：仅同步认领）"
        }
        "DEVICE" to "FRAME_UNROUTED" -> {
            "$lz：$sz；字节数=${detail["frameSize"]?.toString().orEmpty()}"
        }
        "CONN" to "CONNECT_REQUEST" -> {
            val name = detail["name"]?.toString().orEmpty()
            // A null adapter status becomes the empty string through btAdapterZh, so the field
            // then shows an empty value.
            val adapter = btAdapterZh(detail["btAdapter"]?.toString())
            "$lz：$sz；广播名=$name；蓝牙适配器=$adapter"
        }
        "CONN" to "RELEASE" -> {
            val stZh = connStateZh(detail["state"]?.toString())
            "$lz：$sz；释放前状态=$stZh"
        }
        "DEVICE" to "CONNECT_SKIP" -> {
            val stZh = connStateZh(detail["alreadyState"]?.toString())
            "$lz：$sz；当前状态=$stZh"
        }
        "CONN" to "DISCONNECT_USER" -> {
            val stZh = connStateZh(detail["state"]?.toString())
            "$lz：$sz；断前状态=$stZh"
        }
        "GATT" to "CONNECTING",
        "GATT" to "READY" -> {
            val adapter = btAdapterZh(detail["btAdapter"]?.toString())
            "$lz：$sz；蓝牙适配器=$adapter"
        }
        "GATT" to "CONNECT_FAIL" -> {
            val code = detail["code"]?.toString().orEmpty()
            val msg = detail["msg"]?.toString().orEmpty()
            val cycle = detail["reconnectCycle"]
            "$lz：$sz；错误=$code；说明=$msg；处于自动重连周期=$cycle"
        }
        "GATT" to "DISCONNECTED" -> {
            val userPending = detail["userInitiatedPending"]
            val code = detail["code"]?.toString().orEmpty()
            val msg = detail["msg"]?.toString().orEmpty()
            // Prefers the precomputed stateBeforeZh when it is non-empty. Otherwise it translates
            // stateBefore, and when both are absent it gives the "unknown" label.
            val before = detail["stateBeforeZh"]?.toString()
                ?.ifEmpty { null }
                ?: connStateZh(detail["stateBefore"]?.toString())
            // Only a value whose text is exactly "true" turns on the trailing-callback note.
            // Boolean true qualifies, while "TRUE" or 1 do not.
            val trailing = detail["trailingAfterFailOrRelease"]?.toString() == "true"
            val tail = if (trailing) "；尾随回调（已断开后的附加 GATT 回调）" else ""
            "$lz：$sz；断前状态=$before；此前为用户主动断开=$userPending；错误码=$code；说明=$msg$tail"
        }
        "RECONNECT" to "ARMED" -> {
            val maxAttempts = detail["maxAttempts"]?.toString().orEmpty()
            val intervalMs = detail["intervalMs"]?.toString().orEmpty()
            "$lz：$sz；最大次数=$maxAttempts；间隔=${intervalMs}ms"
        }
        "RECONNECT" to "TICK" -> {
            val attempt = detail["attempt"]?.toString().orEmpty()
            val adapter = btAdapterZh(detail["btAdapter"]?.toString())
            "$lz：$sz；当前计数=$attempt；蓝牙=$adapter"
        }
        "RECONNECT" to "TICK_WAIT_ADAPTER" -> {
            val adapter = btAdapterZh(detail["btAdapter"]?.toString())
            val retryIn = detail["retryInMs"]?.toString().orEmpty()
            "$lz：$sz；蓝牙=$adapter；${retryIn}ms 后再 tick"
        }
        "RECONNECT" to "TICK_CONNECT" -> {
            val failures = detail["failuresSoFar"]?.toString().orEmpty()
            val max = detail["maxAttempts"]?.toString().orEmpty()
            "$lz：$sz；已累计失败=$failures；上限=$max"
        }
        "RECONNECT" to "SCHEDULE_AFTER_FAIL" -> {
            val attempt = detail["attempt"]?.toString().orEmpty()
            val max = detail["maxAttempts"]?.toString().orEmpty()
            val delayMs = detail["delayMs"]?.toString().orEmpty()
            "$lz：$sz；当前失败轮次=$attempt；上限=$max；${delayMs}ms 后再连"
        }
        "RECONNECT" to "GIVEUP_TICK",
        "RECONNECT" to "GIVEUP_ON_FAIL" -> {
            val attempts = detail["attempts"]?.toString().orEmpty()
            "$lz：$sz；已尝试次数=$attempts"
        }
        "CMD" to "SEND" -> {
            val typeZh = detail["typeZh"]?.toString().orEmpty()
            val typeRaw = detail["type"]?.toString().orEmpty()
            // When the translated and raw types are both present and differ, both are shown. For
            // example, type "Reboot" with typeZh "重启设备" gives "重启设备（Reboot）". An unknown type
            // "Foo" has typeZh "Foo" and shows once, and an unenriched map shows only the raw
            // type.
            val typeLine = when {
                typeZh.isNotEmpty() && typeRaw.isNotEmpty() && typeZh != typeRaw -> "$typeZh（$typeRaw）"
                typeZh.isNotEmpty() -> typeZh
                else -> typeRaw
            }
            "$lz：$sz；命令类型=$typeLine"
        }
        "COMMAND" to "BUSY",
        "COMMAND" to "WRITE_FAIL",
        "COMMAND" to "TIMEOUT" -> {
            val cmdHex = detail["cmdHex"]?.toString().orEmpty()
            val cmdZh = detail["cmdHexZh"]?.toString().orEmpty()
            val detailText = detail["detail"]?.toString().orEmpty()
            // Example: cmdHex "0x0A" with the enriched label gives "0x0A（读序列号）". Without
            // enrichment only "0x0A" is shown. With no cmdHex, the label alone is shown, or
            // nothing.
            val cmdLabel = when {
                cmdHex.isNotEmpty() && cmdZh.isNotEmpty() -> "$cmdHex（$cmdZh）"
                cmdHex.isNotEmpty() -> cmdHex
                else -> cmdZh
            }
            // BUSY describes the command as the conflicting one. WRITE_FAIL and TIMEOUT share the
            // plain "command" wording.
            when (link to stage) {
                "COMMAND" to "BUSY" ->
                    "$lz：$sz；冲突命令=$cmdLabel；详情=$detailText"
                else ->
                    "$lz：$sz；命令=$cmdLabel；详情=$detailText"
            }
        }
        "OFFLINE" to "SESSION_START",
        "OFFLINE" to "PROBE_ONLY",
        "OFFLINE" to "PROBE_REQUEST" -> {
            val anchor = detail["lastSyncedId"]?.toString().orEmpty()
            "$lz：$sz；锚点 lastSyncedId=$anchor"
        }
        "OFFLINE" to "0x11_OK" -> {
            val startId = detail["startId"]?.toString().orEmpty()
            val endId = detail["endId"]?.toString().orEmpty()
            val packets = detail["totalPackets"]?.toString().orEmpty()
            "$lz：$sz；区间=[$startId,$endId]；预计包数=$packets"
        }
        "OFFLINE" to "0x10_STREAMING" -> {
            val syncId = detail["syncId"]?.toString().orEmpty()
            "$lz：$sz；同步会话 syncId=$syncId"
        }
        "OFFLINE" to "STREAM_PROGRESS" -> {
            val received = detail["received"]?.toString().orEmpty()
            val total = detail["total"]?.toString().orEmpty()
            val progress = detail["progress"]?.toString().orEmpty()
            "$lz：$sz；已收=$received / 总计=$total；比例=$progress"
        }
        "OFFLINE" to "STREAM_FRAME_DROP" -> {
            val expected = detail["expectedTransId"]?.toString().orEmpty()
            val got = detail["gotTransId"]?.toString().orEmpty()
            val dropped = detail["droppedTotal"]?.toString().orEmpty()
            "$lz：$sz；期望 transId=$expected；收到=$got；累计丢弃=$dropped"
        }
        "OFFLINE" to "PARSE_PACKET_LOST" -> {
            val expected = detail["expectedSeq"]?.toString().orEmpty()
            val actual = detail["actualSeq"]?.toString().orEmpty()
            val gap = detail["gap"]?.toString().orEmpty()
            "$lz：$sz；期望序号=$expected；实际=$actual；缺口=$gap"
        }
        "OFFLINE" to "COMPLETE" -> {
            val received = detail["received"]?.toString().orEmpty()
            val total = detail["total"]?.toString().orEmpty()
            val dropped = detail["dropped"]?.toString().orEmpty()
            val durationMs = detail["durationMs"]?.toString().orEmpty()
            "$lz：$sz；收到=$received / 总计=$total；丢弃=$dropped；耗时=${durationMs}ms"
        }
        "OFFLINE" to "COMPLETE_BATCH" -> {
            val batches = detail["batchCount"]?.toString().orEmpty()
            val maxSeq = detail["maxSyncedSeq"]?.toString().orEmpty()
            // The anchor is rendered by formatTimestamp, so a positive epoch-millisecond value
            // shows as a date-time, while zero or non-numeric text is shown as given.
            val anchor = formatTimestamp(detail["lastTimeAnchorMs"])
            "$lz：$sz；满批数=$batches；最大seq=$maxSeq；时间锚点=$anchor"
        }
        "OFFLINE" to "BATCH_EMIT" -> {
            val batchIndex = detail["batchIndex"]?.toString().orEmpty()
            val points = detail["points"]?.toString().orEmpty()
            // Both batch bounds go through formatTimestamp, so positive values show as date-times
            // and zero, negative or non-numeric values appear as given.
            val start = formatTimestamp(detail["startTimeMs"])
            val end = formatTimestamp(detail["endTimeMs"])
            val minSeq = detail["minSeq"]?.toString().orEmpty()
            val maxSeq = detail["maxSeq"]?.toString().orEmpty()
            "$lz：$sz；第$batchIndex 批；点数=$points；startTime=$start；endTime=$end；seq=[$minSeq,$maxSeq]"
        }
        "OFFLINE" to "TAIL_DISCARD" -> {
            val discarded = detail["discardedPoints"]?.toString().orEmpty()
            val need = detail["needPoints"]?.toString().orEmpty()
            val startSeq = detail["startSeq"]?.toString().orEmpty()
            val endSeq = detail["endSeq"]?.toString().orEmpty()
            "$lz：$sz；已丢弃=$discarded 点（需$need）；seq=[$startSeq,$endSeq]"
        }
        "PWR" to "EVENT" -> {
            val mode = detail["pushModeZh"]?.toString().orEmpty()
            val idx = detail["idx"]?.toString().orEmpty()
            val total = detail["total"]?.toString().orEmpty()
            val reason = detail["shutdownReasonZh"]?.toString().orEmpty()
            val uptime = detail["uptimeMs"]?.toString().orEmpty()
            val bootTs = detail["bootTimestampMs"]?.toString().orEmpty()
            val bleDisc = detail["bleDiscReasonZh"]?.toString().orEmpty()
            val tailValid = detail["tailValid"]?.toString().orEmpty()
            "$lz：$sz；模式=$mode；idx=$idx/$total；关机=$reason；uptime=${uptime}ms；bootTs=$bootTs；bleDisc=$bleDisc；包尾有效=$tailValid"
        }
        "PWR" to "BATCH_COMPLETE" -> {
            val total = detail["total"]?.toString().orEmpty()
            "$lz：$sz；共 $total 条"
        }
        "REALTIME" to "STREAM_PROGRESS" -> {
            val seq = detail["seq"]?.toString().orEmpty()
            val mode = detail["mode"]?.toString().orEmpty()
            val hr = detail["hr"]?.toString().orEmpty()
            val anchorSeq = detail["anchorSeq"]?.toString().orEmpty()
            val anchorTime = formatTimestamp(detail["anchorTimeMs"])
            "$lz：$sz；seq=$seq；模式=$mode；心率=$hr；锚点seq=$anchorSeq；锚点时间=$anchorTime"
        }
        "REALTIME" to "PACKET_LOST" -> {
            val expected = detail["expectedSeq"]?.toString().orEmpty()
            val actual = detail["actualSeq"]?.toString().orEmpty()
            val gap = detail["gap"]?.toString().orEmpty()
            "$lz：$sz；期望=$expected；实际=$actual；缺口=$gap"
        }
        "REALTIME" to "LEAD_STATUS" -> {
            val rawHex = detail["rawHex"]?.toString().orEmpty()
            val anyOff = detail["anyOff"]?.toString().orEmpty()
            // offChannelsZh is produced only by enrichDetailZh and is not rebuilt here. Without
            // enrichment this field is empty, even when the raw lead flags are present.
            val offZh = detail["offChannelsZh"]?.toString().orEmpty()
            "$lz：$sz；原始=$rawHex；任一脱落=$anyOff；脱落位=$offZh"
        }
        "REALTIME" to "RESP_RATE" -> {
            // "--" stands in when a rate is absent or empty. bufferSec and std, by contrast, stay
            // empty when missing.
            val bpm = detail["bpm"]?.toString()?.ifEmpty { null } ?: "--"
            val rawBpm = detail["rawBpm"]?.toString()?.ifEmpty { null } ?: "--"
            val reason = detail["reason"]?.toString().orEmpty()
            val bufferSec = detail["bufferSec"]?.toString().orEmpty()
            val bestBpm = detail["bestBpm"]?.toString()?.ifEmpty { null } ?: "--"
            val secondBpm = detail["secondBpm"]?.toString()?.ifEmpty { null } ?: "--"
            val std = detail["std"]?.toString().orEmpty()
            "$lz：$sz；展示=$bpm；原始=$rawBpm；原因=$reason；分析窗=${bufferSec}s；主峰=$bestBpm；次峰=$secondBpm；std=$std"
        }
        "REALTIME" to "RESP_BREATH_EVENT" -> {
            val kind = detail["kind"]?.toString().orEmpty()
            val dur = detail["durationSec"]?.toString().orEmpty()
            val minAmp = detail["minAmplitudeRatio"]?.toString().orEmpty()
            val base = detail["baselineAmplitude"]?.toString().orEmpty()
            val arousal = detail["arousalConfirmed"]?.toString().orEmpty()
            "$lz：$sz；[RESP_BREATH_EVENT] 类型=$kind；时长=${dur}s；最小幅度比=$minAmp；基线=$base；微觉醒=$arousal"
        }
        "OFFLINE" to "ABORT" -> {
            val code = detail["code"]?.toString().orEmpty()
            val msg = detail["msg"]?.toString().orEmpty()
            "$lz：$sz；原因=$code；说明=$msg"
        }
        "OFFLINE" to "PROBE_RESULT" -> {
            val hasPending = detail["hasPending"]?.toString().orEmpty()
            val total = detail["totalPackets"]?.toString().orEmpty()
            "$lz：$sz；有待同步=$hasPending；预计包数=$total"
        }
        "OFFLINE" to "PROBE_FAIL" -> {
            val code = detail["code"]?.toString().orEmpty()
            val msg = detail["msg"]?.toString().orEmpty()
            val cmd = detail["cmdHex"]?.toString().orEmpty()
            // "0x" is prepended to the given cmdHex, and the part is added only when cmdHex is
            // non-empty.
            val cmdPart = if (cmd.isNotEmpty()) "；cmd=0x$cmd" else ""
            "$lz：$sz；原因=$code；说明=$msg$cmdPart"
        }
        "GATT" to "CONNECT_START" -> {
            val timeout = detail["discoverTimeoutMs"]?.toString().orEmpty()
            "$lz：$sz；服务发现超时=${timeout}ms"
        }
        "GATT" to "CONNECT_ATTEMPT_FAIL" -> {
            val code = detail["failCode"]?.toString().orEmpty()
            val msg = detail["msg"]?.toString().orEmpty()
            "$lz：$sz；错误=$code；说明=$msg"
        }
        "SDK" to "RUNTIME_INIT" -> {
            val version = detail["version"]?.toString().orEmpty()
            "$lz：$sz；version=$version"
        }
        "SDK" to "CONFIG_UPDATE" -> {
            val autoReconnect = detail["autoReconnectEnabled"]?.toString().orEmpty()
            val scanTimeout = detail["scanSessionTimeoutMs"]?.toString().orEmpty()
            val connectTimeout = detail["connectTimeoutMs"]?.toString().orEmpty()
            "$lz：$sz；autoReconnect=$autoReconnect；scanTimeoutMs=$scanTimeout；connectTimeoutMs=$connectTimeout"
        }
        "OTA" to "ZIP_START" -> {
            val name = detail["deviceName"]?.toString().orEmpty()
            val zip = detail["zipLabel"]?.toString().orEmpty()
            "$lz：$sz；设备名=$name；zip=$zip"
        }
        "OTA" to "ZIP_EMPTY" -> {
            val path = detail["zipPath"]?.toString().orEmpty()
            "$lz：$sz；路径=$path"
        }
        "OTA" to "ABORT" -> {
            val stop = detail["stopServiceIfRunning"]?.toString().orEmpty()
            "$lz：$sz；尝试停前台服务=$stop"
        }
        "PARSER" to "MODE" -> {
            // Uses the enriched modeZh when it is non-empty, and otherwise the raw mode, so the
            // branch still gives text without enrichment.
            val modeZh = detail["modeZh"]?.toString().orEmpty().ifEmpty { detail["mode"]?.toString().orEmpty() }
            "$lz：$sz；模式=$modeZh"
        }
        "PARSER" to "CHUNK_OVERFLOW" -> {
            val dropped = detail["droppedBufferBytes"]?.toString().orEmpty()
            "$lz：$sz；丢弃缓冲字节数=$dropped"
        }
        "PARSER" to "PARSE_ERROR" -> {
            val cls = detail["exceptionClass"]?.toString().orEmpty()
            val msg = detail["exceptionMessage"]?.toString().orEmpty()
            "$lz：$sz；$cls：$msg"
        }
        "MOTION" to "TICK_FAIL" -> {
            val cls = detail["exceptionClass"]?.toString().orEmpty()
            val msg = detail["exceptionMessage"]?.toString().orEmpty()
            "$lz：$sz；$cls：$msg"
        }
        "FALL" to "FEED_SKIP" -> {
            val reason = detail["reason"]?.toString().orEmpty()
            val skipCount = detail["skipCount"]?.toString().orEmpty()
            val gOff = detail["enableGravity"]?.toString().orEmpty()
            val fallOff = detail["enableFallDetection"]?.toString().orEmpty()
            // The two configuration switches are appended only when the reason is exactly
            // "CONFIG_OFF". Other skip reasons show only the reason and the skip count.
            val tail = if (reason == "CONFIG_OFF") "；enableGravity=$gOff；enableFallDetection=$fallOff" else ""
            "$lz：$sz；原因=$reason；累计跳过=$skipCount$tail"
        }
        "FALL" to "IMPACT" -> {
            val svm = detail["svm"]?.toString().orEmpty()
            val preMin = detail["preTiltMin"]?.toString().orEmpty()
            val freeFall = detail["freeFallSeen"]?.toString().orEmpty()
            val need = detail["postSamplesNeeded"]?.toString().orEmpty()
            "$lz：$sz；冲击 SVM=$svm g；冲击前最小倾角=${preMin}°；自由落体=$freeFall；观察样本数=$need"
        }
        "FALL" to "EVALUATE" -> {
            val isFall = detail["isFall"]?.toString().orEmpty()
            val oriOk = detail["orientationOk"]?.toString().orEmpty()
            val stillOk = detail["stillOk"]?.toString().orEmpty()
            val postTilt = detail["postTilt"]?.toString().orEmpty()
            val stillRatio = detail["stillRatio"]?.toString().orEmpty()
            "$lz：$sz；命中=$isFall；姿态=$oriOk；静止=$stillOk；后倾角=${postTilt}°；静止占比=$stillRatio"
        }
        "FALL" to "TRIGGERED",
        "FALL" to "SKIP_LEAD_OFF",
        "SOS" to "TRIGGERED" -> {
            "$lz：$sz"
        }
        "FALL" to "REJECT_REFRACTORY" -> {
            val left = detail["refractoryLeft"]?.toString().orEmpty()
            "$lz：$sz；剩余不应期样本=$left"
        }
        "FILTER" to "RESP_SCALE" -> {
            val ewma = detail["ewmaRms"]?.toString().orEmpty()
            val scale = detail["scale"]?.toString().orEmpty()
            val target = detail["targetScale"]?.toString().orEmpty()
            "$lz：$sz；ewmaRms=$ewma；scale=$scale；target=$target"
        }
        "FILTER" to "RESP_GAIN_CALIB" -> {
            // Prefers a non-empty tierLabel and otherwise falls back to the raw tier value.
            val tier = detail["tierLabel"]?.toString()?.ifEmpty { null }
                ?: detail["tier"]?.toString().orEmpty()
            val biquad = detail["biquadRms"]?.toString().orEmpty()
            val gain = detail["algoGain"]?.toString().orEmpty()
            val ratio = detail["highBucketRatio"]?.toString().orEmpty()
            val highCnt = detail["highBucketCount"]?.toString().orEmpty()
            val totalBuckets = detail["totalBuckets"]?.toString().orEmpty()
            "$lz：$sz；档位=$tier；高桶=$highCnt/$totalBuckets ratio=$ratio；biquadRms=$biquad；algoGain=$gain"
        }
        "BP" to "CONNECT_REJECT" -> {
            // Prefers the enriched reasonZh and otherwise uses the raw reason, so the branch works
            // without enrichment.
            val reasonZh = detail["reasonZh"]?.toString()?.ifEmpty { null }
                ?: detail["reason"]?.toString().orEmpty()
            val stateZh = detail["state"]?.toString().orEmpty()
            // The state is appended only when the raw reason is "already_connected" and state is
            // non-empty. It is shown raw, not passed through connStateZh.
            val statePart = if (stateZh.isNotEmpty() && detail["reason"]?.toString() == "already_connected") {
                "；状态=$stateZh"
            } else ""
            "$lz：$sz；原因=$reasonZh$statePart"
        }
        "BP" to "CONNECT_STUB" -> {
            val detailText = detail["detail"]?.toString().orEmpty()
            "$lz：$sz；$detailText"
        }
        else -> "$lz：$sz"
    }

    /**
     * Keys are command type names as sent in the CMD/SEND detail. An unrecognised name is returned
     * unchanged, which is why typeZh can equal the raw type.
     */
    private fun commandTypeZh(type: String): String = when (type) {
        "SwitchMode" -> "切换导联/工作模式"
        "QuerySerialNumber" -> "查询序列号"
        "QueryFirmware" -> "查询固件版本"
        "Reboot" -> "重启设备"
        "QueryDeviceConfig" -> "读取设备配置"
        "SetAutoShutdown" -> "自动关机与按键阈值"
        "QueryBattery" -> "读蓝牙电量"
        "ForceShutdown" -> "强制关机"
        "SetFlash" -> "存储开关"
        "SetLight" -> "指示灯"
        "SetHostFilterMode0x0D" -> "主机滤波模式(0x0D)"
        "Custom" -> "自定义透传"
        else -> type
    }

    /**
     * Reads a flag leniently. A Boolean is used as-is. A Number is true when its toInt() is
     * non-zero, so 2 gives true and 0.5 gives false. Any other value is true only when its text
     * equals "true" ignoring case, so "TRUE" gives true, the string "1" gives false, and null
     * gives false.
     */
    private fun flagValue(detail: Map<String, Any?>, key: String): Boolean = when (val value = detail[key]) {
        is Boolean -> value
        is Number -> value.toInt() != 0
        else -> value?.toString()?.equals("true", ignoreCase = true) == true
    }

    private fun formatTimestamp(value: Any?): String {
        // Accepts a Number or numeric text as epoch milliseconds. Text that is not numeric is
        // returned as given, and null returns the empty string.
        val ms = (value as? Number)?.toLong()
            ?: value?.toString()?.toLongOrNull()
            ?: return value?.toString().orEmpty()
        // Zero and negative values are printed as plain numbers instead of dates. For example, 0
        // gives "0" and "-5" gives "-5".
        if (ms <= 0L) return ms.toString()
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // calls. It formats in the JVM's default time zone with US locale digits. Example output:
        // "2024-01-02 03:04:05.678".
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(ms))
    }
}
