/*
 * Shows a single banner image taken from the first option of a FilterList and hides the whole
 * holder when there is nothing to show. The option's name is loaded as the image source, and its
 * weight sets the height as a fraction of the screen width. A BannerClickListener built from the
 * holder and that option handles taps.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.FilterList;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * banner
 */
public class LegendBookSetBannerVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;

    private CustomRoundAngleImageView bannerImage;

    @Override
    public void onBind(int listPosition, Object data) {
        FilterList filterint = (FilterList) data;
        if (PatchProxy.proxy(new Object[]{listPosition, filterint}, this, patchRedirect, false, 17409, new Class[]{Integer.TYPE, FilterList.class}, Void.TYPE).isSupported) {
            return;
        }
        if (filterint != null) {
            // An empty option list hides the holder and returns.
            if (ListUtils.isEmpty(filterint.options)) {
                hideVH();
                return;
            }
            // Only the first option is used; any further options are ignored.
            FilterList.FilterOption filterOption = filterint.options.get(0);
            // A null first option or an empty name also hides the holder, since the name is what
            // gets loaded as the image.
            if (filterOption == null || StringUtils.isEmpty(filterOption.name)) {
                hideVH();
                return;
            }
            // showVH runs before the image and size setup, so a holder hidden by an earlier bind
            // becomes visible again.
            showVH();

            // 拉取banner并显示
            ImageLoader.getInstance().load(context, filterOption.name, bannerImage);
            bannerImage.setOnClickListener(new BannerClickListener(this, filterOption));
            ViewGroup.LayoutParams layoutParams = bannerImage.getLayoutParams();
            if (filterOption.weight != 0) {
                // weight is a share of the screen width: weight 0.4 on a 1080px screen gives (int)
                // 432.0 = 432px, and the cast drops any fraction.
                layoutParams.height = (int) (StringUtils.getScreenWidth(context) * filterOption.weight);
            } else {
                // A weight of 0 lets the image take its own height.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            bannerImage.setLayoutParams(layoutParams);
        } else {
            // Null data hides the holder as well.
            hideVH();
        }
    }

    public LegendBookSetBannerVH(Context context, View itemView) {
        super(context, itemView);
        bannerImage = (CustomRoundAngleImageView) itemView.findViewById(R.id.iv_banner);
    }

}
