/*
 * One final class holds the state of several unrelated helpers. Each constructor fills only the
 * fields its role uses, and each method assumes that role: the view-model constructor feeds
 * getValue and isInitialized, the bottom-bar constructor feeds refresh, handleScroll and release,
 * the path-list constructor feeds prefetchAudioSegment and stopWorkerThread, and the database
 * constructor feeds the ExportRecordDao methods. Those DAO methods send reads through query and
 * writes through write, both on Room's coroutine executor. A method called on an object built for
 * another role finds its fields null or of the wrong type and throws.
 */
package app.core;






import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import android.content.Context;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.room.CoroutinesRoom;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ab.main.base.database.DatabaseDao;
import com.ab.main.base.database.dao.ExportRecordDao;
import com.ab.main.base.database.entity.ExportRecordEntity;
import com.ab.main.base.view.MyTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * One class serving several roles, told apart by the constructor used: a lazy view model, the
 * bottom bar divider helper, two screen bindings, a one-ahead segment prefetcher, the export
 * record DAO, and plain holders other classes fill and read.
 */
public final class ViewModelDelegate implements Lazy, ExportRecordDao {
    /**
     * Generic slots reused across roles: for prefetching, first holds the path list, second the
     * running worker thread, third the result reference, fourth the decoder and fifth the
     * canceller.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object items;
    public Object appContext;
    public Object sequence;
    public Object status;
    public Object enabled;
    public Object visible;
    public Object dismissible;

    public Object rootView;
    public Object titleView;
    public Object descView;
    public Object iconView;
    public Object toolbarLayout;
    public Object avatarImage;
    public Object nameText;
    public Object loginTypeText;
    public Object deleteInfoText;

    public Object layoutChangeListener;
    public Object scrollListener;
    /**
     * An ArrayList of the RecyclerViews that release detaches the scroll listener from; this class
     * never adds to it.
     */
    public Object recyclerViews;

    public Object database;

    /**
     * Set only by the view-model constructor; on any other delegate getValue throws
     * NullPointerException.
     */
    private Lazy viewModel;
    private View bottomBar;
    private View[] scrollViews;

