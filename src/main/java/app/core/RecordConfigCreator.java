/*
 * Moves a RecordConfigVo into and out of an Intent using two extras. RECORD_PARAMS carries the
 * parcelled config, and SYSTEM_RECORD_INTENT carries the system-capture Intent on its own. putInto
 * writes both extras, and fromIntent reads the config and then attaches the Intent to it. When
 * capture needs a grant but the Intent is absent, each method only logs and goes on. As a
 * Parcelable.Creator, the class also rebuilds configs from a Parcel.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.ab.main.ui.bean.vo.RecordConfigVo;

/** 创建 RecordConfigVo，并在 Intent 中存取其参数 */
public final class RecordConfigCreator implements Parcelable.Creator<RecordConfigVo> {

  /** 从 Intent extras 构建 RecordConfigVo，包括系统内录所需的 SYSTEM_RECORD_INTENT。 */
  public static RecordConfigVo fromIntent(Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    RecordConfigVo config =
        (RecordConfigVo) IntentExtras.get(intent, "RECORD_PARAMS", RecordConfigVo.class);
    // A missing RECORD_PARAMS extra makes the whole result null, so callers must check for null
    // before using it.
    if (config == null) {
      return null; // 必须有 RECORD_PARAMS
    }
    // The value is set even when the extra is absent, in which case the config's system Intent
    // becomes null.
    config.setSystemRecordIntent((Intent) IntentExtras.get(intent,
        "SYSTEM_RECORD_INTENT", Intent.class));
    if (config.needsSystemCaptureGrant() && config.getSystemRecordIntent() == null) {
      Logger3.log("RecordConfigVo.fromServiceIntent: 内录音源但 SYSTEM_RECORD_INTENT 缺失");
    }
    return config;
  }

  public static void putInto(Intent serviceIntent, RecordConfigVo config) {
    Intrinsics.checkNotNullParameter(serviceIntent, "serviceIntent");
    Intrinsics.checkNotNullParameter(config, "config");
    // RecordConfigVo 可 Parcelable，直接 putExtra 序列化
    serviceIntent.putExtra("RECORD_PARAMS", (Parcelable) config);
    // MediaProjection Intent 独立 putExtra
    Intent systemIntent = config.getSystemRecordIntent();
    // The extra is written only when an Intent is present, so fromIntent later reads null from
    // this key when the Intent was missing.
    if (systemIntent != null) {
      serviceIntent.putExtra("SYSTEM_RECORD_INTENT", (Parcelable) systemIntent);
    } else if (config.needsSystemCaptureGrant()) {
      Logger3.log("RecordConfigVo.putExtras: 内录音源但缺少 SYSTEM_RECORD_INTENT");
    }
  }

  @SuppressWarnings("NullableProblems")
  @Override public RecordConfigVo createFromParcel(Parcel parcel) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    // Reading from the parcel is left to the RecordConfigVo constructor, so that constructor must
    // read fields in the same order the class writes them.
    return new RecordConfigVo(parcel);
  }

  @Override public RecordConfigVo[] newArray(int size) {
    return new RecordConfigVo[size];
  }
}
