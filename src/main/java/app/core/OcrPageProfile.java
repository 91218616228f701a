/*
 * Holds one immutable set of forty-seven settings that, going by their names, describe an app
 * page: package and activity names, a detect mode, match thresholds, search-region bounds, bar and
 * icon size limits, and crop sizes for duration and timestamp text. The only constructor takes no
 * arguments and assigns the same values every time, so every instance carries identical settings.
 * The equals, hashCode and toString methods each walk every field in declaration order, comparing,
 * hashing or printing them. A field added to the class needs a matching step in all three, or
 * equal objects could print alike yet hash apart.
 */
package app.core;

import java.util.List;

/**
 * Declared final, so no subclass can exist, and the instanceof test in equals can only ever accept
 * an object of exactly this class.
 */
public final class OcrPageProfile {
    /**
     * The id, packageName, activityClass and templateAssetPath fields are all assigned string
     * literals, which are never null, so hashCode can call hashCode on them without a null check.
     */
    public final String id;
    public final String packageName;
    public final String activityClass;
    public final DetectMode detectMode;
    public final String templateAssetPath;
    /**
     * The matchThreshold, barGraySatMax, barGrayValMin and barGrayValMax fields are the only
     * doubles; equals compares them with Double.compare and hashCode folds them with
     * Double.hashCode, so both methods use the same bit-level notion of equality.
     */
    public final double matchThreshold;
    public final int maxMatches;
    /**
     * Every field whose name ends in Norm, or in NormX or NormY, is given a value from 0.0 to 1.0
     * by the constructor, for example 0.042 here, 0.0 for the two tap offsets and 1.0 for
     * searchBottomNorm.
     */
    public final float minMatchDistanceNorm;
    /**
     * The two second counts are 15 here and 1 in favShortFallbackSec, while
     * useShortDurationFallback is set to false.
     */
    public final int defaultDurationSec;
    public final int favShortFallbackSec;
    public final boolean useShortDurationFallback;
    public final boolean readDurationNearIcon;
    public final float durationOffsetNormX;
    public final float durationCropWidthNorm;
    public final float durationCropHeightNorm;
    public final float tapOffsetNormX;
    public final float tapOffsetNormY;
    /**
     * The constructor sets the four search bounds to left 0.0, top 0.045, right 0.92 and bottom
     * 1.0, so left stays under right and top under bottom; timestampSearchTopNorm is given the
     * same 0.045 as searchTopNorm.
     */
    public final float searchLeftNorm;
    public final float searchTopNorm;
    public final float timestampSearchTopNorm;
    public final float searchRightNorm;
    public final float searchBottomNorm;
    /**
     * The constructor gives barGrayValMin 198.0 and barGrayValMax 255.0, so the minimum sits under
     * the maximum, and barGraySatMax gets 55.0.
     */
    public final double barGraySatMax;
    public final double barGrayValMin;
    public final double barGrayValMax;
    /**
     * Each bar min and max pair is set with the min under the max: width 0.26 to 0.88 and height
     * 0.014 to 0.12. The separate minBarAspectRatio, 2.8, has no Norm suffix and is the only ratio
     * field above 1.
     */
    public final float minBarWidthNorm;
    public final float maxBarWidthNorm;
    public final float minBarHeightNorm;
    public final float maxBarHeightNorm;
    public final float minBarAspectRatio;
    public final boolean readTimestampAboveBar;
    public final float timestampCropWidthNorm;
    public final float timestampCropHeightNorm;
    /**
     * timestampStripLeftNorm and durationStripRightNorm are both set to 0.55.
     */
    public final float timestampStripLeftNorm;
    public final float durationStripRightNorm;
    public final float iconMaxCenterXNorm;
    public final boolean useColorPrefilter;
    /**
     * A raw List, so the compiler checks nothing about its element type; equals and hashCode
     * depend on the list's own equality and hash.
     */
    public final List colorRanges;
    /**
     * The icon pairs are also set min under max: width 0.022 to 0.14 and height 0.012 to 0.065.
     */
    public final float iconMinWidthNorm;
    public final float iconMaxWidthNorm;
    public final float iconMinHeightNorm;
    public final float iconMaxHeightNorm;
    /**
     * scaleSteps (8) and featureMatchMinGood (6) are int fields, and hashCode adds each one
     * directly as its own hash value.
     */
    public final int scaleSteps;
    public final int featureMatchMinGood;
    public final float featureMatchRatio;
    public final boolean preferGreenSpeakerIcon;
    public final boolean allowSpeakerIconFallback;

