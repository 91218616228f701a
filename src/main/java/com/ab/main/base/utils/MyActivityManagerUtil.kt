/*
 * Tracks open activities in a Stack that is the same object as app.core.ActivityStack.activities,
 * so entries added elsewhere appear here too. It finishes them by class name, all except
 * LoginActivity, or all at once.
 */
package com.ab.main.base.utils

import android.app.Activity
import com.ab.main.ui.module.frameset.login.LoginActivity
import java.util.Stack

object MyActivityManagerUtil {

    @Suppress("UNCHECKED_CAST")
    private val activityStack: Stack<Activity> = app.core.ActivityStack.activities as Stack<Activity> // the stack the app's lifecycle callbacks keep

    fun push(activity: Activity) {
        activityStack.push(activity)
    }

    fun remove(activity: Activity) {
        if (activityStack.contains(activity)) activityStack.remove(activity)
    }

    /**
     * Compares the fully qualified class name and finishes every matching instance, not just the
     * top one.
     */
    fun closeActivity(javaClassName: String) {
        for (activity in activityStack) {
            if (activity.javaClass.name == javaClassName) {
                activity.finish()
            }
        }
    }

    /**
     * lastElement throws NoSuchElementException when the stack is empty.
     */
    fun getNowActivity(): Activity {
        return activityStack.lastElement()
    }

    fun closeOtherActivity() {
        for (activity in activityStack) {
            if (activity !is LoginActivity) {
                activity.finish()
            }
        }
    }

    fun exit() {
        try {
            for (activity in activityStack) {
                activity.finish()
            }
            activityStack.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
