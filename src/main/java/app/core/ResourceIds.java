/*
 * Publishes integer ids under resource-style names: the app version, the zxingandroidembedded
 * library's description entries, a notification overflow label and zxing messages.
 */
package app.core;

public abstract class ResourceIds {
    public static int app_version;
    public static int define_zxingandroidembedded;
    public static int library_zxingandroidembedded_author;
    public static int library_zxingandroidembedded_authorWebsite;
    public static int library_zxingandroidembedded_isOpenSource;
    public static int library_zxingandroidembedded_libraryDescription;
    public static int library_zxingandroidembedded_libraryName;
    public static int library_zxingandroidembedded_libraryVersion;
    public static int library_zxingandroidembedded_libraryWebsite;
    public static int library_zxingandroidembedded_licenseId;
    public static int library_zxingandroidembedded_repositoryLink;
    public static int status_bar_notification_info_overflow;
    public static int zxing_app_name;
    public static int zxing_button_ok;
    public static int zxing_msg_camera_framework_bug;
    public static int zxing_msg_default_status;

    static {
        // The fields are public static but not final. Their values are set here when the class
        // initializes, and callers read them at run time rather than having them inlined as
        // constants. Any code can reassign them. Within the library_zxingandroidembedded group the
        // ids run consecutively from 2131951772 to 2131951780 in field order.
        app_version = 2131951647;
        define_zxingandroidembedded = 2131951691;
        library_zxingandroidembedded_author = 2131951772;
        library_zxingandroidembedded_authorWebsite = 2131951773;
        library_zxingandroidembedded_isOpenSource = 2131951774;
        library_zxingandroidembedded_libraryDescription = 2131951775;
        library_zxingandroidembedded_libraryName = 2131951776;
        library_zxingandroidembedded_libraryVersion = 2131951777;
        library_zxingandroidembedded_libraryWebsite = 2131951778;
        library_zxingandroidembedded_licenseId = 2131951779;
        library_zxingandroidembedded_repositoryLink = 2131951780;
        status_bar_notification_info_overflow = 2131952062;
        zxing_app_name = 2131953366;
        zxing_button_ok = 2131953367;
        zxing_msg_camera_framework_bug = 2131953368;
        zxing_msg_default_status = 2131953369;
    }
}
