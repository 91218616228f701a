/*
 * Holds ten named static int values for the attributes listed below. The fields are public and not
 * final, so any code can reassign them at run time.
 */
package app.core;

public abstract class AttrRes {
  public static int fastScrollEnabled = 2130969062;
  public static int fastScrollHorizontalThumbDrawable = 2130969063;
  public static int fastScrollHorizontalTrackDrawable = 2130969064;
  public static int fastScrollVerticalThumbDrawable = 2130969065;
  public static int fastScrollVerticalTrackDrawable = 2130969066;
  public static int layoutManager = 2130969226;
  public static int recyclerViewStyle = 2130969548;
  public static int reverseLayout = 2130969559;
  public static int spanCount = 2130969636;
  public static int stackFromEnd = 2130969713;
}
