/*
 * A single callback type serves three screens. kind picks the branch that runs, target is the
 * object that branch acts on, and arg is an int captured with it. Kind 0 handles an int action for
 * one audio slot on the dubbing screen, kind 1 applies a page of results to an export-list view
 * model, and any other kind handles a boolean answer for the transcription permission wizard.
 */
package app.core;

import android.content.Intent;

import com.ab.main.ui.module.audio.activity.AudioDubActivity;
import com.ab.main.ui.module.audio.activity.ChooseDubActivity;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class UiActionHandler implements ProgressListener {
    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * Arguments are stored out of position order: the third becomes kind and the second becomes
     * arg.
     */
    public UiActionHandler(Object obj, int i, int i2) {
       
        this.kind = i2;
this.target = obj;
        this.arg = i;
}

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.arg;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                // Action 1 opens the chooser with arg as both the TYPE extra and the request code.
                // Action 2 clears the slot named by arg (1 head, 2 tail, 3 background) and
                // restarts the preview. Other actions do nothing.
                int intValue = ((Integer) obj).intValue();
                int i2 = AudioDubActivity.defaultMode;
                AudioDubActivity audioDubActivity = (AudioDubActivity) obj2;
                if (intValue != 1) {
                    if (intValue == 2) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i == 3) {
                                    audioDubActivity.bgRawPath = "";
                                    audioDubActivity.bgName = "";
                                }
                            } else {
                                audioDubActivity.tailPath = "";
                                audioDubActivity.tailName = "";
                            }
                        } else {
                            audioDubActivity.headPath = "";
                            audioDubActivity.headName = "";
                        }
                        // The preview restarts after action 2 even when arg matches none of the
                        // three slots.
                        audioDubActivity.startPreview();
                    }
                } else {
                    Intrinsics.checkNotNullParameter(audioDubActivity, "context");
                    Intent intent = new Intent(audioDubActivity, ChooseDubActivity.class);
                    intent.putExtra("TYPE", i);
                    audioDubActivity.startActivityForResult(intent, i);
                }
                return unit;
            case 1:
                BuyHistoryPage aq = (BuyHistoryPage) obj;
                Intrinsics.checkNotNullParameter((Object) aq, "resultVo");
                ExportListViewModel pe1 = (ExportListViewModel) obj2;
                MutableStateFlowImpl pz = pe1.loading;
                Boolean b = Boolean.FALSE;
                pz.getClass();
                // Loading is cleared before the success check, so it also ends on failure.
                pz.updateState(null, b);
                if (aq.success) {
                    ArrayList list = ListUtils2.toArrayList((Collection) pe1.items.getValue());
                    // arg 0 replaces the current items; any other value appends to a copy of them.
                    if (i == 0) {
                        list.clear();
                    }
                    ArrayList list1 = aq.items;
                    Intrinsics.checkNotNullExpressionValue((Object) list1, "datas");
                    list.addAll(list1);
                    // The merged list is published from a coroutine launched in the view model's
                    // scope.
                    CoroutineLauncher.launch(ScopeExtensions.scopeOf(pe1), null, 0, (Function2) (scope, continuation) -> new ItemUpdateJob(pe1, list).run((Continuation) continuation), 3);
                } else {
                    NetworkFlag.handleFailure(aq);
                }
                return unit;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                TranscribePermissionWizard zh = (TranscribePermissionWizard) obj2;
                // Answers from an older attempt are ignored. For the current attempt, true marks a
                // pending resume and false resets the wizard.
                boolean z = zh.isCurrentAttempt(i);
                if (z) {
                    if (booleanValue) {
                        zh.resumePending = true;
                    } else {
                        zh.reset();
                    }
                }
                return unit;
        }
    }
}
