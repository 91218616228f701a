/*
 * Runs the process's startup sequence: onCreate calls ensureInit, which checks the component graph
 * once and then runs initApp, and only afterwards installs three global objects. initApp calls
 * super.onCreate, records the instance, gives each non-main process its own WebView data
 * directory, loads version info, installs MultiDex, opens MMKV, creates the shared coroutine scope
 * and registers a network callback. Third-party SDKs start in initSdks, and only once a stored
 * agreement time reaches both a fixed threshold and Scopes.current().agreementTime(). Each SDK
 * step is wrapped so a failure is logged through logInitFailure while the remaining steps still
 * run.
 */
package com.ab.main.app

import androidx.core.content.pm.PackageInfoCompat as VersionCodes
import app.core.AppScopes
import app.core.FfmpegBridge as FfmpegAudioBridge
import app.core.Mp3Transcoder
import app.core.DispatcherHolder
import app.core.AppComponent
import app.core.ComponentOwner
import app.core.Registry3
import app.core.RewardAdHelper
import app.core.CoroutineLauncher
import app.core.CoroutineScopes
import app.core.CryptoUtils
import app.core.DelegateHolder
import app.core.DefaultFactoryHolder
import app.core.RefHolder
import app.core.MmkvStore
import app.core.Coroutines
import app.core.TaskRegistry2
import app.core.ConfigChangeListener
import app.core.AudioEngine
import app.core.StartupTask
import app.core.ThreadPools
import app.core.ActivityLifecycleCallbacks
import app.core.StringUtils
import app.core.ContextProvider
import app.core.AppContextHolder
import app.core.ServiceRegistry2
import app.core.EllipsisOffsets
import app.core.MultiDexInstaller
import app.core.PageTutorialManager
import app.core.StringIds
import app.core.ObjectPool2
import app.core.TaggedWrapper
import app.core.AppContextHolder2
import app.core.WaveformLoader2
import app.core.WebViewRunnable
import app.core.ResultProvider
import app.core.ComponentProvider2
import app.core.PathUtils
import app.core.AppContextHolder3
import app.core.WebViewHelper
import app.core.ComponentBase
import app.core.ApplicationInitializer
import app.core.Dispatchers3
import app.core.PrefsKeys
import app.core.Scopes

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.text.TextUtils
import android.webkit.WebView

import com.liulishuo.filedownloader.util.FileDownloadHelper
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV

import java.io.File

class CxwkApplication : Application(), ComponentOwner {
    companion object {

        /**
         * Set in initApp right after super.onCreate; null before that.
         */
        @JvmField var instance: CxwkApplication? = null

        @JvmField var appName: String? = null

        /**
         * Builds a prefix naming the step and the exception's simple class name, and passes the
         * cause's message to PathUtils.log as a separate argument.
         */
        fun logInitFailure(name: String, cause: Throwable) {
            PathUtils.log(
                CryptoUtils.concat5(
                    "BaseApplication: init ",
                    name,
                    " failed: ",
                    cause.javaClass.simpleName,
                    ": "
                ), cause.message
            )
        }
    }

    /**
     * Guards ensureInit's graph check so it runs at most once per instance; initApp is not covered
     * by it.
     */
    var graphChecked = false
    val component: ComponentProvider2 =
        ComponentProvider2(DelegateHolder(this, false))


    override fun onCreate() {
        // Must run first: ensureInit ends in initApp, which calls super.onCreate, so the three
        // assignments below happen only after initApp has returned.
        ensureInit()
        val previousFactory = DefaultFactoryHolder.factory
        DefaultFactoryHolder.factory =
            FfmpegAudioBridge.VARIANT_SIX
        ContextProvider.instance =
            FfmpegAudioBridge(16)
        TaskRegistry2.sink =
            ResultProvider(7)


    }
    /**
     * Returns whatever the component provider builds; ensureInit calls the same method and casts
     * the result.
     */
    override fun provide(): Any {
        return component.provide()
    }


    fun initNetwork() {
        AppContextHolder.context = applicationContext
        FileDownloadHelper.holdContext(applicationContext)
        val downloaderConfig = TaggedWrapper(29, false)
        val holder = EllipsisOffsets.DEFAULT
        // Swaps the config holder and clears all four cached fields inside one block on the
        // holder's monitor, so code synchronizing on the same object sees either the old state or
        // the new config with empty caches, never a mix.
        synchronized(holder) {
            holder.configHolder = RefHolder(downloaderConfig)
            holder.cachedCreator = null
            holder.cachedStream = null
            holder.cachedStore = null
            holder.cachedGenerator = null
        }
        val connectionConfig = ServiceRegistry2(20, false)
        connectionConfig.connectTimeout = 15000
        connectionConfig.readTimeout = 15000
        // The connection settings are attached to downloaderConfig after it is already installed
        // in the holder, outside the lock.
        downloaderConfig.value = RefHolder(connectionConfig)
    }

