/*
 * Fragment whose content step observes snapshot reads through a callback and then requires the
 * holder's result to be null.
 */
package app.core;

import com.ab.main.base.fragment.BaseFragment;

public final class ResultFragment extends BaseFragment implements LayoutListener, ContentCreator {

    @Override
    public final void onLayoutFinished() {
    }

    @Override
    public final void onCreateContent() {
        ContinuationImpl3 resultHolder = new ContinuationImpl3();
        SnapshotUtils.observeReads(this, new ObserverCallback(resultHolder, 3, this));
        ResultChecks.requireNullObject(resultHolder.result);
    }
}
