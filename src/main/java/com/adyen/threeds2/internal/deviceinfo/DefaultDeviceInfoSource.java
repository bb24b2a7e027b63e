/*
 * Builds the ordered list of value providers for the default device-info mode. createCollectors
 * makes one ArrayList and passes it to each add helper in a fixed sequence. Each helper only
 * appends to that list, so the final order is the helper order, then each helper's own line order.
 * DeviceInfoCollector walks this list and writes one JSON entry per provider key, so this order
 * becomes the key order of each report. If a key repeats in the same JSON object, the later result
 * replaces the earlier one. Many keys come from StringDecoder by numeric index, and many values
 * are captured when the list is built.
 */
package com.adyen.threeds2.internal.deviceinfo;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import app.device.StringDecoder;

import com.adyen.threeds2.internal.device.AdvertisingIdProvider;
import com.adyen.threeds2.internal.device.AndroidCodenameProvider;
import com.adyen.threeds2.internal.device.BluetoothNameProvider;
import com.adyen.threeds2.internal.device.DeviceModelProvider;
import com.adyen.threeds2.internal.device.IpAddressProvider;
import com.adyen.threeds2.internal.device.LocaleProvider;
import com.adyen.threeds2.internal.device.LocationProvider;
import com.adyen.threeds2.internal.device.OsVersionProvider;
import com.adyen.threeds2.internal.device.PlatformProvider;
import com.adyen.threeds2.internal.device.ScreenSizeProvider;
import com.adyen.threeds2.internal.device.StaticValueProvider;
import com.adyen.threeds2.internal.device.TimeZoneProvider;
import com.adyen.threeds2.internal.device.ValueProvider;
import com.adyen.threeds2.internal.device.info.bluetooth.BluetoothAddressCollector;
import com.adyen.threeds2.internal.device.info.bluetooth.BluetoothEnabledCollector;
import com.adyen.threeds2.internal.device.info.bluetooth.BondedDevicesCollector;
import com.adyen.threeds2.internal.device.info.build.SerialNumberCollector;
import com.adyen.threeds2.internal.device.info.build.SupportedAbis32Collector;
import com.adyen.threeds2.internal.device.info.build.SupportedAbis64Collector;
import com.adyen.threeds2.internal.device.info.build.version.SdkPreviewVersionCollector;
import com.adyen.threeds2.internal.device.info.build.version.SecurityPatchCollector;
import com.adyen.threeds2.internal.device.info.environment.ExternalStorageStateCollector;
import com.adyen.threeds2.internal.data.device.identity.IdentityCollector;
import com.adyen.threeds2.internal.device.info.packages.InstalledPackagesCollector;
import com.adyen.threeds2.internal.device.info.packages.InstallerPackageCollector;
import com.adyen.threeds2.internal.device.info.packages.SafeModeCollector;
import com.adyen.threeds2.internal.device.info.packages.SharedLibraryCountCollector;
import com.adyen.threeds2.internal.device.info.packages.SystemFeatureCountCollector;
import com.adyen.threeds2.internal.device.info.settings.GlobalSettingCollector;
import com.adyen.threeds2.internal.device.info.settings.SecureSettingCollector;
import com.adyen.threeds2.internal.data.device.settings.SettingCollector;
import com.adyen.threeds2.internal.settings.secure.GlobalIntSettingReader;
import com.adyen.threeds2.internal.settings.secure.GlobalIntSettingVariantReader;
import com.adyen.threeds2.internal.settings.secure.SecureIntApi19Reader;
import com.adyen.threeds2.internal.settings.secure.SecureIntApi21FallbackReader;
import com.adyen.threeds2.internal.settings.secure.SecureIntApi21Reader;
import com.adyen.threeds2.internal.settings.secure.SecureIntSettingReader;
import com.adyen.threeds2.internal.settings.secure.SecureStringListReader;
import com.adyen.threeds2.internal.settings.secure.SecureStringReflectionReader;
import com.adyen.threeds2.internal.settings.secure.TypedSecureSettingReader;
import com.adyen.threeds2.internal.settings.system.SystemIntApi23FallbackReader;
import com.adyen.threeds2.internal.settings.system.SystemIntApi23Reader;
import com.adyen.threeds2.internal.settings.system.TypedSystemSettingReader;
import com.adyen.threeds2.internal.storage.StorageTotalBytesReader;
import com.adyen.threeds2.internal.telephony.DeviceIdReader;
import com.adyen.threeds2.internal.telephony.GroupIdLevel1Reader;
import com.adyen.threeds2.internal.telephony.HasIccCardReader;
import com.adyen.threeds2.internal.telephony.HearingAidSupportReader;
import com.adyen.threeds2.internal.telephony.Line1NumberReader;
import com.adyen.threeds2.internal.telephony.MmsUAProfUrlReader;
import com.adyen.threeds2.internal.telephony.MmsUserAgentReader;
import com.adyen.threeds2.internal.telephony.NetworkCountryIsoCollector;
import com.adyen.threeds2.internal.telephony.NetworkOperatorCollector;
import com.adyen.threeds2.internal.telephony.NetworkOperatorNameCollector;
import com.adyen.threeds2.internal.telephony.NetworkRoamingReader;
import com.adyen.threeds2.internal.telephony.NetworkTypeCollector;
import com.adyen.threeds2.internal.telephony.PhoneCountCollector;
import com.adyen.threeds2.internal.telephony.PhoneTypeCollector;
import com.adyen.threeds2.internal.telephony.SimCountryIsoCollector;
import com.adyen.threeds2.internal.telephony.SimOperatorCollector;
import com.adyen.threeds2.internal.telephony.SimOperatorNameCollector;
import com.adyen.threeds2.internal.telephony.SimSerialNumberCollector;
import com.adyen.threeds2.internal.telephony.SimStateReader;
import com.adyen.threeds2.internal.telephony.SmsCapableReader;
import com.adyen.threeds2.internal.telephony.SubscriberIdReader;
import com.adyen.threeds2.internal.data.device.telephony.TelephonyStateReader;
import com.adyen.threeds2.internal.telephony.TtyModeSupportReader;
import com.adyen.threeds2.internal.telephony.VoiceCapableReader;
import com.adyen.threeds2.internal.telephony.VoiceMailAlphaTagReader;
import com.adyen.threeds2.internal.telephony.VoiceMailNumberReader;
import com.adyen.threeds2.internal.telephony.WorldPhoneReader;
import com.adyen.threeds2.internal.wifi.EnhancedPowerReportingCollector;
import com.adyen.threeds2.internal.wifi.MacAddressCollector;
import com.adyen.threeds2.internal.wifi.NetworkIdCollector;
import com.adyen.threeds2.internal.wifi.P2pSupportCollector;
import com.adyen.threeds2.internal.wifi.PreferredNetworkOffloadCollector;
import com.adyen.threeds2.internal.wifi.ScanAlwaysAvailableCollector;
import com.adyen.threeds2.internal.wifi.SsidCollector;
import com.adyen.threeds2.internal.wifi.TdlsSupportCollector;
import com.adyen.threeds2.internal.wifi.Wifi5GhzSupportCollector;
import com.adyen.threeds2.internal.wifi.WifiBssidCollector;
import com.adyen.threeds2.internal.wifi.WifiRttSupportCollector;

