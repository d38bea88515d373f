/*
 * Row holder for the one-yuan banner. The constructor fixes the banner image height from the
 * screen width. bind shows or hides the rule text, loads the banner image and attaches two click
 * listeners, one routing to the rule and one to the banner link. Both listeners hold this holder
 * to reach its context.
 */
package com.dangdang.buy2.pintuan.viewholder.oneyuan;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.model.ListResponse.BannerItem;
import com.dangdang.buy2.pintuan.model.ValueHolder;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OneYuanBannerVH extends BaseOneYuanVH<BannerItem> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView bannerImage;
    private TextView ruleText;

    public OneYuanBannerVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        bannerImage = itemView.findViewById(R.id.pintuan_one_yuan_banner);
        ruleText = itemView.findViewById(R.id.pintuan_one_yuan_rule);

        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17735, new Class[0], Void.TYPE).isSupported) {
            // Height is width × 0.94666666 × 105 / 355. For a 1080-pixel screen, 1080 × 0.94666666
            // ≈ 1022.4, and × 105 / 355 ≈ 302.4, which truncates to 302 pixels. This runs once per
            // holder, and only when PatchProxy does not take it over.
            float realHeight = context.getResources().getDisplayMetrics().widthPixels * 0.94666666f * 105f / 355f;
            ViewGroup.LayoutParams layoutParams = bannerImage.getLayoutParams();
            layoutParams.height = (int) realHeight;
            bannerImage.setLayoutParams(layoutParams);
        }
    }

    @Override 
    public final void bind(int position, ValueHolder<BannerItem> holder) {
        if (PatchProxy.proxy(new Object[]{position, holder}, this, changeQuickRedirect, false, 17736, new Class[]{int.class, ValueHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, holder);
        if (holder == null || holder.getValue() == null) {
            return;
        }

        // A missing or empty banner_rule extra hides the rule text and clears its listener, so a
        // recycled holder does not keep the previous row's rule link.
        String rule = holder.getExtra("banner_rule", "");
        if (!TextUtils.isEmpty(rule)) {
            ruleText.setVisibility(View.VISIBLE);
            ruleText.setOnClickListener(new BannerRuleClickListener(this, rule));
        } else {
            ruleText.setVisibility(View.GONE);
            ruleText.setOnClickListener(null);
        }

        ImageLoader.getInstance().load(context, holder.getValue().getImageUrl(), bannerImage);
        bannerImage.setOnClickListener(new BannerClickListener(this, holder));
    }
}
