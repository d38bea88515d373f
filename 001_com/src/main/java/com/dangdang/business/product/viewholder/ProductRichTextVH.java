/*
 * Shows rich text for a product entity. The content is wrapped in a SpannableString, and every
 * range listed in bold_position is made bold and dark grey.
 */
package com.dangdang.business.product.viewholder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.business.product.R;
import com.dangdang.business.product.model.BaseProductDetailBean;
import com.dangdang.business.product.model.ProductDetailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品实体富文本ViewHolder
 */
public class ProductRichTextVH extends BaseProductVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView textView;
    public ProductRichTextVH(@NonNull View itemView) {
        super(itemView);
        textView=itemView.findViewById(R.id.tv_rich_text_product);

    }

    @Override
    public final void bind(BaseProductDetailBean baseBean) {
        if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 2189, new Class[]{BaseProductDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductDetailBean.DetailBean bean= (ProductDetailBean.DetailBean) baseBean;


        // The leading space shifts content by one, and span offsets index this padded string. For
        // content "abc", the string " abc\n" has 'a' at 1.
        String content=" "+bean.content+"\n";

        SpannableString spannableString = new SpannableString(content);

        for (int index = 0; index < bean.bold_position.size() ; index ++) {
            ProductDetailBean.DetailBean.BoldPositionBean boldPositionBean = bean.bold_position.get(index);

            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // end is inclusive, hence end + 1. For example, start 1 and end 2 style "ab" in "
            // abc\n". Offsets outside the string make setSpan throw IndexOutOfBoundsException, and
            // bold_position must not be null.
            spannableString.setSpan(boldSpan, boldPositionBean.start, boldPositionBean.end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // New span objects are made for each range, because setting an already attached span
            // again moves it instead of adding a copy.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#353535"));
            spannableString.setSpan(colorSpan, boldPositionBean.start, boldPositionBean.end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);

    }

}
