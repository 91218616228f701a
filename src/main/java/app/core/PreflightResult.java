package app.core;

/** The outcome of checking an edit before it runs: PreflightOk or a PreflightError with its message. */
public abstract class PreflightResult {
}
