/*
 * Keeps the native runtime's load status in volatile statics so every thread sees the latest
 * values. logLoadFailure writes two log lines when loading fails. The first gives the reason with
 * NativeLoader's probe detail. The second adds ABIs, the contents, existence and readability of
 * the native library directory, the stored status, and device build fields. Any exception while
 * gathering that second line is caught and logged in its place.
 */
package com.ab.main.ui.utils.security;

import app.core.ByteArrays;
import app.core.Intrinsics;
import app.core.ListUtils2;
import app.core.LoadState;
import app.core.Logger3;
import app.core.NativeLoader;
import app.core.ProbeKind;
import app.core.AppContextHolder2;

import android.content.Context;
import android.os.Build;

import com.ab.main.app.CxwkApplication;

import java.io.File;
import java.util.Arrays;

public final class MediaRuntimeHelper {
    public static final MediaRuntimeHelper INSTANCE = new MediaRuntimeHelper();
    public static volatile LoadState loadState = LoadState.UNINITIALIZED;
    public static volatile ProbeKind loadKind = ProbeKind.NONE;

    public static final native int nativeEnsureRuntimeReady(Context context);

    public static void logLoadFailure(String reason) {
        NativeLoader nativeLoader = NativeLoader.INSTANCE;
        String probeDetail = NativeLoader.probeDetail();
        Intrinsics.checkNotNullParameter("probe detail: " + reason + " " + probeDetail, "message");
        Logger3.info("MediaRuntimeHelper: native load failed reason=" + reason + " " + probeDetail);
        // Everything below is guarded, so a failure such as a missing app context produces only a
        // "diag collect failed" line.
        try {
            CxwkApplication cxwkApplication = CxwkApplication.instance;
            Context appContext = AppContextHolder2.get();
            String[] SUPPORTED_ABIS = Build.SUPPORTED_ABIS;
            Intrinsics.checkNotNullExpressionValue(SUPPORTED_ABIS, "SUPPORTED_ABIS");
            String abi = ByteArrays.joinToString(63, null, SUPPORTED_ABIS);
            String nativeLibraryDir = appContext.getApplicationInfo().nativeLibraryDir;
            File nativeLibraryDirFile = new File(nativeLibraryDir);
            // list returns null for a missing or unreadable directory, and an empty listing is
            // also turned into null. Both cases end up as an empty soList, and non-empty listings
            // are sorted so the output order is stable.
            String[] fileNames = nativeLibraryDirFile.list();
            if (fileNames != null) {
                if (fileNames.length == 0) {
                    fileNames = null;
                }
                if (fileNames != null) {
                    Arrays.sort(fileNames);
                }
            }
            String soList = fileNames != null ? ListUtils2.joinToString$default((Iterable) ByteArrays.toList(fileNames), null, null, null, null, 63) : null;
            if (soList == null) {
                soList = "";
            }
            // Existence and readability are logged separately, which tells a missing directory
            // apart from an unreadable one.
            boolean dirExists = nativeLibraryDirFile.exists();
            boolean canRead = nativeLibraryDirFile.canRead();
            LoadState state = loadState;
            ProbeKind kind = loadKind;
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            int sdkInt = Build.VERSION.SDK_INT;
            String release = Build.VERSION.RELEASE;
            String display = Build.DISPLAY;
            // The fileLog and antiRepackPolicy parts are fixed text and are not computed at
            // runtime.
            String message = "MediaRuntimeHelper: diag reason=" + reason + " loadState=" + state + " kind=" + kind + " abi=" + abi + " nativeLibraryDir=" + nativeLibraryDir + " dirExists=" + dirExists + " canRead=" + canRead + " soList=[" + soList + "] manufacturer=" + manufacturer + " model=" + model + " sdk=" + sdkInt + " release=" + release + " display=" + display + " fileLog=false antiRepackPolicy=VALIDATE_block,LOAD_bypass,LIBS_MISSING_block";
            Intrinsics.checkNotNullParameter(message, "message");
            Logger3.info(message);
        } catch (Exception e) {
            String failure = "MediaRuntimeHelper: diag collect failed " + e.getMessage();
            Intrinsics.checkNotNullParameter(failure, "message");
            Logger3.info(failure);
        }
    }
}
