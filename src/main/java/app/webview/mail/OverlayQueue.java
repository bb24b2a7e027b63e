package app.webview.mail;

import app.debug.Diagnostics;
import app.core.ui.webview.OverlayItem;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Holds overlay items waiting to be shown; the flags and queues are not changed by the code here.
 */
public final class OverlayQueue {

    public boolean paused;
    public boolean running;
    public final Queue<OverlayItem> pending = new LinkedList<>();
    public final Queue<OverlayItem> deferred = new LinkedList<>();

    /**
     * Empties the given queue in FIFO order, showing each item; the trace string is built but
     * discarded.
     */
    public final void drainQueue(Queue<OverlayItem> frame) {
        while (!frame.isEmpty()) {
            OverlayItem overlayItem = frame.poll();
            Diagnostics.Trace.builder.begin(".....deque-ing: ")
                    .append(overlayItem.name)
                    .append(" overlay=").append(overlayItem.getOverlay())
                    .toString();

            overlayItem.show();
        }
    }
}
