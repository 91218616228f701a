/*
 * Holds integer animation resource ids by name in mutable static fields, so any reassignment is
 * seen by every later reader.
 */
package app.core;

public abstract class TransitionResIds {
    public static int activity_right_in = 2130771980;
    public static int activity_right_out = 2130771981;
    public static int dialog_center_enter = 2130772006;
    public static int dialog_center_exit = 2130772007;
    public static int dialog_enter = 2130772008;
    public static int dialog_exit = 2130772009;
}
