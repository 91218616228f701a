/*
 * Reads an installed package's version name through PackageManager and compares version strings
 * numerically, segment by segment. The two static methods stand alone and share no state.
 */
package com.ab.main.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class GetAPPVersion {

    /**
     * 根据apk_package值获取App版本
     *
     * @return String
     */
    public static String getAPPVersion(Context context, String apk_package) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String version = "";
        try {
            // Flags 0 asks for no extra data; an uninstalled package throws NameNotFoundException,
            // and the method then returns the initial empty string.
            packageInfo = packageManager.getPackageInfo(apk_package, 0);
            version = packageInfo.versionName;
            // A null versionName also comes back as the empty string.
            if (TextUtils.isEmpty(version)) {
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 比较版本号
     */
    public static int compareVersion(String v1, String v2) {
        if (v1.equals(v2)) {
            return 0;
        }

        // Each segment must parse as a long, or Long.parseLong throws NumberFormatException.
        String[] versionArr1 = v1.split("[\\._]");// 注意此处为正则匹配，不能用"."；
        String[] versionArr2 = v2.split("[\\._]");

        int idx = 0;
        int minLength = Math.min(versionArr1.length, versionArr2.length);// 取最小长度值
        long diff = 0;

        // Stops at the first differing segment and keeps that difference in diff: 1.2.9 against
        // 1.3 gives 2 - 3 = -1, so -1 is returned.
        while (idx < minLength
                && (diff = Long.parseLong(versionArr1[idx])
                - Long.parseLong(versionArr2[idx])) == 0) {// 逐段比较共有位数
            idx++;
        }

        // The longer version wins only if one of its extra segments is nonzero, so 1.2.0 equals
        // 1.2 but 1.2.1 beats 1.2.
        if (diff == 0) {// 如果位数不一致，比较多余位数
            for (int i = idx; i < versionArr1.length; i++) {
                if (Long.parseLong(versionArr1[i]) > 0) {
                    return 1;
                }
            }

            for (int i = idx; i < versionArr2.length; i++) {
                if (Long.parseLong(versionArr2[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }
}
