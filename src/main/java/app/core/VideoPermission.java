/*
 * Holds the single-entry list for the media video read permission, whose toString is also used as
 * a store key.
 */
package app.core;

import java.util.ArrayList;

public abstract class VideoPermission {
   public static final ArrayList permissions = ListUtils3.arrayListOf(new String[]{"android.permission.READ_MEDIA_VIDEO"});
}
