package app.core;



import com.ab.main.base.vo.WSResultIncomeInfoVo;
import kotlin.Unit;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;

import com.ab.main.ui.module.account.activity.InviteHistoryActivity;
import com.ab.main.ui.module.record.OcrRecordConfigActivity;
import com.ab.main.ui.bean.vo.RecordConfigVo;
import com.ab.main.ui.server.RecordService;

import java.util.ArrayList;

/**
 * Receives one result for its target: a request response (invite history income or list, or a
 * handler it passes the response on to), a recorder's start outcome (ok flag and message), or a
 * screen result (files picked for the export list, or the OCR setup page coming back). It also
 * keeps a task's outcome and the audio output route.
 */
public final class ResultCallback implements ProgressListener, SuspendFunction2, ActivityResultCallback {
    public final int kind;
    public final Object target;
    public Object context;
    public Object config;
    public Object options;
    public Object result;
    public Throwable error;
    public AudioDeviceInfo routedDevice;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ResultCallback(int kind, Object target) {
        this(target, kind);
    }

    public ResultCallback(Object target) {
        this(target, -1);
    }

    @Override
    public Object invoke(Object response) {
        if (kind == 8 && target instanceof Action2 && response instanceof BuyHistoryPage) {
            // A re-login answer: the refreshed session is kept, the target learns whether it came.
            BuyHistoryPage login = (BuyHistoryPage) response;
            boolean ok = login.success && login.data instanceof LoginResponse;
            if (ok) {
                UserSession.saveLogin((LoginResponse) login.data);
            }
            return ((Action2) target).invoke(ok);
        }
        if (target instanceof Action2) {
            return ((Action2) target).invoke(response);
        }
        if (target instanceof InviteHistoryActivity) {
            InviteHistoryActivity activity = (InviteHistoryActivity) target;
            PayHelper.release(activity);
            BuyHistoryPage page = (BuyHistoryPage) response;
            if (page.success && page.data != null && kind == 0) {
                activity.incomeInfo = (WSResultIncomeInfoVo) page.data;
                InviteHistoryActivity.totalIncome = activity.incomeInfo.getEnableIncome();
                ((android.widget.TextView) activity.binding.incomeTv).setText(activity.incomeInfo.getEnableIncome().toPlainString());
                ((android.widget.TextView) activity.binding.allIncomeTv).setText(activity.getString(StringIds.str_all_income, activity.incomeInfo.getAllIncome()));
                ((android.widget.TextView) activity.binding.rateTv).setText(activity.incomeInfo.getRateDesc());
            } else if (page.success && page.items != null && kind == 1) {
                activity.invitedList.addAll(page.items);
                ((android.view.View) activity.binding.emptyTipTv).setVisibility(activity.invitedList.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
                ((androidx.recyclerview.widget.RecyclerView) activity.binding.recyclerView).getAdapter().notifyDataSetChanged();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Recorder start outcome: recording on success, the error state with its message otherwise. */
    @Override
    public Object invoke(Object ok, Object message) {
        RecordController2 controller = (RecordController2) target;
        if (Boolean.TRUE.equals(ok)) {
            controller.setState(1, "");
        } else {
            controller.setState(-1, (String) message);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onActivityResult(Object outcome) {
        ActivityResult activityResult = (ActivityResult) outcome;
        if (target instanceof OcrRecordConfigActivity) {
            OcrRecordConfigActivity activity = (OcrRecordConfigActivity) target;
            activity.refreshReadinessStatus();
            // The screen-capture grant starts the OCR recording service with it.
            if (activityResult.getResultCode() == android.app.Activity.RESULT_OK && activityResult.getData() != null) {
                RecordConfigVo config = activity.getRecordConfig();
                config.setRemoveWeChatDing(((android.widget.CheckBox) activity.binding.removeWeChatDingCB).isChecked());
                config.setSystemRecordResultCode(activityResult.getResultCode());
                config.setSystemRecordIntent(activityResult.getData());
                Intent serviceIntent = new Intent(activity, RecordService.class);
                RecordConfigVo.putExtras(serviceIntent, config);
                activity.startForegroundService(serviceIntent);
                activity.moveTaskToBack(true);
            }
            return;
        }
        Intent data = activityResult.getData();
        if (activityResult.getResultCode() != 10001 || data == null) {
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra("FILE_PATH");
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            CoroutineLauncher.launch(LifecycleScopes.lifecycleScope((LifecycleOwner) target), null, 0, new ImportFileCoroutine(path, null), 3);
        }
    }

    public void onSuccess(Object value) {
        this.result = value;
    }

    public void fail(Throwable throwable) {
        this.error = throwable;
    }

    public void onResult(AudioDeviceInfo device) {
        this.routedDevice = device;
    }
}
