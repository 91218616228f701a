/*
 * Bundles many unrelated deferred actions into one Runnable: a constructor stores an action kind
 * with a target and a payload object, and run() switches on the kind, casts both objects to the
 * types that branch expects and does the work. The same instance can hand itself back for another
 * run (kinds 2, 10 and 16), so a repeating step keeps its state in these fields between runs. Kind
 * 10 also swaps in each next queued Runnable as the payload. The larger branches live in private
 * helpers called from run(), and toString() gives a custom description only for kind 0.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.ai;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.aq;
import com.tencent.bugly.proguard.ay;
import com.tencent.bugly.proguard.s;
import com.tencent.bugly.proguard.u2bb;
import com.tencent.open.TDialog;
import com.tencent.open.log.SLog;
import com.tencent.open.web.security.JniInterface;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskRunner implements Runnable {
   /**
    * The object the chosen branch acts on; its runtime type depends on kind, and a mismatched
    * pairing fails with ClassCastException inside run().
    */
   public final Object target;
   /**
    * Not final because kind 10 replaces it with each task it polls, so a later run or reschedule
    * continues from that task.
    */
   public Object payload;
   // selects the action performed by run()
   public final int kind;

   /**
    * The kind picks the run() branch, and target and payload must have the types that branch casts
    * them to.
    */
   public TaskRunner(int kind, Object target, Object payload, boolean flag) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   /** The password screens' runner (kind 10): submit sends their login-credential query. */
   public TaskRunner(int kind) {
      // Both fields stay null, so run() on such an instance reaches casts that dereference null;
      // submit() reads neither field.
      this.kind = kind;
      this.target = null;
      this.payload = null;
   }

   /** Sends the login-credential query (WS_LOGIN_CREDENTIAL) the password screens wait on; the callback gets its answer. */
   public void submit(Object callback) {
      // The request carries one action=query parameter, and the reply is parsed as PasswordState
      // with the silent toast type.
      java.util.HashMap<String, Object> params = new java.util.HashMap<>();
      params.put("action", "query");
      // The callback is cast to ProgressListener, so any other type throws ClassCastException
      // before the request is sent.
      ApiClient.postRequest("WS_LOGIN_CREDENTIAL", params, PasswordState.class, ToastType.SILENT, (ProgressListener) callback);
   }

   /** Runs the signal's work on the background executor. */
   public static void runOnWorkerThread(CancelSignal task) {
      // invoke() is not called here; a method reference is queued, and the executor decides the
      // thread and time it runs on.
      BackgroundExecutor.execute(task::invoke);
   }

   /**
    * Same fields as the four-argument form but with payload first, so callers must keep this order
    * or target and payload end up swapped.
    */
   public TaskRunner(Object payload, int kind, Object target) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }

   public TaskRunner(SwipeDismissBehavior behavior, View view, boolean flag) {
      // Fixes kind 16, the settle loop in run(), with the behavior as target and the dragged view
      // as payload.
      this.kind = 16;
      this.target = behavior;
      this.payload = view;
   }

   /**
    * Handles kind 7: target is the service registry, and payload is the connect-change event whose
    * flagValue picks the reaction. Each EventGroup registered under event.service.connect.changed
    * is visited in turn: flag 1 starts its queued tasks, flag 3 moves the store's active tasks
    * back into the group, resets them and rebinds the service, and any other flag only logs when
    * active tasks remain.
    */
   private final void handleServiceConnectChanged() {
      ServiceRegistry2 service3 = (ServiceRegistry2)this.target;
      FixedValueResolver pkg = (FixedValueResolver)this.payload;
      // A null event is rejected before any group is touched; the getClass() call only forces a
      // null check on the registry.
      if (pkg == null) {
         service3.getClass();
         throw new IllegalArgumentException("event must not be null!");
      }

      HashMap<String, LinkedList<EventGroup>> map = (HashMap<String, LinkedList<EventGroup>>)service3.services;
      LinkedList<EventGroup> list = map.get("event.service.connect.changed");
      // On a miss the lookup is repeated while holding the interned key string, so it is ordered
      // with other code that locks the same string; if the list is still absent there are no
      // listeners and the method returns.
      if (list == null) {
         synchronized ("event.service.connect.changed".intern()) {
            list = map.get("event.service.connect.changed");
            if (list == null) {
               return;
            }
         }
      }

      // Iterates over an array snapshot, so listeners added or removed during dispatch do not
      // disturb this loop; null slots are skipped.
      for (Object event : list.toArray()) {
         if (event != null) {
            EventGroup x = (EventGroup)event;
            int cmd = pkg.flagValue;
            if (cmd == 1) {
               var event2 = ServiceHub.INSTANCE.getHandlers();
               ArrayList<Task> list2 = x.items;
               // Under the group's item lock the pending items are copied and the list cleared, so
               // each item is handled once here even if the list is refilled afterwards.
               synchronized (list2) {
                  var list3 = (List<Task>)x.items.clone();
                  x.items.clear();
                  // Collects the ids of handlers that had a task started, without duplicates, so
                  // each handler gets a single message 3. Example: tasks with ids 5, 5 and 7 and a
                  // handler only for 5 start both id-5 tasks, skip the id-7 task and send one
                  // message to handler 5.
                  var registry2 = new ArrayList<Integer>(event2.handlers.size());

                  for (Task task : (List<Task>)list3) {
                     int taskId = task.taskId;
                     // A task starts only when a handler is registered for its id; it is then
                     // marked running, started and scheduled in the store, otherwise it is
                     // skipped.
                     if (event2.handlers.get(taskId) != null) {
                        task.running = true;
                        task.start();
                        TaskStore.INSTANCE.schedule(task);
                        if (!registry2.contains(taskId)) {
                           registry2.add(taskId);
                        }
                     } else {
                        task.skip();
                     }
                  }

                  for (Integer targetId : registry2) {
                     Handler handler = (Handler)event2.handlers.get(targetId.intValue());
                     handler.sendEmptyMessage(3);
                  }
               }
            } else if (cmd == 3) {
               HandlerRegistry handlerRegistry = ServiceHub.INSTANCE.getHandlers();
               PendingTasks fileStore = TaskStore.INSTANCE;
               // Nothing happens for this group unless the store still holds active tasks.
               if (fileStore.tasks.size() > 0) {
                  ArrayList<Task> stasks = x.items;
                  // Lock order is group items first, then store tasks; each store task is added to
                  // the group only if absent and the store list is then emptied, so tasks move
                  // across rather than being duplicated.
                  synchronized (stasks) {
                     ArrayList<Task> tasks = x.items;
                     synchronized(fileStore.tasks) {
                        for(Task task : fileStore.tasks) {
                           if (!tasks.contains(task)) {
                              tasks.add(task);
                           }
                        }
                        fileStore.tasks.clear(); 
                     }

                     // Every group item gets its info count reset to zero, and each one not found
                     // in the store's active list is marked as no longer queued.
                     for(Task task : x.items) {
                        task.info.count = 0;
                        ArrayList<Task> activeTasks = TaskStore.INSTANCE.tasks;
                        if(!activeTasks.isEmpty() && activeTasks.contains(task)) {
                           continue;
                        }
                        task.queued = false;
                     }

                     // Every registered handler receives message 2, not only the handlers owning
                     // these tasks.
                     for(int i = 0;i<handlerRegistry.handlers.size();i++) {
                        Handler handler = (Handler)handlerRegistry.handlers.get(handlerRegistry.handlers.keyAt(i));
                        handler.sendEmptyMessage(2);
                     }
                  }

                  // Rebinding runs after the group lock is released and only when the binding
                  // reports it is not bound; an IllegalStateException from bind is logged and
                  // swallowed, so downloads then need a manual restart.
                  try {
                     ServiceBinder serviceHub = ServiceBinder.INSTANCE;
                     ServiceBinding serviceBinding = (ServiceBinding)serviceHub.bindingHolder;
                     if (!serviceBinding.isBound()) {
                        Context context = AppContextHolder.INSTANCE;
                        serviceHub.bind(context);
                     }
                  } catch (IllegalStateException e) {
                     AppUtils.debug(x, "restart service failed, you may need to restart downloading manually when the app comes back to foreground");
                  }
               }
            } else {
               // Any other flag takes no action beyond logging the count when active tasks remain.
               PendingTasks fileStore = TaskStore.INSTANCE;
               if (fileStore.tasks.size() > 0) {
                  AppUtils.debug(
                     x, "file download service has be unbound but the size of active tasks are not empty %d ", fileStore.tasks.size()
                  );
               }
            }
         }
      }
   }

   /**
    * Handles kind 19: the receiver is registered with the named permission while holding the
    * payload's monitor, and any Throwable is printed rather than thrown, so a failed registration
    * does not escape run().
    */
   private final void registerBuglyReceiver() {
      try {
         al.a(aq.b().getClass(), "Register broadcast receiver of Bugly.");
         synchronized((aq)this.payload) {
            aq.b((aq)this.target)
               .registerReceiver(aq.b(), aq.a((aq)this.target), "com.tencent.bugly.BuglyBroadcastReceiver.permission", null);            
         }
      } catch (Throwable throwable) {
         throwable.printStackTrace();
      }
   }

   /**
    * Handles kind 26: the listener is read and called while holding the dispatcher's lock, so it
    * cannot be swapped during the call; with no listener set, the event is dropped.
    */
   private final void deliverResult() {
      EventDispatcher2 listenerDispatcher = (EventDispatcher2)this.target;
      synchronized(listenerDispatcher.lock) {
         StopListener listener = (StopListener)listenerDispatcher.listener;
         if (listener != null) {
            listener.onStop((RecordEvent)this.payload);
         }
      }
   }

   /**
    * Handles kind 27: under the dispatcher's lock the exception is read while holding the event's
    * own monitor, then reported and passed to onFailure. Lock order is dispatcher first, then
    * event; with no listener nothing is read or reported.
    */
   private final void deliverFailure() {
      EventDispatcher2 listenerDispatcher = (EventDispatcher2)this.target;
      synchronized(listenerDispatcher.lock) {
         var listener = (StartListener)listenerDispatcher.listener;
         if (listener != null) {
            var convertedResult = (RecordEvent)this.payload;
            Exception error;
            synchronized(convertedResult) {
               error = convertedResult.getException();
            }

            Errors.report(error);
            listener.onFailure(error);
         }
      }
   }

   @Override
   public final void run() {
      // Kinds 0 to 27 each have a branch; any other value falls to the default session-release
      // branch.
      switch (this.kind) {
         case 0: {
            // A managed future already known to have failed is reported with its stored cause
            // without waiting; a null cause falls through to the normal wait.
            Future future = (Future)this.payload;
            boolean isManaged = future instanceof ManagedFuture;
            ResultCallback callback = (ResultCallback)this.target;
            if (isManaged) {
               ManagedFuture managed = (ManagedFuture)future;
               ManagedFutureImpl impl = (ManagedFutureImpl)managed;
               impl.getClass();
               Throwable cause;
               if (impl instanceof FailedFuture) {
                  Object result = impl.result;
                  if (result instanceof FailureWrapper) {
                     cause = ((FailureWrapper)result).cause;
                     if (cause != null) {
                        callback.fail(cause);
                        return;
                     }
                  }
               }
            }

            Object value;
            try {
               // An ExecutionException is unwrapped so the callback sees the task's own failure;
               // any other Throwable from waiting is passed as it is.
               value = FutureUtils.await(future);
            } catch (ExecutionException ex) {
               callback.fail(ex.getCause());
               return;
            } catch (Throwable ex) {
               callback.fail(ex);
               return;
            }

            // Each path in this branch makes exactly one callback call, fail or onSuccess.
            callback.onSuccess(value);
            return;
         }
         case 1: {
            // The menu is closed through its presenter first, when both exist.
            ViewUpdate update = (ViewUpdate)this.target;
            Menu2 menu = update.menu;
            if (menu != null) {
               MenuPresenter presenter = menu.presenter;
               if (presenter != null) {
                  presenter.close(menu);
               }
            }

            View anchorView = (View)update.anchor;
            // The popup is handled only while the anchor is attached to a window; a detached
            // anchor leaves popup unchanged.
            if (anchorView != null && anchorView.getWindowToken() != null) {
               MenuView menuView = (MenuView)this.payload;
               // A popup already showing is just recorded; otherwise it is shown at offset 0,0
               // only if it has a window, and a popup with neither is not recorded.
               if (menuView.isShowing()) {
                  update.popup = menuView;
               } else if (menuView.window != null) {
                  menuView.show(
                     0, 0, false, false
                  );
                  update.popup = menuView;
               }
            }

            // The pending marker is cleared on every path, whether or not a popup was shown.
            update.pending = null;
            return;
         }
         case 2: {
            TimeStepController controller = (TimeStepController)this.payload;
            // A player that cannot save stops the repeat at once.
            if (!((MultiWrapper)controller.player).isReadyToSave()) {
               controller.stop();
               return;
            }

            // During the first 500 ms after startTime the runner only re-posts for the rest of
            // that span; at 120 ms elapsed the next run comes 380 ms later.
            long elapsed = System.currentTimeMillis() - controller.startTime;
            Handler handler = (Handler)controller.handler;
            if (elapsed < 500L) {
               handler.postDelayed(this, 500L - elapsed);
               return;
            }

            // A signal that is not cancelled logs the boundary warning and ends the repeat; a
            // cancelled one lets it continue.
            if (!(Boolean)((CancelSignal)this.target).isCancelled()) {
               Logger3.warn("AudioCutActivity: 微调已达边界，停止连按");
               controller.stop();
               return;
            }

            long delay;
            // The interval shrinks as the press lasts: 200 ms until 1500 ms have elapsed, 100 ms
            // until 3000 ms, then 67 ms; at 2000 ms elapsed the next step comes 100 ms later.
            if (elapsed >= 500L && elapsed >= 1500L) {
               if (elapsed < 3000L) {
                  delay = 100L;
               } else {
                  delay = 67L;
               }
            } else {
               delay = 200L;
            }

            handler.postDelayed(this, delay);
            return;
         }
         case 3: {
            boolean jniOk = JniInterface.isJniOk;
            LoginRequest request = (LoginRequest)this.target;
            Activity activity = (Activity)this.payload;
            // With the JNI security library loaded, a login dialog is built with a 30-second
            // timeout, no cancel on outside touch, an auth listener wrapping the caller's listener
            // and a timeout handler on the main looper; otherwise a warning is logged and a
            // TDialog is opened instead.
            if (jniOk) {
               String appId = (String)request.token;
               SessionInfo session = LoginAgent.getConfig((LoginAgent)request.authAgent);
               LoginDialog dialog = new LoginDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
               dialog.cancelOnTouch = false;
               dialog.startDelay = 0L;
               dialog.timeoutMillis = 30000L;
               dialog.ownerActivity = activity;
               dialog.appId = appId;
               String url = session.getSessionId();
               IUiListener listener = (IUiListener)request.listener;
               AuthListener authListener = dialog.authListener = new AuthListener(dialog, appId, listener);
               Looper mainLooper = activity.getMainLooper();
               dialog.handler = new TimeoutHandler(dialog, authListener, mainLooper);
               dialog.action = "action_login";
               dialog.webSecurity = new com.tencent.open.web.security.b();
               dialog.getWindow().setSoftInputMode(32);
               // Both paths skip show() when the activity is finishing, so no dialog is attached
               // to an activity that is going away.
               if (activity.isFinishing()) {
                  return;
               }

               dialog.show();
            } else {
               SLog.w("openSDK_LOG.AuthAgent", "OpenUi, secure so load failed, goto download QQ.");
               String url = ((LoginAgent)request.authAgent).get("");
               SessionInfo config = ((LoginAgent)request.authAgent).config;
               TDialog dialog = new TDialog(
                  activity,
                  "",
                  url,
                  (IUiListener)request.listener,
                  config
               );
               if (activity.isFinishing()) {
                  return;
               }

               dialog.show();
            }

            return;
         }
         case 4: {
            // The holder's callback may be null, and the loaded typeface is then dropped.
            TypefaceCallback callback = (TypefaceCallback) ((Holder) this.payload).value;
            if (callback != null) {
               callback.onTypefaceLoaded((Typeface) this.target);
            }

            return;
         }
         case 5: {
            OptionalProvider provider = (OptionalProvider)this.payload;
            Supplier2 supplier = (Supplier2)this.target;
            // A provider takes one supplier; a second run on a provider that already has one
            // throws before touching the pending work.
            if (provider.provided != ProviderSentinel.UNSET) {
               throw new IllegalStateException("provide() can be called only once.");
            }

            Action2 pending;
            // Pending work is taken and cleared under the provider lock, together with setting the
            // supplier, so no later caller can also see it; it then gets the supplier.
            synchronized(provider) {
               pending = provider.pending;
               provider.pending = null;
               provider.provided = supplier;
            }

            // The pending action runs after the lock is released, so the provider's monitor is not
            // held while it works.
            if (pending != null) {
               pending.invoke(supplier);
            }
            return;
         }
         case 6: {
            Collector collector = (Collector)this.payload;
            Supplier2 supplier = (Supplier2)this.target;
            ArrayList<Object> resolved;
            // Before the collector is resolved the supplier is queued in pending; after that its
            // value is read at once and appended. Both happen under the collector lock, so no
            // supplier slips in between the two states.
            synchronized (collector) {
               resolved = collector.resolved;
               if (resolved == null) {
                  collector.pending.add(supplier);
               } else {
                  resolved.add(supplier.get());
               }
            }
            return;
         }
         case 7:
            this.handleServiceConnectChanged();
            return;
         case 8: {
            SafeRunnable safeRunnable = (SafeRunnable)this.target;
            // A strict runner makes any network access detected on this thread kill the process;
            // the policy stays set on this thread for later work too.
            if (safeRunnable.strict) {
               android.os.StrictMode.setThreadPolicy(
                  new StrictMode.ThreadPolicy.Builder()
                     .detectNetwork()
                     .penaltyDeath()
                     .build()
               );
            }

            // Any Throwable from the wrapped runnable goes to the error handler instead of leaving
            // run().
            try {
               ((Runnable)this.payload).run();
               return;
            } catch (Throwable ex) {
               safeRunnable.errorHandler.onError(ex);
               return;
            }
         }
         // The payload dispatches the target here; kind 14 uses the opposite roles.
         case 9:
            ((Dispatcher) this.payload).dispatch((DispatcherHolder) this.target);
            return;
         case 10: {
            // Runs the current task, then keeps polling the queue and running each next task on
            // this thread; a task's error is logged and does not stop the loop, and an empty queue
            // ends the branch.
            int count = 0;
            TaskQueue queue;
            FlowSource flow;
            do {
               try {
                  ((Runnable) this.payload).run();
               } catch (Throwable ex) {
                  ErrorLogger.log(IoDispatcher.newInstance, ex);
               }

               queue = (TaskQueue)this.target;
               Runnable next = queue.poll();
               if (next == null) {
                  return;
               }

               this.payload = next;
            } while (++count < 16 || !(flow = queue.flow).isIdle());

            flow.reschedule(queue, this);
            return;
         }
         case 11: {
            Extras extras = (Extras)this.target;
            ArrayList pendingExtras = (ArrayList)extras.items;
            Options options = (Options)this.payload;
            // Each buffered bundle gets the session binder when the options have one, and the
            // buffer is cleared either way, so a bundle is stamped at most once.
            if (!pendingExtras.isEmpty()) {
               IInterface binderInterface = options.getBinder();
               if (binderInterface != null) {
                  for (Bundle bundle : (ArrayList<Bundle>)pendingExtras) {
                     bundle.putBinder("extra_session_binder", binderInterface.asBinder());
                  }
               }

               pendingExtras.clear();
            }

            SessionService service = (SessionService)extras.service;
            // Both getClass() calls act as null checks: a missing service or token throws here,
            // before setSessionToken.
            service.getClass();
            MediaSession.Token token = (MediaSession.Token) options.token;
            token.getClass();
            service.setSessionToken(token);
            return;
         }
         case 12: {
            Cache2 cache = (Cache2)this.target;
            java.util.Collection node = (java.util.Collection)cache.queue.target;
            Entry entry = (Entry)this.payload;
            // The entry is removed from the ordered collection and from the map under its integer
            // key, so both structures stay in step.
            node.remove(entry);
            cache.entries.remove(Integer.valueOf(entry.key));
            return;
         }
         // The payload accepts the target; both must be Acceptor instances.
         case 13:
            ((Acceptor) this.payload).accept((Acceptor) this.target);
            return;
         // The target dispatches the payload, the reverse of kind 9.
         case 14:
            ((Dispatcher) this.target).dispatch((FlowSource) this.payload);
            return;
         case 15: {
            View view = (View) this.payload;
            int left = view.getLeft();
            ScrollHost host = (ScrollHost) this.target;
            // Scrolls so the view sits centred: a host 1080 wide and a view 200 wide at left 900
            // give an offset of 440 and a target x of 460.
            int offset = (host.getWidth() - view.getWidth()) / 2;
            host.smoothScrollTo(left - offset, 0);
            host.pendingScroll = null;
            return;
         }
         case 16: {
            SwipeDismissBehavior behavior = (SwipeDismissBehavior)this.target;
            ViewDragHelper dragHelper;
            try {
               // The drag helper is read from the behavior's private viewDragHelper field by
               // reflection; a missing field or denied access becomes IllegalStateException.
               java.lang.reflect.Field helperField = SwipeDismissBehavior.class.getDeclaredField("viewDragHelper"); helperField.setAccessible(true);
               dragHelper = (ViewDragHelper) helperField.get(behavior);
            } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
            // A null helper or a finished settle ends the loop without re-posting.
            if (dragHelper != null && dragHelper.continueSettling(true)) {
               View view = (View) this.payload;
               WeakHashMap tags = ViewCompat.tags;
               // Advances the settle one step and re-posts on the next animation frame while the
               // drag helper still runs, so this repeats until it settles.
               view.postOnAnimation(this);
               return;
            }

            return;
         }
         case 17: {
            String timeoutUrl = (String) this.payload;
            LoginDialog dialog = (LoginDialog) this.target;
            SLog.v("openSDK_LOG.AuthDialog", "-->timeoutUrl: " + timeoutUrl + " | mRetryUrl: " + dialog.retryUrl);
            // Only a timeout for the URL still awaiting retry fails the login, with code 9002 and
            // that URL, before the dialog is dismissed; a timeout for any other URL is ignored.
            if (timeoutUrl.equals(dialog.retryUrl)) {
               AuthListener listener = dialog.authListener;
               String retryUrl = dialog.retryUrl;
               listener.onError(new UiError(9002, "请求页面超时，请稍后重试！", retryUrl));
               dialog.dismiss();
               return;
            }

            return;
         }
         case 18: {
            ((Runnable)this.payload).run();
            Object lock = ai.a((ai)this.target);
            synchronized (lock) {
               ai.b((ai)this.target);
               return;
            }
         }
         case 19:
            this.registerBuglyReceiver();
            return;
         case 20: {
            ay anrHandler = ((u2bb) this.target).ʼ;
            String tracePath = (String) this.payload;
            // The trace is read only when a(true) returns true; a missing dump info or a time of
            // -1 falls back to the current time.
            boolean ready = anrHandler.a(true);
            if (ready) {
               try {
                  al.c("read trace first dump for create time!");
                  TraceFileHelper.a_2 dumpInfo = TraceFileHelper.readFirstDumpInfo(tracePath, false);
                  long dumpTime = -1;
                  if (dumpInfo != null) {
                     dumpTime = dumpInfo.c;
                  }

                  if (dumpTime == -1L) {
                     al.d("trace dump fail could not get time!");
                     dumpTime = System.currentTimeMillis();
                  }

                  // The dump time and path are handed to a(long, String) only when a(dumpTime)
                  // returns false; any Throwable is logged by class name and not rethrown.
                  if (!anrHandler.a(dumpTime)) {
                     anrHandler.a(dumpTime, tracePath);
                     return;
                  }
               } catch (Throwable ex) {
                  if (!al.a(ex)) {
                     ex.printStackTrace();
                  }

                  al.e("handle anr error %s", ex.getClass().toString());
               }

               return;
            }

            return;
         }
         case 21: {
            Context context = (Context) this.payload;
            BuglyStrategy strategy = (BuglyStrategy)this.target;
            // The call runs on whichever thread runs this runner.
            s.b(context, strategy);

            return;
         }
         case 22: {
            ConnectionBroker broker = (ConnectionBroker) this.target;
            // A broker whose key is no longer registered drops the status.
            ClientCallback callback = (ClientCallback) ((ClientRegistry) broker.registry).clients.get((ClientKey) broker.key);
            if (callback == null) {
               return;
            }

            Status2 status = (Status2) this.payload;
            boolean succeeded = status.code == 0;
            // A code of 0 marks the broker connected. A closed controller is attached with the
            // stored account and scopes only if an accessor was resolved, and an open controller
            // is attached with no account and its pending tasks.
            if (succeeded) {
               broker.connected = true;
               ChannelController controller = (ChannelController) broker.client;
               if (controller.isClosed()) {
                  if (broker.connected) {
                     AccountAccessor accessor = (AccountAccessor)broker.account;
                     if (accessor != null) {
                        controller.attach(accessor, (Set)broker.scopes);
                        return;
                     }
                  }
               } else {
                  try {
                     controller.attach(null, controller.getPendingTasks());
                     return;
                  } catch (SecurityException ex) {
                     controller.setLabel("Failed to get service from broker.");
                     callback.deliver(new Status2(10), null);
                     return;
                  }
               }
            } else {
               // A non-zero status is passed to the client unchanged.
               callback.deliver(status, null);
            }

            return;
         }
         case 23: {
            ResolveResponse response = (ResolveResponse) this.payload;
            boolean resolved = response.code.code == 0;
            ResolveCallback resolveCallback = (ResolveCallback) target;
            if (resolved) {
               ResolveRequest request = response.request;
               Errors.report(request);
               Status2 status = request.status;
               // A successful response whose request carries a non-zero status fails the broker
               // with that status and releases the latch.
               if (status.code != 0) {
                  String statusText = String.valueOf(status);
                  new Exception();
                  "Sign-in succeeded with resolve account failure: ".concat(statusText);
                  resolveCallback.broker.onFailure(status);
                  resolveCallback.latch.countDown();
                  return;
               }

               ConnectionBroker broker = resolveCallback.broker;
               IBinder binder = request.binder;
               AccountAccessor accessor = null;
               // A binder from this process yields its local interface directly; any other binder
               // is wrapped in a proxy for the account-accessor interface.
               if (binder != null) {
                  int stubCode = AccountAccessorStub.code;
                  IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                  if (localInterface instanceof AccountAccessor) {
                     accessor = (AccountAccessor) localInterface;
                  } else {
                     accessor = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                  }
               }

               broker.getClass();
               // Account and scopes are stored only when both are present and attached at once
               // only if the broker is already connected; otherwise the broker fails with status
               // 4.
               if (accessor != null && resolveCallback.scopes != null) {
                  broker.account = accessor;
                  broker.scopes = resolveCallback.scopes;
                  if (broker.connected) {
                     ((ChannelController) broker.client).attach(accessor, resolveCallback.scopes);
                  }
               } else {
                  new Exception();
                  broker.onFailure(new Status2(4));
               }
            } else {
               resolveCallback.broker.onFailure(response.code);
            }

            // The latch is counted down once on each path, so a thread waiting on it is released
            // whether resolving failed or succeeded.
            resolveCallback.latch.countDown();
            return;
         }
         case 24: {
            Set live = (Set) this.target;
            ReferenceQueue queue = (ReferenceQueue) this.payload;

            // Blocks on the reference queue until the live set is empty; a reference that cannot
            // be removed from its set is skipped, so its cleanup runs at most once here.
            // Interrupts are swallowed and the wait resumes.
            while (!live.isEmpty()) {
               try {
                  Ref ref = (Ref) queue.remove();
                  if (!ref.references.remove(ref)) {
                     continue;
                  }

                  ref.clear();
                  ref.cleanup.run();
               } catch (InterruptedException ignored) {
               }
            }

            return;
         }
         case 25: {
            Callable callable = (Callable) this.payload;
            Deferred deferred = (Deferred) this.target;
            Object result;
            try {
               // A TaskExecutionException is passed on unchanged, and any other Exception is
               // wrapped with an internal-error message, so the source fails only with that type.
               result = callable.call();
            } catch (TaskExecutionException ex) {
               deferred.source.setException(ex);
               return;
            } catch (Exception ex) {
               TaskExecutionException wrapped = new TaskExecutionException("Internal error has occurred when executing ML Kit tasks", ex);
               deferred.source.setException(wrapped);
               return;
            }

            deferred.source.setResult(result);
            return;
         }
         case 26:
            this.deliverResult();
            return;
         case 27:
            this.deliverFailure();
            return;
         default: {
            FloatSessionBase session = (FloatSessionBase) this.payload;
            Deferred deferred = (Deferred) this.target;
            // Releases one holder of the session: the count is decremented and going below zero
            // throws. At zero the worker is shut down under the guard's lock, the static shutdown
            // flag is set and the session value cleared.
            int remaining = ((AtomicInteger)session.state).decrementAndGet();
            if (remaining < 0) {
               throw new IllegalStateException();
            } else {
               if (remaining == 0) {
                  SessionGuard guard = (SessionGuard)session;
                  synchronized(guard) {
                     SessionGuard.shutdownFlag = true;
                     guard.worker.shutdown();
                  }

                  ((AtomicBoolean)session.value).set(false);
               }

               // The caches are cleared and the deferred completes with null on every release, not
               // only the last; with a count of 2, the first run leaves 1 and the second shuts
               // down.
               CacheHolder.entries.clear();
               RegistryHolder.cache.clear();
               deferred.source.setResult(null);
            }
         }
      }
   }

   @Override
   public String toString() {
      // Kind 0 appends the callback as a single holder node after the builder's tail, so the
      // description shows the class name and that callback; every other kind uses the default
      // Object description.
      switch (this.kind) {
         case 0: {
            var builder = new DescriptionBuilder(TaskRunner.class.getSimpleName(), 24);
            var node = new DescriptionBuilder.Holder();
            ((DescriptionBuilder.Holder) builder.tail).next = node;
            builder.tail = node;
            node.value = (ResultCallback) this.target;
            return builder.toString();
         }
         default:
            return super.toString();
      }
   }
}
