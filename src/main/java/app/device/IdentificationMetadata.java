/*
 * Builds one JSON object of build, settings, locale, package and root-check values by registering
 * named value providers on a single DeviceInfoBuilder and then returning that builder's JSON.
 * collect drives the whole pass. It first returns the existing JSON if it already holds entries;
 * otherwise it registers the fixed Build fields and then each further group in turn. Optional
 * groups are gated by collector.isEnabled or by the running API level. Most groups sit in their
 * own try block, so a failure in one is logged and the groups after it still run, and every key
 * from every helper lands in the same object.
 */
package app.device;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import app.logging.Logger;
import app.session.RemoteConfig;
import app.session.SdkUtils;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONObject;

import belroria.root.RootChecker;

public class IdentificationMetadata {

    /**
     * Used by collect and its helpers for the content resolver, resources, package manager and
     * system services; the anonymous providers read it through the enclosing instance.
     */
    private Context context;
    /**
     * One builder is shared by every add method and by AdvancedInfo, so all keys land in one JSON
     * object. Its contents also serve as the cache that collect checks before doing any work.
     */
    private DeviceInfoBuilder collector;

    /**
     * The feature-name set goes only to the DeviceInfoBuilder. Nothing is gathered until collect
     * is called.
     */
    public IdentificationMetadata(Context context, Set<String> neverRunFeatures) {
        this.context = context;
        this.collector = new DeviceInfoBuilder(neverRunFeatures);
    }

    /**
     * Returns -1 in three cases: the name or resolver is null, the API level is below 17 (where
     * Settings.Global is absent), or the setting is missing. A stored value of -1 looks the same
     * to callers as any of these. For example, asking for ADB_ENABLED on API 16 yields -1 without
     * querying the resolver.
     */
    private int getGlobalSettingInt(ContentResolver cr, String name) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if(name == null || cr == null || sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return -1;
        }

