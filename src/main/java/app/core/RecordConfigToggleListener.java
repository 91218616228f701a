/*
 * Checked-change handler for three switches on RecordConfigActivity, selected by mode. Each branch
 * writes the new state to the activity's record config, shows or hides the matching panel, and
 * refreshes the bottom bar divider. Turning on one stop option unchecks the conflicting one
 * through setChecked. That fires the other box's own change listener if one is set, so its branch
 * then runs with false.
 */
package app.core;

import android.view.View;
import android.widget.CompoundButton;

import com.ab.main.ui.module.record.RecordConfigActivity;

// ============================================================
// RecordConfigToggleListener - 录制配置开关监听器合并
// ============================================================

public final class RecordConfigToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final RecordConfigActivity activity;

    // mode=0: 定时停止开关, mode=1: 无声停止开关, 其他: 自动录制开关
    public RecordConfigToggleListener(RecordConfigActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        RecordConfigActivity act = activity;
        switch (mode) {
            case 0: {
                // 设置定时停止开关
                act.getRecordConfig().setNeedClockStop(isChecked);
                // 显示或隐藏"定时停止"面板
                act.binding.setClockLL.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // 如果打开了定时，则关闭无声
                if (isChecked) {
                    act.binding.noSoundStopCB.setChecked(false);
                }
                act.bottomBarDividerHelper.refresh();
                break;
            }
            case 1: {
                // 设置无声停止开关
                act.getRecordConfig().setNeedNoSoundStop(isChecked);
                // 显示或隐藏"无声停止"面板
                act.binding.setAutoStopLL.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // 如果打开无声停止，则关闭定时停止
                if (isChecked) {
                    act.binding.clockStopCB.setChecked(false);
                    // A stored value of 0 counts as unset and falls back to 15000 ms. The label
                    // uses integer seconds, so 15000 shows 15 and 15500 would also show 15.
                    long duration = MmkvStore.getLong("AUTO_STOP_RECORD_TIME");
                    if (duration == 0L) {
                        duration = 15000L;
                    }
                    act.binding.noSoundDurationText.setText((duration / 1000) + PathUtils.getString(StringIds.str_record_time_second, "getString(...)"));
                    // The duration is written to the config only when the switch turns on; turning
                    // it off keeps the earlier value.
                    act.getRecordConfig().setNoSoundStopDuration(duration);
                }
                act.bottomBarDividerHelper.refresh();
                break;
            }
            default: {
                // 自动录制开关
                act.binding.openAutoTipTv.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    // Turning auto record on forces record source 0 before the config flag is
                    // saved.
                    act.setRecordSource(0);
                }
                act.getRecordConfig().setNeedAutoRecord(isChecked);
                act.binding.stopSectionHeaderLL.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                act.binding.stopMenuCV.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                // 根据是否开启自动录制来更新源部分的UI
                act.updateSourceSection(!isChecked);
                // The source section is shown only while auto record is off, the reverse of the
                // stop section, which is hidden while auto record is on.
                act.binding.sourceSectionCV.setVisibility(!isChecked ? View.VISIBLE : View.GONE);
                // 开启自动录制后，关闭定时停止
                if (isChecked) {
                    act.binding.clockStopCB.setChecked(false);
                }
                if (act.bottomBarDividerHelper != null) {
                    act.bottomBarDividerHelper.refresh();
                }
                act.refreshPermissionStatus();
                act.bottomBarDividerHelper.refresh();
                break;
            }
        }
    }
}
