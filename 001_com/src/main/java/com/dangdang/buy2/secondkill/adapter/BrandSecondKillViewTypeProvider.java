/*
 * Chooses one of four row layouts for each brand list entry. The first position always gets the
 * header, and later entries get a banner, shop description or plain product layout depending on
 * which fields they carry. getItemViewType returns the type number and getLayoutId maps it to a
 * layout, so both methods must agree on the numbers 0 to 3.
 */
package com.dangdang.buy2.secondkill.adapter;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BrandSecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 设置多视图布局类型的方式来获取Entry数据类型并确定要显示的单个视图
 */
public final class BrandSecondKillViewTypeProvider implements org.byteam.superadapter.IMulItemViewType {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandSecondKillListAdapter adapter;

    BrandSecondKillViewTypeProvider(BrandSecondKillListAdapter brandSecondKillListAdapter) {
        this.adapter = brandSecondKillListAdapter;
    }

    @Override
    public final int getItemViewType(int i, Object obj) {
        BrandSecondKillProductInfo brandSecondKillProductInfo = (BrandSecondKillProductInfo) obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), brandSecondKillProductInfo}, this, changeQuickRedirect, false, 18888, new Class[]{Integer.TYPE, BrandSecondKillProductInfo.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Position 0 is the header whatever its data holds.
        if (i == 0) {
            return 3;
        }
        // A banner image wins over a description: an entry at position 4 with both bannerImg and
        // brandDescription set gets type 1.
        if (!CommonUtils.isEmptyString(brandSecondKillProductInfo.bannerImg)) {
            return 1;
        }
        if (!CommonUtils.isEmptyString(brandSecondKillProductInfo.brandDescription)) {
            return 2;
        }
        return 0;
    }

    @Override
    public final int getLayoutId(int i) {
        if (i == 1) {
            return R.layout.brand_second_kill_item_banner;
        }
        if (i == 2) {
            return R.layout.brand_second_kill_item_shopdes;
        }
        if (i == 3) {
            return R.layout.brand_second_kill_item_header;
        }
        // Type 0, and any number not handled above, falls through to the plain product layout.
        return R.layout.brand_second_kill_item;
    }

    @Override
    public final int getViewTypeCount() {
        return 4;
    }
}
