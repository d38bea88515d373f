/*
 * Listens to quantity and total changes in the recommend list. A quantity change starts one
 * asynchronous color/size request for that product, guarded by the fragment's isLoaded flag, and
 * hands the result to a ColorSizeCallback. A total change shows or hides the count and price
 * views, fills them in, and then sends an empty message to the fragment's handler.
 */
package com.dangdang.live.viewer.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.live.adapter.RecommendListAdapter;
import com.dangdang.live.colorSize.ColorSizeRequest;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Locale;

public final class ProductPriceListener implements RecommendListAdapter.QuantityListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RecommendFragment fragment;

    ProductPriceListener(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override // com.dangdang.live.adapter.RecommendListAdapter.QuantityListener
    public final void onQuantityChanged(DDLiveProductEntity dDLiveProductEntity, int position) {
        if (!PatchProxy.proxy(new Object[]{dDLiveProductEntity, Integer.valueOf(position)}, this, changeQuickRedirect, false, 30917, new Class[]{DDLiveProductEntity.class, Integer.TYPE}, Void.TYPE).isSupported && !this.fragment.isLoaded && dDLiveProductEntity != null && !CommonUtils.isEmptyString(dDLiveProductEntity.productId)) {
            // The flag is set before the request is sent, so further quantity changes are ignored
            // until something clears it, as the color/size selection listener does.
            this.fragment.isLoaded = true;
            String productId = dDLiveProductEntity.productId;
            ColorSizeRequest request = new ColorSizeRequest(this.fragment.getContext(), productId);
            request.setShowToast(false);
            request.setShowLoading(false);
            request.asyncRequest(new ColorSizeCallback(this, request, dDLiveProductEntity, position));
        }
    }

    @Override // com.dangdang.live.adapter.RecommendListAdapter.QuantityListener
    public final void onTotalChanged(int count, float totalPrice) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(count), Float.valueOf(totalPrice)}, this, changeQuickRedirect, false, 30918, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            this.fragment.titleView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            this.fragment.countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            this.fragment.priceView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            // For example, a total of 12.5 becomes the fullwidth yen sign followed by "12.50";
            // formatting with Locale.US keeps the decimal separator a dot, so indexOf finds it.
            String priceText = "\uffe5" + String.format(Locale.US, "%.2f", Float.valueOf(totalPrice));
            int indexOf = priceText.indexOf(".");
            SpannableString spannableString = new SpannableString(priceText);
            // Enlarges the integer digits to 1.3 times their size, from index 1 just after the
            // currency sign up to the dot; for a total of 12.5 that is "12".
            spannableString.setSpan(new RelativeSizeSpan(1.3f), 1, indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.fragment.priceView.setText(spannableString);
            // Counts of 100 or more are capped in the badge as "99+".
            if (count < 100) {
                this.fragment.titleView.setText(String.valueOf(count));
            } else {
                this.fragment.titleView.setText("99+");
            }
            this.fragment.handler.sendEmptyMessage(3);
        }
    }
}
