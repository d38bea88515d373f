/*
 * Creates an empty floor model object for a numeric floor type. Types 1 to 6 map to the banner,
 * calendar, live, information, first-to-read and recommend models, the same numbering
 * RichNewBookFloorFactory uses to choose view holders.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookFloorItemModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookBannerItemModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookCalendarItemModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookFirstToReadItemModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookInformationItemModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookLiveItemModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookRecommendItemModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RichNewBookModelFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RichNewBookModelFactory() {
    }

    /**
     * Static, so no instance is needed. Any type outside 1 to 6 returns null, including 7, which
     * has a feed holder in RichNewBookFloorFactory, so callers must check the result before using
     * it.
     */
    public static BaseNewBookFloorItemModel createWidgetModel(int type) {
        // A static method has no receiver, so null is passed as the target and the static flag is
        // true.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, (Object) null, changeQuickRedirect, true, 31959, new Class[]{Integer.TYPE}, BaseNewBookFloorItemModel.class);
        if (result.isSupported) {
            return (BaseNewBookFloorItemModel) result.result;
        }
        BaseNewBookFloorItemModel baseModel = null;
        switch (type) {
            case 1:
                baseModel = new NewBookBannerItemModel();
                break;
            case 2:
                baseModel = new NewBookCalendarItemModel();
                break;
            case 3:
                baseModel = new NewBookLiveItemModel();
                break;
            case 4:
                baseModel = new NewBookInformationItemModel();
                break;
            case 5:
                baseModel = new NewBookFirstToReadItemModel();
                break;
            case 6:
                baseModel = new NewBookRecommendItemModel();
                break;
        }
        return baseModel;
    }
}
