/*
 * LoadStep wrapper that passes each load through LoadSteps.chain with its delegate. The
 * RequestCallback is tagged 0 when mode is 0 and 1 for any other mode.
 */
package app.core;

public final class ModeRouter implements LoadStep {

    public final int mode;
    public final LoadStep delegate;

    public ModeRouter(LoadStep delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object load(LoadScope loader, LoadRequest req, int index) {
        switch (mode) {
            case 0: {
                RequestCallback callback = new RequestCallback(req, index, 0);
                return LoadSteps.chain(loader, req, index, this.delegate, callback);
            }
            // Any nonzero mode, negative included, takes this branch; mode 5, for example, still
            // gives the callback 1.
            default: {
                RequestCallback callback = new RequestCallback(req, index, 1);
                return LoadSteps.chain(loader, req, index, this.delegate, callback);
            }
        }
    }
}
