/*
 * One price cell of a price-spike row, made of a tag label and a price text, whose text, color,
 * size and width are set through the PriceSpikeItem contract. createView inflates the cell and
 * caches its children and the root layout's params. It must be called before any setter, because
 * the setters use those fields without checking for null. Each method first offers the call to
 * PatchProxy and runs its own body only when the proxy does not handle it.
 */
package com.dangdang.buy2.magicproduct.widget.pricespike;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.business.product.R;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PriceSpikeCalculateView implements PriceSpikeItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private TextView tagView;
    private TextView priceView;
    private RelativeLayout rootLayout;
    /**
     * Cached at creation so that setWidth can change the width and then hand the same params
     * object back to the layout.
     */
    private RelativeLayout.LayoutParams rootLayoutParams;
    private Context context;

    @Override
    public final View createView(@NonNull ViewGroup viewGroup) {
        // A supported proxy result replaces the whole method: its view is returned and none of the
        // child fields are cached.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewGroup, Byte.valueOf((byte) 0)}, this, changeQuickRedirect, false, 20004, new Class[]{ViewGroup.class, Boolean.TYPE}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        this.context = viewGroup.getContext();
        // The parent supplies the layout params, but attachToRoot is false, so the view is not
        // added to it and adding it is left to the caller.
        this.rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.magic_new_price_spike_calculate_item, viewGroup, false);
        this.tagView = (TextView) this.rootView.findViewById(R.id.tv_magic_price_spike_item_tag);
        this.priceView = (TextView) this.rootView.findViewById(R.id.tv_magic_price_spike_item_price);
        this.rootLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_magic_price_spike_calculate_item_root);
        this.rootLayoutParams = (RelativeLayout.LayoutParams) this.rootLayout.getLayoutParams();
        return this.rootView;
    }

    @Override
    public final void setTagText(String str) {
        // Text that StringUtils.isEmpty rejects is ignored, so the tag keeps whatever text it
        // showed before.
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20005, new Class[]{String.class}, Void.TYPE).isSupported && !StringUtils.isEmpty(str)) {
            this.tagView.setText(str);
        }
    }

    @Override
    public final void setPriceText(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 20006, new Class[]{String.class}, Void.TYPE).isSupported && !StringUtils.isEmpty(str)) {
            // Only the currency sign is shrunk. For example, a price of 99.00 becomes the sign
            // followed by 99.00, with the first character drawn at 0.79 times the text size and
            // the digits at full size.
            this.priceView.setText(buildPriceText(str, 0.79f));
        }
    }

    /**
     * Prefixes the price with the yuan sign and scales that sign by the given relative size.
     */
    private static SpannableString buildPriceText(String price, float relativeSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{price, Float.valueOf(relativeSize)}, null, changeQuickRedirect, true, 20010, new Class[]{String.class, Float.TYPE}, SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        // The sign is always the first character, which is why the span below covers exactly the
        // range 0 to 1.
        String text = "\u00a5".concat(String.valueOf(price));
        SpannableString spannable = new SpannableString(text);
        text.indexOf(".");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing to cover text inserted at either
        // edge of the sign.
        spannable.setSpan(new RelativeSizeSpan(relativeSize), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public final void setTextColor(int i) {
        // Unlike setTextSize, the color is applied to both the tag and the price.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 20007, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.tagView.setTextColor(i);
            this.priceView.setTextColor(i);
        }
    }

    @Override
    public final void setTextSize(float f) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, changeQuickRedirect, false, 20008, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            // Only the price is resized, and the value is in dip units, so it scales with screen
            // density. The tag keeps the size set in its layout.
            this.priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, f);
        }
    }

    @Override
    public final void setWidth(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 20009, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The width is in pixels, as LayoutParams expects. Setting the params again makes the
            // layout measure the cell anew.
            this.rootLayoutParams.width = i;
            this.rootLayout.setLayoutParams(this.rootLayoutParams);
        }
    }
}
