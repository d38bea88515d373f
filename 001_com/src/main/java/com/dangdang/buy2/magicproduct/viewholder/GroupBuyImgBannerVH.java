/*
 * Extends the base image banner with a buy-rule button placed in the index container. The
 * constructor inflates the button and adds it at 83 by 29 dp. Each bind runs the base binding
 * first. It then shows or hides the button based on the floor's btnRead label, and tags it with
 * readEvent and the inherited click listener.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GroupBuyImgBannerVH extends BaseImgBannerVH {
    public static ChangeQuickRedirect patchRedirect;
    private EasyTextView buyRuleView;
    private LayoutInflater inflater;

    public GroupBuyImgBannerVH(Context context, View itemView) {
        super(context, itemView);
        buyRuleView = getBuyRuleView();
        this.showAtmosphere = false;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.dp2px(context, 83), DensityUtils.dp2px(context, 29));
        // The view is inflated without a parent, so these explicit FrameLayout params set its
        // size.
        indexContainer.addView(buyRuleView, layoutParams);
        itemView.setBackgroundColor(Color.WHITE);
    }


    @Override
    public void bind(int position, MagicModel magicModel) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), magicModel}, this, patchRedirect, false, 19348, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, magicModel);
        // Runs after super.bind because it reads the inherited bannerFloor.
        showBuyRuleView();
    }


    private void showBuyRuleView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null or empty label hides the button and skips the tag and listener setup.
        if (TextUtils.isEmpty(bannerFloor.btnRead)) {
            ViewUtils.setVisibility(buyRuleView, View.GONE);
            return;
        }
        ViewUtils.setVisibility(buyRuleView, View.VISIBLE);
        buyRuleView.setLabel(bannerFloor.btnRead);
        // readEvent is stored as the view's tag, for whichever listener handles the click.
        buyRuleView.setTag(bannerFloor.readEvent);
        buyRuleView.setOnClickListener(clickListener);
    }

    private EasyTextView getBuyRuleView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19350, new Class[0], EasyTextView.class);
        if (result.isSupported) {
            return (EasyTextView) result.result;
        }
        // The inflater is created on first use and then reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // With a null root, no layout params come from the XML root; the constructor supplies them
        // instead.
        return (EasyTextView) inflater.inflate(R.layout.group_buy_rule, null);
    }
}
