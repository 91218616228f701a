/*
 * Logs each COS upload progress callback. While the dialog held by viewHolder is showing and
 * progressView holds a view, it sets that bar to the completed percentage.
 */
package app.core;

import android.widget.ProgressBar;
import androidx.appcompat.app.AlertDialog;

import com.tencent.cos.xml.listener.CosXmlProgressListener;

/**
 * 腾讯云COS上传进度监听器
 * 用于监听文件上传进度并更新UI
 *
 * @param viewHolder  对话框视图引用
 * @param progressView  进度显示View引用
 */
public final class UploadProgressListener implements CosXmlProgressListener {
    public final ContinuationImpl3 viewHolder;
    public final ContinuationImpl3 progressView;

    public UploadProgressListener(ContinuationImpl3 viewHolder, ContinuationImpl3 progressView) {
        this.viewHolder = viewHolder;
        this.progressView = progressView;
    }

    @Override
    public void onProgress(long complete, long target) {
        // 打印当前的进度
        String string = new StringBuilder("-----complete当前完成->").append(complete).append("----target目标大小->").append(target).toString();
        Logger3.log(string);

        // 检查对话框是否存在且显示中
        Object dialog = viewHolder.element;
        if (dialog != null) {
            // Both elements are cast, so viewHolder must hold an AlertDialog and progressView a
            // ProgressBar.
            if (progressView.element != null && ((AlertDialog) dialog).isShowing()) {
                // complete * 100 is computed in long before dividing and then truncated to int, so
                // 512 of 2048 bytes gives 25.
                Object progressBar = progressView.element;
                // 计算百分比并设置进度
                ((ProgressBar) progressBar).setProgress((int) (complete * 100 / target));
            }
        }
    }
}
