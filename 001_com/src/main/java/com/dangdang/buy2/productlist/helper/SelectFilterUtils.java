/*
 * Static helpers over a SelectFilter's filter and filter_text maps, where a filter value of "1"
 * means selected. They test coupon expiry against the clock, strip attribute keys and a fixed set
 * of hidden keys, and read or write a key's selected flag. The filter methods handle a null
 * SelectFilter or null filter map by doing nothing or returning false.
 */
package com.dangdang.buy2.productlist.helper;

import android.text.TextUtils;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.SelectFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Calendar;

public final class SelectFilterUtils {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Ten filter keys removed by removeHiddenFilters; only the filter map loses them, and
     * filter_text is left alone.
     */
    private static final String[] hiddenFilterKeys = new String[]{"is_dangdangsale", "gift_card",
            "is_outlets", "is_presale", "is_overseas",
            "is_promo", "is_stock", "mobile_exclusive",
            "is_special_sale", "is_shop_product"};

    public static boolean isNotExpired(String time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{time}, null, patchRedirect, true, 21353, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The time is read as whole seconds, so the clock's milliseconds are divided by 1000
        // before comparing.
        long expiredTime = NumberParser.toLong(time);
        Calendar calendar = Calendar.getInstance();
        long curTime = calendar.getTimeInMillis() / 1000L;
        // Only a time strictly before expiry counts as valid: with expiry 1000 and now 999 the
        // difference is -1 and the result is true; at now 1000 it is 0 and the result is false.
        return curTime - expiredTime < 0;
    }

    public static void removeAttributeFilters(SelectFilter selectFilter) {
        if (PatchProxy.proxy(new Object[]{selectFilter}, null, patchRedirect, true, 21354, new Class[]{SelectFilter.class}, Void.TYPE).isSupported) {
            return;
        }
        if (selectFilter == null) {
            return;
        }
        if (selectFilter.getFilter() != null && selectFilter.getFilter().size() > 0) {
            // Keys are gathered first and removed afterwards, since removing from a standard
            // java.util map while iterating its keySet throws ConcurrentModificationException.
            ArrayList<String> attrKeys = new ArrayList<>();
            for (String key : selectFilter.getFilter().keySet()) {
                // Only keys with the att[]_ prefix are attribute filters; att[]_12 matches, price
                // does not.
                if (key.startsWith("att[]_")) {
                    attrKeys.add(key);
                }
            }
            if (attrKeys.size() > 0) {
                for (int i = 0; i < attrKeys.size(); i++) {
                    selectFilter.getFilter().remove(attrKeys.get(i));
                    // The same key is dropped from filter_text too, so both maps stay in step.
                    if (selectFilter.getFilter_text() != null) {
                        selectFilter.getFilter_text().remove(attrKeys.get(i));
                    }
                }
            }
        }

        // A second pass catches attribute keys present only in filter_text. With filter {att[]_12}
        // and filter_text {att[]_12, att[]_40}, the first pass drops att[]_12 from both maps and
        // this pass drops att[]_40.
        if (selectFilter.getFilter_text() != null && selectFilter.getFilter_text().size() > 0) {
            ArrayList<String> attrKeys2 = new ArrayList<>();
            for (String key : selectFilter.getFilter_text().keySet()) {
                if (key.startsWith("att[]_")) {
                    attrKeys2.add(key);
                }
            }
            if (attrKeys2.size() > 0) {
                for (int i = 0; i < attrKeys2.size(); i++) {
                    selectFilter.getFilter_text().remove(attrKeys2.get(i));
                }
            }
        }
    }

    public static void removeHiddenFilters(SelectFilter selectFilter) {
        if (PatchProxy.proxy(new Object[]{selectFilter}, null, patchRedirect, true, 21355, new Class[]{SelectFilter.class}, Void.TYPE).isSupported) {
            return;
        }
        if (selectFilter == null || selectFilter.getFilter() == null || selectFilter.getFilter().size() <= 0) {
            return;
        }
        for (String hiddenKey : hiddenFilterKeys) {
            // Keys mapped to null stay in place, since only entries with a non-null value are
            // removed.
            if (selectFilter.getFilter().get(hiddenKey) != null) {
                selectFilter.getFilter().remove(hiddenKey);
            }
        }
    }

    public static boolean isFilterSelected(SelectFilter selectFilter, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{selectFilter, key}, null, patchRedirect, true, 21356, new Class[]{SelectFilter.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True only when the value is exactly "1"; a missing key, a null value or "0" gives false,
        // and TextUtils.equals accepts a null value without throwing.
        return selectFilter != null && selectFilter.getFilter() != null && selectFilter.getFilter().size() > 0 && TextUtils.equals((CharSequence) selectFilter.getFilter().get(key), "1");
    }

    public static void setFilterSelected(SelectFilter selectFilter, String key, boolean checked) {
        if (PatchProxy.proxy(new Object[]{selectFilter, key, checked ? (byte) 1 : (byte) 0}, null, patchRedirect, true, 21357, new Class[]{SelectFilter.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (selectFilter == null || selectFilter.getFilter() == null) {
            return;
        }
        // Unchecking writes "0" rather than removing the key, so the key stays in the map and
        // isFilterSelected reads it as false.
        if (checked) {
            selectFilter.getFilter().put(key, "1");
        } else {
            selectFilter.getFilter().put(key, "0");
        }
    }
}
