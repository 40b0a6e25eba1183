/*
 * Turns a configured agent action into a real HTTP request. It finds a Retrofit service interface
 * and method by reflection, builds each argument from the step's string parameters, and enqueues
 * the returned Call. invoke validates the mapping's apiRef, resolves the class, picks the method
 * and rejects suspend-style endpoints. It then has buildMethodArgs fill every declared parameter
 * through buildArg and the query, body, list and map helpers. Each failure in invoke, and each
 * success or failure delivered to the enqueued callback, reaches the caller as an AgentStepResult
 * through the single callback.
 */
package com.gartaria.live.agent.executor

import com.gartaria.live.ex.Json
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gartaria.live.agent.registry.AgentActionMapping
import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.bean.entity.step.StepEntity
import com.gartaria.live.repository.api.API
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.MainThreadUtil
import okhttp3.RequestBody
import retrofit2.Call
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Agent 步骤通过反射调用 Retrofit Service 方法，并异步执行返回的 Call。
 */
object AgentApiInvoker {

    /**
     * A single Gson instance, shared by the typed-body, hash-map and list builders.
     */
    private val gson = Gson()
    /**
     * Keeps its trailing dot, so ref.serviceClass must be a bare class name under this package.
     */
    private const val API_PKG = "com.gartaria.live.repository.api."

    /**
     * callback runs synchronously on the caller's thread for configuration failures and
     * exceptions, and later on the main thread for network results. progress is reported once,
     * with RUNNING, and only after every lookup check has passed.
     */
    fun invoke(
        mapping: AgentActionMapping,
        params: AgentActionParams,
        progress: (AgentStepStatus, String) -> Unit,
        callback: (AgentStepResult) -> Unit
    ) {
        val ref = mapping.apiRef
        if (ref == null) {
            callback(AgentStepResult.failed(mapping.id, "缺少 apiRef 配置"))
            return
        }
        val serviceClass = resolveServiceClass(ref.serviceClass)
        if (serviceClass == null) {
            callback(AgentStepResult.failed(mapping.id, "未找到 API Service：${ref.serviceClass}"))
            return
        }
        val method = findApiMethod(serviceClass, ref.methodName)
        if (method == null) {
            callback(AgentStepResult.failed(mapping.id, "未找到 API 方法：${ref.methodName}"))
            return
        }
        // A method whose last parameter is a Continuation, or whose return type name contains
        // "BaseResponse" but not "Call", is treated as a suspend endpoint and rejected before any
        // request is made.
        val isSuspend = method.parameterTypes.lastOrNull()?.let { kotlin.coroutines.Continuation::class.java.isAssignableFrom(it) } == true ||
            (method.returnType.name.contains("BaseResponse") && !method.returnType.name.contains("Call"))
        if (isSuspend) {
            callback(AgentStepResult.failed(mapping.id, "suspend 接口暂不支持 Agent 直接调用：${ref.methodName}"))
            return
        }
        progress(AgentStepStatus.RUNNING, "正在请求：${mapping.titleZh}…")
        try {
            val service = API.instance.createService(serviceClass)
            val args = buildMethodArgs(method, mapping, params, ref.path)
            // All argument building and the reflective call happen inside the try, so a bad
            // parameter conversion is reported as a failed step rather than thrown to the caller.
            val callObj = method.invoke(service, *args)
            // Only a Retrofit Call is enqueued; any other return value fails with the declared
            // return type's simple name.
            if (callObj is Call<*>) {
                // The element type is not checked here; the cast only lets the value be handed to
                // BaseResponseCallback.
                @Suppress("UNCHECKED_CAST") enqueueCall(mapping.id, callObj as Call<BaseResponse<Any>>, callback)
            } else {
                callback(AgentStepResult.failed(mapping.id, "API 返回类型不支持：${method.returnType.simpleName}"))
            }
        } catch (e: Throwable) {
            // Exceptions thrown by Method.invoke usually arrive wrapped as
            // InvocationTargetException, whose message is normally null, so the simple class name
            // is shown instead.
            val msg = e.message ?: e.javaClass.simpleName
            callback(AgentStepResult.failed(mapping.id, "API 调用异常：$msg"))
        }
    }

