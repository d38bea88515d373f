package com.dangdang.adapter;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.utils.DDModelTransformUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Maps every recommendation item to a single item type and converts its RecommendItem into the
 * model that type's view holder expects.
 */
public final class OrderDetailRecommendBinder extends DefaultVHCallback {
         public static ChangeQuickRedirect changeQuickRedirect;

         final OrderDetailRecommendAdapter adapter;

        OrderDetailRecommendBinder(OrderDetailRecommendAdapter orderDetailRecommendAdapter) {
            this.adapter = orderDetailRecommendAdapter;
        }

        @Override
        public final Class<?> bindVHClass(int i) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 812, new Class[]{Integer.TYPE}, Class.class);
                if (proxy.isSupported) {
                        return (Class) proxy.result;
                }
                return super.bindVHClass(i);
            }

        @Override
        public final Object bindModel(int i, Object obj) {
            // The cast runs before the redirect check, so an argument that is not a RecommendItem
            // throws ClassCastException even when the redirect would handle the call.
            RecommendItem recommendCard = (RecommendItem) obj;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), recommendCard}, this, changeQuickRedirect, false, 813, new Class[]{Integer.TYPE, RecommendItem.class}, Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            }
            switch (i) {
                case -9997:
                    return DDModelTransformUtil.HulalaModelToToGuessLikeModel(recommendCard);
                default:
                    return super.bindModel(i, recommendCard);
            }
        }

        @Override
        public final int getItemType(int i, Object obj) {
                // Every item gets -9997, so bindModel always takes the conversion branch. Its
                // default case is reached only when bindModel is called with another type.
                return -9997;
            }

}
