/*
 * Holds one detail-status entry with its display fields and nested item statuses. applyState
 * derives the shown count text, a state label and a state color from the raw countText and state
 * values.
 */
package com.dangdang.discovery.biz.richdiscovery.model.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class DetailStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String icon;
    public String title;
    public String subtitle;
    public String url;
    public int sortOrder;
    public String category;
    public String name;
    public String countText;
    public String state;
    public String tag;
    public String brand;
    public String price;
    public String originalPrice;
    public String label;
    public String summary;
    public String displayCount;
    public String stateText;
    public int stateColor;
    public List<ItemStatus> items;

    /**
     * Call this before displayCount, stateText or stateColor are read. The Context is used only to
     * load the two label strings. state must not be null, because equals is called on it.
     */
    public final void applyState(Context context) {
        // When the redirect reports the call as handled, the method returns without touching any
        // field.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28019, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // Null, empty and "0" all give an empty displayCount, so a zero count is hidden. For
        // example, "12" stays "12" and "0" becomes "".
        if (!TextUtils.isEmpty(countText) && !countText.equals("0")){
            displayCount = countText;
        }else{
            displayCount = "";
        }
        // Only the exact string "1" selects the active label and color. Any other value, such as
        // "01" or " 1", gets the inactive pair.
        if (state.equals("1")){
            stateText = context.getResources().getString(
                    com.dangdang.discovery.DiscoveryResources.StringRes2.activeLabel);
            stateColor = Color.parseColor("#F85959");
        }else{
            stateText = context.getResources().getString(
                    com.dangdang.discovery.DiscoveryResources.StringRes2.inactiveLabel);
            stateColor = Color.parseColor("#B2B2B2");
        }
    }
}
