/*
 * Binds one row of a ranked e-book list from an EbookListModel.EbookItem. Each row is a separate
 * holder, so the row's position in the list is read from item.index and item.lastItem. Those two
 * values decide the header, rank badge, top padding, corner rounding and divider. onBind stores
 * the item in currentItem, and onClick later reads it, so a click uses whatever was bound last.
 * Tapping the row opens the product page; tapping addCartView dispatches an add-to-cart deep link.
 */
package com.dangdang.buy2.silver.vh;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.bellmodel.EbookListModel;
import com.dangdang.buy2.silver.bellmodel.FloorHeader;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class SilverEBookVH extends DDCommonVH implements View.OnClickListener {
    /**
     * Hot-patch hook used by the PatchProxy.proxy checks in onClick and onBind.
     */
    public static ChangeQuickRedirect patchRedirect;
    private View headView;
    private TextView titleView;
    private EasyTextView moreView;
    private EasyTextView goView;
    private ImageView bangIcon;
    private ImageView productImage;
    private EasyTextView promoTagView;
    private TextView nameView;
    private EasyTextView priceView;
    private EasyTextView addCartView;
    private View lineView;
    /**
     * Set on every onBind, including to null, and read by onClick; null makes clicks only report
     * tracking.
     */
    private EbookListModel.EbookItem currentItem;

    private View ebookContainer;
    /**
     * Pixel sizes converted once in the constructor through DensityUtils.dip2px from 8, 12 and 20
     * dp, then reused on every bind.
     */
    private int smallRadius;

    private int horizontalPadding;
    private int topPadding;


    public SilverEBookVH(Context context, View view) {
        super(context, view);
        headView = view.findViewById(R.id.il_head_view);
        titleView = headView.findViewById(R.id.tv_head_title);
        moreView = headView.findViewById(R.id.etv_more);
        goView = headView.findViewById(R.id.etv_go);
        bangIcon = view.findViewById(R.id.iv_bang_icon);
        productImage = view.findViewById(R.id.iv_product);
        promoTagView = view.findViewById(R.id.etv_promo_tag);
        nameView = view.findViewById(R.id.tv_name);
        priceView = view.findViewById(R.id.etv_price);
        addCartView = view.findViewById(R.id.etv_add_cart);
        lineView = view.findViewById(R.id.v_line);
        ebookContainer = view.findViewById(R.id.rl_ebook);
        smallRadius = DensityUtils.dip2px(context, 8.0F);

        horizontalPadding = DensityUtils.dip2px(context, 12.0F);
        topPadding = DensityUtils.dip2px(context, 20.0F);

        // Both the row and the add-cart button share this holder's onClick, which tells them apart
        // by comparing the view.
        view.setOnClickListener(this);
        addCartView.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        // Every exit path calls onClickEventExit and trackViewOnClick, so the analytics enter/exit
        // calls stay paired even when a patch or null item returns early.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 24024, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (currentItem == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Any clicked view other than root and addCartView falls through with only the tracking
        // calls.
        if (view == root) {
            UrlDispatcher.getInstance().resolveAction(context, "product://pid=" + currentItem.productId)
                    .setTrackInfo("floor=" + currentItem.pageLabel + "#position=content")
                    .dispatch();
        } else if (view == addCartView) {
            // The add-cart track string also carries the product id, for example id 123 and label
            // "ebook" give "itemid=123#floor=ebook#position=content".
            UrlDispatcher.getInstance().resolveAction(context, DeepLinkUrls.buildAddCartUrl(currentItem.productId, false))
                    .setTrackInfo("itemid=" + currentItem.productId + "#floor=" + currentItem.pageLabel + "#position=content")
                    .dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBind(int position, Object object) {
        EbookListModel.EbookItem item = (EbookListModel.EbookItem) object;
        if (PatchProxy.proxy(new Object[]{position, item}, this, patchRedirect, false, 24023, new Class[]{Integer.TYPE, EbookListModel.EbookItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Assigned before the null check, so binding null clears the previous item and disables
        // its clicks.
        currentItem = item;
        if (item == null) {
            return;
        }
        //标题
        if (item.sourceTag.equals("2") && item.header != null && !TextUtils.isEmpty(item.header.title)
                && item.index == 1) {
            FloorHeader header = item.header;
            ViewUtils.show(headView);
            titleView.setText(header.title);
            titleView.setTag(1);
            titleView.setTag(2147483647, "floor=" + item.pageLabel + "#position=title");
            titleView.setTag(-2147483648, header.titleLink);
            titleView.setOnClickListener(onClickListener);
            //更多链接
            ViewUtils.setVisibility(goView, TextUtils.isEmpty(header.moreLink) ? 8 : 0);
            ViewUtils.setVisibility(moreView, TextUtils.isEmpty(header.moreText) ? 8 : 0);
            if (!TextUtils.isEmpty(header.moreText)) {
                moreView.setContent(header.moreText);
                ViewUtils.show(moreView);
                moreView.setTag(1);
                moreView.setTag(2147483647, "floor=" + item.pageLabel + "#position=title");
                moreView.setTag(-2147483648, header.moreLink);
                moreView.setOnClickListener(onClickListener);
            } else {
                ViewUtils.hide(moreView);
            }

        } else {
            ViewUtils.hide(headView);
        }
        // Rank 1 gets the only top padding, so the list starts with space above the first row
        // while later rows sit flush; any index other than 1 to 3 hides the badge.
        switch (item.index) {
            case 1:
                ViewUtils.show(bangIcon);
                bangIcon.setImageResource(R.drawable.magic_bang_first);
                root.setPadding(horizontalPadding,topPadding,horizontalPadding,0);
                break;
            case 2:
                ViewUtils.show(bangIcon);
                bangIcon.setImageResource(R.drawable.magic_bang_second);
                root.setPadding(horizontalPadding,0,horizontalPadding,0);
                break;
            case 3:
                ViewUtils.show(bangIcon);
                bangIcon.setImageResource(R.drawable.magic_bang_third);
                root.setPadding(horizontalPadding,0,horizontalPadding,0);
                break;
            default:
                root.setPadding(horizontalPadding,0,horizontalPadding,0);
                ViewUtils.hide(bangIcon);
                break;
        }
        // Image, promo tag, name and price are set on every bind, so a recycled row shows none of
        // the previous book's content.
        ImageLoader.getInstance().load(context, item.productImage, productImage);

        if (StringUtils.isEmpty(item.promoTag)) {
            ViewUtils.hide(promoTagView);
        } else {
            ViewUtils.show(promoTagView);
            promoTagView.setText(item.promoTag);
        }
        nameView.setText(item.productName);
        priceView.setPrice(item.salePrice);
        // 首项圆角在上，末项圆角在下
        ShapeBuilder.create()
                .setCornerRadii(item.index == 1 ? smallRadius : 0.0F, item.index == 1 ? smallRadius : 0.0F, item.lastItem ? smallRadius : 0.0F, item.lastItem ? smallRadius : 0.0F)
                .setSolidColor(Color.WHITE)
                .applyTo(ebookContainer);
        // The divider is hidden under the last row so no line shows below the rounded bottom
        // corners.
        if (item.lastItem) {
            ViewUtils.hide(lineView);
        } else {
            ViewUtils.show(lineView);
        }
    }
}
