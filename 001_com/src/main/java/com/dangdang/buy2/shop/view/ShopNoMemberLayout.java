/*
 * Shows a non-member banner. Each constructor runs initViews, which inflates the layout and sizes
 * the background and tip views from the screen width. bindMember later either hides the layout or
 * fills the tip from the model's upgrade title, colouring any listed ranges.
 */
package com.dangdang.buy2.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.model.member.ShopMember;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 非会员布局
 */
public class ShopNoMemberLayout extends LinearLayout {

    private ImageView backgroundView;
    private TextView tipsView;

    public ShopNoMemberLayout(Context context) {
        super(context);
        initViews(context);
    }

    public ShopNoMemberLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ShopNoMemberLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 23562, new Class[]{Context.class},
                Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.shop_no_member_layout, this, true);

        tipsView = (TextView) findViewById(R.id.shop_no_member_tips);
        backgroundView = (ImageView) findViewById(R.id.shop_no_member_bg);

        // Sizes follow a 375-unit design width, and the background keeps a 375:188 ratio. A 1080
        // px wide screen gives 1080 * 188 / 375 = 541 px, with integer division dropping the
        // fraction.
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Both casts require the views' parent in the inflated layout to be a FrameLayout.
        FrameLayout.LayoutParams bgViewParams = (FrameLayout.LayoutParams) backgroundView.getLayoutParams();
        bgViewParams.height = displayWidth * 188 / 375;
        backgroundView.setLayoutParams(bgViewParams);

        FrameLayout.LayoutParams titleViewParams = (FrameLayout.LayoutParams) tipsView.getLayoutParams();
        // The tip starts 52/188 of the way down the background and spans 308/375 of the screen. At
        // 541 px that is 541 * 52 / 188 = 149 px down and 1080 * 308 / 375 = 887 px wide.
        titleViewParams.topMargin = bgViewParams.height * 52 / 188;
        titleViewParams.width = displayWidth * 308 / 375;
        tipsView.setLayoutParams(titleViewParams);

    }

    /**
     * 非会员布局显示
     */
    public final void bindMember(ShopMember model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 23563, new Class[]{ShopMember.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Without a model or an upgrade section the layout is hidden. An empty title further down
        // likewise leaves the old tip text in place.
        if (model == null || model.upgrade == null) {
            this.setVisibility(GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(model.upgrade.title)) {
            if (model.upgrade.textRanges == null || model.upgrade.textRanges.isEmpty()) {
                tipsView.setText(model.upgrade.title);
            } else {
                SpannableString spannableString = new SpannableString(model.upgrade.title);
                // Each range colours characters from startLocation up to, but not including,
                // startLocation + length. An unparsable colour string or a range outside the title
                // throws.
                for (ShopMember.TextRange tr : model.upgrade.textRanges) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(tr.color)), tr.startLocation,
                            tr.startLocation + tr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tipsView.setText(spannableString);
            }

        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
