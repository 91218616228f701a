/*
 * A visitor whose kind is fixed at construction: it comes from an int argument, except in two
 * constructors that set 17 or 22. Its two callbacks only cast their argument to VisitTarget.
 */
package app.core;

public final class SwitchVisitor implements Dispatchable, Preparable {
    public final int kind;

    public SwitchVisitor(int i) {
        this.kind = i;
    }

    public SwitchVisitor(Request4 request4) {
        this.kind = 22;
    }

    public SwitchVisitor(Request4 request4, EventInfo eventInfo, EventData eventData, int i) {
        this.kind = i;
    }

    public SwitchVisitor(Request4 request4, Handle format, ResourceKey evaluation, int i) {
        this.kind = i;
    }

    public SwitchVisitor(Request4 request4, Object obj, int i) {
        this.kind = i;
    }

    public SwitchVisitor(Request4 request4, String str, long j, long j2) {
        this.kind = 17;
    }

    @Override
    public void prepare(Object obj, SparseKeySet sparseKeySet) {
        VisitTarget visitTarget = (VisitTarget) obj;
    }

    @Override
    public void dispatch(Object obj) {
        // The cast throws ClassCastException for a non-VisitTarget but lets null through, so the
        // getClass call below supplies the null check.
        VisitTarget visitTarget = (VisitTarget) obj;
        // every kind only requires a non-null target
        visitTarget.getClass();
    }
}
