/*
 * Shows one shop result: logo, name, follower count, optional star score, a self-operated badge
 * and a horizontal strip of products. onBind restores both layout params from copies saved in the
 * constructor, then adds anchoring rules chosen by isDdShop, an empty followCount and a zero
 * score, fills ProductAdapter and sets a ShopClickListener on the container. ProductAdapter draws
 * each product as an image and a price whose integer and fraction parts get different sizes.
 * trackShopClick builds the JSON sent as the ClickSearchTContent event.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.ShopInfo2;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LegendShopVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RelativeLayout container;
    private TextView selfSupport;
    private TextView shopName;
    private CustomRoundAngleImageView shopIcon;
    private TextView followNum;
    private CustomRatingBar ratingBar;
    private RecyclerView productList;
    private ProductAdapter adapter;
    /**
     * Layout params of the follower count and rating as inflated; onBind starts from fresh copies
     * so rules added for an earlier shop do not stay on a recycled row.
     */
    private RelativeLayout.LayoutParams followDefaultParams;
    private RelativeLayout.LayoutParams ratingDefaultParams;

    public LegendShopVH(Context context, View itemView) {
        super(context, itemView);

        container = (RelativeLayout) itemView.findViewById(R.id.rl);
        selfSupport = (TextView) itemView.findViewById(R.id.self_support);
        shopName = (TextView) itemView.findViewById(R.id.shop_name);
        shopIcon = (CustomRoundAngleImageView) itemView.findViewById(R.id.shop_icon);
        followNum = (TextView) itemView.findViewById(R.id.follow_num);
        ratingBar = (CustomRatingBar) itemView.findViewById(R.id.score);
        // The copy constructor keeps these saved defaults apart from the live params that later
        // addRule calls change.
        followDefaultParams = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) followNum.getLayoutParams());
        ratingDefaultParams = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) ratingBar.getLayoutParams());
        productList = (RecyclerView) itemView.findViewById(R.id.rv);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        productList.setLayoutManager(manager);
        adapter = new ProductAdapter();
        productList.setAdapter(adapter);
        // With nested scrolling off, the inner horizontal strip does not share its scrolling with
        // the enclosing list.
        productList.setNestedScrollingEnabled(false);
    }

    // 店铺点击埋点
    void trackShopClick(ShopInfo2 shopInfo) {
        // sort_id is the zero-based position plus one, so the first shop logs 1. product_trace is
        // logged only when trace splits on '=' with that key first: "product_trace=abc" logs
        // "abc", "floor=x" logs nothing. A JSONException only prints its stack trace; the event is
        // still sent with the fields put so far.
        if (PatchProxy.proxy(new Object[]{shopInfo}, this, changeQuickRedirect, false, 17468, new Class[]{ShopInfo2.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("search_id", shopInfo.searchId);
            object.put("key_word", shopInfo.keyWord);
            object.put("sort_id", shopInfo.position + 1);
            object.put("source_type", shopInfo.sourceType);
            object.put("word_type", shopInfo.wordType);
            object.put("source_content", shopInfo.name);
            if (!TextUtils.isEmpty(shopInfo.trace)) {
                String[] parts = shopInfo.trace.split("=");
                if (parts.length > 1 && parts[0].equals("product_trace")) {
                    object.put("product_trace", parts[1]);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.trackEvent(context, "ClickSearchTContent", object);
    }

    @Override
    public void onBind(int position, final Object o) {
        final ShopInfo2 shopInfo = (ShopInfo2) o;
        if (PatchProxy.proxy(new Object[]{position, shopInfo}, this, changeQuickRedirect, false, 17467, new Class[]{Integer.TYPE, ShopInfo2.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(context, shopInfo.logo, shopIcon);
        followNum.setText(shopInfo.followCount);
        shopName.setText(shopInfo.name);

        // A score of exactly 0.0 hides the rating bar; any other value shows it, cast to float.
        if (shopInfo.score == 0.0) {
            ratingBar.setVisibility(View.GONE);
        } else {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setScore((float) shopInfo.score);
        }
        // Fresh copies of the defaults come first; without them RIGHT_OF, ALIGN_LEFT and margins
        // from earlier binds would pile up on reused views.
        followNum.setLayoutParams(new RelativeLayout.LayoutParams(followDefaultParams));
        ratingBar.setLayoutParams(new RelativeLayout.LayoutParams(ratingDefaultParams));
        /** 处理4中情况，当不是自营，标志隐藏，关注数量有布局重新设置. */
        if (shopInfo.isDdShop) {
            // Self-operated shops show the badge, and a non-empty follower count sits 5 dp right
            // of it.
            selfSupport.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(shopInfo.followCount)) {
                RelativeLayout.LayoutParams followParams = (RelativeLayout.LayoutParams) followNum.getLayoutParams();
                followParams.addRule(RelativeLayout.RIGHT_OF, R.id.self_support);
                followParams.leftMargin = StringUtils.dpToPx(context, 5);
                followNum.setLayoutParams(followParams);
            }
        } else {
            // Other shops hide the badge, and a non-empty follower count lines up its left edge
            // with the shop name.
            selfSupport.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(shopInfo.followCount)) {
                RelativeLayout.LayoutParams followParams = (RelativeLayout.LayoutParams) followNum.getLayoutParams();
                followParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.shop_name);
                followNum.setLayoutParams(followParams);
            }
        }
        if (TextUtils.isEmpty(shopInfo.followCount)) {
            // No follower count on a self-operated shop with a score: the rating sits 5 dp right
            // of the badge.
            if (shopInfo.isDdShop && shopInfo.score != 0.0) {
                RelativeLayout.LayoutParams ratingParams = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
                ratingParams.addRule(RelativeLayout.RIGHT_OF,R.id.self_support);
                ratingParams.leftMargin = StringUtils.dpToPx(context, 5);
                ratingBar.setLayoutParams(ratingParams);
            }
        }
        // No follower count, not self-operated, nonzero score: the rating sits 8 dp right of the
        // shop icon.
        if (TextUtils.isEmpty(shopInfo.followCount) && !shopInfo.isDdShop && shopInfo.score != 0.0) {
            RelativeLayout.LayoutParams ratingParams = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
            ratingParams.addRule(RelativeLayout.RIGHT_OF, R.id.shop_icon);
            ratingParams.leftMargin = StringUtils.dpToPx(context, 8);
            ratingBar.setLayoutParams(ratingParams);
        }
        // All three present: follower count after the badge, rating 5 dp after the follower count.
        // A non-self-operated shop with a follower count keeps the rating's default params.
        if (!TextUtils.isEmpty(shopInfo.followCount) && shopInfo.isDdShop && shopInfo.score != 0.0) {
            //关注数量和评分同时显示的情况
            RelativeLayout.LayoutParams followParams = (RelativeLayout.LayoutParams) followNum.getLayoutParams();
            followParams.addRule(RelativeLayout.RIGHT_OF, R.id.self_support);
            followParams.leftMargin = StringUtils.dpToPx(context, 5);
            followNum.setLayoutParams(followParams);

            RelativeLayout.LayoutParams ratingParams = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
            ratingParams.addRule(RelativeLayout.RIGHT_OF, R.id.follow_num);
            ratingParams.leftMargin = StringUtils.dpToPx(context, 5);
            ratingBar.setLayoutParams(ratingParams);
        }

        // An empty product list gives the strip 0 items through getItemCount.
        adapter.setItems(shopInfo.products);
        // A new listener per bind carries this shopInfo, not one from the row's earlier use.
        container.setOnClickListener(new ShopClickListener(this, shopInfo));
    }

    /**
     * Adapter for the product strip; it reads context from the outer holder, and setItems replaces
     * its whole list.
     */
    class ProductAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        List<ShopInfo2.ShopProduct> items;
        final LegendShopVH shopVh = LegendShopVH.this;

        public final void setItems(List<ShopInfo2.ShopProduct> itemList) {
            if (PatchProxy.proxy(new Object[]{itemList}, this, changeQuickRedirect, false, 17470, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            this.items = itemList;
            // The whole list may have changed, so every item is redrawn.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17473, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (ListUtils.isEmpty(items))
                return 0;
            else
                return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder vh = (ViewHolder) holder;
            if (PatchProxy.proxy(new Object[]{vh, position}, this, changeQuickRedirect, false, 17472, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            final ShopInfo2.ShopProduct product = items.get(position);
            // A null entry returns early, leaving the reused view's old image, price and click
            // listener in place.
            if (product == null) {
                return;
            }
            // The last item gets a 12 dp left margin; the others get back the inflated margin,
            // which is needed because holders move between positions.
            if (position == items.size() - 1) {
                RecyclerView.LayoutParams vhLayoutParams = (RecyclerView.LayoutParams) vh.itemView.getLayoutParams();
                vhLayoutParams.leftMargin = StringUtils.dpToPx(context, 12);
                vh.itemView.setLayoutParams(vhLayoutParams);
            } else {
                RecyclerView.LayoutParams vhLayoutParams = (RecyclerView.LayoutParams) vh.itemView.getLayoutParams();
                vhLayoutParams.leftMargin = vh.defaultLeftMargin;
                vh.itemView.setLayoutParams(vhLayoutParams);
            }
            ImageLoader.getInstance().load(context, product.image, vh.productImage);
            // The price is a 9 dp yen sign, the integer part at 12 dp, a dot and the fraction at
            // 10 dp: "29.90" gives ¥, "29", ".", "90". Text without a dot is appended unsized;
            // with an empty side, as in "29." or ".5", only the yen sign shows.
            SpannableString span = new SpannableString("¥");
            span.setSpan(new AbsoluteSizeSpan(9, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(span);
            String beforeNum = "";
            String afterNum = "";
            String currentPrice = product.price;
            if (currentPrice.contains(".")) {
                beforeNum = currentPrice.split("\\.", -1)[0];
                afterNum = currentPrice.split("\\.", -1)[1];
                if (!TextUtils.isEmpty(beforeNum) && !TextUtils.isEmpty(afterNum)) {
                    span = new SpannableString(beforeNum);
                    span.setSpan(new AbsoluteSizeSpan(12, true), 0, beforeNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(span);
                    builder.append(".");
                    span = new SpannableString(afterNum);
                    span.setSpan(new AbsoluteSizeSpan(10, true), 0, afterNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(span);
                }
            } else {
                builder.append(currentPrice);
            }
            vh.priceText.setText(builder);
            // The listener gets this adapter and the position as of this bind.
            vh.itemView.setOnClickListener(new ProductItemClickListener(this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 17471, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
            if (result.isSupported) {
                return (ViewHolder) result.result;
            }
            // Inflating against the parent without attaching creates RecyclerView layout params,
            // whose left margin ViewHolder reads at once.
            view = LayoutInflater.from(context).inflate(R.layout.leggend_search_show_shop_item, parent, false);
            return new ViewHolder(view);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private CustomRoundAngleImageView productImage;
            private TextView priceText;
            private int defaultLeftMargin;

            private ViewHolder(View itemView) {
                super(itemView);
                // Saved as the default that onBindViewHolder restores for every item except the
                // last.
                defaultLeftMargin = ((RecyclerView.LayoutParams) itemView.getLayoutParams()).leftMargin;
                productImage = (CustomRoundAngleImageView) itemView.findViewById(R.id.iv_product);
                priceText = (TextView) itemView.findViewById(R.id.price);
            }
        }
    }
}
