/*
 * Serves several unrelated roles, each picked by which constructor runs: a registry of factories
 * keyed by class, a listener holder on an Exchange, a floating record window tied to a
 * FloatRecordSession, a shared SQL statement for a DatabaseDao, a copied rectangle, and a task
 * submitter over a TaskState. The fields target, state and value hold different types in each
 * role, and methods cast them, so a method works only on an object built by the matching
 * constructor. Most remaining methods throw UnsupportedOperationException unless a subclass
 * overrides them.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Surface;
import android.view.ViewGroup;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ab.main.base.database.DatabaseDao;
import com.ab.main.ui.bean.vo.RecordConfigVo;
import com.ab.main.ui.server.RecordService;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Lazy;

public abstract class FloatSessionBase implements LifecycleListener {
    public final Object target;
    public final Object state;
    /**
     * value is the only non-final field; in the registry role it holds the first factory's key
     * class, or Void.class when no factories are passed.
     */
    public Object value;

    /**
     * Maps each factory's keyClass to its factory; a repeated key class throws
     * IllegalArgumentException. Example: factories for A and B give the map {A, B} and value A,
     * while A, A throws on the second A.
     */
    public FloatSessionBase(Class c, KeyFactory2... factories) {
        this.target = c;
        HashMap map = new HashMap();
        for (KeyFactory2 factory : factories) {
            if (map.containsKey(factory.keyClass)) {
                throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + factory.keyClass.getCanonicalName());
            }
            map.put(factory.keyClass, factory);
        }
        this.value = (factories.length > 0 ? factories[0].keyClass : Void.class);
        this.state = Collections.unmodifiableMap(map);
    }

    /**
     * state is a fresh object used only as the lock in removeListener; value starts null and is
     * read there as the Subscription.
     */
    public FloatSessionBase(Exchange exchange) {
        this.target = exchange;
        this.state = new Object();
    }

    /**
     * Builds the window host from the session's service and type, then points the session back at
     * this object and at the host before logging and calling bindConfig. bindConfig throws in this
     * class, so this constructor completes only in a subclass that overrides it.
     */
    public FloatSessionBase(FloatRecordSession session, int type) {
        this.target = session;
        this.state = new FloatWindowHost((RecordService) session.sessionId, type);
        this.value = ((FloatWindowHost) this.state).rootView;
        session.stopped = this;
        session.windowHandle = this.state;
        RecordConfigVo vo = (RecordConfigVo) session.sessionName;
        // ocr_auto is checked first, so a config that needs both kinds of auto recording logs
        // ocr_auto.
        String mode = vo.isNeedOcrAutoRecord() ? "ocr_auto" : vo.isNeedAutoRecord() ? "accessibility_auto" : "free";
        Logger3.log("FloatRecordSession bindFloatUi taskId=" + ((String) session.startTime) + " mode=" + mode);
        bindConfig(vo);
    }

    public FloatSessionBase(DatabaseDao database) {
        NullChecks.checkNotNullParameter(database, "database");
        this.target = database;
        this.state = new AtomicBoolean(false);
        // The shared statement is compiled lazily from createQuery on first use; state records
        // whether it is currently handed out.
        this.value = kotlin.LazyKt.lazy(() -> database.compileStatement(createQuery()));
    }

    public FloatSessionBase(String s, Rect rect, List list, String s1) {
        this.target = s;
        // The rect is copied, so later changes to the caller's Rect do not reach state.
        this.state = new Rect(rect);
        Point[] points = new Point[list.size()];
        for (int i = 0; i < list.size(); i++) {
            points[i] = new Point((Point) list.get(i));
        }
        this.value = s1;
    }

    public FloatSessionBase(TaskState taskState) {
        // state starts at 0, and submit refuses work until the counter is above zero.
        this.state = new AtomicInteger(0);
        this.value = new AtomicBoolean(false);
        this.target = taskState;
    }

    // Hands out the shared statement when it is free, otherwise compiles a fresh one.
    public SupportSQLiteStatement acquireStatement() {
        DatabaseDao dao = (DatabaseDao) this.target;
        dao.assertNotMainThread();
        SupportSQLiteStatement statement;
        // compareAndSet lets only one caller at a time take the shared statement; a caller that
        // loses the race gets a separately compiled statement.
        if (((AtomicBoolean) this.state).compareAndSet(false, true)) {
            statement = (SupportSQLiteStatement) ((Lazy) this.value).getValue();
        } else {
            String query = createQuery();
            dao.assertNotMainThread();
            // Outside a transaction, a non-null suspending transaction id means the call comes
            // from a coroutine context that inherited one, and that call is rejected.
            if (!dao.getOpenHelper().getWritableDatabase().inTransaction() && dao.getSuspendingTransactionId().get() != null) {
                throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
            }
            statement = dao.getOpenHelper().getWritableDatabase().compileStatement(query);
        }
        return statement;
    }

    public RecordEvent submit(Executor executor, Callable callable, Chain chain) {
        if (((AtomicInteger) this.state).get() <= 0) {
            throw new IllegalStateException();
        }
        // An already cancelled chain returns a cancelled event and schedules nothing.
        if (((Context2) chain.state).isCancelled()) {
            RecordEvent event = new RecordEvent();
            event.cancel();
            return event;
        }
        // The job and the guard share the same wrapper and deferred, TaskState runs the job
        // through the guard, and the caller observes the result through the deferred's future.
        TaggedWrapper wrapper = new TaggedWrapper(13);
        Deferred deferred = new Deferred((Chain) wrapper.value);
        TaskGuard task = new TaskGuard(executor, chain, wrapper, deferred);
        SubmitJob job = new SubmitJob(this, chain, wrapper, callable, deferred, 2);
        ((TaskState) this.target).execute(job, task);
        return deferred.future;
    }

    public OcrResult createSession(SessionConfig sessionConfig) throws SessionException {
        throw new UnsupportedOperationException();
    }

    public void drawFrame(Bitmap bitmap, Task task, TimedIterator timedIterator) {
        throw new UnsupportedOperationException();
    }

    public void bindConfig(RecordConfigVo recordConfigVo) {
        throw new UnsupportedOperationException();
    }

    public void onBind(PlayerListener binding) {
        throw new UnsupportedOperationException();
    }

    /**
     * The order is release, then session teardown, then stopping the service; release throws in
     * this class, so the later steps run only when a subclass overrides it.
     */
    public void dismissWindow() {
        Logger3.log("BaseFloatRecordUIUtil dismissWindow");
        release();
        FloatRecordSession session = (FloatRecordSession) this.target;
        session.teardown();
        ((RecordService) session.sessionId).stopSelf();
    }

    public void release() {
        throw new UnsupportedOperationException();
    }

    public EventDispatcher getLayout() {
        throw new UnsupportedOperationException();
    }

    public String getMode() {
        throw new UnsupportedOperationException();
    }

    public Params getParams() {
        throw new UnsupportedOperationException();
    }

    public String createQuery() {
        throw new UnsupportedOperationException();
    }

    public Object getPrimitive(Message4 message, Class c) throws GeneralSecurityException {
        // The lookup is an exact map get, so a subclass or interface of a registered key class is
        // reported as unsupported.
        KeyFactory2 keyfactory2 = (KeyFactory2) ((Map) this.state).get(c);
        if (keyfactory2 != null) {
            return keyfactory2.create(message);
        } else {
            throw new IllegalArgumentException("Requested primitive class " + c.getCanonicalName() + " not supported.");
        }
    }

    public int getType() {
        throw new UnsupportedOperationException();
    }

    public Surface getSurface() {
        throw new UnsupportedOperationException();
    }

    public void onReady() {
        throw new UnsupportedOperationException();
    }

    public void onTouch(Task task) {
    }

    public boolean isWindowShowing() {
        // The window counts as showing only if the session's flag is false, the host's root view
        // is attached, and value (the same root view) is VISIBLE, which is 0.
        return !((AtomicBoolean) ((FloatRecordSession) this.target).executor).get() && ((FloatWindowHost) this.state).rootView.isAttachedToWindow() && ((ViewGroup) this.value).getVisibility() == 0;
    }

    public void onProgress(int i, long j) {
        throw new UnsupportedOperationException();
    }

    public void processPrimitive(Message4 message4) throws GeneralSecurityException {
        throw new UnsupportedOperationException();
    }

    public void onFrame(Task task) {
        throw new UnsupportedOperationException();
    }

    public Message4 parse(ByteString message2) throws MessageParseException {
        throw new UnsupportedOperationException();
    }

    public void stop() {
        throw new UnsupportedOperationException();
    }

    public void releaseStatement(SupportSQLiteStatement statement) {
        NullChecks.checkNotNullParameter(statement, "statement");
        // Only the shared statement clears the in-use flag; passing any other statement leaves the
        // flag unchanged.
        if (statement == ((Lazy) this.value).getValue()) {
            ((AtomicBoolean) this.state).set(false);
        }
    }

    public int getOrder() {
        return 1;
    }

    public void onPause() {
    }

    public void removeListener() {
        // Locks state, which guards value here; a null subscription means there is nothing to
        // remove.
        synchronized (this.state) {
            Subscription subscription = (Subscription) this.value;
            if (subscription != null) {
                ((Exchange) this.target).removeListener(subscription);
            }
        }
    }

    @Override
    public void onStart() {
        // Each call creates a new ExchangeListener bound to this object and registers it on the
        // exchange.
        ExchangeListener listener = new ExchangeListener(5, this);
        ((Exchange) this.target).addListener(listener);
    }

    public void setListener(RequestQueue queue) {
        throw new UnsupportedOperationException();
    }
}
