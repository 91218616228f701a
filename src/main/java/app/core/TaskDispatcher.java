/*
 * A small callback object that serves five interfaces. kind selects the behavior, and value is the
 * integer each callback passes on as a level, suppression reason, task argument or extra bottom
 * padding. Three constructors fix the kind at 1, 4 or 8 and keep only an int from their arguments;
 * the two-int constructor takes the kind from its second argument.
 */
package app.core;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.session.MediaLibraryService.LibraryParams;

public final class TaskDispatcher implements ValueConsumer, Dispatchable, InsetsListener, ReadyCallback, Resolver {
    public final int kind;
    public final int value;

    public TaskDispatcher(Request4 request4, int i, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
        this.kind = 1;
        this.value = i;
    }

    public TaskDispatcher(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    public TaskDispatcher(int i, CommandSpec commandSpec, Bundle bundle) {
        this.kind = 4;
        this.value = i;
    }

    public TaskDispatcher(String str, int i, int i2, LibraryParams browseOptions) {
        this.kind = 8;
        this.value = i2;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 5 to 7 each call their own EventConsumer method; every other kind, including 1, 4
        // and 8, falls through to onDefault.
        switch (this.kind) {
            case 5:
                ((EventConsumer) obj).onKind5(this.value);
                break;
            case 6:
                ((EventConsumer) obj).onKind6(this.value);
                break;
            case 7:
                ((EventConsumer) obj).onKind7(this.value);
                break;
            default:
                ((EventConsumer) obj).onDefault(this.value);
                break;
        }
    }

    @Override
    public final void dispatch(Object obj) {
        // Kind 1 treats obj as a ViewEvent. Every other kind treats it as a PlayerEventListener
        // and passes value as the suppression reason.
        switch (this.kind) {
            case 1:
                ViewEvent viewEvent = (ViewEvent) obj;
                viewEvent.getClass();
                int i = this.value;
                // A value of 1 also sets flagged; other values leave flagged as it was, while
                // level always takes the value.
                if (i == 1) {
                    viewEvent.flagged = true;
                }
                viewEvent.level = i;
                break;
            case 2:
                ((PlayerEventListener) obj).onPlaybackSuppressionReasonChanged(this.value);
                break;
            default:
                ((PlayerEventListener) obj).onPlaybackSuppressionReasonChanged(this.value);
                break;
        }
    }

    @Override
    public final void process(ControllerHolder holder) {
        // Does nothing unless the holder is ready. It then has to run on the controller handler's
        // looper thread, which Check.check asserts.
        if (holder.isReady()) {
            PlaybackController playbackController = holder.controller;
            playbackController.getClass();
            Check.check(Looper.myLooper() == playbackController.handler.getLooper());
            playbackController.state.getClass();
            MediaItemResult pendingResult = ResultFactory.create();
            // The DeferredTask gets the holder, the pending result, value and 6, and is registered
            // on the pending result with DirectExecutor.
            pendingResult.addListener(new DeferredTask(holder, pendingResult, this.value, 6), DirectExecutor.INSTANCE);
        }
    }

    @Override
    public final Object resolve(BrowseContext browseContext, ControllerInfo controllerInfo, int i) {
        browseContext.attach(controllerInfo);
        browseContext.session.getClass();
        // The result is created with code -6 and returned at once. The BrowseTask listener,
        // carrying value, runs through the ExecutorWrapper bound to browseContext.
        ResultCode resultCode = ResultCode.of(-6);
        MediaItemResult mediaItemResult = new MediaItemResult(resultCode);
        mediaItemResult.addListener(new BrowseTask(browseContext, mediaItemResult, controllerInfo, this.value, 1), new ExecutorWrapper(browseContext, 0));
        return mediaItemResult;
    }

    @Override
    public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets2) {
        NullChecks.checkParameter(view, "view");
        int bottom = insets2.compat.getInsets(2).bottom;
        // Bottom padding is set to value plus the current bottom inset for type mask 2, not added
        // to the old padding, so repeated calls do not accumulate: value 16 and an inset of 48
        // give 64. The insets are returned as received.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), this.value + bottom);
        return insets2;
    }
}
