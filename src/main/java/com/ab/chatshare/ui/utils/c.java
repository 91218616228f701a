/*
 * Both fields are volatile, so a write on one thread is visible to later reads on other threads.
 */
package com.ab.chatshare.ui.utils;

/**
 * The signed-in user's id (u) and token (s): written at sign-in and sign-out, sent with every request.
 */
public final class c {
    public static volatile String u = "";
    public static volatile String s = "";
}
