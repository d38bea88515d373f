/*
 * Fills an activity floor made of an optional header and four pits, each pairing an image with an
 * optional caption taken from one entry of the model's activity list. The constructor computes a
 * single image height from the screen width, and onBind applies it to all four images. onBind
 * fills or hides the header first, then hides the root when fewer than four activities exist;
 * otherwise it binds the first four activities to views whose ids it builds from name patterns.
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

public class SilverCustom4VH extends DDCommonVH {
    private View itemView;
    private View headView;
    private TextView titleView;
    private EasyTextView moreView;
    private int imageHeight;
    private String ivPitPattern = "iv_pit%s";
    private String tvPitPattern = "tv_pit%s";
    private EasyTextView goView;

    public static ChangeQuickRedirect changeRedirect;

    public SilverCustom4VH(Context context, View itemView) {
        super(context, itemView);
        this.itemView = itemView;
        headView = itemView.findViewById(R.id.il_head_view);
        titleView = headView.findViewById(R.id.tv_head_title);
        moreView = headView.findViewById(R.id.etv_more);
        int padding = 17;
        int n = 4;
        DisplayMetrics dms = context.getResources().getDisplayMetrics();
        // Four columns share three 17dp gaps. If dpToPx returns 153 for 51dp on a 1080px-wide
        // screen, itemWidth is (1080 - 153) / 4 = 231, and imageHeight is (int) (231 * 1.14634) =
        // 264.
        int itemWidth = (dms.widthPixels - CommonUtils.dpToPx(context, padding * (n - 1))) / n;
        imageHeight = (int) (itemWidth * 1.14634);
    }

    @Override
    public void onBind(int position, Object obj) {
        final ActivityModel activityModel = (ActivityModel) obj;
        // When the patch proxy reports the call as supported, the bind has been handled there, and
        // this body is skipped.
        if (PatchProxy.proxy(new Object[] { new Integer(position), activityModel }, this, changeRedirect, false, 20189, new Class[] { Integer.TYPE, ActivityModel.class }, Void.TYPE).isSupported) {
            return;
        }
        if (activityModel == null) return;
        // The header is shown only for title style "2" with a non-empty header title; otherwise it
        // is hidden.
        if (activityModel.titleStyle.equals("2") && activityModel.header != null && !TextUtils.isEmpty(activityModel.header.title)) {
            ModelHeader header = activityModel.header;
            ViewUtils.show(headView);
            titleView.setText(header.title);
            // The keyed tags hold a tracking string under Integer.MAX_VALUE and the target link
            // under Integer.MIN_VALUE. They are set next to the shared onClickListener, and the
            // subtitle view gets the same set carrying its own link.
            titleView.setTag(Integer.MAX_VALUE, "floor=" + activityModel.bgStyle + "#position=title");
            titleView.setTag(1);
            titleView.setTag(Integer.MIN_VALUE, header.titleLink);
            titleView.setOnClickListener(onClickListener);
            // goView is looked up here rather than in the constructor, so it is assigned only on
            // binds that show the header.
            goView = headView.findViewById(R.id.etv_go);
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
        // The loop reads indexes 0 to 3, so at least four activities are required. With three or
        // fewer, the root is hidden after the header has already been set.
        if (activityModel.activities == null || activityModel.activities.size() <= 3) {
            ViewUtils.hide(root);
            return;
        }
        ViewUtils.show(root);

        for (int i = 1; i <= 4; i++) {
            // tv_pit1 to tv_pit4 are resolved by name at runtime. A caption whose activity title
            // is empty is set to GONE, but its text is still assigned.
            TextView textView = root.findViewById(context.getResources().getIdentifier(String.format(tvPitPattern, i), "id", context.getPackageName()));
            ViewUtils.setVisibility(textView, TextUtils.isEmpty(activityModel.activities.get(i - 1).title) ? View.GONE : View.VISIBLE);
            textView.setText(activityModel.activities.get(i - 1).title);

            // Every image gets the same height from the constructor, so all four pits stay the
            // same size on any screen.
            RoundedImageView imageView = root.findViewById(context.getResources().getIdentifier(String.format(ivPitPattern, i), "id", context.getPackageName()));
            LinearLayout.LayoutParams ivPitParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            ivPitParams.height = imageHeight;
            imageView.setLayoutParams(ivPitParams);

            ImageLoader.getInstance().load(context, activityModel.activities.get(i - 1).imageUrl, imageView);
            imageView.setTag(Integer.MIN_VALUE, activityModel.activities.get(i - 1).link);
            // A new listener holding this holder and the model is created for each image. The
            // per-image link sits in the Integer.MIN_VALUE tag.
            imageView.setOnClickListener(new SilverCustom4ClickListener(this, activityModel));
        }
    }
}
