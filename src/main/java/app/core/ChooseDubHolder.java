/*
 * Each bind reads a fresh AudioItem, sets the texts, shows or hides the selected row's widgets and
 * installs new click listeners that capture that item, so a recycled row never reports a stale
 * one.
 */
package app.core;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row of the background music list: name (without ".mp3") and length; the selected row shows its
 * playing animation and the "use" button. Taps on the row or the button go to the listener.
 */
public final class ChooseDubHolder extends ClickableViewHolder {
    public TextView songName;
    public TextView songDuration;
    public View complete;
    public ImageView anim;

    public ChooseDubHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object item) {
        AudioItem dub = (AudioItem) item;
        // String.valueOf turns a null name into "null"; replace drops every ".mp3", not only a
        // trailing one.
        songName.setText(String.valueOf(dub.getName()).replace(".mp3", ""));
        // Milliseconds are truncated to whole seconds: 125000 gives 125 s, shown as 2分5秒, while
        // 59999 gives 59秒.
        int seconds = dub.getDuration() / 1000;
        songDuration.setText(seconds >= 60 ? (seconds / 60) + "分" + (seconds % 60) + "秒" : seconds + "秒");
        boolean playing = dub.isSelected();
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is
        // selected.
        complete.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
        anim.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
        Drawable drawable = anim.getDrawable();
        // Only an AnimationDrawable can be started or stopped; any other drawable is just shown or
        // hidden.
        if (drawable instanceof AnimationDrawable) {
            if (playing) {
                ((AnimationDrawable) drawable).start();
            } else {
                ((AnimationDrawable) drawable).stop();
            }
        }
        complete.setOnClickListener(view -> dispatch(view, dub));
        itemView.setOnClickListener(view -> dispatch(view, dub));
    }

    private void dispatch(View view, AudioItem dub) {
        if (listener == null) {
            return;
        }
        ClickEvent event = new ClickEvent();
        // The position is read at tap time, so it reflects moves made after binding; it can be
        // NO_POSITION (-1) while the row is being removed.
        event.position = getBindingAdapterPosition();
        event.clickView = view;
        event.value = dub;
        listener.invoke(event);
    }
}
