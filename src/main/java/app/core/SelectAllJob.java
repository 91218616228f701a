/*
 * A suspend-function object whose body calls setAllSelected once and returns Unit without
 * suspending. The scope and continuation are not used by the body.
 */
package app.core;

/** Selects every file of the export list, or clears the selection, in the view model's scope. */
public final class SelectAllJob implements SuspendFunction2 {
    public final ExportFragmentViewModel viewModel;
    public final boolean selectAll;

    public SelectAllJob(ExportFragmentViewModel viewModel, boolean selectAll, Object completion) {
        this.viewModel = viewModel;
        this.selectAll = selectAll;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        viewModel.setAllSelected(selectAll);
        return kotlin.Unit.INSTANCE;
    }
}
