/*
 * Binds a shop-ranking floor. bind reports an event built from the floor id and the one-based
 * position, then shows the GuanShopItemView when the info has child items. With no items it hides
 * the view and, while isLoading is not yet set, posts the info on the default EventBus so that a
 * subscriber can load the items.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.GuanShopItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 店铺榜单楼层ViewHolder
 */
public class ShopBangVH extends BaseVH {
    public static ChangeQuickRedirect patchRedirect;
    private GuanShopItemView shopItemView;

    public ShopBangVH(final View itemView) {
        super(itemView);
        shopItemView = (GuanShopItemView) itemView.findViewById(R.id.guan_shop_item_view);
    }

    @Override
    public final void bind(Context context, GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{context, guanInfo}, this, patchRedirect, false, 11565, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (guanInfo == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        // With floor "S" at position 0 the event is "floor=S-1". An empty floor id still sends an
        // event, with an empty string.
        if (!TextUtils.isEmpty(guanInfo.floorIdentification)) {
            builder.append("floor=").append(guanInfo.floorIdentification).append("-").append(guanInfo.position + 1);
        }
        trackEvent(context, builder.toString());
        List<GuanInfo> infoList = guanInfo.items;
        if (infoList != null && !infoList.isEmpty()) {
            shopItemView.bind(guanInfo);
            shopItemView.setVisibility(View.VISIBLE);
        } else {
            // The flag on the shared info stops rebinds from posting again until something clears
            // it.
            if (!guanInfo.isLoading) {
                guanInfo.isLoading = true;
                EventBus.getDefault().post(guanInfo);
            }
            shopItemView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void recycle() {
    }
}
