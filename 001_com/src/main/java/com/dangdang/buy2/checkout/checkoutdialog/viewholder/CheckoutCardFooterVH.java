/*
 * Renders the footer row of a checkout card as a single text view. The text is the shop tips
 * followed by a styled, clickable segment built from the model's unsupported-store text.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutCardModel;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.RichTextBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckoutCardFooterVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Set through setClickListener and attached to the styled segment. It must be set before bind,
     * otherwise null is passed to buildStyledText.
     */
    protected View.OnClickListener clickListener;
    private View.OnClickListener footerClickListener = new FooterClickListener(this);
    private EasyTextView textView;

    public CheckoutCardFooterVH(Context context, View itemView) {
        super(context, itemView);
        this.textView = (EasyTextView) itemView;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void bind(int position, Object o) {
        CheckoutCardModel dataModel = (CheckoutCardModel) o;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position), dataModel}, this, changeRedirect, false, 9969, new Class[]{Integer.TYPE, CheckoutCardModel.class}, Void.TYPE).isSupported) {
            // LinkMovementMethod is what lets click spans inside the text receive taps.
            this.textView.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder builder = new SpannableStringBuilder(dataModel.shopTips);
            // textColor and colorPos decide how the segment is colored. The result is appended
            // after the tips text, so the tips always come first.
            builder.append(RichTextBuilder.buildStyledText(dataModel.unSupportStore.str, dataModel.textColor, dataModel.unSupportStore.colorPos, false, this.clickListener));
            this.textView.setText(builder);
        }
    }
}