    /**
     * Both outcomes are posted through runOnMainThread, so the step callback runs on the main
     * thread whatever thread the Call delivers on.
     */
    private fun enqueueCall(actionId: String, call: Call<BaseResponse<Any>>, callback: (AgentStepResult) -> Unit) {
        call.enqueue(object : API.BaseResponseCallback<Any>() {
            override fun onSuccess(data: Any) {
                MainThreadUtil.runOnMainThread {
                    callback(AgentStepResult.success(actionId, formatApiSuccess(actionId, data)))
                }
            }

            override fun onFailed(code: Int, msg: String) {
                // The base class's own failure handling runs first, before the step reports its
                // failure.
                super.onFailed(code, msg)
                MainThreadUtil.runOnMainThread {
                    callback(AgentStepResult.failed(actionId, "请求失败($code)：$msg"))
                }
            }
        })
    }

    /**
     * Overloads share a name, so the first candidate whose return type name contains "Call" wins.
     * Otherwise the first candidate of any kind is returned, which invoke may then reject.
     * Class.methods has no fixed order, so among several Call overloads the pick is not
     * guaranteed.
     */
    private fun findApiMethod(serviceClass: Class<*>, methodName: String): Method? {
        val candidates = serviceClass.methods.filter { it.name == methodName && !Modifier.isStatic(it.modifiers) }
        return candidates.firstOrNull { it.returnType.name.contains("Call") }
            ?: candidates.firstOrNull()
    }

