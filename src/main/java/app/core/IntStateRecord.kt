/*
 * Holds one Int for a Compose snapshot state. create copies the current value into a new record,
 * and assign copies the value from another record of this type.
 */
package app.core

import androidx.compose.runtime.snapshots.StateRecord

class IntStateRecord(i: Int) : StateRecord() {

    var value: Int = 0

    init {
        value = i
    }

    override fun create(): StateRecord {
        return IntStateRecord(value)
    }

    override fun assign(record: StateRecord) {
        value = (record as IntStateRecord).value
    }
}
