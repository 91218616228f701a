/*
 * Holds the controller's shared state; the constructor stores one MediaController in both
 * mediaController and mediaSession, so they are always the same object. remoteProvider is atomic,
 * while stubs and pending are plain collections meant to be touched only while holding lock.
 */
package app.core;

import android.media.session.MediaController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Media controller of a session (compat layer over the platform controller): callbacks registered
 * before the remote session binder is known wait in pending; registered ones keep their stub in stubs.
 * Guarded by lock.
 */
public final class Controller2 {
    public final Object lock = new Object();
    public final MediaController mediaController;
    public final MediaController mediaSession;
    public final AtomicReference<Remote> remoteProvider = new AtomicReference<>();
    public final HashMap<Object, Stub> stubs = new HashMap<>();
    public final List<Object> pending = new ArrayList<>();

    public Controller2(MediaController mediaController) {
        this.mediaController = mediaController;
        this.mediaSession = mediaController;
    }
}
