/*
 * Snapshot of a ViewModelDelegate's sequence, status and three flags, cast to typed fields at
 * construction. A value of the wrong type throws ClassCastException here, while null passes
 * through unchanged.
 */
package app.core;

public final class ResultOptions {
    public final Long sequence;
    public final StatusCode status;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean dismissible;

    public ResultOptions(ViewModelDelegate viewModelDelegate) {
        Object obj = viewModelDelegate.sequence;
        this.sequence = (Long) obj;
        this.status = (StatusCode) viewModelDelegate.status;
        this.enabled = (Boolean) viewModelDelegate.enabled;
        this.visible = (Boolean) viewModelDelegate.visible;
        this.dismissible = (Boolean) viewModelDelegate.dismissible;
    }
}
