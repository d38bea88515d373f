/*
 * Keeps two parallel address records under one store name: a located province, city, district and
 * street set under the lowercase location keys, and a current address under the CURRENT_* keys,
 * each with names and ids. Reads and writes go either to KvStore or to SharedPreferences, chosen
 * by the static useCoreStore flag; the flag turns on when the first instance is constructed and
 * from then on also governs the static getters. saveLocation fills the location set, and
 * syncLocation copies it into the current set; getCurrentProvince triggers that copy when the
 * current province is empty. Several getters substitute 北京 with id 111 when nothing is stored.
 * getFullAddress either returns a saved detail address or joins the current names with " > ". Most
 * methods first ask the Robust PatchProxy hook, and its result replaces the body when isSupported
 * is true.
 */
package com.dangdang.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The static helpers putLocationIds, putGlobalProvinceId and getCurrentProvinceIdFrom create a
 * fresh instance on each call. Per-instance state is only the application context and a
 * SharedPreferences editor that putValue and commit share.
 */
public class ProvinceStore {
    /**
     * Shared by every hooked method. When PatchProxy reports isSupported false, the body below the
     * check runs; when it reports true, its result is returned instead and nothing is read or
     * written.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Serves both as the KvStore area name and as the SharedPreferences file name. It holds the
     * same text as the CURRENT_PROVINCE key, so the file and one key inside it share a name.
     */
    private static final String STORE = "CURRENT_PROVINCE";
    /**
     * These keys hold the current address record, written by saveAddress, syncLocation,
     * switchProvince and the setters. The located record uses separate lowercase literal keys such
     * as locationProvince and locationDistrict.
     */
    private static final String CURRENT_PROVINCE = "CURRENT_PROVINCE";
    private static final String CURRENT_PROVINCE_ID = "CURRENT_PROVINCE_ID";
    private static final String CURRENT_CITY = "CURRENT_CITY";
    private static final String CURRENT_CITY_ID = "CURRENT_CITY_ID";
    private static final String CURRENT_TOWN = "CURRENT_TOWN";
    private static final String CURRENT_TOWN_ID = "CURRENT_TOWN_ID";
    private static final String CURRENT_STREET = "CURRENT_STREET";
    private static final String CURRENT_STREET_ID = "CURRENT_STREET_ID";

    /**
     * getFullAddress returns this free text as is, but only while a selected id is also present;
     * syncLocation clears it.
     */
    private static final String CURRENT_DETAIL_ADDRESS = "CURRENT_DETAIL_ADDRESS";

    /**
     * These hold the selected address id and the customer id it belongs to. getSelectedId drops
     * the selection when the customer id from DataHelper no longer matches.
     */
    private static final String CURRENT_SELECTED_ID = "CURRENT_SELECTED_ID";
    private static final String CURRENT_CUST_ID = "CURRENT_CUST_ID";

    /**
     * Used by every instance read and write, and passed by getFullAddress to the static getters.
     */
    private Context context;
    /**
     * Opened from the caller's context; here it serves only to create the editor below.
     */
    private SharedPreferences prefs;
    /**
     * Only putValue in SharedPreferences mode writes to this editor, and those edits stay pending
     * until commit() applies them.
     */
    private Editor editor;

    // 切换是否使用StoreCore存储, 创建实例后启用
    private static boolean useCoreStore;

    /**
     * Keeps the application context of the given one. The preferences file is opened from the
     * given context, which maps to the same named file.
     */
    public ProvinceStore(Context context) {
        this.context = context.getApplicationContext();
        prefs = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        editor = prefs.edit();
        // The flag is static and only assigned here, to true. Constructing any instance therefore
        // switches all later reads and writes, including those of the static getters, to KvStore.
        // Static calls made before the first instance still go to SharedPreferences.
        useCoreStore = true;
    }

    /**
     * ***************************************************************************
     * ***** 地理定位省、市、区信息
     * ***************************************************************************
     */

