/*
 * Shows one recommended book in a reading-plan detail list: position label, cover, title,
 * publisher, price, optional e-book price and recommendation text, star rating and score. The
 * row's background and bottom padding depend on whether it is the first item (index 0), the last
 * item, or both. Each bind creates fresh click listeners that capture the bound item. The cart
 * icon adds the product to the cart, and a tap on the whole row opens productJumpUrl at most once
 * per 500 ms.
 */
package com.dangdang.discovery.biz.readplan.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.feed.AddToCartUtil;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.readplan.model.ReadDetailProductModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ReadDetailProductVH extends DDCommonVH<ReadDetailProductModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView tvBookPos;
    public ImageView ivBookPic;
    public TextView tvBookTitle;
    public RatingBar ratingBar;
    public TextView tvScore;
    public TextView tvAuthorName;
    public TextView tvBookPrice;
    public TextView tvEBook;
    public TextView tvRecommend;
    public ImageView ivAddCart;
    public View gradientBg;
    public RelativeLayout rlContainer;

    /**
     * Minimum gap in milliseconds between two row taps that both open the jump URL.
     */
    private static final int DURATION = 500;

    /**
     * Time of the last accepted row tap; it starts at 0, so the first tap always passes the 500 ms
     * check. It belongs to the view holder, not to the item, so it carries over when the holder is
     * rebound.
     */
    long lastClick = 0;

    public ReadDetailProductVH(Context context, View view) {
        super(context, view);
        tvBookPos = (TextView) view.findViewById(R.id.tv_book_pos);
        ivBookPic = (ImageView) view.findViewById(R.id.iv_book);
        tvBookTitle = (TextView) view.findViewById(R.id.tv_book_title);
        tvScore = (TextView) view.findViewById(R.id.tv_score);
        tvAuthorName = (TextView) view.findViewById(R.id.tv_author_name);
        tvBookPrice = (TextView) view.findViewById(R.id.tv_book_price);
        tvEBook = (TextView) view.findViewById(R.id.tv_e_book);
        tvRecommend = (TextView) view.findViewById(R.id.tv_recommend);
        ivAddCart = (ImageView) view.findViewById(R.id.iv_add_cart);
        gradientBg = view.findViewById(R.id.view_gradient_bg);
        rlContainer = (RelativeLayout) view.findViewById(R.id.rl_container);
        ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
    }

    @Override
    public void onBind(final int i, final ReadDetailProductModel item) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), item}, this, changeQuickRedirect, false, 31443, new Class[]{Integer.TYPE, ReadDetailProductModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Four cases: index 0 that is also last gets the full-radius background plus 24 dp bottom
        // padding; index 0 alone gets the top-radius background; last alone gets the bottom-radius
        // background with 24 dp padding; any other row is plain white. Only index 0 shows
        // gradientBg.
        if (item.index == 0) {
            gradientBg.setVisibility(View.VISIBLE);
            if (item.isLast) {
                rlContainer.setBackgroundResource(R.drawable.bg_item_prodcut_radius);
                rlContainer.setPadding(0, 0, 0, DensityUtils.dp2px(context, 24));
            } else {
                rlContainer.setBackgroundResource(R.drawable.bg_item_prodcut_top_radius);
                // Padding is reset to 0 in the non-last cases because a recycled container may
                // still carry the 24 dp from a last row.
                rlContainer.setPadding(0, 0, 0, 0);
            }
        } else {
            gradientBg.setVisibility(View.GONE);
            if (item.isLast) {
                rlContainer.setBackgroundResource(R.drawable.bg_item_prodcut_bottom_radius);
                rlContainer.setPadding(0, 0, 0, DensityUtils.dp2px(context, 24));
            } else {
                rlContainer.setBackgroundColor(Color.parseColor("#ffffff"));
                rlContainer.setPadding(0, 0, 0, 0);
            }
        }
        // Built anew on each bind so the listener captures the current final item; the root click
        // listener below follows the same pattern.
        ivAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31444, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                AddToCartUtil.addToCart(context, item.productId + "");//加购
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The index is zero-based, so index 0 is labelled BOOK1.
        tvBookPos.setText("BOOK" + (item.index + 1));
        ImageLoader.getInstance().load(context, item.productImg, ivBookPic);
        tvBookTitle.setText(item.productName);
        tvAuthorName.setText(item.publisher);//出版社
        tvBookPrice.setText("¥" + item.productPrice);
        // An empty or null electronicPrice hides the e-book line; otherwise the line is made
        // visible again, since a recycled view may have it hidden.
        if (!TextUtils.isEmpty(item.electronicPrice)) {
            tvEBook.setVisibility(View.VISIBLE);
            tvEBook.setText("电子书版 ¥" + item.electronicPrice);//电子书
        } else
            tvEBook.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.productRecommend)) {
            tvRecommend.setText(item.productRecommend);//推荐理由
            tvRecommend.setVisibility(View.VISIBLE);
        } else tvRecommend.setVisibility(View.GONE);
        // A score that fails to parse as a float leaves the rating at 0, while e.g. "4.5" gives
        // 4.5 stars; the text beside the stars comes from the separate scoreForFloat field, not
        // from this parsed value.
        float score = 0;
        try {
            score = Float.parseFloat(item.score);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ratingBar.setRating(score);//评分
        tvScore.setText(item.scoreForFloat + "");//评分显示

        ivAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31445, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                AddToCartUtil.addToCart(context, item.productId);//加购
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31446, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A tap is acted on only if more than 500 ms have passed since the last accepted
                // one; e.g. taps at t, t+300 and t+600 open the link at t and t+600, because
                // lastClick moves only when a tap is accepted.
                if ((System.currentTimeMillis() - lastClick) > DURATION) {
                    lastClick = System.currentTimeMillis();
                    UrlDispatcher.getInstance().resolveAction(context, item.productJumpUrl).execute();
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
