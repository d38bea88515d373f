/*
 * View holder for the shop video floor, delegating the player UI to a VideoVHLite. The constructor
 * attaches the lite holder to the item view, setLogicHandler gives it a video controller, and bind
 * passes it the floor's videoData with its position. setLogicHandler dereferences videoVh, so it
 * works only after the constructor has assigned that field.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.buy2.shop.core.logic.video.VideoLogic;
import com.dangdang.buy2.shop.model.floor.ShopVideoData;
import com.dangdang.buy2.video.a.VideoBindingCallback;
import com.dangdang.buy2.video.ui.VideoVHLite;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShopVideoVH extends BaseShopVH<ShopVideoData> {
    public static ChangeQuickRedirect patchRedirect;
    private VideoBindingCallback videoVh;

    @Override
    public final void setLogicHandler(ShopPresenter shopViewCallback) {
        if (PatchProxy.proxy(new Object[]{shopViewCallback}, this, patchRedirect, false, 23759, new Class[]{ShopPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setLogicHandler(shopViewCallback);
        // A controller is handed over only when the presenter is a VideoLogic; any other presenter
        // leaves the lite holder without one.
        if (this.logicHandler instanceof VideoLogic) {
            this.videoVh.setVideoController(((VideoLogic) this.logicHandler).getVideo());
        }
    }

    public ShopVideoVH(Context context, View itemView) {
        super(context, itemView);
        this.videoVh = new VideoVHLite();
        // Attached once per holder here, not on every bind.
        this.videoVh.onAttachVideo(context, itemView);
    }

    @Override
    public final void bind(int position, FloorItem<ShopVideoData> item) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), item}, this, patchRedirect, false, 23760, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, item);
        // Any missing layer (invalid item, null data or null videoData) skips the video bind,
        // leaving whatever was bound before.
        if (!isDataValid(item) || item.getData() == null || item.getData().videoData == null) {
            return;
        }
        this.videoVh.onBindVideo(position, item.getData().videoData);
    }

    @Override
    public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23761, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycled();
    }
}
