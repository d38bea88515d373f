/*
 * Listens to the recommend list. A quantity change for a product starts an asynchronous color/size
 * request for that product, and the reply goes through ColorSizeCallback to the fragment's
 * handler. A total change updates the count badge and the total price. The isLoadingColorSize flag
 * allows only one color/size request at a time; it is set here and cleared in
 * ColorSizeResultListener.
 */
package com.dangdang.live.viewer.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.dangdang.utils.StringUtils;
import com.dangdang.live.adapter.RecommendListAdapter;
import com.dangdang.live.colorSize.ColorSizeRequest;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Locale;

/**
 * 推荐商品列表items监听器
 */
public final class RecommendItemListener implements RecommendListAdapter.QuantityListener {
    public static ChangeQuickRedirect patchRedirect;

    final RecommendFragment fragment;

    RecommendItemListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onQuantityChanged(DDLiveProductEntity productEntity, int quantity) {
        if (PatchProxy.proxy(new Object[]{
                productEntity, quantity}, this, patchRedirect, false, 35732, new Class[]{DDLiveProductEntity.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // A quantity change is ignored, not queued, if a request is still loading, the product is
        // null, or its productId is empty.
        if (!fragment.isLoadingColorSize && productEntity != null && !StringUtils.isEmpty(productEntity.productId)) {
            fragment.isLoadingColorSize = true;
            String productId = productEntity.productId;
            ColorSizeRequest colorSizeRequest = new ColorSizeRequest(fragment.getContext(), productId);
            // Neither an automatic toast nor a loading indicator is shown; ColorSizeCallback shows
            // the error toast itself.
            colorSizeRequest.setShowToast(false);
            colorSizeRequest.setShowLoading(false);
            // The quantity is passed to ColorSizeCallback as its int argument.
            colorSizeRequest.asyncRequest(new ColorSizeCallback(this, colorSizeRequest, productEntity, quantity));
        }
    }

    @Override
    public final void onTotalChanged(int count, float totalPrice) {
        if (PatchProxy.proxy(new Object[]{
                Integer.valueOf(count), Float.valueOf(totalPrice)
        }, this, patchRedirect, false, 35733, new Class[]{Integer.TYPE, Float.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // A count of 0 or less hides the badge, the label and the price. Their text is still set
        // below.
        fragment.countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        fragment.priceLabel.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        fragment.priceView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Locale.US forces a dot as the decimal separator, and the indexOf below depends on it.
        // For 12.5 the text is ￥12.50 and pointIndex is 3.
        String price = "￥" + String.format(Locale.US, "%.2f", totalPrice);
        int pointIndex = price.indexOf(".");
        SpannableString spanString = new SpannableString(price);
        RelativeSizeSpan span = new RelativeSizeSpan(1.3f);
        // Enlarges only the integer part, from index 1 up to but not including the dot: 12 in
        // ￥12.50, shown at 1.3 times the size.
        spanString.setSpan(span, 1, pointIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        fragment.priceView.setText(spanString);
        // Counts of 100 or more are shown as 99+.
        if (count < 100) {
            fragment.countView.setText(String.valueOf(count));
        } else {
            fragment.countView.setText("99+");
        }
        // Message 3 is sent to the fragment's handler only after the views above have been
        // updated.
        fragment.handler.sendEmptyMessage(3);
    }
}
