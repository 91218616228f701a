/*
 * A mutable record shared by several flows. Each constructor fills only the fields its flow reads,
 * and the remaining fields keep their Java defaults (null or 0).
 */
package app.core;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Small task/state record used in several places: an image compression request (callback, mode,
 * file), a media item update (item, kind, label), a controller connection (context, options, the
 * registered callbacks and the connected controller), a wrapped target, or the binding of an included
 * view (root).
 */
public final class CompressTask {
    /**
     * Holds the compression callback, the media item or the wrapped object, depending on the
     * constructor used.
     */
    public Object target;
    public int kind;
    public File file;
    public String label;
    public Context context;
    public Object options;
    /**
     * Keeps callbacks in the order they were added and ignores a callback added twice.
     */
    public final Set<Object> callbacks = new LinkedHashSet<>();
    public Object controller;
    public Object handle;
    public View root;
    public Object first;
    public Object second;

    public CompressTask(Object target) {
        this.target = target;
    }

    /**
     * The third argument's type picks the overload: a File selects this one and a String selects
     * the next, so a bare null third argument does not compile without a cast.
     */
    public CompressTask(Object callback, int kind, File file) {
        this.target = callback;
        this.kind = kind;
        this.file = file;
    }

    public CompressTask(Object item, int kind, String label) {
        this.target = item;
        this.kind = kind;
        this.label = label;
    }

    /**
     * Leaves target null; the connection flow uses the context and options instead.
     */
    public CompressTask(Context context, Object options) {
        this.context = context;
        this.options = options;
    }

    public static CompressTask bind(View root) {
        CompressTask binding = new CompressTask((Object) root);
        binding.root = root;
        // first and root both hold the included view's root.
        binding.first = root;
        // findViewById returns null when the root has no checkbox, so second can be null.
        binding.second = root.findViewById(ViewIds.checkbox);
        return binding;
    }
}
