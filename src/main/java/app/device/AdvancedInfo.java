/*
 * Adds five hardware values to the shared DeviceInfoBuilder, each as a provider, so a key on the
 * never-run list is skipped before its system call runs.
 */
package app.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.Arrays;

/**
 * Hardware details (CPU, ABIs, memory, GL version) written into the identification builder.
 */
class AdvancedInfo {
    private final Context context;
    private final DeviceInfoBuilder collector;

    AdvancedInfo(Context context, DeviceInfoBuilder collector) {
        this.context = context;
        this.collector = collector;
    }

    void collectAdvancedDetails() {
        // The ActivityManager is fetched up front whatever keys are enabled; the three providers
        // that use it run only if their keys are enabled.
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        collector.put("availableProcessors", () -> Runtime.getRuntime().availableProcessors());
        // Arrays.toString gives one string such as "[arm64-v8a, armeabi-v7a]", in the device's
        // order of preference.
        collector.put("supportedAbis", () -> Arrays.toString(Build.SUPPORTED_ABIS));
        collector.put("totalMemory", () -> {
            // totalMem is the device's total RAM in bytes, filled into the MemoryInfo by
            // getMemoryInfo.
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            return info.totalMem;
        });
        collector.put("lowRamDevice", () -> am.isLowRamDevice());
        collector.put("glEsVersion", () -> am.getDeviceConfigurationInfo().getGlEsVersion());
    }
}
