/*
 * Reports input and output hardware through its own DeviceInfoBuilder, so keys on the never-run
 * list are skipped; toJson fills the builder and returns its JSON.
 */
package app.metadata;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.view.InputDevice;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.device.DeviceInfoBuilder;

/**
 * Input and output hardware of the device: input devices, keyboard, touch screen and displays.
 */
public class IoMetadata {
    private final Context context;
    private final DeviceInfoBuilder collector;

    public IoMetadata(Context context, Set<String> neverRunFeatures) {
        this.context = context;
        this.collector = new DeviceInfoBuilder(neverRunFeatures);
    }

    /**
     * Each call puts the same keys into the same builder again, replacing earlier values, and
     * returns the same object.
     */
    public JSONObject toJson() {
        final Configuration configuration = context.getResources().getConfiguration();
        collector.put("inputDevices", () -> {
            JSONArray devices = new JSONArray();
            for (int id : InputDevice.getDeviceIds()) {
                // A device removed between listing the ids and the lookup comes back null and is
                // left out; the array holds device names only.
                InputDevice device = InputDevice.getDevice(id);
                if (device != null) {
                    devices.put(device.getName());
                }
            }
            return devices;
        });
        // keyboard and touchscreen are the integer constants Configuration uses for the keyboard
        // type and the touch screen type.
        collector.put("keyboard", () -> configuration.keyboard);
        collector.put("touchscreen", () -> configuration.touchscreen);
        // Counts every display the DisplayManager reports, including any secondary ones.
        collector.put("displayCount", () ->
                ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays().length);
        return collector.getJson();
    }
}
