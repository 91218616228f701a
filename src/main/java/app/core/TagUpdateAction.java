/*
 * One callback class with two modes, chosen by which constructor is used. Mode 0 receives a temp
 * path and writes title, artist and album tags for an audio file, picking the editor by the
 * ordinal of the SourceKind; it returns whether writing succeeded. Mode 1 receives a normalized
 * string: it hides a text view, stores the string, rebuilds the dialog's full path and refreshes
 * the confirm state.
 */
package app.core;

import android.widget.TextView;

import java.io.Serializable;
import kotlin.Unit;

public final class TagUpdateAction implements Action2 {
    public final int mode;
    /**
     * The fields are shared by both modes and cast back in invoke. In mode 0, subject is the
     * SourceKind and name, payload, owner and target hold the audio path, title, artist and album.
     * In mode 1, subject and target are TextViews, payload is a ContinuationImpl3 and owner is a
     * DialogState.
     */
    public final Object subject;
    public final String name;
    public final Serializable payload;
    public final Object owner;
    public final Object target;

    public TagUpdateAction(SourceKind sourceKind, String str, String str2, String str3, String str4) {
        this.mode = 0;
        this.subject = sourceKind;
        this.name = str;
        this.payload = str2;
        this.owner = str3;
        this.target = str4;
    }

    public TagUpdateAction(TextView textView, ContinuationImpl3 continuationImpl3, DialogState dialogState, String str, TextView textView2) {
        this.mode = 1;
        this.subject = textView;
        this.payload = continuationImpl3;
        this.owner = dialogState;
        this.name = str;
        this.target = textView2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "tempPath");
                int ordinal = ((SourceKind) this.subject).ordinal();
                String str2 = this.name;
                String str3 = (String) this.payload;
                String str4 = (String) this.owner;
                String str5 = (String) this.target;
                // The result stays false unless the ordinal 0 write succeeds. Exceptions are
                // logged and not rethrown, so any failure returns false.
                boolean writeTags = false;
                if (ordinal == 0) {
                    Intrinsics.checkNotNullParameter(str2, "audioPath");
                    Intrinsics.checkNotNullParameter(str3, "title");
                    Intrinsics.checkNotNullParameter(str4, "artist");
                    Intrinsics.checkNotNullParameter(str5, "album");
                    try {
                        // The cover art is read from the original audio file and written together
                        // with the three tag strings to the temp path.
                        writeTags = Id3Tags.writeTags(str, str2, str3, str4, str5, Id3Tags.readCoverArt(str2));
                    } catch (Exception e) {
                        PathUtils.logWarning("Mp3TagEditor.updateTags failed audio=", str2, " error=", e.getMessage());
                    }
                } else if (ordinal == 1) {
                    Intrinsics.checkNotNullParameter(str2, "audioPath");
                    Intrinsics.checkNotNullParameter(str3, "title");
                    Intrinsics.checkNotNullParameter(str4, "artist");
                    Intrinsics.checkNotNullParameter(str5, "album");
                    try {
                        Mp4Utils.readEmbeddedCover(str2);
                        Mp4Utils.verifyMoov(str2);
                        // always ends in the catch below, so the result stays false
                        throw null;
                    } catch (Exception e2) {
                        PathUtils.logWarning("M4aTagEditor.updateTags failed audio=", str2, " error=", e2.getMessage());
                    }
                } else if (ordinal != 2) {
                    throw new IllegalStateSignal();
                }
                return Boolean.valueOf(writeTags);
            }
            default: {
                String str7 = (String) obj;
                Intrinsics.checkNotNullParameter(str7, "normalized");
                ((TextView) this.subject).setVisibility(8);
                ((ContinuationImpl3) this.payload).path = str7;
                // The normalized string is stored on the continuation object before the path is
                // rebuilt from the dialog state.
                DialogState dialogState = (DialogState) this.owner;
                String dirPath = dialogState.dirPath;
                // dirPath must have been set on the dialog state before this callback runs. If it
                // is null, an uninitialized-property exception is thrown.
                if (dirPath == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dirPath");
                    throw null;
                }
                // fullPath becomes the text from BuilderUtils.newBuilder for dirPath and the
                // normalized string, with name appended at the end.
                StringBuilder builder = BuilderUtils.newBuilder(dirPath, str7);
                String str8 = this.name;
                dialogState.fullPath = builder.append(str8).toString();
                TextView textView2 = (TextView) this.target;
                // The target view and name must be non-null here, or checkNotNull throws before
                // the confirm state is updated.
                Intrinsics.checkNotNull(textView2);
                Intrinsics.checkNotNull(str8);
                dialogState.updateConfirmState(textView2, str7, str8);
                return Unit.INSTANCE;
            }
        }
    }
}
