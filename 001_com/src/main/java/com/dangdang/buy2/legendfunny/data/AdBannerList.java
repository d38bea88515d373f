/*
 * Builds the list of banner ads from a JSON array and looks them up by index. Whoever calls
 * onItemsLoaded must pass items in the order getItemClasses lists them: one PopupCallback, kept as
 * extraInfo. parser turns each object entry into an AdBanner. getBanner returns null for an index
 * outside the list instead of throwing.
 */
package com.dangdang.buy2.legendfunny.data;

import com.dangdang.buy2.legendfunny.contracts.ItemsCallback;
import com.dangdang.buy2.legendfunny.contracts.PopupCallback;
import com.dangdang.buy2.legendfunny.contracts.Tag;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdBannerList extends BaseModel implements ItemsCallback, ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    public List<AdBanner> banners;
    public PopupCallback extraInfo;

    @Override
    public final Class[] getItemClasses() {
        return new Class[]{PopupCallback.class};
    }

    @Override
    public final void onItemsLoaded(List<Tag> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 14569, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first item is read. An empty list throws an IndexOutOfBoundsException, and an
        // item of another type throws a ClassCastException.
        this.extraInfo = (PopupCallback) list.get(0);
    }

    @Override
    public void parser(Object tag) {
        JSONArray array = (JSONArray) tag;
        // The cast runs before the patch check, so a non-array argument throws a
        // ClassCastException even when a patch is present.
        if (PatchProxy.proxy(new Object[]{array}, this, patchRedirect, false, 14568, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (array != null) {
            // A null or empty array returns early and leaves banners as it was, which is null on a
            // new object, so callers must expect a null list.
            if (array.length() == 0) {
                return;
            }
            // A non-empty array replaces any earlier list. Entries that are not objects make
            // optJSONObject return null and are dropped, so [{...}, 5, {...}] yields two banners.
            this.banners = new ArrayList<>();
            int L = array.length();
            for (int t = 0; t < L; t++) {
                JSONObject adObj = array.optJSONObject(t);
                if (adObj != null && !JSONObject.NULL.equals(adObj)) {
                    AdBanner b = new AdBanner();
                    b.parseJson(adObj);
                    this.banners.add(b);
                }
            }
        }
    }

    public final AdBanner getBanner(int index) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{index}, this, patchRedirect, false, 14570, new Class[]{Integer.TYPE}, AdBanner.class);
        // Indexes outside 0..size-1 give null. With two banners, getBanner(2) and getBanner(-1)
        // both return null.
        return patchProxyResult.isSupported ? (AdBanner) patchProxyResult.result : (index < 0 || index >= ListUtils.size(this.banners)) ? null : this.banners.get(index);
    }
}
