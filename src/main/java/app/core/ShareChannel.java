/*
 * Each constant carries the SDK's scene value, which shareLink copies into the request.
 */
package app.core;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/** Where a shared link goes in WeChat: a chat with a friend, or the moments timeline. */
public enum ShareChannel {
    FRIEND(SendMessageToWX.Req.WXSceneSession),
    MOMENTS(SendMessageToWX.Req.WXSceneTimeline);

    public final int scene;

    ShareChannel(int scene) {
        this.scene = scene;
    }
}