import java.util.ArrayList;
import java.util.List;

/**
 * DeviceInfoSourceFactory creates a new instance for the DEFAULT mode on every call, so the
 * providers below are rebuilt each time. The class has no fields, and it should stay that way.
 * createCollectors runs inside the superclass constructor, before any field declared here would be
 * initialized, so a helper that read such a field would see null or zero.
 */
final class DefaultDeviceInfoSource extends DeviceInfoSource {
    /**
     * Appends ten providers created directly here, then every provider that LocationProvider
     * reports. Nothing is returned: the caller's list instance is grown in place, and later
     * helpers append after these entries.
     */
    private void addCoreCollectors(List<ValueProvider> collectors) {
        collectors.add(new PlatformProvider());
        collectors.add(new DeviceModelProvider());
        collectors.add(new AndroidCodenameProvider());
        collectors.add(new OsVersionProvider());
        collectors.add(new LocaleProvider());
        collectors.add(new TimeZoneProvider());
        collectors.add(new AdvertisingIdProvider());
        collectors.add(new ScreenSizeProvider());
        collectors.add(new BluetoothNameProvider());
        collectors.add(new IpAddressProvider());
        // The LocationProvider object is used only to obtain its providers and is not kept. The
        // number of entries added here depends on what getLocationProviders returns, so the
        // positions of all later entries shift with that count.
        collectors.addAll(new LocationProvider().getLocationProviders());
    }

