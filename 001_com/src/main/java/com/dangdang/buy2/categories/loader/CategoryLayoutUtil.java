/*
 * Computes how many pixels wide the sub-category list can be beside the main category list.
 */
package com.dangdang.buy2.categories.loader;

import android.content.Context;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 二级分类列表的布局尺寸工具类
 */
public final class CategoryLayoutUtil {public static ChangeQuickRedirect patchRedirect;

    /**
     * Returns the screen width minus the main list width and minus the sub-list margin taken
     * twice, once for each side. For example, a 1080 px screen with a 300 px main list and a 20 px
     * margin gives 1080 - 300 - 40 = 740 px.
     */
    public static int getSubListWidth(Context context) {
        // When a patch registered in patchRedirect handles this call, its result is returned and
        // the calculation below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 7894, new Class[]{Context.class}, int.class);if (result.isSupported) {return (Integer) result.result;}
        return CommonUtils.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.category_main_list_width)
                - context.getResources().getDimensionPixelOffset(R.dimen.category_sub_list_margin) * 2;
    }
}
