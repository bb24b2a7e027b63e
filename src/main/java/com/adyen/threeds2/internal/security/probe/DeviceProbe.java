/*
 * One stateless object implements every probe interface by reading platform state. It uses build
 * properties for the emulator and API tests, and the call stack, build tags, file paths and
 * installed apps for root. For debugging it checks the stack, the debugger status and the
 * debuggable flag. App signatures hashed with MessageDigest serve the signature test. Lookup lists
 * come from HookPrefixes, RootPackages and ToolPackages, so each call recomputes its answer from
 * scratch.
 */
package com.adyen.threeds2.internal.security.probe;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Debug;

import app.device.StringDecoder;

import com.adyen.threeds2.internal.util.PackageUtil;
import com.adyen.threeds2.internal.util.StringCodec;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class DeviceProbe implements DebuggerProbe, RootProbe, EmulatorProbe, ProbeSuite,
        ApiLevelProbe {

    static {
        StringDecoder.decode(851);
        StringDecoder.decode(852);
    }

    private String normalizeHash(String hash) {
        // Replaces matches of an encoded regular expression and lowercases with Locale.US, so the
        // configured hash can be compared with toHex output. hash must be non-null, which
        // hasSignature ensures.
        return hash.replaceAll(decode(StringDecoder.decode(848)), StringDecoder.decode(849)).toLowerCase(Locale.US);
    }

    private String toHex(byte[] bytes) {
        StringBuilder hash = new StringBuilder();
        for (byte b : bytes) {
            // Each byte is formatted with an encoded pattern and appended in digest order.
            hash.append(String.format(StringDecoder.decode(850), b));
        }
        return hash.toString();
    }

    private boolean matchesSignature(Signature signature,
                                     String hash) {
        String normalized = normalizeHash(hash);
        try {
            // The algorithm name is encoded. If the runtime lacks that algorithm, the catch treats
            // the signature as non-matching instead of throwing.
            MessageDigest md = MessageDigest.getInstance(decode(StringDecoder.decode(847)));
            md.update(signature.toByteArray());
            byte[] digest = md.digest();
            // Plain string equality, so any formatting difference between the two sides means no
            // match.
            return toHex(digest).equals(normalized);
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
    }

    private boolean matchesAnySignature(Signature[] signatures,
                                        String hash) {
        // Returns on the first matching signature; an empty array gives false.
        for (Signature signature : signatures) {
            if (matchesSignature(signature, hash)) {
                return true;
            }
        }
        return false;
    }

    private String decode(String value) {
        return StringCodec.unscramble(value);
    }

    // Looks for hook class-name prefixes in the current call stack.
    private boolean hasHookStack() {
        try {
            // Throwing and catching here only captures the current stack trace; the message is
            // never read.
            throw new Exception(StringDecoder.decode(835));
        } catch (Exception exception) {
            StackTraceElement[] elements = exception.getStackTrace();
            for (StackTraceElement element : elements) {
                // Every frame is tested against every prefix, and the prefix list is rebuilt for
                // each frame because getHookPrefixes is called inside the outer loop.
                for (String hookPrefix : HookPrefixes.getHookPrefixes()) {
                    String className = element.getClassName();
                    if (className.startsWith(hookPrefix)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    private boolean hasTestKeys() {
        String buildTags = android.os.Build.TAGS;
        // A null TAGS value counts as no match rather than throwing.
        return buildTags != null && buildTags.contains(StringDecoder.decode(836));
    }

    private boolean hasRootPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(
                PackageManager.GET_META_DATA);
        // A null list of installed applications is treated as no root package.
        if (packages != null) {
            List<String> rootPackages = RootPackages.getRootPackages();
            for (ApplicationInfo info : packages) {
                if (rootPackages.contains(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hasSuFile() {
        // Stops at the first existing path among the ten built by getSuPaths.
        for (File path : getSuPaths()) {
            if (path.exists()) {
                return true;
            }
        }
        return false;
    }

    private List<File> getSuPaths() {
        return Arrays.asList(
                new File(decode(StringDecoder.decode(837))),
                new File(decode(StringDecoder.decode(838))),
                new File(decode(StringDecoder.decode(839))),
                new File(decode(StringDecoder.decode(840))),
                new File(decode(StringDecoder.decode(841))),
                new File(decode(StringDecoder.decode(842))),
                new File(decode(StringDecoder.decode(843))),
                new File(decode(StringDecoder.decode(844))),
                new File(decode(StringDecoder.decode(845))),
                new File(decode(StringDecoder.decode(846)))
        );
    }

    // Compares build properties with values known from emulators.
    @Override
    public boolean isEmulator() {
        String fingerprint = android.os.Build.FINGERPRINT;
        // Returns at the first match, in this order: fingerprint prefix, model substring,
        // manufacturer substring, brand and device prefixes together, then an exact product match.
        if (fingerprint.startsWith(StringDecoder.decode(826))
                || fingerprint.startsWith(StringDecoder.decode(827))) {
            return true;
        }
        String model = android.os.Build.MODEL;
        if (model.contains(StringDecoder.decode(828))
                || model.contains(StringDecoder.decode(829))
                || model.contains(StringDecoder.decode(830))) {
            return true;
        }
        String manufacturer = android.os.Build.MANUFACTURER;
        if (manufacturer.contains(StringDecoder.decode(831))) {
            return true;
        }
        String brand = android.os.Build.BRAND;
        if (brand.startsWith(StringDecoder.decode(832)) && android.os.Build.DEVICE.startsWith(StringDecoder.decode(833))) {
            return true;
        }
        // The constant is on the left, so a null PRODUCT yields false.
        return StringDecoder.decode(834).equals(android.os.Build.PRODUCT);
    }

    @Override
    public boolean hasSignature(Context context,
                                String signature) {
        // No configured hash means no match.
        if (signature == null) {
            return false;
        }
        Signature[] signatures = PackageUtil.getSignatures(context);
        // A null signature array also means no match, which PackageCheck turns into a detection.
        if (signatures == null) {
            return false;
        }
        return matchesAnySignature(signatures, signature);
    }

    @Override
    public boolean hasPackage(Context context,
                              Collection<String> packages) {
        // Copies into a new set so that adding tool packages never alters the caller's collection;
        // null becomes an empty set.
        Collection<String> filter = packages != null
                ? new HashSet<>(packages)
                : new HashSet<>();
        filter.addAll(ToolPackages.getToolPackages());
        return PackageUtil.hasInstalledPackage(context, filter);
    }

    @Override
    public boolean isRooted(Context context) {
        // Short-circuits left to right: the stack scan runs first, and the installed-app scan runs
        // only if the others find nothing.
        return hasHookStack() || hasTestKeys() || hasSuFile() || hasRootPackage(context);
    }

    @Override
    public boolean hasHookPackage(Context context,
                                  Collection<String> packages) {
        Collection<String> filter = packages != null
                ? new HashSet<>(packages)
                : new HashSet<>();
        // The caller's names and the hook prefixes are merged, so one lookup covers both.
        filter.addAll(HookPrefixes.getHookPrefixes());
        return PackageUtil.hasInstalledHookPackage(context, filter);
    }

    @Override
    public boolean isAtLeast(int apiLevel) {
        // For example, SDK_INT 16 with apiLevel 16 returns true.
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    @Override
    public boolean isDebugged(Context context) {
        // The FLAG_DEBUGGABLE bit from the app's own ApplicationInfo reports a debug build even
        // with no debugger attached.
        return hasHookStack() || Debug.isDebuggerConnected() ||
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
