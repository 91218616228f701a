/*
 * Gathers several small strategies in one class and uses type only inside convert. The two
 * data-source methods point a MediaMetadataRetriever or a MediaExtractor at the slice an
 * AssetFileDescriptor describes. createModel builds a TypedPair from a registry's ModelLoader and
 * TaskExecutor, and two static helpers build insets entries for a path.
 */
package app.core;

import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

// Type 4 converts a barcode result into a text box; any other type reads a record's text.
public final class DataSourceSetter implements Marker3, MetadataReader, ExtractorSource, Creator {
    public final int type;

    public DataSourceSetter(int type) {
        this.type = type;
    }

    /**
     * Passes limit and path straight into a new TypedInsets.
     */
    public static final TypedInsets newCachedEntry(int limit, String path) {
        WeakHashMap map = InsetsHolders.viewMap;
        return new TypedInsets(limit, path);
    }

    /**
     * The entry starts with zero insets on all four sides, whatever the limit.
     */
    public static final ValueInsets newLayoutEntry(int limit, String path) {
        WeakHashMap map = InsetsHolders.viewMap;
        return new ValueInsets(new InsetsValues(0, 0, 0, 0), path);
    }

    @Override
    public Object convert(Object model) {
        switch (this.type) {
            case 4: {
                BarcodeResult2 barcode = (BarcodeResult2) model;
                String rawValue = barcode.rawValue;
                String displayValue = barcode.displayValue;
                Rect rect = barcode.boundingBox;
                List cornerPoints = barcode.cornerPoints;
                TextBoxInfo result = new TextBoxInfo(rawValue, rect, cornerPoints, displayValue);
                List landmarks = barcode.landmarks;
                // A null landmark list is replaced by an empty one before sorting.
                if (landmarks == null) {
                    landmarks = new ArrayList();
                }
                ListUtils.sortWith(landmarks, new ItemComparator(3));
                return result;
            }
            default: {
                RecordConfigItem item = (RecordConfigItem) model;
                String value = (String) item.value;
                // A record with no value yields an empty string rather than null.
                if (value == null) {
                    value = "";
                }
                return value;
            }
        }
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object data) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) data;
        // Uses the descriptor's start offset and length so that only that slice of the underlying
        // file is read.
        retriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void setExtractorSource(MediaExtractor extractor, Object data) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) data;
        extractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public Object createModel(Registry options) {
        // Both dependencies are looked up in the registry options by their class.
        return new TypedPair((ModelLoader) options.get(ModelLoader.class), (TaskExecutor) options.get(TaskExecutor.class));
    }
}
