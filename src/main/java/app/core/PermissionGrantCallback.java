/*
 * Turns the answer to a permission tip into a permission request and a final Boolean for the
 * caller's callback. Kind 0 uses the record-audio list, kind 1 the storage list and any other kind
 * the video list. A declined tip sends false at once. With skipDialog set, the list goes to
 * PermissionRequest.requestDirectly and the callback gets false immediately; otherwise a
 * PermissionRequest is built with a kind-specific result handler that holds the callback.
 */
package app.core;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Permission-grant callback: after the tip was accepted, requests the permission list
 * selected by {@code kind}, or opens the settings directly when {@code skipDialog} is set.
 */
public final class PermissionGrantCallback implements Action2<Object, Unit> {

    public final Action2<Object, Unit> callback;
    public final boolean skipDialog;
    public final Activity activity;
    /**
     * Any value other than 0 or 1 selects the video permissions in the default branch.
     */
    public final int kind;

    public PermissionGrantCallback(Action2<Object, Unit> callback, boolean skipDialog, Activity activity, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.skipDialog = skipDialog;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object o) {
        switch (kind) {
            default: {
                Boolean granted = (Boolean) o;
                Action2<Object, Unit> callback = this.callback;
                // The answer is unboxed, so a null value throws; false ends the flow by passing
                // false on.
                if (!granted) {
                    callback.invoke(false);
                } else {
                    ArrayList<String> permissions = VideoPermission.permissions;
                    boolean skipDialog = this.skipDialog;
                    Activity activity = this.activity;

                    if (skipDialog) {
                        PermissionRequest.requestDirectly(activity, permissions);
                        // The caller hears false right after the direct request starts, without
                        // waiting for its outcome.
                        callback.invoke(false);
                    } else {
                        PermissionRequest request = new PermissionRequest(activity);
                        request.setPermissions(permissions);
                        request.setCallback(new ImagePickCallback(callback));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean granted = (Boolean) o;
                Action2<Object, Unit> callback = this.callback;
                if (!granted) {
                    callback.invoke(false);
                } else {
                    ArrayList<String> permissions = StoragePermission.permissions;
                    boolean skipDialog = this.skipDialog;
                    Activity activity = this.activity;

                    if (skipDialog) {
                        PermissionRequest.requestDirectly(activity, permissions);
                        callback.invoke(false);
                    } else {
                        PermissionRequest request = new PermissionRequest(activity);
                        request.setPermissions(permissions);
                        // Unlike the other two handlers, the storage handler also receives the
                        // activity.
                        request.setCallback(new ChannelFlowProducer(activity, 10, callback));
                    }
                }
                return Unit.INSTANCE;
            }
            case 0: {
                Boolean granted = (Boolean) o;
                Action2<Object, Unit> callback = this.callback;
                if (!granted) {
                    callback.invoke(false);
                } else {
                    ArrayList<String> permissions = RecordAudioPermission.permissions;
                    boolean skipDialog = this.skipDialog;
                    Activity activity = this.activity;

                    if (skipDialog) {
                        PermissionRequest.requestDirectly(activity, permissions);
                        callback.invoke(false);
                    } else {
                        PermissionRequest request = new PermissionRequest(activity);
                        request.setPermissions(permissions);
                        // The audio handler gets the callback through a field, assigned before the
                        // handler is registered with the request.
                        AudioPermissionCallback fwd = new AudioPermissionCallback();
                        fwd.resultCallback = callback;
                        request.setCallback(fwd);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