    /**
     * Appends twenty-seven providers, all imported from the telephony packages, in the order their
     * keys reach the output. TelephonyStateReader comes from a different package from the others
     * but is appended the same way, last.
     */
    private void addSensorCollectors(List<ValueProvider> collectors) {
        collectors.add(new DeviceIdReader());
        collectors.add(new SubscriberIdReader());
        collectors.add(new GroupIdLevel1Reader());
        collectors.add(new Line1NumberReader());
        collectors.add(new MmsUAProfUrlReader());
        collectors.add(new MmsUserAgentReader());
        collectors.add(new NetworkCountryIsoCollector());
        collectors.add(new NetworkOperatorCollector());
        collectors.add(new NetworkOperatorNameCollector());
        collectors.add(new NetworkTypeCollector());
        collectors.add(new PhoneCountCollector());
        collectors.add(new PhoneTypeCollector());
        collectors.add(new SimCountryIsoCollector());
        collectors.add(new SimOperatorCollector());
        collectors.add(new SimOperatorNameCollector());
        collectors.add(new SimSerialNumberCollector());
        collectors.add(new SimStateReader());
        collectors.add(new VoiceMailAlphaTagReader());
        collectors.add(new VoiceMailNumberReader());
        collectors.add(new HasIccCardReader());
        collectors.add(new HearingAidSupportReader());
        collectors.add(new NetworkRoamingReader());
        collectors.add(new SmsCapableReader());
        collectors.add(new TtyModeSupportReader());
        collectors.add(new VoiceCapableReader());
        collectors.add(new WorldPhoneReader());
        collectors.add(new TelephonyStateReader());
    }

    /**
     * Appends the eleven collectors imported from the wifi package. Their place between the
     * telephony group and the Bluetooth group fixes where their keys appear in each report.
     */
    private void addLocaleCollectors(List<ValueProvider> collectors) {
        collectors.add(new MacAddressCollector());
        collectors.add(new WifiBssidCollector());
        collectors.add(new SsidCollector());
        collectors.add(new NetworkIdCollector());
        collectors.add(new Wifi5GhzSupportCollector());
        collectors.add(new WifiRttSupportCollector());
        collectors.add(new EnhancedPowerReportingCollector());
        collectors.add(new P2pSupportCollector());
        collectors.add(new PreferredNetworkOffloadCollector());
        collectors.add(new ScanAlwaysAvailableCollector());
        collectors.add(new TdlsSupportCollector());
    }

    /**
     * Appends the three collectors from the Bluetooth info package: address, bonded devices and
     * enabled state.
     */
    private void addNetworkCollectors(List<ValueProvider> collectors) {
        collectors.add(new BluetoothAddressCollector());
        collectors.add(new BondedDevicesCollector());
        collectors.add(new BluetoothEnabledCollector());
    }

