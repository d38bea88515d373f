/*
 * Shows a model's banner list in a carousel whose height is derived from the screen width, and
 * hides the whole row when that list is empty. The constructor sizes the carousel once. onBind
 * hands the list to the XBanner, wires a click listener that dispatches the tapped item's link,
 * sets auto-play from the item count and installs the image loader. Both callbacks read the model
 * captured at bind time and index its banner list by the position the carousel reports.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.LiveBannerModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.stx.xhb.androidx.XBanner;

public class LiveBannerVH extends DDCommonVH<LiveBannerModel> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private XBanner flContainer;

    public LiveBannerVH(final Context context, View itemView) {
        super(context, itemView);
        flContainer = (XBanner) itemView.findViewById(R.id.fl_container);
        ViewGroup.LayoutParams layoutParams = flContainer.getLayoutParams();
        // Height is (screen width − 24dp) × 0.2963. For example, a 1080px screen at density 3
        // gives (1080 − 72) × 0.2963 ≈ 298.7, which is truncated to 298px; because this runs only
        // in the constructor, rebinding never resizes the carousel.
        layoutParams.height = (int) ((context.getResources().getDisplayMetrics().widthPixels
                - StringUtils.dp2px(context, 24)) * 0.2963);
        flContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void onBind(int position, final LiveBannerModel model) {
        // When PatchProxy.proxy reports the call as supported, the method returns without binding
        // anything.
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 32934, new Class[]{int.class, LiveBannerModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty banner list hides the row; only a non-empty list shows it and is loaded into
        // the carousel.
        if (!ListUtils.isEmpty(model.getBannerList())) {
            showVH();
            flContainer.setBannerData(com.stx.xhb.androidx.R.layout.xbanner_item_image, model.getBannerList());
            flContainer.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object data, View view, int position) {
                    if (PatchProxy.proxy(new Object[]{banner, data, view, new Integer(position)}, this, changeQuickRedirect, false, 32936, new Class[]{XBanner.class, Object.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The link and the floor type come from the item at the tapped position, and
                    // the position itself goes into the track info, so tapping the second banner
                    // yields "#position=1".
                    UrlDispatcher.getInstance().resolveAction(context, model.getBannerList().get(position).bannerLinkUrl)
                            .withTrackInfo("floor=" + model.getBannerList().get(position).getFloorType() + "#position=" + position)
                            .withPageInfo("pageId=2118")
                            .dispatch();
                }
            });
            // Auto-play runs only with two or more banners; a single banner stays still.
            if (model.getBannerList().size() > 1) {
                flContainer.setAutoPlayAble(true); // 是否允许自动轮播
            } else {
                flContainer.setAutoPlayAble(false); // 是否允许自动轮播
            }
        } else {
            hideVH();
        }

        // The loader is installed on every bind, including when the row is hidden, and casts each
        // page view to ImageView to match the xbanner_item_image layout passed to setBannerData.
        flContainer.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object data, View view, int position) {
                if (PatchProxy.proxy(new Object[]{banner, data, view, new Integer(position)}, this, changeQuickRedirect, false, 32937, new Class[]{XBanner.class, Object.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                ImageView imageView = (ImageView) view;
                ImageLoader.getInstance().load(context, model.getBannerList().get(position).getPic(), imageView);
            }
        });
    }

    @Override
    public void onUnBind() {
        // Apart from the proxy check, unbinding only defers to the base class.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32935, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onUnBind();
    }
}
