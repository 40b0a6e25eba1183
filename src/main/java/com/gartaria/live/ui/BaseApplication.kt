/*
 * Sets up the app in its main process only: local storage, the ECG SDK, crash capture, the
 * verification and crash-report SDKs (the latter two only once the welcome setting allows them),
 * refresh layout defaults, foreground tracking and a link-state poll once a second.
 * attachBaseContext runs in every process, so the companion's context accessors work anywhere,
 * while instance is set only by main-process onCreate. Listeners learn of a lost link and of going
 * to the background through the EventBus string events "dis_connect" and "enterbackground". The
 * crash handler sends matching NavHost failures to a restart of the app.
 */
package com.gartaria.live.ui

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import appinit.AppModuleInitializer
import appstart.BaseContextInstaller
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.gartaria.live.ecg.ecgparser.EcgLeadOffController
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.manager.TrackManager
import com.gartaria.live.utils.CrashHandler
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.FontScaleHelper
import com.gartaria.live.utils.OssUploadUtils
import com.gartaria.live.utils.ToastUtils
import com.orhanobut.hawk.Hawk
import com.polidea.rxandroidble2.RxBleClient
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.whoyx.health.app.device.BuildConfig
import com.whoyx.health.app.device.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.greenrobot.eventbus.EventBus
import settings.SettingsPrefs
import com.danikula.videocache.HttpProxyCacheServer
import xcrash.XCrash
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory

class BaseApplication : Application() {

    /**
     * Starts true, so the app counts as foreground before any activity starts; the lifecycle
     * callbacks change it only when startedActivityCount crosses zero.
     */
    var foreground = true
    /**
     * Counts activities between onStart and onStop. Going from A to B, B starts (count 2) before A
     * stops (count 1), so moving between screens never fires a background event.
     */
    private var startedActivityCount = 0
    /**
     * null means nothing has been reported yet, so the next poll logs the state and, if
     * disconnected, posts the event even without a change.
     */
    private var lastConnected: Boolean? = null
    private val buglyAppId = "YOUR_BUGLY_APP_ID"
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper and reposts itself every 1000 ms, so once started it polls for the
     * life of the process; nothing here removes it.
     */
    private val connectionCheckTask = object : Runnable {
        override fun run() {
            // 检查连接状态
            val currentConnected = WhSdkBridge.instance.isConnected()
            // Only changes are reported. Polls of true, true, false, false log twice and post
            // "dis_connect" once, at the third poll; a reconnect only logs.
            if (lastConnected == null || currentConnected != lastConnected) {
                lastConnected = currentConnected
                Log.d("checkConnectionTask", "run: $currentConnected")
                if (!currentConnected) {
                    // 通知连接断开
                    EventBus.getDefault().post("dis_connect")
                }
            }
            // 每秒检查一次
            mainHandler.postDelayed(this, 1000)
        }
    }

    fun isForeground() = foreground

    fun initEcgSdk() {
        WhSdkBridge.instance.initSdk(this)
    }