    /**
     * Records android.os.Build fields as fixed key and value pairs, mixed with three collector
     * classes, for eighteen entries in total. Build fields hold the same value for the life of the
     * process, so capturing them when the list is built matches reading them later.
     */
    private void addBuildInfo(List<ValueProvider> collectors) {
        // Keys here come from StringDecoder.get with indices 269 to 283, in ascending order down
        // this method. The version helper continues at 284, so a new entry needs an index outside
        // the ranges already used.
        collectors.add(new StaticValueProvider(StringDecoder.get(269), Build.BOARD));
        collectors.add(new StaticValueProvider(StringDecoder.get(270), Build.BOOTLOADER));
        collectors.add(new StaticValueProvider(StringDecoder.get(271), Build.BRAND));
        collectors.add(new StaticValueProvider(StringDecoder.get(272), Build.DEVICE));
        collectors.add(new StaticValueProvider(StringDecoder.get(273), Build.DISPLAY));
        collectors.add(new StaticValueProvider(StringDecoder.get(274), Build.FINGERPRINT));
        collectors.add(new StaticValueProvider(StringDecoder.get(275), Build.HARDWARE));
        collectors.add(new StaticValueProvider(StringDecoder.get(276), Build.ID));
        collectors.add(new StaticValueProvider(StringDecoder.get(277), Build.MANUFACTURER));
        collectors.add(new StaticValueProvider(StringDecoder.get(278), Build.PRODUCT));
        // Unlike the Build fields around it, this is a method call. As a constructor argument, it
        // is evaluated once each time the list is built, not each time the provider is read.
        collectors.add(new StaticValueProvider(StringDecoder.get(279), Build.getRadioVersion()));
        // These three collectors take no constructor arguments, so whatever they report is worked
        // out inside their own classes rather than passed in from here.
        collectors.add(new SerialNumberCollector());
        collectors.add(new SupportedAbis32Collector());
        collectors.add(new SupportedAbis64Collector());
        collectors.add(new StaticValueProvider(StringDecoder.get(280), Build.TAGS));
        // Build.TIME is a long rather than a String like its neighbours, so this entry carries a
        // number into the report.
        collectors.add(new StaticValueProvider(StringDecoder.get(281), Build.TIME));
        collectors.add(new StaticValueProvider(StringDecoder.get(282), Build.TYPE));
        collectors.add(new StaticValueProvider(StringDecoder.get(283), Build.USER));
    }

    /**
     * Appends five version entries: two Build.VERSION strings, a preview-version collector, the
     * SDK level, and a security-patch collector. The keys for the fixed values use indices 284 to
     * 286.
     */
    private void addVersionInfo(List<ValueProvider> collectors) {
        collectors.add(new StaticValueProvider(StringDecoder.get(284), Build.VERSION.CODENAME));
        collectors.add(new StaticValueProvider(StringDecoder.get(285), Build.VERSION.INCREMENTAL));
        collectors.add(new SdkPreviewVersionCollector());
        // SDK_INT is passed as an int. DeviceInfoCollector treats only null values and empty
        // strings, arrays or objects as empty, so a numeric value is always written as it is.
        collectors.add(new StaticValueProvider(StringDecoder.get(286), Build.VERSION.SDK_INT));
        collectors.add(new SecurityPatchCollector());
    }

    /**
     * Appends secure-setting readers. Dedicated reader classes are mixed with eleven
     * TypedSecureSettingReader instances, each built from two decoded strings taken in consecutive
     * index pairs from 287 to 308. Four of those typed readers get markOptional before they are
     * added, and the other seven are added unmarked.
     */
    private void addSystemCollectors(List<ValueProvider> collectors) {
        collectors.add(new SecureIntApi21Reader());
        // The instance is held in a local typed as SettingCollector so that markOptional can be
        // called on it. The same marked object is then what goes into the list, and every marked
        // entry below follows this pattern.
        SettingCollector optionalSetting287 = new TypedSecureSettingReader(StringDecoder.get(287), StringDecoder.get(288));
        optionalSetting287.markOptional();
        collectors.add(optionalSetting287);
        SettingCollector optionalSetting289 = new TypedSecureSettingReader(StringDecoder.get(289), StringDecoder.get(290));
        optionalSetting289.markOptional();
        collectors.add(optionalSetting289);
        collectors.add(new TypedSecureSettingReader(StringDecoder.get(291), StringDecoder.get(292)));
        collectors.add(new TypedSecureSettingReader(StringDecoder.get(293), StringDecoder.get(294)));
        collectors.add(new GlobalIntSettingReader());
        collectors.add(new TypedSecureSettingReader(StringDecoder.get(295), StringDecoder.get(296)));
        collectors.add(new GlobalIntSettingVariantReader());
        collectors.add(new TypedSecureSettingReader(StringDecoder.get(297), StringDecoder.get(298)));
        collectors.add(new TypedSecureSettingReader(StringDecoder.get(299), StringDecoder.get(300)));
        collectors.add(new TypedSecureSettingReader(StringDecoder.get(301), StringDecoder.get(302)));
        collectors.add(new SecureIntSettingReader());
        // The API 19 reader and the API 21 fallback reader are separate list entries from the API
        // 21 reader added first in this method. DeviceInfoCollector asks each of them for a value
        // in turn unless its key is excluded.
        collectors.add(new SecureIntApi19Reader());
        collectors.add(new SecureIntApi21FallbackReader());
        collectors.add(new SecureStringReflectionReader());
        // The last two optional typed readers use index pairs 303/304 and 305/306. The only
        // unmarked typed reader after them uses 307/308.
        SettingCollector optionalSetting303 = new TypedSecureSettingReader(StringDecoder.get(303), StringDecoder.get(304));
        optionalSetting303.markOptional();
        collectors.add(optionalSetting303);
        SettingCollector optionalSetting305 = new TypedSecureSettingReader(StringDecoder.get(305), StringDecoder.get(306));
        optionalSetting305.markOptional();
        collectors.add(optionalSetting305);
        collectors.add(new TypedSecureSettingReader(StringDecoder.get(307), StringDecoder.get(308)));
        collectors.add(new SecureStringListReader());
    }

