/*
 * Binds a shop floor model to a row with the shop logo, its name and a block of three score
 * entries. The constructor looks up each child view once and forces the logo into a 45 dp square.
 * bind casts the model to ProductShopFloor and loads the logo through ImageLoader. It then fills
 * the three score, tag and rank slots from the scores list in order, styling each rank view
 * through MagicProductUtils.applyLevelStyle.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.MagicProductUtils;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductShopFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DDShopVH extends ComponentVH {

    public static ChangeQuickRedirect quickRedirect;
    private int iconSize;
    private ImageView logoView;
    private TextView nameView;
    private TextView scoreOne;
    private TextView scoreTwo;
    private TextView scoreThree;
    private TextView tagOne;
    private TextView tagTwo;
    private TextView tagThree;
    private EasyTextView rankOne;
    private EasyTextView rankTwo;
    private EasyTextView rankThree;
    private LinearLayout scoreLayout;


    public DDShopVH(Context context, View view) {
        super(context, view);
        // The 45 dp size is converted to pixels for this device; at density 3.0 that gives 135 px,
        // used for both width and height.
        iconSize = DensityUtils.dpToPx(context, 45.0F);
        logoView = (ImageView) view.findViewById(R.id.iv_magic_shop);
        // The existing LayoutParams object is changed in place instead of being reassigned, so the
        // new size is read on the next measure pass and overrides the size from the layout file.
        ViewGroup.LayoutParams logoLayoutParams = logoView.getLayoutParams();
        logoLayoutParams.width = iconSize;
        logoLayoutParams.height = iconSize;
        nameView = (TextView) view.findViewById(R.id.tv_magic_shop_name);
        scoreOne = (TextView) view.findViewById(R.id.tv_shop_score_one);
        scoreTwo = (TextView) view.findViewById(R.id.tv_shop_score_two);
        scoreThree = (TextView) view.findViewById(R.id.tv_shop_score_three);
        rankOne = (EasyTextView) view.findViewById(R.id.etv_shop_rank_one);
        rankTwo = (EasyTextView) view.findViewById(R.id.etv_shop_rank_two);
        rankThree = (EasyTextView) view.findViewById(R.id.etv_shop_rank_three);
        tagOne = (TextView) view.findViewById(R.id.tv_shop_tag_one);
        tagTwo = (TextView) view.findViewById(R.id.tv_shop_tag_two);
        tagThree = (TextView) view.findViewById(R.id.tv_shop_tag_three);
        scoreLayout = (LinearLayout) view.findViewById(R.id.ll_magic_shop_score);
        view.setBackgroundColor(Color.WHITE);
    }

    @Override
    public final void bind(int position, Object model) {
        // When PatchProxy reports the call as supported, bind returns at once and none of the
        // binding below runs.
        if (PatchProxy.proxy(new Object[]{position, model},this, quickRedirect, false, 19323, new Class[]{int.class, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast means only ProductShopFloor may be passed here; any other model type throws
        // ClassCastException.
        ProductShopFloor shopFloor = (ProductShopFloor) model;
        ImageLoader.getInstance().load(context, shopFloor.shopLogo, logoView);
        nameView.setText(shopFloor.shopName);
        // The block is filled only when exactly three entries arrive, one per fixed slot; a null
        // list, or one with two or four entries, hides the whole block with GONE rather than
        // showing part of it.
        if (shopFloor.scores != null && shopFloor.scores.size() == 3) {
            scoreOne.setText(shopFloor.scores.get(0).score);
            tagOne.setText(shopFloor.scores.get(0).scoreDesc);
            rankOne.setText(shopFloor.scores.get(0).rank);
            // Each rank view is styled from its own entry's rank string: index 0 for the first
            // slot, 1 for the second and 2 for the third.
            MagicProductUtils.applyLevelStyle(rankOne, shopFloor.scores.get(0).rank);
            scoreTwo.setText(shopFloor.scores.get(1).score);
            tagTwo.setText(shopFloor.scores.get(1).scoreDesc);
            rankTwo.setText(shopFloor.scores.get(1).rank);
            MagicProductUtils.applyLevelStyle(rankTwo, shopFloor.scores.get(1).rank);
            scoreThree.setText(shopFloor.scores.get(2).score);
            tagThree.setText(shopFloor.scores.get(2).scoreDesc);
            rankThree.setText(shopFloor.scores.get(2).rank);
            MagicProductUtils.applyLevelStyle(rankThree, shopFloor.scores.get(2).rank);
            // Visibility is set in both branches, so a recycled holder never keeps the score block
            // state of the previous shop.
            ViewUtils.setVisibility(scoreLayout, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(scoreLayout, View.GONE);
        }
    }
}
