/*
 * A concrete subclass of ClientRecord that adds no members.
 */
package app.core;

public final class ClientRecordImpl extends ClientRecord {
}
