/*
 * Static helpers for the block binders: an emptiness check on a section's item list, a resource id
 * lookup by name, and a rounded background drawable. Each one first offers the call to the patch
 * hook in patchRedirect and returns the patch's result when the patch claims the call.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.dangdang.buy2.index.model.FloorSection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CardUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static boolean hasItems(FloorSection section) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{section}, null, patchRedirect, true, 13385, new Class[]{FloorSection.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null section, a null list and an empty list all give false, so callers can safely call
        // items.get(0) right after a true result.
        return section != null && section.items != null && !section.items.isEmpty();
    }
    public static int getResourceId(Context context, String path, String path2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, path, path2}, null, patchRedirect, true, 13386, new Class[]{Context.class, String.class, String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int identifier = 0;
        try {
            // getIdentifier returns 0 when no resource matches, and any thrown exception is
            // printed and also yields 0.
            identifier = context.getResources().getIdentifier(path, path2, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return identifier;
    }

    public static GradientDrawable createRoundedBackground(int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{color}, null, patchRedirect, true, 13387, new Class[]{Integer.TYPE}, GradientDrawable.class);
        if (result.isSupported) {
            return (GradientDrawable) result.result;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        // GradientDrawable reads eight values as x and y radius pairs for the top-left, top-right,
        // bottom-right and bottom-left corners. Indices 4 and 5 stay 0, so only the bottom-right
        // corner is square, and the other corners get a 10 pixel radius.
        float[] fArr = new float[8];
        fArr[0] = 10.0f;
        fArr[1] = 10.0f;
        fArr[2] = 10.0f;
        fArr[3] = 10.0f;
        fArr[6] = 10.0f;
        fArr[7] = 10.0f;
        gradientDrawable.setCornerRadii(fArr);
        return gradientDrawable;
    }
}
