// Stand-in for ShareSDK's PlatformActionListener, written for this project: the callback the
// stand-in OnekeyShare reports a picked share (complete) or a cancelled dialog to.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
