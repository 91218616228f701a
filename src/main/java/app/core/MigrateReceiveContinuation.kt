package app.core

import com.ab.main.ui.module.set.activity.DeviceMigrateReceiveActivity

internal suspend fun migrateReceive(activity: DeviceMigrateReceiveActivity) {
    // Suspends while collecting and passes each status to the activity in the order it arrives.
    DeviceMigrateReceiver.session.statusSource.collect {
        activity.onStatus(it)
    }
}
