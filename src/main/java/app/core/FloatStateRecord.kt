/*
 * Holds one Float for a Compose snapshot state. create copies the current value into a new record,
 * and assign copies the value from another record of this type.
 */
package app.core

import androidx.compose.runtime.snapshots.StateRecord

class FloatStateRecord(v: Float) : StateRecord() {
    var value = 0f

    init {
        value = v
    }

    override fun create(): StateRecord {
        return FloatStateRecord(value)
    }

    override fun assign(record: StateRecord) {
        value = (record as FloatStateRecord).value
    }
}
