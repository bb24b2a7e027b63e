/*
 * Address helpers backed by the AppConfig singleton: they look up region, province, city and
 * country names by code, build display strings for addresses, list regions as name-sorted options,
 * and pick the string resource for state and postcode labels. The name lookups upper-case the code
 * before reading the maps, while the label pickers and isSupportedCountry compare the code exactly
 * as given.
 */
package com.dorrenia.wish.util2;

import android.text.TextUtils;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.data.model.ShippingAddress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressUtils {
    /**
     * Fixed list of eleven codes, read only by isSupportedCountry.
     */
    private static final String supportedCountryCodes[] = new String[] {
            "US", "AU", "BR", "MX", "FR", "ES", "IT", "DK", "CH", "BE", "CZ",
    };

    /**
     * Name/code pair, where the name is the map value and the code the map key it came from.
     */
    public static class RegionOption {
        private String name;
        private String code;

        public RegionOption(String name, String code) {
            this.name = name;
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Two options are equal when both name and code match; hashCode mixes the same two fields,
         * so equal options hash alike.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (o == null || RegionOption.class != o.getClass()) {
                return false;
            }

            RegionOption that = (RegionOption) o;

            if (!name.equals(that.name)) {
                return false;
            }

            return code.equals(that.code);
        }

        @Override
        public int hashCode() {
            int result = name.hashCode();
            result = 31 * result + code.hashCode();
            return result;
        }
    }

    public static HashMap<String, String> getRegionNames() {
        return AppConfig.getInstance().getRegionNames();
    }

    public static List<String> getCountryCodes() {
        return AppConfig.getInstance().getCountryCodes();
    }

    /**
     * Null or empty codes return null without touching the maps; an unknown code also yields null
     * from HashMap.get.
     */
    public static String getRegionName(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return null;
        }
        HashMap<String, String> regionLookup = getRegionNames();
        return regionLookup.get(countryCode.toUpperCase());
    }

    /**
     * Fields are added in the order name, street lines, city, state, zip, country code; null
     * fields are skipped, but empty strings are kept and still joined with ", ".
     */
    public static String formatShippingAddress(ShippingAddress address) {
        List<String> parts = new ArrayList<>();
        CollectionUtils.addIfNotNull(parts, address.getName());
        CollectionUtils.addIfNotNull(parts, address.getStreetAddressLineOne());
        CollectionUtils.addIfNotNull(parts, address.getStreetAddressLineTwo());
        CollectionUtils.addIfNotNull(parts, address.getCity());
        CollectionUtils.addIfNotNull(parts, address.getState());
        CollectionUtils.addIfNotNull(parts, address.getZipCode());
        CollectionUtils.addIfNotNull(parts, address.getCountryCode());
        return SpanUtils.joinWith(parts, ", ");
    }

    public static String formatCityState(String city, String state) {
        List<String> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(city)) {
            parts.add(city);
        }
        // State is also dropped when it is the literal text "null", so city "Paris" with state
        // "null" leaves only "Paris" in the list.
        if (!TextUtils.isEmpty(state) && !"null".equals(state)) {
            parts.add(state);
        }
        return SpanUtils.joinWith(parts, ", ");
    }

    public static HashMap<String, String> getProvinceNames() {
        return AppConfig.getInstance().getProvinceNames();
    }

    /**
     * Each map entry becomes an option with the value as name and the key as code. The list is
     * then sorted by name because HashMap iteration order is undefined. String.compareTo is
     * case-sensitive, so uppercase names sort before lowercase ones.
     */
    private static ArrayList<RegionOption> getSortedRegions(boolean provinces) {
        HashMap<String, String> inputMap = provinces ? getProvinceNames() : getRegionNames();
        ArrayList<RegionOption> outputList = new ArrayList<>();
        for (Map.Entry<String, String> entry : inputMap.entrySet()) {
            outputList.add(new RegionOption(entry.getValue(), entry.getKey()));
        }
        Collections.sort(outputList, new Comparator<RegionOption>() {
            @Override
            public int compare(RegionOption first, RegionOption second) {
                return first.getName().compareTo(second.getName());
            }
        });
        return outputList;
    }

    /**
     * Passes true, so the list comes from the province map.
     */
    public static ArrayList<RegionOption> getSortedRegionList() {
        return getSortedRegions(true);
    }

    /**
     * A switch on a String throws NullPointerException for null and matches case-sensitively, so
     * "us" falls to the default label.
     */
    public static int getStateLabelResId(String countryCode) {
        switch (countryCode) {
            case "US":
            case "AU":
                return R.string.state;
            case "CA":
                return R.string.province;
            default:
                return R.string.state_slash_province;
        }
    }

    public static HashMap<String, ArrayList<String>> getCityMap() {
        return AppConfig.getInstance().getCityMap();
    }

    /**
     * A null regionCode throws on toUpperCase; an unknown region returns null rather than an empty
     * list.
     */
    public static ArrayList<String> getCities(String regionCode) {
        HashMap<String, ArrayList<String>> cityMap = getCityMap();
        return cityMap.get(regionCode.toUpperCase());
    }

    /**
     * As in getCities, a null code throws and an unknown one returns null.
     */
    public static String getCountryName(String countryCode) {
        Map<String, String> countryCodeToNameMap = AppConfig.getInstance().getCountryNames();
        return countryCodeToNameMap.get(countryCode.toUpperCase());
    }

    /**
     * Same matching rules as getStateLabelResId; "GB" gets R.string.postcode while "FR" gets
     * R.string.zip_postal.
     */
    public static int getPostcodeLabelResId(String countryCode) {
        switch (countryCode) {
            case "US":
                return R.string.zipcode;
            case "CA":
                return R.string.postal_code;
            case "AU":
            case "GB":
                return R.string.postcode;
            default:
                return R.string.zip_postal;
        }
    }

    /**
     * Exact, case-sensitive membership test, so "us" returns false.
     */
    public static boolean isSupportedCountry(String countryCode) {
        return Arrays.asList(supportedCountryCodes).contains(countryCode);
    }
}
