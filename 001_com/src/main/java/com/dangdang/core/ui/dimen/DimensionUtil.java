package com.dangdang.core.ui.dimen;

import android.content.Context;
import android.util.TypedValue;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @desc: 尺寸计算Util。 sp or dp to px.
 */
public final class DimensionUtil {

    /**
     * 将 dp 值转换为 px，结果截断为整数
     *
     * @param context       上下文
     * @param complexUnitDp the data value dp
     * @return device px
     */
    public static int dipToPx(Context context, float complexUnitDp) {
        // When the patch proxy reports the call as supported, its result is returned and the body
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, complexUnitDp}, null, patchRedirect, true, 24821, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The cast truncates rather than rounds: at density
        // 1.5, 5dp gives 7.5 and returns 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, complexUnitDp, context.getResources().getDisplayMetrics());
    }

    /**
     * Value of pixels in sp(scale-independent pixels).
     *
     * @param context the context to process.
     * @param spValue sp size.
     * @return device pixels.
     */
    public static int spToPx(Context context, float spValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Float(spValue)}, null, patchRedirect, true, 24822, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Unit 2 is COMPLEX_UNIT_SP, so the result follows the user's font scale as well as
        // density. The cast truncates, as in dipToPx.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    public static ChangeQuickRedirect patchRedirect;
}
