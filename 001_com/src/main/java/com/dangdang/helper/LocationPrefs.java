/*
 * Persists two copies of an address hierarchy in one preferences file: a province, city, town and
 * street level, each with a name and an id. The location set is written by saveLocation and
 * setDefaultLocation. The current set is written by saveCurrentAddress, the save and clear
 * methods, and syncLocationToCurrent. Readers of the current set fall back to the location set and
 * then to the default "北京" with id "111", and several of them write as they read. getFullAddress
 * and addLocationParams turn the current set into a display string and request parameters. Most
 * writes open a fresh editor and apply at once, while putValue stages values on one editor per
 * instance until commitEdits runs.
 */
package com.dangdang.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LocationPrefs {

    /**
     * Passed to each PatchProxy.proxy call in this class. When a call's result is supported, the
     * method returns that result, or simply returns, and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private Context appContext;



    private SharedPreferences prefs;
    /**
     * Created once in the constructor and shared by putValue and commitEdits. Values staged on it
     * stay pending across calls until commitEdits applies them.
     */
    private SharedPreferences.Editor prefsEditor;

    /**
     * Construction reads and writes nothing, so the static helpers below can create throwaway
     * instances on the same file.
     */
    public LocationPrefs(Context context) {
        appContext = context.getApplicationContext();
        // Opened through the given context rather than appContext, but both name the same file,
        // CURRENT_PROV_KEY.
        prefs = context.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }


    private String getLocationProvince() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28787, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String province = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE)
                .getString(LOCA_PROV_KEY, "");
        // With no location province stored, the default pair is written as a side effect and the
        // name is returned directly. A later getLocationProvinceId therefore reads "111" instead
        // of "".
        if (TextUtils.isEmpty(province)) {
            setDefaultLocation();
            return "北京";
        }
        return province;
    }

    private String getLocationProvinceId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28788, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // No fallback is applied: this returns "" until saveLocation or setDefaultLocation has
        // written an id.
        return appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE)
                .getString(LOCA_PROV_ID_KEY, "");
    }


    /**
     * Gets location province or empty.
     */
    public final String getLocationProvinceOrEmpty() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28789, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Unlike getLocationProvince, this writes nothing and gives "" when no location province
        // is stored.
        String province = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE)
                .getString(LOCA_PROV_KEY, "");
        return TextUtils.isEmpty(province) ? "" : province;
    }

    /**
     * Gets location province from the given context, or empty.
     */
    private static String readLocationProvince(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 28790, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Static form of getLocationProvinceOrEmpty for callers without an instance;
        // getProvinceOrDefault uses it.
        String province = context.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE)
                .getString(LOCA_PROV_KEY, "");
        return TextUtils.isEmpty(province) ? "" : province;
    }

    public final void saveLocation(String province, String provinceId,
                                   String city, String cityId,
                                   String town, String townId,
                                   String street, String streetId) {
        // Argument types given to the proxy, one String per parameter, in parameter order.
        Class[] paramTypes = new Class[8];
        paramTypes[0] = String.class;
        paramTypes[1] = String.class;
        paramTypes[2] = String.class;
        paramTypes[3] = String.class;
        paramTypes[4] = String.class;
        paramTypes[5] = String.class;
        paramTypes[6] = String.class;
        paramTypes[7] = String.class;
        if (PatchProxy.proxy(new Object[]{province, provinceId, city, cityId,
                        town, townId, street, streetId}, this, quickRedirect,
                false, 28797, paramTypes, Void.TYPE).isSupported) {
            return;
        }
        // All eight location values go through one editor, so they are applied together.
        SharedPreferences.Editor edit = appContext.getSharedPreferences(
                CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit.putString(LOCA_PROV_KEY, province);
        edit.putString(LOCA_PROV_ID_KEY, provinceId);
        edit.putString(LOCA_CITY_KEY, city);
        edit.putString(LOCA_CITY_ID_KEY, cityId);
        edit.putString(LOCA_TOWN_KEY, town);
        edit.putString(LOCA_TOWN_ID_KEY, townId);
        edit.putString(LOCA_STREET_KEY, street);
        edit.putString(LOCA_STREET_ID_KEY, streetId);
        edit.apply();
        // The new location is copied into the current set only while no current province is
        // stored, with empty detail address, address id and customer id. Once a current province
        // exists, later calls change only the location set. getProvince reads the file after
        // apply, which updates the in-memory values at once.
        if (CommonUtils.isEmptyString(getProvince(appContext))) {
            saveCurrentAddress("", province, provinceId,
                    city, cityId,
                    town, townId,
                    street, streetId, "", "");
        }
    }

    /**
     * Save current address.
     */
    public final void saveCurrentAddress(String detailAddress, String province, String provinceId, String city
            , String cityId, String selectedTown, String townId, String selectedStreet, String streetId, String addressId, String customId) {
        Class[] paramTypes = new Class[11];
        paramTypes[0] = String.class;
        paramTypes[1] = String.class;
        paramTypes[2] = String.class;
        paramTypes[3] = String.class;
        paramTypes[4] = String.class;
        paramTypes[5] = String.class;
        paramTypes[6] = String.class;
        paramTypes[7] = String.class;
        paramTypes[8] = String.class;
        paramTypes[9] = String.class;
        paramTypes[10] = String.class;
        if (PatchProxy.proxy(new Object[]{detailAddress, province, provinceId, city, cityId, selectedTown, townId,
                selectedStreet, streetId, addressId, customId}, this, quickRedirect, false, 28798, paramTypes,
                Void.TYPE).isSupported) {
            return;
        }
        // Eleven current keys are written in one apply. The customer id stored here is what
        // getSelectedIdForCustomer compares later, and addressId becomes the selected id it
        // returns.
        SharedPreferences.Editor edit = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit.putString(CURR_DETAIL_ADDR_KEY, detailAddress);
        edit.putString(CURR_PROV_KEY, province);
        edit.putString(CURR_PROV_ID_KEY, provinceId);
        edit.putString(CURR_CITY_KEY, city);
        edit.putString(CURR_CITY_ID_KEY, cityId);
        edit.putString(CURR_TOWN_KEY, selectedTown);
        edit.putString(CURR_TOWN_ID_KEY, townId);
        edit.putString(CURR_STREET_KEY, selectedStreet);
        edit.putString(CURR_STREET_ID_KEY, streetId);
        edit.putString(CURR_SELECT_ID_KEY, addressId);
        edit.putString(CURR_CUST_ID_KEY, customId);
        edit.apply();
    }

    /**
     * Update province
     */
    public final void updateProvince(String pro) {
        if (PatchProxy.proxy(new Object[]{pro}, this, quickRedirect, false, 28799,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // If no current province is stored, getCurrentProvince first copies the whole location set
        // into the current one, before the comparison below.
        String currentProvince = getCurrentProvince();
        if (!TextUtils.isEmpty(pro)) {
            // With current "A", pro "B" saves "B" and sets the city, town and street names to "".
            // Pro "A" or an empty pro changes nothing. Only names are reset here; all the current
            // id keys keep their values.
            if (!pro.equals(currentProvince)) {
                saveProvince(pro);
                clearCity();
                clearTown();
                clearStreet();
            }
        }
    }

    /**
     * getCurrentProvince calls this when the current province is empty. Each current level is
     * overwritten from the location set, so any address chosen earlier is replaced.
     */
    public final void syncLocationToCurrent() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect,
                false, 28800, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getLocationProvince runs first and may write the default pair. The id read on the next
        // line is then "111" rather than "", so the order of these two steps matters.
        saveProvince(getLocationProvince());
        String locationProvinceId = getLocationProvinceId();
        SharedPreferences.Editor edit = appContext
                .getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit.putString(CURR_PROV_ID_KEY, locationProvinceId);
        edit.apply();
        // Each level copies the name and then the id, each with its own apply. An empty location
        // value is copied as "".
        saveCity(getLocationCity());
        String locCityId = getLocationCityId();
        SharedPreferences.Editor edit2 = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit2.putString(CURR_CITY_ID_KEY, locCityId);
        edit2.apply();
        saveTown(getLocationTown());
        String locTownId = getLocationTownId();
        SharedPreferences.Editor edit3 = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit3.putString(CURR_TOWN_ID_KEY, locTownId);
        edit3.apply();
        saveStreet(getLocationStreet());
        String locStreetId = getLocationStreetId();
        SharedPreferences.Editor edit4 = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit4.putString(CURR_STREET_ID_KEY, locStreetId);
        edit4.apply();
        // Both clears go through the shared editor, so each commitEdits also applies anything
        // putValue staged earlier.
        putValue(CURR_SELECT_ID_KEY, "")
                .commitEdits();
        putValue(CURR_DETAIL_ADDR_KEY, "")
                .commitEdits();
    }

    @Deprecated
    public final void saveProvince(String province) {
        // Only the name is written here. The current province id is a separate key, set by
        // saveCurrentAddress, syncLocationToCurrent or setCurrentProvinceId. No proxy call is
        // made, so the body always runs.
        SharedPreferences.Editor edit = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit.putString(CURR_PROV_KEY, province);
        edit.apply();
    }

    public final String getLocationCity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28791, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns "" when no location city has been saved.
        return appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(LOCA_CITY_KEY, "");
    }

    /**
     * This and the other private location readers below return "" when unset, and only
     * syncLocationToCurrent uses them.
     */
    private String getLocationCityId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28792, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(LOCA_CITY_ID_KEY, "");
    }

    @Deprecated
    public final void saveCity(String city) {
        SharedPreferences.Editor edit = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit.putString(CURR_CITY_KEY, city);
        edit.apply();
    }

    private String getLocationTown() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28793, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(LOCA_TOWN_KEY, "");
    }

    public static String getDetailAddress(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 28801, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The current detail address, "" when unset. saveLocation's copy and syncLocationToCurrent
        // both leave it "".
        return context.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(CURR_DETAIL_ADDR_KEY, "");
    }

    public static String getTownIdOf(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 28802, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Reads the current town id, with no fallback to the location set.
        return context.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(CURR_TOWN_ID_KEY, "");
    }

    private String getLocationTownId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28794, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(LOCA_TOWN_ID_KEY, "");
    }

    private String getLocationStreetId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28796, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(LOCA_STREET_ID_KEY, "");
    }

    @Deprecated
    public final void saveTown(String town) {
        SharedPreferences.Editor edit = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit.putString(CURR_TOWN_KEY, town);
        edit.apply();
    }

    private String getLocationStreet() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28795, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(LOCA_STREET_KEY, "");
    }

    @Deprecated
    public final void saveStreet(String street) {
        SharedPreferences.Editor edit = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit.putString(CURR_STREET_KEY, street);
        edit.apply();
    }

    /** Saves the id of the street picked last in the address selector. */
    public final void saveStreetId(String streetId) {
        SharedPreferences.Editor edit = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit.putString(CURR_STREET_ID_KEY, streetId);
        edit.apply();
    }

    @Deprecated
    public final String getCityId() {
        // These three getters return current ids with no fallback, and addLocationParams reads
        // them.
        return appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(CURR_CITY_ID_KEY, "");
    }

    @Deprecated
    public final String getTownId() {
        return appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(CURR_TOWN_ID_KEY, "");
    }

    @Deprecated
    public final String getStreetId() {
        return appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(CURR_STREET_ID_KEY, "");
    }


    /**
     * Gets selected address id for customer.
     */
    public final String getSelectedIdForCustomer() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28803, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // getCustomId must return a non-null value, because equals is called on it.
        String customId = AppPreferences.getCustomId(appContext);
        // Stored customer "A" with selected id "9": while getCustomId returns "A", this gives "9".
        // Once it returns "B", the selected id is cleared, "B" is stored and "" is returned. Later
        // calls with "B" return "" until saveCurrentAddress stores a new id.
        if (customId.equals(appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(CURR_CUST_ID_KEY, ""))) {
            return appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(CURR_SELECT_ID_KEY, "");
        }
        SharedPreferences.Editor edit = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit.putString(CURR_SELECT_ID_KEY, "");
        edit.apply();
        SharedPreferences.Editor edit2 = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit2.putString(CURR_CUST_ID_KEY, customId);
        edit2.apply();
        return "";
    }

    /**
     * Commit edits.
     */
    public final void commitEdits() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28804, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Applies every value staged by putValue since the last commitEdits.
        prefsEditor.apply();
    }

    /**
     * Put value location prefs.
     */
    public final LocationPrefs putValue(String key, String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, quickRedirect, false, 28805, new Class[]{String.class, String.class}, LocationPrefs.class);
        if (proxy.isSupported) {
            return (LocationPrefs) proxy.result;
        }
        // The value is only staged. Nothing reaches the file, and getString on this file does not
        // see it, until commitEdits runs.
        prefsEditor.putString(key, value);
        return this;
    }

    /**
     * current pro--->location pro--->北京
     */
    public final String getCurrentProvince() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28809, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String province = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE)
                .getString(CURR_PROV_KEY, "");
        // On an empty current province, the whole location set, ids included, is copied into the
        // current set, and the selected id and detail address are cleared. The returned location
        // province may be the default written just then.
        if (TextUtils.isEmpty(province)) {
            syncLocationToCurrent();
            return getLocationProvince();
        }
        return province;
    }

    /**
     * Gets province id.
     */
    public final String getProvinceId() {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[0], this, quickRedirect, false, 28810, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String provId = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE)
                .getString(CURR_PROV_ID_KEY, "");
        // With no current id stored, this returns the stored location id. Only when that is empty
        // too does setDefaultLocation write the default pair, and this returns "111".
        // CURR_PROV_ID_KEY itself is not written here.
        if (TextUtils.isEmpty(provId)) {
            if (TextUtils.isEmpty(getLocationProvinceId())) {
                setDefaultLocation();
            }
            return getLocationProvinceId();
        }
        return provId;
    }

    /**
     * Gets current province.
     */
    @Deprecated
    public final String getRawProvince() {
        // Returns the stored current name with no fallback, so the result may be "".
        return appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE)
                .getString(CURR_PROV_KEY, "");
    }

    public static String getProvince(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 28811, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // No fallback is applied. saveLocation relies on "" here to mean that no current province
        // is stored yet.
        return context.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(CURR_PROV_KEY, "");
    }

    public static String getCity(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 28814, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // getFullAddress reads this after getCurrentProvince has had its chance to sync the
        // current set.
        return context.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(CURR_CITY_KEY, "");
    }

    public static String getTown(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 28815, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return context.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(CURR_TOWN_KEY, "");
    }

    public static String getStreet(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 28816, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return context.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(CURR_STREET_KEY, "");
    }

    @Deprecated
    public final String getCity() {
        // The deprecated instance getters read the same keys as the static ones above.
        return appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(CURR_CITY_KEY, "");
    }

    @Deprecated
    public final String getTown() {
        return appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(CURR_TOWN_KEY, "");
    }

    @Deprecated
    public final String getStreet() {
        return appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).getString(CURR_STREET_KEY, "");
    }

    private void clearCity() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28806, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences.Editor edit = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        // Stores "" rather than removing the key. Readers test with isEmpty, so both states look
        // unset.
        edit.putString(CURR_CITY_KEY, "");
        edit.apply();
    }

    private void clearTown() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28807, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences.Editor edit = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit.putString(CURR_TOWN_KEY, "");
        edit.apply();
    }

    private void clearStreet() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28808, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences.Editor edit = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit.putString(CURR_STREET_KEY, "");
        edit.apply();
    }

    /**
     * Gets full address.
     */
    public final String getFullAddress() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28818, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // This call also resets the selected id when the customer has changed; see
        // getSelectedIdForCustomer.
        String selectedId = getSelectedIdForCustomer();
        String detailAddress = getDetailAddress(appContext);
        // The stored detail address is used only while the customer still has a selected id.
        // Otherwise the string is built from the level names.
        if (!CommonUtils.isEmptyString(selectedId) && !CommonUtils.isEmptyString(detailAddress)) {
            return detailAddress;
        }
        String townPart = "";
        String locationProvince = getLocationProvince();
        // getCurrentProvince runs before the city, town and street reads, so a first-time sync
        // from the location set is visible to them.
        String currProv = getCurrentProvince();
        if (TextUtils.isEmpty(locationProvince) && TextUtils.isEmpty(currProv)) {
            setCurrentProvince(appContext, "北京");
            setCurrentProvinceId(appContext, "111");
        }
        String cityName = getCity(appContext);
        String townName = getTown(appContext);
        String streetName = getStreet(appContext);
        // Empty levels are left out rather than shown as a blank step.
        if (!TextUtils.isEmpty(streetName)) {
            streetName = " > " + streetName;
        } else {
            streetName = "";
        }
        if (!TextUtils.isEmpty(townName)) {
            townPart = " > " + townName;
        }
        String suffix = townPart + streetName;
        // Province "P", city "C", town "T", street "S": id "111" gives "P > T > S", and an id not
        // in the list gives "P > C > T > S". In a listed province, town "" with street "S" gives
        // "P > S". The id comes from a fresh instance, so it falls back like getProvinceId.
        if (isSupportedProvince(currentProvinceId(appContext))) {
            return currProv + suffix;
        }
        if (!TextUtils.isEmpty(cityName)) {
            suffix = " > " + cityName + suffix;
        }
        return currProv + suffix;
    }

    /**
     * These private writers are used only by getFullAddress. They store the current name and id as
     * given, with no checks.
     */
    private static void setCurrentProvince(Context context, String name) {
        if (PatchProxy.proxy(new Object[]{context, name}, null, quickRedirect, true, 28812, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit.putString(CURR_PROV_KEY, name);
        edit.apply();
    }

    private static void setCurrentProvinceId(Context context, String id) {
        if (PatchProxy.proxy(new Object[]{context, id}, null, quickRedirect, true, 28813, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit.putString(CURR_PROV_ID_KEY, id);
        edit.apply();
    }


    // Province ids whose full address leaves out the city level
    private static List<String> supportedProvinceIds = Arrays.asList(new String[]{"111", "150", "131", "112"});


    /**
     * Names the preferences file. CURR_PROV_KEY below holds the same string, so the file and the
     * current province key share one name.
     */
    private static final String CURRENT_PROV_KEY = "CURRENT_PROVINCE";
    private static final String LOCA_PROV_KEY = "locationProvince";
    private static final String LOCA_PROV_ID_KEY = "locationProvinceId";
    private static final String LOCA_CITY_KEY = "locationCity";
    private static final String LOCA_CITY_ID_KEY = "locationCityId";
    /**
     * The location town level is stored under a district key name.
     */
    private static final String LOCA_TOWN_KEY = "locationDistrict";
    private static final String LOCA_TOWN_ID_KEY = "locationDistrictId";
    private static final String LOCA_STREET_KEY = "locationStreet";
    private static final String LOCA_STREET_ID_KEY = "locationStreetId";

    private static final String CURR_PROV_KEY = "CURRENT_PROVINCE";
    private static final String CURR_CITY_KEY = "CURRENT_CITY";
    private static final String CURR_TOWN_KEY = "CURRENT_TOWN";
    private static final String CURR_STREET_KEY = "CURRENT_STREET";
    private static final String CURR_PROV_ID_KEY = "CURRENT_PROVINCE_ID";
    private static final String CURR_CITY_ID_KEY = "CURRENT_CITY_ID";
    private static final String CURR_TOWN_ID_KEY = "CURRENT_TOWN_ID";
    private static final String CURR_STREET_ID_KEY = "CURRENT_STREET_ID";
    private static final String CURR_DETAIL_ADDR_KEY = "CURRENT_DETAIL_ADDRESS";
    private static final String CURR_SELECT_ID_KEY = "CURRENT_SELECTED_ID";
    private static final String CURR_CUST_ID_KEY = "CURRENT_CUST_ID";

    public static void addLocationParams(Context context, Map<String, String> stringParams) {
        if (PatchProxy.proxy(new Object[]{context, stringParams}, null, quickRedirect, true, 28819, new Class[]{Context.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh instance reads the same file. getProvinceId falls back to the location id and
        // may write the default, while the other three ids have no fallback and are left out when
        // empty. Any Throwable is swallowed, so a failure midway keeps the entries already put.
        try {
            LocationPrefs locationPrefs = new LocationPrefs(context);
            String provinceId = locationPrefs.getProvinceId();
            String cityId = locationPrefs.getCityId();
            String townId = locationPrefs.getTownId();
            String streetId = locationPrefs.getStreetId();
            if (!TextUtils.isEmpty(provinceId)) {
                stringParams.put("province_id", provinceId);
            }
            if (!TextUtils.isEmpty(cityId)) {
                stringParams.put("city_id", cityId);
            }
            // Request names shift down one level: the town id is sent as district_id and the
            // street id as town_id.
            if (!TextUtils.isEmpty(townId)) {
                stringParams.put("district_id", townId);
            }
            if (!TextUtils.isEmpty(streetId)) {
                stringParams.put("town_id", streetId);
            }
        } catch (Throwable ignored) {
        }
    }

    @Deprecated
    public static void addGlobalProvinceParam(Context context, Map<String, String> stringParams) {
        try {
            // String.valueOf turns a null id into "null". The key is put even when the id is
            // empty, and errors are swallowed.
            stringParams.put("global_province_id", String.valueOf(new LocationPrefs(context).getProvinceId()));
        } catch (Throwable ignored) {
        }
    }

    public static String currentProvinceId(Context context) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[]{context}, null, quickRedirect, true, 28820, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A new instance is created on each call. It reads the same file, so the result matches
        // getProvinceId on any instance.
        return new LocationPrefs(context).getProvinceId();
    }

    public final void setDefaultLocation() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Writes only the location name and id; the current keys stay as they were.
        // getLocationProvince and getProvinceId call this when their value is empty.
        SharedPreferences.Editor edit = appContext.getSharedPreferences(CURRENT_PROV_KEY, Context.MODE_PRIVATE).edit();
        edit.putString(LOCA_PROV_KEY, "北京");
        edit.putString(LOCA_PROV_ID_KEY, "111");
        edit.apply();
    }

    /**
     * Gets province or default.
     */
    public static String getProvinceOrDefault(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 28822, new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Same fallback order as getCurrentProvince, but read-only: current name, then location
        // name, then "北京". Current "" and location "" give "北京" and leave the file unchanged.
        String province = getProvince(context);
        if (CommonUtils.isEmptyString(province)) {
            province = readLocationProvince(context);
            if (CommonUtils.isEmptyString(province)) {
                province = "北京";
            }
        }
        return province;
    }

    /**
     * Is supported province boolean.
     */
    public static boolean isSupportedProvince(String provinceId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{provinceId}, null, quickRedirect, true, 28823, new Class[]{String.class}, boolean.class);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // "150" gives true, while "" and any id outside the list give false.
        if (CommonUtils.isEmptyString(provinceId) || !supportedProvinceIds.contains(provinceId)) {
            return false;
        }
        return true;
    }
}
