/*
 * Binds a related-product card. The constructor rounds the root view's light-grey background,
 * looks up the card's views, and registers this holder as the click listener of the root and the
 * add-to-cart button. onBind stores the item and fills the views. onClick works from that stored
 * item.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.feed.AddToCartUtil;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailProductCardModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description 关联商品 vh
 */

@NBSInstrumented
public class DetailProductCardVH extends DDCommonVH<DetailProductCardModel> implements View.OnClickListener {

    /**
     * Static hook passed to PatchProxy.proxy in each instrumented method; when the proxy reports
     * the call as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView ivProductImage;
    private TextView tvProductName;
    private TextView tvProductAuthor;
    private EasyTextView etvProductPrice;
    private EasyTextView etvAddCard;
    private DetailProductCardModel model;

    public DetailProductCardVH(Context context, View itemRootView) {
        super(context, itemRootView);

        // The radius is 2dp converted to pixels for this context, so the rounding looks the same
        // across screen densities.
        ShapeBuilder.create()
                .setCornerRadius(DensityUtils.dip2px(context, 2))
                .setSolidColor(Color.parseColor("#F7F7F7"))
                .applyTo(itemRootView);

        this.ivProductImage = (ImageView) itemRootView.findViewById(R.id.iv_product_card);
        this.tvProductName = (TextView) itemRootView.findViewById(R.id.tv_product_name);
        this.tvProductAuthor = (TextView) itemRootView.findViewById(R.id.tv_product_author);
        this.etvProductPrice = (EasyTextView) itemRootView.findViewById(R.id.tv_product_price);
        this.etvAddCard = (EasyTextView) itemRootView.findViewById(R.id.etv_add_cart);

        this.etvAddCard.setOnClickListener(this);
        itemRootView.setOnClickListener(this);
    }

    @Override
    public void onBind(int position, DetailProductCardModel data) {
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 33184, new Class[]{int.class, DetailProductCardModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // Kept for onClick; replacing it on each bind keeps a reused holder from acting on an item
        // it showed earlier.
        this.model = data;

        ImageLoader.getInstance().load(context, data.productImageUrl, ivProductImage);
        tvProductName.setText(data.productName);
        tvProductAuthor.setText(data.authorName);

        // The yuan sign is a separate 10dp prefix, so a productPrice of "39.80" shows as ￥39.80
        // with the sign smaller than the amount.
        etvProductPrice.setPrefixText((CharSequence)"￥");
        etvProductPrice.setPrefixTextSize(DensityUtils.dip2px(context, 10));
        etvProductPrice.setContentText((CharSequence)data.productPrice);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33185, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // A tap on the card opens productJumpUrl with the same string as page and click track:
        // floorType 3 with pointInfo "p1" gives "floorType=3#p1", and a null pointInfo gives just
        // "floorType=3".
        if (v == root && model != null) {
            String logParam = "floorType=" + model.floorType;
            if (model.pointInfo != null) {
                logParam += ("#" + model.pointInfo);
            }
            UrlDispatcher.getInstance().resolveAction(context, model.productJumpUrl).setPageTrack(logParam).setClickTrack(logParam).start();
        }

        // This is a separate check, not an else, so it depends only on which view was tapped; it
        // logs with the product id before adding it to the cart.
        if (v == etvAddCard && model != null) {
            AppLogger.logEvent(context, 2400, 4031, "", "", 0, "itemid=" + model.productId + "#" + model.pointInfo);
            AddToCartUtil.addToCart(context, model.productId);
        }
        // Pairs with the entry call at the top, just as on the early-return path.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