    fun initSdks() {
        // A stored value of zero or below means no agreement was recorded, so no SDK starts.
        val agreeTime = MmkvStore.getLong2("AGREEMENT_VERSION")
        if (agreeTime <= 0L) return
        // The !! throws if the current scope has no agreement time, ending initSdks before any SDK
        // starts.
        val strategyTime = Scopes.current().agreementTime()!!
        // The stored time must reach both the fixed threshold and the current agreement time; for
        // example, if agreementTime() returns the threshold plus one, a stored value equal to the
        // threshold is rejected.
        if (agreeTime < 1787328000000L || agreeTime < strategyTime) return
        if (initialized) return

        // Set before any SDK step runs, so a repeated call returns early even when some steps
        // below failed.
        initialized = true

        // Each runCatching isolates one SDK: a throw is logged under the given name and the next
        // step still runs.
        runCatching {
            registerComponentCallbacks(ConfigChangeListener(this))
        }.onFailure { t ->
            logInitFailure("AutoSize", t)
        }

        runCatching {
            initNetwork()
        }.onFailure { t ->
            logInitFailure("FileDownloader", t)
        }

        runCatching {
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        }.onFailure { t ->
            logInitFailure("Bugly", t)
        }

        runCatching {
            RewardAdHelper.instance.init(this)
        }.onFailure { t ->
            logInitFailure("GDT", t)
        }

        runCatching {
            // compareAndSet lets the post happen at most once per process however often initSdks
            // runs; the runnable executes later on the main handler, not inside this call.
            if (WebViewHelper.initialized.compareAndSet(false, true)) {
                WebViewHelper.mainHandler.post(WebViewRunnable(this, 4))
            }
        }.onFailure { t -> logInitFailure("WebView", t) }
    }

    var initialized = false

