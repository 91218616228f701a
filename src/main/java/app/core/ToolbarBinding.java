/*
 * One holder type reused for unrelated roles, told apart by kind. The static bind and inflate
 * methods build the toolbar and option-row forms. The Context constructor connects a preview
 * player to its own listener, and the LuminanceSource constructor prepares a histogram binarizer.
 * The six-argument constructor maps four views onto named fields for each screen kind. A method
 * only makes sense for the form that set its fields: reset and getDuration need the player form,
 * computeThreshold is static over any histogram, and the loader, session and decoder methods
 * answer the same way for every kind.
 */
package app.core;


import android.view.ViewGroup.MarginLayoutParams;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.common.Player;
import androidx.viewbinding.ViewBinding;

import com.ab.main.base.view.MyTextView;
import com.ab.main.databinding.LayoutToolbarBinding;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One class serving several roles; kind tells them apart: 0 the shared toolbar layout, 1 the
 * preview player holder, 2 the histogram binarizer, 3 a list option row, 4 to 8 screen bindings
 * (root plus four views), 9 a bottom item-select dialog (listener, items, alertDialog), 20 the
 * bitmap subtitle decoder. The remaining fields are holders other classes read.
 */
public final class ToolbarBinding implements ViewBinding, ByteDecoder {
    /**
     * Fixed at construction; it decides which of the fields below carry meaning.
     */
    public final int kind;
    public View root;

    public Toolbar toolbar;
    public MyTextView toolbarTitleTv;

    /**
     * first to fourth always keep the six-argument constructor's raw arguments, whatever the kind.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object toolbarLayout;
    public Object emptyView;
    public Object recyclerView;
    public Object refreshLayout;
    public Object smartRefresh;
    public Object researchLayout;
    public Object saveAllLayout;
    public Object saveTipText;

    public Object container;
    public Object icon;
    public Object title;

    public Object player;
    public Object listener;
    /**
     * Holds the current track's Player.Listener so that reset can detach it; in the player form it
     * starts as an empty AtomicReference.
     */
    public Object listenerRef;
    public Object callback;

    public Object source;
    public Object buffer;
    public Object histogram;
    public Object matrix;

    public Dialog alertDialog;
    public Object items;
    public Object viewPager;
    public Object owner;
    public Object nameMap;
    public Object typeMap;
    public Object valueMap;
    public Object aliasMap;

    public ToolbarBinding(int kind) {
        this.kind = kind;
    }

    /** The preview player: an ExoPlayer-backed player with this holder's end-of-playback listener. */
    public ToolbarBinding(Context context) {
        // Kind 1 marks this as the player form.
        this(1);
        PreviewMediaPlayer previewPlayer = new PreviewMediaPlayer(context);
        PlayerListener playerListener = new PlayerListener(this);
        // The end-of-playback listener is added to the inner ExoPlayer once and stays for the
        // player's lifetime; reset only detaches what listenerRef holds.
        previewPlayer.exoPlayer.addListener(playerListener.media3);
        this.player = previewPlayer;
        this.listener = playerListener;
        this.listenerRef = new AtomicReference();
    }

    /** The binarizer over a luminance source, with a reusable row buffer and 32 buckets. */
    public ToolbarBinding(LuminanceSource luminanceSource) {
        this(2);
        this.source = luminanceSource;
        // The buffer is an empty array until something replaces it.
        this.buffer = new byte[0];
        // 32 buckets match the shift by 3 in computeThreshold, which turns a bucket index back
        // into a value (index times 8).
        this.histogram = new int[32];
    }

    public ToolbarBinding(View root, Object a, Object b, Object c, Object d, int kind) {
        this(kind);
        this.root = root;
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
        // Maps the positional views to named fields. Kinds 4 and 5 share one mapping, 6 and 7 each
        // have their own, and 8 or any other kind keeps only first to fourth.
        switch (kind) {
            case 4:
            case 5:
                this.emptyView = a;
                this.recyclerView = b;
                this.refreshLayout = c;
                // refreshLayout and smartRefresh are the same object, c.
                this.smartRefresh = c;
                this.toolbarLayout = d;
                break;
            case 6:
                this.researchLayout = a;
                this.saveAllLayout = b;
                this.saveTipText = c;
                this.toolbarLayout = d;
                break;
            case 7:
                // Kind 7 takes the toolbar from c rather than from d.
                this.toolbarLayout = c;
                break;
            default:
                break;
        }
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Binds the shared toolbar layout (toolbar, toolbarTitleTv and the right-hand text as third) below the given view. */
    public static ToolbarBinding bind(View view) {
        LayoutToolbarBinding layout = LayoutToolbarBinding.bind(view);
        ToolbarBinding binding = new ToolbarBinding(0);
        binding.root = layout.getRoot();
        binding.toolbar = layout.toolbar;
        binding.toolbarTitleTv = layout.toolbarTitleTv;
        // The right-hand text view is looked up by id on its own; third is null when the layout
        // has no such view.
        binding.third = layout.getRoot().findViewById(com.ab.main.R.id.toolbarRightTv);
        return binding;
    }

    /** A list option row: icon above title inside a clickable container. */
    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The row is built in code, vertical and centred, full width and as tall as its content.
        // Nothing here adds it to parent, so the caller attaches root itself.
        Context context = inflater.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(android.view.Gravity.CENTER);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView iconView = new ImageView(context);
        TextView titleView = new TextView(context);
        // The icon is added first, so it sits above the title in the vertical layout.
        row.addView(iconView);
        row.addView(titleView);
        ToolbarBinding binding = new ToolbarBinding(3);
        // root and container are the same row.
        binding.root = row;
        binding.container = row;
        binding.icon = iconView;
        binding.title = titleView;
        return binding;
    }

