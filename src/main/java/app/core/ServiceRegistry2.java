/*
 * A multi-role class with public, untyped fields. Each role uses only its own fields, and the rest
 * stay null or zero. The builder role holds the real logic: addSpec collects specs by class, and
 * build freezes them into a FieldDescriptor. The download manager methods return false or zero,
 * and its enqueue and start calls do nothing.
 */
package app.core;

import android.widget.EditText;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One class serving several roles; the constructor and kind tell them apart: the event map of
 * the event bus (services and holder), the emoji helper of an EditText (target), a worker pool
 * (workQueue, executor), the format holder of a renderer (value, clear), the download connection
 * settings (timeouts), a field descriptor builder (name, specs, build), a download item's views,
 * and the download manager of the in-process service, which holds no tasks.
 */
public final class ServiceRegistry2 {
    public final int kind;
    public Object holder;
    public Object services;
    public Object target;
    public Object value;
    public Object workQueue;
    public Object executor;
    public Object producer;
    public Object entries;
    public Object percentView;
    public Object progressBar;
    public Object events;
    public Object store;
    public Object builder;
    public Object activeTasks;
    public int connectTimeout;
    public int readTimeout;
    public String name;
    private HashMap specs;

    public ServiceRegistry2(int kind) {
        this.kind = kind;
        // One HashMap is stored in both holder and services, so a change made through either field
        // is seen through the other.
        HashMap map = new HashMap();
        this.holder = map;
        this.services = map;
    }

    /**
     * Sets only kind, leaving every map and reference null.
     */
    public ServiceRegistry2(int kind, boolean unused) {
        this.kind = kind;
    }

    public ServiceRegistry2(EditText editText) {
        // Fixes kind to 9 and stores the EditText in target.
        this.kind = 9;
        this.target = editText;
    }

    /**
     * Used by the field descriptor builder; the name is later passed to build.
     */
    public ServiceRegistry2(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    /** Format holder: forgets the last read format. */
    public void clear() {
        this.value = null;
    }

    /** Field descriptor builder: adds a property, keyed by its type. */
    public ServiceRegistry2 addSpec(Object spec) {
        // The map is made on the first call, so a builder with no specs never allocates one.
        if (specs == null) {
            specs = new HashMap();
        }
        // Keyed by class, so a second spec of the same class replaces the first. Adding two String
        // specs keeps only the last one.
        specs.put(spec.getClass(), spec);
        return this;
    }

    public FieldDescriptor build() {
        // A copy is wrapped, so specs added after build do not change the descriptor. With no
        // specs, the descriptor gets an empty map.
        Map properties = specs == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(specs));
        return new FieldDescriptor(name, properties);
    }

    /**
     * The task queries answer as if no task exists: false for status checks and 0 for sizes.
     */
    public boolean cancel(int id) {
        return false;
    }

    public long sizeOf(int id) {
        return 0L;
    }

    public long getTotal(int id) {
        return 0L;
    }

    public boolean isRunning(int id) {
        return false;
    }

    public boolean isRunning(Object task) {
        return false;
    }

    public boolean isActive(Object task) {
        return false;
    }

    public boolean hasTask(int id) {
        return false;
    }

    public boolean supports(int id) {
        return false;
    }

    public void resumeAll() {
    }

    public void flush() {
    }

    /**
     * enqueue and start accept every download option but have empty bodies, so nothing is
     * downloaded through this object.
     */
    public void enqueue(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinInterval,
                        int autoRetryTimes, boolean forceReDownload, Object options, boolean wifiRequired) {
    }

    public void start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinInterval,
                      int autoRetryTimes, boolean forceReDownload, Object header, boolean wifiRequired) {
    }
}
