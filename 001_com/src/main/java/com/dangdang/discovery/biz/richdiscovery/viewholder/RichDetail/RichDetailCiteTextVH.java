/*
 * Shows a quoted passage. onBind pads the floor's detail text with spaces, turns the final space
 * into an inline icon and sets the result on the content TextView. Click callbacks are ignored.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 引用
 */
public class RichDetailCiteTextVH extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvContent;

    public RichDetailCiteTextVH(Context context, View view) {
        super(context, view);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBind(int position, RichDetailFloorModel model) {
        // When the Robust redirect reports the call as handled, the rest of the binding is
        // skipped.
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 32867, new Class[]{int.class, RichDetailFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // A missing floor or context model leaves the TextView's previous text in place.
        if (model == null || model.getRichDetailContextModel() == null) {
            return;
        }

        // Two trailing spaces are added so the icon can replace the last one without covering any
        // text. For detailText "abc" the string has 6+3+2 = 11 chars, and the span covers index 10
        // to 11.
        SpannableString spannableString = new SpannableString("      " + model.getRichDetailContextModel().detailText + "  ");
        int length = spannableString.length();
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.mark_new_down);
        // The bounds are 18dp wide and 14dp tall from the top-left corner. ImageSpan sizes itself
        // from these bounds, so the icon keeps this size whatever the font size.
        drawable.setBounds(0, StringUtils.dp2px(mContext, 0), StringUtils.dp2px(mContext, 18), StringUtils.dp2px(mContext, 14));
        ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        spannableString.setSpan(span, length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);

    }

    @Override
    public void injectCallback(View.OnClickListener clickListener) {

    }


}