    /** Lazy view model from the owner's store, factory and creation extras. */
    public ViewModelDelegate(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        // ViewModelLazy creates the view model on the first getValue and returns that same
        // instance afterwards.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * The parameter names are shifted against the fields: state goes to first, and the parameters
     * first, second and third go to the fields second, third and fourth.
     */
    public ViewModelDelegate(Object state, CancelSignal first, CancelSignal second, CancelSignal third) {
        this.first = state;
        this.second = first;
        this.third = second;
        this.fourth = third;
    }

    /** Shows the divider above the bottom bar while any of the scroll views can scroll further down. */
    public ViewModelDelegate(View bottomBar, View[] scrollViews) {
        this.bottomBar = bottomBar;
        this.scrollViews = scrollViews;
        // The listeners are only created here and not attached; release detaches them from every
        // scroll view and from each RecyclerView in recyclerViews.
        this.layoutChangeListener = new LayoutChangeListener(1, this);
        this.scrollListener = new FastScrollListener(1, this);
        this.recyclerViews = new ArrayList();
    }

    public ViewModelDelegate(LinearLayout root, TextView descView, ImageView iconView, MyTextView titleView, LinearLayout container) {
        this.rootView = root;
        this.descView = descView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public ViewModelDelegate(LinearLayout root, Object deleteInfoText, Object avatarImage, Object loginTypeText, Object nameText, ToolbarBinding toolbar) {
        this.rootView = root;
        this.deleteInfoText = deleteInfoText;
        this.avatarImage = avatarImage;
        this.loginTypeText = loginTypeText;
        this.nameText = nameText;
        this.toolbarLayout = toolbar;
    }

    /** Decodes the segment after the current one on a worker thread; decoder maps a path to its result. */
    public ViewModelDelegate(List paths, Object canceller, Function1 segmentDecoder) {
        this.first = paths;
        this.fourth = segmentDecoder;
        this.fifth = canceller;
        // Holds the latest decoded result, written by the worker thread and read from other
        // threads, so an atomic reference is used.
        this.third = new AtomicReference();
    }

    /** The OCR auto-transcription's outcome host (ActionCallback 15): its page guide shows from appContext. */
    public ViewModelDelegate(Context appContext) {
        this.appContext = appContext;
    }

    public ViewModelDelegate(DatabaseDao database) {
        this.database = database;
        // Stored twice, in database for the DAO methods and in fourth for readers of the generic
        // slots.
        this.fourth = database;
    }

    @Override
    public Object getValue() {
        return viewModel.getValue();
    }

    @Override
    public boolean isInitialized() {
        // Returns false rather than throwing when this object was built for another role.
        return viewModel != null && viewModel.isInitialized();
    }

    public void refresh() {
        // With two lists where the first is hidden but scrollable and the second is scrolled to
        // the bottom, covered stays false and the divider is hidden.
        boolean covered = false;
        for (View view : scrollViews) {
            if (view.isShown() && view.canScrollVertically(1)) {
                covered = true;
                break;
            }
        }
        // INVISIBLE rather than GONE keeps the divider's space, so the layout does not jump when
        // it toggles.
        bottomBar.setVisibility(covered ? View.VISIBLE : View.INVISIBLE);
    }

    public void handleScroll() {
        refresh();
    }

    public void release() {
        // Removing a listener that was never added is harmless, so release can run more than once.
        for (View view : scrollViews) {
            view.removeOnLayoutChangeListener((View.OnLayoutChangeListener) layoutChangeListener);
        }
        // The list is emptied afterwards, so a second release skips the recycler views.
        for (Object view : (ArrayList) recyclerViews) {
            ((RecyclerView) view).removeOnScrollListener((RecyclerView.OnScrollListener) scrollListener);
        }
        ((ArrayList) recyclerViews).clear();
    }

    public void prefetchAudioSegment(int index) {
        // Stops and joins the previous worker first, so at most one prefetch runs at a time; the
        // caller blocks until the old worker has finished.
        stopWorkerThread();
        // An index out of range throws here, after the old worker has already been stopped and
        // before any new thread starts.
        String path = (String) ((List) first).get(index);
        // The result reference keeps the previous segment's result until this worker finishes and
        // replaces it.
        Thread worker = new Thread(() -> ((AtomicReference) third).set(((Function1) fourth).invoke(path)), "segment-prefetch-" + index);
        second = worker;
        worker.start();
    }

    public void stopWorkerThread() {
        Thread worker = (Thread) second;
        // Cleared before joining, so a second call made while this one waits finds nothing to
        // stop.
        second = null;
        if (worker == null) {
            return;
        }
        // Interrupting only asks the decoder to stop; join then waits until the thread has really
        // ended.
        worker.interrupt();
        try {
            worker.join();
        } catch (InterruptedException e) {
            // The wait is abandoned but the interrupt flag is restored so the caller still sees
            // the interruption; the worker may still be running.
            Thread.currentThread().interrupt();
        }
    }

    private static final String ALL = "SELECT * FROM export_record";
    /**
     * Lowest sort_order first, and newest first within a tie: two records with sort_order 0
     * created at 100 and at 200 come in the order 200, then 100.
     */
    private static final String ORDER = " ORDER BY sort_order ASC, create_time DESC";
    /**
     * The table whose changes make the observing flows run their query again.
     */
    private static final String[] TABLES = {"export_record"};

    private Object query(QueryScope scope, int variant, Object continuation) {
        // Not run in a transaction; the cancellation signal lets the coroutine's cancellation stop
        // the query. variant tells ExportRecordLoader which of the queries below it is running,
        // and each query uses its own number.
        return CoroutinesRoom.execute((DatabaseDao) database, false, new CancellationSignal(), new ExportRecordLoader(this, scope, variant), (Continuation) continuation);
    }

    private Object write(Callable action, Object continuation) {
        // Room's own transaction: its end tells the invalidation tracker, so observers (the export list) reload.
        return CoroutinesRoom.execute((DatabaseDao) database, true, () -> ((DatabaseDao) database).runInTransaction(action), (Continuation) continuation);
    }

    private SupportSQLiteDatabase db() {
        // Taken again on every call through the open helper, so nothing is cached between writes.
        return ((DatabaseDao) database).getOpenHelper().getWritableDatabase();
    }

    @Override
    public Object getAllRecords(Continuation continuation) {
        // QueryScope.obtain gets the number of bound arguments first, here 0 because the query has
        // none.
        return query(QueryScope.obtain(0, ALL + ORDER), 1, continuation);
    }

    @Override
    public Object getRecordById(long id, Continuation continuation) {
        QueryScope scope = QueryScope.obtain(1, ALL + " WHERE id = ?");
        scope.bindLong(1, id);
        return query(scope, 2, continuation);
    }

    @Override
    public Object getRecordsByPath(String path, Continuation continuation) {
        // LIMIT 1 means at most one record is returned, even when several share the path.
        QueryScope scope = QueryScope.obtain(1, ALL + " WHERE path = ? LIMIT 1");
        scope.bindString(1, path);
        return query(scope, 2, continuation);
    }

    @Override
    public Object getRecordsByFolder(String first, String second, Continuation continuation) {
        // Matches any path that starts with either prefix, so "/a/b" matches "/a/b/c.mp4"; the two
        // prefixes are bound in order.
        QueryScope scope = QueryScope.obtain(2, ALL + " WHERE path LIKE ? || '%' OR path LIKE ? || '%'" + ORDER);
        scope.bindString(1, first);
        scope.bindString(2, second);
        return query(scope, 5, continuation);
    }

    @Override
    public Object updateSortOrder(long folderId, Continuation continuation) {
        // Reads the highest sort_order in the folder; COALESCE turns the NULL maximum of an empty
        // folder into 0.
        QueryScope scope = QueryScope.obtain(1, "SELECT COALESCE(MAX(sort_order), 0) FROM export_record WHERE folder_id = ?");
        scope.bindLong(1, folderId);
        return query(scope, 6, continuation);
    }

    @Override
    public Flow observeAllRecords() {
        // A Room flow that runs the query again whenever export_record changes, so collectors see
        // the list update after every write.
        return CoroutinesRoom.createFlow((DatabaseDao) database, false, TABLES, new ExportRecordLoader(this, QueryScope.obtain(0, ALL + ORDER), 0));
    }

    @Override
    public Flow observeRecordById(long folderId) {
        // Despite the method's name, the bound value filters on folder_id, and the result is every
        // record in that folder in the shared order.
        QueryScope scope = QueryScope.obtain(1, ALL + " WHERE folder_id = ?" + ORDER);
        scope.bindLong(1, folderId);
        return CoroutinesRoom.createFlow((DatabaseDao) database, false, TABLES, new ExportRecordLoader(this, scope, 4));
    }

    @Override
    public Flow observeRecordCount() {
        // One row per folder with its record count and its newest create_time.
        QueryScope scope = QueryScope.obtain(0, "SELECT folder_id, COUNT(*), MAX(create_time) FROM export_record GROUP BY folder_id");
        return CoroutinesRoom.createFlow((DatabaseDao) database, false, TABLES, new ExportRecordLoader(this, scope, 3));
    }

    @Override
    public Object insertRecord(ExportRecordEntity entity, Continuation continuation) {
        return write(() -> {
            // nullif turns an id of 0 into NULL so SQLite assigns a new row id, while a non-zero
            // id replaces the existing row: id 0 inserts a new row, id 5 overwrites row 5.
            SupportSQLiteStatement statement = db().compileStatement("INSERT OR REPLACE INTO export_record (id,path,size,create_time,folder_id,sort_order,modify_time) VALUES (nullif(?, 0),?,?,?,?,?,?)");
            statement.bindLong(1, entity.id);
            if (entity.path == null) {
                // A null path is bound as SQL NULL, since bindString does not take null.
                statement.bindNull(2);
            } else {
                statement.bindString(2, entity.path);
            }
            statement.bindLong(3, entity.size);
            statement.bindLong(4, entity.createTime);
            statement.bindLong(5, entity.folderId);
            statement.bindLong(6, entity.sortOrder);
            statement.bindLong(7, entity.modifyTime);
            // Returns the row id of the inserted or replacing row.
            return Long.valueOf(statement.executeInsert());
        }, continuation);
    }

    @Override
    public Object deleteRecordById(long id, Continuation continuation) {
        // Returns the number of rows deleted, 0 when no record has the id.
        return write(() -> Integer.valueOf(db().delete("export_record", "id = ?", new Object[]{id})), continuation);
    }

    @Override
    public Object deleteByPaths(String[] paths, Continuation continuation) {
        // All deletes run in one transaction, so they either all apply or none do.
        return write(() -> {
            // The sum of rows deleted per path; an empty array gives 0, and a repeated path counts
            // only once because its second delete finds nothing.
            int count = 0;
            for (String path : paths) {
                count += db().delete("export_record", "path = ?", new Object[]{path});
            }
            return Integer.valueOf(count);
        }, continuation);
    }

    @Override
    public Object updateRecordPaths(String oldPath, String newPath, long size, long time, Continuation continuation) {
        return write(() -> {
            // Every row with oldPath is changed; execSQL returns no count, so the caller is told
            // nothing about how many rows matched.
            db().execSQL("UPDATE export_record SET path = ?, size = ?, modify_time = ? WHERE path = ?", new Object[]{newPath, size, time, oldPath});
            return kotlin.Unit.INSTANCE;
        }, continuation);
    }
}
