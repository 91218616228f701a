/*
 * Handles four unrelated callbacks, and which one applies depends on what was passed as target and
 * on kind. As a frame callback it queues a frame on a compositor input. As a consumer it forwards
 * a media item or timeline event to a player listener. As a layout command it installs a new
 * button layout on a connected entry and reports the result. On a long click it forwards index to
 * a side sheet. Each callback casts target to the type it needs, so a target of the wrong type
 * fails with ClassCastException.
 */
package app.core;

import android.os.Looper;
import android.util.Pair;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.List;
import java.util.Objects;

public final class ActionAdapter implements FrameListener, Sink, Consumer2, ViewCommand {
    public final int kind;
    public final int index;
    public final Object target;

    public ActionAdapter(int index, ButtonLayout target) {
        // The ButtonLayout constructor fixes kind at 2, and accept sends any nonzero kind to its
        // timeline branch.
        kind = 2;
        this.index = index;
        this.target = target;
    }

    public ActionAdapter(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public void schedule(Session session, GlFramebuffer framebuffer, long timestamp) {
        Host host = (Host) target;

        int index = this.index;
        host.getClass();
        Trace2.checkThread();
        VideoCompositor plane = host.compositor;
        plane.getClass();
        ColorSpec colorInfo = host.colorInfo;
        // All checks and queue updates happen under the compositor's lock, so the color rule and
        // each input's frame queue stay consistent when several threads call in at once.
        synchronized (plane) {
            Check.checkState(LooperUtils.contains(plane.inputSources, index));
            InputSource lane = (InputSource) plane.inputSources.get(index);
            Check.checkState(!lane.isInputEnded);
            ColorSpec defaultColorInfo = ColorSpec.DEFAULT;
            // The first frame to arrive fixes the compositor's color info; every later frame, from
            // any input, must carry an equal one or checkState throws.
            if (plane.configuredColorInfo == null) {
                plane.configuredColorInfo = colorInfo;
            }
            Check.checkState(plane.configuredColorInfo.equals(colorInfo), "Mixing different ColorInfos is not supported.");
            plane.settings.getClass();
            Float one = 1.0F;
            Float zero = 0.0F;
            Pair pair = Pair.create(zero, zero);
            Pair pair1 = Pair.create(zero, zero);
            Pair pair2 = Pair.create(one, one);
            // Every queued frame gets the same fixed transform, built from two (0, 0) pairs and
            // one (1, 1) pair.
            TransformHolder transform = new TransformHolder(pair, pair1, pair2, 26);
            InputFrameInfo frameInfo = new InputFrameInfo(session, framebuffer, timestamp, transform);
            lane.frameInfos.add(frameInfo);
            // Only the primary input triggers compositing; a frame on any other input just lets
            // the compositor release what that lane holds, and a compositor task is submitted in
            // both cases.
            if (index == plane.primaryInputIndex) {
                plane.compositePrimaryFrames();
            } else {
                plane.releaseFrames(lane);
            }
            plane.executor.submit(new CompositorTask(plane, 2));
        }
    }

    @Override
    public void accept(Object object) {
        int kind = this.kind;
        PlayerEventListener listener = (PlayerEventListener) object;
        switch (kind) {
            case 0:
                MediaItem mediaItem = (MediaItem) target;
                listener.onMediaItemTransition(index, mediaItem);
                return;
            default:
                // Any kind other than 0 takes this branch and expects target to be a PositionRef.
                listener.onTimelineChanged(((PositionRef) target).value, index);
                return;
        }
    }

    @Override
    public void apply(Entry entry) {
        // A disconnected entry is left untouched and receives no result.
        if (!entry.isConnected()) {
            return;
        }
        ButtonLayout previousLayout = entry.layout;
        List list = (List) target;
        entry.originalLayout = MediaSourceBuilder.copyOf(list);
        // The resolved layout is stored on the entry before the comparison, so changed is true
        // only when the new layout differs from the one held before this call.
        boolean changed = !Objects.equals(entry.layout = LayoutResolver.resolve(list, entry.commands, entry.playerCommands), previousLayout);
        ServiceHandler handler = entry.handler;
        handler.getClass();
        // Everything after this point must run on the app handler's looper thread; a call from any
        // other thread fails the check.
        Check.checkState(Looper.myLooper() == handler.appHandler.getLooper());
        ControllerListener owner = handler.listener;
        owner.getClass();
        PendingResult result = ControllerListener.successResult();
        // Listeners hear about the layout only when it changed, but the result for index is sent
        // every time.
        if (changed) {
            owner.onLayoutChanged();
        }
        entry.sendResult(index, result);
    }

    @Override
    public boolean onLongClick(View view) {
        int ignored = SideSheetBehavior.ˊˊ;
        ((SideSheetBehavior) target).ﹳ(index);
        // Returning true consumes the long click, so no further handling runs for it.
        return true;
    }
}