    /**
     * Suppresses Android lint's InlinedApi check for the whole method. Appends fourteen
     * SecureSettingCollector entries built from index pairs 309 to 336, then one
     * GlobalSettingCollector. Eight entries get markOptional, two get markNullable (pairs 315 and
     * 329), and four are added unmarked.
     */
    @SuppressLint("InlinedApi")
    private void addAppCollectors(List<ValueProvider> collectors) {
        SettingCollector optionalSetting309 = new SecureSettingCollector(StringDecoder.get(309), StringDecoder.get(310));
        optionalSetting309.markOptional();
        collectors.add(optionalSetting309);
        collectors.add(new SecureSettingCollector(StringDecoder.get(311), StringDecoder.get(312)));
        SettingCollector optionalSetting313 = new SecureSettingCollector(StringDecoder.get(313), StringDecoder.get(314));
        optionalSetting313.markOptional();
        collectors.add(optionalSetting313);
        // This entry and the 329/330 entry use markNullable rather than markOptional. When entries
        // are reordered, keep each marker with its own index pair.
        SettingCollector nullableSetting315 = new SecureSettingCollector(StringDecoder.get(315), StringDecoder.get(316));
        nullableSetting315.markNullable();
        collectors.add(nullableSetting315);
        SettingCollector optionalSetting317 = new SecureSettingCollector(StringDecoder.get(317), StringDecoder.get(318));
        optionalSetting317.markOptional();
        collectors.add(optionalSetting317);
        SettingCollector optionalSetting319 = new SecureSettingCollector(StringDecoder.get(319), StringDecoder.get(320));
        optionalSetting319.markOptional();
        collectors.add(optionalSetting319);
        SettingCollector optionalSetting321 = new SecureSettingCollector(StringDecoder.get(321), StringDecoder.get(322));
        optionalSetting321.markOptional();
        collectors.add(optionalSetting321);
        // The entries for pairs 323/324 and 325/326 are added directly, with no marker call.
        collectors.add(new SecureSettingCollector(StringDecoder.get(323), StringDecoder.get(324)));
        collectors.add(new SecureSettingCollector(StringDecoder.get(325), StringDecoder.get(326)));
        SettingCollector optionalSetting327 = new SecureSettingCollector(StringDecoder.get(327), StringDecoder.get(328));
        optionalSetting327.markOptional();
        collectors.add(optionalSetting327);
        SettingCollector nullableSetting329 = new SecureSettingCollector(StringDecoder.get(329), StringDecoder.get(330));
        nullableSetting329.markNullable();
        collectors.add(nullableSetting329);
        SettingCollector optionalSetting331 = new SecureSettingCollector(StringDecoder.get(331), StringDecoder.get(332));
        optionalSetting331.markOptional();
        collectors.add(optionalSetting331);
        collectors.add(new SecureSettingCollector(StringDecoder.get(333), StringDecoder.get(334)));
        SettingCollector optionalSetting335 = new SecureSettingCollector(StringDecoder.get(335),StringDecoder.get(336));
        optionalSetting335.markOptional();
        collectors.add(optionalSetting335);

        // GlobalSettingCollector takes no arguments, unlike the secure-setting pairs above, and is
        // the last entry of this group.
        collectors.add(new GlobalSettingCollector());
    }

