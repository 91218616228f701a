package app.core

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ab.main.ui.module.record.RecordConfigActivity
import com.ab.main.ui.server.RecordService
import java.io.Serializable

/**
 * Receives a result code with an optional payload; as an activity-result callback the result
 * code goes to [handle]. `ResultHandler(14, recordConfigActivity)` handles the screen-capture
 * grant of the record settings page: when granted, the grant goes into the record config and
 * the record service starts with it.
 */
interface ResultHandler : ActivityResultCallback<ActivityResult> {

    fun handle(code: Int, data: Serializable?) {
    }

    override fun onActivityResult(result: ActivityResult) {
        handle(result.resultCode, null)
    }

    companion object {
        operator fun invoke(kind: Int, owner: Any): ResultHandler = object : ResultHandler {
            override fun onActivityResult(result: ActivityResult) {
                if (kind == 14) {
                    startSystemRecord(owner as RecordConfigActivity, result)
                } else {
                    handle(result.resultCode, null)
                }
            }
        }

        private fun startSystemRecord(activity: RecordConfigActivity, result: ActivityResult) {
            val grant = result.data
            if (result.resultCode != Activity.RESULT_OK || grant == null) {
                Logger3.log("RecordConfigActivity: 屏幕录制授权被拒绝")
                return
            }
            val config = activity.recordConfig
            config.systemRecordResultCode = result.resultCode
            config.systemRecordIntent = grant
            val serviceIntent = Intent(activity, RecordService::class.java)
            RecordConfigCreator.putInto(serviceIntent, config)
            activity.startForegroundService(serviceIntent)
            activity.moveTaskToBack(true)
        }
    }
}