    /**
     * Finds this pid among the running processes and compares that process's name to the package
     * name, so a secondary process named like "package:suffix" gives false; a pid not in the list
     * also gives false.
     */
    fun isMainProcess(): Boolean {
        val pid = android.os.Process.myPid()
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in activityManager.runningAppProcesses) {
            if (processInfo.pid == pid) {
                return applicationInfo.packageName == processInfo.processName
            }
        }
        return false
    }

    // 启动检查
    fun startConnectionCheck() {
        // Each call posts the same runnable again, so a second call starts a second polling loop.
        mainHandler.post(connectionCheckTask)
    }


    /**
     * Runs before onCreate in every process, so crash capture and the base context are in place
     * even where onCreate returns early.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        XCrash.init(this)
        BaseContextInstaller.install(this)
    }

    override fun onCreate() {
        // The early return below leaves instance unset in other processes, and no SDK, callback or
        // poll is started there.
        super.onCreate()
        // main_process
        if (!isMainProcess()) {
            //若非主进程不做初始化操作
            return
        }
        // Init Application
        instance = this
        // app全局初始化数据
        EcgLeadOffController.init(this)
        //数据库存储模块
        Hawk.init(this).build()

        //初始化 SDK
        initEcgSdk()
        //极光采集权限
        JCollectionAuth.setAuth(this, false)
        // Collection auth was just set to false, so it stays off unless initJVerification turns it
        // on here.
        if (SettingsPrefs.isWelcomeAllowed(this)) {
            initJVerification()
            // True only when the build type is exactly "debug".
            val debug = TextUtils.equals("debug", BuildConfig.BUILD_TYPE)
            CrashReport.initCrashReport(applicationContext, buglyAppId, debug)
        }

        DevicePrefs.init(this)
        initSmartRefresh()
        AppModuleInitializer.init(this)
        installCrashHandler()
        registerLifecycleCallbacks()

        // 启动定时检查（每秒更新）
        startConnectionCheck()

        //启动后的初始化任务
        initStartupTasks()

        // 初始化追踪SDK
        TrackManager.init(this)
        // 初始化OSS配置
        OssUploadUtils.initOssConfig(this)

        // 初始化视频播放器配置
        initVideoPlayer()
    }

    /**
     * 应用启动后的任务初始化
     */
    fun initStartupTasks() {
        // 初始化字体缩放
        FontScaleHelper.applyFontScale(this)
    }

    /**
     * 安装崩溃处理器，处理 NavHost 初始化失败的场景
     */
    private fun installCrashHandler() {
        // The handler runs on the crashing thread; the NavHost check and restart are posted to the
        // main looper so they run there.
        CrashHandler.install { thread, throwable ->
            // 记录异常信息
            Log.e("Cockroach", "Exception in thread: ${thread.name}", throwable)

            // 使用Handler在主线程中处理异常
            Handler(Looper.getMainLooper()).post {
                // 检查是否是NavHostFragment初始化失败
                if (isNavHostCrash(throwable)) {
                    Log.e("Cockroach", "NavHostFragment crash detected", throwable)
                    recoverFromNavHostCrash()
                }
            }
        }
    }

    /**
     * 判断是否是NavHostFragment相关的崩溃
     */
    private fun isNavHostCrash(throwable: Throwable): Boolean {
        // 检查异常类型
        if (throwable is RuntimeException) {
            // Only for RuntimeExceptions, this walks the cause chain below the top exception,
            // looking for an IllegalStateException whose message holds that exact, case-sensitive
            // text.
            var cause = throwable.cause

            while (cause != null) {
                if (cause is IllegalStateException &&
                    cause.message?.contains("NavHostFragment did not create a view", ignoreCase = false) == true
                ) {
                    return true
                }
                cause = cause.cause
            }
        }

        // 检查堆栈跟踪
        val stackTrace = throwable.stackTrace
        // This test applies to any throwable but reads only its own frames, not its causes: a
        // frame in MainActivity.onCreate whose file name contains "activity_main".
        for (element in stackTrace) {
            if (element.className == "com.gartaria.live.ui.view.MainActivity" &&
                element.methodName == "onCreate" &&
                element.fileName?.contains("activity_main", false) == true
            ) {
                return true
            }
        }

        return false
    }

    /**
     * 从NavHostFragment崩溃中恢复
     */
    private fun recoverFromNavHostCrash() {
        // Any exception from starting the activity or killing the process is caught and only
        // logged.
        try {
            Log.e("Cockroach", "NavHostFragment初始化失败，准备清理后重启")

            // 重启应用
            restartApp()

        } catch (e: Exception) {
            Log.e("`Cockroach`", "处理NavHost崩溃失败: ${e.message}")
        }
    }

    /**
     * 重启应用
     */
    private fun restartApp() {
        // CLEAR_TASK with NEW_TASK starts the launch activity in a fresh task; the process then
        // kills itself so the app comes back in a new process.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        android.os.Process.killProcess(android.os.Process.myPid())
    }


    private fun registerLifecycleCallbacks() {
        // 注册监听每个activity的生命周期,用于判断前后台
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                // Post-increment compares the old value, so only the first started activity (0 to
                // 1) calls onEnterForeground.
                if (startedActivityCount++ == 0) {
                    onEnterForeground()
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                // Pre-decrement compares the new value, so only the last stop (1 to 0) calls
                // onEnterBackground.
                if (--startedActivityCount == 0) {
                    onEnterBackground()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Cancels any pending toast so it doesn't show over other apps, then tells listeners through
     * EventBus.
     */
    private fun onEnterBackground() {
        foreground = false
        ToastUtils.cancelToast()
        EventBus.getDefault().post("enterbackground")
    }

    private fun onEnterForeground() {
        foreground = true
    }

    private fun initSmartRefresh() {
        //设置全局初始化器
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setHeaderHeight(50f)
            layout.setPrimaryColors(-0x1, -0xbbbbbc) //全局设置主题颜色
        }
        // 设置全局的 Header 构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.transparent) //全局设置（优先级最低）
            // 指定为经典Header
            ClassicsHeader(context)
        }
        // 设置全局的 Footer 构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> ClassicsFooter(context).setDrawableSize(12f) }
    }

    /**
     * 初始化视频播放器配置
     */
    private fun initVideoPlayer() {
        // VideoViewManager keeps this config for all video views, so each of them uses the Android
        // MediaPlayer factory.
        val config = VideoViewConfig.newBuilder()
            .setPlayerFactory(AndroidMediaPlayerFactory.create())
            .setPlayerFactory(AndroidMediaPlayerFactory.create())
            .build()
        VideoViewManager.setConfig(config)
    }

    /**
     * Public, so it can be called later as well; it reads instance, so it needs main-process
     * onCreate to have run. The init callback is empty, so its result code is ignored.
     */
    fun initJVerification() {
        JCollectionAuth.setAuth(this, true)
        JVerificationInterface.init(
            instance, 5000
        ) { code: Int, msg: String? -> }
        JCollectionAuth.enableAutoWakeup(this, true)
    }

    companion object {
        /**
         * This is assigned only in the main process's onCreate. Reading it elsewhere, including
         * through toLoginActivity, throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApplication

        @JvmName("requireInstance") fun getInstance(): BaseApplication = instance
        fun instance(): BaseApplication = instance
        fun getApplication(): BaseApplication = instance

        /** The application context, set in attachBaseContext, so it is there in every process. */
        @JvmName("requireAppContext") fun getAppContext(): Context = BaseContextInstaller.context
        fun appContext(): Context = BaseContextInstaller.context
        fun context(): Context = BaseContextInstaller.context
        val appContext: Context get() = BaseContextInstaller.context

        /** The BLE client of the legacy RxAndroidBle path, made on first use. */
        val rxBleClient: RxBleClient by lazy { RxBleClient.create(getAppContext()) }
        // 协程作用域,使用SupervisorJob + Dispatchers.Default
        private val supervisorJob = SupervisorJob()
        /**
         * SupervisorJob keeps one failed child from cancelling the scope or its siblings; work
         * runs on Dispatchers.Default, so UI updates must switch threads. coroutineScope and
         * appScope both return this scope.
         */
        val scope = CoroutineScope(supervisorJob + Dispatchers.Default)
        // 导出协程作用域供其他地方使用
        val coroutineScope: CoroutineScope
            get() = scope
        val appScope: CoroutineScope
            get() = scope

        /**
         * Forgets the last link state seen by the connection check, so after a logout the next
         * check reports the current state again.
         */
        fun resetConnectionState() {
            // Reads instance, so it throws outside the main process or before onCreate.
            instance.lastConnected = null
        }

        // 视频代理缓存对象
        private var cache: HttpProxyCacheServer? = null
        /**
         * Builds the cache on first call and reuses it afterwards; the application context keeps
         * it from holding on to an activity.
         */
        fun getProxyCache(context: Context): HttpProxyCacheServer {
            if (cache == null) {
                cache = buildProxyCache(context.applicationContext)
            }
            return cache!!
        }

        /**
         * 构建cache对象
         */
        private fun buildProxyCache(context: Context): HttpProxyCacheServer {
            // 512 × 1024 × 1024 = 536,870,912 bytes, which fits in an Int before the widening to
            // Long.
            val maxSize = (512 * 1024 * 1024).toLong() // 缓存的最大大小 512MB

            // 创建代理缓存服务实例
            return HttpProxyCacheServer.Builder(context)
                .maxCacheSize(maxSize) // 设置最大缓存大小
                .build()
        }
        /**
         * 启动 RouterActivity
         */
        fun toLoginActivity() {
            val context = instance.applicationContext
            // The activity is named by a string, so renaming RouterActivity breaks this only when
            // the intent is started.
            val intent = Intent().setClassName(context, "com.gartaria.live.ui.view.RouterActivity")
            // NEW_TASK is needed because the start comes from the application context rather than
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            instance.startActivity(intent)
        }
    }
}
