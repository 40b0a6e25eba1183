/*
 * Builds Retrofit service proxies on top of two OkHttp setups, and provides a callback base class
 * that unpacks the server's BaseResponse envelope into success and failure hooks. The default
 * setup sets common headers (Accept, system type, language and session token), then chooses
 * network or cache by connectivity, and stores responses in a 10 MiB disk cache. The gzip setup
 * sets JSON and gzip headers instead and retries each request up to three times. Each client and
 * its Retrofit are built lazily on first use, and the base URL is read once at that point. Callers
 * enqueue calls with a BaseResponseCallback subclass, which sends server code 200 to onSuccess,
 * 10000 to a forced logout and every other outcome to onFailed, then calls onRequestFinished.
 */
package com.gartaria.live.repository.api

import android.accounts.NetworkErrorException
import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Log
import app.diet.AppUrls
import app.language.LanguageUtils
import com.gartaria.live.bean.entity.BaseResponse
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.Manufacturer
import com.gartaria.live.utils.NetworkUtils
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.utils.UserSession
import com.whoyx.health.app.device.BuildConfig
import com.whoyx.health.app.device.R
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

@Suppress("CanConvertToOperator")
object API {
    // 10 MiB
    private const val CACHE_SIZE = 10 * 1024 * 1024
    /**
     * Holds whichever Retrofit the most recent createService or createGzipService call used;
     * reading it before either has run throws UninitializedPropertyAccessException.
     */
    lateinit var retrofit: Retrofit

    /** Callers reach the object as API.instance too. */
    val instance get() = this
    /**
     * Created when the object is first touched, so BaseApplication.instance must already exist;
     * only the default client writes to and reads from this cache.
     */
    val cache = Cache(File(BaseApplication.instance.cacheDir, "http_cache"), CACHE_SIZE.toLong())

    // Buffers the request body and rebuilds the response body
    private val logInterceptor = Interceptor { chain -> logResponse(chain) }


    // SSL pinning configuration
    val certificatePinner: CertificatePinner = CertificatePinner.Builder()
        .build()

    /**
     * 添加公共请求头
     */
    private val headerInterceptor = Interceptor { chain -> addCommonHeaders(chain) }

    /**
     * 根据网络状态设置缓存策略
     */
    private val cacheInterceptor = Interceptor { chain ->
        applyCacheControl(chain)
    }

    /**
     * Used only by the gzip client, where it stands in for headerInterceptor.
     */
    private val gzipHeaderInterceptor = Interceptor { chain -> addGzipHeaders(chain) }

    // Default OkHttpClient
    private val defaultClient: OkHttpClient by lazy {
        // All three timeouts are 60 s here, while the gzip client sets only the read timeout and
        // keeps OkHttp's defaults for connect and write.
        val builder = OkHttpClient.Builder().readTimeout(
            60,
            TimeUnit.SECONDS
        ).connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
            .certificatePinner(certificatePinner)
        // Runs before the interceptors below are added, so anything added in the hook runs ahead
        // of them in the chain.
        customizeBuilder(builder)  // Allow customization
        // Application interceptors run in the order they are added, so the common headers are set
        // before cacheInterceptor rewrites the cache directive and the cache is consulted.
        builder.addInterceptor(headerInterceptor)
            .addInterceptor(cacheInterceptor)
            .cache(cache)
            .build()
    }

