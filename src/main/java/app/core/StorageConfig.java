package app.core;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储根路径（以路径分隔符结尾）。
 */
public interface StorageConfig {
    /**
     * The constant is computed once, when the interface is first initialized.
     */
    String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
}
