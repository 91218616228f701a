/*
 * Callback that walks a chain of continuation nodes after a job step. For each following node it
 * dispatches a fresh copy of itself on that node's dispatcher, and it returns as soon as a
 * dispatch does not report Suspended. Only when every remaining node reports Suspended, or none
 * remain, does it finish the job with the result taken from its stage and state.
 */
package app.core;

import kotlinx.coroutines.Job;
import kotlin.Unit;

public final class ContinuationResume extends ContinuationBase {
    public final Job job;
    public final JobStage stage;
    public final ContinuationNode node;
    public final Object state;

    public ContinuationResume(Job job, JobStage stage, ContinuationNode node, Object state) {
        this.job = job;
        this.stage = stage;
        this.node = node;
        this.state = state;
    }

    @Override
    public Object invoke(Object cause) {
        // The cause is cast to Throwable, so invoke must receive a Throwable or null.
        resume((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public void resume(Throwable cause) {
        Job unit = this.job;
        ContinuationNode next = Job.nextNode(this.node);
        if (next != null) {
            JobStage currentStage = this.stage;
            Object currentState = this.state;
            do {
                ContinuationResume continuation = new ContinuationResume(unit, currentStage, next, currentState);
                if (DispatchUtils.dispatch(next.dispatcher, false, continuation, 1) != CallbackResult.Suspended) {
                    return;
                }
                next = Job.nextNode(next);
            } while (next != null);
        }
        unit.finishWith(unit.takeResult(this.stage, this.state));
    }
}
