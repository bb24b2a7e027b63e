/*
 * Base for an overlay waiting in a queue: subclasses supply the overlay object and how it is
 * shown, and the name is fixed at construction.
 */
package app.core.ui.webview;

/**
 * An overlay waiting in an OverlayQueue until it is shown.
 */
public abstract class OverlayItem {
    public final String name;

    protected OverlayItem(String name) {
        this.name = name;
    }

    public abstract Object getOverlay();

    public abstract void show();
}
