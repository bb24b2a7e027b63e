package core.capture.modes;

/**
 * Kinds of capture a timing applies to; GestureTimer times only GESTURES.
 */
public enum CaptureMode {
    GESTURES
}
