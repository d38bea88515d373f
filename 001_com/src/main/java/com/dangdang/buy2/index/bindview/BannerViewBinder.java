/*
 * Binds a home-page image banner floor: it sizes the banner to screen width, loads the first
 * item's image and picks visibility and click handling from its componentType. Types 4 and 5
 * depend on server state, so the first bind of either sends one asynchronous request and keeps the
 * banner visible but not clickable. The result is kept in loaded4 or loaded5 and applied on a
 * later bind. Every other type is shown with a link listener on each bind.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.IndexDataView;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.component.ComponentImage;
import com.dangdang.core.util.ColorParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.FirstOrderRequest;
import com.dangdang.request.NewCustomerRequest;
import com.dangdang.utils.FirstProPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 首页图片Banner
 */
public final class BannerViewBinder implements ItemBinder {
    /**
     * Replaced on every bind, including binds that return early because the floor has no items.
     */
    SuperViewHolder holder;
    /**
     * Package-visible flags that both start false, so a rebind after the request but before any
     * result hides the banner.
     */
    boolean loaded4 = false;
    boolean loaded5 = false;
    /**
     * One flag shared by types 4 and 5, set before a request is sent and never reset here, so each
     * binder instance sends at most one request, for whichever type it binds first.
     */
    boolean requested = false;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void bind(Context context, SuperViewHolder helper, FloorModule floorModule) {
        // When the Robust PatchProxy reports the call as supported, a patch has handled it and the
        // body is skipped; the same check opens each method.
        if (PatchProxy.proxy(new Object[]{context, helper, floorModule}, this, changeQuickRedirect, false, 16043, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        holder = helper;
        boolean hasItems = TabUtils.hasTabs(floorModule);
        if (!hasItems) {
            return;
        }
        ImageView bannerView = (ImageView) helper.getView(R.id.index_view_style_bannder);
        // Inline patch check around the background tint: unpatched, an IndexDataView context
        // supplies a string parsed as a color, with -1 (opaque white as an ARGB int) as the second
        // argument.
        if (!PatchProxy.proxy(new Object[]{context, bannerView}, this, changeQuickRedirect, false, 16047, new Class[]{Context.class, View.class}, Void.TYPE).isSupported) {
            if (context instanceof IndexDataView && bannerView != null) {
                int color = ColorParser.parseColor(((IndexDataView) context).getKeyword(), -1);
                bannerView.setBackgroundColor(color);
            }
        }

        // Keeps a 75:20 aspect ratio with integer division, e.g. a 1080 px wide screen gives 1080
        // * 20 / 75 = 288 px of height.
        ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
        layoutParams.width = StringUtils.getScreenWidth(context);
        layoutParams.height = layoutParams.width * 20 / 75;
        // Only the first item is used; hasTabs above guarantees it exists, and it must be a
        // ComponentImage or the cast throws.
        ComponentImage image = (ComponentImage) floorModule.items.get(0);
        // Type 4 is hidden whenever a first-order tag is stored (not -1). Otherwise it is shown before the
        // first response without a click target, and after the response only if loaded4 is true.
        if ("4".equals(image.componentType)) {
            if (FirstProPreferences.getFirstProTag() != -1) {
                bannerView.setVisibility(View.GONE);
                helper.itemView.setVisibility(View.GONE);
            } else {
                if (!requested) {
                    bannerView.setVisibility(View.VISIBLE);
                    helper.itemView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(context, image.imgUrl, bannerView);
                    requestFirstOrderState(context, floorModule);
                } else if (loaded4) {
                    bannerView.setVisibility(View.VISIBLE);
                    helper.itemView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(context, image.imgUrl, bannerView);
                    bannerView.setOnClickListener(new FirstBannerClickListener(this, context, image));
                } else {
                    // Reached once the request was sent while loaded4 is still false, which
                    // includes a rebind before the response.
                    bannerView.setVisibility(View.GONE);
                    helper.itemView.setVisibility(View.GONE);
                }
            }
        } else if ("5".equals(image.componentType)) {
            if (!requested) {
                bannerView.setVisibility(View.VISIBLE);
                helper.itemView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(context, image.imgUrl, bannerView);
                requestNewCustomerState(context, floorModule);
            } else if (loaded5) {
                bannerView.setVisibility(View.VISIBLE);
                helper.itemView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(context, image.imgUrl, bannerView);
                bannerView.setOnClickListener(new SecondBannerClickListener(this, context, image));
            } else {
                bannerView.setVisibility(View.GONE);
                helper.itemView.setVisibility(View.GONE);
            }
        } else {
            // Any other componentType, null included, is shown and clickable without a request.
            bannerView.setVisibility(View.VISIBLE);
            helper.itemView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(context, image.imgUrl, bannerView);
            bannerView.setOnClickListener(new ThirdBannerClickListener(this, context, image));
        }
    }

    @Override
    public final void recycle(SuperViewHolder helper) {
        if (PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 16044, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageView bannerView = (ImageView) helper.getView(R.id.index_view_style_bannder);
        // Clearing the drawable and listener stops a reused view from showing the old image or
        // opening the old link before its next bind.
        if (bannerView != null) {
            bannerView.setImageDrawable(null);
            bannerView.setOnClickListener(null);
        }
    }

    private void requestFirstOrderState(final Context context, final FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{context, floorModule}, this, changeQuickRedirect, false, 16045, new Class[]{Context.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // Marked before the async call, so binds made while it is in flight take the loaded4
        // branch.
        requested = true;
        FirstOrderRequest request = new FirstOrderRequest(context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncRequest(new FlagBindCallback(this, request, floorModule, context));
    }


    private void requestNewCustomerState(final Context context, final FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{context, floorModule}, this, changeQuickRedirect, false, 16046, new Class[]{Context.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        requested = true;
        NewCustomerRequest request = new NewCustomerRequest(context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncRequest(new ValueBindCallback(this, request, floorModule, context));
    }
}
