/*
 * Holds one located voice-message row: its duration and where that value came from, tap position,
 * screen size, message key, list index and row position. Equality and hashing use the nine
 * constructor values.
 */
package app.core;

import kotlin.text.Regex;

public final class VoiceRowResult {
    public final int durationSec;
    public final RecoveryMode durationSource;
    public final float tapNormX;
    public final float tapNormY;
    public final int screenWidth;
    public final int screenHeight;
    public final String messageKey;
    public final int listGlobalIndex;
    public final float rowNormY;
    public final int index;
    public final String key;
    public final float top;
    public final float left;

    /**
     * index, key, top and left copy listGlobalIndex, messageKey, rowNormY and tapNormX, so each
     * pair always holds the same value.
     */
    public VoiceRowResult(int i, RecoveryMode recoveryMode, float f, float f2, int i2, int i3, String str, int i4, float f3) {
        this.durationSec = i;
        this.durationSource = recoveryMode;
        this.tapNormX = f;
        this.tapNormY = f2;
        this.screenWidth = i2;
        this.screenHeight = i3;
        this.messageKey = str;
        this.listGlobalIndex = i4;
        this.rowNormY = f3;
        this.index = i4;
        this.key = str;
        this.top = f3;
        this.left = f;
    }

    public static final KeyPatterns PATTERNS = new KeyPatterns();

    /**
     * Matches an optional one-or-two-digit pair joined by a hyphen and followed by an underscore,
     * then H:MM or H:MM:SS; "3-14_9:05" and "12:30:45" match, but "123:45" does not.
     */
    public static final Regex TIME_PATTERN = new Regex("^(?:\\d{1,2}-\\d{1,2}_)?\\d{1,2}:\\d{2}(?::\\d{2})?$");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceRowResult)) {
            return false;
        }
        VoiceRowResult voiceRowResult = (VoiceRowResult) obj;
        // Floats are compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
        // The alias fields are left out because they copy compared values.
        return this.durationSec == voiceRowResult.durationSec && this.durationSource == voiceRowResult.durationSource && Float.compare(this.tapNormX, voiceRowResult.tapNormX) == 0 && Float.compare(this.tapNormY, voiceRowResult.tapNormY) == 0 && this.screenWidth == voiceRowResult.screenWidth && this.screenHeight == voiceRowResult.screenHeight && Intrinsics.areEqual(this.messageKey, voiceRowResult.messageKey) && this.listGlobalIndex == voiceRowResult.listGlobalIndex && Float.compare(this.rowNormY, voiceRowResult.rowNormY) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the same nine values with multiplier 31, so equal objects hash equally.
        return Float.hashCode(this.rowNormY) + CryptoUtils.hashInt(this.listGlobalIndex, CryptoUtils.hashString(CryptoUtils.hashInt(this.screenHeight, CryptoUtils.hashInt(this.screenWidth, PathUtils.hashFloat(PathUtils.hashFloat((this.durationSource.hashCode() + (Integer.hashCode(this.durationSec) * 31)) * 31, this.tapNormX, 31), this.tapNormY, 31), 31), 31), 31, this.messageKey), 31);
    }

    @Override
    public final String toString() {
        return "OcrVoiceTarget(durationSec=" + this.durationSec + ", durationSource=" + this.durationSource + ", tapNormX=" + this.tapNormX + ", tapNormY=" + this.tapNormY + ", screenWidth=" + this.screenWidth + ", screenHeight=" + this.screenHeight + ", messageKey=" + this.messageKey + ", listGlobalIndex=" + this.listGlobalIndex + ", rowNormY=" + this.rowNormY + ")";
    }
}