        try {
            return Settings.Global.getInt(cr, name);
        } catch (Settings.SettingNotFoundException snfe) {
            Logger.logDebug("getSafeValueFromGlobalSettings: Failed to get value for: " + name + ". error msg: " + snfe.getMessage());
            return -1;
        }
    }

    /**
     * Registers locale keys only when collector.isEnabled reports "localeDetails". The locale is
     * resolved once here and captured by every provider, so all keys describe that same locale.
     */
    private void addLocaleDetails(final Context context) {
        if (this.collector.isEnabled("localeDetails")) {
            final Locale locale;
            int sdkVersion = Build.VERSION.SDK_INT;
            // From API 24 the configuration holds a list of preferred locales, and index 0 is the
            // primary one. Older levels expose only the single locale field.
            if (sdkVersion >= android.os.Build.VERSION_CODES.N) {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = context.getResources().getConfiguration().locale;
            }
            this.collector.put("localeCountry", new DeviceInfoBuilder.ValueProvider<String>() {
                @Override
                public String get() {
                    return locale.getCountry();
                }
            });

            this.collector.put("localeDisplayCountry", new DeviceInfoBuilder.ValueProvider<String>() {
                @Override
                public String get() {
                    return locale.getDisplayCountry();
                }
            });

            this.collector.put("localeDisplayLanguage", new DeviceInfoBuilder.ValueProvider<String>() {
                @Override
                public String get() {
                    return locale.getDisplayLanguage();
                }
            });

            this.collector.put("localeDisplayName", new DeviceInfoBuilder.ValueProvider<String>() {
                @Override
                public String get() {
                    return locale.getDisplayName();
                }
            });

            // The Locale script accessors exist only from API 21. Below that level both script
            // keys are left out entirely rather than written as empty values.
            if (sdkVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.collector.put("localeDisplayScript", new DeviceInfoBuilder.ValueProvider<String>() {
                    @Override
                    public String get() {
                        return locale.getDisplayScript();
                    }
                });
            }

            this.collector.put("localeDisplayVariant", new DeviceInfoBuilder.ValueProvider<String>() {
                @Override
                public String get() {
                    return locale.getDisplayVariant();
                }
            });

            // getISO3Country and getISO3Language throw MissingResourceException when no
            // three-letter code is known for the locale.
            this.collector.put("localeISO3Country", new DeviceInfoBuilder.ValueProvider<String>() {
                @Override
                public String get() {
                    return locale.getISO3Country();
                }
            });

            this.collector.put("localeLanguage", new DeviceInfoBuilder.ValueProvider<String>() {
                @Override
                public String get() {
                    return locale.getLanguage();
                }
            });


            if (sdkVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.collector.put("localeScript", new DeviceInfoBuilder.ValueProvider<String>() {
                    @Override
                    public String get() {
                        return locale.getScript();
                    }
                });
            }

            this.collector.put("localeVariant", new DeviceInfoBuilder.ValueProvider<String>() {
                @Override
                public String get() {
                    return locale.getVariant();
                }
            });


            this.collector.put("localeISO3Language", new DeviceInfoBuilder.ValueProvider<String>() {
                @Override
                public String get() {
                    return locale.getISO3Language();
                }
            });

        }
    }

    /**
     * Follows the same -1 convention as getGlobalSettingInt but has no API-level gate, because
     * Settings.Secure.getInt predates the Global table.
     */
    private int getSecureSettingInt(ContentResolver cr, String name) {
        if (name == null || cr == null) {
            return -1;
        }

        try {
            return Settings.Secure.getInt(cr, name);
        } catch (Settings.SettingNotFoundException snfe) {
            Logger.logDebug("getSafeValueFromGlobalSettings: Failed to get value for: " + name + ". error msg: " + snfe.getMessage());
            return -1;
        }
    }

    /**
     * Hands the shared context and collector to AdvancedInfo, so whatever it records joins the
     * same JSON. Any exception it throws is caught and logged by collect.
     */
    private void addAdvancedDetails() {
        AdvancedInfo info = new AdvancedInfo(this.context, this.collector);
        info.collectAdvancedDetails();
    }

    /**
     * getPackageInfo with flags 0 looks up this app's own package. If it throws
     * NameNotFoundException, that exception propagates to collect, which logs it, and none of the
     * four version keys is registered because every put comes after the lookup.
     */
    private void addVersionDetails(final Context context) throws PackageManager.NameNotFoundException {
        if (this.collector.isEnabled("versionDetails")) {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            this.collector.put("appVersionName", new DeviceInfoBuilder.ValueProvider<String>() {
                @Override
                public String get() {
                    return packageInfo.versionName;
                }
            });

            // The int versionCode is boxed to Integer here. The two time fields below are epoch
            // milliseconds, and they stay equal until the app is first updated.
            this.collector.put("appVersionCode", new DeviceInfoBuilder.ValueProvider<Integer>() {
                @Override
                public Integer get() {
                    return packageInfo.versionCode;
                }
            });

            this.collector.put("lastUpdateTime", new DeviceInfoBuilder.ValueProvider<Long>() {
                @Override
                public Long get() {
                    return packageInfo.lastUpdateTime;
                }
            });

            this.collector.put("firstInstallTime", new DeviceInfoBuilder.ValueProvider<Long>() {
                @Override
                public Long get() {
                    return packageInfo.firstInstallTime;
                }
            });
        }
    }
    /**
     * True only when Build.TAGS is non-null and contains "test-keys". A null tag string counts as
     * not test-keys.
     */
    private static boolean isTestKeysBuild() {
        String str = Build.TAGS;
        return (str != null) && (str.contains("test-keys"));
    }

    /**
     * Walks ten fixed su and Superuser locations and returns true at the first path that exists.
     * It returns false only after all ten are checked. A path the process may not stat also
     * reports as absent, since File.exists returns false then.
     */
    private static boolean hasSuBinaryFile() {
        String[] arrayOfString = { "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su" };
        int i = 0;
        while (i < arrayOfString.length) {
            if (new File(arrayOfString[i]).exists()) {
                return true;
            } else{
                i ++;
            }
        }
        return false;
    }

    /**
     * Short-circuits, so on a test-keys build the file scan is skipped. Its result feeds the
     * single "isDeviceRooted" key, which is separate from the per-check keys that addRootDetails
     * adds.
     */
    private static boolean isRooted() {
        return isTestKeysBuild() || hasSuBinaryFile();
    }

    /**
     * Runs only when "rootTests" is enabled. One RootChecker instance is shared by all eleven
     * providers, and each key maps one checker method to a Boolean.
     */
    private void addRootDetails() {
        if (this.collector.isEnabled("rootTests")) {
            final RootChecker rootChecker = new RootChecker();
            this.collector.put("testKeys", new DeviceInfoBuilder.ValueProvider<Boolean>() {
                @Override
                public Boolean get() {
                    return rootChecker.detectTestKeys();
                }
            });
            this.collector.put("suBinary", new DeviceInfoBuilder.ValueProvider<Boolean>() {
                @Override
                public Boolean get() {
                    return rootChecker.checkForSuBinary();
                }
            });
            this.collector.put("magiskBinary", new DeviceInfoBuilder.ValueProvider<Boolean>() {
                @Override
                public Boolean get() {
                    return rootChecker.checkForMagiskBinary();
                }
            });
            this.collector.put("busyBoxBinary", new DeviceInfoBuilder.ValueProvider<Boolean>() {
                @Override
                public Boolean get() {
                    return rootChecker.checkForBusyBoxBinary();
                }
            });
            this.collector.put("dangerousProps", new DeviceInfoBuilder.ValueProvider<Boolean>() {
                @Override
                public Boolean get() {
                    return rootChecker.checkForDangerousProps();
                }
            });
            this.collector.put("rwPaths", new DeviceInfoBuilder.ValueProvider<Boolean>() {
                @Override
                public Boolean get() {
                    return rootChecker.checkForRWPaths();
                }
            });
            this.collector.put("suExists", new DeviceInfoBuilder.ValueProvider<Boolean>() {
                @Override
                public Boolean get() {
                    return rootChecker.checkSuExists();
                }
            });
            this.collector.put("nativeLibraryReadAccess", new DeviceInfoBuilder.ValueProvider<Boolean>() {
                @Override
                public Boolean get() {
                    return rootChecker.checkForNativeLibraryReadAccess();
                }
            });
            this.collector.put("canLoadNativeLibrary", new DeviceInfoBuilder.ValueProvider<Boolean>() {
                @Override
                public Boolean get() {
                    return rootChecker.canLoadNativeLibrary();
                }
            });
            this.collector.put("rootNative", new DeviceInfoBuilder.ValueProvider<Boolean>() {
                @Override
                public Boolean get() {
                    return rootChecker.checkForRootNative();
                }
            });
            this.collector.put("magiskNative", new DeviceInfoBuilder.ValueProvider<Boolean>() {
                @Override
                public Boolean get() {
                    return rootChecker.checkForMagiskNative();
                }
            });
        }
    }

    /**
     * Returns the collector's JSON as soon as it holds any entry, so after a non-empty run later
     * calls skip every read below. If a run left the JSON empty, the next call collects again. The
     * Build fields are registered first and unconditionally, with no try around them.
     */
    public JSONObject collect() {
        // Read once and reused for every API-level gate in this method.
        int sdkVersion = Build.VERSION.SDK_INT;
        if(this.collector.getJson().length() > 0) {
            return this.collector.getJson();
        }
        this.collector.put("board", new DeviceInfoBuilder.ValueProvider<String>() {
            @Override
            public String get() {
                return Build.BOARD;
            }
        });

        this.collector.put("bootloader", new DeviceInfoBuilder.ValueProvider<String>() {
            @Override
            public String get() {
                return Build.BOOTLOADER;
            }
        });

        this.collector.put("brand", new DeviceInfoBuilder.ValueProvider<String>() {
            @Override
            public String get() {
                return Build.BRAND;
            }
        });

        this.collector.put("device", new DeviceInfoBuilder.ValueProvider<String>() {
            @Override
            public String get() {
                return Build.DEVICE;
            }
        });

        this.collector.put("display", new DeviceInfoBuilder.ValueProvider<String>() {
            @Override
            public String get() {
                return Build.DISPLAY;
            }
        });

        this.collector.put("fingerprint", new DeviceInfoBuilder.ValueProvider<String>() {
            @Override
            public String get() {
                return Build.FINGERPRINT;
            }
        });

        this.collector.put("hardware", new DeviceInfoBuilder.ValueProvider<String>() {
            @Override
            public String get() {
                return Build.HARDWARE;
            }
        });

        this.collector.put("id", new DeviceInfoBuilder.ValueProvider<String>() {
            @Override
            public String get() {
                return Build.ID;
            }
        });

        this.collector.put("model", new DeviceInfoBuilder.ValueProvider<String>() {
            @Override
            public String get() {
                return Build.MODEL;
            }
        });

        this.collector.put("serial", new DeviceInfoBuilder.ValueProvider<String>() {
            @Override
            public String get() {
                return Build.SERIAL;
            }
        });

        this.collector.put("product", new DeviceInfoBuilder.ValueProvider<String>() {
            @Override
            public String get() {
                return Build.PRODUCT;
            }
        });

        this.collector.put("manufacturer", new DeviceInfoBuilder.ValueProvider<String>() {
            @Override
            public String get() {
                return Build.MANUFACTURER;
            }
        });

        this.collector.put("user", new DeviceInfoBuilder.ValueProvider<String>() {
            @Override
            public String get() {
                return Build.USER;
            }
        });

        // BASE_OS and SECURITY_PATCH were added in API 23. On older devices both keys are simply
        // absent.
        if (sdkVersion >= android.os.Build.VERSION_CODES.M) {
            this.collector.put("base_os", new DeviceInfoBuilder.ValueProvider<String>() {
                @Override
                public String get() {
                    return Build.VERSION.BASE_OS;
                }
            });

            this.collector.put("security_patch", new DeviceInfoBuilder.ValueProvider<String>() {
                @Override
                public String get() {
                    return Build.VERSION.SECURITY_PATCH;
                }
            });
        }
        // Stored as an Integer, unlike the Build fields above, which are all strings.
        this.collector.put("sdk_int", new DeviceInfoBuilder.ValueProvider<Integer>() {
            @Override
            public Integer get() {
                return Build.VERSION.SDK_INT;
            }
        });

        this.collector.put("codename", new DeviceInfoBuilder.ValueProvider<String>() {
            @Override
            public String get() {
                return Build.VERSION.CODENAME;
            }
        });

        this.collector.put("release", new DeviceInfoBuilder.ValueProvider<String>() {
            @Override
            public String get() {
                return Build.VERSION.RELEASE;
            }
        });

        this.collector.put("incremental", new DeviceInfoBuilder.ValueProvider<String>() {
            @Override
            public String get() {
                return Build.VERSION.INCREMENTAL;
            }
        });

        // The android_id key is added only when the remote config allows it. If reading that
        // config fails, the failure is logged and collect continues with the next group.
        try {
            if (RemoteConfig.getInstance().isSendAndroidId()) {
                this.collector.put("android_id", new DeviceInfoBuilder.ValueProvider<String>() {
                    @Override
                    public String get() {
                        try {
                            // The raw ANDROID_ID is not recorded. It is passed with a fixed second
                            // string to SdkUtils.sha256Base64, only that result is stored, and any
                            // exception during this step makes the provider return null.
                            return  SdkUtils.sha256Base64(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), "SALT_PLACEHOLDER");
                        } catch (Exception e) {
                            return null;
                        }
                    }
                });
            }
        } catch (Exception e) {
            Logger.logException(e, "Failed to get Settings.Secure.ANDROID_ID identification");
        }

            try {
                if (this.collector.isEnabled("systemProperties")) {
                    final Properties properties = System.getProperties();
                    // Each system property becomes its own key with a "javaProp_" prefix; for
                    // example, "java.vm.version" becomes "javaProp_java.vm.version". The prefix
                    // keeps these keys apart from the fixed ones. The loop variable is final, so
                    // each provider captures its own key.
                    for (final String key : properties.stringPropertyNames()) {

                        this.collector.put("javaProp_" + key, new DeviceInfoBuilder.ValueProvider<String>() {
                            @Override
                            public String get() {
                                return properties.getProperty(key);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                Logger.logException(e, "Failed to get System.getProperties identification");
            }

            try {
                if (this.collector.isEnabled("systemEnvironment")) {
                    // Environment variables follow the same pattern with an "env_" prefix; for
                    // example, PATH is stored under "env_PATH". Each provider captures its own map
                    // entry.
                    for (final Map.Entry<String, String> entry : System.getenv().entrySet()) {
                        this.collector.put("env_" + entry.getKey(), new DeviceInfoBuilder.ValueProvider<String>() {
                            @Override
                            public String get() {
                                return entry.getValue();
                            }
                        });
                    }
                }
            } catch (Exception e) {
                Logger.logException(e, "Failed to get System.getenv identification");
            }

            this.collector.put("isDebugEnable", new DeviceInfoBuilder.ValueProvider<Boolean>() {
                @Override
                public Boolean get() {
                    return SdkUtils.isDebuggable(context);
                }
            });

            // Uses the test-keys and su-path checks defined in this class, not RootChecker.
            this.collector.put("isDeviceRooted", new DeviceInfoBuilder.ValueProvider<Boolean>() {
                @Override
                public Boolean get() {
                    return isRooted();
                }
            });
            try {
                // boot_count needs API 24 and device_name needs API 25. install_non_market_apps
                // reads the secure table at any level, while the remaining global keys need API
                // 17.
                if (sdkVersion >= Build.VERSION_CODES.N) {
                    this.collector.put("boot_count", new DeviceInfoBuilder.ValueProvider<Integer>() {
                        @Override
                        public Integer get() {
                            // A missing integer setting comes back as -1 through
                            // getGlobalSettingInt. The string settings read with
                            // Settings.Global.getString yield null when absent.
                            return getGlobalSettingInt(context.getContentResolver(), Settings.Global.BOOT_COUNT);
                        }
                    });
                    if (sdkVersion >= Build.VERSION_CODES.N_MR1) {
                        this.collector.put("device_name", new DeviceInfoBuilder.ValueProvider<String>() {
                            @Override
                            public String get() {
                                return Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
                            }
                        });
                    }
                }

                this.collector.put("install_non_market_apps", new DeviceInfoBuilder.ValueProvider<Integer>() {
                    @Override
                    public Integer get() {
                        return getSecureSettingInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS);
                    }
                });

                // This is the same threshold that getGlobalSettingInt enforces, so inside this
                // block a -1 can come only from a missing setting or a null argument.
                if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                    this.collector.put("adb_enabled", new DeviceInfoBuilder.ValueProvider<Integer>() {
                        @Override
                        public Integer get() {
                            return getGlobalSettingInt(context.getContentResolver(), Settings.Global.ADB_ENABLED);
                        }
                    });
                    this.collector.put("airplane_mode_on", new DeviceInfoBuilder.ValueProvider<Integer>() {
                        @Override
                        public Integer get() {
                            return getGlobalSettingInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON);
                        }
                    });
                    this.collector.put("development_settings_enabled", new DeviceInfoBuilder.ValueProvider<Integer>() {
                        @Override
                        public Integer get() {
                            return getGlobalSettingInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED);
                        }
                    });

                    this.collector.put("device_provisioned", new DeviceInfoBuilder.ValueProvider<Integer>() {
                        @Override
                        public Integer get() {
                            return getGlobalSettingInt(context.getContentResolver(), Settings.Global.DEVICE_PROVISIONED);
                        }
                    });

                    this.collector.put("http_proxy", new DeviceInfoBuilder.ValueProvider<String>() {
                        @Override
                        public String get() {
                            return Settings.Global.getString(context.getContentResolver(), Settings.Global.HTTP_PROXY);
                        }
                    });
                }
            } catch (Exception e) {
                Logger.logException(e, "Failed to get Settings.Global identification");
            }

            try {
                // The configuration is read once and shared by the three providers. mcc and mnc
                // are 0 when undefined, and navigation holds one of the Configuration.NAVIGATION_
                // constants.
                final Configuration configuration = context.getResources().getConfiguration();

                this.collector.put("configurationMcc", new DeviceInfoBuilder.ValueProvider<Integer>() {
                    @Override
                    public Integer get() {
                        return configuration.mcc;
                    }
                });
                this.collector.put("configurationMnc", new DeviceInfoBuilder.ValueProvider<Integer>() {
                    @Override
                    public Integer get() {
                        return configuration.mnc;
                    }
                });

                this.collector.put("configurationNavigation", new DeviceInfoBuilder.ValueProvider<Integer>() {
                    @Override
                    public Integer get() {
                        return configuration.navigation;
                    }
                });
            } catch (Exception e) {
                Logger.logException(e, "Failed to get configuration identification");
            }

            // The advanced, version and locale groups each have their own try, so a failure in one
            // does not stop the groups after it.
            try {
                this.addAdvancedDetails();
            } catch (Exception e) {
                Logger.logException(e, "Failed to get advanced identification");
            }

            try {
                // NameNotFoundException is logged separately from any other failure in the version
                // group.
                this.addVersionDetails(context);
            } catch (PackageManager.NameNotFoundException nnfe) {
                Logger.logError("NameNotFoundException " + nnfe.getMessage());
            } catch (Exception e) {
                Logger.logError("Error while settings version details " + e.getMessage());
            }

            // Registered outside the version group, so the package name is recorded even when
            // addVersionDetails failed.
            this.collector.put("packageName", new DeviceInfoBuilder.ValueProvider<String>() {
                @Override
                public String get() {
                    return context.getPackageName();
                }
            });
            try {
                this.addLocaleDetails(context);
            } catch (Exception e) {
                Logger.logError("Error while settings locale details " + e.getMessage());
            }

            // The default time zone ID of the process, for example "UTC" or "Europe/Berlin".
            this.collector.put("defaultTimezone", new DeviceInfoBuilder.ValueProvider<String>() {
                @Override
                public String get() {
                    return TimeZone.getDefault().getID();
                }
            });
            try {
                // getSystemService may return null, in which case the key is skipped.
                // hasPrimaryClip reports only whether a clip exists, not its content.
                final ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    this.collector.put("hasPrimaryClip", new DeviceInfoBuilder.ValueProvider<Boolean>() {
                        @Override
                        public Boolean get() {
                            return clipboardManager.hasPrimaryClip();
                        }
                    });
                }
            } catch (Exception e) {
                Logger.logError("Error while settings clipboard data " + e.getMessage());
            }
            // Only Error subclasses are caught here. An Exception thrown from addRootDetails
            // propagates out of collect, and the return below is not reached.
            try {
                addRootDetails();
            } catch (Error e) {
                Logger.logError("Error while setting root data " + e.getMessage());
            }

        // Reached after every group, including the root checks, has been registered. While this
        // JSON is non-empty, the early exit at the top returns it on later calls.
        return this.collector.getJson();
    }
}
