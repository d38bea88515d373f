/*
 * Shows a floor's body text and bolds the character ranges listed in boldPosition. The whole item
 * is hidden when the text is null, empty or a single space. Each range is checked against the text
 * length before a bold StyleSpan is applied, so a range that does not fit is skipped instead of
 * being applied.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.util.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDetailTextVH extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvDetailText;
    private View.OnClickListener onClickListener;
    private RichDetailContextModel richDetailContextModel;

    /**
     * Holds the context passed to the constructor and shadows any inherited field of the same name
     * within this class.
     */
    private Context mContext;
    private View view;

    public RichDetailTextVH(Context context, View itemView) {
        super(context, itemView);
        this.mContext = context;
        this.view = itemView;

        tvDetailText = (TextView) this.view.findViewById(R.id.tv_detail_text);


    }

    @Override
    public void onBind(int position, RichDetailFloorModel richDetailFloorModel) {
        // A patched call and a null floor both end the bind early, without changing the item's
        // visibility.
        if (PatchProxy.proxy(new Object[]{new Integer(position), richDetailFloorModel}, this, changeQuickRedirect, false, 32915, new Class[]{int.class, RichDetailFloorModel.class}, Void.TYPE).isSupported ||
            richDetailFloorModel == null) {
            return;
        }

        richDetailContextModel = richDetailFloorModel.getRichDetailContextModel();

        // Only the exact string of one space counts as blank: " " hides the item, while "  " (two
        // spaces) is shown.
        if (richDetailContextModel != null && !TextUtils.isEmpty(richDetailContextModel.detailText) && !richDetailContextModel.detailText.equals(" ")) {
            ViewUtils.setVisibilityIfChanged(view, View.VISIBLE);
        } else {
            ViewUtils.setVisibilityIfChanged(view, View.GONE);
            return;
        }
        // Spans go onto a SpannableString wrapper, so the model's own string is unchanged.
        SpannableString detailText = new SpannableString(richDetailContextModel.detailText);
        if (richDetailContextModel.boldPosition != null && richDetailContextModel.boldPosition.size() > 0) {
            // Ranges are applied in list order, and overlapping ranges simply add further bold
            // spans over the same characters.
            for (RichDetailContextModel.Position bp : richDetailContextModel.boldPosition) {
                // A range applies only when start < end, start is below the text length and end does
                // not exceed it. For text of length 10, ranges 3..9 and 3..10 are both bolded.
                if (richDetailContextModel.detailText.length() > bp.start && richDetailContextModel.detailText.length() >= bp.end && bp.start < bp.end)
                    detailText.setSpan(new StyleSpan(Typeface.BOLD), bp.start, bp.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Set even when no range applied, so plain text still replaces whatever the recycled view
        // showed.
        tvDetailText.setText(detailText);
    }



    @Override
    public void injectCallback(View.OnClickListener callback) {
        // Stored, but not read anywhere in this holder.
        onClickListener = callback;
    }
}
