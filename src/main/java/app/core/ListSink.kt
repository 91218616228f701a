/*
 * A fun interface, so a Kotlin lambda can be passed wherever a sink is needed.
 */
package app.core

/** Receives the list of events collected so far (ListCollector). */
fun interface ListSink {
    fun onList(list: List<Any?>)
}
