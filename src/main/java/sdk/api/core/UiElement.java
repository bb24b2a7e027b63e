/*
 * Single-method contract: each implementation reports its value as a string.
 */
package sdk.api.core;

/**
 * A challenge UI type the app supports, reported in the device data.
 */
public interface UiElement {

    String getValue();
}