    // Default Retrofit
    private val defaultRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(defaultClient)
            .baseUrl(AppUrls.getApiBaseUrlWithSlash())
            .build()
    }

    // Gzip OkHttpClient
    private val gzipClient: OkHttpClient by lazy {
        // Has no disk cache and no connectivity-based cache directive, so every gzip request goes
        // to the network.
        val builder = OkHttpClient.Builder().certificatePinner(certificatePinner)
            .readTimeout(60, TimeUnit.SECONDS)
        customizeBuilder(builder)  // 允许自定义
        // The header interceptor runs first, so every retry attempt resends the same rewritten
        // request with its headers.
        builder.addInterceptor(gzipHeaderInterceptor)
            .addInterceptor(createRetryInterceptor())
            .build()
    }

    // GZIP-specific Retrofit
    private val gzipRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(gzipClient)
            .baseUrl(AppUrls.getApiBaseUrlWithSlash())
            .build()
    }

    /**
     * Uses header() rather than addHeader(), so any existing value under the same name is
     * replaced. The token is read from UserSession on every request, so a new login takes effect
     * without rebuilding the client.
     */
    private fun addCommonHeaders(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val original = originalRequest.newBuilder()
            .header("Accept", "application/json")
            .header("systemType", Manufacturer.detectSystemTypeCode())
            .header("language", LanguageUtils.buildLanguageKey(BaseApplication.instance, ""))
            .header(UserSession.tokenName, UserSession.token)
            .method(originalRequest.method, originalRequest.body).build()
        return chain.proceed(original)
    }

    /**
     * Makes at most three attempts and returns the first response that is successful (2xx). Before
     * each new attempt it closes the previous unsuccessful response so its connection is freed. An
     * exception on the third attempt is rethrown at once. If an earlier attempt threw, that
     * exception is rethrown after the loop, even when later attempts returned responses. Example:
     * attempt one gets 503, attempt two throws an IOException, attempt three gets 500; the 500 is
     * closed and the IOException is thrown. If all three attempts return non-2xx responses and
     * none throws, the last response is returned unclosed.
     */
    private fun retryRequest(
        chain: Interceptor.Chain
    ): Response {
        val originalRequest = chain.request()
        var response: Response? = null
        var exceptionThrown: Exception? = null

        // 尝试发送请求三次
        var tryCount = 0
        while (tryCount < 3) {
            try {
                response?.close()
                response = chain.proceed(originalRequest)
                if (response.isSuccessful) {
                    Log.d("Interceptor", "tryCount1: Success")
                    return response
                } else {
                    Log.d("Interceptor", "tryCount2: Response failed, retrying...")
                }
                // A non-2xx response counts as a failed attempt just like an exception does.
                tryCount++
            } catch (e: Exception) {
                exceptionThrown = e
                tryCount++
                Log.e("Interceptor", "tryCount3: Exception occurred: ${e.message}")
                if (tryCount == 3) {
                    Log.d("Interceptor", "tryCount4: Reached max retries, throwing exception.")
                    throw e
                }
            }
        }

        // 如果所有尝试都失败，抛出异常
        exceptionThrown?.let { exception ->
            Log.d("Interceptor", "tryCount5: Throwing last exception: ${exception.message}")
            response?.close()
            throw exception
        }

        // 如果所有尝试都失败且没有异常，抛出默认异常
        return response ?: throw Exception("Unknown error occurred during retries.")
    }

    private fun createRetryInterceptor(): Interceptor {
        return Interceptor { chain ->
            retryRequest(chain)
        }
    }

    /**
     * Decides per request. Online, the cache is bypassed for reading but can still store the
     * response. Offline, only the cache answers, and OkHttp returns a 504 response when nothing
     * matching is cached.
     */
    private fun applyCacheControl(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val cacheRequest = if (isNetworkAvailable(BaseApplication.instance)) {
            originalRequest.newBuilder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build()
        } else {
            originalRequest.newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE)
                .build()
        }
        return chain.proceed(cacheRequest)
    }

    private fun logResponse(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val t1 = System.nanoTime()

        val requestBody = request.body
        if (requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            buffer.readUtf8()
        }
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            val t2 = System.nanoTime()
            throw e
        }
        val t2 = System.nanoTime()

        // 读取响应体
        val responseBody = response.body
        val responseContent = responseBody?.string() ?: ""

        // 重新构建响应体
        val newResponseBody = responseContent.toResponseBody(responseBody?.contentType())
        return response.newBuilder()
            .body(newResponseBody)
            .build()
    }

    /**
     * Only the headers change. The method and body are carried over as they are, and the Accept
     * header set by the default client is not added here.
     */
    private fun addGzipHeaders(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val original = originalRequest.newBuilder()
            .header("Content-Type", "application/json")
            .header("Content-Encoding", "gzip")
            .header("systemType", Manufacturer.detectSystemTypeCode())
            .header("language", LanguageUtils.buildLanguageKey(BaseApplication.instance, ""))
            .header(UserSession.tokenName, UserSession.token)
            .method(originalRequest.method, originalRequest.body).build()
        return chain.proceed(original)
    }

    /**
     * Reads the platform's active network info, so the answer reflects only the moment of the
     * call.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * 创建默认服务
     */
    fun <S> createService(serviceClass: Class<S>): S {
        // Records which Retrofit was used. Calling createGzipService afterwards overwrites this
        // value.
        retrofit = defaultRetrofit
        return defaultRetrofit.create(serviceClass)
    }

    /** Same as createService. */
    fun <S> create(serviceClass: Class<S>): S = createService(serviceClass)

    /**
     * 创建Gzip服务
     */
    fun <S> createGzipService(serviceClass: Class<S>): S {
        // Builds the gzip client and Retrofit on the first call only; later calls reuse them.
        retrofit = gzipRetrofit
        return gzipRetrofit.create(serviceClass)
    }

    // Optional: Allow customization of OkHttp client builder
    private fun customizeBuilder(builder: OkHttpClient.Builder) {}

    /**
     * BaseResponseCallback
     */
    abstract class BaseResponseCallback<T> : Callback<BaseResponse<T>> {
        /**
         * Receives the envelope's data field. For calls with no data the value is not a real T
         * (see onResponse).
         */
        abstract fun onSuccess(data: T)
        /**
         * Example: code 403 shows the server message as a toast. Code 500 shows a string resource
         * that differs between debug and other build types. A code such as -100 is only logged.
         */
        open fun onFailed(
            code: Int,
            message: String
        ) {
            when (code) {
                100104, 403 -> ToastUtils.showCenteredToast(message)
                500 -> if (TextUtils.equals(BuildConfig.BUILD_TYPE, "debug")) {
                    val msg =
                        BaseApplication.instance.resources.getString(R.string.request_error_check)
                    ToastUtils.showCenteredToast(msg)
                } else {
                    val msg =
                        BaseApplication.instance.resources.getString(R.string.network_error)
                    ToastUtils.showCenteredToast(msg)
                }

                else -> Log.e("API-http ", "接口请求失败code == $code  message == $message")
            }
        }

        open fun onRequestFinished() {}

        /**
         * Called for transport failures, where no envelope exists. The exception type picks a
         * user-facing message and the failure is reported with code -100. ConnectException and
         * UnknownHostException share one message.
         */
        override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
            // If the throwable has no message this gives the text "null", which is kept for
            // exception types not matched below.
            var errorMsg = t.message.toString()
            if (t is ConnectException) {
                errorMsg = "网络链接不稳定，请稍后重试"
            } else if (t is UnknownHostException) {
                errorMsg = "网络链接不稳定，请稍后重试"
            } else if (t is NetworkErrorException) {
                errorMsg = "无网络，请检查网络连接"
            } else if (t is SocketTimeoutException) {
                errorMsg = "网络连接超时，请稍后再试"
            }
            Log.e("API-http", "onResponse error $errorMsg")
            onFailed(-100, errorMsg)
            onRequestFinished()
        }

        /**
         * A null body covers HTTP error statuses and empty bodies, and those report the HTTP
         * status code and reason. Otherwise the envelope's code decides. Code 10000 logs the user
         * out, and neither onSuccess nor onFailed is called.
         */
        override fun onResponse(
            call: Call<BaseResponse<T>>,
            rsp: retrofit2.Response<BaseResponse<T>>
        ) {
            val response = rsp.body()
            if (response != null) {
                if (response.code == 200) {
                    val data = response.data
                    if (data != null) {
                        onSuccess(data)
                    } else {
                        //无数据返回类型的请求，需要手动在调用接口的时候传递泛型。
                        try {
                            // Because T is erased, the cast itself passes. A subclass with a
                            // concrete T other than Any gets a ClassCastException when its
                            // onSuccess receives the object, and that exception is turned into
                            // onFailed(-101).
                            onSuccess(Any() as T)
                        } catch (ex: Exception) {
                            onFailed(-101, ex.message ?: "unkonw")
                        }
                    }
                } else if (response.code == 10000) {
                    //强制退出登录
                    UserSession.logoutWithMessage(response.message)
                } else {
                    onFailed(response.code, response.message)
                }
            } else {
                onFailed(rsp.code(), rsp.message())
            }
            onRequestFinished()
            // This runs after every handled response, success included, so the disconnected toast
            // can appear next to a successful result.
            val applicationContext = BaseApplication.instance.applicationContext
            if (!NetworkUtils.isNetworkConnected(applicationContext)) {
                ToastUtils.showCenteredToast("似乎已断开与互联网的连接")
            }
        }
    }
}