    /**
     * 获得定位省名称, 为空时重置为北京
     */
    private String getLocationProvince() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33523, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String str;
        if (useCoreStore)
        {
            str = KvStore.decodeString2(STORE, "locationProvince", "");
        }
        else
        {
            str = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString("locationProvince", "");
        }
        // An empty located province is repaired in storage, not just in the return value.
        // resetLocationToBeijing writes 北京 and 111 to the location keys, so later reads, including
        // getLocationProvinceId, see them.
        if (TextUtils.isEmpty(str)) {
            resetLocationToBeijing();
            return "北京";
        }
        return str;
    }

    /**
     * 获得定位省id
     */
    private String getLocationProvinceId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33524, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        else if (useCoreStore) {
            // Unlike getLocationProvince, an empty id is returned as is, with no reset.
            return KvStore.decodeString2(STORE, "locationProvinceId", "");
        } else {
            return context.getSharedPreferences(STORE,
                    Context.MODE_PRIVATE).getString("locationProvinceId", "");
        }
    }

    /**
     * 获取定位省
     */
    public final String getLocationProvinceSafe() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33525, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        else
        {
            // Returns "" when nothing is stored; unlike getLocationProvince, it never writes the
            // 北京 default.
            if (useCoreStore) {
                return KvStore.decodeString2(STORE, "locationProvince", "");
            } else {
                String str = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString("locationProvince", "");
                // TextUtils.isEmpty also matches null, so the result of this branch is never null.
                if (TextUtils.isEmpty(str)) {
                    str = "";
                }
                return str;
            }
        }
    }


    /**
     * 保存定位省、市、区信息
     */
    public final void saveLocation(String provinceName, String provinceId,
                                   String cityName, String cityId, String townName, String townId,
                                   String streetName, String streetId) {
        if (PatchProxy.proxy(new Object[]{provinceName, provinceId, cityName, cityId, townName, townId, streetName, streetId}, this, patchRedirect, false, 33533, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // The eight values go to the location keys. The town is stored under locationDistrict and
        // the street under locationStreet, with each name kept beside its id.
        if (!useCoreStore)
        {
            Editor editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
            editor.putString("locationProvince", provinceName);
            editor.putString("locationProvinceId", provinceId);
            editor.putString("locationCity", cityName);
            editor.putString("locationCityId", cityId);
            editor.putString("locationDistrict", townName);
            editor.putString("locationDistrictId", townId);
            editor.putString("locationStreet", streetName);
            editor.putString("locationStreetId", streetId);
            // In SharedPreferences mode all eight keys are applied as one asynchronous batch.
            editor.apply();
        }
        else
        {
            KvStore.putWithId(STORE, "locationProvince",provinceName);
            KvStore.putWithId(STORE, "locationProvinceId",provinceId);
            KvStore.putWithId(STORE, "locationCity",cityName);
            KvStore.putWithId(STORE, "locationCityId",cityId);
            KvStore.putWithId(STORE, "locationDistrict",townName);
            KvStore.putWithId(STORE, "locationDistrictId",townId);
            KvStore.putWithId(STORE, "locationStreet",streetName);
            KvStore.putWithId(STORE, "locationStreetId",streetId);
        }

        // 当前省为空时, 同时保存为当前地址
        String provinceTemp = getCurrentProvinceFrom(context);

        // getCurrentProvinceFrom reads the raw key with no sync or default, so only a truly empty
        // current province triggers the copy. A province the user chose is never overwritten by a
        // new location here.
        if (StringUtils.isEmpty(provinceTemp))
        {
            // The copied address has no detail text, selected id or customer id. getFullAddress
            // therefore builds its text from the names until a full address is saved.
            saveAddress("", provinceName, provinceId, cityName, cityId, townName, townId, streetName, streetId,"","");
        }
    }

    /**
     * 保存地址选职信息
     */
    public final void saveAddress(String dtLAddr, String provinceName, String provinceId, String cityName, String cityId, String townName, String townId, String streetName, String streetId, String selectedId, String custId)
    {
        if (PatchProxy.proxy(new Object[]{dtLAddr, provinceName, provinceId, cityName, cityId, townName, townId, streetName, streetId, selectedId, custId}, this, patchRedirect, false, 33534, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // All eleven current keys are written together, so every field of a previous address is
        // replaced, empty strings included. The location keys are untouched.
        if (useCoreStore)
        {
            KvStore.putWithId(STORE, CURRENT_DETAIL_ADDRESS, dtLAddr);
            KvStore.putWithId(STORE, CURRENT_PROVINCE, provinceName);
            KvStore.putWithId(STORE, CURRENT_PROVINCE_ID, provinceId);
            KvStore.putWithId(STORE, CURRENT_CITY, cityName);
            KvStore.putWithId(STORE, CURRENT_CITY_ID, cityId);
            KvStore.putWithId(STORE, CURRENT_TOWN, townName);
            KvStore.putWithId(STORE, CURRENT_TOWN_ID, townId);
            KvStore.putWithId(STORE, CURRENT_STREET, streetName);
            KvStore.putWithId(STORE, CURRENT_STREET_ID, streetId);
            KvStore.putWithId(STORE, CURRENT_SELECTED_ID, selectedId);
            KvStore.putWithId(STORE, CURRENT_CUST_ID, custId);
        }
        else
        {
            Editor editor1 = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
            editor1.putString(CURRENT_DETAIL_ADDRESS, dtLAddr);
            editor1.putString(CURRENT_PROVINCE, provinceName);
            editor1.putString(CURRENT_PROVINCE_ID, provinceId);
            editor1.putString(CURRENT_CITY, cityName);
            editor1.putString(CURRENT_CITY_ID, cityId);
            editor1.putString(CURRENT_TOWN, townName);
            editor1.putString(CURRENT_TOWN_ID, townId);
            editor1.putString(CURRENT_STREET, streetName);
            editor1.putString(CURRENT_STREET_ID, streetId);
            editor1.putString(CURRENT_SELECTED_ID, selectedId);
            editor1.putString(CURRENT_CUST_ID, custId);
            editor1.apply();
        }
    }

    // 切省, 批量清除市、县区、街道
    public final void switchProvince(String currentProvince)
    {
        if (PatchProxy.proxy(new Object[]{currentProvince}, this, patchRedirect, false, 33535, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // getCurrentProvince may itself copy the located address into the current keys when the
        // current province is empty. That sync happens before the comparison below.
        String province = getCurrentProvince();
        // Empty input, or the province already current, leaves everything untouched. Lower-level
        // names therefore survive re-selecting the same province.
        if ((TextUtils.isEmpty(currentProvince)) || (currentProvince.equals(province))) {
            return;
        }
        // Only the province name is written; CURRENT_PROVINCE_ID keeps its previous value.
        setProvince(currentProvince);

        // Three separately hooked steps (33544, 33545 and 33546) blank the city, town and street
        // names. Their id keys keep their old values.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33544, new Class[0], void.class).isSupported) {
            if (useCoreStore) {
                KvStore.putWithId(STORE, CURRENT_CITY, "");
            } else {
                Editor editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
                editor.putString(CURRENT_CITY, "");
                editor.apply();
            }
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33545, new Class[0], void.class).isSupported) {
            if (useCoreStore) {
                KvStore.putWithId(STORE, CURRENT_TOWN, "");
            } else {
                Editor editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
                editor.putString(CURRENT_TOWN, "");
                editor.apply();
            }
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33546, new Class[0], void.class).isSupported) {
            if (useCoreStore) {
                KvStore.putWithId(STORE, CURRENT_STREET, "");
                // This return only skips the SharedPreferences branch; clearing the street is the
                // last step of the method anyway.
                return;
            }
            Editor editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
            editor.putString(CURRENT_STREET, "");
            editor.apply();
        }
    }

    // 用定位信息覆盖当前地址
    public final void syncLocation()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33536, new Class[0], void.class).isSupported) {
            return;
        }
        // getLocationProvince substitutes and stores 北京 when no location is stored, so an empty
        // location still yields 北京 as the current province.
        String locationProvince = getLocationProvince();
        setProvince(locationProvince);

        // This is read after getLocationProvince, so a reset done there a moment ago yields 111
        // here, and 111 becomes the current province id.
        String locationIdTemp = getLocationProvinceId();

        if (useCoreStore)
            KvStore.putWithId(STORE, CURRENT_PROVINCE_ID, locationIdTemp);
        else
        {
            Editor editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
            editor.putString(CURRENT_PROVINCE_ID, locationIdTemp);
            editor.apply();
        }
        // Each location field is read inline through its own hook index, 33527 to 33532, like a
        // getter would be: a patched result replaces the stored value before it is copied.
        PatchProxyResult cityResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33527, new Class[0], String.class);
        String locationCity;
        if (cityResult.isSupported) {
            locationCity = (String) cityResult.result;
        } else if (useCoreStore) {
            locationCity = KvStore.decodeString2(STORE, "locationCity", "");
        } else {
            locationCity = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString("locationCity", "");
        }
        // Names go through the deprecated setters and ids are written directly; both follow the
        // same storage flag.
        setCity(locationCity);

        PatchProxyResult cityIdResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33528, new Class[0], String.class);
        String locationCityId;
        if (cityIdResult.isSupported) {
            locationCityId = (String) cityIdResult.result;
        } else if (useCoreStore) {
            locationCityId = KvStore.decodeString2(STORE, "locationCityId", "");
        } else {
            locationCityId = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString("locationCityId", "");
        }
        if (useCoreStore)
        {
            KvStore.putWithId(STORE, CURRENT_CITY_ID, locationCityId);
        }
        else
        {
            Editor editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
            editor.putString(CURRENT_CITY_ID, locationCityId);
            editor.apply();
        }
        PatchProxyResult townResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33529, new Class[0], String.class);
        String locationTown;
        if (townResult.isSupported) {
            locationTown = (String) townResult.result;
        } else if (useCoreStore) {
            locationTown = KvStore.decodeString2(STORE, "locationDistrict", "");
        } else {
            locationTown = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString("locationDistrict", "");
        }
        setTown(locationTown);

        PatchProxyResult townIdResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33530, new Class[0], String.class);
        String locationTownId;
        if (townIdResult.isSupported) {
            locationTownId = (String) townIdResult.result;
        } else if (useCoreStore) {
            locationTownId = KvStore.decodeString2(STORE, "locationDistrictId", "");
        } else {
            locationTownId = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString("locationDistrictId", "");
        }
        if (useCoreStore)
        {
            KvStore.putWithId(STORE, CURRENT_TOWN_ID, locationTownId);
        }
        else
        {
            Editor editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
            editor.putString(CURRENT_TOWN_ID, locationTownId);
            editor.apply();
        }
        PatchProxyResult streetResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33531, new Class[0], String.class);
        String locationStreet;
        if (streetResult.isSupported) {
            locationStreet = (String) streetResult.result;
        } else if (useCoreStore) {
            locationStreet = KvStore.decodeString2(STORE, "locationStreet", "");
        } else {
            locationStreet = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString("locationStreet", "");
        }
        setStreet(locationStreet);

        PatchProxyResult streetIdResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33532, new Class[0], String.class);
        String locationStreetId;
        if (streetIdResult.isSupported) {
            locationStreetId = (String) streetIdResult.result;
        } else if (useCoreStore) {
            locationStreetId = KvStore.decodeString2(STORE, "locationStreetId", "");
        } else {
            locationStreetId = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString("locationStreetId", "");
        }
        if (useCoreStore)
        {
            KvStore.putWithId(STORE, CURRENT_STREET_ID, locationStreetId);
        }
        else
        {
            Editor editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
            editor.putString(CURRENT_STREET_ID, locationStreetId);
            editor.apply();
        }

        // Clearing the selected id and detail text makes getFullAddress rebuild its text from the
        // synced names. In SharedPreferences mode putValue only stages each change on the shared
        // editor, and commit() applies it. In KvStore mode putValue hands the value to KvStore at
        // once and commit() does nothing.
        putValue(CURRENT_SELECTED_ID, "").commit();
        putValue(CURRENT_DETAIL_ADDRESS, "").commit();
    }

    /**
     * Writes the name only: no id, and no clearing of lower levels. switchProvince adds the
     * clearing on top of this.
     */
    @Deprecated
    public final void setProvince(String currentProvince) {
        if (useCoreStore)
        {
            KvStore.putWithId(STORE, CURRENT_PROVINCE, currentProvince);
        }
        else
        {
            Editor editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
            editor.putString(CURRENT_PROVINCE, currentProvince);
            editor.apply();
        }
    }

    /**
     * Follows the same pattern as setProvince for the city name. None of the deprecated setters or
     * getters is guarded by a patch hook.
     */
    @Deprecated
    public final void setCity(String currentCity)
    {
        if (useCoreStore)
        {
            KvStore.putWithId(STORE, CURRENT_CITY, currentCity);
        }
        else
        {
            Editor editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
            editor.putString(CURRENT_CITY, currentCity);
            editor.apply();
        }
    }

    @Deprecated
    public final void setTown(String currentTown)
    {
        if (useCoreStore)
        {
            KvStore.putWithId(STORE, CURRENT_TOWN, currentTown);
        }
        else
        {
            Editor editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
            editor.putString(CURRENT_TOWN, currentTown);
            editor.apply();
        }
    }

    @Deprecated
    public final void setStreet(String currentStreet)
    {
        if (useCoreStore)
        {
            KvStore.putWithId(STORE, CURRENT_STREET, currentStreet);
        }
        else
        {
            Editor editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
            editor.putString(CURRENT_STREET, currentStreet);
            editor.apply();
        }
    }

    /**
     * 获取城市id
     */
    @Deprecated
    public final String getCityId()
    {
        // A raw read with "" as the default; unlike getCurrentProvinceId, there is no fallback to
        // the located value.
        if (useCoreStore) {
            return KvStore.decodeString2(STORE, CURRENT_CITY_ID, "");
        }
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_CITY_ID, "");
    }

    /**
     * 拿地址
     */
    public static String getDetailAddressFrom(Context context)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33537, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Static reads like this one use the given context only in SharedPreferences mode; in
        // KvStore mode the context is ignored.
        if (useCoreStore) {
            return KvStore.decodeString2(STORE, CURRENT_DETAIL_ADDRESS, "");
        }
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_DETAIL_ADDRESS, "");
    }

    /**
     * This is the hooked static counterpart of the deprecated getCityId: same key, same ""
     * default.
     */
    public static String getCityIdFrom(Context context)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33538, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (useCoreStore) {
            return KvStore.decodeString2(STORE, CURRENT_CITY_ID, "");
        }
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_CITY_ID, "");
    }

    public static String getStreetIdFrom(Context context)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33539, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (useCoreStore) {
            return KvStore.decodeString2(STORE, CURRENT_STREET_ID, "");
        }
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_STREET_ID, "");
    }

    public static String getTownIdFrom(Context context)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33540, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (useCoreStore) {
            return KvStore.decodeString2(STORE, CURRENT_TOWN_ID, "");
        }
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_TOWN_ID, "");
    }

    @Deprecated
    public final String getTownId()
    {
        if (useCoreStore) {
            return KvStore.decodeString2(STORE, CURRENT_TOWN_ID, "");
        }
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_TOWN_ID, "");
    }

    @Deprecated
    public final String getStreetId()
    {
        if (useCoreStore) {
            return KvStore.decodeString2(STORE, CURRENT_STREET_ID, "");
        }
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_STREET_ID, "");
    }

    /**
     * 获取当前用户选中的地址id, 用户变化时清空
     */
    public final String getSelectedId()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33541, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // DataHelper supplies the customer id now in use. A stored selection is only valid for the
        // customer id saved alongside it.
        String costomId = DataHelper.getCostomId(context);
        // Example: the store holds customer A with selected id 9. For customer A the call returns
        // 9. For customer B the selection is cleared, B is stored as owner and "" is returned, so
        // later calls for B also return "".
        if (costomId.equals(useCoreStore ? KvStore.decodeString2(STORE, CURRENT_CUST_ID, "") : context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_CUST_ID, "")))
            return useCoreStore ? KvStore.decodeString2(STORE, CURRENT_SELECTED_ID, "") : context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_SELECTED_ID, "");
        // Both writes are needed. If the owner were updated without clearing, the next call would
        // return the previous customer's selection.
        if (useCoreStore) {
            KvStore.putWithId(STORE, CURRENT_SELECTED_ID, "");
        } else {
            Editor localEditor1 = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
            localEditor1.putString(CURRENT_SELECTED_ID, "");
            localEditor1.apply();
        }
        if (useCoreStore) {
            KvStore.putWithId(STORE, CURRENT_CUST_ID, costomId);
        } else {
            Editor localEditor2 = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
            localEditor2.putString(CURRENT_CUST_ID, costomId);
            localEditor2.apply();
        }
        return "";
    }

    /**
     * 提交值
     */
    public final void commit()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33542, new Class[0], void.class).isSupported) {
            return;
        }
        // Only SharedPreferences mode has pending edits on the shared editor. In KvStore mode
        // putValue has already handed each value to KvStore.
        if (!useCoreStore)
            editor.apply();
    }

    /**
     * Returns this so calls can chain as putValue(k, v).commit(). In SharedPreferences mode
     * nothing is saved until commit() runs.
     */
    public final ProvinceStore putValue(String key, String value)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, patchRedirect, false, 33543, new Class[]{String.class, String.class}, ProvinceStore.class);
        if (result.isSupported) {
            return (ProvinceStore) result.result;
        }
        if (useCoreStore)
            KvStore.putWithId(STORE, key, value);
        else
            editor.putString(key, value);
        return this;
    }

    /**
     * 获得省名称
     */
    public final String getCurrentProvince()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33547, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String temp;
        if (useCoreStore)
        {
            temp = KvStore.decodeString2(STORE, CURRENT_PROVINCE, "");
        }
        else
            temp = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_PROVINCE, "");
        // An empty current province triggers a full syncLocation, not just a province write. That
        // overwrites the current city, town and street names and ids, and clears the selected id
        // and the detail address.
        if (TextUtils.isEmpty(temp))
        {
            syncLocation();
            // 返回定位省, 定位也为空时默认北京
            return getLocationProvince();
        }
        return temp;
    }

    /**
     * 获取省id
     */
    public final String getCurrentProvinceId()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33548, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // In KvStore mode the stored id is returned as is, even when empty. The located-id
        // fallback below applies only in SharedPreferences mode.
        if (useCoreStore) {
            return KvStore.decodeString2(STORE, CURRENT_PROVINCE_ID, "");
        }
        String str = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_PROVINCE_ID, "");
        if (TextUtils.isEmpty(str))
        {
            // The located province id stands in; only when that is empty too is the location reset
            // to 北京 and 111. The current province id key stays empty.
            if (TextUtils.isEmpty(getLocationProvinceId()))
            {
                // 重置定位为北京
                resetLocationToBeijing();
            }
            // The id is read again after a possible reset, so the 111 just written is what gets
            // returned.
            return getLocationProvinceId();
        }
        return str;
    }

    @Deprecated
    public final String getProvinceName()
    {
        // A raw read, without the sync and 北京 fallback of getCurrentProvince.
        return useCoreStore ? KvStore.decodeString2(STORE, CURRENT_PROVINCE, "")
                : context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_PROVINCE, "");
    }

    /**
     * 得到省名称
     */
    public static String getCurrentProvinceFrom(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33549, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A raw read with no sync, so it can return "". saveLocation relies on this to detect an
        // empty current province.
        if (useCoreStore) {
            return KvStore.decodeString2(STORE, CURRENT_PROVINCE, "");
        }
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_PROVINCE, "");
    }

    /**
     * 拿城市
     */
    public static String getCityFrom(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33552, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A raw read; switchProvince may have blanked this value, and getFullAddress then leaves
        // the city out.
        if (useCoreStore) {
            return KvStore.decodeString2(STORE, CURRENT_CITY, "");
        }
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_CITY, "");
    }

    /**
     * 拿城区
     */
    public static String getTownFrom(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33553, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (useCoreStore) {
            return KvStore.decodeString2(STORE, CURRENT_TOWN, "");
        }
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_TOWN, "");
    }

    /**
     * 得到街道信息
     */
    public static String getStreetFrom(Context context){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33554, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (useCoreStore) {
            return KvStore.decodeString2(STORE, CURRENT_STREET, "");
        }
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_STREET, "");
    }

    /**
     * Matches getCityFrom but has no hook and reads through the instance context. getTownName and
     * getStreetName mirror getTownFrom and getStreetFrom the same way.
     */
    @Deprecated
    public final String getCityName() {
        if (useCoreStore) {
            return KvStore.decodeString2(STORE, CURRENT_CITY, "");
        }
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_CITY, "");
    }

    @Deprecated
    public final String getTownName()
    {
        if (useCoreStore) {
            return KvStore.decodeString2(STORE, CURRENT_TOWN, "");
        }
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_TOWN, "");
    }

    @Deprecated
    public final String getStreetName()
    {
        if (useCoreStore) {
            return KvStore.decodeString2(STORE, CURRENT_STREET, "");
        }
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(CURRENT_STREET, "");
    }


    /**
     * For province ids in this list getFullAddress omits the city name. Arrays.asList gives a
     * fixed-size list, and contains compares with equals, so ids must match exactly as strings.
     */
    private static List<String> directCityIds = Arrays.asList("111", "150", "131", "112");


    /**
     * 获取完整用户地址信息
     */
    public final String getFullAddress()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33556, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // getSelectedId may clear a selection that belongs to another customer, which sends this
        // call to the rebuilt text.
        String selectedId = getSelectedId();
        String detailAddressFrom = getDetailAddressFrom(this.context);
        // The saved detail text is returned only when both a selected id and detail text exist.
        // Otherwise the text is built from the current names.
        if (StringUtils.isEmpty(selectedId) || StringUtils.isEmpty(detailAddressFrom))
        {
            // Both getters may write before the text is built: getLocationProvince may store 北京
            // and 111, and getCurrentProvince may run a full syncLocation.
            String locationProvince = getLocationProvince();
            String currentProvince = getCurrentProvince();
            if ((TextUtils.isEmpty(locationProvince)) && (TextUtils.isEmpty(currentProvince))) {
                // 定位省和当前省都为空时, 当前省默认北京
                if (!PatchProxy.proxy(new Object[]{this.context, "北京"}, null, patchRedirect, true, 33550, new Class[]{Context.class, String.class}, void.class).isSupported) {
                    if (useCoreStore) {
                        KvStore.putWithId(STORE, CURRENT_PROVINCE, "北京");
                    } else {
                        Editor editor = this.context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
                        editor.putString(CURRENT_PROVINCE, "北京");
                        editor.apply();
                    }
                }
                if (!PatchProxy.proxy(new Object[]{this.context, "111"}, null, patchRedirect, true, 33551, new Class[]{Context.class, String.class}, void.class).isSupported) {
                    if (useCoreStore) {
                        KvStore.putWithId(STORE, CURRENT_PROVINCE_ID, "111");
                    } else {
                        Editor editor = this.context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
                        editor.putString(CURRENT_PROVINCE_ID, "111");
                        editor.apply();
                    }
                }
            }
            String cName = getCityFrom(this.context);
            String tName = getTownFrom(this.context);
            String sName = getStreetFrom(this.context);
            // The text is built from the tail: the street comes first and the town is prepended.
            // Example: town T and street S give " > S", then " > T > S". With an empty town only "
            // > S" remains.
            String fAddress = "";
            if (!StringUtils.isEmpty(sName)) {
                fAddress = fAddress + " > " + sName;
            }
            if (!StringUtils.isEmpty(tName)) {
                fAddress = " > " + tName + fAddress;
            }
            // For a province id in directCityIds the city is left out. With province P, city C,
            // town T and street S, a listed id gives "P > T > S". Any other id gives "P > C > T >
            // S", or "P > T > S" when the city is empty.
            if (isDirectCity(getCurrentProvinceIdFrom(this.context))) {
                return currentProvince + fAddress;
            }
            return currentProvince + (!StringUtils.isEmpty(cName) ? " > " + cName + fAddress : fAddress);
        }

        return detailAddressFrom;
    }

    public static void putLocationIds(Context context, Map<String,String> params)
    {
        if (PatchProxy.proxy(new Object[]{context, params}, null, patchRedirect, true, 33557, new Class[]{Context.class, Map.class}, void.class).isSupported) {
            return;
        }
        // Any Throwable is swallowed, including one from a null params map. A failure after some
        // puts leaves the map partly filled.
        try {
            ProvinceStore ps = new ProvinceStore(context);
            // Only the province id has a fallback, and only in SharedPreferences mode; the city,
            // town and street ids are raw reads.
            String province_id = ps.getCurrentProvinceId();
            String city_id = ps.getCityId();
            String town_id = ps.getTownId();
            String street_id = ps.getStreetId();

            // Empty ids are left out of the map rather than sent as empty values. The store's town
            // id goes out as district_id and its street id as town_id.
            if (!TextUtils.isEmpty(province_id)) {
                params.put("province_id", province_id);
            }
            if (!TextUtils.isEmpty(city_id)) {
                params.put("city_id", city_id);
            }
            if (!TextUtils.isEmpty(town_id)) {
                params.put("district_id", town_id);
            }
            if (!TextUtils.isEmpty(street_id)) {
                params.put("town_id", street_id);
            }
        } catch (Throwable e) {}
    }

    @Deprecated
    public static void putGlobalProvinceId(Context context, Map<String,String> params)
    {
        try {
            ProvinceStore ps = new ProvinceStore(context);
            // String.valueOf turns a null id into the text "null". Unlike putLocationIds, the
            // entry is added even when the id is empty.
            String previce_id = String.valueOf(ps.getCurrentProvinceId());
            params.put("global_province_id", previce_id);
        } catch (Throwable e) {}
    }

    /**
     * 得到省id
     */
    public static String getCurrentProvinceIdFrom(Context context)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33558, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Builds a new instance on each call, which also sets the static storage flag to KvStore.
        return new ProvinceStore(context).getCurrentProvinceId();
    }

    public final void resetLocationToBeijing() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 33559, new Class[0], void.class).isSupported) {
            return;
        }
        // Writes only the location keys. The current address keys stay untouched until a sync
        // copies them over.
        if (useCoreStore) {
            KvStore.putWithId(STORE, "locationProvince", "北京");
            KvStore.putWithId(STORE, "locationProvinceId", "111");
            return;
        }
        Editor editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
        editor.putString("locationProvince", "北京");
        editor.putString("locationProvinceId", "111");
        editor.apply();
    }

    public static String getProvinceOrDefault(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33560, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike getCurrentProvince, this fallback chain only reads: nothing is synced or reset.
        // The 北京 default exists only in the return value.
        String province = getCurrentProvinceFrom(context);
        if (StringUtils.isEmpty(province)) {
            // 当前省为空时取定位省, 仍为空则默认北京
            PatchProxyResult locationResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33526, new Class[]{Context.class}, String.class);
            if (locationResult.isSupported) {
                province = (String) locationResult.result;
            } else if (useCoreStore) {
                province = KvStore.decodeString2(STORE, "locationProvince", "");
            } else {
                province = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString("locationProvince", "");
                if (TextUtils.isEmpty(province)) {
                    province = "";
                }
            }
            if (StringUtils.isEmpty(province)) {
                province = "北京";
            }
        }
        return province;
    }

    public static boolean isDirectCity(String cityid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cityid}, null, patchRedirect, true, 33561, new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (StringUtils.isEmpty(cityid) || !directCityIds.contains(cityid)) {
            return false;
        } else {
            return true;
        }
    }

    public static String getLocationProvinceFrom(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33562, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (useCoreStore) {
            return KvStore.decodeString2(STORE, "locationProvince", "");
        } else {
            return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString("locationProvince", "");
        }
    }

}