    private fun resolveServiceClass(serviceClass: String): Class<*>? {
        return try {
            // The service name is relative to API_PKG, so "UserApi" resolves to
            // "com.gartaria.live.repository.api.UserApi". A missing class gives null instead of
            // throwing.
            Class.forName(API_PKG + serviceClass)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    private fun buildMethodArgs(method: Method, mapping: AgentActionMapping, params: AgentActionParams, path: String): Array<Any?> {
        // Extracts path variables in order, so "/u/{uid}/r/{rid}" gives ["uid", "rid"] and a path
        // without braces gives an empty list.
        val pathVars = Regex("\\{([^}]+)\\}").findAll(path).map { it.groupValues[1] }.toList()
        // Builds one argument per declared parameter in declaration order, so the array length
        // always matches what Method.invoke expects.
        return method.parameterTypes.mapIndexed { index, paramType ->
            val genericType = method.genericParameterTypes.getOrNull(index)
            buildArg(paramType, genericType, mapping, params, pathVars, index)
        }.toTypedArray()
    }

    private fun buildArg(
        paramType: Class<*>,
        genericType: java.lang.reflect.Type?,
        mapping: AgentActionMapping,
        params: AgentActionParams,
        pathVars: List<String>,
        index: Int
    ): Any? {
        // Branches are tried in order. A parameter declared as a plain Map goes to the query
        // builder, while a HashMap is excluded there and reaches the later HashMap branch. Any
        // unmatched class falls through to a Gson-built typed body.
        return when {
            paramType == RequestBody::class.java -> buildRequestBody(mapping, params)
            Map::class.java.isAssignableFrom(paramType) && !HashMap::class.java.isAssignableFrom(paramType) -> buildQueryMap(mapping, params)
            paramType == String::class.java -> {
                // The key comes from the path variable at this position, then paramKeys, then the
                // first path variable, then "id". With path "/a/{uid}" and no paramKeys entry, a
                // String at index 2 reads "uid". A missing value is sent as "".
                val key = pathVars.getOrNull(index) ?: mapping.paramKeys.getOrNull(index) ?: pathVars.firstOrNull() ?: "id"
                params.getString(key).orEmpty()
            }
            // A missing value becomes 0 under the default key "value", unless paramKeys names
            // another key for this position.
            paramType == Int::class.javaPrimitiveType || paramType == Int::class.javaObjectType -> {
                val key = mapping.paramKeys.getOrNull(index) ?: "value"
                params.getInt(key) ?: 0
            }
            paramType == Long::class.javaPrimitiveType || paramType == Long::class.javaObjectType -> {
                val key = mapping.paramKeys.getOrNull(index) ?: "value"
                // Parsed from text, so "12x" or a missing key gives 0L.
                params.getString(key)?.toLongOrNull() ?: 0L
            }
            paramType == Boolean::class.javaPrimitiveType || paramType == Boolean::class.javaObjectType -> {
                val key = mapping.paramKeys.getOrNull(index) ?: "enabled"
                // The default key is "enabled", and a missing value is sent as false.
                params.getBoolean(key) ?: false
            }
            paramType == Float::class.javaPrimitiveType || paramType == Float::class.javaObjectType -> {
                val key = mapping.paramKeys.getOrNull(index) ?: "value"
                params.getFloat(key) ?: 0f
            }
            paramType == Double::class.javaPrimitiveType || paramType == Double::class.javaObjectType -> {
                val key = mapping.paramKeys.getOrNull(index) ?: "value"
                // Parsed from text, so an unparsable or missing value gives 0.0.
                params.getString(key)?.toDoubleOrNull() ?: 0.0
            }
            HashMap::class.java.isAssignableFrom(paramType) -> buildHashMapParam(genericType, params)
            List::class.java.isAssignableFrom(paramType) || java.util.List::class.java.isAssignableFrom(paramType) ->
                buildListParam(genericType, params)
            else -> buildTypedBody(paramType, mapping, params)
        }
    }

    // 根据 action id 中的关键字补全常用查询参数，最后以非空的显式参数覆盖
    private fun buildQueryMap(mapping: AgentActionMapping, params: AgentActionParams): Map<String, String> {
        // Keywords are matched as substrings of the action id, so several blocks can apply. For
        // "health_monthly_list" the map gets recordDate, startDate, endDate, unionId, page "1" and
        // size "20".
        val map = mutableMapOf<String, String>()
        // The date falls back from "date" to "recordDate" and then to today's date string.
        val date = params.getString("date") ?: params.getString("recordDate") ?: DateUtils.todayString()
        val id = mapping.id
        if (id.contains("daily") || id.contains("fetch") || id.contains("today")) {
            map["recordDate"] = date
            map["unionId"] = params.getString("unionId").orEmpty()
        }
        if (id.contains("weekly") || id.contains("week")) {
            map["startDate"] = params.getString("startDate") ?: date
            map["endDate"] = params.getString("endDate") ?: date
            map["unionId"] = params.getString("unionId").orEmpty()
        }
        if (id.contains("monthly") || id.contains("month")) {
            map["recordDate"] = date
            map["startDate"] = params.getString("startDate") ?: date
            map["endDate"] = params.getString("endDate") ?: date
            map["unionId"] = params.getString("unionId").orEmpty()
        }
        if (id.contains("page") || id.contains("list") || id.contains("record_list")) {
            map["page"] = params.getString("page") ?: "1"
            map["size"] = params.getString("size") ?: params.getString("pageSize") ?: "20"
        }
        if (id.contains("course")) {
            params.getString("courseUid")?.let { map["courseUid"] = it }
        }
        if (id.contains("video")) {
            params.getString("vid")?.let { map["vid"] = it }
        }
        if (id.contains("ecg") && id.contains("analysis")) {
            params.getString("ecgDataId")?.let { map["ecgDataId"] = it }
        }
        // Runs after the generic list block, so "device_list" ends with size "50" unless "size" is
        // given; "pageSize" is not consulted here.
        if (id.contains("device") && id.contains("list")) {
            map["page"] = params.getString("page") ?: "1"
            map["size"] = params.getString("size") ?: "50"
        }
        // Explicit parameters are applied last and override the defaults above, but only when
        // non-blank, so page "" keeps "1". Every non-blank parameter is copied, including keys the
        // endpoint may not use.
        params.values.forEach { (k, v) ->
            if (v.isNotBlank()) map[k] = v
        }
        return map
    }

    private fun buildRequestBody(mapping: AgentActionMapping, params: AgentActionParams): RequestBody {
        val body = mutableMapOf<String, Any?>()
        // Every parameter is copied first, after type coercion, so the defaults below fill gaps
        // and mostly avoid replacing given values.
        params.values.forEach { (k, v) -> body[k] = coerceValue(v) }
        val date = params.getString("date") ?: DateUtils.todayString()
        val timeText = DateUtils.formatTime(System.currentTimeMillis(), "HH:mm:ss")
        // For an id like "bp_add", recordTime becomes "<date> HH:mm:ss", built from the current
        // clock.
        if (mapping.id.endsWith("_add") && !body.containsKey("recordTime"))
            body["recordTime"] = "$date $timeText"
        // recordDate is added only when a weight value is present and no recordDate was given.
        if (mapping.id.contains("weight") && body.containsKey("weight") && !body.containsKey("recordDate"))
            body["recordDate"] = date
        if (mapping.id.contains("bp") && body.containsKey("systolic"))
            body["recordTime"] = body["recordTime"] ?: "$date $timeText"
        if (mapping.id.contains("bg") && body.containsKey("glucose"))
            // A glucose entry defaults type to 0 unless type was provided.
            body["type"] = body["type"] ?: 0
        return Json.toRequestBody(body)
    }

    private fun buildTypedBody(paramType: Class<*>, mapping: AgentActionMapping, params: AgentActionParams): Any? {
        val payload = params.values.toMutableMap()
        // With no parameters the argument is null, and the method is invoked with null in that
        // position.
        if (payload.isEmpty()) return null
        val date = params.getString("date") ?: DateUtils.todayString()
        val timeText = DateUtils.formatTime(System.currentTimeMillis(), "HH:mm:ss")
        when {
            mapping.id.endsWith("_add") && !payload.containsKey("recordTime") ->
                payload["recordTime"] = "$date $timeText"
        }
        // The map is serialized to JSON and read back as paramType. If the second, identical
        // attempt also throws, the exception reaches invoke's catch and is reported as a call
        // exception.
        return try {
            gson.fromJson(gson.toJson(payload), paramType)
        } catch (e: Exception) {
            gson.fromJson(gson.toJson(payload), paramType)
        }
    }

    private fun buildHashMapParam(genericType: java.lang.reflect.Type?, params: AgentActionParams): HashMap<String, Any> {
        // Reads raw JSON text from "body", then "data"; with neither key present an empty map is
        // sent.
        val json = params.getString("body") ?: params.getString("data") ?: return hashMapOf()
        val type = object : TypeToken<HashMap<String, Any>>() {}.type
        // JSON "null" makes fromJson return null, which becomes an empty map. With Gson's
        // defaults, numbers inside the map are read as Double.
        return gson.fromJson(json, type) ?: hashMapOf()
    }

    private fun buildListParam(genericType: java.lang.reflect.Type?, params: AgentActionParams): List<Any> {
        // Reads "items", then "body", and defaults to "[]", so a missing list is sent as empty.
        val json = params.getString("items") ?: params.getString("body") ?: "[]"
        val type = object : TypeToken<List<Any>>() {}.type
        return gson.fromJson(json, type) ?: arrayListOf()
    }

    private fun coerceValue(raw: String): Any {
        // The round-trip check keeps text that would change. "12" becomes Int 12, but "007" stays
        // a string because 7 prints as "7".
        raw.toIntOrNull()?.takeIf { it.toString() == raw }?.let { return it }
        // "2.5" becomes Float 2.5, but "1.50" stays a string because 1.5f prints as "1.5".
        raw.toFloatOrNull()?.takeIf { it.toString() == raw }?.let { return it }
        // Only the exact lowercase "true" or "false" is converted; "TRUE" stays a string.
        raw.toBooleanStrictOrNull()?.let { return it }
        return raw
    }

    private fun formatApiSuccess(actionId: String, data: Any): String {
        // Builds a short summary: the item count for collections and maps, the step count for
        // StepEntity (null counts as 0), and otherwise the value's own text.
        return when (data) {
            is Collection<*> -> "共 ${data.size} 条数据"
            is Map<*, *> -> "返回 ${data.size} 项"
            is StepEntity -> "步数：${data.steps ?: 0}步"
            else -> {
                val text = data.toString()
                // A 250-character text is cut to its first 200 characters plus "…", giving 201
                // characters.
                if (text.length > 200) text.take(200) + "…" else text
            }
        }
    }
}
