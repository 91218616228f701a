/*
 * Thin static facade: each constant copies an id from StringIds, and all three methods forward to
 * ErrorLog. getString and get are therefore interchangeable, and any formatting or toast behaviour
 * belongs to ErrorLog.
 */
package app.core;

/** String resources of the record-export and conversion messages, looked up or toasted by id. */
public final class AppStrings {
    public static final int str_record_export_done_return_app = StringIds.str_record_export_done_return_app;
    public static final int str_record_export_done_check_notify = StringIds.str_record_export_done_check_notify;
    public static final int str_format_transfer_error = StringIds.str_format_transfer_error;

    private AppStrings() {
    }

    public static String getString(int resId, String expression) {
        return ErrorLog.getString(resId, expression);
    }

    public static String get(int resId, String expression) {
        return ErrorLog.getString(resId, expression);
    }

    public static void showToast(int resId, String expression) {
        ErrorLog.showToast(resId, expression);
    }
}
