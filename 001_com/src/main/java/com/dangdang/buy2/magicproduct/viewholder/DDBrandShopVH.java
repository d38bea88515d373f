/*
 * Binds a shop card: logo, name, an enter-shop button, three score rows, and product and follower
 * counts. The constructor looks up every view and paints the card white once. bind fills the views
 * from the shop floor. It attaches the listener from setClickListener to the enter button and the
 * product-count area, each with an integer tag the click handler can switch on. The enter button
 * also carries the whole floor under a second tag.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.helper.MagicProductUtils;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductShopFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DDBrandShopVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    private View.OnClickListener clickListener;
    private EasyTextView enterShopButton;
    private TextView focusCountText;
    private ImageView shopLogo;
    private TextView shopNameText;
    private TextView productCountText;
    private LinearLayout productCountLayout;
    private EasyTextView rankOneText;
    private EasyTextView rankThreeText;
    private EasyTextView rankTwoText;
    private LinearLayout scoreLayout;
    private TextView scoreOneText;
    private TextView scoreThreeText;
    private TextView scoreTwoText;
    private TextView tagOneText;
    private TextView tagThreeText;
    private TextView tagTwoText;

    public DDBrandShopVH(Context context, View view) {
        super(context, view);
        this.shopLogo = (ImageView) view.findViewById(R.id.iv_magic_shop);
        this.shopNameText = (TextView) view.findViewById(R.id.tv_magic_shop_name);
        this.enterShopButton = (EasyTextView) view.findViewById(R.id.etv_enter_shop);
        this.scoreOneText = (TextView) view.findViewById(R.id.tv_shop_score_one);
        this.scoreTwoText = (TextView) view.findViewById(R.id.tv_shop_score_two);
        this.scoreThreeText = (TextView) view.findViewById(R.id.tv_shop_score_three);
        this.rankOneText = (EasyTextView) view.findViewById(R.id.etv_shop_rank_one);
        this.rankTwoText = (EasyTextView) view.findViewById(R.id.etv_shop_rank_two);
        this.rankThreeText = (EasyTextView) view.findViewById(R.id.etv_shop_rank_three);
        this.tagOneText = (TextView) view.findViewById(R.id.tv_shop_tag_one);
        this.tagTwoText = (TextView) view.findViewById(R.id.tv_shop_tag_two);
        this.tagThreeText = (TextView) view.findViewById(R.id.tv_shop_tag_three);
        this.scoreLayout = (LinearLayout) view.findViewById(R.id.ll_magic_shop_score);
        this.productCountText = (TextView) view.findViewById(R.id.tv_all_product_count);
        this.focusCountText = (TextView) view.findViewById(R.id.tv_all_focus_count);
        this.productCountLayout = (LinearLayout) view.findViewById(R.id.ll_all_product_count);
        this.itemView.setBackgroundColor(-1);
    }

    @Override // com.dangdang.buy2.magicproduct.viewholder.ComponentVH
    public final void bind(int i, Object obj) {
        MagicModel magicModel = (MagicModel) obj;
        if (PatchProxy.proxy(new Object[]{new Integer(i), magicModel}, this, patchRedirect, false, 19322, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductShopFloor productShopFloor = (ProductShopFloor) magicModel;
        ImageLoader.getInstance().load(this.context, productShopFloor.shopLogo, this.shopLogo);
        this.shopNameText.setText(productShopFloor.shopName);
        // With no shop URL, the button is hidden and its tags and listener are not touched.
        if (TextUtils.isEmpty(productShopFloor.shopUrl)) {
            ViewUtils.setVisibility(this.enterShopButton, View.GONE);
        } else {
            // The enter action is tagged 65. The floor stored under Integer.MAX_VALUE gives the
            // handler the shop data, including the URL.
            this.enterShopButton.setTag(65);
            this.enterShopButton.setTag(Integer.MAX_VALUE, productShopFloor);
            ViewUtils.setVisibility(this.enterShopButton, View.VISIBLE);
            this.enterShopButton.setOnClickListener(this.clickListener);
        }
        // Scores are shown only when exactly three are present. Any other count, or a null list,
        // hides the whole score block, so the fixed get(0..2) reads never go past the list.
        if (productShopFloor.scores != null && productShopFloor.scores.size() == 3) {
            this.scoreOneText.setText(productShopFloor.scores.get(0).score);
            this.tagOneText.setText(productShopFloor.scores.get(0).scoreDesc);
            this.rankOneText.setText(productShopFloor.scores.get(0).rank);
            // Each rank label is passed to applyLevelStyle together with the same rank text that
            // was just set on it.
            MagicProductUtils.applyLevelStyle(this.rankOneText, productShopFloor.scores.get(0).rank);
            this.scoreTwoText.setText(productShopFloor.scores.get(1).score);
            this.tagTwoText.setText(productShopFloor.scores.get(1).scoreDesc);
            this.rankTwoText.setText(productShopFloor.scores.get(1).rank);
            MagicProductUtils.applyLevelStyle(this.rankTwoText, productShopFloor.scores.get(1).rank);
            this.scoreThreeText.setText(productShopFloor.scores.get(2).score);
            this.tagThreeText.setText(productShopFloor.scores.get(2).scoreDesc);
            this.rankThreeText.setText(productShopFloor.scores.get(2).rank);
            MagicProductUtils.applyLevelStyle(this.rankThreeText, productShopFloor.scores.get(2).rank);
            ViewUtils.setVisibility(this.scoreLayout, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(this.scoreLayout, View.GONE);
        }
        TextView textView = this.productCountText;
        String str;
        // An empty or null count shows "0" instead of a blank field; for example, a null
        // productCount displays 0.
        if (TextUtils.isEmpty(productShopFloor.productCount)) {
            str = "0";
        } else {
            str = productShopFloor.productCount;
        }
        textView.setText(str);
        TextView textView2 = this.focusCountText;
        String fansCountText;
        // The follower count uses the same "0" fallback.
        if (TextUtils.isEmpty(productShopFloor.fansCount)) {
            fansCountText = "0";
        } else {
            fansCountText = productShopFloor.fansCount;
        }
        textView2.setText(fansCountText);
        // The product-count area is tagged 55 for the click handler, and this happens on every
        // bind, even when the counts fall back to 0.
        this.productCountLayout.setTag(55);
        // If setClickListener has not run yet, clickListener is null and the area stays
        // unclickable.
        this.productCountLayout.setOnClickListener(this.clickListener);
    }

    @Override // com.dangdang.buy2.magicproduct.helper.ClickListenerBinder
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
