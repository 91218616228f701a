/*
 * Hosts the main screen: it inflates the layout, checks that each required child view exists,
 * builds a binding, sets up edge-to-edge insets and a non-swipeable ViewPager2 whose page is
 * picked by three bottom menu rows or an intent extra, and starts coroutines on the lifecycle and
 * view-model scopes. On resume it either refreshes the mini player from an existing
 * PlaybackController or, the first time, builds one for MusicPlayerService and connects it. A
 * lazily created ActivityComponentHolder supplies both the view-model session and the generated
 * component. On destroy, the player is released before the base activity's destroy runs and the
 * session owner is cleared.
 */
package com.ab.main.ui.module.frameset.main;

import app.core.ActivityComponentHolder;
import app.core.ActivityMainBinding;
import app.core.Analytics;
import app.core.BaseActivity;
import app.core.BrowserCallbacks;
import app.core.CallbackTask;
import app.core.ChannelFlowProducer;
import app.core.ClickHandler2;
import app.core.ClickListener3;
import app.core.ComponentOwner;
import app.core.ConnectRunnable;
import app.core.ContextListener;
import app.core.Controller;
import app.core.CoroutineLauncher;
import app.core.DelegateFactory;
import app.core.Dispatchers3;
import app.core.EditPreviewSession;
import app.core.Holder3;
import app.core.InitCoroutine;
import app.core.InsetsControllerBase;
import app.core.InsetsListener2;
import app.core.LayoutResIds;
import app.core.LegacyInsetsController;
import app.core.LifecycleScopes;
import app.core.LooperUtils;
import app.core.MainExecutors;
import app.core.MainHandler3;
import app.core.MainPagerAdapter;
import app.core.MathUtils;
import app.core.MediaBrowserBuilder;
import app.core.MediaItem;
import app.core.MigrateActionTask;
import app.core.ModernInsetsController;
import app.core.PageChangeCallback;
import app.core.PlaybackController;
import app.core.PlayerCoroutine;
import app.core.PlayerListener;
import app.core.PlayerState;
import app.core.PreviewMode;
import app.core.PreviewModeHolder;
import app.core.ReflectionUtil;
import app.core.ScopeExtensions;
import app.core.ServiceConnector;
import app.core.StoreFactory;
import app.core.TaskRunner3;
import app.core.TypedHolder;
import app.core.ViewFinder;
import app.core.ViewIds;
import app.core.ViewInsets;
import app.core.ViewListeners;
import app.core.ViewModelDelegate;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.viewpager2.widget.ViewPager2;

import com.ab.main.ui.server.MusicPlayerService;

/**
 * Implements ComponentOwner by returning the generated component from the shared
 * ActivityComponentHolder, so provide() and setupSession() always use the same holder.
 */
public final class MainActivity extends BaseActivity implements ComponentOwner {
    /**
     * Fallback for getIntExtra in handleIntent, which only applies when the extra is present but
     * not stored as an int, because a missing extra returns early.
     */
    public static final int DEFAULT_TAB = 0;
    /**
     * Stays null until onCreate has found every required view, and handleIntent checks this before
     * touching the pager.
     */
    public ActivityMainBinding binding;
    /**
     * The Controller is read through getValue() wherever it is needed: for its events, for the
     * player coroutine, and elsewhere.
     */
    public final ViewModelDelegate viewModel;

    /**
     * Assigned in setupSession and detached in releaseSession by clearing its owner.
     */
    public EditPreviewSession serviceSession;
    /**
     * Declared volatile so the unlocked null check in getComponent sees a holder that another
     * thread has fully built.
     */
    public volatile ActivityComponentHolder componentHolder;
    public final Object lock = new Object();

    public MainActivity() {
        // Registered in the constructor so the listener is already in place when the activity's
        // context becomes available.
        addOnContextAvailableListener(new ContextListener(this, 5));
        viewModel = new ViewModelDelegate(
                ReflectionUtil.createKotlinClass(Controller.class),
                new DelegateFactory(this, 19),
                new DelegateFactory(this, 18),
                new DelegateFactory(this, 20)
        );
    }