    /**
     * Appends twenty-three TypedSystemSettingReader entries built from index pairs 337 to 382,
     * plus two dedicated system readers. One follows the fourth pair, and the other is added last.
     * Eighteen pairs get markOptional, one gets markNullable, one gets markLegacy, and three are
     * unmarked (343, 355 and 359).
     */
    private void addSettingsCollectors(List<ValueProvider> collectors) {
        SettingCollector optionalSetting337 = new TypedSystemSettingReader(StringDecoder.get(337), StringDecoder.get(338));
        optionalSetting337.markOptional();
        collectors.add(optionalSetting337);
        SettingCollector optionalSetting339 = new TypedSystemSettingReader(StringDecoder.get(339), StringDecoder.get(340));
        optionalSetting339.markOptional();
        collectors.add(optionalSetting339);
        SettingCollector optionalSetting341 = new TypedSystemSettingReader(StringDecoder.get(341), StringDecoder.get(342));
        optionalSetting341.markOptional();
        collectors.add(optionalSetting341);
        collectors.add(new TypedSystemSettingReader(StringDecoder.get(343), StringDecoder.get(344)));
        // SystemIntApi23Reader sits right after the 343/344 reader. Its position, not its type,
        // decides where its key falls among the system-setting keys.
        collectors.add(new SystemIntApi23Reader());
        SettingCollector optionalSetting345 = new TypedSystemSettingReader(StringDecoder.get(345), StringDecoder.get(346));
        optionalSetting345.markOptional();
        collectors.add(optionalSetting345);
        SettingCollector optionalSetting347 = new TypedSystemSettingReader(StringDecoder.get(347), StringDecoder.get(348));
        optionalSetting347.markOptional();
        collectors.add(optionalSetting347);
        SettingCollector nullableSetting349 = new TypedSystemSettingReader(StringDecoder.get(349), StringDecoder.get(350));
        nullableSetting349.markNullable();
        collectors.add(nullableSetting349);
        SettingCollector optionalSetting351 = new TypedSystemSettingReader(StringDecoder.get(351), StringDecoder.get(352));
        optionalSetting351.markOptional();
        collectors.add(optionalSetting351);
        SettingCollector optionalSetting353 = new TypedSystemSettingReader(StringDecoder.get(353), StringDecoder.get(354));
        optionalSetting353.markOptional();
        collectors.add(optionalSetting353);
        collectors.add(new TypedSystemSettingReader(StringDecoder.get(355), StringDecoder.get(356)));
        SettingCollector optionalSetting357 = new TypedSystemSettingReader(StringDecoder.get(357), StringDecoder.get(358));
        optionalSetting357.markOptional();
        collectors.add(optionalSetting357);
        collectors.add(new TypedSystemSettingReader(StringDecoder.get(359), StringDecoder.get(360)));
        SettingCollector optionalSetting361 = new TypedSystemSettingReader(StringDecoder.get(361), StringDecoder.get(362));
        optionalSetting361.markOptional();
        collectors.add(optionalSetting361);
        SettingCollector optionalSetting363 = new TypedSystemSettingReader(StringDecoder.get(363), StringDecoder.get(364));
        optionalSetting363.markOptional();
        collectors.add(optionalSetting363);
        // This is the only entry in the file that receives markLegacy. As with the other markers,
        // the call is made on the instance before it is added.
        SettingCollector legacySetting365 = new TypedSystemSettingReader(StringDecoder.get(365), StringDecoder.get(366));
        legacySetting365.markLegacy();
        collectors.add(legacySetting365);
        SettingCollector optionalSetting367 = new TypedSystemSettingReader(StringDecoder.get(367), StringDecoder.get(368));
        optionalSetting367.markOptional();
        collectors.add(optionalSetting367);
        SettingCollector optionalSetting369 = new TypedSystemSettingReader(StringDecoder.get(369), StringDecoder.get(370));
        optionalSetting369.markOptional();
        collectors.add(optionalSetting369);
        SettingCollector optionalSetting371 = new TypedSystemSettingReader(StringDecoder.get(371), StringDecoder.get(372));
        optionalSetting371.markOptional();
        collectors.add(optionalSetting371);
        SettingCollector optionalSetting373 = new TypedSystemSettingReader(StringDecoder.get(373), StringDecoder.get(374));
        optionalSetting373.markOptional();
        collectors.add(optionalSetting373);
        SettingCollector optionalSetting375 = new TypedSystemSettingReader(StringDecoder.get(375), StringDecoder.get(376));
        optionalSetting375.markOptional();
        collectors.add(optionalSetting375);
        SettingCollector optionalSetting377 = new TypedSystemSettingReader(StringDecoder.get(377), StringDecoder.get(378));
        optionalSetting377.markOptional();
        collectors.add(optionalSetting377);
        SettingCollector optionalSetting379 = new TypedSystemSettingReader(StringDecoder.get(379), StringDecoder.get(380));
        optionalSetting379.markOptional();
        collectors.add(optionalSetting379);
        SettingCollector optionalSetting381 = new TypedSystemSettingReader(StringDecoder.get(381), StringDecoder.get(382));
        optionalSetting381.markOptional();
        collectors.add(optionalSetting381);
        // The API 23 fallback reader is placed last, well after SystemIntApi23Reader, so its key
        // ends this group in each report.
        collectors.add(new SystemIntApi23FallbackReader());
    }

