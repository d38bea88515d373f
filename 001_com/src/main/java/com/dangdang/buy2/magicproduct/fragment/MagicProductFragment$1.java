/*
 * A LinearLayoutManager for the product page's list that asks RecyclerView to lay out 50 dp of
 * extra space beyond the visible area, so items just off screen are prepared before they scroll
 * in. Its one override first offers the call to the PatchProxy redirect.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MagicProductFragment$1 extends LinearLayoutManager {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductFragment fragment;

    MagicProductFragment$1(MagicProductFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        // The number identifies this method to the patch redirect; when a patch reports
        // isSupported, its value replaces the 50 dp default.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, this, patchRedirect, false, 18569,
                new Class[]{RecyclerView.State.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The 50 dp is converted with the owning fragment's context on each call, so the pixel
        // count follows the screen density, for example 100 px at density 2.0.
        return DensityUtils.dp2px(this.fragment.context, 50.0F);
    }
}
