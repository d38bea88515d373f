/*
 * Binds one shop card: logo, name, follower count, a star rating and the self_support view in a
 * RelativeLayout header, plus a horizontal RecyclerView of the shop's products. The constructor
 * looks up the views and saves the follower count's starting left margin and a copy of the rating
 * bar's starting params. It also attaches one ProductAdapter that every later bind reuses through
 * setProducts. onBind rewrites header layout rules from three inputs: whether followCount is
 * empty, isDdShop, and whether score is zero. Before that, it resets what an earlier bind of the
 * recycled holder left behind. Taps on the header go to ShopImageClickListener, and taps on each
 * product go to ProductItemClickListener.
 */
package com.dangdang.buy2.legendfunny.vh;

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
import com.dangdang.buy2.legendfunny.data.ShopDetail;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LegendShopVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView productList;
    /**
     * Created once in the constructor and handed a new list on each bind.
     */
    private ProductAdapter productAdapter;
    private CustomRatingBar scoreBar;
    private TextView shopNameView, followNumView, selfSupportView;
    private CustomRoundAngleImageView shopIconView;
    private RelativeLayout shopLayout;
    /**
     * The follower count's left margin as inflated, restored when a shop that is not isDdShop is
     * bound after one that is.
     */
    private int followNumLeftMargin;
    /**
     * Snapshot of the rating bar's params at construction. Each bind gives the bar a new object
     * built from it, so later addRule calls edit that new object and leave this one untouched.
     */
    private RelativeLayout.LayoutParams scoreDefaultParams;

    /**
     * Adapter for the horizontal product row. products may be null, and getItemCount treats that
     * as zero rows.
     */
    class ProductAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        List<ShopDetail.ShopProduct> products;
        // Owning view holder, used by the item click listener
        final LegendShopVH shopVH = LegendShopVH.this;

        class ViewHolder extends RecyclerView.ViewHolder {
            private CustomRoundAngleImageView productImage;
            private TextView  priceText;
            /**
             * Left margin from the item layout, kept so rows other than the last can get it back
             * after the holder was used for the last row.
             */
            private int defaultLeftMargin;

            private ViewHolder(View itemView) {
                super(itemView);
                productImage = itemView.findViewById(R.id.iv_product);
                priceText = itemView.findViewById(R.id.price);
                // The cast holds because onCreateViewHolder inflates against the RecyclerView
                // without attaching, which gives the view RecyclerView.LayoutParams.
                defaultLeftMargin = ((RecyclerView.LayoutParams) itemView.getLayoutParams()).leftMargin;
            }

            ViewHolder(View itemView, byte marker) {
                this(itemView);
            }
        }

        private ProductAdapter() {
        }

        /**
         * Replaces the list by reference and redraws every row. It is called on every shop bind,
         * so rows always reflect the current shop.
         */
        public final void setProducts(List<ShopDetail.ShopProduct> products) {
            if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 14707, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            this.products = products;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // When the patch proxy handles the call, its returned holder is used instead of
            // inflating one.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 14708, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
            if (result.isSupported) {
                return (ViewHolder) result.result;
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.leggend_search_show_shop_item, parent, false);
                return new ViewHolder(view, (byte) 0);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder shopHolder = (ViewHolder) holder;
            if (PatchProxy.proxy(new Object[]{shopHolder, position}, this, changeQuickRedirect, false, 14709, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            ShopDetail.ShopProduct item = this.products.get(position);
            if (item != null) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) shopHolder.itemView.getLayoutParams();
                // Only the last row gets a 12dp left margin, and every other row gets its layout
                // default back. Both branches assign, so a recycled holder never keeps a margin
                // from an earlier position. With 3 products, position 2 gets 12dp, and positions 0
                // and 1 get defaultLeftMargin.
                layoutParams.leftMargin = position == products.size() - 1
                        ? CommonUtils.dpToPx(context, 12) : shopHolder.defaultLeftMargin;
                shopHolder.itemView.setLayoutParams(layoutParams);
                ImageLoader.getInstance().load(context, item.imageUrl, shopHolder.productImage);
                SpannableString sizeSpan = new SpannableString("¥");
                // The currency sign is drawn at 9dip, and the span covers its single character.
                sizeSpan.setSpan(new AbsoluteSizeSpan(9, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append(sizeSpan);
                // Prices with a dot are split into integer and fraction parts drawn at 12dip and
                // 10dip. For example, "128.50" becomes the sign, then "128" at 12, a plain ".",
                // then "50" at 10. Splitting with limit -1 keeps a trailing empty part, so index 1
                // exists whenever the string contains a dot.
                if (item.price.contains(".")) {
                    String priceInteger = item.price.split("\\.", -1)[0];
                    String priceFloat = item.price.split("\\.", -1)[1];
                    if (!TextUtils.isEmpty(priceInteger) && !TextUtils.isEmpty(priceFloat)) {
                        SpannableString ss = new SpannableString(priceInteger);
                        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, priceInteger.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sb.append(ss);
                        sb.append(".");
                        SpannableString ss2 = new SpannableString(priceFloat);
                        ss2.setSpan(new AbsoluteSizeSpan(10, true), 0, priceFloat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sb.append(ss2);
                    }
                } else {
                    // A price without a dot is appended whole, at the text view's own size, after
                    // the sign.
                    sb.append(item.price);
                }
                shopHolder.priceText.setText(sb);
                // A new listener on each bind captures this position, so a tap maps to the row
                // currently shown in this holder.
                shopHolder.itemView.setOnClickListener(new ProductItemClickListener(this, position));
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14710, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            } else {
                // A null list and an empty list both report zero rows.
                return
                         !ListUtils.isEmpty(products) ? products.size() : 0;
            }
        }

        ProductAdapter(byte marker) {
            this();





        }
    }

    public LegendShopVH(Context context, View itemView) {
        super(context, itemView);
        shopLayout = (RelativeLayout) itemView.findViewById(R.id.rl);
        selfSupportView = itemView.findViewById(R.id.self_support);
        shopNameView = itemView.findViewById(R.id.shop_name);
        shopIconView = itemView.findViewById(R.id.shop_icon);
        followNumView = itemView.findViewById(R.id.follow_num);
        // Read before any bind edits the params, so this is the inflated value that the
        // non-isDdShop branch restores.
        followNumLeftMargin = ((RelativeLayout.LayoutParams) followNumView.getLayoutParams()).leftMargin;
        scoreBar = itemView.findViewById(R.id.score);
        // Copied before any bind edits the bar's params, giving each bind the same starting point.
        scoreDefaultParams = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) scoreBar.getLayoutParams());
        productList = itemView.findViewById(R.id.rv);
        // Horizontal, so the shop's products scroll sideways inside the card.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        productList.setLayoutManager(layoutManager);
        // One adapter per holder, kept across binds and refilled through setProducts.
        productAdapter = new ProductAdapter((byte) 0);
        productList.setAdapter(productAdapter);
    }

    @Override
    public void onBind(int position, Object data) {
        ShopDetail item = (ShopDetail) data;
        // A handled patch call skips all binding, including the product list and the click
        // listener.
        if (PatchProxy.proxy(new Object[]{position, item}, this, changeQuickRedirect, false, 14705, new Class[]{Integer.TYPE, ShopDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        //店舖logo
        ImageLoader.getInstance().load(context, item.logoUrl, shopIconView);
        //关注人数
        followNumView.setText(item.followCount);
        //店铺名称
        shopNameView.setText(item.shopName);
        //星星控件
        if (item.score == 0.0) {
            // A score of exactly 0.0 hides the bar. The placement checks below test the same
            // condition, so only a visible bar is re-anchored.
            scoreBar.setVisibility(View.GONE);
        } else {
            scoreBar.setVisibility(View.VISIBLE);
            scoreBar.setRating((float) item.score);
        }
        //self_support的显示和隐藏
        if (item.isDdShop) {
            selfSupportView.setVisibility(View.VISIBLE);
            // With a count to show, the count moves 5dp to the right of self_support instead of
            // aligning with the shop name.
            if (!TextUtils.isEmpty(item.followCount)) {
                // addRule edits the view's own params object, so the rule an earlier bind of this
                // holder set is cleared here.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) followNumView.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.self_support);
                layoutParams.leftMargin = CommonUtils.dpToPx(context, 5);
                followNumView.setLayoutParams(layoutParams);
            }
        } else {
            selfSupportView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.followCount)) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) followNumView.getLayoutParams();
                // Clearing RIGHT_OF undoes the isDdShop placement; then the inflated left margin
                // and the alignment with the shop name are put back.
                layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
                layoutParams.leftMargin = followNumLeftMargin;
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.shop_name);
                followNumView.setLayoutParams(layoutParams);
            }
        }
        //关注人数和星级评分
        scoreBar.setLayoutParams(new RelativeLayout.LayoutParams(scoreDefaultParams));
        // The line above has just reset the bar from the saved default, so rules from an earlier
        // bind do not carry over. With no count and isDdShop, the bar sits 5dp right of
        // self_support. With no count and another shop, it sits 8dp right of shop_icon. With a
        // count and isDdShop, it follows the count. Every other mix keeps the default params.
        if (TextUtils.isEmpty(item.followCount) && item.isDdShop && item.score != 0.0) {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scoreBar.getLayoutParams();
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.self_support);
            layoutParams.leftMargin = CommonUtils.dpToPx(context, 5);
            scoreBar.setLayoutParams(layoutParams);
           
        }
        // Without self_support on screen, the bar anchors to the shop icon instead, with a wider
        // 8dp gap.
        if (TextUtils.isEmpty(item.followCount) && !item.isDdShop && item.score != 0.0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scoreBar.getLayoutParams();
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.shop_icon);
            layoutParams.leftMargin = CommonUtils.dpToPx(context, 8);
            scoreBar.setLayoutParams(layoutParams);
        }
        // Repeats the count's anchoring from the isDdShop branch, then places the bar 5dp right of
        // the count, giving self_support, count and bar in one row.
        if (!TextUtils.isEmpty(item.followCount) && item.isDdShop && item.score != 0.0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) followNumView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.self_support);
            layoutParams.leftMargin = CommonUtils.dpToPx(context, 5);
            followNumView.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) scoreBar.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.RIGHT_OF, R.id.follow_num);
            layoutParams1.leftMargin = CommonUtils.dpToPx(context, 5);
            scoreBar.setLayoutParams(layoutParams1);
        }
       

        //产品列表
        productAdapter.setProducts(item.products);
        //店鋪点击事件
        shopLayout.setOnClickListener(new ShopImageClickListener(this, item));
    }
}
