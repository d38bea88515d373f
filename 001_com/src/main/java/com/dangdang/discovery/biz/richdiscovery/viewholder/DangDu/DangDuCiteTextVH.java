/*
 * Renders a quote-text floor by wrapping the model text in spaces and drawing a drawable resource
 * in place of the final trailing space. The drawable's 18dp × 14dp size is converted to pixels
 * once in the constructor and reused on every bind.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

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

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.TextCiteFloorModel;

/**
 * 描述 ：文章详情引用文字楼层
 */

public class DangDuCiteTextVH extends DDCommonVH<TextCiteFloorModel> {
    private TextView tvContent;
    /**
     * Pixel height of the end drawable; dp18 is its pixel width. Both are used as its bounds.
     */
    private int dp14;
    private int dp18;

    public DangDuCiteTextVH(Context context, View itemView) {
        super(context, itemView);
        tvContent = itemView.findViewById(R.id.tv_content);
        dp14 = StringUtils.dpToPx(context, 14);
        dp18 = StringUtils.dpToPx(context, 18);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBind(int position, TextCiteFloorModel model) {
        // The two trailing spaces give a character for the image to replace, and the span covers
        // only the last one, so one space separates text and image. For text "abc" the length is 6
        // + 3 + 2 = 11 and the span covers index 10 to 11.
        SpannableString span = new SpannableString("      " + model.detailText + "  ");
        int length = span.length();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.mark_new_down);
        // ImageSpan draws the drawable at its bounds, so these must be set, or the image has no
        // size.
        drawable.setBounds(0, 0, dp18, dp14);
        span.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(span);
    }
}
