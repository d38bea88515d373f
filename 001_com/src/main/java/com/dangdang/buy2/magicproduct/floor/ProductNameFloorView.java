/*
 * Renders a product's name into a TextView, prefixed with a badge image chosen by the product's
 * logType, and shows or hides a notify view wired to the listener given earlier through
 * setClickListener. The three badge drawables load on first use and are kept with their bounds, so
 * later binds of the same kind reuse one Drawable. bind stores the product before calling
 * initViews, which reads it.
 */
package com.dangdang.buy2.magicproduct.floor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MixProductInfoFloor;
import com.dangdang.buy2.magicproduct.widget.CenteredImageSpan;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductNameFloorView implements ClickListenerBinder {
    public static ChangeQuickRedirect redirect;
    private MixProductInfoFloor product;
    private Drawable youkeIcon;
    private Drawable overseaIcon;
    private Drawable selfIcon;
    private int iconWidth;
    private int overseaIconWidth;
    private int iconHeight;
    private EasyTextView notifyView;
    private TextView productNameView;
    private View.OnClickListener clickListener;
    private Context context;

    public ProductNameFloorView(Context context, View view) {
        this.context = context;
        // Badge sizes in pixels, computed once per instance: iconWidth for the self and youke
        // badges, overseaIconWidth for the oversea badge, all iconHeight high.
        iconWidth = DensityUtils.dpToPx(context, 52.0F);
        overseaIconWidth = DensityUtils.dpToPx(context, 40.0F);
        iconHeight = DensityUtils.dpToPx(context, 16.0F);

        productNameView = (TextView) view.findViewById(R.id.tv_product_name);
        notifyView = (EasyTextView) view.findViewById(R.id.etv_down_notify);
    }

    public final void bind(int index, MixProductInfoFloor product) {
        // product must be non-null, since both the hasDownNotify check and initViews dereference
        // it.
        if (PatchProxy.proxy(new Object[]{index, product}, this, redirect, false, 18140, new Class[]{int.class, MixProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        this.product = product;
        initViews();

        if (product.hasDownNotify) {
            // clickListener is read at this moment, so setClickListener must come before bind; a
            // listener set later only takes effect on the next bind.
            ViewUtils.show(notifyView);
            notifyView.setTag(Integer.valueOf(89));
            notifyView.setOnClickListener(clickListener);
        } else {
            ViewUtils.hide(notifyView);
            // Hiding also drops the listener, so a view reused for another product keeps no
            // listener from an earlier bind.
            notifyView.setOnClickListener(null);
        }
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18141, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The leading "1" is a placeholder character that the icon span replaces
        switch (product.logType) {
            case 1:
                // setBounds is needed because an image span draws the drawable at its bounds; it
                // runs once, when the drawable is first loaded.
                if (selfIcon == null) {
                    selfIcon = context.getResources().getDrawable(R.drawable.icon_dd_self_magic);
                    selfIcon.setBounds(0, 0, iconWidth, iconHeight);
                }
                SpannableStringBuilder spanString = new SpannableStringBuilder(product.productName);
                spanString.insert(0, "1 ");
                // For a name "Pen" the text becomes "1 Pen" and the span covers index 0 to 1, the
                // "1" only, so the space stays as a gap; EXCLUSIVE_EXCLUSIVE keeps text inserted
                // at either edge out of the span.
                spanString.setSpan(new CenteredImageSpan(selfIcon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                productNameView.setText(spanString);
                break;
            case 2:
                if (overseaIcon == null) {
                    overseaIcon = context.getResources().getDrawable(R.drawable.icon_oversea_magic);
                    // Only this badge uses the narrower overseaIconWidth.
                    overseaIcon.setBounds(0, 0, overseaIconWidth, iconHeight);
                }
                SpannableStringBuilder spanStringOverseas = new SpannableStringBuilder(product.productName);
                spanStringOverseas.insert(0, "1 ");
                spanStringOverseas.setSpan(new CenteredImageSpan(overseaIcon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                productNameView.setText(spanStringOverseas);
                break;
            case 3:
                if (youkeIcon == null) {
                    youkeIcon = context.getResources().getDrawable(R.drawable.icon_product_youke);
                    youkeIcon.setBounds(0, 0, iconWidth, iconHeight);
                }
                SpannableStringBuilder spanString2 = new SpannableStringBuilder(product.productName);
                spanString2.insert(0, "1 ");
                spanString2.setSpan(new CenteredImageSpan(youkeIcon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                productNameView.setText(spanString2);
                break;
            default:
                // Any other logType, such as 0, gets the bare name; setText also replaces a badge
                // span left from an earlier bind on the same view.
                productNameView.setText(product.productName);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        // Only stored here; bind applies it to the notify view.
        this.clickListener = clickListener;
    }
}
