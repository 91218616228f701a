// Stand-in for MarqueeView: a TextView showing its messages one at a time, switching every 3 s, and reporting taps on the one shown.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's MarqueeView, which is a ViewFlipper that animates each message in and out,
 * this stub only swaps the text of one TextView, with no animation.
 */
public class MarqueeView<T> extends TextView {
    private static final long INTERVAL_MS = 3000;

    private final List<T> messages = new ArrayList<>();
    private int position;
    private OnItemClickListener onItemClickListener;
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            show(position + 1);
            postDelayed(this, INTERVAL_MS);
        }
    };

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> {
            if (onItemClickListener != null && !messages.isEmpty()) {
                onItemClickListener.onItemClick(position, this);
            }
        });
    }

    public void startWithList(List<T> list) {
        removeCallbacks(flip);
        messages.clear();
        messages.addAll(list);
        show(0);
        if (messages.size() > 1) {
            postDelayed(flip, INTERVAL_MS);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void show(int index) {
        position = messages.isEmpty() ? 0 : index % messages.size();
        setText(messages.isEmpty() ? "" : String.valueOf(messages.get(position)));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flip);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
