/*
 * Runs independent checks for signs of a rooted device. Each returns true on an indicator and
 * false otherwise, including when the check itself fails. The file checks probe fixed directories
 * for named binaries, and the shell checks parse getprop and which output through run. The native
 * checks load a bundled library and then repeat the Java binary search.
 */
package belroria.root;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

/**
 * Root indicators: test-keys builds, su/magisk/busybox binaries on the usual paths, debuggable
 * system properties, system partitions mounted read-write, and the native checker library.
 */
public class RootChecker {
    private static final String[] BINARY_PATHS = {"/data/local/", "/data/local/bin/", "/data/local/xbin/",
            "/sbin/", "/su/bin/", "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/",
            "/system/sd/xbin/", "/system/usr/we-need-root/", "/system/xbin/", "/cache/", "/data/", "/dev/"};
    private static final List<String> READ_ONLY_PATHS = Arrays.asList("/system", "/system/bin", "/system/sbin",
            "/system/xbin", "/vendor/bin", "/sbin", "/etc");
    private static final String NATIVE_LIBRARY = "toolChecker";

    public boolean detectTestKeys() {
        // Build.TAGS can be null, and null counts as no indicator.
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public boolean checkForSuBinary() {
        return checkForBinary("su");
    }

    public boolean checkForMagiskBinary() {
        return checkForBinary("magisk");
    }

    public boolean checkForBusyBoxBinary() {
        return checkForBinary("busybox");
    }

    private boolean checkForBinary(String name) {
        for (String path : BINARY_PATHS) {
            // Each directory ends in a slash and the name is appended, so "/system/xbin/" with
            // "su" checks "/system/xbin/su".
            if (new File(path, name).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * ro.debuggable=1 or ro.secure=0, as reported by getprop.
     */
    public boolean checkForDangerousProps() {
        for (String line : run("getprop")) {
            // getprop prints one property per line in the form "[name]: [value]", so a substring
            // match on the whole pair is enough.
            if (line.contains("[ro.debuggable]: [1]") || line.contains("[ro.secure]: [0]")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A system path that /proc/mounts lists with the rw option.
     */
    public boolean checkForRWPaths() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/mounts"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // The fields of a /proc/mounts line are device, mount point, type and options.
                // Example: "/dev/block/dm-0 /system ext4 rw,seclabel 0 0" has mount point
                // "/system" and option "rw", so the check returns true.
                String[] fields = line.split(" ");
                if (fields.length > 3 && READ_ONLY_PATHS.contains(fields[1])
                        && Arrays.asList(fields[3].split(",")).contains("rw")) {
                    return true;
                }
            }
        } catch (Exception e) {
            // An unreadable /proc/mounts counts as no indicator.
            return false;
        }
        return false;
    }

    public boolean checkSuExists() {
        // which prints the path of su when it finds it; an empty list means it was not found or
        // the command failed.
        return !run("which", "su").isEmpty();
    }

    public boolean canLoadNativeLibrary() {
        try {
            // Looks for lib, then the name, then .so in the app's native library paths; success
            // here is the whole test.
            System.loadLibrary(NATIVE_LIBRARY);
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            return false;
        }
    }

    public boolean checkForNativeLibraryReadAccess() {
        return canLoadNativeLibrary();
    }

    public boolean checkForRootNative() {
        // Loading the library only gates the check; the result then comes from the Java file
        // search.
        return canLoadNativeLibrary() && checkForSuBinary();
    }

    public boolean checkForMagiskNative() {
        return canLoadNativeLibrary() && checkForMagiskBinary();
    }

    private static List<String> run(String... command) {
        try {
            // Merging stderr into stdout leaves one stream to drain, so the process cannot block
            // on a full error pipe.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                List<String> lines = new java.util.ArrayList<>();
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.isEmpty()) {
                        lines.add(line);
                    }
                }
                // All output is read before waiting, and a non-zero exit discards it, so error
                // text from a failed command is never returned as a hit.
                return process.waitFor() == 0 ? lines : java.util.Collections.<String>emptyList();
            }
        } catch (Exception e) {
            // Any failure to start or read the process gives an empty list, which callers read as
            // no indicator.
            return java.util.Collections.emptyList();
        }
    }
}
