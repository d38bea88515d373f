/*
 * Binds one video card in a home tab feed: a cover whose aspect ratio depends on the item, an
 * optional subtitle over it, a title, the author's avatar and name, a certification badge and a
 * like counter. The constructor looks up every view once and attaches a VideoClickListener to the
 * whole card. bind then fills the views from a PitAuthorItem and keeps that item in videoModel, so
 * each rebind of a recycled holder refills the same views.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.PitAuthorItem;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeTabVideoVH extends BaseTabVH {

    public static ChangeQuickRedirect patchRedirect;

    private final TextView durationText;
    private final ImageView coverImage;
    private final TextView titleText;

    private final ImageView authorIcon;
    private final TextView authorNameText;
    private final EasyTextView likeNumText;
    private final ImageView certifiedIcon;
    /**
     * Holds the last item passed to bind; it stays null until the first bind with a PitAuthorItem
     * gets past both redirect checks.
     */
    PitAuthorItem videoModel;

    public HomeTabVideoVH(Context context, @NonNull View itemView) {
        super(context, itemView);

        durationText = itemView.findViewById(R.id.video_duration_tv);
        coverImage = itemView.findViewById(R.id.video_cover_iv);
        titleText = itemView.findViewById(R.id.video_title_tv);

        authorIcon = itemView.findViewById(R.id.video_author_icon_iv);
        authorNameText = itemView.findViewById(R.id.video_author_name_tv);
        likeNumText = itemView.findViewById(R.id.video_like_num_tv);
        certifiedIcon = itemView.findViewById(R.id.img_title_user_certified);

        itemView.setOnClickListener(new VideoClickListener(this));
    }

    @Override
    public final void bind(ViewTypeItem info) {
        // When the static redirect reports the call as handled, the normal binding is skipped
        // entirely.
        if (PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 14874, new Class[]{ViewTypeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Items of any other ViewTypeItem subtype are ignored, and the views keep whatever the
        // previous binding left in them.
        if (!(info instanceof PitAuthorItem)) {
            return;
        }
        PitAuthorItem model = (PitAuthorItem) info;
        // A second redirect check, keyed to the narrowed PitAuthorItem type, can take over binding
        // after the type test has passed.
        if (PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 14875, new Class[]{PitAuthorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        videoModel = model;
        reportPageEvent(model.trace);
        // Large-icon items get a square cover; the rest use width:height 171:228, so a cover 171
        // px wide is drawn 228 px tall, about 1.33 times its width.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
        layoutParams.dimensionRatio = model.isIconLarge ? "1:1" : "171:228";
        coverImage.setLayoutParams(layoutParams);
        CertifiedInfoModel certifiedInfo = model.certifiedInfo;
        // The badge is shown only for a non-null record that is certified; a missing record and an
        // uncertified one both hide it.
        if (certifiedInfo != null) {
            if (certifiedInfo.isCertified) {
                ViewUtils.show(certifiedIcon);
                // 0：个人认证，1：企业认证
                if (certifiedInfo.certifiedType == 0) {
                    ImageLoader.getInstance().loadResource(getContext2(), R.drawable.user_certified_v_icon, certifiedIcon);
                } else if (certifiedInfo.certifiedType == 1) {
                    ImageLoader.getInstance().loadResource(getContext2(), R.drawable.company_certified_v_icon, certifiedIcon);
                }
            } else {
                ViewUtils.hide(certifiedIcon);
            }
        } else {
            ViewUtils.hide(certifiedIcon);
        }
        // The subtitle goes into the duration label, and with no subtitle the label is hidden so
        // it does not keep a previous card's text.
        if (!StringUtils.isEmpty(model.subTitle)) {
            durationText.setText(model.subTitle);
            ViewUtils.show(durationText);
        } else {
            ViewUtils.hide(durationText);
        }
        ImageLoader.getInstance().load(getContext2(), model.imgUrl, coverImage);
        titleText.setText(model.title);

        ImageLoader.getInstance().load(getContext2(), model.authIcon, authorIcon);
        authorNameText.setText(model.authName);
        // With no like count, only the icon glyph is set as plain text. A count of "0" keeps the
        // icon but shows an empty number, so "0" renders as the icon alone and "12" as the icon
        // followed by 12.
        if (StringUtils.isEmpty(model.likeCount)) {
            likeNumText.setText(R.string.icon_font_647);
        } else {
            likeNumText
                    .setIconText(R.string.icon_font_647)
                    .setContentText("0".equals(model.likeCount) ? "" : model.likeCount)
                    .apply();
        }
    }
}
