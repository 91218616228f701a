/*
 * Keeps a shared stack of activities and answers queries over it: the newest live instance of a
 * class, the top live activity, and whether a login screen is open. It can also finish every
 * activity, or every activity except the login screens. Queries scan from the end of the stack,
 * which is its newest entry, and skip activities that are already finishing. Login screens are
 * matched by exact class name against a set built once in the static block. Nothing here pushes
 * entries, and only finishAllActivities removes them.
 */
package app.core;

import android.app.Activity;

import com.ab.main.ui.module.frameset.login.LoginActivity;
import com.ab.main.ui.module.frameset.login.WechatScanLoginActivity;
import com.ab.main.ui.module.frameset.pwdlogin.PasswordLoginActivity;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.Stack;

public abstract class ActivityStack {
    public static final Stack activities = new Stack<>();
    /** Same stack as activities. */
    public static final Stack stack = activities;
    /** Whether a multi-screen flow (such as a login flow) is in progress. */
    public static volatile boolean flowActive;
    /** Number of started (visible) activities. */
    public static int startedCount;
    public static final Set loginActivityNames;
    public static int activityCount;

    static {
        String[] names = new String[3];
        Class<LoginActivity> cls = LoginActivity.class;
        names[0] = cls.getName();
        names[1] = WechatScanLoginActivity.class.getName();
        names[2] = PasswordLoginActivity.class.getName();
        loginActivityNames = SetFactory.of(names);
    }

    /**
     * Calls finish() on each activity whose exact class name is not a login screen, but leaves
     * every entry in the stack; for [Home, Login, Settings], Home and Settings are finished and
     * all three stay listed.
     */
    public static final void finishNonLoginActivities() {
        Iterator iterator = activities.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Activity activity = (Activity) next;
            if (!loginActivityNames.contains(activity.getClass().getName())) {
                activity.finish();
            }
        }
    }

    public static final void finishAllActivities() {
        AbstractCollection<Activity> abstractCollection = activities;
        try {
            // Each activity is finished before the stack is emptied; if any finish() throws, the
            // exception is printed and both the clear and the activityCount reset are skipped.
            for (Activity activity : abstractCollection) {
                activity.finish();
            }
            abstractCollection.clear();
            activityCount = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks from the newest entry to the oldest and returns the first non-finishing instance of
     * target, subclasses included; for [A, B1, C, B2] with B2 finishing and target B it returns
     * B1, and it returns null on an empty stack or no match.
     */
    public static final Activity findActivity(Class target) {
        List list = activities;
        ListIterator listIterator = list.listIterator(list.size());
        Object obj = null;
        while (listIterator.hasPrevious()) {
            Object it = listIterator.previous();
            Activity activityNode = (Activity) it;
            if (target.isInstance(activityNode) && !activityNode.isFinishing()) {
                obj = it;
                break;
            }
        }
        return obj instanceof Activity ? (Activity) obj : null;
    }

    public static final Activity getTopActivity() {
        List list = activities;
        ListIterator listIterator = list.listIterator(list.size());
        while (listIterator.hasPrevious()) {
            Object it = listIterator.previous();
            Activity activityNode = (Activity) it;
            if (!activityNode.isFinishing()) {
                return activityNode;
            }
        }
        return null;
    }

    public static final boolean hasLoginActivity() {
        Stack stack = activities;
        if (stack instanceof Collection && stack.isEmpty()) {
            return false;
        }
        Iterator it = stack.iterator();
        while (it.hasNext()) {
            Activity activity = (Activity) it.next();
            if (loginActivityNames.contains(activity.getClass().getName()) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** True when no activity of the app is started (the app is in the background). */
    public static final boolean isBackground() {
        // A count at or below zero reads as background.
        return startedCount <= 0;
    }

    public static final boolean isFlowActive() {
        return flowActive;
    }

    public static final void resetFlow() {
        flowActive = false;
    }
}
