/*
 * Holds the arguments of a product list request as a serializable object that can travel in a
 * Bundle: category id, passback token, keyword, promotion id and a set of chosen filters.
 * buildParams first flattens each filter group of the FilterSelection into a string map. It then
 * puts the non-empty scalar fields on top, so a scalar with the same parameter name replaces a
 * filter entry. fromBundle restores an instance stored under "SYNC_MODEL". Both methods first ask
 * PatchProxy whether a patch answers the call, and if so they return that result unchanged.
 */
package com.dangdang.buy2.legendfunny.filter;

import android.os.Bundle;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The class implements Serializable because fromBundle reads it back with getSerializable, so
 * every field it holds must stay serializable.
 */
public class AddressArguments implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    private String cid = "";
    private String passback = "";
    private String extraInfo = "";
    private String keyword = "";
    private int pageNo = 0;
    private String promotionId = "";
    private String sortOrder = "";
    /**
     * Starts as an empty selection, so a fresh instance adds no filter parameters and buildParams
     * yields only the non-empty scalar fields.
     */
    private FilterSelection filters = new FilterSelection();

    public final int getPageNo() {
        return this.pageNo;
    }

    public final HashMap<String, String> buildParams() {
        // When a patch handles this method, its map is returned as-is and nothing below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14687, new Class[0], HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        HashMap<String, String> hashMap = null;
        if (this.filters != null) {
            FilterSelection filterSelection = this.filters;
            // This is the selection's own map-building step, guarded by its own patch check under
            // FilterSelection's redirect, so a patch there can replace just the filter part.
            PatchProxyResult selectionResult = PatchProxy.proxy(new Object[0], filterSelection, FilterSelection.changeQuickRedirect, false, 14664, new Class[0], HashMap.class);
            if (selectionResult.isSupported) {
                hashMap = (HashMap) selectionResult.result;
            } else {
                hashMap = new HashMap<>();
                // Groups are visited in HashMap order, so which entry wins when two groups write
                // the same parameter name is not fixed.
                for (Map.Entry<String, FilterGroup> entry : filterSelection.groups.entrySet()) {
                    String key = entry.getKey();
                    switch (key) {
                        // each selected service becomes its own flag parameter
                        case "service":
                            FilterGroup value = entry.getValue();
                            if (value != null && value.getValues() != null) {
                                for (String str : value.getValues()) {
                                    // Example: service values {"is_stock", "is_promo"} yield
                                    // is_stock=1 and is_promo=1, with no "service" key at all.
                                    hashMap.put(str, "1");
                                }
                            }
                            break;
                        // price values carry "name=value" pairs joined by '&'
                        case "price":
                            String priceString = entry.getValue().buildValueString();
                            if (!CommonUtils.isEmpty(priceString)) {
                                // Example: a price group with an empty key and the value
                                // "lowp=10&highp=50" gives buildValueString "lowp=10&highp=50",
                                // which splits into lowp=10 and highp=50.
                                for (String pair : priceString.split("&")) {
                                    String[] split = pair.split("=");
                                    // Pieces without exactly one '=' are dropped, such as "lowp"
                                    // or "a=b=c".
                                    if (split.length == 2) {
                                        hashMap.put(split[0], split[1]);
                                    }
                                }
                            }
                            break;
                        default:
                            // Groups with no value flagged true add nothing; otherwise the group's
                            // name maps to its "key:value" string.
                            if (!entry.getValue().isEmpty()) {
                                hashMap.put(entry.getKey(), entry.getValue().buildValueString());
                            }
                            break;
                    }
                }
            }
        }
        // Reached when filters is null, so the scalar fields still get a map to go into.
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        // Scalars go in last and overwrite any filter entry of the same name; empty or null ones
        // are left out.
        if (!CommonUtils.isEmpty(this.cid)) {
            hashMap.put("cid", this.cid);
        }
        if (!CommonUtils.isEmpty(this.passback)) {
            hashMap.put("passback", this.passback);
        }
        if (!CommonUtils.isEmpty(this.keyword)) {
            hashMap.put("keyword", this.keyword);
        }
        if (!CommonUtils.isEmpty(this.promotionId)) {
            hashMap.put("promotion_id", this.promotionId);
        }
        return hashMap;
    }

    public static AddressArguments fromBundle(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 14689, new Class[]{Bundle.class}, AddressArguments.class);
        if (result.isSupported) {
            return (AddressArguments) result.result;
        }
        // A null bundle gives a default instance; otherwise the cast returns whatever is stored
        // under "SYNC_MODEL", or null if that key is absent.
        return bundle == null ? new AddressArguments() : (AddressArguments) bundle.getSerializable("SYNC_MODEL");
    }
}