    /**
     * Appends the five collectors from the packages info package: safe mode, installed packages,
     * installer package, system feature count and shared library count.
     */
    private void addHardwareCollectors(List<ValueProvider> collectors) {
        collectors.add(new SafeModeCollector());
        collectors.add(new InstalledPackagesCollector());
        collectors.add(new InstallerPackageCollector());
        collectors.add(new SystemFeatureCountCollector());
        collectors.add(new SharedLibraryCountCollector());
    }

    /**
     * Appends a single collector, from the environment info package, for external storage state.
     */
    private void addSecurityCollectors(List<ValueProvider> collectors) {
        collectors.add(new ExternalStorageStateCollector());
    }

    /**
     * Appends the single IdentityCollector from the identity data package.
     */
    private void addIdentityCollectors(List<ValueProvider> collectors) {
        collectors.add(new IdentityCollector());
    }

    /**
     * Uses the system-wide Resources object rather than an app Context's resources, which lets
     * this run inside createCollectors, where no Context is available. The metrics are read once,
     * as the list is built, and stored as fixed values.
     */
    private void addDisplayMetrics(List<ValueProvider> collectors) {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // Keys use indices 383 to 387. density is densityDpi divided by 160, so a 440 dpi screen
        // gives 440 / 160 = 2.75. density, scaledDensity, xdpi and ydpi are floats, and densityDpi
        // is an int.
        collectors.add(new StaticValueProvider(StringDecoder.get(383), metrics.density));
        collectors.add(new StaticValueProvider(StringDecoder.get(384), metrics.densityDpi));
        collectors.add(new StaticValueProvider(StringDecoder.get(385), metrics.scaledDensity));
        collectors.add(new StaticValueProvider(StringDecoder.get(386), metrics.xdpi));
        collectors.add(new StaticValueProvider(StringDecoder.get(387), metrics.ydpi));
    }

    /**
     * Appends only StorageTotalBytesReader, from the storage package.
     */
    private void addPowerCollectors(List<ValueProvider> collectors) {
        collectors.add(new StorageTotalBytesReader());
    }

    /**
     * Called once by the DeviceInfoSource constructor, which keeps the returned list and hands it
     * out through getCollectors. The helper order here fixes the key order in the output, so
     * inserting a helper between two existing calls moves every later key.
     */
    @Override
    List<ValueProvider> createCollectors() {
        // There is no preset capacity, because the total depends on how many providers
        // LocationProvider adds.
        ArrayList<ValueProvider> collectors = new ArrayList<>();
        addCoreCollectors(collectors);
        addSensorCollectors(collectors);
        addLocaleCollectors(collectors);
        addNetworkCollectors(collectors);
        addBuildInfo(collectors);
        addVersionInfo(collectors);
        // The three settings helpers run back to back: typed secure readers, then secure-setting
        // collectors, then typed system readers.
        addSystemCollectors(collectors);
        addAppCollectors(collectors);
        addSettingsCollectors(collectors);
        addHardwareCollectors(collectors);
        addSecurityCollectors(collectors);
        addIdentityCollectors(collectors);
        addDisplayMetrics(collectors);
        addPowerCollectors(collectors);

        // Returns the mutable ArrayList itself, and DeviceInfoSource stores and hands out this
        // same instance.
        return collectors;
    }
}
