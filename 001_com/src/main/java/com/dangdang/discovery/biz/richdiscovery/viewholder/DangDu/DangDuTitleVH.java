/*
 * Shows the article title. When isWonderful is set, a wonderful-tag image is placed before it;
 * otherwise the title is set as plain text.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.TitleFloorModel;
import com.dangdang.buy2.widget.CenteredImageSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DangDuTitleVH extends DDCommonVH<TitleFloorModel> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private View view;
    private TextView tvDetailTitle;

    public DangDuTitleVH(Context context, View itemView) {
        super(context, itemView);
        view = itemView;
        tvDetailTitle = (TextView) view.findViewById(R.id.tv_detail_title);
    }

    @Override
    public void onBind(int position, TitleFloorModel titleFloorModel) {
        if (PatchProxy.proxy(new Object[]{position, titleFloorModel}, this, changeQuickRedirect, false, 32855, new Class[]{Integer.TYPE, TitleFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model returns early and leaves the previous title in place.
        if (titleFloorModel == null) {
            return;
        }
        if (titleFloorModel.isWonderful) {
            // Two spaces are prepended. The image span covers index 0 only, replacing that space
            // with the drawable, while index 1 stays a real space between tag and text. For
            // "Title" the string is "  Title", with the image at 0 and the text from 2.
            SpannableString spannableString = new SpannableString("  " + titleFloorModel.detailTitle);
            CenteredImageSpan drawableTagSpan = new CenteredImageSpan(context, R.drawable.wonderful_tag);
            spannableString.setSpan(drawableTagSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDetailTitle.setText(spannableString);
        } else {
            tvDetailTitle.setText(titleFloorModel.detailTitle);
        }
    }
}
