/*
 * Runs the index screen: it builds the activity's component holder, inflates the layout,
 * subscribes two handlers to the view model and posts whether the agreement must be shown.
 * onCreate first calls setupActivityComponent, which itself invokes super.onCreate and prepares
 * the retained session, so layout and observers come after the base setup. initDeviceInfo saves a
 * device id and a brand, model, memory and storage string in MmkvStore once, tracks the stored
 * version code, then launches a startup task on the view model's scope. The component holder is
 * built lazily under a lock and shared by provide and setupActivityComponent.
 */
package com.ab.main.ui.module.frameset.index

import android.app.ActivityManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelProviderFactory
import app.core.ActivityComponentHolder
import app.core.AgreementConfig
import app.core.AppVersion
import app.core.ApplicationInitializer as AppInitializer
import app.core.BaseActivity
import app.core.ComponentOwner
import app.core.ContextListener
import app.core.CoroutineLauncher
import app.core.Dispatchers3
import app.core.EditPreviewSession
import app.core.Event
import app.core.IndexEventHandler
import app.core.IndexViewModel
import app.core.LayoutResIds as LayoutIds
import app.core.MmkvStore
import app.core.ScopeExtensions
import app.core.StartupTask
import app.core.StoreFactory
import app.core.StringUtils
public class IndexActivity : BaseActivity(), ComponentOwner {
    /**
     * Session from the component holder; set during setup and detached in onDestroy.
     */
    var retainedComponent: EditPreviewSession? = null

    @Volatile
    var componentHolder: ActivityComponentHolder? = null

    /**
     * Guards the one-time creation of componentHolder in getComponentManager.
     */
    val componentManagerLock = Any()

    var injected = false

    val viewModel: IndexViewModel by viewModels()

    init {
        // Androidx runs this listener once a context is available, before the onCreate body
        // continues.
        addOnContextAvailableListener(ContextListener(this, 3))
    }

