/*
 * Starts one batch of pending RecyclerView item animations for an ItemAnimatorImpl host, with kind
 * choosing the batch type: 0 for moves, 1 for changes and any other value for additions. For each
 * item, the holder is added to the host's matching running list and a ViewPropertyAnimator is
 * started with the host's duration. A listener object receives that animator along with the view
 * and holder. After every item has started, the batch list is cleared and removed from the host's
 * matching pending list.
 */
package app.core;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final ItemAnimatorImpl host;
    /**
     * Holds MoveInfo, ChangeInfo or ViewHolder objects, matching kind; run() empties it.
     */
    public final ArrayList pending;

    public DispatchRunnable3(ItemAnimatorImpl host, ArrayList list, int i) {
        this.kind = i;
        this.host = host;
        this.pending = list;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Iterator it = this.pending.iterator();
                while (it.hasNext()) {
                    MoveInfo moveInfo = (MoveInfo) it.next();
                    ItemAnimatorImpl host = this.host;
                    RecyclerView.ViewHolder holder = moveInfo.holder;
                    host.getClass();
                    View view = holder.itemView;
                    // These are the travel distances, for example fromX 40 and toX 100 give 60. An
                    // axis with a zero delta gets no translation call, and both deltas are passed
                    // on to the listener.
                    int i = moveInfo.toX - moveInfo.fromX;
                    int i2 = moveInfo.toY - moveInfo.fromY;
                    if (i != 0) {
                        // Animating toward translation 0 carries the view from whatever offset it
                        // currently holds back to its laid-out position.
                        view.animate().translationX(0.0f);
                    }
                    if (i2 != 0) {
                        view.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animate = view.animate();
                    ArrayList arrayList = host.moveAnimations;
                    arrayList.add(holder);
                    animate.setDuration(host.moveDuration).setListener(new MoveAnimatorListener(host, holder, i, view, i2, animate)).start();
                }
                this.pending.clear();
                this.host.movesPending.remove(this.pending);
                return;
            case 1:
                Iterator it2 = this.pending.iterator();
                while (it2.hasNext()) {
                    ChangeInfo changeInfo = (ChangeInfo) it2.next();
                    ItemAnimatorImpl host2 = this.host;
                    host2.getClass();
                    RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                    // Either side of a change may be null, and only the side that has a view gets
                    // an animation.
                    View view3 = oldHolder == null ? null : oldHolder.itemView;
                    RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                    View view4 = newHolder != null ? newHolder.itemView : null;
                    ArrayList arrayList2 = host2.changeAnimations;
                    if (view3 != null) {
                        ViewPropertyAnimator duration = view3.animate().setDuration(host2.changeDuration);
                        arrayList2.add(changeInfo.oldHolder);
                        // The old view slides by the change offset while fading to alpha 0; for
                        // example fromX 0 and toX 30 move it 30 pixels right.
                        duration.translationX((float) (changeInfo.toX - changeInfo.fromX));
                        duration.translationY((float) (changeInfo.toY - changeInfo.fromY));
                        duration.alpha(0.0f).setListener(new ChangeAnimatorListener(host2, changeInfo, duration, view3, 0)).start();
                    }
                    if (view4 != null) {
                        ViewPropertyAnimator animate2 = view4.animate();
                        arrayList2.add(changeInfo.newHolder);
                        // The new view animates from its current offset and alpha to its laid-out
                        // position at full opacity. Its listener gets 1 as the last argument,
                        // where the old view's listener gets 0.
                        animate2.translationX(0.0f).translationY(0.0f).setDuration(host2.changeDuration).alpha(1.0f).setListener(new ChangeAnimatorListener(host2, changeInfo, animate2, view4, 1)).start();
                    }
                }
                this.pending.clear();
                this.host.changesPending.remove(this.pending);
                return;
            default:
                Iterator it3 = this.pending.iterator();
                while (it3.hasNext()) {
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) it3.next();
                    ItemAnimatorImpl host3 = this.host;
                    host3.getClass();
                    View view5 = holder.itemView;
                    ViewPropertyAnimator animate3 = view5.animate();
                    ArrayList arrayList3 = host3.addAnimations;
                    arrayList3.add(holder);
                    // Additions only fade in to alpha 1 over addDuration, and no translation is
                    // applied.
                    animate3.alpha(1.0f).setDuration(host3.addDuration).setListener(new AddAnimatorListener(host3, holder, view5, animate3)).start();
                }
                this.pending.clear();
                this.host.additionsPending.remove(this.pending);
                return;
        }
    }
}