    /**
     * Null means no connected player. onResume uses this to choose between refreshing the mini
     * player and starting a connection, and releasePlayer sets it back to null.
     */
    public PlaybackController mediaController;
    public CallbackTask mediaSessionHolder;
    public PlayerListener playerListener;
    /**
     * Set before connecting, so a second resume during a pending connection does not build another
     * controller.
     */
    public boolean serviceStarted;
    public boolean initialized = false;

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory rather than replacing it, so view models the store does not
        // handle still come from the default factory.
        return StoreFactory.createStore(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs super.onCreate and prepares the session before any view work, so the component is
        // available by the time the layout is built.
        setupSession(savedInstanceState);

        // Inflated without a parent, then later passed to setContentView as the content root.
        View root = getLayoutInflater().inflate(LayoutResIds.activity_main, null, false);
        // Holds the ID of the view being looked up, so if the lookup breaks out of the labelled
        // block, the exception names the exact view that is missing.
        int id;
        missingView:
        {
            id = ViewIds.closePlayIv;
            ImageView closePlayIv = (ImageView) ViewFinder.findChildViewById(root, id);
            if (closePlayIv == null) break missingView;
            id = ViewIds.menu1Iv;
            ImageView menu1Iv = (ImageView) ViewFinder.findChildViewById(root, id);
            if (menu1Iv == null) break missingView;
            id = ViewIds.menu1LL;
            LinearLayout menu1LL = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (menu1LL == null) break missingView;
            id = ViewIds.menu1Tv;
            TextView menu1Tv = (TextView) ViewFinder.findChildViewById(root, id);
            if (menu1Tv == null) break missingView;
            id = ViewIds.menu2Iv;
            ImageView menu2Iv = (ImageView) ViewFinder.findChildViewById(root, id);
            if (menu2Iv == null) break missingView;
            id = ViewIds.menu2LL;
            LinearLayout menu2LL = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (menu2LL == null) break missingView;
            id = ViewIds.menu2Tv;
            TextView menu2Tv = (TextView) ViewFinder.findChildViewById(root, id);
            if (menu2Tv == null) break missingView;
            id = ViewIds.menu4Iv;
            ImageView menu4Iv = (ImageView) ViewFinder.findChildViewById(root, id);
            if (menu4Iv == null) break missingView;
            id = ViewIds.menu4LL;
            LinearLayout menu4LL = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (menu4LL == null) break missingView;
            id = ViewIds.menu4Tv;
            TextView menu4Tv = (TextView) ViewFinder.findChildViewById(root, id);
            if (menu4Tv == null) break missingView;
            id = ViewIds.menuLL;
            // menuLL is only checked for presence and is not passed to the binding. The same
            // applies to songIconIv below.
            if ((LinearLayout) ViewFinder.findChildViewById(root, id) == null) break missingView;
            id = ViewIds.playCheckBox;
            CheckBox playCheckBox = (CheckBox) ViewFinder.findChildViewById(root, id);
            if (playCheckBox == null) break missingView;
            id = ViewIds.playNameTv;
            TextView playNameTv = (TextView) ViewFinder.findChildViewById(root, id);
            if (playNameTv == null) break missingView;
            id = ViewIds.playingLL;
            LinearLayout playingLL = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (playingLL == null) break missingView;
            id = ViewIds.playingLine;
            View playingLine = ViewFinder.findChildViewById(root, id);
            if (playingLine == null) break missingView;
            id = ViewIds.songIconIv;
            if ((ImageView) ViewFinder.findChildViewById(root, id) == null) break missingView;
            id = ViewIds.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(root, id);
            if (viewPager == null) break missingView;

            // The binding expects the layout root to be a ConstraintLayout, so a different root
            // type fails at this cast.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            this.binding = new ActivityMainBinding(rootLayout, closePlayIv, menu1Iv, menu1LL, menu1Tv,
                    menu2Iv, menu2LL, menu2Tv, menu4Iv, menu4LL, menu4Tv, playCheckBox, playNameTv,
                    playingLL, playingLine, viewPager);
            setContentView(rootLayout);

            // Enable edge-to-edge
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

            // Set status bar to transparent
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            // Window.getInsetsController exists only from API 30. Older devices get the legacy
            // controller, which works directly on the window.
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            Holder3 keyboardController = new Holder3(decorView);
            InsetsControllerBase insetsController;
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsController systemController = window.getInsetsController();
                ModernInsetsController modernController = new ModernInsetsController(systemController, keyboardController);
                insetsController = modernController;
                // The modern controller also keeps the window itself, in addition to the platform
                // insets controller.
                modernController.window = window;
            } else {
                insetsController = new LegacyInsetsController(window, keyboardController);
            }
            // Set status bar text color to dark (visible on light background)
            insetsController.setLightStatusBars(true);

