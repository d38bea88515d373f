/*
 * Shows an image banner floor. The constructor builds one auto-scrolling Banner with a page
 * indicator inside the banner_root_view card and sizes it from the screen width. Each bind passes
 * the floor id and the floor's banner images to the adapter, refreshes the banner and moves it to
 * the first page.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.adapter.PintuanBannerAdapter;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.buy2.pintuan.utils.PintuanLoadLayer;
import com.dangdang.buy2.pintuan.viewholder.PinTuanBaseViewHolder;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PinTuanBannerViewHolder extends PinTuanBaseViewHolder {
    public static ChangeQuickRedirect patchRedirect207;
    private Banner banner = null;
    private PintuanBannerAdapter bannerAdapter;
    private CardView bannerRoot;

    public PinTuanBannerViewHolder(View itemView, PintuanLoadLayer loadLayer) {
        super(itemView, loadLayer);
        bannerRoot = itemView.findViewById(R.id.banner_root_view);
        // Without the card view the constructor stops here, and banner and bannerAdapter stay
        // null.
        if(bannerRoot == null) {
            return;
        }
        // This uses integer arithmetic: a 1080-pixel-wide screen gives 1080 * 209 / 750 = 300
        // pixels, which is used for both the card and the pager.
        int height = CommonUtils.getScreenWidth(itemView.getContext()) * 209 / 750;
        bannerRoot.getLayoutParams().height = height;
        bannerAdapter = new PintuanBannerAdapter();
        banner = new Banner(itemView.getContext());
        banner.setAdapter(bannerAdapter);
        banner.setAutoScrollInterval(5000);
        banner.setAutoScroll(true);
        banner.layoutPilotLamp();
        banner.setPagerHeight(height);
        banner.setPilotLampEnabled(true);// 设置了图片了轮播指示器
        banner.enableTouchPause();
        banner.setPositionListener(new PinTuanBannerPageListener(this));
        bannerRoot.addView(banner);
    }

    @Override
    public final void bind(FloorListResponse.FloorItem floor, GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem> callback, int position) {
        if (PatchProxy.proxy(new Object[]{floor, callback, position}, this, patchRedirect207, false, 17756, new Class[]{FloorListResponse.FloorItem.class, GroupDetailContract.GroupDetailView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(floor, callback, position);
        // With no banners nothing is bound; showItem receives the floor and position.
        if(floor.getBanners() == null){
            callback.showItem(floor, position);
            return;
        }
        bannerAdapter.setFloor("1", floor.getFloorId());
        bannerAdapter.setData(floor.getBanners().getImages());
        // refresh runs after setData, so the banner holds the new images before looping is set and
        // it jumps to item 0.
        banner.refresh();
        banner.setInfiniteLoop(true);
        banner.setCurrentItem(0, true);
    }
}
