/*
 * Runs one of several deferred actions for a BrowseContext and a ControllerInfo, chosen by the
 * type code given at construction. Type 0 re-links every key registered for the controller's
 * session token to that controller and may clear the context's pending-refresh flag. Every other
 * type schedules one wrapped callback on the context's scheduler for the controller. Both
 * references are read only when run executes, so it sees whatever state the context holds at that
 * moment.
 */
package app.core;

import java.util.Iterator;

public final class TaskRunnable3 implements Runnable {
    public final int type;
    public final BrowseContext browseContext;
    public final ControllerInfo controllerInfo;

    public TaskRunnable3(BrowseContext browseContext, ControllerInfo controllerInfo, int i) {
        this.type = i;
        this.browseContext = browseContext;
        this.controllerInfo = controllerInfo;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                BrowseContext browseContext = this.browseContext;
                // A closed context is left untouched, and the runnable then does nothing.
                if (!browseContext.isClosed()) {
                    ControllerInfo controllerInfo = this.controllerInfo;
                    RemoteCallback remoteCallback = controllerInfo.sessionToken;
                    // getClass() acts only as a null check here: a null session token throws
                    // NullPointerException before any map is touched.
                    remoteCallback.getClass();
                    SyncMap syncMap = browseContext.tabTypes;
                    // The loop walks a copy of the keys, so the adds to syncMap inside it cannot
                    // disturb the iteration.
                    Iterator it = SetUtils.copyOf(syncMap.keysFor(remoteCallback)).iterator();
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        RemoteCallback currentCallback = controllerInfo.sessionToken;
                        currentCallback.getClass();
                        // Each key now points at this controller in dataList, and the token-to-key
                        // link is added back to syncMap.
                        browseContext.dataList.put(str, controllerInfo);
                        syncMap.add(currentCallback, str);
                    }
                    // While a refresh is pending, a controller that shouldSkip accepts ends the
                    // run here and leaves the flag set. One that canRefresh accepts clears the
                    // flag, and any other controller leaves it set.
                    if (browseContext.pendingRefresh) {
                        if (BrowseContext.shouldSkip(controllerInfo)) {
                            return;
                        }
                        if (browseContext.canRefresh(controllerInfo)) {
                            browseContext.pendingRefresh = false;
                        }
                    }
                    // A null handler throws NullPointerException here; the call has no other
                    // effect.
                    browseContext.handler.getClass();
                }
                return;
            }
            case 1: {
                Scheduler2 scheduler = this.browseContext.scheduler;
                ControllerInfo controllerInfo = this.controllerInfo;
                CallbackDispatcher2 callback = Scheduler2.wrapCallback(new JobFactory(0));
                // Each scheduling case passes the controller, Integer.MIN_VALUE, a case-specific
                // code and one wrapped callback; only the code and the callback differ between
                // cases.
                scheduler.schedule(controllerInfo, Integer.MIN_VALUE, 12, callback);
                return;
            }
            case 2: {
                Scheduler2 scheduler = this.browseContext.scheduler;
                ControllerInfo controllerInfo = this.controllerInfo;
                CallbackDispatcher2 callback = Scheduler2.wrapCallback(new InsetsListener2(25));
                scheduler.schedule(controllerInfo, Integer.MIN_VALUE, 11, callback);
                return;
            }
            case 3: {
                Scheduler2 scheduler = this.browseContext.scheduler;
                ControllerInfo controllerInfo = this.controllerInfo;
                CallbackDispatcher2 callback = Scheduler2.wrapCallback(new JobFactory(6));
                scheduler.schedule(controllerInfo, Integer.MIN_VALUE, 3, callback);
                return;
            }
            case 4: {
                Scheduler2 scheduler = this.browseContext.scheduler;
                ControllerInfo controllerInfo = this.controllerInfo;
                CallbackDispatcher2 callback = Scheduler2.wrapCallback(new InsetsListener2(22));
                // Cases 4 and 7 schedule the same code and callback, and so do cases 5 and 6.
                scheduler.schedule(controllerInfo, Integer.MIN_VALUE, 1, callback);
                return;
            }
            case 5: {
                Scheduler2 scheduler = this.browseContext.scheduler;
                ControllerInfo controllerInfo = this.controllerInfo;
                // Here the callback is built with the scheduler and the controller themselves.
                scheduler.schedule(controllerInfo, Integer.MIN_VALUE, 1, Scheduler2.wrapCallback(new JobFactoryC(scheduler, 18, controllerInfo)));
                return;
            }
            case 6: {
                Scheduler2 scheduler = this.browseContext.scheduler;
                ControllerInfo controllerInfo = this.controllerInfo;
                scheduler.schedule(controllerInfo, Integer.MIN_VALUE, 1, Scheduler2.wrapCallback(new JobFactoryC(scheduler, 18, controllerInfo)));
                return;
            }
            case 7: {
                Scheduler2 scheduler = this.browseContext.scheduler;
                ControllerInfo controllerInfo = this.controllerInfo;
                CallbackDispatcher2 callback = Scheduler2.wrapCallback(new InsetsListener2(22));
                scheduler.schedule(controllerInfo, Integer.MIN_VALUE, 1, callback);
                return;
            }
            case 8: {
                Scheduler2 scheduler = this.browseContext.scheduler;
                ControllerInfo controllerInfo = this.controllerInfo;
                CallbackDispatcher2 callback = Scheduler2.wrapCallback(new JobFactory(1));
                scheduler.schedule(controllerInfo, Integer.MIN_VALUE, 9, callback);
                return;
            }
            // Any type outside 0 to 8 takes this action.
            default: {
                Scheduler2 scheduler = this.browseContext.scheduler;
                ControllerInfo controllerInfo = this.controllerInfo;
                CallbackDispatcher2 callback = Scheduler2.wrapCallback(new InsetsListener2(27));
                scheduler.schedule(controllerInfo, Integer.MIN_VALUE, 7, callback);
                return;
            }
        }
    }
}
