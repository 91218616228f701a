/*
 * An immutable result of an OCR transcribe attempt: a success flag, a non-null message and an
 * optional reason. equals and hashCode cover all three fields.
 */
package app.core;

public final class OcrTranscribeOutcome {
    public final String message;
    public final TranscribeReason guideReason;
    public final boolean success;

    public OcrTranscribeOutcome(boolean z, String str, TranscribeReason guideReason) {
        // A null message is rejected here, while guideReason may be null.
        Intrinsics.checkNotNullParameter(str, "message");
        this.success = z;
        this.message = str;
        this.guideReason = guideReason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OcrTranscribeOutcome)) {
            return false;
        }
        OcrTranscribeOutcome ocrTranscribeOutcome = (OcrTranscribeOutcome) obj;
        if (this.success != ocrTranscribeOutcome.success) {
            return false;
        }
        // guideReason is compared by identity, so two outcomes match only when they hold the same
        // reason instance or both hold null.
        return Intrinsics.areEqual(this.message, ocrTranscribeOutcome.message) && this.guideReason == ocrTranscribeOutcome.guideReason;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; that value times 31 seeds the
        // combination with message.
        int iHashCodeWithString = DescriptorTarget.hashWithString(Boolean.hashCode(this.success) * 31, 31, this.message);
        TranscribeReason guideReason = this.guideReason;
        // A null reason adds 0, so two outcomes that differ only by having null reasons still hash
        // alike.
        return iHashCodeWithString + (guideReason == null ? 0 : guideReason.hashCode());
    }

    public final String toString() {
        return "OcrTranscribeOutcome(success=" + this.success + ", message=" + this.message + ", guideReason=" + this.guideReason + ")";
    }
}
