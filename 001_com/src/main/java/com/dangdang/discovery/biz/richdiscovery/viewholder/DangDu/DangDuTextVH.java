/*
 * Shows a paragraph of article text with optional bold ranges. onBind hides the whole item when
 * there is nothing to show. Otherwise it builds a SpannableString, applies each in-range bold
 * position and sets the result on the TextView.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.DangDuSpanPosition;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.TextFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DangDuTextVH extends DDCommonVH<TextFloorModel> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private View view;

    private TextView tvDetailText;

    public DangDuTextVH(Context context, View itemView) {
        super(context, itemView);
        view = itemView;
        tvDetailText = (TextView) view.findViewById(R.id.tv_detail_text);
    }

    @Override
    public void onBind(int position, TextFloorModel textFloorModel) {
        if (PatchProxy.proxy(new Object[]{position, textFloorModel}, this, changeQuickRedirect, false, 32854, new Class[]{Integer.TYPE, TextFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (textFloorModel == null) {
            return;
        }

        // A string of exactly one space counts as empty and hides the item. Two spaces would still
        // be shown.
        if (TextUtils.isEmpty(textFloorModel.detailText) || textFloorModel.detailText.equals(" ")) {
            // Hiding the item view rather than tvDetailText hides every part of this row.
            ViewUtils.setVisibility(view, View.GONE);
        } else {
            // Visibility is restored on each non-empty bind because a recycled holder may have
            // been hidden by an earlier empty paragraph.
            ViewUtils.setVisibility(view, View.VISIBLE);
            // A new SpannableString per bind means bold spans from the previous paragraph never
            // carry over.
            SpannableString ss = new SpannableString(textFloorModel.detailText);
            if (textFloorModel.boldSpanPositions != null && textFloorModel.boldSpanPositions.size() > 0) {
                for (DangDuSpanPosition position1 : textFloorModel.boldSpanPositions) {
                    // A range is applied only when start is below the text length and end does not exceed it.
                    // With length 10, both 2..5 and 2..10 are bolded.
                    if (textFloorModel.detailText.length() > position1.start && textFloorModel.detailText.length() >= position1.end) {
                        ss.setSpan(new StyleSpan(Typeface.BOLD), position1.start, position1.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            tvDetailText.setText(ss);
        }
    }
}
