/*
 * Creates an empty new-book feed model for a view type: 21 gives a product model and 22 a video
 * model, the same numbers RichNewBookFeedFloorFactory maps to product and video holders.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookFeedProductModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookFeedVideoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RichNewBookFeedModelFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static BaseNewBookModel createWidgetModel(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, null, changeQuickRedirect, true, 31954, new Class[]{Integer.TYPE}, BaseNewBookModel.class);
        if (result.isSupported) {
            return (BaseNewBookModel) result.result;
        } else {
            BaseNewBookModel child = null;
            // Every other type returns null, including 23 and 24, which the holder factory uses
            // for load-more and load-error rows.
            switch (viewType) {
                case 21:
                    child = new NewBookFeedProductModel();
                    break;
                case 22://视频
                    child = new NewBookFeedVideoModel();
                    break;
            }
            return child;
        }
    }

}
