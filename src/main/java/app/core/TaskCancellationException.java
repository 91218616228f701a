/*
 * Abstract base so that specific task cancellations can be caught as `CancellationException`.
 */
package app.core;

import java.util.concurrent.CancellationException;

public abstract class TaskCancellationException extends CancellationException {
}
