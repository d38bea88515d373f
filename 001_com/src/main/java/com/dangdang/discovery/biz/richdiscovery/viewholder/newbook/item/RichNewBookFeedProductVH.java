/*
 * Binds one new-book feed entry to a product card that takes a single column cell, since
 * isFullSpan returns false. The constructor looks up the child views, sizes the cover from the
 * screen width and makes the whole card clickable. onBind hides the card unless the entry's
 * content model is a NewBookFeedProductModel. Otherwise it logs an exposure event and fills the
 * cover, name, price and tags. The bound item, its position and the product's action string stay
 * in fields, so onClick can later navigate with the same floor, pid and position text that the
 * exposure used.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.adapter.vh.FullSpanProvider;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookFeedItemModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookFeedProductModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 新书页Feed流相关产品
 */
@NBSInstrumented
public class RichNewBookFeedProductVH extends DDCommonVH<NewBookFeedItemModel> implements View.OnClickListener, FullSpanProvider {
    /**
     * Robust patch hook: the init, bind and click methods first ask PatchProxy whether a patch
     * replaces them, and they skip their own body when the result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    private View mViewRoot;
    private CustomRoundAngleImageView mImgProduct;
    private TextView mTvProductDes;
    private TagLayout mProductTagLayout;
    private TextView mTvProductPrice;
    private View llRoot;
    /**
     * Action string of the last bound product, set in loadData; onClick does nothing while it is
     * empty or null.
     */
    private String actionDict;
    /**
     * Adapter position from the last successful bind, reused in the click log text.
     */
    private int mPos;
    /**
     * Computed once in initView and never recomputed on bind, so every bind uses the same cover
     * height.
     */
    private int imgHeight;//封面图片高度
    private NewBookFeedItemModel itemModel;

    public RichNewBookFeedProductVH(Context context, View root) {
        super(context, root);
        this.mContext = context;
        this.mViewRoot = root;
        // mContext and mViewRoot must be assigned before initView, because initView reads both;
        // initListener only needs mViewRoot.
        initView();
        initListener();
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mViewRoot != null) {
            mViewRoot.setOnClickListener(this);
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mViewRoot != null) {
            llRoot = mViewRoot.findViewById(R.id.ll_root);
            mImgProduct = mViewRoot.findViewById(R.id.img_product);
            mTvProductDes = mViewRoot.findViewById(R.id.tv_product_des);
            mProductTagLayout = mViewRoot.findViewById(R.id.product_tag_layout);
            mTvProductPrice = mViewRoot.findViewById(R.id.product_price_tv);
            // Border width and corner radius are given in dp and converted to pixels once per
            // holder, not on each bind.
            mImgProduct.setBorder(StringUtils.dp2px(mContext, 1), Color.parseColor("#f8f8f8"));
            mImgProduct.setCornerRadius(StringUtils.dp2px(mContext, 10));
            // Example: with a 1080px wide screen and 35dp converting to 105px, the height is (1080
            // - 105) / 2 = 487px after integer division; the video card uses the same formula for
            // its cover width.
            imgHeight = (StringUtils.getScreenWidth(context) - StringUtils.dp2px(context, 35)) / 2;
            ViewGroup.LayoutParams layoutParams = mImgProduct.getLayoutParams();
            layoutParams.height = imgHeight;
            mImgProduct.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBind(int position, NewBookFeedItemModel itemModel) {
        if (PatchProxy.proxy(new Object[]{position, itemModel}, this, changeQuickRedirect, false, 33134, new Class[]{Integer.TYPE, NewBookFeedItemModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null item, a missing content model or a content model of another type all hide the
        // root, so a recycled holder does not stay visible for an entry it cannot show.
        if (itemModel != null) {
            this.itemModel = itemModel;
            this.mPos = position;
            BaseNewBookModel contentModel = itemModel.getContentModel();
            if (contentModel == null || !(contentModel instanceof NewBookFeedProductModel)) {
                ViewUtils.hide(mViewRoot);
                return;
            }
            NewBookFeedProductModel productModel = (NewBookFeedProductModel) contentModel;
            if (productModel != null) {
                ViewUtils.show(mViewRoot);
                // Exposure is logged on each bind that reaches this point, so a card that is bound
                // again after scrolling is logged again.
                floorExpose(itemModel, position);
                loadData(productModel);
            } else {
                ViewUtils.hide(mViewRoot);
            }
        } else {
            ViewUtils.hide(mViewRoot);
        }
    }

    private void floorExpose(NewBookFeedItemModel itemModel, int position) {
        if (PatchProxy.proxy(new Object[]{itemModel, new Integer(position)}, this, changeQuickRedirect, false, 33135, new Class[]{NewBookFeedItemModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: feed type 3, feed id 42 and position 5 give floor=3#pid=42#position=5; onClick
        // builds the same string from the stored fields.
        String actionLogValue = "floor=" + itemModel.getFeedType() + "#pid=" + itemModel.getFeedId() + "#position=" + position;
        AppLogger.logEvent(context, 2106, 6403, actionLogValue);
    }

    private void loadData(NewBookFeedProductModel productModel) {
        if (PatchProxy.proxy(new Object[]{productModel}, this, changeQuickRedirect, false, 33136, new Class[]{NewBookFeedProductModel.class}, Void.TYPE).isSupported) {
            return;
        }
        actionDict = productModel.getActionDict();
        String imageUrl = productModel.getImgUrl();
        if (!StringUtils.isEmpty(imageUrl) && mImgProduct != null) {
            ImageLoader.getInstance().load(mContext, imageUrl, mImgProduct);
        }
        String productName = productModel.getProductName();
        ViewUtils.setTextOrHide(mTvProductDes, productName, View.GONE);
        String price = productModel.getPrice();
        // The price goes through the money_symbol_s format string; an empty price hides the view
        // rather than showing the currency symbol alone.
        if (!StringUtils.isEmpty(price)) {
            ViewUtils.setTextOrHide(mTvProductPrice, mContext.getString(R.string.money_symbol_s, price), View.GONE);
        } else {
            ViewUtils.hide(mTvProductPrice);
        }
        List<ProductTag> productTagList = productModel.getTagList();
        // Tags are shown only for a non-empty list; otherwise the layout is hidden, so tags from a
        // previous bind do not remain visible.
        if (!StringUtils.isListEmpty(productTagList)) {
            ViewUtils.show(mProductTagLayout);
            mProductTagLayout.setTags(productTagList);
        } else {
            ViewUtils.hide(mProductTagLayout);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33137, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // Only the root view registers this listener. The two instrumentation exit calls run
            // on both branches, so each enter call is paired with an exit call.
            if (v == mViewRoot) {
                if (!StringUtils.isEmpty(actionDict)) {
                    String actionLogValue = "";
                    if (itemModel != null) {
                        actionLogValue = "floor=" + itemModel.getFeedType() + "#pid=" + itemModel.getFeedId() + "#position=" + mPos;
                    }
                    // The extra uses the exposure format, so click and exposure logs share floor,
                    // pid and position for the same card.
                    UrlDispatcher.getInstance().resolveAction(mContext, actionDict).withExtra(actionLogValue).navigate();
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * 是否占满一行
     */
    @Override
    public boolean isFullSpan() {
        return false;
    }
}
