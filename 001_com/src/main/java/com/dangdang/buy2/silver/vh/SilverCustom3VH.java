/*
 * Fills an activity floor made of an optional header and three image pits, each linked to one
 * entry of the model's activity list. The constructor caches the header views and computes one
 * image height from the screen width. onBind fills or hides the header, hides the whole root when
 * fewer than three activities exist, and otherwise binds the first three activities to views that
 * it finds by name.
 */
package com.dangdang.buy2.silver.vh;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.model.ActivityModel;
import com.dangdang.buy2.silver.model.ModelHeader;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SilverCustom3VH extends DDCommonVH {

    private View itemView;
    private View headView;
    private TextView titleView;
    private EasyTextView moreView;
    private int imageHeight;
    private String ivPitPattern = "iv_pit%s";
    private String tvPitPattern = "tv_pit%s";
    private EasyTextView goView;

    public static ChangeQuickRedirect changeRedirect;

    public SilverCustom3VH(Context context, View itemView) {
        super(context, itemView);
        this.itemView = itemView;
        headView = itemView.findViewById(R.id.il_head_view);
        titleView = headView.findViewById(R.id.tv_head_title);
        moreView = headView.findViewById(R.id.etv_more);
        int padding = 14;
        int n = 3;
        DisplayMetrics dms = context.getResources().getDisplayMetrics();
        // Three columns, with 14dp taken off per column. If dpToPx returns 126 for 42dp on a
        // 1080px-wide screen, itemWidth is (1080 - 126) / 3 = 318, and imageHeight is (int) (318 *
        // 0.83) = 263.
        int itemWidth = (dms.widthPixels - CommonUtils.dpToPx(context, padding * n)) / n;
        imageHeight = (int) (itemWidth * 0.83);
        goView = headView.findViewById(R.id.etv_go);
    }

    @Override
    public void onBind(int position, Object obj) {
        final ActivityModel activityModel = (ActivityModel) obj;
        // When the patch proxy reports the call as supported, it has already handled the bind, so
        // the rest of the method is skipped.
        if (PatchProxy.proxy(new Object[] { new Integer(position), activityModel }, this, changeRedirect, false, 20187, new Class[] { Integer.TYPE, ActivityModel.class }, Void.TYPE).isSupported) {
            return;
        }
        if (activityModel == null) return;
        // The header shows only for title style "2" with a non-empty header title; any other case
        // hides it.
        if (activityModel.titleStyle.equals("2") && activityModel.header != null && !TextUtils.isEmpty(activityModel.header.title)) {
            ModelHeader header = activityModel.header;
            ViewUtils.show(headView);
            titleView.setText(header.title);
            titleView.setTag(1);
            titleView.setTag(Integer.MAX_VALUE, "floor=" + activityModel.bgStyle + "#position=title");
            titleView.setTag(Integer.MIN_VALUE, header.titleLink);
            titleView.setOnClickListener(onClickListener);
            // goView follows the subtitle link, while moreView follows the subtitle text, so
            // either one can show without the other.
            ViewUtils.setVisibility(goView, TextUtils.isEmpty(header.subtitleLink) ? View.GONE : View.VISIBLE);
            ViewUtils.setVisibility(moreView, TextUtils.isEmpty(header.subtitle) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(header.subtitle)) {
                moreView.setContent((CharSequence) header.subtitle);
                ViewUtils.show(moreView);
                moreView.setTag(1);
                moreView.setTag(Integer.MAX_VALUE, "floor=" + activityModel.bgStyle + "#position=title");
                moreView.setTag(Integer.MIN_VALUE, header.subtitleLink);
                moreView.setOnClickListener(onClickListener);
            } else {
                ViewUtils.hide(moreView);
            }
        } else {
            ViewUtils.hide(headView);
        }

        // The loop reads indexes 0 to 2, so at least three activities are required. With two or
        // fewer, the floor is hidden, but the header state set above remains.
        if (activityModel.activities == null || activityModel.activities.size() <= 2) {
            ViewUtils.hide(root);
            return;
        }
        ViewUtils.show(root);

        for (int i = 1; i <= 3; i++) {
            // Resolves iv_pit1 to iv_pit3 by name at runtime, so the layout must declare these
            // ids. Activities after the third are not shown.
            RoundedImageView imageView = root.findViewById(context.getResources().getIdentifier(String.format(ivPitPattern, i), "id", context.getPackageName()));
            LinearLayout.LayoutParams ivPitParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            ivPitParams.height = imageHeight;
            imageView.setLayoutParams(ivPitParams);

            ImageLoader.getInstance().load(context, activityModel.activities.get(i - 1).imageUrl, imageView);
            imageView.setTag(Integer.MIN_VALUE, activityModel.activities.get(i - 1).link);
            // Each image gets its own listener, which holds this holder and the model. The image's
            // own link is kept in its Integer.MIN_VALUE tag.
            imageView.setOnClickListener(new SilverCustom3ClickListener(this, activityModel));
        }
    }

}
