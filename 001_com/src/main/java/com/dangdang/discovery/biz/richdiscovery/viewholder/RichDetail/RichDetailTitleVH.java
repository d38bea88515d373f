/*
 * Sets a floor's title and puts a centered tag image in front of it when the model flags the
 * article as wonderful.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.buy2.widget.CenteredImageSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDetailTitleVH extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvDetailTitle;
    private RichDetailContextModel richDetailContextModel;
    private View view;

    public RichDetailTitleVH(Context context, View itemView) {
        super(context, itemView);
        this.view = itemView;

        tvDetailTitle = (TextView) view.findViewById(R.id.tv_detail_title);
    }

    @Override
    public void onBind(int position, RichDetailFloorModel richDetailFloorModel) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), richDetailFloorModel}, this, changeQuickRedirect, false, 32916, new Class[]{int.class, RichDetailFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (richDetailFloorModel == null) {
            return;
        }

        richDetailContextModel = richDetailFloorModel.getRichDetailContextModel();
        // There are two branches: a flagged article gets the image prefix, and any other article
        // gets the plain title.
        if (richDetailContextModel.isWonderful) {
            // Two spaces are prepended so the image span can cover the first one while the second
            // leaves a gap. For the title "Abc" the text becomes "  Abc", with the image drawn
            // over index 0.
            String tagSt = "  " + richDetailContextModel.detailTitle;
            SpannableString textSpannable = new SpannableString(tagSt);
            CenteredImageSpan imageSpan = new CenteredImageSpan(context, R.drawable.wonderful_tag);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the image span from growing over text inserted at
            // either edge.
            textSpannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDetailTitle.setText(textSpannable);
        } else {
            tvDetailTitle.setText(richDetailContextModel.detailTitle);
        }
    }

    @Override
    public void injectCallback(View.OnClickListener callback) {
        // Writes the onClickListener field inherited from the parent class; nothing in this holder
        // reads it.
        onClickListener = callback;
    }
}
