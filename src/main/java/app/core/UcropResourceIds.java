/*
 * Static holder for the ucrop_menu_activity id; the field is not final.
 */
package app.core;

public abstract class UcropResourceIds {
	public static int ucrop_menu_activity = 2131689472;
}
