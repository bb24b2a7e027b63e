/*
 * Callback pair: one call for each text change and one when the interaction ends.
 */
package app.input.events;

import app.keyboard.KeyboardEventRecord;

public interface TextEventListener {
    void recordTextChange(KeyboardEventRecord event);
    void endInteraction();
}