    fun initApp() {
        // super.onCreate runs here rather than at the top of onCreate, so it follows ensureInit's
        // graph check.
        super.onCreate()
        instance = this

        val processName = getProcessName()
        // Android does not let several processes share one WebView data directory, so every
        // process other than the main one sets its own suffix before any WebView is used.
        if (processName != packageName) {
            var processTag = StringUtils.removePrefix(processName, "$packageName:")
            // Falls back to the whole process name with ':' and '.' turned into '_'; for example,
            // a name a.b:c becomes a_b_c.
            if (processTag.isEmpty()) {
                processTag = processName.replace(':', '_').replace('.', '_')
            }
            runCatching {
                WebView.setDataDirectorySuffix(processTag)
            }.onFailure { t ->
                logInitFailure("WebViewDataDir", t)
            }
        }

        AppContextHolder3.context = applicationContext

        // versionLoaded is set only after the name and code are stored, all inside versionLock.
        synchronized(FfmpegAudioBridge.versionLock) {
            val context = applicationContext
            val appPackage = context.packageName
            val packageManager = context.packageManager
            // Stays empty when the package lookup fails or the package has no version name.
            var versionName = ""
            try {
                val name = packageManager.getPackageInfo(appPackage, 0).versionName
                if (!TextUtils.isEmpty(name)) {
                    versionName = name
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            val codePackage = context.packageName
            val codePackageManager = context.packageManager
            val versionCode = try {
                val longCode = VersionCodes.getLongVersionCode(codePackageManager.getPackageInfo(codePackage, 0))
                // Clamps the long version code to Int range, so 3000000000 becomes 2147483647; a
                // failed lookup yields 0.
                if (longCode > 2147483647L) Int.MAX_VALUE else longCode.toInt()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                0
            }
            FfmpegAudioBridge.versionName = versionName
            FfmpegAudioBridge.versionCode = versionCode
            FfmpegAudioBridge.versionLoaded = true
            // An empty or blank name, or a code of zero or below, takes the second branch, which
            // also logs the package name.
            if (!versionName.isBlank() && versionCode > 0) {
                AudioEngine.logChunked('I', null, "AppVersion: initialized name=$versionName code=$versionCode", false)
            } else {
                AudioEngine.logChunked(
                    'I',
                    null,
                    "AppVersion: 版本读取异常 name='$versionName' code=$versionCode pkg=" + context.packageName,
                    false
                )
            }
        }
        appName = PathUtils.getString(StringIds.app_name, "getString(...)")

        // A RuntimeException while reading applicationInfo only skips installation, while any
        // exception from install stops startup as a RuntimeException.
        if (!MultiDexInstaller.installed) {
            try {
                var info: ApplicationInfo? = null
                try {
                    info = applicationInfo
                } catch (e: RuntimeException) {
                    // installation is skipped when the application info is unavailable
                }
                if (info != null) {
                    MultiDexInstaller.install(this, File(info.sourceDir), File(info.dataDir))
                }
            } catch (e: Exception) {
                throw RuntimeException("MultiDex installation failed (${e.message}).")
            }
        }
        AppContextHolder2.init()
        ApplicationInitializer.init(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks(0))

        val store = MmkvStore.instance
        if (MmkvStore.initialized) {
            AudioEngine.logChunked('I', null, "MmkvStore 已初始化，跳过重复调用", false)
        } else {
            // The flag is read again inside the lock so only one caller initializes MMKV, and
            // initialized is set last, after prepare and finishInit complete.
            synchronized(store) {
                if (!MmkvStore.initialized) {
                    val message = "MMKV初始化完成, rootDir=" + MMKV.initialize(applicationContext)
                    AudioEngine.logChunked('I', null, message, false)
                    MmkvStore.defaultMmkv = MMKV.defaultMMKV()
                    val bridge = FfmpegAudioBridge.shared
                    // The root-directory check runs before the session store is opened with ID
                    // cxwk_session, mode 1 and the key resolved here as its third argument.
                    val sessionKey = bridge.resolveSessionKey(applicationContext)
                    if (MMKV.getRootDir() == null) {
                        throw IllegalStateException("You should Call MMKV.initialize() first.")
                    }
                    MmkvStore.sessionMmkv = MMKV.mmkvWithID("cxwk_session", 1, sessionKey)
                    MmkvStore.prepare(applicationContext)
                    MmkvStore.finishInit()
                    MmkvStore.initialized = true
                }
            }
        }

        val lock = WaveformLoader2.lock
        // Same double-checked pattern: the shared scope is built once from a new job plus the
        // dispatcher of AppScopes.current, which must be a DispatcherHolder or the cast throws.
        if (WaveformLoader2.sCallback == null) {
            synchronized(lock) {
                if (WaveformLoader2.sCallback == null) {
                    val job = ContextProvider.createJob()
                    val dispatchers = Dispatchers3.instance
                    WaveformLoader2.sCallback = Coroutines.scope(
                        CoroutineScopes.plus(job, (AppScopes.current as DispatcherHolder).dispatcher)
                    )
                }
            }
        }
        val startupTask = StartupTask(2, null)
        val appScope = WaveformLoader2.sCallback
            ?: error("AppCoroutineScope 未初始化，请在 Application.onCreate 中调用 init()")
        CoroutineLauncher.launch(appScope, null, 0, startupTask, 3)

        // Registry3.factory must be set here because the network listener step at the end logs
        // through it.
        Registry3.factory = ObjectPool2(24)
        Registry3.pool = AudioEngine(24)
        Registry3.handler = Mp3Transcoder(24)
        // Only an unset flag is switched on; a false the user stored stays false.
        if (!MmkvStore.storeFor("WIFI_AUTO_DOWNLOAD_NEW_APK").containsKey("WIFI_AUTO_DOWNLOAD_NEW_APK")) {
            PrefsKeys.setFlag("WIFI_AUTO_DOWNLOAD_NEW_APK")
        }

        // Repeats the gate of initSdks: true only when the stored time is positive and at least
        // the larger of the threshold and the current agreement time; initSdks checks again and
        // also returns if it has already run.
        val agreeTime = MmkvStore.getLong2("AGREEMENT_VERSION")
        val strategyTime = if (agreeTime <= 0L) {
            false
        } else {
            agreeTime >= maxOf(1787328000000L, Scopes.current().agreementTime()!!)
        }
        if (strategyTime) {
            PageTutorialManager.requestTutorials()
            initSdks()
        }

        // The flag makes the default network callback register at most once per process; it is set
        // only after the registration call returns.
        val synchronizer = ThreadPools.networkListenerRegistered
        if (!synchronizer) {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.registerDefaultNetworkCallback(ThreadPools.networkCallback)
            ThreadPools.networkListenerRegistered = true
            Registry3.factory.log("网络监听器已注册")
        }
    }

    fun ensureInit() {
        // The graph check runs once per instance, but initApp below runs on every ensureInit call.
        if (!graphChecked) {
            graphChecked = true
            val provider = component.provide()
            // Either cast throws if the provided object is not a ComponentBase that is also an
            // AppComponent.
            val module = (provider as ComponentBase as AppComponent).module
            // A missing module provider throws before initApp, so startup stops before
            // super.onCreate runs.
            if (module.provider == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }
        initApp()
    }
}