    /**
     * viewModels() above uses this factory, so the view model is created through the wrapped
     * default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProviderFactory
        get() = StoreFactory.createStore(this, super.defaultViewModelProviderFactory)

    override fun onCreate(saved: Bundle?) {
        setupActivityComponent(saved)
        setContentView(LayoutIds.activity_index)

        // Each observer gets its own handler, told apart by the 0 or 1 passed with this activity.
        viewModel.firstLiveData.observe(this, Observer(IndexEventHandler(this, 0)))

        viewModel.secondLiveData.observe(this, Observer(IndexEventHandler(this, 1)))

        // The agreement counts as accepted only if its stored version is not older
        // than both a fixed cutoff and the latest known version
        val agreementVersion = MmkvStore.getLong2("AGREEMENT_VERSION")
        val agreed = if (agreementVersion > 0L) {
            // Reached only when a positive version is stored; a null latest version throws here.
            val latestVersion = AgreementConfig.getInstance().latestVersion()!!
            agreementVersion >= Math.max(1787328000000L, latestVersion)
        } else {
            false
        }
        // True when not accepted, e.g. nothing stored (0) gives false for agreed and posts true.
        viewModel.agreementLiveData.postValue(Event(!agreed))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the session's link back to this activity so it does not point at a destroyed
        // screen.
        retainedComponent?.owner = null
    }

    override fun provide(): Any {
        return getComponentManager().component()
    }

    fun getComponentManager(): ActivityComponentHolder {
        if (componentHolder == null) {
            synchronized(componentManagerLock) {
                if (componentHolder == null) {
                    componentHolder = ActivityComponentHolder(this)
                }
            }
        }
        return componentHolder!!
    }

    fun initDeviceInfo() {
        AppInitializer.init(this)

        // The profile is built when either key is empty; each key is then written only if still
        // empty, so an existing value is kept.
        if (StringUtils.isEmpty(MmkvStore.getString2("MAC", "")) || StringUtils.isEmpty(MmkvStore.getString2("MODEL", ""))) {
            val memory = try {
                val activityManager = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager

                val info = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(info)
                val availMem = info.totalMem

                // Picks a label one step above the bracket, e.g. 7 GiB is over 6 GiB but not 8
                // GiB, giving "8GB"; a failure falls back to "0GB".
                if (availMem > 18L * 1024 * 1024 * 1024) {
                    "20GB"
                } else if (availMem > 16L * 1024 * 1024 * 1024) {
                    "18GB"
                } else if (availMem > 14L * 1024 * 1024 * 1024) {
                    "16GB"
                } else if (availMem > 12L * 1024 * 1024 * 1024) {
                    "14GB"
                } else if (availMem > 8L * 1024 * 1024 * 1024) {
                    "12GB"
                } else if (availMem > 6L * 1024 * 1024 * 1024) {
                    "8GB"
                } else if (availMem > 4L * 1024 * 1024 * 1024) {
                    "6GB"
                } else if (availMem > 3L * 1024 * 1024 * 1024) {
                    "4GB"
                } else if (availMem > 2L * 1024 * 1024 * 1024) {
                    "3GB"
                } else if (availMem > 1L * 1024 * 1024 * 1024) {
                    "2GB"
                } else {
                    "1GB-"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "0GB"
            }

            //手机内存
            var rom = "0GB"
            try {
                val phoneSize = StatFs(Environment.getDataDirectory().path)
                // Total size of the data partition; e.g. 100 GiB is over 64 GiB but not 128 GiB,
                // giving "128GB".
                val longSize: Long = phoneSize.blockSizeLong * phoneSize.blockCountLong
                rom =
                    if (longSize > 2L * 1024 * 1024 * 1024 * 1024) {
                        "2T+"
                    } else if (longSize > 1024L * 1024 * 1024 * 1024) {
                        "2T"
                    } else if (longSize > 512L * 1024 * 1024 * 1024) {
                        "1T"
                    } else if (longSize > 256L * 1024 * 1024 * 1024) {
                        "512GB"
                    } else if (longSize > 128L * 1024 * 1024 * 1024) {
                        "256GB"
                    } else if (longSize > 64L * 1024 * 1024 * 1024) {
                        "128GB"
                    } else if (longSize > 32L * 1024 * 1024 * 1024) {
                        "64GB"
                    } else if (longSize > 16L * 1024 * 1024 * 1024) {
                        "32GB"
                    } else if (longSize > 1024L * 1024 * 1024) {
                        "16GB"
                    } else {
                        "0GB"
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (StringUtils.isEmpty(MmkvStore.getString2("MAC", ""))) {
                var device_id: String?
                if (!StringUtils.isEmpty(MmkvStore.getString2("USER_ID", "")) && !StringUtils.isEmpty(MmkvStore.getString2("TOKEN", ""))) {
                    device_id = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
                    // Fall back to a random id when the Android id is missing or the known emulator value
                    if (device_id == null || StringUtils.isEmpty(device_id) || device_id == "9774d56d682e549c") {
                        // Math.random() is in [0, 1), so this yields a 10-digit number from
                        // 1000000000 to 9999999999, e.g. 0.5 gives "5500000000".
                        device_id = ((Math.random() * 9 + 1) * 1000000000).toLong().toString()
                    }
                } else {
                    device_id = ((Math.random() * 9 + 1) * 1000000000).toLong().toString()
                }
                MmkvStore.putString2("MAC", device_id)
            }

            if (StringUtils.isEmpty(MmkvStore.getString2("MODEL", ""))) {
                // Joins the four parts with "~", e.g. brand, model, "8GB" and "128GB".
                val device_model = Build.BRAND + "~" + Build.MODEL + "~" + memory + "~" + rom
                MmkvStore.putString2("MODEL", device_model)
            }
        }

        val old_version_code = MmkvStore.getInt2("OLD_VERSION_CODE")
        check(AppVersion.initialized && AppVersion.appContext != null) {
            "AppVersion \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5728 Application.onCreate \u8c03\u7528 AppContextHolder.init"
        }
        // Work happens only when the stored code differs from the current one; afterwards the
        // current code is saved so this runs once per change.
        if (AppVersion.retryCount != old_version_code) {
            // This runs after the device profile above is saved, so whatever clearAll removes
            // includes entries written moments earlier.
            if (old_version_code < 600) {
                MmkvStore.clearAll()
            }
            check(AppVersion.initialized && AppVersion.appContext != null) {
                "AppVersion \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5728 Application.onCreate \u8c03\u7528 AppContextHolder.init"
            }
            val retryCount = AppVersion.retryCount
            MmkvStore.putInt2("OLD_VERSION_CODE", retryCount)
        }

        val startupViewModel = viewModel
        // The startup task runs on the io dispatcher inside the view model's scope rather than the
        // activity's.
        CoroutineLauncher.launch(ScopeExtensions.viewModelScope(startupViewModel), Dispatchers3.io, 0, StartupTask(startupViewModel, null), 2)
    }

    /**
     * Stands in for the usual super.onCreate call: onCreate reaches the base class only through
     * here, so this must run before setContentView.
     */
    fun setupActivityComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainedComponent = getComponentManager().getHiltViewModelFactory()
        // The session is initialized once, with the activity's default creation extras, only if it
        // reports it still needs it.
        if (retainedComponent!!.needsInit()) {
            retainedComponent!!.initialize(defaultViewModelCreationExtras)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_CODE: Int = 0
    }
}