    /** Drops the current track's listener and stops the player, ready for a new source. */
    public void reset() {
        // Requires the player form (kind 1), whose constructor set both player and listenerRef.
        PreviewMediaPlayer previewPlayer = (PreviewMediaPlayer) player;
        // getAndSet(null) takes the listener out atomically, so a second reset finds nothing to
        // remove.
        Object old = ((AtomicReference) listenerRef).getAndSet(null);
        if (old != null) {
            previewPlayer.exoPlayer.removeListener((Player.Listener) old);
        }
        // The listener is detached before stop, so it cannot receive the events that stop raises.
        previewPlayer.stop();
    }

    /** The loaded track's duration in ms, 0 while unknown. */
    public int getDuration() {
        // Any value at or below zero reads as 0; a positive value is cast to int milliseconds.
        long duration = ((PreviewMediaPlayer) player).getDuration();
        return duration > 0 ? (int) duration : 0;
    }

    /** Picks the valley between the two highest histogram peaks as the black point. */
    public static int computeThreshold(int[] buckets) throws DecodeException {
        int numBuckets = buckets.length;
        // First pass: firstPeak is the fullest bucket (the lowest index on ties), and
        // maxBucketCount is the largest count.
        int maxBucketCount = 0;
        int firstPeak = 0;
        int firstPeakSize = 0;
        for (int x = 0; x < numBuckets; x++) {
            if (buckets[x] > firstPeakSize) {
                firstPeak = x;
                firstPeakSize = buckets[x];
            }
            if (buckets[x] > maxBucketCount) {
                maxBucketCount = buckets[x];
            }
        }
        // Second pass: buckets that are both full and far from firstPeak win, because the score is
        // count times distance squared; firstPeak itself scores 0.
        int secondPeak = 0;
        int secondPeakScore = 0;
        for (int x = 0; x < numBuckets; x++) {
            int distance = x - firstPeak;
            int score = buckets[x] * distance * distance;
            if (score > secondPeakScore) {
                secondPeak = x;
                secondPeakScore = score;
            }
        }
        // Orders the peaks so firstPeak is the lower index, which the valley loop's range depends
        // on.
        if (firstPeak > secondPeak) {
            int temp = firstPeak;
            firstPeak = secondPeak;
            secondPeak = temp;
        }
        // Peaks two or fewer buckets apart (32 / 16 with the usual histogram) give no clear split,
        // so decoding fails. An empty or all-zero histogram also fails here, because both peaks
        // stay at 0.
        if (secondPeak - firstPeak <= numBuckets / 16) {
            throw DecodeException.create();
        }
        // The valley score grows with squared distance from the lower peak, with distance to the
        // upper peak, and with how empty the bucket is. Ties keep the higher index, because the
        // loop runs downward and replaces only on a strictly larger score.
        int bestValley = secondPeak - 1;
        int bestValleyScore = -1;
        for (int x = secondPeak - 1; x > firstPeak; x--) {
            int fromFirst = x - firstPeak;
            int score = fromFirst * fromFirst * (secondPeak - x) * (maxBucketCount - buckets[x]);
            if (score > bestValleyScore) {
                bestValley = x;
                bestValleyScore = score;
            }
        }
        // Example: 32 buckets, all holding 1 except 100 at index 4 and 80 at index 24, give peaks
        // 4 and 24, the valley at 17 and a result of 17 << 3 = 136.
        return bestValley << 3;
    }

    /** The model loader registry: nothing is registered, so every lookup fails. */
    public Loader2 build(Class model, Class data) {
        // Throws for every kind, so getDelegate and resolve, which call this, never return a
        // loader; the message names both classes of the failed lookup.
        throw new IllegalStateException("No model loader for " + model + " -> " + data);
    }

    public Loader2 getDelegate(Class model, Class data) {
        return build(model, data);
    }

    public Loader2 resolve(Class model, Class data) {
        return build(model, data);
    }

    /** Connected controllers: none has been granted commands. */
    public boolean handleCommand(ControllerInfo controller, SessionCommand command) {
        // Returns false for any controller and command, whatever the kind.
        return false;
    }

    public boolean handleCode(ControllerInfo controller, int commandCode) {
        // Likewise returns false for any raw command code.
        return false;
    }

    /** Bitmap subtitles yield no text cues. */
    @Override
    public void decodeInto(byte[] data, int offset, int length, DecodeMode mode, ValueConsumer sink) {
    }

    @Override
    public int getCapacity() {
        // Fixed at 2 for every kind.
        return 2;
    }
}
