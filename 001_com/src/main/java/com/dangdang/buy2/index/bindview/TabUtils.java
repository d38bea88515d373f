/*
 * Static helpers for the floor binders: a non-empty-items check that opens each bind, a resource
 * id lookup by name, and a background with rounded corners.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.dangdang.buy2.index.model.FloorModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TabUtils {
    public TabUtils() {
    }

    public static boolean hasTabs(FloorModule floor) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{floor}, (Object) null, changeQuickRedirect, true, 16294, new Class[]{FloorModule.class}, Boolean.TYPE);
        // False for a null floor, null items or an empty list; true means items.get(0) is safe.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : floor != null && floor.items != null && !floor.items.isEmpty();
    }

    public static int getResourceId(Context context, String name, String type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, name, type}, (Object) null, changeQuickRedirect, true, 16295, new Class[]{Context.class, String.class, String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        } else {
            int identifier;

            try {
                // getIdentifier gives 0 when the name is not found, and any exception also yields
                // 0, so callers see a single missing value.
                identifier = context.getResources().getIdentifier(name, type, context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
                identifier = 0;
            }

            return identifier;
        }
    }

    public static GradientDrawable createRoundedBackground(int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{color}, (Object) null, changeQuickRedirect, true, 16296, new Class[]{Integer.TYPE}, GradientDrawable.class);
        if (result.isSupported) {
            return (GradientDrawable) result.result;
        } else {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            // Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so every
            // corner is rounded by 10 px except bottom-right, which stays square.
            float[] radii = new float[]{10.0F, 10.0F, 10.0F, 10.0F, 0.0F, 0.0F, 10.0F, 10.0F};
            drawable.setCornerRadii(radii);
            return drawable;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