            // Set up WindowInsets to properly handle system bars
            ActivityMainBinding insetsBinding = this.binding;

            // InsetsListener2 handles system-bar insets for the root. requestApply then forces an
            // insets pass, so the listener runs without waiting for the next layout.
            ViewListeners.setInsetsListener(
                    insetsBinding.root,
                    new InsetsListener2(4)
            );
            ViewInsets.requestApply(this.binding.root);
            // Edge-to-edge is enabled through EdgeToEdge after the manual status bar settings
            // above.
            EdgeToEdge.enable(this);

            // Swiping is turned off, so pages change only through the menu listeners or
            // handleIntent. One page on each side of the current one is kept alive off screen.
            ViewPager2 viewPager2 = binding.viewPager;
            // Set up ViewPager2
            viewPager2.setOffscreenPageLimit(1);
            viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            viewPager2.setUserInputEnabled(false);
            viewPager2.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), getLifecycle()));

            // Registered after the adapter is set, and receives this activity.
            viewPager2.registerOnPageChangeCallback(new PageChangeCallback(2, this));

            // Handle intent extras
            if (savedInstanceState == null) {
                // Only a fresh launch applies the tab extra. After recreation, the pager keeps its
                // restored page, and later intents arrive through onNewIntent.
                Intent intent = getIntent();
                handleIntent(intent);
            }

            ((Controller) viewModel.getValue()).events.observe(this, new TypedHolder(3, new ClickHandler2(this, 1)));

            // InitCoroutine runs on the activity's lifecycle scope, so it is tied to this activity
            // instance.
            CoroutineLauncher.launch(
                    LifecycleScopes.getScope(this),
                    null,
                    0,
                    new InitCoroutine(this, null),
                    3
            );

            // Bottom menu tabs
            binding.menu1LL.setOnClickListener(new ClickListener3(this, 0));
            // The three menu rows get ClickListener3 with indices 0, 1 and 2, matching the range
            // that handleIntent clamps tab numbers to.
            binding.menu2LL.setOnClickListener(new ClickListener3(this, 1));
            binding.menu4LL.setOnClickListener(new ClickListener3(this, 2));

            // PlayerCoroutine runs on the Controller's own scope with the DEFAULT dispatcher,
            // rather than on the activity's lifecycle scope.
            Controller controllerForPlayer = (Controller) viewModel.getValue();
            CoroutineLauncher.launch(
                    ScopeExtensions.getViewModelScope(controllerForPlayer),
                    Dispatchers3.DEFAULT,
                    0,
                    new PlayerCoroutine(controllerForPlayer, null),
                    2
            );
            // Log app open
            Analytics.logEvent(0L, "app_enter", null);

            // The back callback is added already enabled and is tied to this activity's lifecycle.
            getOnBackPressedDispatcher().addCallback(this,
                    new MigrateActionTask(new ClickHandler2(this, 0), true));
            return;
        }
        // Reached only by breaking out of the labelled block. For example, if menu2Tv is absent,
        // id is still ViewIds.menu2Tv, and the message gives that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // The player is released first. releaseSession then runs the base onDestroy and detaches
        // the session.
        releasePlayer();
        releaseSession();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return this latest intent. handleIntent then
        // switches the tab without animation.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first argument is 4 × 60 × 60 × 1000 = 14,400,000 milliseconds.
        Analytics.logEvent(4 * 60 * 60 * 1000L, "main_resume", null);
        PlaybackController localController = mediaController;
        if (localController != null) {
            updateMiniPlayer(localController);
        } else if (!serviceStarted) {
            serviceStarted = true;
            MediaBrowserBuilder builder = new MediaBrowserBuilder(getApplicationContext(),
                    new ComponentName(this, MusicPlayerService.class));
            Context appContext = getApplicationContext();
            Bundle emptyExtras = Bundle.EMPTY;

            BrowserCallbacks browserCallbacks = new BrowserCallbacks();
            Looper looper = LooperUtils.currentLooper();
            MainHandler3 mainHandler = new MainHandler3(looper);
            ChannelFlowProducer connector = null;
            // A ServiceConnector-backed producer is created only when the builder reports that it
            // uses a service. Otherwise null is passed to the controller.
            if (builder.support.usesService()) {
                connector = new ChannelFlowProducer(14, new ServiceConnector(appContext));
            }
            PlaybackController controller = new PlaybackController(
                    appContext,
                    builder,
                    emptyExtras,
                    browserCallbacks,
                    looper,
                    mainHandler,
                    connector
            );
            // Connecting is posted to a handler on the current looper, so it runs after onResume
            // returns rather than inside it.
            LooperUtils.post(
                    new Handler(looper),
                    new ConnectRunnable(mainHandler, controller, 0)
            );
            // TaskRunner3 is added as a listener on mainHandler and runs on this activity's main
            // executor.
            TaskRunner3 task = new TaskRunner3(this, 26, mainHandler);
            mainHandler.addListener(task, MainExecutors.mainExecutor(this));
        }
    }

    @Override
    public final Object provide() {
        return getComponent().getGeneratedComponent();
    }

    public final void setupSession(Bundle savedInstanceState) {
        // This is where super.onCreate is called, because onCreate delegates the call here.
        super.onCreate(savedInstanceState);
        serviceSession = getComponent().getHiltViewModelFactory();
        EditPreviewSession viewModelComponent = serviceSession;
        // The session is initialized with the default creation extras only when it reports that it
        // needs it, so a session that is already set up is not initialized again.
        if (viewModelComponent.needsInit()) {
            viewModelComponent.initialize(getDefaultViewModelCreationExtras());
        }
    }

    public final void releaseSession() {
        // This is where super.onDestroy is called, because onDestroy delegates the call here. The
        // session may still be null if creation failed early.
        super.onDestroy();
        EditPreviewSession viewModelComponent = serviceSession;
        if (viewModelComponent != null) {
            viewModelComponent.owner = null;
        }
    }

    public final void releasePlayer() {
        PlaybackController localController = mediaController;
        // With no controller, nothing is reset: mediaSessionHolder is not run, and the preview
        // mode and title are left as they are.
        if (localController == null) return;

        PlayerListener listener = playerListener;
        if (listener != null) {
            // The listener is removed before release, and both fields are cleared afterwards, so a
            // later onResume sees no controller.
            localController.removeListener(listener);
        }
        playerListener = null;

        localController.release();
        mediaController = null;

        CallbackTask sessionHolder = mediaSessionHolder;
        if (sessionHolder != null) {
            sessionHolder.run();
        }
        mediaSessionHolder = null;

        // Shared state is reset to background mode with an empty current title after the
        // controller and session holder have been released.
        PreviewModeHolder.setMode(PreviewMode.BACKGROUND);
        PlayerState.currentTitle = "";
    }

    public final void updateMiniPlayer(PlaybackController controller) {
        // An empty playlist, or a negative count, hides both the mini player row and its divider
        // line.
        if (controller.getMediaItemCount() <= 0) {
            this.binding.playingLL.setVisibility(View.GONE);
            this.binding.playingLine.setVisibility(View.GONE);
            return;
        }
        MediaItem currentItem = controller.getCurrentItem();
        CharSequence title = currentItem.metadata.title;
        this.binding.playNameTv.setText(title);
        this.binding.playingLL.setVisibility(View.VISIBLE);
        this.binding.playingLine.setVisibility(View.VISIBLE);
        this.binding.playCheckBox.setChecked(controller.isPlaying());
        // Selecting and focusing the title is what lets a TextView set to marquee ellipsizing
        // scroll a long name.
        this.binding.playNameTv.setSelected(true);
        this.binding.playNameTv.requestFocus();
    }

    public final void handleIntent(Intent intent) {
        if (binding == null || !intent.hasExtra("extra_main_tab")) return;
        // The value is clamped to the three page indices. For example, an extra of 5 gives 2, and
        // -1 gives 0.
        int tab = MathUtils.clamp(intent.getIntExtra("extra_main_tab", DEFAULT_TAB), 0, 2);
        binding.viewPager.setCurrentItem(tab, false);
    }

    /**
     * Double-checked locking: the first check avoids taking the lock once the holder exists, and
     * the second check inside the lock stops two threads from each creating one.
     */
    public final ActivityComponentHolder getComponent() {
        if (this.componentHolder == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return this.componentHolder;
    }
}
