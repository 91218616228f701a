/*
 * Contract for an edit session's size, read-only flag (false unless overridden) and stored
 * snapshot.
 */
package app.core;

public interface EditSession {
	long getSize();

	default boolean isReadOnly() {
		return false;
	}

	void setSnapshot(AnalyticsListener snapshot);

	AnalyticsListener getSnapshot();
}
