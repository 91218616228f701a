/*
 * Captures the algorithm id read from the verification state, the candidate being verified and the
 * thrown exception, and describe() joins them into one message naming the candidate.
 */
package app.core;

public final class AlgorithmFailure extends BaseError {
    public final int algorithmId;
    public final Candidate candidate;
    public final Exception cause;

    public AlgorithmFailure(VerifyState verifyState, Candidate candidate, Exception exc) {
        this.algorithmId = verifyState.algorithmId;
        this.candidate = candidate;
        this.cause = exc;
    }

    @Override // app.core.BaseError
    public final String describe() {
        return "DS algorithm " + this.algorithmId + " threw exception while verifying " + this.candidate.name + ": " + this.cause;
    }
}
