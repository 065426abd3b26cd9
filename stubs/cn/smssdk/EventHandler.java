// Stand-in for the SMSSDK (2.x API) EventHandler, written for this project: the callback that the
// stand-in SMSSDK calls on the main thread with each event's result.
package cn.smssdk;

public abstract class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
