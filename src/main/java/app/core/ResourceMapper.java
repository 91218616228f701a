package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;

// Maps request data by kind:
// 0: ByteArray -> ByteBuffer
// 1: Uri -> File?
// 2: source model -> its data
// 3: Int -> Uri?
// 4: Uri -> Uri?
// default: String -> Uri
public final class ResourceMapper {
    public final int kind;

    public ResourceMapper(final int kind) {
        this.kind = kind;
    }

    public final Object map(final Object data, final RequestOptions options) {
        switch (this.kind) {
            case 0:
                return ByteBuffer.wrap((byte[]) data);
            case 1: {
                Uri uri = (Uri) data;
                File result = null;
                // Yields a File only when all of these hold: the URI is not excluded by UriUtils,
                // it has no scheme or the file scheme, its path starts with '/', and it has at
                // least one path segment. Anything else maps to null.
                if (!UriUtils.isExcludedUri(uri)) {
                    String scheme = uri.getScheme();
                    if (scheme == null || scheme.equals("file")) {
                        String path = uri.getPath();
                        if (path == null) {
                            path = "";
                        }
                        if (path.length() > 0 && CharUtils.equalsChar(path.charAt(0), '/', false) && ((String) ListUtils2.firstOrNull(uri.getPathSegments())) != null) {
                            // A file: URI keeps only its path. A scheme-less URI such as
                            // /sdcard/a.jpg is made into a File from its whole string, which for
                            // that input is the same path.
                            if (NullChecks.areEqual(uri.getScheme(), "file")) {
                                String filePath = uri.getPath();
                                result = filePath != null ? new File(filePath) : null;
                            } else {
                                result = new File(uri.toString());
                            }
                        }
                    }
                }
                return result;
            }
            case 2:
                return ((SourceModel) data).data;
            case 3: {
                Context context = options.context;
                int resId = ((Number) data).intValue();
                try {
                    // Confirms that the id names a real resource before building a URI. An unknown
                    // id throws NotFoundException and maps to null.
                    String resourceEntryName = context.getResources().getResourceEntryName(resId);
                    if (resourceEntryName == null) {
                        return null;
                    }
                } catch (Resources.NotFoundException ignored) {
                    return null;
                }
                Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
                NullChecks.checkExpression(uri, "parse(this)");
                return uri;
            }
            case 4: {
                Uri uri = (Uri) data;
                if (NullChecks.areEqual(uri.getScheme(), "android.resource")) {
                    String authority = uri.getAuthority();
                    if (authority == null || StringUtils.isBlank(authority) || ((Collection) uri.getPathSegments()).size() != 2) {
                        return null;
                    }
                    String authority2 = uri.getAuthority();
                    if (authority2 == null) {
                        authority2 = "";
                    }
                    Context context = options.context;
                    Resources resources;
                    try {
                        resources = context.getPackageManager().getResourcesForApplication(authority2);
                    } catch (PackageManager.NameNotFoundException e) {
                        // A missing package is rethrown unchanged as the checked
                        // NameNotFoundException, although map declares no checked exceptions.
                        throw rethrowUnchecked(e);
                    }
                    List pathSegments = uri.getPathSegments();
                    String defType = (String) pathSegments.get(0);
                    String name = (String) pathSegments.get(1);
                    int resId = resources.getIdentifier(name, defType, authority2);
                    if (resId == 0) {
                        throw new IllegalStateException(CryptoUtils.appendUri(uri, "Invalid android.resource URI: ").toString());
                    }
                    Uri uri2 = Uri.parse("android.resource://" + authority2 + "/" + resId);
                    NullChecks.checkExpression(uri2, "parse(this)");
                    return uri2;
                }
                return null;
            }
            default: {
                // Uri.parse does not validate its input, so a malformed string still yields a Uri
                // rather than an error.
                Uri uri = Uri.parse((String) data);
                NullChecks.checkExpression(uri, "parse(this)");
                return uri;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
