/*
 * View holder for one coupon card. The constructor sizes the card and its background image to a
 * fixed fraction of screen width. onBind fills the face value, memo, limit and code texts, loads
 * the background picture when one is given, and sets a click listener on the holder's root
 * carrying the bound coupon.
 */
package com.dangdang.business.mixpage.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.business.mixpage.component.PromoCodeComponent;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：优惠券ViewHolder
 *
 */
public class MixPagePromocodeVH extends DDCommonVH {

    public static ChangeQuickRedirect redirect;

    private TextView valueText, userText, limitText, codeText;
    private ImageView bgImage;

    /**
     * Transparent fallback, placeholder and error drawables mean nothing shows while the picture
     * loads or if it fails.
     */
    private RequestBuilder imageOptions = new RequestBuilder()
            .setFallback(R.drawable.transparent)
            .setPlaceholderRes(R.drawable.transparent)
            .setError(R.drawable.transparent);

    public MixPagePromocodeVH(Context context, View itemView) {
        super(context, itemView);

        FrameLayout rootLayout = (FrameLayout) itemView.findViewById(R.id.fl_root);
        bgImage = (ImageView) itemView.findViewById(R.id.iv_bg);
        valueText = (TextView) itemView.findViewById(R.id.tv_value);
        userText = (TextView) itemView.findViewById(R.id.tv_user);
        limitText = (TextView) itemView.findViewById(R.id.tv_limit);
        codeText = (TextView) itemView.findViewById(R.id.tv_code);
        //高度按屏幕宽度等比缩放
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The cast needs fl_root's params to be RecyclerView.LayoutParams; any other params type
        // throws ClassCastException.
        RecyclerView.LayoutParams rootParams = (RecyclerView.LayoutParams) rootLayout.getLayoutParams();
        // For example, a 1080 px wide screen gives 0.261458 * 1080 = 282.37, truncated to 282 px,
        // and the background image gets the same height below.
        rootParams.height = (int) (0.261458 * screenWidth);
        rootLayout.setLayoutParams(rootParams);
        FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) bgImage.getLayoutParams();
        bgParams.height = rootParams.height;
        bgImage.setLayoutParams(bgParams);
    }

    @Override
    public void onBind(int position, Object data) {
        PromoCodeComponent item = (PromoCodeComponent) data;
        if (PatchProxy.proxy(new Object[]{position, item}, this, redirect, false, 1836, new Class[]{Integer.TYPE, PromoCodeComponent.class}, Void.TYPE).isSupported) {
            return;
        }
        valueText.setText(item.getFaceValue());
        userText.setText(item.getMemo());
        ViewUtils.setVisibilityIfEmpty(bgImage, item.getPic(), View.GONE);
        // An empty picture hides the background and skips loading; this branch sets the final
        // visibility after the helper call above.
        if (TextUtils.isEmpty(item.getPic())) {
            bgImage.setVisibility(View.GONE);
        } else {
            bgImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadWithOptionsAndListener(context, item.getPic(), bgImage, imageOptions, null);
        }

        // A limit of 100 reads 限量100张.
        limitText.setText("限量" + item.getLimitNum() + "张");
        codeText.setText("优惠券码:" + item.getPromoCode());
        // A new listener per bind carries this coupon, so a reused holder acts on its latest item.
        root.setOnClickListener(new PromoCodeCopyClickListener(this, item));
    }
}
