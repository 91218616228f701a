/*
 * Writes strings, ints and longs to the Android info log under one tag and prefix, and maps a
 * string to a two-digit number.
 */
package com.ab.main.ui.utils;

import android.util.Log;

public class MyLogUtil {
    public void log(String logger){
        Log.i("==>>", "C++日志==>>" + logger);
    }
    public void logInt(int logger){
        Log.i("==>>", "C++日志==>>" + logger);
    }
    public void logLong(long logger){
        Log.i("==>>", "C++日志==>>" + logger);
    }

    /**
     * Returns the first two decimal digits of the absolute String hash, so 123456 gives 12. A hash
     * below 10 leaves one character and substring throws.
     */
    public int hashCode(String str){
        log("str为" + str);
        long aLong = Long.parseLong("fffff", 16);
        long currentTimeMillis = System.currentTimeMillis();
        int hash = Math.abs(str.hashCode());
        String s = "" + hash;
        return Integer.parseInt(s.substring(0, 2));
    }

}
