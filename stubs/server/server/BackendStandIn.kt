package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.GZIPInputStream
import kotlin.math.roundToInt

/**
 * Stand-in for the app's REST back end (repository/api, no server can be had here): HTTP on
 * 127.0.0.1, envelope {code, message, data}, code 200 success. Everything it answers is what was
 * stored through it or computed from that: accounts made by SMS login, passwords, one-key and
 * WeChat logins mapped to accounts, organisations, tokens issued at login and required after it
 * (header [TOKEN_NAME], code 10000 when missing or unknown), profile, health records by family
 * with pages and date ranges, family bindings and their messages, devices, ECG records, feedback,
 * track logs. VIP orders stay unpaid and a newly linked band has no plan (level 0); OTA offers firmware only once one is loaded.
 * The app reaches it through the system property api.base.url (see [shared]).
 */
class BackendStandIn {
    private val gson = Gson()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port()), 0)
    private val ids = AtomicLong(1000)
    private val orgs = mutableListOf(org(1, "Default organisation"))
    private val accounts = mutableMapOf<String, JsonObject>()
    private val smsCodes = mutableMapOf<String, String>()
    private val verifiedPhones = mutableSetOf<String>()
    private val unshipped = mutableSetOf<String>()
    private val objects = mutableMapOf<String, ByteArray>()
    private val objectTimes = mutableMapOf<String, Date>()
    private val oneKeyPhones = mutableMapOf<String, String>()
    private val wechatOpenIds = mutableMapOf<String, String>()
    private val preLogins = mutableMapOf<String, String>()
    private val sessions = mutableMapOf<String, Pair<String, Int>>()
    private val records = mutableMapOf<String, MutableList<JsonObject>>()
    private var firmware: JsonObject? = null
    private val asked = mutableListOf<String>()

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}"

    init {
        // The operator's content (content.json beside this file), published as publish(...) does.
        javaClass.getResourceAsStream("content.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }.entrySet()
            .forEach { (family, items) -> items.asJsonArray.forEach { add(family, null, it.asJsonObject) } }
        keep("music/rain.wav", noise(swell = false)); keep("music/waves.wav", noise(swell = true)) // the files of content.json's own tracks
        http.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        http.start()
    }

    class ApiError(val code: Int, message: String) : Exception(message)

    class Request(val method: String, val path: String, val query: Map<String, String>, val body: JsonElement?) {
        val json: JsonObject get() = body as? JsonObject ?: JsonObject()
        fun str(key: String): String? = query[key] ?: json.get(key)?.takeUnless { it.isJsonNull }?.asString
    }

    // ---- what only the outside world knows (the phone's SMS inbox, carrier, WeChat, firmware build)

    /** The last SMS code sent to [phone], as the user reads it on the phone. */
    @Synchronized fun smsCodeSentTo(phone: String): String? = smsCodes[phone]

    /** The carrier's one-key login: [loginToken] stands for [phone]. */
    @Synchronized fun carrierToken(loginToken: String, phone: String) { oneKeyPhones[loginToken] = phone }

    /** WeChat's side of an authorisation: [code] belongs to the WeChat user [openId]. */
    @Synchronized fun wechatCode(code: String, openId: String) { wechatOpenIds[code] = openId }

    @Synchronized fun addOrganisation(orgId: Int, orgName: String) { orgs.add(org(orgId, orgName)) }

    /** The organisation [orgId] takes in the user with [phone] (an account is made for a new phone). */
    @Synchronized fun joinOrganisation(phone: String, orgId: Int) { accountOf(phone, create = true)!!.getAsJsonArray("orgIds").add(orgId) }

    /** A band that left the factory but was never shipped: linking it is refused (deviceLevelVo.deviceStatus true). */
    @Synchronized fun unshippedBand(snNo: String) { unshipped.add(snNo) }

    /**
     * What the operator publishes, as the back end's own tables hold it: video, course, course-record, music,
     * food-category, glucose-plan, glucose-remind-time, health-plan (the questionnaire's diet and exercise plan), tool, mini-program, video-doctor, product (the VIP plans) and appVersion for everyone (what it holds from the
     * start is in content.json); remind, warning, consult (a conversation with the user's health manager) and
     * health-service (the user's service with a doctor, its serviceStatus) for the user named by a "unionId" field.
     */
    @Synchronized fun publish(family: String, vararg fields: Pair<String, Any?>): JsonObject = add(family, null, obj(*fields))

    /** A firmware build made available for OTA: app/firmwareUpdate offers it, its file is served under downloadUrl. */
    @Synchronized fun loadFirmware(versionCode: String, versionName: String, file: ByteArray) {
        keep("firmware/$versionName.zip", file)
        firmware = obj("firmwareId" to next(), "systemType" to "1", "versionCode" to versionCode, "versionName" to versionName,
            "updateContent" to "", "baseUrl" to baseUrl + "/", "downloadUrl" to "firmware/$versionName.zip", "firmwareName" to "$versionName.zip",
            "firmwareSize" to "${file.size}")
    }

    /** The API requests received so far, each as "METHOD path?query" (what a proxy's log would show). */
    @Synchronized fun requests(): List<String> = asked.toList()

    fun stop() = http.stop(0)

    // ---- HTTP

    private fun handle(exchange: HttpExchange) {
        val raw = exchange.requestBody.use {
            if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(it).readBytes() else it.readBytes()
        }
        val path = exchange.requestURI.path.trimStart('/')
        if (path.startsWith("bind/qrcode/")) return qrImage(exchange, path)
        if (exchange.requestMethod == "PUT" || exchange.requestMethod == "HEAD" || objects.keys.any { it.substringBefore('/') == path.substringBefore('/') }) {
            return objectStore(exchange, path, raw)
        }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val kv = it.split('=', limit = 2)
            decode(kv[0]) to decode(kv.getOrElse(1) { "" })
        }
        asked.add("${exchange.requestMethod} $path" + (exchange.requestURI.rawQuery?.let { "?$it" } ?: ""))
        val text = String(raw, Charsets.UTF_8)
        val request = Request(exchange.requestMethod, path, query, if (text.isBlank()) null else JsonParser.parseString(text))
        val envelope = JsonObject()
        var status = 200
        try {
            val data = if (isPublic(path)) loginRoute(request)
            else route(request, sessions[exchange.requestHeaders.getFirst(TOKEN_NAME)] ?: throw ApiError(10000, "token invalid"))
            if (data === NotFound) status = 404
            envelope.addProperty("code", 200)
            envelope.addProperty("message", "success")
            envelope.add("data", gson.toJsonTree(data))
        } catch (e: ApiError) {
            envelope.addProperty("code", e.code)
            envelope.addProperty("message", e.message)
        }
        val out = (if (status == 200) gson.toJson(envelope) else "").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (out.isEmpty()) -1 else out.size.toLong())
        exchange.responseBody.use { it.write(out) }
    }

    private object NotFound

    /** The invitation's QR picture: a plain black-and-white pattern of the share id's bits (no QR encoder here). */
    private fun qrImage(exchange: HttpExchange, path: String) {
        val bits = path.substringAfterLast('/').substringBefore('.').hashCode()
        val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, if (bits shr ((x / 8 + y / 8) % 32) and 1 == 1) 0 else 0xFFFFFF)
        val out = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, out.size.toLong())
        exchange.responseBody.use { it.write(out) }
    }

    /**
     * Aliyun OSS's part (path style: /<bucket>/<key>, as the OSS SDK addresses an IP endpoint): objects put
     * are kept and read back; the signature is not checked.
     */
    private fun objectStore(exchange: HttpExchange, path: String, body: ByteArray) {
        val found = objects[path]
        val out = when (exchange.requestMethod) {
            "PUT" -> { keep(path, body); ByteArray(0) }
            else -> found ?: "<Error><Code>NoSuchKey</Code><Key>$path</Key></Error>".toByteArray()
        }
        val status = if (exchange.requestMethod != "PUT" && found == null) 404 else 200
        exchange.responseHeaders.add("ETag", "\"${(if (exchange.requestMethod == "PUT") body else found ?: ByteArray(0)).contentHashCode()}\"")
        exchange.responseHeaders.add("x-oss-request-id", "R${next()}")
        if (found != null) exchange.responseHeaders.add("Last-Modified",
            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("GMT") }.format(objectTimes[path]))
        if (exchange.requestMethod == "HEAD") {
            exchange.responseHeaders.add("Content-Length", "${found?.size ?: 0}")
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        } else {
            exchange.sendResponseHeaders(status, if (out.isEmpty()) -1 else out.size.toLong())
            exchange.responseBody.use { it.write(out) }
        }
    }

    /** The data of the answer; [NotFound] when there is no such endpoint (HTTP 404); [ApiError] for a refusal. */
    private fun isPublic(path: String) = path == "app/version/update" ||
        path.startsWith("login/") && path != "login/user/wx/unbinding" && path != "login/user/wx/binding/code"

    private fun route(r: Request, user: Pair<String, Int>): Any? {
        val p = r.path
        val (unionId, orgId) = user
        val me = accounts.getValue(unionId)
        return when {
            p == "user/base/info" -> profile(me)
            p == "user/modify/nick-name" -> me.apply { addProperty("nickName", r.str("nickName")) }.let { true }
            p == "user/modify/avatar" -> me.apply { addProperty("headUrl", r.str("avatarUrl")) }.let { true }
            p == "user/modify/password" -> {
                if (me.str("password") != null && me.str("password") != r.str("oldPwd")) throw ApiError(500, "old password wrong")
                if (r.str("newPwd") != r.str("newPwdCheck")) throw ApiError(500, "passwords differ")
                me.addProperty("password", r.str("newPwd")); true
            }
            p == "user/send/modify/phone/sms-code" -> sendSms(r)
            p == "user/modify/phone/confirm" -> { checkSms(r); me.addProperty("phone", r.str("phone")); true }
            p == "user/org/list" -> orgs.filter { it.get("orgId").asInt in orgIds(me) }
            p == "user/replace/org/login" -> userInfo(me, r.str("orgId")?.toInt() ?: orgId)
            p == "user/account/apply/nullify" -> { accounts.remove(unionId); sessions.values.removeIf { it.first == unionId }; true }
            p == "user/base/addUserAlternate" -> { me.addProperty("alternatePhone", r.str("alternatePhone")); me.addProperty("alternateName", r.str("alternateName")); true }
            p == "user/setRiskFlag" -> { me.addProperty("riskFlag", r.str("riskFlag").toBoolean()); true }
            p == "user/setLoveRiskFlag" -> { me.addProperty("loveRiskFlag", r.str("loveRiskFlag").toBoolean()); true }
            p == "user/health/info" -> me.getAsJsonObject("health") ?: JsonObject()
            p == "user/modify/health/info" -> { me.add("health", r.json); true }
            p == "user/health/data/target" -> me.getAsJsonObject("target") ?: JsonObject()
            p == "user/health/data/target/modify" -> { me.add("target", merge(me.getAsJsonObject("target"), r.json)); true }
            p == "indicator/user/steps/data/target/modify" -> { me.addProperty("targetSteps", r.str("targetSteps")); true }
            p == "login/user/wx/unbinding" -> { me.remove("wxOpenId"); true }
            p == "login/user/wx/binding/code" -> { me.addProperty("wxOpenId", wechatOpenIds[r.str("code")] ?: throw ApiError(500, "wechat code invalid")); true }
            p == "app/firmwareUpdate" -> firmware ?: throw ApiError(500, "no newer firmware")
            p == "app/upload/qiniu/token" -> obj("token" to "UPLOAD${next()}")
            p in setOf("bind/user", "bind/mes", "bind/status/update", "bind/getBindCount", "user/getBindList", "user/unBind",
                "user/updateTimeType", "user/updateBindUserNikeName") -> family(r, me)
            p.startsWith("message/user/") -> messages(r, unionId)
            p == "user/app/used/feedback" -> add("feedback", unionId, r.json)
            p == "feedback/getList" -> obj("data" to mine("feedback", unionId).map {
                obj("feedback" to it.str("feedback"), "createTime" to it.str("createTime"), "imgList" to (it.get("imgUrlList") ?: JsonArray()))
            })
            p == "appLog/save" -> { (r.body as? JsonArray)?.forEach { add("appLog", unionId, it as JsonObject) } ?: add("appLog", unionId, r.json); true }
            p == "user/sos/location" || p == "user/tumble" || p == "user/symptom/record" -> add(p.removePrefix("user/").replace('/', '-'), unionId, r.json).let { true }
            p == "user/sos/recall" -> mine("sos-location", unionId).firstOrNull { it.str("id") == r.str("sosId") }?.addProperty("recalled", true).let { true }
            // the operator's tools (content.json), as the user arranged them by type (tools/modify; a new user's are all shown)
            p == "user/health/data/record/tools" -> mine("tool", null).map { it.get("type").asInt }.let { all ->
                fun saved(list: String) = me.getAsJsonObject("tools")?.getAsJsonArray(list)?.map { it.asInt }
                val shown = saved("showList") ?: all
                obj("showList" to shown.map { obj("type" to it, "status" to 1) }, "unShowList" to (saved("unShowList") ?: all - shown).map { obj("type" to it, "status" to 0) })
            }
            p == "user/health/data/record/tools/modify" -> { me.add("tools", r.json); true }
            p.startsWith("userDevice/") || p == "user/getDeviceInfo" -> devices(r, me)
            p == "warning/page" -> obj("data" to page(mine("warning", forUser(r, unionId)).filter {
                (r.str("color").isNullOrEmpty() || it.str("color") == r.str("color")) && (r.str("disease").isNullOrEmpty() || it.str("disease") == r.str("disease")) &&
                    (r.str("startTime").isNullOrEmpty() || it.day() == r.str("startTime")!!.take(10))
            }.asReversed(), r))
            p == "warning/getWarningPlanListV2" -> mine("warning", unionId).filter { it.day() == now().take(10) }
                .map { obj("startTime" to (it.str("startTime") ?: it.str("createTime")), "endTime" to (it.str("endTime") ?: it.str("createTime")), "color" to it.str("color")) }
            p == "dict/listByCode" -> JsonObject().apply {
                r.json.getAsJsonArray("dictCodes")?.forEach { code -> add(code.asString, gson.toJsonTree(mine("dict", null).filter { it.str("dictCode") == code.asString })) }
            }
            p == "user/getMesList" -> bindsOf(unionId).map { b ->
                val who = accounts[other(b, unionId)]
                val last = mine("warning", who?.str("unionId")).lastOrNull()
                // the row's time (MM-dd HH:mm): its latest warning's, else the binding's; the English name: the one the member's ECG analysis gives the disease
                obj("createTime" to b.str("bindTime"), "createTimeText" to (last?.str("createTime") ?: b.str("bindTime"))?.substring(5, 16),
                    "nikeName" to (b.str("nikeName") ?: who?.str("nickName")), "headUrl" to who?.str("headUrl"), "mesSubTitle" to last?.str("disease"),
                    "mesSubTitleEng" to mine("ecg", who?.str("unionId")).flatMap { it.getAsJsonArray("diseaseTendencyAnalysis")?.map { a -> a.asJsonObject }.orEmpty() }
                        .firstOrNull { it.str("name") == last?.str("disease") }?.str("nameEn"), "targetBindId" to other(b, unionId),
                    "phone" to who?.str("phone"), "mesType" to 1, "onLine" to false,
                    "deviceVo" to who?.let { mine("device", it.str("unionId")).lastOrNull()?.get("deviceLevelVo") })
            }.let { obj("total" to it.size, "data" to page(it, r)) }
            p == "user/base/userFollow" -> me.get("follow")?.asBoolean ?: false
            p == "bind/getMinieUrl" -> mine("mini-program", null).lastOrNull()
                ?.deepCopy()?.apply { addProperty("unionId", unionId); addProperty("phone", me.str("phone")) }
            p == "bind/createShareUrl" -> {
                val share = add("share", unionId, obj("type" to r.str("type")))
                val program = mine("mini-program", null).lastOrNull()
                obj("unionId" to unionId, "phone" to me.str("phone"), "qrcodeUrl" to "$baseUrl/bind/qrcode/${share.str("id")}.png",
                    "ftitle" to "${me.str("nickName")}", "fdescription" to "", "fuserName" to program?.str("fuserName"),
                    "fpath" to "${program?.str("miniPath") ?: ""}?shareId=${share.str("id")}", "fwebpageURL" to "$baseUrl/bind/invite?shareId=${share.str("id")}")
            }
            p == "user/getBindUserInfo" -> bindsOf(unionId).firstOrNull { other(it, unionId) == r.str("targetUnionId") }?.let { b ->
                val who = accounts[other(b, unionId)]
                obj("bindId" to b.str("id"), "phone" to who?.str("phone"), "unionId" to who?.str("unionId"), "headUrl" to who?.str("headUrl"),
                    "nikeName" to (b.str("nikeName") ?: who?.str("nickName")), // bindNum: the days since this binding, what 关注天数 shows
                    "bindNum" to java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(b.str("bindTime")!!.take(10)), java.time.LocalDate.parse(now().take(10))),
                    "timeTypeValue" to b.str("timeType"), // the kinds of data the member has stored, what the follower sees
                    "dataTypeText" to HEALTH_KINDS.zip(KIND_NAMES).filter { mine(it.first, who!!.str("unionId")).isNotEmpty() }.joinToString("、") { it.second })
            } ?: throw ApiError(500, "not bound to this user")
            p == "user/getTimeTypeList" -> bindsOf(unionId).firstOrNull { it.str("id") == r.str("bindId") }.let { b ->
                mine("time-type", null).map { it.deepCopy().apply { addProperty("checked", b?.str("timeType") == it.str("value")) } }
            }
            p == "userRisk/list" -> (bindsOf(unionId).map { other(it, unionId) } + unionId).flatMap { mine("warning", it) }.sortedBy { it.str("createTime") }
                .asReversed().map {
                    obj("unionId" to it.str("unionId"), "ecgId" to it.str("ecgId"), "riskType" to it.get("riskType"), "riskContent" to it.str("disease"),
                        "riskTime" to it.str("createTime"), "phone" to accounts[it.str("unionId")]?.str("phone"))
                }.plus((bindsOf(unionId).map { other(it, unionId) } + unionId).flatMap { mine("sos-location", it) }.map { // an SOS: riskType 5 the user's own, 6 a member's
                    obj("unionId" to it.str("unionId"), "riskType" to if (it.str("unionId") == unionId) 5 else 6, "sosId" to it.str("id"),
                        "isRecalled" to if (it.get("recalled")?.asBoolean == true) 1 else 0, "riskContent" to "SOS求助 ${it.str("address").orEmpty()}".trim(),
                        "latitude" to it.str("latitude"), "longitude" to it.str("longitude"), "address" to it.str("address"), "riskTime" to it.str("createTime"),
                        "phone" to accounts[it.str("unionId")]?.str("phone"))
                }).sortedByDescending { it.str("riskTime") }.let { page(it, r) }
            p == "questionnaire/user/comprehensive/next/question" -> questionnaire(r, me)
            p == "questionnaire/user/generate/health/service/plan" -> mine("question", null).let { all ->
                val answered = me.getAsJsonArray("answers")?.map { it.asJsonObject.str("name") }.orEmpty()
                // a page for each target the user set (user/health/data/target), from the health info's value; the operator's diet and exercise plan
                val health = me.getAsJsonObject("health") ?: JsonObject()
                fun goal(of: String, from: String, to: String) = me.getAsJsonObject("target")?.getAsJsonObject(of)?.num(to)?.takeIf { it > 0 }
                    ?.let { obj("initialValue" to health.num(from), "targetValue" to it) }
                val plan = mine("health-plan", null).lastOrNull()
                obj("generatePlan" to if (all.isNotEmpty() && all.all { it.str("name") in answered }) 1 else 0, "group" to JsonObject(),
                    "targetPlan" to obj("serviceStatus" to 0, "serviceDays" to 0, "totalServiceDays" to 0, "startServiceDate" to "", "endServiceDate" to "",
                        "hypertensionTarget" to goal("bloodPressure", "sbp", "sbpTarget")?.let { obj("sbpTarget" to it, "dbpTarget" to goal("bloodPressure", "dbp", "dbpTarget")) },
                        "diabetesTarget" to goal("bloodGlucose", "fbg", "fbgTarget")?.let { obj("fbgTarget" to it, "pbgTarget" to goal("bloodGlucose", "pbg", "pbgTarget")) }),
                    "dietPlan" to plan?.get("dietPlan"), "exercisePlan" to plan?.get("exercisePlan"))
            }
            p == "user/health/data/analysis/daily" -> dayAnalysis(unionId, r.str("recordDate") ?: now().take(10), me)
            p == "user/data/analysis/daily/list/by/date" -> days(r.str("startDate")!!, r.str("endDate")!!).map { day ->
                obj("reportDate" to day, "status" to if (HEALTH_KINDS.any { kind -> mine(kind, unionId).any { it.day() == day } }) 1 else 0,
                    "week" to java.time.LocalDate.parse(day).dayOfWeek.value.toString())
            }
            p == "deepSeek/ask" -> obj("dateText" to r.str("dateText"), "content" to "${r.str("content")}").also { me.add("deepSeek-${r.str("dateText")}", it) }
            p == "user/health/data/weekly/report/list" -> mine("weekly-report", unionId)
            p == "user/health/data/service/report/list" -> mine("service-report", unionId)
            p == "indicator/user/month/report/notify" -> { me.addProperty("monthReportNotify", r.str("notifyFlag").toBoolean()); true }
            p == "indicator/user/month/report/analysis" -> monthReport(unionId, r.str("month")?.ifEmpty { null } ?: now().take(7), me)
            p == "indicator/user/createReportFile" -> report(unionId).let { true }
            p == "indicator/user/getReportStatus" -> mine("report", unionId).let {
                obj("reportCount" to it.size, "reportStatus" to if (mine("ecg", unionId).isEmpty()) 0 else 1, "isOnClick" to mine("ecg", unionId).isNotEmpty(), "onClickMsg" to "")
            }
            p == "indicator/user/getReportFileList" -> obj("data" to page(mine("report", unionId).filter {
                r.str("reportType").isNullOrEmpty() || it.str("reportType") == r.str("reportType") }.asReversed(), r))
            p == "word/getByName" -> obj("wordRespDto" to mine("word", null).firstOrNull { it.str("wordName") == r.str("wordName") },
                "videoRespDtos" to obj("data" to page(mine("video", null), r)))
            p.startsWith("video/get/") -> mine("video", null).firstOrNull { it.str("id") == p.substringAfterLast('/') || it.str("uid") == p.substringAfterLast('/') }
                ?: throw ApiError(500, "no such video")
            p == "video/page/other" -> obj("data" to page(mine("video", null).filter { it.str("id") != r.str("vid") && it.str("uid") != r.str("vid") }, r))
            p == "warning/count" -> warnings(mine("warning", unionId))
            // the day's warnings (the app's default empty recordDate: today); optionCount: the items the day's ECG analyses monitored
            p == "index/base/info" -> (r.str("recordDate")?.takeIf { it.isNotEmpty() } ?: now().take(10)).let { day ->
                warnings(mine("warning", forUser(r, unionId)).filter { it.day() == day }).apply { addProperty("optionCount", mine("ecg", forUser(r, unionId))
                    .filter { it.day() == day }.flatMap { e -> e.getAsJsonArray("diseaseTendencyAnalysis")?.map { it.asJsonObject.str("name") }.orEmpty() }.distinct().size) }
            }
            p == "user/health/data/task" -> task(unionId)
            p == "user/health/service/info" -> service(unionId) ?: obj("serviceStatus" to 0, "serviceDays" to 0, "totalServiceDays" to 0, "startServiceDate" to "", "endServiceDate" to "")
            p == "indicator/user/getIndexVideoList" -> mine("video", null).let { obj("data" to page(it, r), "page" to (r.str("page") ?: "1"), "pageSize" to r.str("size"), "total" to it.size) }
            p.startsWith("indicator/user/course/data/") -> mine("course", null).firstOrNull { it.str("uid") == p.substringAfterLast('/') }
                ?.deepCopy()?.apply { addProperty("recordID", get("id").asLong)
                    // the other courses the user has not read yet
                    add("unreadList", gson.toJsonTree(mine("course", null).filter { c -> c.str("uid") != str("uid") && mine("course-read", unionId).none { it.str("recordId") == c.str("id") } }))
                } ?: throw ApiError(500, "no such course")
            p == "indicator/user/course/recommend/list" -> mine("course", null)
            p == "user/health/data/course/read" -> add("course-read", unionId, r.json).let { true }
            p == "user/health/data/service/course/list" -> mine("course-record", null)
            p == "remind/getPopupReminds" -> mine("remind", unionId).map { remind(it, unionId) }
            p == "videoDoctor/getUrl" -> mine("video-doctor", null).lastOrNull()
            p == "oss/getSts" -> obj("expiration" to System.currentTimeMillis() + 3_600_000, "accessKeyId" to "STS${next()}",
                "accessKeySecret" to "S${next()}", "requestId" to "R${next()}", "token" to "T${next()}")
                .apply { addProperty("securityToken", str("token")) }
            p == "user/hw/oauth/url" -> obj("reqUrl" to "$baseUrl/hw/authorize")
            p == "user/hw/healthkit/auth/scope" -> obj("authScopeList" to emptyList<Any>(), "hwHealthKitAuthStatus" to 0)
            p == "user/hw/healthkit/cancel/auth" -> true
            // the day's (startTime) warnings of the colour asked, of the user or the bound member named (her risk page)
            p == "warning/disease/count" -> mine("warning", forUser(r, unionId)).filter {
                (r.str("color").isNullOrEmpty() || it.str("color") == r.str("color")) && (r.str("startTime").isNullOrEmpty() || it.day() == r.str("startTime")!!.take(10))
            }.groupBy { it.str("disease") }
                .map { (d, l) -> obj("disease" to d, "diseaseName" to d, "count" to l.size) }
            p == "payment/products" -> r.str("productId")?.let { id -> mine("product", null).firstOrNull { it.str("productId") == id } ?: throw ApiError(500, "no such product") }
                ?: mine("product", null).filter { it.str("productType") == r.str("productType") }
            p == "payment/createOrder" -> order(r, unionId)
            p == "payment/order" -> mine("order", unionId).firstOrNull { it.str("orderNo") == r.str("orderNo") }
                ?: throw ApiError(500, "no such order")
            p == "payment/orders" -> obj("data" to page(mine("order", unionId), r))
            p.startsWith("indicator/user/ecg/") -> ecg(r, unionId)
            p.startsWith("indicator/user/") -> indicator(r, unionId)
            else -> NotFound
        }
    }

    private fun loginRoute(r: Request): Any? = when (r.path) {
        "login/user/send/sms-code", "login/user/send/forget/sms-code", "login/user/wx/binding/phone-code" -> sendSms(r)
        "login/user/phone" -> { checkSms(r); preLogin(accountOf(r.str("phone")!!, create = true)!!) }
        "login/user/account" -> {
            val account = accountOf(r.str("userAccount") ?: "", create = false)
            if (account == null || account.str("password") == null || account.str("password") != r.str("password"))
                throw ApiError(500, "account or password wrong")
            preLogin(account)
        }
        "login/user/forget/password/confirm" -> {
            checkSms(r)
            (accountOf(r.str("phone")!!, create = false) ?: throw ApiError(500, "no such account")).addProperty("password", r.str("password")); true
        }
        "login/user/phone/auto" -> preLogin(accountOf(oneKeyPhones[r.str("loginToken")] ?: throw ApiError(500, "one-key token invalid"), create = true)!!)
        "login/user/wx/code" -> {
            val openId = wechatOpenIds[r.str("code")] ?: throw ApiError(500, "wechat code invalid")
            accounts.values.firstOrNull { it.str("wxOpenId") == openId }?.let { preLogin(it) }
                ?: obj("wxBindStatus" to "0", "wxUserInfo" to obj("wxOpenId" to openId, "wxUnionId" to openId, "headImgUrl" to "", "nickName" to openId))
        }
        "login/user/wx/bind-phone/validated" -> { checkSms(r); verifiedPhones.add(r.str("phone")!!) }
        "login/user/wx/binding" -> {
            if (!verifiedPhones.remove(r.str("phone"))) throw ApiError(500, "phone not verified")
            preLogin(accountOf(r.str("phone")!!, create = true)!!.apply { addProperty("wxOpenId", r.str("openId")) })
        }
        "login/user/confirm" -> {
            val unionId = preLogins.remove(r.str("token")) ?: throw ApiError(500, "login expired")
            userInfo(accounts.getValue(unionId), r.str("orgId")!!.toInt())
        }
        "app/version/update" -> mine("appVersion", null).filter { it.get("versionCode").asInt > (r.str("versionCode")?.toInt() ?: 0) }
            .maxByOrNull { it.get("versionCode").asInt }
        else -> NotFound
    }

    // ---- accounts and sessions

    private fun sendSms(r: Request): Boolean {
        val phone = r.str("phone") ?: throw ApiError(500, "phone missing")
        smsCodes[phone] = (100000 + (ids.incrementAndGet() * 7919) % 900000).toString()
        return true
    }

    private fun checkSms(r: Request) {
        val phone = r.str("phone")
        if (phone == null || smsCodes[phone] == null || smsCodes[phone] != (r.str("code") ?: r.str("smsCode"))) throw ApiError(500, "sms code wrong")
        smsCodes.remove(phone)
    }

    private fun accountOf(phoneOrAccount: String, create: Boolean): JsonObject? =
        accounts.values.firstOrNull { it.str("phone") == phoneOrAccount || it.str("userAccount") == phoneOrAccount }
            ?: if (!create) null else {
                val id = next()
                obj("unionId" to "U$id", "userId" to "$id", "phone" to phoneOrAccount, "userAccount" to phoneOrAccount,
                    "nickName" to "user$id", "orgIds" to listOf(orgs.first().get("orgId").asInt), "targetSteps" to DEFAULT_TARGET_STEPS).also { accounts["U$id"] = it }
            }

    private fun orgIds(account: JsonObject) = account.getAsJsonArray("orgIds").map { it.asInt }

    private fun preLogin(account: JsonObject): JsonObject {
        val token = "P" + next()
        preLogins[token] = account.str("unionId")!!
        return obj("uid" to account.str("userId"), "token" to token, "expire" to 600,
            "wxBindStatus" to if (account.str("wxOpenId") != null) "1" else "0",
            "orgList" to orgs.filter { it.get("orgId").asInt in orgIds(account) })
    }

    private fun userInfo(account: JsonObject, orgId: Int): JsonObject {
        val org = orgs.firstOrNull { it.get("orgId").asInt == orgId && orgId in orgIds(account) } ?: throw ApiError(500, "not in this organisation")
        val token = "T" + next()
        sessions[token] = account.str("unionId")!! to orgId
        return obj("token" to token, "tokenName" to TOKEN_NAME, "unionId" to account.str("unionId"), "userId" to account.str("userId"),
            "userAccount" to account.str("userAccount"), "nickName" to account.str("nickName"), "orgId" to orgId,
            "orgName" to org.str("orgName"), "serviceStatus" to (service(account.str("unionId")!!)?.get("serviceStatus") ?: 0), "loveBindStatus" to bindsOf(account.str("unionId")!!).size.coerceAtMost(1))
    }

    /** The user's health service as the operator published it, if any. */
    private fun service(unionId: String) = mine("health-service", unionId).lastOrNull()

    /** The profile; originalId and path: the published mini program's page of the user's card (MineFragment's "我的名片"). */
    private fun profile(me: JsonObject) = obj("headUrl" to (me.str("headUrl") ?: ""), "userName" to me.str("userAccount"),
        "nickName" to me.str("nickName"), "gender" to (me.getAsJsonObject("health")?.get("gender") ?: 0), "phone" to me.str("phone"),
        "serviceStatus" to (service(me.str("unionId")!!)?.get("serviceStatus") ?: 0), "hwHealthKitAuthStatus" to 0,
        "originalId" to (mine("mini-program", null).lastOrNull()?.str("fuserName") ?: ""),
        "path" to (mine("mini-program", null).lastOrNull()?.let { "${it.str("miniPath")}?unionId=${me.str("unionId")}" } ?: ""),
        "wxBindStatus" to if (me.str("wxOpenId") != null) 1 else 0, "loveBindStatus" to bindsOf(me.str("unionId")!!).size.coerceAtMost(1),
        "lovePhones" to bindsOf(me.str("unionId")!!).map { it.str("bindPhone") }, "loveUnionIdList" to bindsOf(me.str("unionId")!!).map { it.str("targetUnionId") },
        "buyFlag" to false, "endDate" to "", "alternatePhone" to (me.str("alternatePhone") ?: ""),
        "alternateName" to (me.str("alternateName") ?: ""), "bindNum" to bindsOf(me.str("unionId")!!).size,
        "riskFlag" to (me.get("riskFlag")?.asBoolean ?: false), "loveRiskFlag" to (me.get("loveRiskFlag")?.asBoolean ?: false))

    // ---- family: an invitation by phone, accepted or refused by the invited user

    private fun bindsOf(unionId: String) = records["bind"].orEmpty().filter {
        it.get("bindStatus").asInt == 1 && (it.str("unionId") == unionId || it.str("targetUnionId") == unionId)
    }

    private fun other(bind: JsonObject, unionId: String) = if (bind.str("unionId") == unionId) bind.str("targetUnionId") else bind.str("unionId")

    private fun family(r: Request, me: JsonObject): Any? {
        val unionId = me.str("unionId")!!
        return when (r.path) {
            "bind/user" -> {
                val target = accountOf(r.str("bindPhone") ?: "", create = false) ?: throw ApiError(500, "no user with this phone")
                val bind = add("bind", unionId, obj("phone" to me.str("phone"), "bindPhone" to r.str("bindPhone"),
                    "targetUnionId" to target.str("unionId"), "bindStatus" to 0, "bindTime" to now()))
                // Filed under category 0 (ReportCategories: 咨询, a notice from a person; no category is named for families)
                add("message", target.str("unionId"), obj("title" to "family", "content" to "${me.str("phone")} invites you",
                    "category" to 0, "type" to 1, "read" to 0, "targetId" to bind.str("id"), "remindTime" to now()))
                true
            }
            "bind/mes" -> records["bind"].orEmpty().filter { it.str("targetUnionId") == unionId }
            "bind/status/update" -> {
                val bind = records["bind"].orEmpty().firstOrNull { it.str("id") == r.str("id") && it.str("targetUnionId") == unionId }
                    ?: throw ApiError(500, "no such invitation")
                bind.addProperty("bindStatus", r.str("bindStatus")!!.toInt()); true
            }
            "bind/getBindCount" -> bindsOf(unionId).size
            "user/getBindList" -> obj("data" to bindsOf(unionId).map { b ->
                val other = other(b, unionId)
                obj("bindId" to b.str("id"), "unionId" to other, "phone" to accounts[other]?.str("phone"), "bindTime" to b.str("bindTime"),
                    "nikeName" to (b.str("nikeName") ?: accounts[other]?.str("nickName")), "myBindFlag" to (b.str("unionId") == unionId))
            })
            "user/unBind" -> records["bind"]!!.removeAll(bindsOf(unionId).filter { it.str("id") == r.str("bindId") || other(it, unionId) == r.str("targetUnionId") })
            "user/updateTimeType" -> bindsOf(unionId).first { it.str("id") == r.str("bindId") }.addProperty("timeType", r.str("timeType")).let { true }
            "user/updateBindUserNikeName" -> bindsOf(unionId).first { it.str("id") == r.str("bindId") }.addProperty("nikeName", r.str("nikeName")).let { true }
            else -> NotFound
        }
    }

    private fun messages(r: Request, unionId: String): Any? {
        val mine = mine("message", unionId)
        return when (r.path) {
            "message/user/remind/list" -> obj("list" to page(mine.filter { r.str("category") == null || it.str("category") == r.str("category") }, r)
                .map { it.deepCopy().apply { addProperty("messageId", it.get("id").asLong) } })
            "message/user/remind/unread/count" -> obj("noticeCount" to mine.count { it.get("read").asInt == 0 && it.get("category").asInt == 0 },
                "remindCount" to mine.count { it.get("read").asInt == 0 && it.get("category").asInt != 0 })
            "message/user/remind/category/list" -> mine.groupBy { it.get("category").asInt }.map { (c, l) ->
                obj("category" to c, "type" to c, "title" to l.last().str("title"), "content" to l.last().str("content"),
                    "remindTime" to l.last().str("remindTime"), "unreadCount" to l.count { it.get("read").asInt == 0 })
            }
            "message/user/remind/read/all" -> mine.forEach { it.addProperty("read", 1) }.let { true }
            "message/user/remind/read" -> mine.filter { it.str("id") == r.str("messageId") }.forEach { it.addProperty("read", 1) }.let { true }
            "message/user/consult/list" -> mine("consult", unionId)
            else -> NotFound
        }
    }

    // ---- devices: bound to the user by serial number, with their last battery level

    private fun devices(r: Request, me: JsonObject): Any? {
        val unionId = me.str("unionId")!!
        val bound = mine("device", unionId)
        return when (r.path) {
            "userDevice/link" -> bound.firstOrNull { it.str("snNo") == r.str("snNo") } ?: run {
                val first = records["device"].orEmpty().none { it.str("snNo") == r.str("snNo") }
                val verdict = obj("deviceName" to r.str("deviceName"), "deviceLevel" to 0, "isPlus" to false, "hasGift" to false,
                    "isFirstLink" to first, "deviceStatus" to (r.str("snNo") in unshipped))
                if (r.str("snNo") in unshipped) verdict.let { obj("snNo" to r.str("snNo"), "deviceLevelVo" to it) }
                else add("device", unionId, r.json.deepCopy().apply {
                    addProperty("phone", me.str("phone")); addProperty("linkTime", now()); addProperty("isFirstLink", first); add("deviceLevelVo", verdict)
                })
            }
            // the app's disconnect report (DeviceLinkManager): the band stays on the account with its state then (battery "57%", useStatus)
            "userDevice/off" -> bound.firstOrNull { it.str("snNo") == r.str("snNo") }?.apply {
                add("useStatus", r.json.get("useStatus")); r.str("deviceBatter")?.let { addProperty("power", it.removeSuffix("%")) }
            } ?: throw ApiError(500, "device not bound")
            "userDevice/power" -> bound.filter { it.str("snNo") == r.str("sn") }.forEach { it.addProperty("power", r.str("batterylevel")) }.let { true }
            "userDevice/list" -> mine("device", forUser(r, unionId)).map { it.deepCopy().apply { add("deviceLevel", getAsJsonObject("deviceLevelVo").get("deviceLevel")) } }
            "user/getDeviceInfo" -> bound.firstOrNull { it.str("snNo") == r.str("snNo") } ?: throw ApiError(500, "device not bound")
            else -> NotFound
        }
    }

    // ---- ECG records

    private fun ecg(r: Request, unionId: String): Any? {
        val p = r.path.removePrefix("indicator/user/ecg/")
        val mine = mine("ecg", unionId)
        return when {
            // A band linked to another account is not the caller's: nothing is kept and the app is told to drop it.
            p == "save/v4" && records["device"].orEmpty().any { it.str("snNo") == r.str("snNo") && it.str("unionId") != unionId } ->
                obj("uploadFlag" to false, "offFlag" to true)
            p.startsWith("save/") || p == "batch/save" -> {
                val saved = (r.body as? JsonArray ?: r.json.getAsJsonArray("list") ?: JsonArray().apply { add(r.json) })
                    .map { add("ecg", unionId, (it as JsonObject).deepCopy().apply { addProperty("analysisStatus", 1) }) } // analysed as stored: 1, complete
                when (p) { "save/v3" -> true; "save/v4" -> obj("uploadFlag" to true, "offFlag" to false); else -> ecgAnalysis(saved.last()) }
            }
            // Without an id (the live page) the user's latest record's analysis.
            p == "analysis/get" && r.str("ecgDataId").isNullOrEmpty() -> mine("ecg", forUser(r, unionId)).lastOrNull()?.let { ecgAnalysis(it) }
                ?: throw ApiError(500, "no such ecg")
            p.startsWith("analysis/") -> mine("ecg", forUser(r, unionId)).firstOrNull { it.str("id") == (r.str("ecgDataId") ?: p.removePrefix("analysis/")) }
                ?.let { if (p == "analysis/trigger") true else ecgAnalysis(it) } ?: throw ApiError(500, "no such ecg")
            p == "page" -> mine.filter { ecgFilter(it, r) }.let { found -> obj("page" to (r.str("page")?.toInt() ?: 1), "size" to (r.str("size")?.toInt() ?: 10),
                "total" to found.size, "list" to page(found.asReversed(), r).map { ecgResult(it) }) }
            p == "latest" -> mine("ecg", forUser(r, unionId)).lastOrNull()?.let { ecgResult(it) }
            p == "24h-param/summary" -> mine("ecg", forUser(r, unionId)).filter { it.day() == r.str("recordDate") }.let { day ->
                val rates = day.mapNotNull { it.get("avgHeartRate")?.takeUnless { v -> v.isJsonNull }?.asDouble }
                // A day without ECG: the day's start for both ends (the page reads their hours as numbers).
                obj("startTime" to (day.minOfOrNull { it.str("startTime")!! } ?: "${r.str("recordDate")} 00:00:00"),
                    "endTime" to (day.maxOfOrNull { it.str("endTime")!! } ?: "${r.str("recordDate")} 00:00:00"),
                    "minHeartRate" to (rates.minOrNull()?.toInt()?.toString() ?: "--"), "maxHeartRate" to (rates.maxOrNull()?.toInt()?.toString() ?: "--"),
                    "avgHeartRate" to (if (rates.isEmpty()) "--" else rates.average().toInt().toString()),
                    // the findings suspected in the day's records (status 1): by name with their times, and each with its record's start
                    "symptomAbnormalList" to day.flatMap { e -> e.getAsJsonArray("diseaseTendencyAnalysis")?.map { it.asJsonObject }.orEmpty().filter { it.str("status") == "1" } }
                        .groupBy { it.str("name") }.map { (name, l) -> obj("name" to name, "times" to "${l.size}") },
                    "symptomAnalysisList" to day.flatMap { e -> e.getAsJsonArray("diseaseTendencyAnalysis")?.map { it.asJsonObject }.orEmpty().filter { it.str("status") == "1" }
                        .map { obj("name" to it.str("name"), "status" to "1", "analysisTime" to e.str("startTime")) } })
            }
            // The user is told (a message, category 10: 健康报告) how many ECG records the band's offline data made.
            p == "offline/uploaded/push" -> add("message", unionId, obj("title" to "offline ECG", "content" to "${mine.size} ECG records stored",
                "category" to 10, "type" to 1, "read" to 0, "remindTime" to now())).let { true }
            p == "reset" -> records["ecg"]?.removeAll(mine).let { true }
            else -> NotFound
        }
    }

    /** The history filter's picks (the operator's dict): heart_rate from the average rate (60~100 as for heart-rate records), disease any found suspected (status 1). */
    private fun ecgFilter(e: JsonObject, r: Request): Boolean {
        val type = e.num("avgHeartRate")?.let { if (it < 60) "偏慢" else if (it > 100) "偏快" else "正常" }
        val found = e.getAsJsonArray("diseaseTendencyAnalysis")?.map { it.asJsonObject }.orEmpty().filter { it.str("status") == "1" }.map { it.str("name") }
        return (r.str("heartRateType") ?: type) == type && r.str("diseases")?.split(',')?.any { it in found } != false
    }

    private fun ecgResult(e: JsonObject) = e.deepCopy().apply {
        addProperty("ecgDataId", e.str("id")); addProperty("ecgId", e.str("id"))
        // the samples stored with the record, else those of its file (ecgFileUrl: the band's gzipped JSON in the object store)
        val file = objects["$OSS_BUCKET/${e.str("ecgFileUrl")}"]?.let { JsonParser.parseReader(GZIPInputStream(it.inputStream()).reader()).asJsonObject }
        listOf("ecgData", "ecgDataII", "ecgDataIII").forEach { add(it, e.get(it)?.takeUnless { v -> v.isJsonNull } ?: file?.get(it) ?: JsonArray()) }
        // the findings its analysis suspects (status 1): the record list tags it 异常 for any
        addProperty("abnormalCount", e.getAsJsonArray("diseaseTendencyAnalysis")?.count { it.asJsonObject.str("status") == "1" } ?: 0)
        if (!has("reportDiagnoseVoList")) add("reportDiagnoseVoList", JsonArray())
    }

    /** A record's analysis as DeviceEcgAnalysisResultEntity reads it: isLineReport a boolean (uploaded as 0/1, as the record list reads it). */
    private fun ecgAnalysis(e: JsonObject) = ecgResult(e).apply { e.num("isLineReport")?.let { addProperty("isLineReport", it == 1.0) } }

    // ---- health records: indicator/user/<kind>/... add, sync, record list and detail, daily/weekly/monthly

    private fun indicator(r: Request, unionId: String): Any? {
        val parts = r.path.removePrefix("indicator/user/").split('/')
        val kind = parts[0]
        val action = parts.drop(1).joinToString("/")
        val forUser = forUser(r, unionId)
        val me = accounts.getValue(unionId)
        return when {
            // glucose reminders are set on the fixed time points (BloodGlucoseNotifySettingActivity adds none): a new user's at the operator's times, on
            action == "data/remind/info" -> me.getAsJsonObject("remind-$kind") ?: if (kind != "blood-glucose") JsonObject()
                else obj("remindTimeList" to mine("glucose-remind-time", null).map { obj("type" to it.get("type"), "remindTime" to it.str("remindTime"), "status" to 1) })
            action == "data/remind/modify" -> { me.add("remind-$kind", r.json); true }
            kind == "heart-rate" && action == "data/statistics" -> mine("ecg", forUser).let { ecgs ->
                fun vo(flag: String) = ecgs.lastOrNull { it.str("motionFlag") == flag }?.let { obj("startTime" to it.str("startTime"), "ecgId" to it.str("id"), "motionFlag" to flag) } ?: JsonObject()
                // Both kinds always come back, empty while the user has no such ECG (CountdownManager reads their ecgFileUrl).
                obj("sportsVo" to vo("1"), "quietVo" to vo("0"))
            }
            kind == "sleeping" && action == "dailyAnalysis" -> sleepAnalysis(mine(kind, forUser).filter { it.wakeDay() == r.str("date") }, r.str("date"))
            kind == "sleeping" && action == "manual/list" -> mine(kind, forUser).filter { it.wakeDay() == r.str("recordDate") }.map {
                it.deepCopy().apply { addProperty("recordDate", it.wakeDay()); addProperty("totalMinutes", minutes(it)) }
            }
            kind == "sleeping" && action == "aid/music" -> mine("music", null).map { m -> // a track's file kept here: its address on this server
                m.deepCopy().apply { str("url")?.takeIf { it.isNotEmpty() && !it.startsWith("http") }?.let { addProperty("url", "$baseUrl/$it") } } }
            kind == "blood-glucose" && action == "data/monitoring/plan" -> mine("glucose-plan", null)
            kind == "diet" && action == "data/food/category" -> mine("food-category", null)
            // a day's diet by meal (type 1..4: DietAnalysisFragment, DietRecordFragment), its foods under their names, in whole kcal
            kind == "diet" && action == "data/daily" -> obj("dietAnalysis" to obj("kcal" to mine(kind, forUser).filter { inRange(it, r) }.sumOf { it.num("kcal") ?: 0.0 }.roundToInt()), // the day's intake (DietAnalysisFragment)
                "dataList" to mine(kind, forUser).filter { inRange(it, r) }.groupBy { it.num("type")?.toInt() }.map { (type, meals) ->
                obj("type" to type, "kcal" to "${meals.sumOf { it.num("kcal") ?: 0.0 }.roundToInt()}",
                    "foodList" to meals.flatMap { it.getAsJsonArray("foodList")?.map { f -> f.asJsonObject }.orEmpty() }.map { f ->
                        obj("subCategoryName" to f.str("categoryName"), "kcal" to f.num("kcal")?.roundToInt()) })
            })
            kind == "medication-used" -> medication(action, r, forUser)
            kind == "steps" && (action.endsWith("daily") || action.endsWith("weekly") || action.endsWith("monthly")) ->
                period(kind, mine(kind, forUser).filter { inRange(it, r) }).apply { add("targetSteps", accounts[forUser]?.get("targetSteps"))
                    val target = accounts[forUser]?.num("targetSteps") // the days whose steps reached it
                    addProperty("finishDays", getAsJsonArray("dataList").map { it.asJsonObject }.groupBy { it.day() }.count { (_, d) -> target != null && d.sumOf { it.num("steps") ?: 0.0 } >= target }) }
            action.endsWith("add") || action == "data/sync" -> {
                val items = (r.body as? JsonArray)?.map { it as JsonObject } ?: r.json.getAsJsonArray("dataList")?.map { it as JsonObject } ?: listOf(r.json)
                items.forEach { item ->
                    // A day's phone step count is replaced by each sync, not added to.
                    if (kind == "steps") records[kind]?.removeIf { it.str("unionId") == unionId && it.day() == item.day() && (it.str("source") ?: "0") == (item.str("source") ?: "0") }
                    add(kind, unionId, item.deepCopy()).apply { addProperty("recordId", str("id")); if (kind == "medication-remind") addProperty("remindId", str("id"))
                        if (!has("source")) addProperty("source", 0) // what is not from a device was entered by hand
                        if (!has("recordDate") && has("recordTime")) addProperty("recordDate", day()) // the day the back end files it under
                        analyse(kind, this) }
                }; true
            }
            action.endsWith("delete") -> records[kind]?.removeIf { it.str("unionId") == unionId && it.str("id") == (r.str("id") ?: r.str("remindId") ?: r.str("recordId")) }
            action.endsWith("edit") || action.endsWith("modify") -> {
                val old = mine(kind, unionId).firstOrNull { it.str("id") == (r.str("id") ?: r.str("remindId")) }
                if (old != null) r.json.entrySet().forEach { (k, v) -> old.add(k, v) }
                analyse(kind, old ?: add(kind, unionId, r.json.deepCopy())); true
            }
            action.endsWith("record/list") || action.startsWith("data/record/") && action != "data/record/detail" ->
                mine(kind, forUser).filter { inRange(it, r) }.asReversed().sortedByDescending { it.day() }.let { all -> // the latest day first
                    // exercise and glucose come as day groups (MotionRecordDateAdapter, BloodGlucoseRecordAdapter), each day's records in exerciseList or dataList
                    val group = mapOf("exercise" to "exerciseList", "blood-glucose" to "dataList")[kind]
                    if (group == null) all else all.groupBy { it.day() }.map { (day, list) -> obj("recordDate" to day, group to list) }
                }.let { all ->
                    obj("page" to (r.str("page")?.toInt() ?: 1), "size" to (r.str("size")?.toInt() ?: 10), "total" to all.size, "list" to page(all, r))
                }
            action.endsWith("detail") || action.endsWith("info") && r.query.containsKey("remindId") ->
                mine(kind, forUser).firstOrNull { it.str("id") == (r.str("recordId") ?: r.str("remindId")) } ?: throw ApiError(500, "no such record")
            action.endsWith("list") -> mine(kind, forUser)
            action.endsWith("today") -> mine(kind, forUser).filter { it.day() == now().take(10) }.let { if (kind == "exercise") obj("dataList" to it) else it }
            action.endsWith("daily") || action.endsWith("weekly") || action.endsWith("monthly") -> period(kind, mine(kind, forUser).filter { inRange(it, r) })
            else -> NotFound
        }
    }

    /** Whose records a request reads: its unionId when given (a bound family member), else the caller's. */
    private fun forUser(r: Request, unionId: String): String {
        val forUser = r.str("unionId")?.takeIf { it.isNotEmpty() } ?: unionId
        if (forUser != unionId && bindsOf(unionId).none { other(it, unionId) == forUser }) throw ApiError(403, "not bound to this user")
        return forUser
    }

    /** Warnings counted by colour; one shape for ForewarningCountResponse and WarningsNumberResponse (data). */
    private fun warnings(list: List<JsonObject>): JsonObject {
        val byColor = list.groupBy { it.str("color") }.map { (c, l) -> obj("color" to c, "count" to l.size) }
        return obj("count" to list.size, "color" to list.lastOrNull()?.str("color"), "colorCounts" to byColor, "data" to byColor,
            "warningList" to list.map { it.str("disease") }, "ecgId" to (list.lastOrNull()?.str("ecgId") ?: ""), "generate" to false,
            "warningTime" to (list.lastOrNull()?.str("createTime") ?: ""))
    }

    /**
     * A popup reminder with the figures the back end adds for its user (appRemind): the days an ECG was taken, the
     * risks recognised by colour and their diseases; what the operator published with it (the days left) stays.
     */
    private fun remind(row: JsonObject, unionId: String): JsonObject {
        val risks = mine("warning", unionId)
        fun count(color: String) = risks.count { it.str("color") == color }
        val figures = obj("guardDays" to mine("ecg", unionId).map { it.day() }.distinct().size, "totalRiskRecognitionCount" to risks.size,
            "redRiskCount" to count("red"), "orangeRiskCount" to count("orange"), "yellowRiskCount" to count("yellow"),
            "blueRiskCount" to count("blue"), "disease" to risks.mapNotNull { it.str("disease") }.distinct())
        row.getAsJsonObject("appRemind")?.entrySet()?.forEach { (k, v) -> figures.add(k, v) }
        return row.deepCopy().apply { add("appRemind", figures) }
    }

    /** Today's card of each kind: the latest record of the day. */
    private fun task(unionId: String): JsonObject {
        val today = now().take(10)
        fun latest(kind: String) = mine(kind, unionId).lastOrNull { it.day() == today }
        return obj("bloodGlucose" to latest("blood-glucose"), "bloodOxygen" to latest("blood-oxygen"), "bloodPressure" to latest("blood-pressure"),
            "diet" to latest("diet"), "exercise" to latest("exercise"), "heartRate" to latest("heart-rate"), "sleeping" to latest("sleeping"),
            "steps" to latest("steps"), "weight" to latest("weight"), "reportStatus" to 0,
            "medicationUsed" to obj("drugList" to doses(unionId, today).mapNotNull { it.str("drugName") }.distinct()),
            "warningNums" to mine("warning", unionId).count { it.day() == today },
            "ecg" to mine("ecg", unionId).lastOrNull()?.let { obj("ecgDataId" to it.str("id"), "arrhythmicAnalysis" to emptyList<Any>()) })
    }

    private fun JsonObject.wakeDay() = (str("endTime") ?: str("recordDate") ?: str("createTime")!!).take(10)

    private fun minutes(e: JsonObject): Long {
        val f = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        return (f.parse(e.str("endTime")!!.take(16)).time - f.parse(e.str("startTime")!!.take(16)).time) / 60_000
    }

    /** One night from the sleep records that end on [date], each counted within the night's window (the day before 20:00 to 12:00, as the page states). */
    private fun sleepAnalysis(records: List<JsonObject>, date: String?): JsonObject {
        val f = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val (from, to) = f.parse("${java.time.LocalDate.parse(date).minusDays(1)} 20:00").time to f.parse("$date 12:00").time
        fun inWindow(e: JsonObject) = ((minOf(to, f.parse(e.str("endTime")!!.take(16)).time) - maxOf(from, f.parse(e.str("startTime")!!.take(16)).time)) / 60_000).coerceAtLeast(0)
        val nights = records.filter { inWindow(it) > 0 }
        return obj("reportDate" to date, "hasData" to nights.isNotEmpty(), "totalSleepMinutes" to nights.sumOf { inWindow(it) }, "inBedMinutes" to nights.sumOf { inWindow(it) },
            "sleepOnsetTime" to nights.minOfOrNull { it.str("startTime")!! }, "wakeUpTime" to nights.maxOfOrNull { it.str("endTime")!! })
    }

    /** Doses of the user's running reminders due on [date] (ISO weekday in medicationCycle), made once per day. */
    private fun doses(unionId: String, date: String): List<JsonObject> {
        val weekday = java.time.LocalDate.parse(date).dayOfWeek.value
        mine("medication-remind", unionId).filter { (it.get("remindStatus")?.asInt ?: 1) == 1 && it.getAsJsonArray("medicationCycle")?.any { d -> d.asInt == weekday } != false }
            .forEach { remind ->
                remind.getAsJsonArray("dosageList")?.map { it.asJsonObject }?.forEach { dose ->
                    if (mine("medication-dose", unionId).none { it.str("remindId") == remind.str("id") && it.str("recordDate") == date && it.str("takeTime") == dose.str("takeTime") })
                        add("medication-dose", unionId, obj("remindId" to remind.str("id"), "recordDate" to date, "drugName" to remind.str("drugName"),
                            "takeTime" to dose.str("takeTime"), "takeQuantity" to dose.get("takeQuantity"), "unit" to dose.str("unit"), "takeStatus" to 0))
                            .apply { addProperty("drugRecordId", str("id")) }
                }
            }
        return mine("medication-dose", unionId).filter { it.str("recordDate") == date }
    }

    /** medication-used: today's doses, a dose marked, and the days and months of doses by page. */
    private fun medication(action: String, r: Request, unionId: String): Any = when (action) {
        "data/today" -> doses(unionId, now().take(10))
        "data/used" -> (mine("medication-dose", unionId).firstOrNull { it.str("id") == r.str("drugRecordId") } ?: throw ApiError(500, "no such dose"))
            .addProperty("takeStatus", 1 - r.str("takeStatus")!!.toInt()).let { true } // the dose as the app shows it: its status flips
        "data/record/daily", "data/record/monthly" -> {
            val monthly = action.endsWith("monthly")
            val groups = mine("medication-dose", unionId).groupBy { it.str("recordDate")!!.take(if (monthly) 7 else 10) }.toSortedMap(reverseOrder())
                .map { (key, list) ->
                    if (!monthly) obj("recordDate" to key, "drugList" to list)
                    else obj("recordMonth" to key, "drugTaskList" to list.groupBy { it.str("recordDate") }.map { (day, d) ->
                        // 1 every dose taken, 2 some, 3 none (MedicationRecordMonthAdapter's marks)
                        obj("recordDate" to day, "takeStatus" to d.count { it.get("takeStatus").asInt == 1 }.let { if (it == d.size) 1 else if (it > 0) 2 else 3 })
                    })
                }
            obj("page" to (r.str("page")?.toInt() ?: 1), "size" to (r.str("size")?.toInt() ?: 10), "total" to groups.size, "list" to page(groups, r))
        }
        else -> NotFound
    }

    /** An order for a product, unpaid: WeChat (payType 0) or Alipay (1) gets the fields its SDK is handed. */
    private fun order(r: Request, unionId: String): JsonObject {
        val product = mine("product", null).firstOrNull { it.str("productId") == r.str("productId") }
        val order = add("order", unionId, r.json.deepCopy().apply {
            addProperty("orderNo", "NO${ids.get() + 1}"); addProperty("status", "0"); addProperty("orderAmount", product?.str("productPrice"))
            addProperty("userPhone", accounts[unionId]?.str("phone"))
        })
        order.addProperty("orderId", order.str("id"))
        if (r.str("payType") == "0") listOf("prepayId", "partnerId", "nonceStr", "paySign").forEach { order.addProperty(it, "${it.take(3).uppercase()}${next()}") }
            .also { order.addProperty("timeStamp", "${System.currentTimeMillis() / 1000}"); order.addProperty("packageValue", "Sign=WXPay") }
        else order.addProperty("orderString", "out_trade_no=${order.str("orderNo")}&total_amount=${product?.str("productPrice")}")
        return order
    }

    /** The published questions walked in order: those answered (by name) so far, their answers, and the next. */
    private fun questionnaire(r: Request, me: JsonObject): JsonObject {
        val questions = mine("question", null)
        val answers = r.json.getAsJsonArray("answerList")?.map { it.asJsonObject }.orEmpty()
            .filter { it.str("value") != null || (it.getAsJsonArray("answerList")?.size() ?: 0) > 0 }
        if (answers.isNotEmpty()) me.add("answers", gson.toJsonTree(answers))
        val answered = questions.filter { q -> answers.any { it.str("name") == q.str("name") } }
        return obj("questionNum" to questions.size, "questionList" to answered, "nextQuestion" to questions.firstOrNull { it !in answered },
            "answerList" to answered.map { q -> answers.first { it.str("name") == q.str("name") } })
    }

    private fun days(from: String, to: String) = generateSequence(java.time.LocalDate.parse(from)) { it.plusDays(1) }
        .takeWhile { it <= java.time.LocalDate.parse(to) }.map { it.toString() }.toList()

    /** A day's analysis: the latest figures of the day and the assistant's answer for it. */
    private fun dayAnalysis(unionId: String, day: String, me: JsonObject): JsonObject {
        fun latest(kind: String) = mine(kind, unionId).lastOrNull { it.day() == day }
        fun value(v: String?) = v?.let { obj("dataValue" to it, "referenceValue" to "", "status" to 0, "statusValue" to "") }
        return obj("reportDate" to day, "dataDate" to day, "group" to "", "deepSeekVo" to me.getAsJsonObject("deepSeek-$day"),
            "indicatorAnalysis" to obj("sbpAnalysis" to value(latest("blood-pressure")?.str("sbp")), "dbpAnalysis" to value(latest("blood-pressure")?.str("dbp")),
                "bloodOxygenAnalysis" to value(latest("blood-oxygen")?.str("bloodOxygen")), "bmiAnalysis" to value(latest("weight")?.str("bmi"))))
    }

    /** A month's ECG wear: days worn of the days gone, and the user's notify setting. */
    private fun monthReport(unionId: String, month: String, me: JsonObject): JsonObject {
        val start = java.time.LocalDate.parse("$month-01")
        val today = java.time.LocalDate.parse(now().take(10))
        val elapsed = if (today < start) 0 else if (today.toString().take(7) == month) today.dayOfMonth else start.lengthOfMonth()
        val worn = mine("ecg", unionId).map { it.day() }.filter { it.startsWith(month) }.distinct().size
        return obj("reportMonth" to month, "periodStart" to start.toString(), "periodEnd" to start.plusMonths(1).minusDays(1).toString(), "reportGenerateDate" to start.plusMonths(1).toString(),
            "currentMonth" to (today.toString().take(7) == month), "remainDays" to start.lengthOfMonth() - elapsed, "elapsedDays" to elapsed,
            "targetDays" to start.lengthOfMonth(), "wearDays" to worn, "dataPercent" to if (elapsed == 0) 0 else worn * 100 / elapsed,
            "reportStatus" to if (today.toString().take(7) > month) 1 else 0, "notifyFlag" to (me.get("monthReportNotify")?.asBoolean ?: false),
            "arrhythmiaDistribution" to arrhythmias(mine("ecg", unionId).filter { it.day().startsWith(month) }))
    }

    /**
     * The month's findings suspected in its ECG records (diseaseTendencyAnalysis, status 1) on the report's four rhythm cards
     * (RhythmType's names): each card's count, its busiest day and its findings by name.
     */
    private fun arrhythmias(ecgs: List<JsonObject>): List<JsonObject> {
        val found = ecgs.flatMap { e -> e.getAsJsonArray("diseaseTendencyAnalysis")?.map { it.asJsonObject }.orEmpty()
            .filter { it.str("status") == "1" }.mapNotNull { it.str("name") }.map { e.day() to it } }
        fun category(name: String) = when {
            name.startsWith("窦性") -> "SINUS"
            "房室" in name -> "OTHER"
            "房" in name || "室上" in name -> "ATRIAL"
            "室" in name -> "VENTRICULAR"
            else -> "OTHER"
        }
        return listOf("SINUS" to "窦性心律异常", "ATRIAL" to "房性心律失常", "VENTRICULAR" to "室性心律失常", "OTHER" to "其他心律异常").map { (category, name) ->
            val of = found.filter { category(it.second) == category }
            val top = of.groupBy { it.first }.maxByOrNull { it.value.size }
            obj("category" to category, "name" to name, "count" to of.size, "maxDayCount" to (top?.value?.size ?: 0), "maxDayDate" to top?.key,
                "diseases" to of.groupBy { it.second }.map { (disease, l) -> obj("name" to disease, "count" to l.size) })
        }
    }

    /** A 24 h report of the user's ECG records: a small PDF kept in the object store under its reportUrl. */
    private fun report(unionId: String): JsonObject {
        val ecgs = mine("ecg", unionId).takeLast(50)
        val text = "ECG report ${now()}: ${ecgs.size} records"
        val page = "BT /F1 12 Tf 40 760 Td (${text}) Tj ET"
        val pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj " +
            "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj " +
            "4 0 obj<</Length ${page.length}>>stream\n$page\nendstream endobj 5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\n" +
            "trailer<</Root 1 0 R>>\n%%EOF"
        // the time the records cover, and the findings suspected in them (none: empty)
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val minutes = ecgs.sumOf { e -> runCatching { time.parse(e.str("endTime")!!)!!.time - time.parse(e.str("startTime")!!)!!.time }.getOrDefault(0L) } / 60_000
        val findings = ecgs.flatMap { e -> e.getAsJsonArray("diseaseTendencyAnalysis")?.map { it.asJsonObject }.orEmpty() }
            .filter { it.num("status") == 1.0 }.mapNotNull { it.str("name") }.distinct()
        // made by the user: reportType 1 (AllDayReportActivity's 用户生成; 0 the platform's)
        val entry = add("report", unionId, obj("reportType" to 1, "reportDate" to now().take(10), "monitorDuration" to "${minutes / 60}小时${minutes % 60}分钟",
            "abnormalEvent" to findings.joinToString("、")))
        entry.addProperty("reportUrl", "report/$unionId/${entry.str("id")}.pdf")
        keep("$OSS_BUCKET/${entry.str("reportUrl")}", pdf.toByteArray())
        return entry
    }

    /** A period of one kind: its records (dataList) and the figures computed from them. */
    private fun period(kind: String, stored: List<JsonObject>): JsonObject {
        // in time order; blood pressure the latest first (BloodPressureViewModel and the assistant read the first as the latest)
        val list = stored.sortedBy { it.str("recordTime") ?: it.day() }.let { if (kind == "blood-pressure") it.asReversed() else it }
        val result = obj("dataList" to list)
        fun stats(field: String, prefix: String, withAvg: Boolean = true) {
            val values = list.mapNotNull { it.get(field)?.takeUnless { v -> v.isJsonNull }?.asDouble }
            if (values.isEmpty()) return
            result.addProperty("max$prefix", values.max()); result.addProperty("min$prefix", values.min())
            if (withAvg) result.addProperty("avg$prefix", Math.round(values.average() * 10) / 10.0) // one decimal, as the readings are
        }
        when (kind) {
            "blood-pressure" -> result.add("bloodPressureReference", obj("sbpReference" to "90~139", "dbpReference" to "60~89", // the ranges analyse() judges by
                "sbpLowValue" to 90, "sbpHighValue" to 139, "dbpLowValue" to 60, "dbpHighValue" to 89))
            "heart-rate", "blood-oxygen" -> stats(if (kind == "heart-rate") "heartRate" else "bloodOxygen", "HeartRate", false)
                .also { if (kind == "blood-oxygen") result.add("bloodOxygenReference", obj("lowValue" to SPO2_LOW)) }
                .also { if (kind == "heart-rate" && list.isNotEmpty()) result.add("heartRateAnalysis",
                    analyse(kind, obj("heartRate" to list.mapNotNull { it.num("heartRate") }.average().toInt()))) }
            "blood-glucose" -> stats("glucose", "Glucose").also { // the ranges analyse() judges by (fasting, after a meal)
                result.add("bloodGlucoseReference", obj("fbgReference" to "3.9~6.1mmol/L", "fbgLowValue" to 3.9, "fbgHighValue" to 6.1,
                    "pbgReference" to "3.9~7.8mmol/L", "pbgLowValue" to 3.9, "pbgHighValue" to 7.8)) }
            "steps" -> {
                val steps = list.mapNotNull { it.get("steps")?.asInt }
                result.addProperty("steps", steps.sum()); if (steps.isNotEmpty()) { result.addProperty("maxSteps", steps.max()); result.addProperty("avgSteps", steps.average().toInt()) }
                result.addProperty("distance", steps.sum() * 7 / 10); result.addProperty("kcal", steps.sum() / 25) // a 0.7 m step, 0.04 kcal a step
            }
            "sleeping" -> result.add("sleepingData", list.lastOrNull() ?: JsonObject()).also { // the day's sleep judged by its length; the reference: a night's sleep efficiency from 85%
                val total = list.sumOf { minutes(it) }
                val (verdict, verdictEng) = if (total < 7 * 60) "偏短" to "short" else if (total > 9 * 60) "偏长" to "long" else "正常" to "normal"
                if (list.isNotEmpty()) result.add("sleepingAnalysis", obj("analysisResult" to "睡眠时长$verdict", "analysisStandard" to "7~9小时",
                    "analysisContent" to "<p>睡眠 ${total / 60}小时${total % 60}分钟，$verdict（参考 7~9小时）</p>", "analysisResultEng" to "Sleep duration $verdictEng",
                    "analysisContentEng" to "<p>Sleep ${total / 60} h ${total % 60} min: $verdictEng (7~9 h)</p>"))
                result.add("sleepingReference", obj("lowValue" to 0.85))
            }
        }
        return result
    }

    private fun JsonObject.num(key: String) = str(key)?.toDoubleOrNull()

    /**
     * The analysis the back end writes on a blood pressure, glucose, heart rate or SpO2 record, from its values against the
     * usual adult ranges (glucose after a meal, types 3, 5 and 7 of time_of_point counted from 1, up to 7.8 mmol/L; SpO2 from 95%);
     * also the record's status (glucoseStatus 1 normal, 2 low, 3 high; heart rate 0, 1 high, 2 low). Returns the analysis.
     * An exercise record gets its kcal. A weight record gets its BMI from the user's height (user/modify/health/info) and its dataAnalysis (1 normal, 2 low
     * under 18.5, 3 high from 24).
     */
    private fun analyse(kind: String, e: JsonObject): JsonObject? {
        // a night's length in seconds (the home tab's sleep card and the sleep pages read totalSleepTime so), filed under the day it ends as dailyAnalysis files it
        if (kind == "sleeping" && e.has("startTime") && e.has("endTime")) { e.addProperty("totalSleepTime", minutes(e) * 60); e.addProperty("recordDate", e.wakeDay()) }
        // an exercise's kcal: its action's MET (HomeConfig.motionNames 0 custom, 1 散步 ... 6 快跑) x the user's weight (60 kg unknown) x its hours
        if (kind == "exercise") e.addProperty("kcal", (listOf(3.5, 2.0, 2.8, 3.5, 4.3, 7.0, 9.8).getOrElse(e.num("action")?.toInt() ?: 0) { 3.5 } *
            (accounts[e.str("unionId")]?.getAsJsonObject("health")?.num("weight") ?: 60.0) * (e.num("duration") ?: 0.0) / 60).roundToInt())
        if (kind == "weight") accounts[e.str("unionId")]?.getAsJsonObject("health")?.num("height")?.let { h ->
            val bmi = Math.round((e.num("weight") ?: return null) * 1e5 / (h * h)) / 10.0
            e.addProperty("bmi", bmi); e.addProperty("dataAnalysis", if (bmi < 18.5) 2 else if (bmi >= 24) 3 else 1)
        }
        val (name, nameEng, unit, field) = when (kind) {
            "blood-pressure" -> listOf("血压", "Blood pressure", "mmHg", "bloodPressureAnalysis")
            "blood-glucose" -> listOf("血糖", "Blood glucose", "mmol/L", "bloodGlucoseAnalysis")
            "heart-rate" -> listOf("心率", "Heart rate", "次/分", "heartRateAnalysis")
            "blood-oxygen" -> listOf("血氧", "Blood oxygen", "%", "bloodOxygenAnalysis")
            else -> return null
        }
        val keys = when (kind) { "blood-pressure" -> listOf("sbp", "dbp"); "blood-glucose" -> listOf("glucose"); "blood-oxygen" -> listOf("bloodOxygen"); else -> listOf("heartRate") }
        val v = keys.map { e.num(it) ?: return null }
        val top = if (e.num("type")?.toInt() in listOf(3, 5, 7)) 7.8 else 6.1
        val (low, high, range) = when (kind) {
            "blood-pressure" -> Triple(v[0] < 90 || v[1] < 60, v[0] >= 140 || v[1] >= 90, "90~139/60~89mmHg")
            "blood-glucose" -> Triple(v[0] < 3.9, v[0] > top, "3.9~${top}mmol/L")
            "blood-oxygen" -> Triple(v[0] < SPO2_LOW, false, "$SPO2_LOW~100%")
            else -> Triple(v[0] < 60, v[0] > 100, "60~100次/分")
        }
        val standard = if (kind == "blood-glucose") " ($range)" else range // the glucose page writes it right after the result
        val value = keys.joinToString("/") { e.str(it)!! } + unit
        val (verdict, verdictEng) = if (low) "偏低" to "low" else if (high) "偏高" to "high" else "正常" to "normal"
        val gap = if (kind == "blood-oxygen") " " else "" // the SpO2 page writes the value right after the result
        if (kind == "blood-glucose") e.addProperty("glucoseStatus", if (low) 2 else if (high) 3 else 1)
        if (kind == "heart-rate") e.addProperty("status", if (low) 2 else if (high) 1 else 0)
        return obj("analysisResult" to "$name$verdict$gap", "analysisStandard" to standard, "analysisContent" to "<p>$name $value，$verdict（参考 $range）</p>",
            "analysisResultEng" to "$nameEng $verdictEng$gap", "analysisContentEng" to "<p>$nameEng $value: $verdictEng ($range)</p>")
            .also { e.add(field, it) }
    }

    private fun inRange(e: JsonObject, r: Request): Boolean {
        val day = e.day()
        val from = r.str("startDate") ?: r.str("recordDate") ?: r.str("date") ?: r.str("month")
        val to = r.str("endDate") ?: r.str("recordDate") ?: r.str("date") ?: r.str("month")
        return (from == null || day >= from.take(10)) && (to == null || day.take(to.length.coerceAtMost(10)) <= to.take(10))
    }

    private fun JsonObject.day(): String = (str("recordDate") ?: str("recordTime") ?: str("startTime") ?: str("createTime")!!).take(10)

    // ---- the store

    private fun add(family: String, unionId: String?, item: JsonObject): JsonObject {
        item.addProperty("id", next().toString())
        unionId?.let { item.addProperty("unionId", it) }
        item.addProperty("createTime", now())
        records.getOrPut(family) { mutableListOf() }.add(item)
        return item
    }

    private fun mine(family: String, unionId: String?): List<JsonObject> =
        records[family].orEmpty().filter { unionId == null || it.str("unionId") == unionId }

    private fun page(list: List<JsonObject>, r: Request): List<JsonObject> {
        val page = r.str("page")?.toInt() ?: 1
        val size = r.str("size")?.toInt() ?: r.str("pageSize")?.toInt() ?: list.size.coerceAtLeast(1)
        return list.drop((page - 1) * size).take(size)
    }

    private fun next() = ids.incrementAndGet()

    /** A sleep track's file: a 4 s WAV of 8 kHz noise, steady (rain) or swelling and ebbing (waves). */
    private fun noise(swell: Boolean): ByteArray {
        val random = java.util.Random(if (swell) 2 else 1)
        val pcm = ByteArray(32000) { i -> (128 + random.nextGaussian() * 24 * (if (swell) 1 - kotlin.math.cos(i * Math.PI / 8000) else 1.0)).toInt().coerceIn(0, 255).toByte() }
        return java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8).put("data".toByteArray()).putInt(pcm.size).array() + pcm
    }

    private fun keep(path: String, bytes: ByteArray) { objects[path] = bytes; objectTimes[path] = Date() }

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

    private fun merge(old: JsonObject?, new: JsonObject) = (old ?: JsonObject()).apply { new.entrySet().forEach { (k, v) -> add(k, v) } }

    private fun org(id: Int, name: String) = obj("orgId" to id, "orgName" to name)

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) -> add(k, if (v == null) JsonNull.INSTANCE else gson.toJsonTree(v)) }
    }

    private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    companion object {
        /** The header that carries the session token (UserInfo.tokenName as login returns it). */
        const val TOKEN_NAME = "token"

        /** The bucket the app's OSS client writes to (OssUploadUtils). */
        const val OSS_BUCKET = "jahr"

        /** The lowest normal SpO2 (%): the analysis's bound and the reference the SpO2 pages draw. */
        private const val SPO2_LOW = 95

        /** A new user's daily step target, until they set their own (indicator/user/steps/data/target/modify). */
        private const val DEFAULT_TARGET_STEPS = 6000

        private val HEALTH_KINDS = listOf("blood-pressure", "blood-glucose", "heart-rate", "blood-oxygen", "weight", "sleeping", "steps", "exercise", "diet", "ecg")
        private val KIND_NAMES = listOf("血压", "血糖", "心率", "血氧", "体重", "睡眠", "步数", "运动", "饮食", "心电")

        private var running: BackendStandIn? = null

        /** The port of an api.base.url set before the app started (the tests' build reserves one), else any free port. */
        private fun port() = System.getProperty("api.base.url")?.substringAfterLast(':')?.toIntOrNull() ?: 0

        /** One stand-in per JVM; the app finds it through api.base.url, read where AppUrls builds its URLs. */
        @Synchronized fun shared(): BackendStandIn = running ?: BackendStandIn().also {
            running = it
            System.setProperty("api.base.url", it.baseUrl)
        }
    }
}
