/*
 * Hosts the media session for music playback. onCreate builds an ExoPlayer that handles audio
 * focus and reacts when audio becomes noisy, wraps it in a PlayerWrapper, and creates a
 * SessionAdapter. The session's PendingIntent opens AudioDetailActivity with a FROM_SESSION extra.
 * onBind returns the library binder for the media library service action and passes every other
 * intent to the base class. onDestroy releases the session's player, removes the session from the
 * static SessionBase registry and closes it, and skips that teardown when onCreate never set the
 * session.
 */
package com.ab.main.ui.server;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import app.core.Check;
import app.core.ChannelFlowProducer;
import app.core.ControllerPolicy;
import app.core.Intrinsics;
import app.core.LooperUtils;
import app.core.MediaLibraryServiceBase;
import app.core.MediaSourceBuilder;
import app.core.MediaSourceFactory;
import app.core.PendingIntentHelper;
import app.core.PlaybackController2;
import app.core.AppContextHolder2;
import app.core.PlayerWrapper;
import app.core.SessionAdapter;
import app.core.SessionBase;
import app.core.ServiceConnector;
import app.core.StringIds;
import app.core.WaveformLoader2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.ab.main.app.CxwkApplication;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;

public final class MusicPlayerService extends MediaLibraryServiceBase {
    /**
     * Set in onCreate. Until then it is null, and the check in onCreate turns a null into an
     * uninitialized-property exception named "player".
     */
    public PlayerWrapper player;
    public SessionAdapter session;
    /**
     * Holds this instance once onCreate runs, and serves as the Context for the session intent and
     * its PendingIntent.
     */
    public MusicPlayerService service;

    public MusicPlayerService() {
        // Resolves the notification strings; the values are not kept.
        int str_play_notification_id = StringIds.str_play_notification_id;
        CxwkApplication application = CxwkApplication.instance;
        // The service's own Context is not attached during construction, so both lookups go
        // through AppContextHolder2 instead.
        Intrinsics.checkNotNullExpressionValue(AppContextHolder2.get().getString(str_play_notification_id), "getString(...)");
        int str_play_notification_name = StringIds.str_play_notification_name;
        Intrinsics.checkNotNullExpressionValue(AppContextHolder2.get().getString(str_play_notification_name), "getString(...)");
    }

    @Override // common.MediaLibraryServiceBase
    public final IBinder onBind(Intent intent) {
        // With a null intent there is nothing to match, so no binder is returned.
        if (intent == null) {
            return null;
        }
        // Only this action gets libraryBinder. It is read under lock, and checkNotNull throws if
        // the base class has not set it yet.
        if ("androidx.media3.session.MediaLibraryService".equals(intent.getAction())) {
            synchronized (lock) {
                IBinder mediaLibraryBinder = libraryBinder;
                Check.checkNotNull(mediaLibraryBinder);
                return mediaLibraryBinder;
            }
        }
        // Any other action gets whatever binder the base class provides.
        return super.onBind(intent);
    }

    @Override // common.MediaLibraryServiceBase, android.app.Service
    public final void onCreate() {
        super.onCreate();
        // This must be assigned before the null checks below read this.service; otherwise they
        // would throw for "context".
        service = this;
        Context applicationContext = getApplicationContext();
        ExoPlayer.Builder builder = new ExoPlayer.Builder(applicationContext);
        AudioAttributes mediaOutput = AudioAttributes.DEFAULT;
        // Each builder change is only allowed before the player is built.
        builder.setAudioAttributes(mediaOutput, true);
        builder.setHandleAudioBecomingNoisy(true);
        Context rendererContext = getApplicationContext();
        builder.setRenderersFactory(new DefaultRenderersFactory(rendererContext).setExtensionRendererMode(2));
        // The builder is used up here, and the built player is then wrapped together with the
        // fixed value passed alongside it.
        ExoPlayer corePlayer = builder.build();
        this.player = new PlayerWrapper(6, corePlayer);
        WaveformLoader2 waveformLoader2 = new WaveformLoader2(24);
        MusicPlayerService musicPlayerService = this.service;
        if (musicPlayerService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Intent intent = new Intent(musicPlayerService, AudioDetailActivity.class);
        // The extra's key and value are the same text.
        intent.putExtra("FROM_SESSION", "FROM_SESSION");
        intent.addFlags(268435456);
        MusicPlayerService musicPlayerService2 = this.service;
        if (musicPlayerService2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Request code 0 is used with the flag value shown.
        PendingIntent activity = PendingIntent.getActivity(musicPlayerService2, 0, intent, 67108864);
        PlayerWrapper playerWrapper = this.player;
        if (playerWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // checkState throws unless the wrapped player can advertise a session, so an unsuitable
        // player fails before any session exists.
        Check.checkState(((androidx.media3.common.Player) playerWrapper.delegate).canAdvertiseSession());
        Bundle extras = Bundle.EMPTY;
        MediaSourceFactory sourceFactory = MediaSourceBuilder.DEFAULT_FACTORY;
        ControllerPolicy policy = ControllerPolicy.DEFAULT;
        // From SDK 31 on, checkState throws unless PendingIntentHelper reports this PendingIntent
        // as mutable.
        if (LooperUtils.sdkInt >= 31) {
            Check.checkState(PendingIntentHelper.isMutable(activity));
        }
        // Dereferencing activity makes a null PendingIntent fail here with a NullPointerException.
        activity.getClass();
        ServiceConnector connector = new ServiceConnector(this);
        // The session is built only after every check above has passed, and the same empty Bundle
        // fills both Bundle parameters.
        this.session = new SessionAdapter(this, playerWrapper, activity, policy, waveformLoader2, extras, extras, new ChannelFlowProducer(14, connector));
    }

    @Override // common.MediaLibraryServiceBase, android.app.Service
    public final void onDestroy() {
        // The session's player is released before the session is taken out of the registry and
        // closed.
        if (this.session != null) {
            this.session.getPlayer().release();
            SessionBase sessionBase = this.session;
            if (sessionBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("session");
                throw null;
            }
            try {
                // Removal holds SESSION_LOCK, the static lock that guards the static SESSIONS map,
                // and uses the session core's id as the key.
                synchronized (SessionBase.SESSION_LOCK) {
                    SessionBase.SESSIONS.remove(sessionBase.core.id);
                }
                sessionBase.core.close();
            } catch (Exception unused) {
                // Failures while tearing down the session are ignored.
            }
        }
        // The base class is torn down last, whether or not a session existed.
        super.onDestroy();
    }
}
