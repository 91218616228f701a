package app.core

/** The record of a [StateMapStore]: its current state and a version bumped on every change. */
class StateRecord(
    @JvmField var state: StateMapState<Any?, Any?>,
    @JvmField var version: Int,
)
