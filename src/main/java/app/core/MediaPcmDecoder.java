package app.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.widget.ImageView;
import androidx.compose.ui.BiasAlignment;

import com.ab.main.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.internal.ObjectConstructor;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import kotlin.comparisons.ComparisonsKt;

import org.opencv.core.Core;
import org.opencv.core.Core.MinMaxLocResult;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Instances differ only by kind, which toString, endTracks, seekMap and track switch on. The other
 * instance methods ignore kind, so every constant below behaves the same for image loading, cipher
 * creation, permission callbacks and conversion.
 */
public final class MediaPcmDecoder implements ValueFunction, SnapshotPolicy, CipherFactory, TrackOutputSink,
        ByteArrayConverter, InstanceFactory, ListCallback, DirectionAlgorithm, CalendarStyleSource, ImageEngine,
        AlignmentSource, LoaderFactory, ObjectConstructor {

    public static SharedState sharedState;

    /**
     * A bias of -1 puts content at the start or top edge and 0 centres it on that axis. The
     * two-axis constants are followed by single-axis counterparts for the horizontal and vertical
     * cases.
     */
    public static final BiasAlignment TOP_START = new BiasAlignment(-1.0F, -1.0F);

    public static final BiasAlignment CENTER_START = new BiasAlignment(-1.0F, 0.0F);

    public static final BiasAlignment CENTER = new BiasAlignment(0.0F, 0.0F);

    public static final HorizontalBias START = new HorizontalBias(-1.0F);

    public static final HorizontalBias CENTER_HORIZONTALLY = new HorizontalBias(0.0F);

    public static final VerticalBias TOP = new VerticalBias(-1.0F);

    public static final VerticalBias CENTER_VERTICALLY = new VerticalBias(0.0F);

    /**
     * The kind values 2, 3, 5, 7 and 9 are only told apart by toString, where 5 yields
     * "NeverEqualPolicy". None of them is 20, so endTracks, seekMap and track never throw on these
     * shared constants.
     */
    public static final MediaPcmDecoder DEFAULT = new MediaPcmDecoder(2);

    public static final MediaPcmDecoder SHARED = new MediaPcmDecoder(3);

    public static final MediaPcmDecoder NEVER_EQUAL_POLICY = new MediaPcmDecoder(5);

    public static final MediaPcmDecoder STATELESS = new MediaPcmDecoder(7);

    public static final MediaPcmDecoder NO_OP = new MediaPcmDecoder(9);

    // Selects the behaviour of the shared instance
    public final int kind;

    /**
     * Stores kind and does no other work. The values this class reads are 5 in toString and 20 in
     * the track-sink methods; any other value takes the default branches.
     */
    public MediaPcmDecoder(int kind) {
        this.kind = kind;
    }

    /**
     * Returns without starting a request when ActivityCompatHelper rejects the context, so
     * Glide.with is not reached for it. Otherwise Glide loads the url and sizes it to the target
     * view.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Sets kind to 14 and passes each inset edge to Preconditions2.checkNonNegative, so a negative
     * inset stops construction. createCalendarItemStyle is the caller in this class and builds
     * these arguments from a style resource.
     */
    public MediaPcmDecoder(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor,
            int strokeWidth, ShapeAppearanceModel shape, Rect insets) {
        kind = 14;
        Preconditions2.checkNonNegative(insets.left);
        Preconditions2.checkNonNegative(insets.top);
        Preconditions2.checkNonNegative(insets.right);
        Preconditions2.checkNonNegative(insets.bottom);
    }

    /**
     * Works like the three-argument loadImage, but override asks Glide to decode at maxWidth by
     * maxHeight instead of the view's measured size.
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /**
     * Scans tracks in index order and returns the first one whose "mime" starts with "audio/". For
     * example, tracks video/avc then audio/mp4a-latm give 1. The result is -1 when no track
     * matches. A track whose format throws is logged and skipped, so one bad track does not end
     * the scan.
     */
    public static int findAudioTrack(MediaExtractor extractor) {
        int trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            try {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                String mimeType = trackFormat.getString("mime");
                if (mimeType != null && StringMatchers.startsWith(mimeType, "audio/", false)) {
                    return i;
                }
            } catch (Exception e) {
                Logger.log("MediaPcmDecoder: \u8bfb\u53d6\u8f68\u9053\u683c\u5f0f\u5931\u8d25 index=" + i + " error="
                        + e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Builds bar rows from green icons that GreenIconDetector finds on sourceMat, while all
     * geometry and colour checks read colorRoi. Each icon becomes a fixed-size bar rectangle
     * beside it. The rectangle is dropped when it is saturated like picture content, or when the
     * icon looks like a floating window; the other rows are returned in detection order.
     */
    public static List matchGreenIconRows(Mat sourceMat, Mat colorRoi, int startX, int startY, Bitmap bitmap,
            OcrPageProfile profile) {
        List empty = Empty.EMPTY;
        List icons;
        try {
            // An exception from the detector is logged and treated as zero hits, so the method
            // returns the empty list instead of failing the caller.
            icons = GreenIconDetector.detect(sourceMat, startX, startY, bitmap.getWidth(), bitmap.getHeight(), profile);
        } catch (Exception e) {
            ErrorLog.logConcat("==>>VoiceBarRowMatcher \u7eff\u56fe\u6807\u5f02\u5e38: ", e.getMessage());
            icons = empty;
        }
        if (icons.isEmpty()) {
            Logger.log("==>>VoiceBarRowMatcher \u7eff\u56fe\u6807 0 \u547d\u4e2d");
            return empty;
        }
        float minBarHeight = bitmap.getHeight() * profile.minBarHeightNorm;
        // Bar height is the mean of the profile's minimum and maximum normalised heights times the
        // image height, with a floor of 24. For example, with height 2000, min 0.02 and max 0.04:
        // (80 + 40) / 2 = 60.
        int barHeight = (int) ((bitmap.getHeight() * profile.maxBarHeightNorm + minBarHeight) / 2.0F);
        if (barHeight < 24) {
            barHeight = 24;
        }
        // Bar width is 55% of the image width unless colorRoi is narrower, in which case it is the
        // ROI width less 8. Width 1080 with a 1000-column ROI gives min(594, 992) = 594.
        int preferredBarWidth = (int) (bitmap.getWidth() * 0.55);
        int barWidth = colorRoi.cols() - 8;
        if (preferredBarWidth <= barWidth) {
            barWidth = preferredBarWidth;
        }
        // checkWidth is the window hasGrayBarBackground inspects, 42% of the image width capped at
        // barWidth. For 1080 that is 453, below 594.
        int checkWidth = (int) (bitmap.getWidth() * 0.42F);
        if (checkWidth > barWidth) {
            checkWidth = barWidth;
        }
        float imageWidth = bitmap.getWidth();
        // The fallback icon size is the midpoint of the profile's normalised icon bounds scaled to
        // the image, with a floor of 12 pixels. It is used below whenever the detector reports a
        // width or height of zero or less.
        int scaledIconWidth = (int) ((profile.iconMinWidthNorm + profile.iconMaxWidthNorm) * imageWidth / 2.0F);
        int defaultIconWidth = scaledIconWidth < 12 ? 12 : scaledIconWidth;
        float imageHeight = bitmap.getHeight();
        int scaledIconHeight = (int) ((profile.iconMinHeightNorm + profile.iconMaxHeightNorm) * imageHeight / 2.0F);
        int defaultIconHeight = scaledIconHeight < 12 ? 12 : scaledIconHeight;
        ArrayList<OcrRow> rows = new ArrayList<>();
        for (GreenIconHit icon : (Iterable<GreenIconHit>) icons) {
            // The anchor is clamped into colorRoi so the later sub-matrix windows start inside the
            // ROI, even if the detector reported a point outside it.
            int anchorX = MathUtils.clamp(icon.x, 0, colorRoi.cols() - 1);
            int lastRow = colorRoi.rows() - 1;
            int anchorY = MathUtils.clamp(icon.y, 0, lastRow);
            float normX = (float) anchorX / bitmap.getWidth();
            boolean onLeft = anchorX < bitmap.getWidth() / 2;
            // On the left half, the bar starts at the anchor and extends right. On the right half,
            // it starts 88% of a bar width before the anchor, so the icon sits near the bar's
            // right end. The upper clamp bound keeps left + barWidth inside the ROI.
            int left = onLeft
                    ? MathUtils.clamp(anchorX, 0, colorRoi.cols() - barWidth - 1)
                    : MathUtils.clamp(anchorX - (int) (barWidth * 0.88), 0, colorRoi.cols() - barWidth - 1);
            int topLimit = colorRoi.rows() - barHeight;
            // Centres the bar vertically on the anchor. When the ROI is shorter than barHeight,
            // topLimit is negative and the upper bound becomes 0.
            int top = MathUtils.clamp(anchorY - barHeight / 2, 0, topLimit < 0 ? 0 : topLimit);
            int width = bitmap.getWidth();
            boolean skip = false;
            // A weak gray-bar result only logs here and does not drop the row; it changes which
            // floating-window tests apply further down and is stored on the row.
            boolean hasGrayBar = hasGrayBarBackground(colorRoi, anchorX, anchorY, onLeft, barHeight, checkWidth, width,
                    profile);
            if (!hasGrayBar) {
                String score = String.format("%.3f", 0.7);
                PathUtils.logAppended(ErrorLog.buildMessage(anchorX,
                        "==>>VoiceBarRowMatcher \u7eff\u56fe\u6807\u7070\u6761\u5bf9\u6bd4\u5f31(\u4ecd\u4fdd\u7559) anchor=(",
                        anchorY, ",", ") score="), score);
            }
            OcrRow row;
            // Rows whose rectangle fails the low-saturation test are treated as picture content
            // and discarded before any icon-shape checks run.
            if (!isGrayBarRegion(colorRoi, left, top, barWidth, barHeight)) {
                Logger.log("==>>VoiceBarRowMatcher \u7eff\u56fe\u6807\u8df3\u8fc7\u9ad8\u9971\u548c(\u7591\u4f3c\u56fe\u7247\u5185\u5bb9) anchor=("
                        + anchorX + "," + anchorY + ")");
                row = null;
            } else {
                int iconWidth = icon.width;
                if (iconWidth <= 0) {
                    iconWidth = defaultIconWidth;
                }
                int iconHeight = icon.height;
                if (iconHeight <= 0) {
                    iconHeight = defaultIconHeight;
                }
                AnchorBlob blob = new AnchorBlob(anchorX, anchorY, iconWidth, iconHeight);
                // A blob is only judged as a possible floating window when isSquarishIcon accepts
                // it. The white-bubble and left-edge tests are evaluated only for squarish blobs.
                boolean squarish = isSquarishIcon(blob, bitmap.getWidth(), bitmap.getHeight());
                boolean whiteBubble = squarish && isWhiteBubble(colorRoi, blob);
                boolean leftEdge = squarish && normX < 0.075F;
                // With a gray bar behind it, a squarish icon is skipped only at the far left
                // (normX below 0.075). Without one, it is also skipped inside a white bubble. For
                // example, normX 0.05 on a squarish blob is skipped in both cases.
                if (hasGrayBar) {
                    skip = leftEdge;
                } else if (leftEdge || whiteBubble) {
                    skip = true;
                }
                if (!skip) {
                    // The row centre moves 35% of checkWidth into the bar: rightward for left-side
                    // icons and leftward for right-side ones. With checkWidth 453 that is 158
                    // pixels. The score is 0.7 + 2.0 = 2.7, and the source is GREEN_SPEAKER_ICON.
                    row = new OcrRow(anchorX + (onLeft ? (int) (checkWidth * 0.35) : -(int) (checkWidth * 0.35)),
                            anchorY, left, top, left + barWidth, top + barHeight,
                            MathUtils.clampDouble(0.7, 0.0, 1.0) + 2.0, BarSource.GREEN_SPEAKER_ICON, hasGrayBar);
                } else {
                    String normText = String.format("%.3f", normX);
                    StringBuilder builder = ErrorLog.buildMessage(anchorX,
                            "==>>VoiceBarRowMatcher \u7eff\u56fe\u6807\u8df3\u8fc7\u7591\u4f3c\u6d6e\u7a97 anchor=(",
                            anchorY, ",", ") blob=");
                    ErrorLog.appendPair(builder, iconWidth, "x", iconHeight, " normX=");
                    Logger.log(builder.append(normText).append(" whiteBubble=").append(whiteBubble)
                            .append(" leftEdge=").append(leftEdge).append(" contrastGray=").append(hasGrayBar)
                            .toString());
                    row = null;
                }
            }
            if (row != null) {
                rows.add(row);
            }
        }
        // Logs the number of icons found and the number of rows kept.
        Logger.log("==>>VoiceBarRowMatcher \u7eff\u56fe\u6807 \u547d\u4e2d" + icons.size() + " \u7559\u884c" + rows.size());
        return rows;
    }

    // Mask of pixels that stand out against the blurred background; dark pages also keep darker mid-tone pixels
    public static Mat preprocessGrayMask(Mat gray) {
        // A mean gray below 110 marks the page as dark, which changes the bands used below.
        double mean = Core.mean(gray).val[0];
        boolean darkPage = mean < 110.0;
        Mat background = new Mat();
        // A 61 by 61 box blur estimates the local background, so a pixel can be compared to its
        // neighbourhood rather than to a global level.
        Imgproc.blur(gray, background, new Size(61.0, 61.0));
        Mat diff = new Mat();
        // 8-bit OpenCV subtraction saturates at zero, so diff is non-zero only where a pixel is
        // darker than its background. A threshold of 1.5 then keeps differences of 2 or more.
        Core.subtract(background, gray, diff);
        Mat mask = new Mat();
        Imgproc.threshold(diff, mask, 1.5, 255.0, Imgproc.THRESH_BINARY);
        diff.release();
        if (darkPage) {
            Mat brighter = new Mat();
            // On dark pages, pixels brighter than their background are added as well. The mask is
            // then limited to gray values 22 to 155, which removes near-black and bright pixels.
            Core.subtract(gray, background, brighter);
            Mat brighterMask = new Mat();
            Imgproc.threshold(brighter, brighterMask, 1.5, 255.0, Imgproc.THRESH_BINARY);
            brighter.release();
            Core.bitwise_or(mask, brighterMask, mask);
            brighterMask.release();
            Mat midBand = new Mat();
            Core.inRange(gray, new Scalar(22.0), new Scalar(155.0), midBand);
            Core.bitwise_and(mask, midBand, mask);
            midBand.release();
            Logger.log("==>>VoiceBarRowMatcher \u6df1\u8272\u9875\u7070\u6761\u8def\u5f84 mean="
                    + String.format("%.1f", mean)
                    + " (midBand 22.0..155.0)");
        } else {
            Mat lightBand = new Mat();
            // On light pages, the mask is limited to gray values 160 to 254, so pure white (255)
            // background never survives.
            Core.inRange(gray, new Scalar(160.0), new Scalar(254.0), lightBand);
            Core.bitwise_and(mask, lightBand, mask);
            lightBand.release();
        }
        background.release();
        // Shape 0 is a rectangular element and operation 2 is an opening, which removes specks
        // smaller than 3 by 3. The caller owns the returned mask and must release it.
        Mat kernel = Imgproc.getStructuringElement(0, new Size(3.0, 3.0));
        Imgproc.morphologyEx(mask, mask, 2, kernel);
        kernel.release();
        return mask;
    }

    /**
     * Finds bright green blobs in a BGR colorRoi, merges blobs that sit on the same line, and
     * turns each merged anchor into a bar row with score 1.0 and source GREEN_ANCHOR. width and
     * height are the page size used for normalised thresholds, while clamps use the ROI's own
     * size.
     */
    public static List detectGreenAnchors(Mat colorRoi, int width, int height, OcrPageProfile profile) {
        ArrayList<Mat> channels = new ArrayList<>();
        Core.split(colorRoi, channels);
        int channelCount = channels.size();
        List anchors = Empty.EMPTY;
        // A single-channel input cannot be tested for green, so its channels are released and the
        // empty list is returned.
        if (channelCount < 3) {
            for (Mat channel : channels) {
                channel.release();
            }
            return anchors;
        }
        // OpenCV stores colour Mats in BGR order, so index 0 is blue and index 2 is red.
        Mat blue = channels.get(0);
        Mat green = channels.get(1);
        Mat red = channels.get(2);
        Mat greenMinusRed = new Mat();
        Mat greenMinusBlue = new Mat();
        Mat mask = new Mat();
        Mat brightGreen = new Mat();
        Core.subtract(green, red, greenMinusRed);
        Core.subtract(green, blue, greenMinusBlue);
        // A pixel counts as green only when green exceeds both red and blue by more than 18 and
        // green itself exceeds 80. The three binary masks are intersected in place into mask.
        Imgproc.threshold(greenMinusRed, mask, 18.0, 255.0, Imgproc.THRESH_BINARY);
        Mat blueMask = new Mat();
        Imgproc.threshold(greenMinusBlue, blueMask, 18.0, 255.0, Imgproc.THRESH_BINARY);
        Core.bitwise_and(mask, blueMask, mask);
        blueMask.release();
        Imgproc.threshold(green, brightGreen, 80.0, 255.0, Imgproc.THRESH_BINARY);
        Core.bitwise_and(mask, brightGreen, mask);
        Logger.log("==>>VoiceBarRowMatcher \u7eff\u8272\u951a\u70b9\u50cf\u7d20 " + Core.countNonZero(mask));
        // Shape 2 is an elliptical element; a 9 by 9 dilation joins fragments of one icon into a
        // single contour before contours are found.
        Mat kernel = Imgproc.getStructuringElement(2, new Size(9.0, 9.0));
        Imgproc.dilate(mask, mask, kernel);
        kernel.release();
        ArrayList<MatOfPoint> contours = new ArrayList<>();
        Mat hierarchy = new Mat();
        Imgproc.findContours(mask, contours, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        mask.release();
        hierarchy.release();
        blue.release();
        green.release();
        red.release();
        greenMinusRed.release();
        greenMinusBlue.release();
        brightGreen.release();
        float heightF = height;
        float minBarHeight = profile.minBarHeightNorm * heightF;
        // Uses the same bar height and width rules as matchGreenIconRows, but from the width and
        // height arguments instead of a bitmap.
        int barHeight = (int) ((profile.maxBarHeightNorm * heightF + minBarHeight) / 2.0F);
        if (barHeight < 24) {
            barHeight = 24;
        }
        double widthD = width;
        int preferredBarWidth = (int) (0.55 * widthD);
        int barWidth = colorRoi.cols() - 8;
        if (preferredBarWidth <= barWidth) {
            barWidth = preferredBarWidth;
        }
        ArrayList<AnchorBlob> blobs = new ArrayList<>();
        for (MatOfPoint contour : contours) {
            org.opencv.core.Rect box = Imgproc.boundingRect(contour);
            contour.release();
            int boxWidth = box.width;
            int boxHeight = box.height;
            // Keeps boxes with area of at least 40, sides of at least 6, width at most 12% of the
            // page width, and height at most 4% of the page height. For 1080 by 2000 those caps
            // are 129.6 and 80 pixels.
            if (boxWidth * boxHeight >= 40 && boxWidth >= 6 && boxHeight >= 6 && !(boxWidth > 0.12 * widthD)
                    && !(boxHeight > height * 0.04)) {
                int centerX = boxWidth / 2 + box.x;
                int centerY = boxHeight / 2 + box.y;
                blobs.add(new AnchorBlob(centerX, centerY, boxWidth, boxHeight));
            }
        }
        if (blobs.isEmpty()) {
            return anchors;
        }
        // rowGap is 80% of the profile's minimum match distance scaled to the page height. For
        // example, 2000 × 0.03 × 0.8 = 48 pixels.
        int rowGap = (int) (heightF * profile.minMatchDistanceNorm * 0.8);
        List sorted = CollectionOps.sortedWith(blobs, new VerticalOrder(1));
        if (!sorted.isEmpty()) {
            // Blobs close to each other vertically belong to the same row
            ArrayList<List> groups = new ArrayList<>();
            List group = ListFactory.mutableListOf(new AnchorBlob[]{(AnchorBlob) CollectionOps.first(sorted)});
            int count = sorted.size();
            for (int index = 1; index < count; index++) {
                // Each blob is compared with the last member of the current group, not the first.
                // Blobs spaced just under rowGap apart therefore chain into one group that can
                // span much more than rowGap.
                if (((AnchorBlob) sorted.get(index)).centerY - ((AnchorBlob) CollectionOps.last(group)).centerY <= rowGap) {
                    group.add(sorted.get(index));
                } else {
                    groups.add(group);
                    group = ListFactory.mutableListOf(new AnchorBlob[]{(AnchorBlob) sorted.get(index)});
                }
            }
            groups.add(group);
            ArrayList<AnchorBlob> merged = new ArrayList<>(SizeHints.sizeOf(groups));
            // Each group collapses to one anchor at the integer mean of its centres, sized by its
            // largest width and height. For example, (100,500,20×20) and (110,520,24×18) become
            // (105,510,24×20).
            for (List members : groups) {
                int sumX = 0;
                for (AnchorBlob blob : (List<AnchorBlob>) members) {
                    sumX += blob.centerX;
                }
                int averageX = sumX / members.size();
                int sumY = 0;
                for (AnchorBlob blob : (List<AnchorBlob>) members) {
                    sumY += blob.centerY;
                }
                int averageY = sumY / members.size();
                Iterator<AnchorBlob> widthIterator = ((List<AnchorBlob>) members).iterator();
                if (!widthIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                int maxWidth = widthIterator.next().width;
                while (widthIterator.hasNext()) {
                    int blobWidth = widthIterator.next().width;
                    if (maxWidth < blobWidth) {
                        maxWidth = blobWidth;
                    }
                }
                Iterator<AnchorBlob> heightIterator = ((List<AnchorBlob>) members).iterator();
                if (!heightIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                int maxHeight = heightIterator.next().height;
                while (heightIterator.hasNext()) {
                    int blobHeight = heightIterator.next().height;
                    if (maxHeight < blobHeight) {
                        maxHeight = blobHeight;
                    }
                }
                merged.add(new AnchorBlob(averageX, averageY, maxWidth, maxHeight));
            }
            // anchors is replaced by the merged list only here. When no blob passed the size
            // filter, the method has already returned the empty list.
            anchors = merged;
        }
        ArrayList<OcrRow> rows = new ArrayList<>();
        // Anchor placement matches matchGreenIconRows, but hasGrayBarBackground is given 42% of
        // the page width capped at barWidth as its window.
        for (AnchorBlob blob : (Iterable<AnchorBlob>) anchors) {
            int anchorX = blob.centerX;
            float widthF = width;
            float normX = anchorX / widthF;
            boolean onLeft = anchorX < width / 2;
            int left = onLeft
                    ? MathUtils.clamp(anchorX, 0, colorRoi.cols() - barWidth - 1)
                    : MathUtils.clamp(anchorX - (int) (barWidth * 0.88), 0, colorRoi.cols() - barWidth - 1);
            int halfHeight = barHeight / 2;
            int anchorY = blob.centerY;
            int topLimit = colorRoi.rows() - barHeight;
            if (topLimit < 0) {
                topLimit = 0;
            }
            int top = MathUtils.clamp(anchorY - halfHeight, 0, topLimit);
            int scaledCheckWidth = (int) (widthF * 0.42F);
            int checkWidth = scaledCheckWidth > barWidth ? barWidth : scaledCheckWidth;
            boolean hasGrayBar = hasGrayBarBackground(colorRoi, anchorX, anchorY, onLeft, barHeight, checkWidth, width,
                    profile);
            boolean squarish = isSquarishIcon(blob, width, height);
            boolean whiteBubble = squarish && isWhiteBubble(colorRoi, blob);
            boolean leftEdge = squarish && normX < 0.075F;
            OcrRow row;
            // With a local gray bar, only a squarish blob at the left edge is rejected. Without
            // one, every squarish blob is rejected, because whiteBubble and leftEdge can only be
            // true when squarish is.
            if (hasGrayBar ? leftEdge : whiteBubble || leftEdge || squarish) {
                String normText = String.format("%.3f", normX);
                Logger.log(ErrorLog.buildMessage(anchorX,
                        "==>>VoiceBarRowMatcher \u8df3\u8fc7\u7591\u4f3c\u97f3\u9891\u6d6e\u7a97 anchor=(", anchorY,
                        ",", ") normX=").append(normText).append(" squarish=").append(squarish)
                        .append(" whiteBubble=").append(whiteBubble).append(" leftEdge=").append(leftEdge)
                        .append(" localGrayBar=").append(hasGrayBar).toString());
                row = null;
            } else {
                // Shifts the row centre 35% of checkWidth into the bar, in the same way as
                // matchGreenIconRows.
                int shift = (int) (checkWidth * 0.35);
                if (!onLeft) {
                    shift = -shift;
                }
                row = new OcrRow(anchorX + shift, anchorY, left, top, left + barWidth, top + barHeight, 1.0,
                        BarSource.GREEN_ANCHOR, hasGrayBar);
            }
            if (row != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    public static int cacheKeyHash(String path, String position, boolean directory) {
        if (directory) {
            return DebugFlags.keyOf(path + "p" + position + "@dir").hashCode();
        }
        return DebugFlags.keyOf(path + "p" + position).hashCode();
    }

    // Converts the channel count of 16-bit PCM while keeping the sample rate
    public static boolean convertChannels(String inputPath, String outputPath, int inputChannels, int outputChannels,
            CancelSignal isCancelled) {
        try {
            // Equal channel counts need no conversion, so the file is copied as is and true is
            // returned without checking the copy's size.
            if (inputChannels == outputChannels) {
                FileCopier.copyFile(new File(inputPath), new File(outputPath));
                return true;
            }
            // Creates missing parent directories so FileOutputStream below can open the output
            // path.
            File parent = ErrorLog.parentOf(outputPath);
            if (parent != null) {
                parent.mkdirs();
            }
            // Samples are 16-bit, so one frame takes two bytes per channel. Stereo input has
            // 4-byte frames.
            int inputFrameBytes = inputChannels * 2;
            if (inputFrameBytes > 0 && outputChannels * 2 > 0) {
                try (RandomAccessFile input = new RandomAccessFile(inputPath, "r")) {
                    try (FileOutputStream output = new FileOutputStream(outputPath)) {
                        // Reads in 256 KiB chunks. pending keeps bytes that do not yet form a
                        // whole input frame, so no frame is split across two calls to
                        // writeConvertedChannels.
                        byte[] buffer = new byte[262144];
                        byte[] pending = new byte[0];
                        int pendingLength = 0;
                        while (true) {
                            // Cancellation is checked before each read. A cancelled run returns
                            // false and leaves whatever was already written in the output file.
                            if ((Boolean) isCancelled.invoke()) {
                                return false;
                            }
                            int read = input.read(buffer);
                            // At end of input, only whole frames left in pending are converted; a
                            // trailing partial frame is discarded.
                            if (read <= 0) {
                                if (pendingLength >= inputFrameBytes) {
                                    writeConvertedChannels(pending, pendingLength - pendingLength % inputFrameBytes,
                                            inputChannels, outputChannels, output);
                                }
                                break;
                            }
                            int total = pendingLength + read;
                            // Grows pending to at least 256 KiB and doubles it until it holds the
                            // carried bytes plus the new read. For example, 2 carried bytes plus a
                            // full 262144-byte read gives a capacity of 524288.
                            if (total > pending.length) {
                                int capacity = pending.length;
                                if (capacity < 262144) {
                                    capacity = 262144;
                                }
                                for (; capacity < total; capacity *= 2) {}
                                pending = Arrays.copyOf(pending, capacity);
                            }
                            // Appends the bytes just read after the carried bytes in pending.
                            ByteArrays.copyInto(pendingLength, buffer, 0, pending, read);
                            // Rounds down to whole frames. With 10 bytes and 4-byte frames, 8
                            // bytes are converted and 2 are carried.
                            int aligned = total - total % inputFrameBytes;
                            if (aligned <= 0) {
                                pendingLength = total;
                                continue;
                            }
                            writeConvertedChannels(pending, aligned, inputChannels, outputChannels, output);
                            pendingLength = total - aligned;
                            if (pendingLength > 0) {
                                // Moves the leftover partial frame to the front of pending, ready
                                // for the next read.
                                ByteArrays.copyInto(0, pending, aligned, pending, total);
                            }
                        }
                    }
                    // Success requires a non-empty output file. If every chunk was an unsupported
                    // channel pair, nothing was written and the result is false.
                    return new File(outputPath).length() > 0L;
                } catch (Exception e) {
                    PathUtils.logJoined("PcmResampler: \u58f0\u9053\u8f6c\u6362\u5931\u8d25 input=", inputPath,
                            " error=", e.getMessage());
                }
            }
            return false;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same throwable without wrapping, so checked exceptions
            // leave the method unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Finds gray voice-bar rectangles in a BGR colorRoi. It tries a contrast mask first, uses a
     * wider fallback mask only when that finds nothing, and finally drops any candidate whose area
     * is too saturated. Returned coordinates are relative to colorRoi.
     */
    public static ArrayList detectVoiceBars(Mat colorRoi, int pageWidth, int pageHeight, OcrPageProfile profile) {
        Mat gray = new Mat();
        // Conversion code 6 is BGR to gray; the minimum and maximum gray values are only logged.
        Imgproc.cvtColor(colorRoi, gray, 6);
        MinMaxLocResult range = Core.minMaxLoc(gray);
        int minGray = (int) range.minVal;
        int maxGray = (int) range.maxVal;
        int grayWidth = gray.cols();
        int grayHeight = gray.rows();
        Logger.log(ErrorLog.buildMessage(minGray, "==>>VoiceBarRowMatcher ROI\u7070\u5ea6 min=", maxGray, " max=",
                " size=").append(grayWidth).append("x").append(grayHeight).toString());
        Mat contrastMask = preprocessGrayMask(gray);
        Mat closeKernel = Imgproc.getStructuringElement(0, new Size(45.0, 9.0));
        // Operation 3 is a closing; the wide 45 by 9 rectangle bridges horizontal gaps so a bar's
        // fragments merge into one contour before detectGrayBars filters by size and aspect.
        Imgproc.morphologyEx(contrastMask, contrastMask, 3, closeKernel);
        closeKernel.release();
        int contrastPixels = Core.countNonZero(contrastMask);
        ArrayList candidates = detectGrayBars(contrastMask, colorRoi.cols(), pageWidth, pageHeight, profile);
        int maskRows = contrastMask.rows();
        int maskArea = contrastMask.cols() * maskRows;
        int candidateCount = candidates.size();
        Logger.log(ErrorLog.buildMessage(contrastPixels,
                "==>>VoiceBarRowMatcher \u5bf9\u6bd4\u5ea6\u63a9\u7801\u50cf\u7d20 ", maskArea, " / ",
                " \u5019\u9009").append(candidateCount).toString());
        contrastMask.release();
        if (candidates.isEmpty()) {
            // Fallback: brightness band, contrast mask and low-saturation pixels combined
            Size size = gray.size();
            Mat legacyMask = Mat.zeros(size, MatTypes.GRAY8);
            Mat grayBand = new Mat();
            double maxGrayValue = profile.barGrayValMax;
            Core.inRange(gray, new Scalar(profile.barGrayValMin),
                    new Scalar(maxGrayValue > 252.0 ? 252.0 : maxGrayValue), grayBand);
            Core.bitwise_or(legacyMask, grayBand, legacyMask);
            grayBand.release();
            Mat contrast = preprocessGrayMask(gray);
            Core.bitwise_or(legacyMask, contrast, legacyMask);
            contrast.release();
            Mat bgr = new Mat();
            // Conversion code 8 turns gray back into three-channel BGR and 40 converts BGR to HSV.
            // The low-saturation band therefore works on the gray image's own values.
            Imgproc.cvtColor(gray, bgr, 8);
            Mat hsv = new Mat();
            Imgproc.cvtColor(bgr, hsv, 40);
            bgr.release();
            Mat lowSaturation = new Mat();
            Scalar lower = new Scalar(0.0, 0.0, profile.barGrayValMin);
            double upperValue = maxGrayValue > 252.0 ? 252.0 : maxGrayValue;
            Scalar upper = new Scalar(180.0, profile.barGraySatMax, upperValue);
            Core.inRange(hsv, lower, upper, lowSaturation);
            Core.bitwise_or(legacyMask, lowSaturation, legacyMask);
            hsv.release();
            lowSaturation.release();
            Mat openKernel = Imgproc.getStructuringElement(0, new Size(3.0, 3.0));
            // Opens with 3 by 3 to drop specks from the union of three masks, then closes with 45
            // by 9 as on the first path.
            Imgproc.morphologyEx(legacyMask, legacyMask, 2, openKernel);
            openKernel.release();
            Mat legacyCloseKernel = Imgproc.getStructuringElement(0, new Size(45.0, 9.0));
            Imgproc.morphologyEx(legacyMask, legacyMask, 3, legacyCloseKernel);
            legacyCloseKernel.release();
            int legacyPixels = Core.countNonZero(legacyMask);
            candidates = detectGrayBars(legacyMask, colorRoi.cols(), pageWidth, pageHeight, profile);
            int legacyRows = legacyMask.rows();
            int legacyArea = legacyMask.cols() * legacyRows;
            int legacyCount = candidates.size();
            Logger.log(ErrorLog.buildMessage(legacyPixels,
                    "==>>VoiceBarRowMatcher legacy\u63a9\u7801\u50cf\u7d20 ", legacyArea, " / ", " \u5019\u9009")
                    .append(legacyCount).toString());
            legacyMask.release();
        }
        gray.release();
        int before = candidates.size();
        ArrayList<OcrRow> kept = new ArrayList<>();
        // Widths and heights below 1 are raised to 1 before isGrayBarRegion, so degenerate
        // candidates are still tested instead of producing an empty sub-matrix.
        for (OcrRow row : (ArrayList<OcrRow>) candidates) {
            int left = row.left;
            int width = row.right - left;
            if (width < 1) {
                width = 1;
            }
            int top = row.top;
            int height = 1;
            int rowHeight = row.bottom - top;
            if (rowHeight >= 1) {
                height = rowHeight;
            }
            if (isGrayBarRegion(colorRoi, left, top, width, height)) {
                kept.add(row);
            }
        }
        if (before != kept.size()) {
            Logger.log("==>>VoiceBarRowMatcher \u9ad8\u9971\u548c\u6ee4\u9664\u7591\u4f3c\u56fe\u7247\u6761 "
                    + (before - kept.size()) + " \u7559" + kept.size());
        }
        return kept;
    }

    /**
     * A styleResId of 0 is rejected by Preconditions2.checkArgument before any attributes are
     * read. The four insets come from the style with 0 as the default. The TypedArray is recycled
     * once all values are read and before the result is built.
     */
    public static MediaPcmDecoder createCalendarItemStyle(Context context, int styleResId) {
        Preconditions2.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray array = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        int insetLeft = array.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        int insetTop = array.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0);
        int insetRight = array.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0);
        int insetBottom = array.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0);
        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ColorStateList fillColor = ResourceColors.getColorStateList(context, array,
                R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList textColor = ResourceColors.getColorStateList(context, array,
                R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList strokeColor = ResourceColors.getColorStateList(context, array,
                R.styleable.MaterialCalendarItem_itemStrokeColor);
        int strokeWidth = array.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        ShapeAppearanceModel shape = ShapeAppearanceModel.builder(context,
                array.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0),
                array.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();
        array.recycle();
        return new MediaPcmDecoder(fillColor, textColor, strokeColor, strokeWidth, shape, insets);
    }

    /**
     * A blob counts as squarish when width over height is between 0.65 and 1.55 and its area is
     * 0.006% to 0.45% of the image. On a 1080 by 2000 image, a 40 by 40 blob (0.074%) qualifies
     * and a 10 by 10 blob (0.0046%) does not. Non-positive blob sides give false.
     */
    public static boolean isSquarishIcon(AnchorBlob blob, int imageWidth, int imageHeight) {
        int width = blob.width;
        boolean squarish = false;
        if (width > 0) {
            int height = blob.height;
            if (height > 0) {
                float ratio = (float) width / height;
                if (!(ratio < 0.65F) && !(ratio > 1.55F)) {
                    float areaFraction = (float) (width * height) / (imageWidth * imageHeight);
                    if (6e-05F <= areaFraction && areaFraction <= 0.0045F) {
                        squarish = true;
                    }
                }
            }
        }
        return squarish;
    }

    /**
     * Returns a new row with every coordinate moved by dx and dy. Score, source and the gray-bar
     * flag are carried over unchanged.
     */
    public static OcrRow offsetRow(OcrRow row, int dx, int dy) {
        int centerX = row.centerX + dx;
        int centerY = row.centerY + dy;
        int left = row.left + dx;
        int top = row.top + dy;
        int right = row.right + dx;
        int bottom = row.bottom + dy;
        BarSource source = row.source;
        return new OcrRow(centerX, centerY, left, top, right, bottom, row.score, source, row.hasGrayBar);
    }

    // True when the icon sits in a mostly white ring with a bright center
    public static boolean isWhiteBubble(Mat colorRoi, AnchorBlob blob) {
        int blobHeight = blob.height;
        // The window radius is 1.8 times the blob's larger side, clamped to 18..72. A 20 by 24
        // blob gives (int) 43.2 = 43.
        int radius = MathUtils.clamp((int) (Math.max(blob.width, blobHeight) * 1.8), 18, 72);
        int left = MathUtils.clamp(blob.centerX - radius, 0, colorRoi.cols() - 1);
        int top = MathUtils.clamp(blob.centerY - radius, 0, colorRoi.rows() - 1);
        int size = radius * 2;
        // The square window, twice the radius on a side, is shrunk to fit the space right of and
        // below its corner. Windows under 16 pixels are too small to judge, and the method returns
        // false for them.
        int available = Math.min(colorRoi.cols() - left, colorRoi.rows() - top);
        if (size > available) {
            size = available;
        }
        if (size < 16) {
            return false;
        }
        Mat region = new Mat(colorRoi, new org.opencv.core.Rect(left, top, size, size));
        Mat gray = new Mat();
        int innerRadius = 6;
        Imgproc.cvtColor(region, gray, 6);
        double outerRadius = radius;
        // The inner disc radius is 42% of the outer radius, with a minimum of 6. Radius 43 gives
        // 18.
        int scaledInner = (int) (0.42 * outerRadius);
        if (scaledInner >= 6) {
            innerRadius = scaledInner;
        }
        int center = size / 2;
        int ringCount = 0;
        int innerCount = 0;
        int ringWhite = 0;
        int innerSum = 0;
        // Each pixel is put in the inner disc or the outer ring by its distance from the window
        // centre; pixels beyond the outer radius are ignored.
        for (int row = 0; row < size; row++) {
            for (int col = 0; col < size; col++) {
                int dx = col - center;
                int dy = row - center;
                double distance = Math.sqrt(dy * dy + dx * dx);
                int value = (int) gray.get(row, col)[0];
                if (distance <= innerRadius) {
                    innerSum += value;
                    innerCount++;
                } else if (distance <= outerRadius) {
                    ringCount++;
                    if (value >= 252) {
                        ringWhite++;
                    }
                }
            }
        }
        gray.release();
        region.release();
        // A bubble needs at least 40 ring pixels and 10 inner pixels. At least 40% of ring pixels
        // must be 252 or brighter and the inner mean at least 210.
        if (ringCount >= 40 && innerCount >= 10) {
            int innerMean = innerSum / innerCount;
            return (float) ringWhite / ringCount >= 0.4F && innerMean >= 210;
        }
        return false;
    }

    /**
     * Reads a signed 16-bit little-endian sample. The high byte keeps its sign through the shift,
     * so bytes 0x34, 0x12 give 0x1234 and 0xFF, 0xFF give -1.
     */
    public static short readShortLE(int offset, byte[] data) {
        int low = data[offset] & 0xff;
        return (short) (data[offset + 1] << 8 | low);
    }

    // Snaps to a 0.1 step within 0.1..3.0
    public static float roundToStep(float value) {
        // Example: 1.26 gives round(11.6) = 12, then 12 × 0.1 + 0.1 = 1.3. An input of 5.0 gives
        // step 49, clamped to 29, which is 3.0. The final ×10, round, ÷10 removes float noise from
        // the step arithmetic.
        return Rounding.roundToInt((MathUtils.clamp(Rounding.roundToInt((value - 0.1F) / 0.1F), 0, 29) * 0.1F + 0.1F) * 10)
                / 10.0F;
    }

    // Converts channels first, then resamples
    public static boolean resampleWithTmp(String inputPath, String outputPath, int inputSampleRate, int inputChannels,
            int outputSampleRate, int outputChannels, CancelSignal isCancelled) {
        try {
            String workPath = inputPath;
            // Only a channel change needs an intermediate file. It sits beside outputPath with a
            // .ch.tmp suffix, and otherwise the input itself is resampled.
            if (inputChannels != outputChannels) {
                workPath = PathUtils.withSuffix(outputPath, ".ch.tmp");
            }
            // When channel conversion fails, the temporary file is deleted and false is returned
            // before any resampling.
            if (inputChannels != outputChannels
                    && !convertChannels(inputPath, workPath, inputChannels, outputChannels, isCancelled)) {
                ErrorLog.deleteFile(workPath);
                return false;
            }
            boolean success = true;
            try {
                if (inputSampleRate == outputSampleRate) {
                    if (!workPath.equals(outputPath)) {
                        FileCopier.copyFile(new File(workPath), new File(outputPath));
                    }
                } else {
                    // The resampler works on the already converted channel layout, so it is given
                    // outputChannels. Constructing ResamplingCopier performs the copy, and the
                    // object is not kept.
                    try (FileInputStream in = new FileInputStream(workPath);
                            FileOutputStream out = new FileOutputStream(outputPath)) {
                        new ResamplingCopier(in, out, inputSampleRate, outputSampleRate, outputChannels);
                    }
                    if (new File(outputPath).length() <= 0L) {
                        success = false;
                    }
                }
            } catch (Exception e) {
                Logger.log("PcmResampler: \u5148\u58f0\u9053\u540e\u91cd\u91c7\u6837\u5931\u8d25 input=" + inputPath
                        + " error=" + e.getMessage());
                success = false;
            } finally {
                // The working file is removed only when it differs from the input and ends in
                // .tmp, so the caller's input file is never deleted here.
                if (!workPath.equals(inputPath) && StringMatchers.endsWith(workPath, ".tmp", false)) {
                    ErrorLog.deleteFile(workPath);
                }
            }
            return success;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Converts a PCM file's sample rate and channel count. Downmixing changes channels before
     * resampling; other changes resample first and convert channels afterwards. The result is true
     * on success and false on invalid parameters, cancellation or any exception.
     */
    public static boolean resamplePcm(String inputPath, String outputPath, int inputSampleRate, int inputChannels,
            int outputSampleRate, int outputChannels, CancelSignal isCancelled) {
        try {
            // All four format values must be positive; otherwise the method logs them and returns
            // false without touching any file.
            if (inputSampleRate > 0 && inputChannels > 0 && outputSampleRate > 0 && outputChannels > 0) {
                if ((Boolean) isCancelled.invoke()) {
                    return false;
                }
                if (!FileValidator.isValid(outputPath)) {
                    return false;
                }
                String workPath = inputPath;
                try {
                    boolean success = true;
                    // An identical format is a copy, or nothing at all when input and output are
                    // the same path.
                    if (inputSampleRate == outputSampleRate && inputChannels == outputChannels) {
                        if (inputPath.equals(outputPath)) {
                            return true;
                        }
                        FileCopier.copyFile(new File(inputPath), new File(outputPath));
                        return true;
                    }
                    // Downmixing goes through the channels-first path
                    if (inputChannels != outputChannels && inputChannels > outputChannels) {
                        return resampleWithTmp(inputPath, outputPath, inputSampleRate, inputChannels,
                                outputSampleRate, outputChannels, isCancelled);
                    }
                    if (inputSampleRate != outputSampleRate) {
                        if ((Boolean) isCancelled.invoke()) {
                            return false;
                        }
                        // The rate is changed at the input channel count into outputPath plus
                        // ".rate.tmp". For example, 44100 Hz mono to 16000 Hz stereo is resampled
                        // to 16000 mono there and then widened to stereo below.
                        workPath = outputPath.concat(".rate.tmp");
                        try (FileInputStream in = new FileInputStream(inputPath);
                                FileOutputStream out = new FileOutputStream(workPath)) {
                            new ResamplingCopier(in, out, inputSampleRate, outputSampleRate, inputChannels);
                        }
                        // A cancellation during resampling deletes the rate temporary file before
                        // returning false.
                        if ((Boolean) isCancelled.invoke()) {
                            new File(workPath).delete();
                            return false;
                        }
                    }
                    // If only channels differ, workPath is still inputPath, so convertChannels
                    // reads the original file directly.
                    if (inputChannels != outputChannels) {
                        success = convertChannels(workPath, outputPath, inputChannels, outputChannels, isCancelled);
                    } else {
                        FileCopier.copyFile(new File(workPath), new File(outputPath));
                    }
                    if (!workPath.equals(inputPath) && StringMatchers.endsWith(workPath, ".tmp", false)) {
                        new File(workPath).delete();
                    }
                    return success;
                } catch (Exception e) {
                    PathUtils.logJoined("PcmResampler: \u91cd\u91c7\u6837\u5931\u8d25 input=", inputPath, " error=",
                            e.getMessage());
                    return false;
                }
            }
            Logger.log(ErrorLog.buildMessage(inputSampleRate, "PcmResampler: \u65e0\u6548\u53c2\u6570 in=",
                    inputChannels, "/", " out=").append(outputSampleRate).append("/").append(outputChannels)
                    .toString());
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes PCM at the requested format to outputStream without closing it. An identical format
     * is copied straight from the file in 8 KiB blocks; otherwise the data goes through
     * resamplePcm into a temporary file that is deleted in the finally block. Any non-positive
     * format value returns false without logging.
     */
    public static boolean streamPcm(String inputPath, OutputStream outputStream, int inputSampleRate,
            int inputChannels, int outputSampleRate, int outputChannels, CancelSignal isCancelled) {
        try {
            if ((Boolean) isCancelled.invoke()) {
                return false;
            }
            if (inputSampleRate > 0 && inputChannels > 0 && outputSampleRate > 0 && outputChannels > 0) {
                if (inputSampleRate == outputSampleRate && inputChannels == outputChannels) {
                    try {
                        try (FileInputStream in = new FileInputStream(inputPath)) {
                            MathUtils.copyStream(in, outputStream, 8192);
                        }
                        outputStream.flush();
                        return true;
                    } catch (Exception e) {
                        PathUtils.logJoined("PcmResampler: \u6d41\u5f0f\u590d\u5236\u5931\u8d25 input=", inputPath,
                                " error=", e.getMessage());
                        return false;
                    }
                }
                String tmpPcm = TempFiles.create(".pcm");
                boolean success = false;
                try {
                    // The temporary result is streamed only when resampling succeeds and the file
                    // exists with data; otherwise success stays false and nothing reaches the
                    // stream.
                    if (resamplePcm(inputPath, tmpPcm, inputSampleRate, inputChannels, outputSampleRate,
                            outputChannels, isCancelled) && new File(tmpPcm).exists()
                            && new File(tmpPcm).length() > 0L) {
                        try (FileInputStream in = new FileInputStream(tmpPcm)) {
                            MathUtils.copyStream(in, outputStream, 8192);
                        }
                        outputStream.flush();
                        success = true;
                    }
                } catch (Exception e) {
                    Logger.log("PcmResampler: \u6d41\u5f0f\u91cd\u91c7\u6837\u5931\u8d25 input=" + inputPath
                            + " error=" + e.getMessage());
                } finally {
                    ErrorLog.deleteFile(tmpPcm);
                }
                return success;
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void skipSeekMap(SeekPoints points) {}

    // True for low-saturation, low-texture regions (a gray bar rather than picture content)
    public static boolean isGrayBarRegion(Mat colorRoi, int x, int y, int width, int height) {
        int columns = colorRoi.cols();
        boolean grayBar = true;
        int lastColumn = columns - 1;
        int left = MathUtils.clamp(x, 0, lastColumn < 0 ? 0 : lastColumn);
        int lastRow = colorRoi.rows() - 1;
        int top = MathUtils.clamp(y, 0, lastRow < 0 ? 0 : lastRow);
        int availableWidth = colorRoi.cols() - left;
        if (width > availableWidth) {
            width = availableWidth;
        }
        if (width < 1) {
            width = 1;
        }
        int availableHeight = colorRoi.rows() - top;
        if (height > availableHeight) {
            height = availableHeight;
        }
        if (height < 1) {
            height = 1;
        }
        if (width >= 8 && height >= 4) {
            Mat region = new Mat(colorRoi, new org.opencv.core.Rect(left, top, width, height));
            Mat hsv = new Mat();
            Imgproc.cvtColor(region, hsv, 40);
            ArrayList<Mat> channels = new ArrayList<>();
            Core.split(hsv, channels);
            hsv.release();
            region.release();
            if (channels.size() < 2) {
                for (Mat channel : channels) {
                    channel.release();
                }
                return false;
            }
            Mat saturation = channels.get(1);
            int index = 0;
            for (Mat channel : channels) {
                if (index != 1) {
                    channel.release();
                }
                index++;
            }
            double meanSaturation = Core.mean(saturation).val[0];
            Mat saturated = new Mat();
            Imgproc.threshold(saturation, saturated, 40.0, 255.0, Imgproc.THRESH_BINARY);
            double saturatedPixels = Core.countNonZero(saturated);
            int area = width * height;
            double saturatedShare = saturatedPixels / (area < 1 ? 1 : area);
            saturated.release();
            saturation.release();
            return !(meanSaturation <= 45.0) || !(saturatedShare <= 0.22) ? false : grayBar;
        }
        return false;
    }

    /**
     * Tries streamDecodeToPcm first; that call already includes its own two-stage fallback. When
     * it returns null, the file is decoded at its native format into a temporary file, which is
     * then copied or converted onto the stream.
     */
    public static boolean decodeAlignedToStream(ProgressTracker progress, TargetFormat targetFormat,
            CancelSignal isCancelled, OutputStream outputStream, String inputPath) {
        try {
            if ((Boolean) isCancelled.invoke()) {
                return false;
            }
            if (streamDecodeToPcm(progress, targetFormat, isCancelled, outputStream, inputPath) != null) {
                return true;
            }
            Logger.log("MediaPcmDecoder: \u6d41\u5f0f\u5bf9\u9f50\u5931\u8d25\uff0c\u56de\u9000\u6587\u4ef6\u7ea7\u89e3\u7801 path="
                    .concat(inputPath));
            String tmpPcm = TempFiles.create(".pcm");
            // The child ProgressTracker is built with bounds 0 and 70, and 100 is reported once
            // the stream write finishes.
            DecodeResult decoded = decodeToPcm(inputPath, tmpPcm, 0L, null, isCancelled,
                    progress != null ? new ProgressTracker(progress, 0, 70, 0) : null);
            if (decoded == null) {
                ErrorLog.deleteFile(tmpPcm);
                return false;
            }
            try {
                // A decoded format that already matches the target is copied as is; otherwise
                // streamPcm converts it while writing.
                if (decoded.sampleRate == targetFormat.sampleRate && decoded.channels == targetFormat.channels) {
                    try (FileInputStream in = new FileInputStream(tmpPcm)) {
                        MathUtils.copyStream(in, outputStream, 8192);
                    }
                } else if (!streamPcm(tmpPcm, outputStream, decoded.sampleRate, decoded.channels,
                        targetFormat.sampleRate, targetFormat.channels, isCancelled)) {
                    return false;
                }
                outputStream.flush();
                if (progress != null) {
                    progress.report(100);
                }
                return true;
            } catch (Exception e) {
                Logger.log("MediaPcmDecoder: \u5408\u5e76\u5bf9\u9f50\u6d41\u5199\u5165\u5931\u8d25 path=" + inputPath
                        + " error=" + e.getMessage());
                return false;
            } finally {
                ErrorLog.deleteFile(tmpPcm);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes the first audio track of inputPath to raw PCM in outputPcmPath at the track's native
     * format, optionally from startMs to endMs. It returns the format actually produced, or null
     * on cancellation, a missing track or MIME, an incomplete decode or an exception.
     */
    public static DecodeResult decodeToPcm(String inputPath, String outputPcmPath, long startMs, Long endMs,
            CancelSignal isCancelled, ProgressTracker progress) {
        try {
            if ((Boolean) isCancelled.invoke()) {
                return null;
            }
            // Files ending in .pcm are treated as 24000 Hz mono. They are copied whole when no
            // range is asked for; otherwise PcmTrimmer cuts them.
            if (StringMatchers.endsWith(inputPath, ".pcm", true)) {
                if (!ErrorLog.exists(inputPath)) {
                    Logger.log("MediaPcmDecoder: PCM \u6587\u4ef6\u4e0d\u5b58\u5728 path=".concat(inputPath));
                    return null;
                }
                if (startMs == 0L && endMs == null) {
                    FileCopier.copyFile(new File(inputPath), new File(outputPcmPath));
                    return new DecodeResult(24000, 1);
                }
                // With no endMs, the end bound is half of Long.MAX_VALUE, far past any real
                // position, so trimming runs to the end of the file.
                boolean trimmed = endMs != null
                        ? PcmTrimmer.trim(inputPath, outputPcmPath, startMs, endMs.longValue(), 24000, 1)
                        : PcmTrimmer.trim(inputPath, outputPcmPath, startMs, 4611686018427387903L, 24000, 1);
                return trimmed ? new DecodeResult(24000, 1) : null;
            }
            AudioFileInfo probeInfo = AudioProbe.probe(inputPath);
            double probedSeconds;
            if (probeInfo != null) {
                probedSeconds = probeInfo.durationSeconds;
            } else {
                probedSeconds = 0.0;
            }
            double durationSeconds;
            // The duration passed to the decode loop is endMs when given, then the probed length,
            // then 600 seconds.
            if (endMs != null) {
                durationSeconds = endMs.longValue() / 1000.0;
            } else if (probedSeconds > 0.0) {
                durationSeconds = probedSeconds;
            } else {
                durationSeconds = 600.0;
            }
            // A negative startMs is treated as 0. The value is converted to microseconds for
            // MediaExtractor.seekTo.
            long seekUs = MathUtils.atLeastLong(startMs, 0L) * 1000L;
            MediaExtractor extractor = new MediaExtractor();
            MediaCodec codec = null;
            try {
                extractor.setDataSource(inputPath);
                int trackIndex = findAudioTrack(extractor);
                if (trackIndex < 0) {
                    Logger.log("MediaPcmDecoder: \u672a\u627e\u5230\u97f3\u9891\u8f68 path=".concat(inputPath));
                    return null;
                }
                extractor.selectTrack(trackIndex);
                if (seekUs > 0L) {
                    // Mode 0 seeks to the previous sync sample, so decoding can begin somewhat
                    // before startMs.
                    extractor.seekTo(seekUs, 0);
                }
                MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
                String mimeType = trackFormat.getString("mime");
                if (mimeType == null || StringUtils.isBlank(mimeType)) {
                    Logger.log("MediaPcmDecoder: MIME \u4e3a\u7a7a path=".concat(inputPath));
                    return null;
                }
                int sampleRate = trackFormat.getInteger("sample-rate");
                int channels = trackFormat.getInteger("channel-count");
                AudioFormatInfo decodedFormat = new AudioFormatInfo(sampleRate, channels);
                // Progress uses the probed or container duration when known; otherwise it uses the
                // duration chosen above, floored at 0.
                long knownDurationUs = durationUs(probedSeconds, trackFormat);
                long totalDurationUs = knownDurationUs > 0L
                        ? knownDurationUs
                        : MathUtils.atLeastLong((long) (1E06 * durationSeconds), 0L);
                codec = MediaCodec.createDecoderByType(mimeType);
                // No surface, no crypto and flags 0, which configures the codec as a decoder.
                codec.configure(trackFormat, null, null, 0);
                codec.start();
                PcmOutputTarget target = new PcmOutputTarget(outputPcmPath, endMs, sampleRate, channels);
                PcmChunkWriter writer = new PcmChunkWriter(decodedFormat, 16, target);
                boolean decoded = DecodeLoop.run(extractor, codec, durationSeconds, writer, isCancelled, progress,
                        totalDurationUs);
                ((FileOutputStream) target.output).close();
                // Both the decode loop and the output target must report completion. decodedFormat
                // begins as the declared track format; the check below logs when the decoded
                // output ended up different, and the result reports decodedFormat.
                if (decoded && target.completed) {
                    int actualRate = decodedFormat.sampleRate;
                    if (actualRate != sampleRate || decodedFormat.channels != channels) {
                        Logger.log("MediaPcmDecoder: \u58f0\u660e\u683c\u5f0f\u4e0e\u89e3\u7801\u8f93\u51fa\u4e0d\u4e00\u81f4 path="
                                + inputPath + " declared=" + sampleRate + "Hz/" + channels + "ch actual=" + actualRate
                                + "Hz/" + decodedFormat.channels + "ch");
                    }
                    return new DecodeResult(decodedFormat.sampleRate, decodedFormat.channels);
                }
                Logger.log("MediaPcmDecoder: \u89e3\u7801\u672a\u5b8c\u6210 path=".concat(inputPath));
                return null;
            } catch (Exception e) {
                Logger.log("MediaPcmDecoder: \u89e3\u7801\u5f02\u5e38 path=" + inputPath + " error=" + e.getMessage());
                return null;
            } finally {
                // stop can throw when the codec is not running; that is ignored so release and the
                // extractor's release still run.
                if (codec != null) {
                    try {
                        codec.stop();
                    } catch (Exception ignored) {
                    }
                    codec.release();
                }
                extractor.release();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void skipTeardown() {}

    /**
     * Decodes straight onto outputStream at the track's native format. A .pcm input is copied as
     * is and reported with the caller's sampleRate and channels, since the file carries no header
     * to read them from.
     */
    public static DecodeResult decodeRawToStream(String inputPath, OutputStream outputStream, int sampleRate,
            int channels, CancelSignal isCancelled, ProgressTracker progress) {
        try {
            if ((Boolean) isCancelled.invoke()) {
                return null;
            }
            if (StringMatchers.endsWith(inputPath, ".pcm", true)) {
                if (!ErrorLog.exists(inputPath)) {
                    Logger.log("MediaPcmDecoder: PCM \u6587\u4ef6\u4e0d\u5b58\u5728 path=".concat(inputPath));
                    return null;
                }
                try {
                    try (FileInputStream in = new FileInputStream(inputPath)) {
                        MathUtils.copyStream(in, outputStream, 8192);
                    }
                    outputStream.flush();
                    return new DecodeResult(sampleRate, channels);
                } catch (Exception e) {
                    PathUtils.logJoined("MediaPcmDecoder: PCM \u76f4\u5199\u6d41\u5931\u8d25 path=", inputPath,
                            " error=", e.getMessage());
                }
                return null;
            }
            AudioFileInfo probeInfo = AudioProbe.probe(inputPath);
            double probedSeconds;
            if (probeInfo != null) {
                probedSeconds = probeInfo.durationSeconds;
            } else {
                probedSeconds = 0.0;
            }
            double durationSeconds;
            if (probedSeconds > 0.0) {
                durationSeconds = probedSeconds;
            } else {
                durationSeconds = 600.0;
            }
            MediaExtractor extractor = new MediaExtractor();
            MediaCodec codec = null;
            try {
                extractor.setDataSource(inputPath);
                int trackIndex = findAudioTrack(extractor);
                if (trackIndex < 0) {
                    Logger.log("MediaPcmDecoder: \u672a\u627e\u5230\u97f3\u9891\u8f68 path=".concat(inputPath));
                    return null;
                }
                extractor.selectTrack(trackIndex);
                MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
                String mimeType = trackFormat.getString("mime");
                if (mimeType == null || StringUtils.isBlank(mimeType)) {
                    Logger.log("MediaPcmDecoder: MIME \u4e3a\u7a7a path=".concat(inputPath));
                    return null;
                }
                int trackSampleRate = trackFormat.getInteger("sample-rate");
                int trackChannels = trackFormat.getInteger("channel-count");
                AudioFormatInfo decodedFormat = new AudioFormatInfo(trackSampleRate, trackChannels);
                long knownDurationUs = durationUs(probedSeconds, trackFormat);
                long totalDurationUs = knownDurationUs > 0L
                        ? knownDurationUs
                        : MathUtils.atLeastLong((long) (1E06 * durationSeconds), 0L);
                codec = MediaCodec.createDecoderByType(mimeType);
                codec.configure(trackFormat, null, null, 0);
                codec.start();
                // The target has no end limit, so the whole track is decoded. PcmChunkHandler is
                // built with the input path and 20.
                PcmOutputTarget target = new PcmOutputTarget(outputStream, null, trackSampleRate, trackChannels);
                boolean decoded = DecodeLoop.run(extractor, codec, durationSeconds,
                        new PcmChunkHandler(decodedFormat, target, inputPath, 20), isCancelled, progress,
                        totalDurationUs);
                // A flush failure is ignored so the completion check below still decides the
                // result. Bytes already written stay on the stream even when null is returned.
                try {
                    outputStream.flush();
                } catch (Exception ignored) {
                }
                if (decoded && target.completed) {
                    outputStream.flush();
                    return new DecodeResult(decodedFormat.sampleRate, decodedFormat.channels);
                }
                Logger.log("MediaPcmDecoder: \u6d41\u5f0f\u539f\u59cb\u89e3\u7801\u672a\u5b8c\u6210 path="
                        .concat(inputPath));
                return null;
            } catch (Exception e) {
                Logger.log("MediaPcmDecoder: \u6d41\u5f0f\u539f\u59cb\u89e3\u7801\u5f02\u5e38 path=" + inputPath
                        + " error=" + e.getMessage());
                return null;
            } finally {
                if (codec != null) {
                    try {
                        codec.stop();
                    } catch (Exception ignored) {
                    }
                    codec.release();
                }
                extractor.release();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns contours of a binary mask into gray-bar rows with source GRAY_MASK. Widths and heights
     * are bounded by the profile's normalised limits scaled to the page. The width bounds are also
     * clamped to the ROI, and the minimum height is at least 8.
     */
    public static ArrayList detectGrayBars(Mat mask, int roiWidth, int pageWidth, int pageHeight,
            OcrPageProfile profile) {
        float widthF = pageWidth;
        // The minimum width is capped at roiWidth - 1 so a narrow ROI can still yield a bar. The
        // maximum is the smaller of roiWidth and the profile's maximum scaled to the page.
        int minBarWidth = (int) (profile.minBarWidthNorm * widthF);
        int widthLimit = roiWidth - 1;
        if (minBarWidth > widthLimit) {
            minBarWidth = widthLimit;
        }
        int maxBarWidth = roiWidth;
        int scaledMaxWidth = (int) (widthF * profile.maxBarWidthNorm);
        if (scaledMaxWidth <= maxBarWidth) {
            maxBarWidth = scaledMaxWidth;
        }
        float heightF = pageHeight;
        int minBarHeight = (int) (profile.minBarHeightNorm * heightF);
        if (minBarHeight < 8) {
            minBarHeight = 8;
        }
        int maxBarHeight = (int) (heightF * profile.maxBarHeightNorm);
        ArrayList<MatOfPoint> contours = new ArrayList<>();
        Mat hierarchy = new Mat();
        Imgproc.findContours(mask, contours, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        hierarchy.release();
        ArrayList<OcrRow> rows = new ArrayList<>();
        for (MatOfPoint contour : contours) {
            org.opencv.core.Rect box = Imgproc.boundingRect(contour);
            contour.release();
            int width = box.width;
            int height = box.height;
            if (width >= minBarWidth && width <= maxBarWidth && height >= minBarHeight && height <= maxBarHeight) {
                double widthD = width;
                int divisor = 1;
                if (height >= 1) {
                    divisor = height;
                }
                // Rows narrower than the profile's minimum aspect are skipped. The score is aspect
                // over minimum aspect, so it is at least 1: a 600 by 60 box with minimum 4 scores
                // 10 / 4 = 2.5.
                double aspectRatio = widthD / divisor;
                double minAspect = profile.minBarAspectRatio;
                if (aspectRatio < minAspect) {
                    continue;
                }
                int left = box.x;
                int centerX = width / 2 + left;
                int top = box.y;
                int centerY = height / 2 + top;
                rows.add(new OcrRow(centerX, centerY, left, top, left + width, top + height, aspectRatio / minAspect,
                        BarSource.GRAY_MASK, true));
            }
        }
        return rows;
    }

    // Checks for a wide light-gray bar beside the anchor
    public static boolean hasGrayBarBackground(Mat colorRoi, int anchorX, int anchorY, boolean onLeft, int barHeight,
            int barWidth, int imageWidth, OcrPageProfile profile) {
        boolean grayBar = true;
        int left;
        // The window starts at the anchor and runs right when onLeft. Otherwise it ends at the
        // anchor, unlike the row rectangle, which places the anchor at 88% of its width.
        if (onLeft) {
            int limit = colorRoi.cols() - barWidth - 1;
            left = MathUtils.clamp(anchorX, 0, limit < 0 ? 0 : limit);
        } else {
            int limit = colorRoi.cols() - barWidth - 1;
            left = MathUtils.clamp(anchorX - barWidth, 0, limit < 0 ? 0 : limit);
        }
        int topLimit = colorRoi.rows() - barHeight;
        int top = MathUtils.clamp(anchorY - barHeight / 2, 0, topLimit < 0 ? 0 : topLimit);
        float widthF = imageWidth;
        // Windows narrower than 55% of the profile's minimum bar width scaled to the image are
        // rejected outright. With minimum 0.3 and width 1080, that limit is 178 pixels.
        if (barWidth < (int) (profile.minBarWidthNorm * widthF * 0.55F)) {
            return false;
        }
        Mat region = new Mat(colorRoi, new org.opencv.core.Rect(left, top, barWidth, barHeight));
        Mat gray = new Mat();
        Imgproc.cvtColor(region, gray, 6);
        // The contrast mask is joined with a bright band starting at the larger of the profile's
        // minimum gray and 160, then opened with a 3 by 3 rectangle to drop specks.
        Mat mask = preprocessGrayMask(gray);
        Mat brightMask = new Mat();
        Core.inRange(gray, new Scalar(MathUtils.atLeastDouble(profile.barGrayValMin, 160.0)), new Scalar(254.0),
                brightMask);
        Core.bitwise_or(mask, brightMask, mask);
        brightMask.release();
        Mat kernel = Imgproc.getStructuringElement(0, new Size(3.0, 3.0));
        Imgproc.morphologyEx(mask, mask, 2, kernel);
        kernel.release();
        // A qualifying segment must be at least 45% of the minimum bar width wide (capped at the
        // window width less 1) and 45% of the bar height tall (at least 8), with 85% of the
        // minimum aspect.
        int minSegmentWidth = (int) (widthF * profile.minBarWidthNorm * 0.45F);
        int widthLimit = barWidth - 1;
        if (minSegmentWidth > widthLimit) {
            minSegmentWidth = widthLimit;
        }
        int minSegmentHeight = (int) (barHeight * 0.45F);
        if (minSegmentHeight < 8) {
            minSegmentHeight = 8;
        }
        float minAspect = profile.minBarAspectRatio * 0.85F;
        ArrayList<MatOfPoint> contours = new ArrayList<>();
        Mat hierarchy = new Mat();
        Imgproc.findContours(mask, contours, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        hierarchy.release();
        boolean foundBar = false;
        for (MatOfPoint contour : contours) {
            org.opencv.core.Rect box = Imgproc.boundingRect(contour);
            int width = box.width;
            int height = box.height;
            if (width >= minSegmentWidth && height >= minSegmentHeight) {
                float widthValue = width;
                if (height < 1) {
                    height = 1;
                }
                if (widthValue / height >= minAspect) {
                    foundBar = true;
                    break;
                }
            }
        }
        for (MatOfPoint contour : contours) {
            contour.release();
        }
        // Density is the share of set pixels in the whole window. For a 453 by 60 window (27180
        // pixels), at least 3806 set pixels give the required 0.14.
        double filledPixels = Core.countNonZero(mask);
        int area = barWidth * barHeight;
        double density = filledPixels / (area < 1 ? 1 : area);
        gray.release();
        mask.release();
        region.release();
        // True only when a bar-shaped segment was found and the density reaches 0.14.
        return !foundBar || !(density >= 0.14) ? false : grayBar;
    }

    /**
     * Decodes inputPath directly to targetFormat in outputPcmPath. If that does not finish, it
     * removes the partial file and returns decodeTwoStage's result. If the written file resolves
     * to another format, it resamples once more through a temporary file.
     */
    public static DecodeResult decodeAligned(TargetFormat targetFormat, CancelSignal isCancelled,
            ProgressTracker progress, String inputPath, String outputPcmPath) {
        try {
            if ((Boolean) isCancelled.invoke()) {
                return null;
            }
            boolean isPcm = StringMatchers.endsWith(inputPath, ".pcm", true);
            int channels = targetFormat.channels;
            int sampleRate = targetFormat.sampleRate;
            if (isPcm) {
                DecodeResult result = null;
                // A .pcm input is assumed to be in the target format already, so resamplePcm gets
                // identical formats and only copies it.
                if (resamplePcm(inputPath, outputPcmPath, sampleRate, channels, sampleRate, channels, isCancelled)) {
                    if (progress != null) {
                        progress.report(100);
                    }
                    result = new DecodeResult(sampleRate, channels);
                }
                return result;
            }
            AudioFileInfo probeInfo = AudioProbe.probe(inputPath);
            double probedSeconds;
            if (probeInfo != null) {
                probedSeconds = probeInfo.durationSeconds;
            } else {
                probedSeconds = 0.0;
            }
            double durationSeconds = probedSeconds > 0.0 ? probedSeconds : 600.0;
            MediaExtractor extractor = new MediaExtractor();
            MediaCodec codec = null;
            try {
                extractor.setDataSource(inputPath);
                int trackIndex = findAudioTrack(extractor);
                if (trackIndex < 0) {
                    Logger.log("MediaPcmDecoder: \u672a\u627e\u5230\u97f3\u9891\u8f68 path=".concat(inputPath));
                    return null;
                }
                extractor.selectTrack(trackIndex);
                MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
                String mimeType = trackFormat.getString("mime");
                if (mimeType == null || StringUtils.isBlank(mimeType)) {
                    return null;
                }
                long totalDurationUs = durationUs(probedSeconds, trackFormat);
                // With no known duration, the loop below is given 0 as the total, and the log
                // notes that progress will only update on completion.
                if (progress != null && totalDurationUs <= 0L) {
                    Logger.log("MediaPcmDecoder: \u65e0\u6cd5\u83b7\u53d6\u65f6\u957f\uff0c\u89e3\u7801\u8fdb\u5ea6\u4ec5\u5728\u5b8c\u6210\u65f6\u66f4\u65b0 path="
                            .concat(inputPath));
                }
                int trackSampleRate = trackFormat.getInteger("sample-rate");
                int trackChannels = trackFormat.getInteger("channel-count");
                AudioFormatInfo decodedFormat = new AudioFormatInfo(trackSampleRate, trackChannels);
                codec = MediaCodec.createDecoderByType(mimeType);
                codec.configure(trackFormat, null, null, 0);
                codec.start();
                PcmFileWriter fileWriter = new PcmFileWriter(outputPcmPath, targetFormat, isCancelled);
                // PcmFileWriter receives the target format and the cancel signal. The handler is
                // built with the decoded format, that writer, the target format and 21.
                PcmChunkHandler handler = new PcmChunkHandler(decodedFormat, fileWriter, targetFormat, 21);
                if (!(DecodeLoop.run(extractor, codec, durationSeconds, handler, isCancelled, progress,
                        totalDurationUs) && fileWriter.isComplete())) {
                    Logger.log("MediaPcmDecoder: \u76ee\u6807\u5bf9\u9f50\u89e3\u7801\u5931\u8d25\uff0c\u56de\u9000\u4e24\u9636\u6bb5\u89e3\u7801 path="
                            .concat(inputPath));
                    new File(outputPcmPath).delete();
                    // The fallback runs before the finally block, so this codec and extractor stay
                    // open until decodeTwoStage returns.
                    return decodeTwoStage(targetFormat, isCancelled, progress, inputPath, outputPcmPath);
                }
                // PcmFormatResolver.resolve takes the input path, the decoded rate and channel
                // count, and the output path. Its rate and channels decide whether another
                // resample is needed.
                DecodeResult resolved = PcmFormatResolver.resolve(inputPath, decodedFormat.sampleRate,
                        decodedFormat.channels, outputPcmPath);
                int actualRate = resolved.sampleRate;
                int actualChannels = resolved.channels;
                if (actualRate != sampleRate || actualChannels != channels) {
                    Logger.log("MediaPcmDecoder: \u89e3\u7801\u540e\u683c\u5f0f\u4ecd\u4e0d\u5339\u914d\uff0c\u56de\u9000\u4e8c\u6b21\u91cd\u91c7\u6837 path="
                            + inputPath + " actual=" + actualRate + "/" + actualChannels);
                    String tmpPcm = TempFiles.create(".pcm");
                    boolean resampled = resamplePcm(outputPcmPath, tmpPcm, resolved.sampleRate, resolved.channels,
                            targetFormat.sampleRate, targetFormat.channels, isCancelled);
                    // The first output is deleted before the result is checked, so a failed second
                    // resample leaves no output file.
                    new File(outputPcmPath).delete();
                    if (!resampled) {
                        return null;
                    }
                    FileCopier.copyFile(new File(tmpPcm), new File(outputPcmPath));
                    new File(tmpPcm).delete();
                }
                return new DecodeResult(sampleRate, channels);
            } catch (Exception e) {
                Logger.log("MediaPcmDecoder: \u76ee\u6807\u5bf9\u9f50\u89e3\u7801\u5f02\u5e38 path=" + inputPath
                        + " error=" + e.getMessage());
                return null;
            } finally {
                if (codec != null) {
                    try {
                        codec.stop();
                    } catch (Exception ignored) {
                    }
                    codec.release();
                }
                extractor.release();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Prefers a positive duration in seconds, then the format's "durationUs" key, and otherwise
     * returns 0. For example, 12.5 seconds gives 12,500,000. A NaN input also fails the positive
     * test and falls through to the format.
     */
    public static long durationUs(double durationSeconds, MediaFormat format) {
        if (!(durationSeconds > 0.0)) {
            if (format.containsKey("durationUs")) {
                durationSeconds = format.getLong("durationUs") / 1E06;
            } else {
                durationSeconds = 0.0;
            }
        }
        return durationSeconds > 0.0 ? (long) (durationSeconds * 1E06) : 0L;
    }

    // Decodes to raw PCM first, then resamples to the target format
    public static DecodeResult decodeTwoStage(TargetFormat targetFormat, CancelSignal isCancelled, ProgressTracker progress,
            String inputPath, String outputPcmPath) {
        if ((Boolean) isCancelled.invoke()) {
            return null;
        }
        String tmpRaw = TempFiles.create(".pcm");
        // The raw decode reports progress through a child tracker built with bounds 0 and 60. The
        // method reports 65 after decoding and 100 after resampling.
        DecodeResult rawResult = decodeToPcm(inputPath, tmpRaw, 0L, null, isCancelled,
                progress != null ? new ProgressTracker(progress, 0, 60, 0) : null);
        // The raw file must exist and be non-empty before resampling; otherwise it is deleted and
        // null is returned.
        if (rawResult != null && ErrorLog.exists(tmpRaw) && ErrorLog.sizeOf(tmpRaw) > 0L) {
            if (progress != null) {
                progress.report(65);
            }
            int targetRate = targetFormat.sampleRate;
            int rawChannels = rawResult.channels;
            int targetChannels = targetFormat.channels;
            boolean success = resamplePcm(tmpRaw, outputPcmPath, rawResult.sampleRate, rawChannels, targetRate,
                    targetChannels, isCancelled);
            ErrorLog.deleteFile(tmpRaw);
            // Success also requires a non-empty output; otherwise the output path is deleted so no
            // partial file remains.
            if (success && ErrorLog.exists(outputPcmPath) && ErrorLog.sizeOf(outputPcmPath) > 0L) {
                if (progress != null) {
                    progress.report(100);
                }
                StringBuilder builder = PathUtils.beginMessage(
                        "MediaPcmDecoder: \u4e24\u9636\u6bb5\u89e3\u7801\u6210\u529f path=", inputPath, " \u2192 ");
                int finalRate = targetFormat.sampleRate;
                StringBuilder withRate = builder.append(finalRate).append("/");
                int finalChannels = targetFormat.channels;
                Logger.log(withRate.append(finalChannels).toString());
                return new DecodeResult(finalRate, finalChannels);
            }
            new File(outputPcmPath).delete();
            Logger.log("MediaPcmDecoder: \u4e24\u9636\u6bb5\u89e3\u7801-\u91cd\u91c7\u6837\u5931\u8d25 path="
                    .concat(inputPath));
            return null;
        }
        new File(tmpRaw).delete();
        Logger.log("MediaPcmDecoder: \u4e24\u9636\u6bb5\u89e3\u7801-\u539f\u59cb PCM \u5931\u8d25 path="
                .concat(inputPath));
        return null;
    }

    // Up-mixes mono to stereo or down-mixes to mono by averaging; other combinations are not supported
    public static void writeConvertedChannels(byte[] data, int length, int inputChannels, int outputChannels,
            FileOutputStream output) throws IOException {
        // Partial trailing frames are ignored. For example, 10 bytes of stereo give 2 frames, and
        // mono output then needs 4 bytes.
        int frames = length / (inputChannels * 2);
        int outputLength = frames * outputChannels * 2;
        if (outputLength <= 0) {
            return;
        }
        byte[] converted = new byte[outputLength];
        int writeOffset = 0;
        int readOffset = 0;
        for (int frame = 0; frame < frames; frame++) {
            // Mono to stereo copies each sample into both channels.
            if (inputChannels == 1 && outputChannels == 2) {
                short sample = readShortLE(readOffset, data);
                readOffset += 2;
                writeShortLE(converted, writeOffset, sample);
                writeShortLE(converted, writeOffset + 2, sample);
                writeOffset += 4;
            } else {
                if (inputChannels == 2 && outputChannels == 1) {
                    short leftSample = readShortLE(readOffset, data);
                    short rightSample = readShortLE(readOffset + 2, data);
                    readOffset += 4;
                    // The two samples are added as ints, so the sum cannot overflow before
                    // halving. Division truncates toward zero: 1000 and -3 give 498.
                    writeShortLE(converted, writeOffset, (short) ((leftSample + rightSample) / 2));
                } else {
                    // More than two input channels down to mono are averaged. Any other pair is
                    // logged and the whole chunk is dropped, because nothing is written until the
                    // loop finishes.
                    if (inputChannels <= 2 || outputChannels != 1) {
                        Logger.log("PcmResampler: \u4e0d\u652f\u6301\u7684\u58f0\u9053\u8f6c\u6362 " + inputChannels
                                + " -> " + outputChannels);
                        return;
                    }
                    int sum = 0;
                    for (int channel = 0; channel < inputChannels; channel++) {
                        sum += readShortLE(readOffset, data);
                        readOffset += 2;
                    }
                    writeShortLE(converted, writeOffset, (short) (sum / inputChannels));
                }
                writeOffset += 2;
            }
        }
        // Writes only the bytes actually filled.
        output.write(converted, 0, writeOffset);
    }

    /**
     * Writes the low byte first. -2 (0xFFFE) becomes 0xFE, 0xFF.
     */
    public static void writeShortLE(byte[] data, int offset, short value) {
        data[offset] = (byte) (value & 0xff);
        data[offset + 1] = (byte) (value >> 8 & 0xff);
    }

    /**
     * Decodes straight to the target format and streams the result. It returns the target format
     * on success, or decodeTwoStageToStream's result when the aligned attempt does not complete.
     */
    public static DecodeResult streamDecodeToPcm(ProgressTracker progress, TargetFormat targetFormat,
            CancelSignal isCancelled, OutputStream outputStream, String inputPath) {
        try {
            if ((Boolean) isCancelled.invoke()) {
                return null;
            }
            boolean isPcm = StringMatchers.endsWith(inputPath, ".pcm", true);
            int channels = targetFormat.channels;
            int sampleRate = targetFormat.sampleRate;
            // A .pcm input is taken to be in the target format. resamplePcm with identical formats
            // copies it into a temporary file, which is streamed and then deleted.
            if (isPcm) {
                String tmpPcm = TempFiles.create(".pcm");
                int targetRate = targetFormat.sampleRate;
                int targetChannels = targetFormat.channels;
                if (!resamplePcm(inputPath, tmpPcm, targetRate, targetChannels, targetRate, targetChannels,
                        isCancelled)) {
                    return null;
                }
                try {
                    try (FileInputStream in = new FileInputStream(tmpPcm)) {
                        MathUtils.copyStream(in, outputStream, 8192);
                    }
                    outputStream.flush();
                    if (progress != null) {
                        progress.report(100);
                    }
                    return new DecodeResult(sampleRate, channels);
                } finally {
                    ErrorLog.deleteFile(tmpPcm);
                }
            }
            AudioFileInfo probeInfo = AudioProbe.probe(inputPath);
            double probedSeconds;
            if (probeInfo != null) {
                probedSeconds = probeInfo.durationSeconds;
            } else {
                probedSeconds = 0.0;
            }
            double durationSeconds;
            if (probedSeconds > 0.0) {
                durationSeconds = probedSeconds;
            } else {
                durationSeconds = 600.0;
            }
            MediaExtractor extractor = new MediaExtractor();
            MediaCodec codec = null;
            try {
                extractor.setDataSource(inputPath);
                int trackIndex = findAudioTrack(extractor);
                if (trackIndex < 0) {
                    Logger.log("MediaPcmDecoder: \u672a\u627e\u5230\u97f3\u9891\u8f68 path=".concat(inputPath));
                    return null;
                }
                extractor.selectTrack(trackIndex);
                MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
                String mimeType = trackFormat.getString("mime");
                if (mimeType == null || StringUtils.isBlank(mimeType)) {
                    return null;
                }
                // Progress falls back to the estimated duration instead of zero. This path
                // therefore still reports during decoding when the real length is unknown, which
                // decodeAligned does not do.
                long totalDurationUs = durationUs(probedSeconds, trackFormat);
                if (totalDurationUs <= 0L) {
                    totalDurationUs = MathUtils.atLeastLong((long) (durationSeconds * 1E06), 0L);
                }
                if (progress != null && durationUs(probedSeconds, trackFormat) <= 0L) {
                    Logger.log("MediaPcmDecoder: \u65e0\u6cd5\u83b7\u53d6\u65f6\u957f\uff0c\u6d41\u5f0f\u89e3\u7801\u8fdb\u5ea6\u6309\u4f30\u7b97\u65f6\u957f\u66f4\u65b0 path="
                            .concat(inputPath));
                }
                int trackSampleRate = trackFormat.getInteger("sample-rate");
                int trackChannels = trackFormat.getInteger("channel-count");
                AudioFormatInfo decodedFormat = new AudioFormatInfo(trackSampleRate, trackChannels);
                codec = MediaCodec.createDecoderByType(mimeType);
                codec.configure(trackFormat, null, null, 0);
                codec.start();
                String alignedTmp = TempFiles.create(".pcm");
                try {
                    boolean aligned;
                    try (FileOutputStream alignedOut = new FileOutputStream(alignedTmp)) {
                        PcmStreamWriter streamWriter = new PcmStreamWriter(alignedOut, targetFormat, isCancelled);
                        // The decode counts as aligned only when the loop succeeds and the stream
                        // writer confirms completion.
                        aligned = DecodeLoop.run(extractor, codec, durationSeconds,
                                new PcmChunkHandler(decodedFormat, streamWriter, targetFormat, 22), isCancelled,
                                progress, totalDurationUs) && streamWriter.checkCompleted();
                    }
                    if (aligned) {
                        try (FileInputStream in = new FileInputStream(alignedTmp)) {
                            MathUtils.copyStream(in, outputStream, 8192);
                        }
                        outputStream.flush();
                        return new DecodeResult(sampleRate, channels);
                    }
                } finally {
                    ErrorLog.deleteFile(alignedTmp);
                }
                Logger.log("MediaPcmDecoder: \u6d41\u5f0f\u76ee\u6807\u5bf9\u9f50\u89e3\u7801\u5931\u8d25\uff0c\u56de\u9000\u4e24\u9636\u6bb5\u89e3\u7801 path="
                        .concat(inputPath));
                // The aligned attempt writes to a temporary file first, so nothing from a failed
                // attempt reaches the output stream before the fallback.
                return decodeTwoStageToStream(progress, targetFormat, isCancelled, outputStream, inputPath);
            } catch (Exception e) {
                Logger.log("MediaPcmDecoder: \u6d41\u5f0f\u89e3\u7801\u5f02\u5e38 path=" + inputPath + " error="
                        + e.getMessage());
                return null;
            } finally {
                if (codec != null) {
                    try {
                        codec.stop();
                    } catch (Exception ignored) {
                    }
                    codec.release();
                }
                extractor.release();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes to the target format in a temporary file through decodeTwoStage, then copies it onto
     * outputStream. The temporary file is deleted on every path, and the two-stage result is
     * returned unchanged.
     */
    public static DecodeResult decodeTwoStageToStream(ProgressTracker progress, TargetFormat targetFormat,
            CancelSignal isCancelled, OutputStream outputStream, String inputPath) {
        try {
            String tmpPcm = TempFiles.create(".pcm");
            DecodeResult result = decodeTwoStage(targetFormat, isCancelled, progress, inputPath, tmpPcm);
            if (result == null) {
                ErrorLog.deleteFile(tmpPcm);
                return null;
            }
            try {
                try (FileInputStream in = new FileInputStream(tmpPcm)) {
                    MathUtils.copyStream(in, outputStream, 8192);
                }
                outputStream.flush();
                return result;
            } catch (Exception e) {
                Logger.log("MediaPcmDecoder: \u6d41\u5f0f\u4e24\u9636\u6bb5\u56de\u9000\u5199\u5165\u5931\u8d25 path="
                        + inputPath + " error=" + e.getMessage());
                return null;
            } finally {
                ErrorLog.deleteFile(tmpPcm);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Groups rows by vertical distance and keeps the best row of each group
    public static List mergeRowsByLine(ArrayList rows, int pageHeight, float gapRatio) {
        if (rows.isEmpty()) {
            return Empty.EMPTY;
        }
        // The line gap is pageHeight × gapRatio, with a floor of 48. For example, 2000 × 0.02 =
        // 40, which becomes 48.
        int lineGap = (int) (pageHeight * gapRatio);
        if (lineGap < 48) {
            lineGap = 48;
        }
        // As in detectGreenAnchors, each row is compared with the last member of its group, so
        // closely spaced rows chain into one group.
        List sorted = CollectionOps.sortedWith(rows, new VerticalOrder(2));
        ArrayList<List> groups = new ArrayList<>();
        List group = ListFactory.mutableListOf(new OcrRow[]{(OcrRow) CollectionOps.first(sorted)});
        int count = sorted.size();
        for (int index = 1; index < count; index++) {
            OcrRow row = (OcrRow) sorted.get(index);
            if (row.centerY - ((OcrRow) CollectionOps.last(group)).centerY <= lineGap) {
                group.add(row);
            } else {
                groups.add(group);
                group = ListFactory.mutableListOf(new OcrRow[]{row});
            }
        }
        groups.add(group);
        ArrayList<OcrRow> best = new ArrayList<>(SizeHints.sizeOf(groups));
        for (List members : groups) {
            Iterator iterator = members.iterator();
            Object chosen;
            if (!iterator.hasNext()) {
                chosen = null;
            } else {
                chosen = iterator.next();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    // Green speaker icons rank above green anchors, which rank above gray masks
                    int chosenOrdinal = ((OcrRow) chosen).source.ordinal();
                    int chosenPriority = chosenOrdinal == 0 ? 3 : chosenOrdinal == 1 ? 2 : 1;
                    int candidateOrdinal = ((OcrRow) candidate).source.ordinal();
                    int candidatePriority = candidateOrdinal == 0 ? 3 : candidateOrdinal == 1 ? 2 : 1;
                    // The score decides only between rows of equal priority. A candidate replaces
                    // the chosen row only when it ranks strictly higher, so the earliest of equal
                    // rows wins. A GREEN_ANCHOR scoring 1.0 still beats a GRAY_MASK scoring 2.5.
                    int comparison = ComparisonsKt.compareValues(chosenPriority, candidatePriority);
                    if (comparison == 0) {
                        comparison = ComparisonsKt.compareValues(((OcrRow) chosen).score, ((OcrRow) candidate).score);
                    }
                    if (comparison < 0) {
                        chosen = candidate;
                    }
                }
            }
            OcrRow row = (OcrRow) chosen;
            // Every group starts with one row, so chosen is set; the first member is a fallback.
            if (row == null) {
                row = (OcrRow) CollectionOps.first(members);
            }
            best.add(row);
        }
        return best;
    }

    @Override
    public Object apply(Object value) {
        // Passes the value through as a byte array; any other type throws ClassCastException.
        return (byte[]) value;
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Loads a 180 by 180 bitmap, applying CenterCrop first and then CoverTransformation as one
        // MultiTransformation.
        RequestManager manager = Glide.with(context);
        com.bumptech.glide.RequestBuilder<Bitmap> request = manager.asBitmap().load(url).override(180, 180);
        Transformation[] transformations = {new CenterCrop(), new CoverTransformation()};
        request.transform(new MultiTransformation<Bitmap>(transformations)).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid thumbnails are decoded at 200 by 200 and centre-cropped.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // pauseRequests and resumeRequests apply to the Glide request manager bound to this
        // context, behind the same context check as loading.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    @Override
    public String toString() {
        switch (kind) {
            case 5:
                return "NeverEqualPolicy";
            default:
                return super.toString();
        }
    }

    @Override
    public Class getDataClass() {
        // Pairs with convert, which turns a byte array into an InputStream.
        return InputStream.class;
    }

    @Override
    public boolean equivalent(Object first, Object second) {
        // Returns false for every pair, even the same object passed twice, so any compared value
        // counts as changed.
        return false;
    }

    @Override
    public Loader2 build(LoaderRegistry registry) {
        // Returns a UriResourceLoader over the registry's loader from Uri to AssetFileDescriptor,
        // built with 0.
        return new UriResourceLoader(registry.build(Uri.class, AssetFileDescriptor.class), 0);
    }

    // Returns 0 for a strong RTL character first, 1 for a strong LTR character first, 2 when none is found
    public int checkFirstStrong(int count, CharSequence text) {
        int result = 2;
        // The loop stops as soon as result is no longer 2. count must not exceed the text's
        // length, or charAt throws.
        for (int index = 0; index < count && result == 2; index++) {
            byte directionality = Character.getDirectionality(text.charAt(index));
            // Directionality 0 (left-to-right) skips the block and sets 1. Values 1 and 2
            // (right-to-left and Arabic) set 0; 14 and 15 (LTR embedding and override) break out
            // of the switch and also set 1.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    result = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        result = 0;
                        continue;
                    // 16 and 17 (RTL embedding and override) set 0. Any other class, such as a
                    // digit, leaves 2 and the scan continues: "12a" reaches 'a' and returns 1.
                    default:
                        result = 2;
                        continue;
                }
            }
            result = 1;
        }
        return result;
    }

    @Override
    public Object getInstance(String transformation, Provider provider)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        // With a null provider, the platform picks the provider for the transformation; otherwise
        // that provider is used.
        return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
    }

    @Override
    public void onEntriesChanged(ArrayList permissions, boolean doNotAskAgain) {
        // When the user chose not to be asked again, the photo flag is stored as true and the
        // current request key is removed. MmkvStore.init runs first in this path.
        if (doNotAskAgain) {
            String requestKey = PermissionRequestKey.CURRENT.toString();
            MmkvStore.init();
            MmkvStore.edit("PERMISSION_PHOTO_DO_NOT_ASK").putBoolean("PERMISSION_PHOTO_DO_NOT_ASK", true);
            MmkvStore.remove(requestKey);
        }
    }

    @Override
    public void endTracks() {
        // Kind 20 throws UnsupportedOperationException; every other kind accepts the call and does
        // nothing.
        switch (kind) {
            case 20:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    @Override
    public Object convert(byte[] data) {
        // ByteArrayInputStream reads the given array directly rather than a copy, so later changes
        // to data are visible to the stream.
        return new ByteArrayInputStream(data);
    }

    @Override
    public void seekMap(SeekPoints points) {
        switch (kind) {
            case 20:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    @Override
    public void onEntriesReady(ArrayList permissions, boolean allGranted) {
        // When all permissions are granted, the photo do-not-ask flag and the current request key
        // are both removed.
        if (allGranted) {
            String requestKey = PermissionRequestKey.CURRENT.toString();
            MmkvStore.remove("PERMISSION_PHOTO_DO_NOT_ASK");
            MmkvStore.remove(requestKey);
        }
    }

    @Override
    public Object construct() {
        // Returns a new empty ArrayDeque on each call.
        return new ArrayDeque<>();
    }

    @Override
    public TrackSink track(int id, int type) {
        // Kind 20 throws. Any other kind returns a new DiscardingTrackSink for each call, whatever
        // the id and type.
        switch (kind) {
            case 20:
                throw new UnsupportedOperationException();
            default:
                return new DiscardingTrackSink();
        }
    }

    /**
     * T is inferred as RuntimeException at each call site, so the compiler accepts rethrowing a
     * checked exception. The cast is erased and the original throwable is thrown. Callers write
     * throw sneakyThrow(...) so the compiler sees that the method ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
