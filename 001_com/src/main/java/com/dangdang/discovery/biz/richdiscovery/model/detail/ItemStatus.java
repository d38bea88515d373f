/*
 * One item inside a DetailStatus list. applyState derives the shown count from rawCount, and a
 * state label and color from the selected flag.
 */
package com.dangdang.discovery.biz.richdiscovery.model.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String icon;
    public String title;
    public String name;
    public String label;
    public String url;
    public String tag;
    public boolean selected;
    public String countText;
    public String subtitle;
    public String rawCount;
    public String stateText;
    public int stateColor;

    /**
     * Unlike DetailStatus.applyState, the state here comes from the boolean selected, so an unset
     * value simply means not selected and no null check is involved.
     */
    public final void applyState(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28027, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // rawCount is copied into countText unless it is null, empty or "0". rawCount itself is
        // never changed, so the call can be repeated with the same result.
        if (!TextUtils.isEmpty(rawCount) && !rawCount.equals("0")){
            countText = rawCount;
        }else{
            countText = "";
        }
        if (selected){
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
