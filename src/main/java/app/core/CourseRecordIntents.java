package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.ab.main.ui.module.courserecord.CourseRecordConfigVo;

/**
 * 在 Service Intent 中读写 CourseRecordConfigVo 及其系统录制 Intent，
 * 同时作为 CourseRecordConfigVo 的 Parcelable.Creator。
 */
public final class CourseRecordIntents implements Parcelable.Creator {

    /**
     * 从 Intent 中读取 CourseRecordConfigVo 和系统录制 Intent
     * @return CourseRecordConfigVo，若参数缺失返回 null
     */
    public static CourseRecordConfigVo readFromIntent(Intent intent) {
        // Returns null only when the config extra is missing. A missing system intent still yields
        // a config.
        Intrinsics.checkNotNullParameter(intent, "intent");
        CourseRecordConfigVo vo =
                IntentExtras.getParcelable(intent, "COURSE_RECORD_PARAMS", CourseRecordConfigVo.class);
        if (vo == null) return null;
        // 从 Intent 读回 Parcelable 类型的 systemRecordIntent
		Intent systemIntent =
				IntentExtras.getParcelable(intent, "SYSTEM_RECORD_INTENT", Intent.class);
        vo.setSystemRecordIntent(systemIntent);
        // A capture mode without the system intent is only logged, so the caller must check
        // getSystemRecordIntent() before using it.
        if (vo.needsSystemCapture() && vo.getSystemRecordIntent() == null) {
            Logger3.log("CourseRecordConfigVo.fromServiceIntent: 混音模式但 SYSTEM_RECORD_INTENT 缺失");
        }
        return vo;
    }

    /**
     * 将 CourseRecordConfigVo 写入 Service 启动 Intent
     * @param serviceIntent 目标 Service Intent
     * @param config 录制配置
     */
    public static void writeToIntent(Intent serviceIntent, CourseRecordConfigVo config) {
        Intrinsics.checkNotNullParameter(serviceIntent, "serviceIntent");
        Intrinsics.checkNotNullParameter(config, "config");
        // The config and its system intent go under separate keys. Readers should go through
        // readFromIntent so the two are joined again.
        serviceIntent.putExtra("COURSE_RECORD_PARAMS", config);
        Intent systemRecordIntent = config.getSystemRecordIntent();
        if (systemRecordIntent != null) {
            // Intent 是 Parcelable，可以直接放入 extras
            serviceIntent.putExtra("SYSTEM_RECORD_INTENT", systemRecordIntent);
        } else if (config.needsSystemCapture()) {
            Logger3.log("CourseRecordConfigVo.putExtras: 混音模式但缺少 SYSTEM_RECORD_INTENT");
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new CourseRecordConfigVo(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new CourseRecordConfigVo[size];
    }
}