    /**
     * Reads DetectMode.VOICE_ROW and SharedList.INSTANCE into locals first, then assigns each
     * final field exactly once, as Java requires before a constructor returns. Every other field
     * gets a literal.
     */
    public OcrPageProfile() {
        DetectMode mode = DetectMode.VOICE_ROW;
        List list = SharedList.INSTANCE;
        this.id = "wechat_fav";
        this.packageName = "com.tencent.mm";
        this.activityClass = "com.tencent.mm.plugin.record.ui.FavRecordDetailUI";
        this.detectMode = mode;
        this.templateAssetPath = "";
        this.matchThreshold = 0.62d;
        this.maxMatches = 24;
        this.minMatchDistanceNorm = 0.042f;
        this.defaultDurationSec = 15;
        this.favShortFallbackSec = 1;
        this.useShortDurationFallback = false;
        this.readDurationNearIcon = true;
        this.durationOffsetNormX = 0.028f;
        this.durationCropWidthNorm = 0.065f;
        this.durationCropHeightNorm = 0.032f;
        this.tapOffsetNormX = 0.0f;
        this.tapOffsetNormY = 0.0f;
        this.searchLeftNorm = 0.0f;
        this.searchTopNorm = 0.045f;
        this.timestampSearchTopNorm = 0.045f;
        this.searchRightNorm = 0.92f;
        this.searchBottomNorm = 1.0f;
        this.barGraySatMax = 55.0d;
        this.barGrayValMin = 198.0d;
        this.barGrayValMax = 255.0d;
        this.minBarWidthNorm = 0.26f;
        this.maxBarWidthNorm = 0.88f;
        this.minBarHeightNorm = 0.014f;
        this.maxBarHeightNorm = 0.12f;
        this.minBarAspectRatio = 2.8f;
        this.readTimestampAboveBar = true;
        this.timestampCropWidthNorm = 0.45f;
        this.timestampCropHeightNorm = 0.055f;
        this.timestampStripLeftNorm = 0.55f;
        this.durationStripRightNorm = 0.55f;
        this.iconMaxCenterXNorm = 0.90f;
        this.useColorPrefilter = true;
        this.colorRanges = list;
        this.iconMinWidthNorm = 0.022f;
        this.iconMaxWidthNorm = 0.14f;
        this.iconMinHeightNorm = 0.012f;
        this.iconMaxHeightNorm = 0.065f;
        this.scaleSteps = 8;
        this.featureMatchMinGood = 6;
        this.featureMatchRatio = 0.78f;
        this.preferGreenSpeakerIcon = true;
        this.allowSpeakerIconFallback = false;
    }
    /**
     * Checks every field in declaration order and returns false at the first mismatch, after the
     * cheap identity and type tests have run first.
     */
    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once and skips all forty-seven field comparisons.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here rather than throwing
        // an exception.
        if (!(other instanceof OcrPageProfile)) {
            return false;
        }
        OcrPageProfile that = (OcrPageProfile) other;
        // Reference fields go through Checks.areEqual; detectMode below is instead compared with
        // != by reference.
        if (!Checks.areEqual(this.id, that.id)) return false;
        if (!Checks.areEqual(this.packageName, that.packageName)) return false;
        if (!Checks.areEqual(this.activityClass, that.activityClass)) return false;
        if (this.detectMode != that.detectMode) return false;
        if (!Checks.areEqual(this.templateAssetPath, that.templateAssetPath)) return false;
        // Double.compare and Float.compare, unlike ==, count NaN as equal to NaN and 0.0 as
        // different from -0.0, which matches how Double.hashCode and Float.hashCode treat those
        // same values.
        if (Double.compare(this.matchThreshold, that.matchThreshold) != 0) return false;
        if (this.maxMatches != that.maxMatches) return false;
        if (Float.compare(this.minMatchDistanceNorm, that.minMatchDistanceNorm) != 0) return false;
        if (this.defaultDurationSec != that.defaultDurationSec) return false;
        if (this.favShortFallbackSec != that.favShortFallbackSec) return false;
        if (this.useShortDurationFallback != that.useShortDurationFallback) return false;
        if (this.readDurationNearIcon != that.readDurationNearIcon) return false;
        if (Float.compare(this.durationOffsetNormX, that.durationOffsetNormX) != 0) return false;
        if (Float.compare(this.durationCropWidthNorm, that.durationCropWidthNorm) != 0) return false;
        if (Float.compare(this.durationCropHeightNorm, that.durationCropHeightNorm) != 0) return false;
        if (Float.compare(this.tapOffsetNormX, that.tapOffsetNormX) != 0) return false;
        if (Float.compare(this.tapOffsetNormY, that.tapOffsetNormY) != 0) return false;
        if (Float.compare(this.searchLeftNorm, that.searchLeftNorm) != 0) return false;
        if (Float.compare(this.searchTopNorm, that.searchTopNorm) != 0) return false;
        if (Float.compare(this.timestampSearchTopNorm, that.timestampSearchTopNorm) != 0) return false;
        if (Float.compare(this.searchRightNorm, that.searchRightNorm) != 0) return false;
        if (Float.compare(this.searchBottomNorm, that.searchBottomNorm) != 0) return false;
        if (Double.compare(this.barGraySatMax, that.barGraySatMax) != 0) return false;
        if (Double.compare(this.barGrayValMin, that.barGrayValMin) != 0) return false;
        if (Double.compare(this.barGrayValMax, that.barGrayValMax) != 0) return false;
        if (Float.compare(this.minBarWidthNorm, that.minBarWidthNorm) != 0) return false;
        if (Float.compare(this.maxBarWidthNorm, that.maxBarWidthNorm) != 0) return false;
        if (Float.compare(this.minBarHeightNorm, that.minBarHeightNorm) != 0) return false;
        if (Float.compare(this.maxBarHeightNorm, that.maxBarHeightNorm) != 0) return false;
        if (Float.compare(this.minBarAspectRatio, that.minBarAspectRatio) != 0) return false;
        if (this.readTimestampAboveBar != that.readTimestampAboveBar) return false;
        if (Float.compare(this.timestampCropWidthNorm, that.timestampCropWidthNorm) != 0) return false;
        if (Float.compare(this.timestampCropHeightNorm, that.timestampCropHeightNorm) != 0) return false;
        if (Float.compare(this.timestampStripLeftNorm, that.timestampStripLeftNorm) != 0) return false;
        if (Float.compare(this.durationStripRightNorm, that.durationStripRightNorm) != 0) return false;
        if (Float.compare(this.iconMaxCenterXNorm, that.iconMaxCenterXNorm) != 0) return false;
        if (this.useColorPrefilter != that.useColorPrefilter) return false;
        // colorRanges is compared through Checks.areEqual like the string fields, not by
        // reference.
        if (!Checks.areEqual(this.colorRanges, that.colorRanges)) return false;
        if (Float.compare(this.iconMinWidthNorm, that.iconMinWidthNorm) != 0) return false;
        if (Float.compare(this.iconMaxWidthNorm, that.iconMaxWidthNorm) != 0) return false;
        if (Float.compare(this.iconMinHeightNorm, that.iconMinHeightNorm) != 0) return false;
        if (Float.compare(this.iconMaxHeightNorm, that.iconMaxHeightNorm) != 0) return false;
        if (this.scaleSteps != that.scaleSteps) return false;
        if (this.featureMatchMinGood != that.featureMatchMinGood) return false;
        if (Float.compare(this.featureMatchRatio, that.featureMatchRatio) != 0) return false;
        if (this.preferGreenSpeakerIcon != that.preferGreenSpeakerIcon) return false;
        // The last field's comparison is returned directly instead of ending with another if
        // statement.
        return this.allowSpeakerIconFallback == that.allowSpeakerIconFallback;
    }

    /**
     * Starts from the hash of id, then for each later field computes result times 31 plus that
     * field's hash, in the same order as equals. Integer overflow wraps silently, which changes
     * nothing about consistency. Because every field equals compares is folded in, equal objects
     * always produce equal hashes.
     */
    @Override
    public final int hashCode() {
        int result = this.id.hashCode();
        result = (result * 31) + this.packageName.hashCode();
        result = (result * 31) + this.activityClass.hashCode();
        result = (result * 31) + this.detectMode.hashCode();
        result = (result * 31) + this.templateAssetPath.hashCode();
        result = (result * 31) + Double.hashCode(this.matchThreshold);
        // An int is its own hash, so this step adds 24 for the constructor's maxMatches.
        result = (result * 31) + this.maxMatches;
        // Float.hashCode is the float's raw bit pattern as an int, so 0.0f and -0.0f hash
        // differently, just as Float.compare tells them apart.
        result = (result * 31) + Float.hashCode(this.minMatchDistanceNorm);
        result = (result * 31) + this.defaultDurationSec;
        result = (result * 31) + this.favShortFallbackSec;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so each flag adds one of those
        // two values.
        result = (result * 31) + Boolean.hashCode(this.useShortDurationFallback);
        result = (result * 31) + Boolean.hashCode(this.readDurationNearIcon);
        result = (result * 31) + Float.hashCode(this.durationOffsetNormX);
        result = (result * 31) + Float.hashCode(this.durationCropWidthNorm);
        result = (result * 31) + Float.hashCode(this.durationCropHeightNorm);
        result = (result * 31) + Float.hashCode(this.tapOffsetNormX);
        result = (result * 31) + Float.hashCode(this.tapOffsetNormY);
        result = (result * 31) + Float.hashCode(this.searchLeftNorm);
        result = (result * 31) + Float.hashCode(this.searchTopNorm);
        result = (result * 31) + Float.hashCode(this.timestampSearchTopNorm);
        result = (result * 31) + Float.hashCode(this.searchRightNorm);
        result = (result * 31) + Float.hashCode(this.searchBottomNorm);
        result = (result * 31) + Double.hashCode(this.barGraySatMax);
        result = (result * 31) + Double.hashCode(this.barGrayValMin);
        result = (result * 31) + Double.hashCode(this.barGrayValMax);
        result = (result * 31) + Float.hashCode(this.minBarWidthNorm);
        result = (result * 31) + Float.hashCode(this.maxBarWidthNorm);
        result = (result * 31) + Float.hashCode(this.minBarHeightNorm);
        result = (result * 31) + Float.hashCode(this.maxBarHeightNorm);
        result = (result * 31) + Float.hashCode(this.minBarAspectRatio);
        result = (result * 31) + Boolean.hashCode(this.readTimestampAboveBar);
        result = (result * 31) + Float.hashCode(this.timestampCropWidthNorm);
        result = (result * 31) + Float.hashCode(this.timestampCropHeightNorm);
        result = (result * 31) + Float.hashCode(this.timestampStripLeftNorm);
        result = (result * 31) + Float.hashCode(this.durationStripRightNorm);
        result = (result * 31) + Float.hashCode(this.iconMaxCenterXNorm);
        result = (result * 31) + Boolean.hashCode(this.useColorPrefilter);
        // Uses the List hash, which is built from the hashes of its elements.
        result = (result * 31) + this.colorRanges.hashCode();
        result = (result * 31) + Float.hashCode(this.iconMinWidthNorm);
        result = (result * 31) + Float.hashCode(this.iconMaxWidthNorm);
        result = (result * 31) + Float.hashCode(this.iconMinHeightNorm);
        result = (result * 31) + Float.hashCode(this.iconMaxHeightNorm);
        result = (result * 31) + this.scaleSteps;
        result = (result * 31) + this.featureMatchMinGood;
        result = (result * 31) + Float.hashCode(this.featureMatchRatio);
        result = (result * 31) + Boolean.hashCode(this.preferGreenSpeakerIcon);
        // Folds in the last field and returns that value without storing it again.
        return (result * 31) + Boolean.hashCode(this.allowSpeakerIconFallback);
    }

    /**
     * Builds a readable dump shaped like OcrPageProfile(id=..., packageName=..., ...) with every
     * field in declaration order, matching the data class style.
     */
    @Override
    public final String toString() {
        // Copies each field into a local of the same name before appending; the output is the same
        // as reading the fields directly.
        String id = this.id;
        String packageName = this.packageName;
        String activityClass = this.activityClass;
        DetectMode detectMode = this.detectMode;
        String templateAssetPath = this.templateAssetPath;
        double matchThreshold = this.matchThreshold;
        int maxMatches = this.maxMatches;
        float minMatchDistanceNorm = this.minMatchDistanceNorm;
        int defaultDurationSec = this.defaultDurationSec;
        int favShortFallbackSec = this.favShortFallbackSec;
        boolean useShortDurationFallback = this.useShortDurationFallback;
        boolean readDurationNearIcon = this.readDurationNearIcon;
        float durationOffsetNormX = this.durationOffsetNormX;
        float durationCropWidthNorm = this.durationCropWidthNorm;
        float durationCropHeightNorm = this.durationCropHeightNorm;
        float tapOffsetNormX = this.tapOffsetNormX;
        float tapOffsetNormY = this.tapOffsetNormY;
        float searchLeftNorm = this.searchLeftNorm;
        float searchTopNorm = this.searchTopNorm;
        float timestampSearchTopNorm = this.timestampSearchTopNorm;
        float searchRightNorm = this.searchRightNorm;
        float searchBottomNorm = this.searchBottomNorm;
        double barGraySatMax = this.barGraySatMax;
        double barGrayValMin = this.barGrayValMin;
        double barGrayValMax = this.barGrayValMax;
        float minBarWidthNorm = this.minBarWidthNorm;
        float maxBarWidthNorm = this.maxBarWidthNorm;
        float minBarHeightNorm = this.minBarHeightNorm;
        float maxBarHeightNorm = this.maxBarHeightNorm;
        float minBarAspectRatio = this.minBarAspectRatio;
        boolean readTimestampAboveBar = this.readTimestampAboveBar;
        float timestampCropWidthNorm = this.timestampCropWidthNorm;
        float timestampCropHeightNorm = this.timestampCropHeightNorm;
        float timestampStripLeftNorm = this.timestampStripLeftNorm;
        float durationStripRightNorm = this.durationStripRightNorm;
        float iconMaxCenterXNorm = this.iconMaxCenterXNorm;
        boolean useColorPrefilter = this.useColorPrefilter;
        List colorRanges = this.colorRanges;
        float iconMinWidthNorm = this.iconMinWidthNorm;
        float iconMaxWidthNorm = this.iconMaxWidthNorm;
        float iconMinHeightNorm = this.iconMinHeightNorm;
        float iconMaxHeightNorm = this.iconMaxHeightNorm;
        int scaleSteps = this.scaleSteps;
        int featureMatchMinGood = this.featureMatchMinGood;
        float featureMatchRatio = this.featureMatchRatio;
        boolean preferGreenSpeakerIcon = this.preferGreenSpeakerIcon;
        boolean allowSpeakerIconFallback = this.allowSpeakerIconFallback;
        // append turns doubles and floats into their shortest decimal form, so matchThreshold
        // prints as 0.62 and barGrayValMin as 198.0, and booleans print as true or false.
        StringBuilder sb = new StringBuilder();
        sb.append("OcrPageProfile(id=");
        sb.append(id);
        sb.append(", packageName=");
        sb.append(packageName);
        sb.append(", activityClass=");
        sb.append(activityClass);
        sb.append(", detectMode=");
        // detectMode goes through append(Object), so it prints its own toString, or null if the
        // value is null.
        sb.append(detectMode);
        sb.append(", templateAssetPath=");
        sb.append(templateAssetPath);
        sb.append(", matchThreshold=");
        sb.append(matchThreshold);
        sb.append(", maxMatches=");
        sb.append(maxMatches);
        sb.append(", minMatchDistanceNorm=");
        sb.append(minMatchDistanceNorm);
        sb.append(", defaultDurationSec=");
        sb.append(defaultDurationSec);
        sb.append(", favShortFallbackSec=");
        sb.append(favShortFallbackSec);
        sb.append(", useShortDurationFallback=");
        sb.append(useShortDurationFallback);
        sb.append(", readDurationNearIcon=");
        sb.append(readDurationNearIcon);
        sb.append(", durationOffsetNormX=");
        sb.append(durationOffsetNormX);
        sb.append(", durationCropWidthNorm=");
        sb.append(durationCropWidthNorm);
        sb.append(", durationCropHeightNorm=");
        sb.append(durationCropHeightNorm);
        sb.append(", tapOffsetNormX=");
        sb.append(tapOffsetNormX);
        sb.append(", tapOffsetNormY=");
        sb.append(tapOffsetNormY);
        sb.append(", searchLeftNorm=");
        sb.append(searchLeftNorm);
        sb.append(", searchTopNorm=");
        sb.append(searchTopNorm);
        sb.append(", timestampSearchTopNorm=");
        sb.append(timestampSearchTopNorm);
        sb.append(", searchRightNorm=");
        sb.append(searchRightNorm);
        sb.append(", searchBottomNorm=");
        sb.append(searchBottomNorm);
        sb.append(", barGraySatMax=");
        sb.append(barGraySatMax);
        sb.append(", barGrayValMin=");
        sb.append(barGrayValMin);
        sb.append(", barGrayValMax=");
        sb.append(barGrayValMax);
        sb.append(", minBarWidthNorm=");
        sb.append(minBarWidthNorm);
        sb.append(", maxBarWidthNorm=");
        sb.append(maxBarWidthNorm);
        sb.append(", minBarHeightNorm=");
        sb.append(minBarHeightNorm);
        sb.append(", maxBarHeightNorm=");
        sb.append(maxBarHeightNorm);
        sb.append(", minBarAspectRatio=");
        sb.append(minBarAspectRatio);
        sb.append(", readTimestampAboveBar=");
        sb.append(readTimestampAboveBar);
        sb.append(", timestampCropWidthNorm=");
        sb.append(timestampCropWidthNorm);
        sb.append(", timestampCropHeightNorm=");
        sb.append(timestampCropHeightNorm);
        sb.append(", timestampStripLeftNorm=");
        sb.append(timestampStripLeftNorm);
        sb.append(", durationStripRightNorm=");
        sb.append(durationStripRightNorm);
        sb.append(", iconMaxCenterXNorm=");
        sb.append(iconMaxCenterXNorm);
        sb.append(", useColorPrefilter=");
        sb.append(useColorPrefilter);
        sb.append(", colorRanges=");
        // Prints the list's own toString, whatever form its element type gives.
        sb.append(colorRanges);
        sb.append(", iconMinWidthNorm=");
        sb.append(iconMinWidthNorm);
        sb.append(", iconMaxWidthNorm=");
        sb.append(iconMaxWidthNorm);
        sb.append(", iconMinHeightNorm=");
        sb.append(iconMinHeightNorm);
        sb.append(", iconMaxHeightNorm=");
        sb.append(iconMaxHeightNorm);
        sb.append(", scaleSteps=");
        sb.append(scaleSteps);
        sb.append(", featureMatchMinGood=");
        sb.append(featureMatchMinGood);
        sb.append(", featureMatchRatio=");
        sb.append(featureMatchRatio);
        sb.append(", preferGreenSpeakerIcon=");
        sb.append(preferGreenSpeakerIcon);
        sb.append(", allowSpeakerIconFallback=");
        sb.append(allowSpeakerIconFallback);
        // Closes the parenthesis opened by the class name prefix.
        sb.append(")");
        return sb.toString();
    }
}
