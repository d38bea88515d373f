/*
 * Binds a shop card: logo, name, an entry button, an all-items link, three score rows with ranks
 * and a follower count, then posts a BannerProductShopImageUpdater on the right-hand container to
 * handle the banner image. The constructor caches each child view once and paints the item white,
 * leaving the card's size to the layout. Clickable views carry integer tags and share the listener
 * from setClickListener, which bind reads, so it must be set before binding.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.helper.MagicProductUtils;
import com.dangdang.buy2.magicproduct.model.ProductShopFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BannerProductShopVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView shopLogoView;
    private TextView shopNameView;
    private EasyTextView enterShopView;
    private TextView allTreasureView;
    private TextView followAmountView;
    private TextView shopTagOneView;
    private TextView shopScoreOneView;
    private EasyTextView shopRankOneView;
    private TextView shopTagTwoView;
    private TextView shopScoreTwoView;
    private EasyTextView shopRankTwoView;
    private TextView shopTagThreeView;
    private EasyTextView shopRankThreeView;
    private TextView shopScoreThreeView;
    private LinearLayout scoreLayout;
    private LinearLayout followLayout;
    private View dividerView;
    /**
     * Package-private rather than private, so other classes in this package can read them; the
     * posted updater is given this holder.
     */
    LinearLayout rightContainer;
    ImageView bannerView;
    View.OnClickListener clickListener;

    public BannerProductShopVH(Context context, View itemView) {
        super(context, itemView);
        shopLogoView = (ImageView) itemView.findViewById(R.id.iv_magic_shop);
        shopNameView = (TextView) itemView.findViewById(R.id.tv_magic_shop_name);
        enterShopView = (EasyTextView) itemView.findViewById(R.id.etv_enter_shop);
        allTreasureView = (TextView) itemView.findViewById(R.id.tv_all_treasure);
        followAmountView = (TextView) itemView.findViewById(R.id.tv_follow_amount);

        shopTagOneView = (TextView) itemView.findViewById(R.id.tv_shop_tag_one);
        shopScoreOneView = (TextView) itemView.findViewById(R.id.tv_shop_score_one);
        shopRankOneView = (EasyTextView) itemView.findViewById(R.id.etv_shop_rank_one);

        shopTagTwoView = (TextView) itemView.findViewById(R.id.tv_shop_tag_two);
        shopScoreTwoView = (TextView) itemView.findViewById(R.id.tv_shop_score_two);
        shopRankTwoView = (EasyTextView) itemView.findViewById(R.id.etv_shop_rank_two);

        shopTagThreeView = (TextView) itemView.findViewById(R.id.tv_shop_tag_three);
        shopRankThreeView = (EasyTextView) itemView.findViewById(R.id.etv_shop_rank_three);
        shopScoreThreeView = (TextView) itemView.findViewById(R.id.tv_shop_score_three);
        scoreLayout = (LinearLayout) itemView.findViewById(R.id.ll_magic_shop_score);
        followLayout = (LinearLayout) itemView.findViewById(R.id.ll_follow_layout);
        dividerView = itemView.findViewById(R.id.view_divider);
        rightContainer = (LinearLayout) itemView.findViewById(R.id.ll_right_container);
        bannerView = (ImageView) itemView.findViewById(R.id.fz_product_banner);

        itemView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public final void bind(int position, Object model) {
        // When an installed Robust patch reports this call as supported, the patch has handled it
        // and the body is skipped.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), model}, this, patchRedirect, false, 19254, new Class[]{Integer.TYPE, ProductShopFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // No null check is made, so the caller must pass a non-null ProductShopFloor.
        ProductShopFloor shopFloor = (ProductShopFloor) model;

        ImageLoader.getInstance().load(context, shopFloor.shopLogo, shopLogoView);
        if (!StringUtils.isEmpty(shopFloor.shopName)) {
            ViewUtils.setVisibility(shopNameView, View.VISIBLE);
            shopNameView.setText(shopFloor.shopName);
        } else {
            ViewUtils.setVisibility(shopNameView, View.GONE);
        }

        // A non-empty shop URL shows the entry button with tag 65, the floor under the keyed tag
        // Integer.MAX_VALUE and the current listener; an empty URL hides it.
        if (!TextUtils.isEmpty(shopFloor.shopUrl)) {
            enterShopView.setTag(Integer.valueOf(65));
            enterShopView.setTag(Integer.MAX_VALUE, shopFloor);
            ViewUtils.setVisibility(enterShopView, View.VISIBLE);
            enterShopView.setOnClickListener(clickListener);
        } else {
            ViewUtils.setVisibility(enterShopView, View.GONE);
        }

        // The all-items link is shown and tagged 55 on every bind, whatever the floor holds.
        ViewUtils.setVisibility(allTreasureView, View.VISIBLE);
        allTreasureView.setTag(Integer.valueOf(55));
        allTreasureView.setOnClickListener(clickListener);

        // Exactly three score entries fill the three rows; a null list or any other count, for
        // example two, hides the whole score block.
        if (shopFloor.scores != null && shopFloor.scores.size() == 3) {
            ViewUtils.setVisibility(scoreLayout, View.VISIBLE);
            shopScoreOneView.setText(shopFloor.scores.get(0).score);
            shopTagOneView.setText(shopFloor.scores.get(0).scoreDesc);
            shopRankOneView.setText(shopFloor.scores.get(0).rank);
            // The level style is applied after the text and uses that entry's rank string.
            MagicProductUtils.applyLevelStyle(shopRankOneView, shopFloor.scores.get(0).rank);

            shopScoreTwoView.setText(shopFloor.scores.get(1).score);
            shopTagTwoView.setText(shopFloor.scores.get(1).scoreDesc);
            shopRankTwoView.setText(shopFloor.scores.get(1).rank);
            MagicProductUtils.applyLevelStyle(shopRankTwoView, shopFloor.scores.get(1).rank);

            shopScoreThreeView.setText(shopFloor.scores.get(2).score);
            shopTagThreeView.setText(shopFloor.scores.get(2).scoreDesc);
            shopRankThreeView.setText(shopFloor.scores.get(2).rank);
            MagicProductUtils.applyLevelStyle(shopRankThreeView, shopFloor.scores.get(2).rank);
        } else {
            ViewUtils.setVisibility(scoreLayout, View.GONE);
        }

        // A follower count shows the follow layout, the count and the divider; with none the
        // layout and the divider are hidden.
        if (!StringUtils.isEmpty(shopFloor.fansCount)) {
            followAmountView.setText(shopFloor.fansCount);
            ViewUtils.setVisibility(followLayout, View.VISIBLE);
            ViewUtils.setVisibility(followAmountView, View.VISIBLE);
            ViewUtils.setVisibility(dividerView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(followLayout, View.GONE);
            ViewUtils.setVisibility(dividerView, View.GONE);
        }
        // The banner update is queued on the container, so it runs on the UI thread after bind has
        // returned, with this holder and the floor.
        rightContainer.post(new BannerProductShopImageUpdater(this, shopFloor));
    }


    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        // Only stored here; it reaches the clickable views on the next bind, not on views already
        // bound.
        this.clickListener = clickListener;
    }
}
