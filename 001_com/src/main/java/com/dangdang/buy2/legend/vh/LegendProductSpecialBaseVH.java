/*
 * Shows a special block with a title, an optional more button and three products, each as an image
 * with a price text. bindData stores the block and its more URL in fields, and onClick dispatches
 * that URL. handleItemClick, which the subclasses call with a chosen product, opens the product's
 * link with tracking info and then logs a click event built from the stored block. buildPriceText
 * renders each price as a small symbol, a space and a slightly larger amount.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.LegendSpecialData;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class LegendProductSpecialBaseVH extends DDCommonVH implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleTv;
    private EasyTextView moreView;
    private CustomRoundAngleImageView imageOne, imageTwo, imageThree;
    private TextView priceOne, priceTwo, priceThree;
    /**
     * Target of the more button, copied from moreUrl on each bind; when it is null or empty,
     * clicks do nothing.
     */
    private String url;
    /**
     * The last bound block, read by tagClickEvent for the logged fields.
     */
    private LegendSpecialData data;

    @Override
    public void onBind(int position, Object data) {
        bindData(position, (LegendSpecialData) data);
    }

    public LegendProductSpecialBaseVH(Context context, View view) {
        super(context, view);

        titleTv = (TextView) view.findViewById(R.id.tv_title);
        moreView = (EasyTextView) view.findViewById(R.id.etv_more);
        moreView.setOnClickListener(this);
        imageOne = (CustomRoundAngleImageView) view.findViewById(R.id.civ_one);
        imageTwo = (CustomRoundAngleImageView) view.findViewById(R.id.civ_two);
        imageThree = (CustomRoundAngleImageView) view.findViewById(R.id.civ_three);
        priceOne = (TextView) view.findViewById(R.id.tv_price_one);
        priceTwo = (TextView) view.findViewById(R.id.tv_price_two);
        priceThree = (TextView) view.findViewById(R.id.tv_price_three);
    }

    public void bindData(int position, LegendSpecialData data) {
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect,
                false, 17442, new Class[]{int.class, LegendSpecialData.class}, Void.TYPE).isSupported)
            return;

        // A null block leaves the views as they were from any earlier bind.
        if (data == null)
            return;

        this.data = data;

        url = data.moreUrl;

        titleTv.setText(data.title);
        // The more button is shown exactly when there is a URL, matching the check onClick makes.
        if (!TextUtils.isEmpty(data.moreUrl)) {
            moreView.setVisibility(View.VISIBLE);
        } else {
            moreView.setVisibility(View.GONE);
        }
        // Expects at least three products at indexes 0 to 2; a shorter list throws before the
        // prices are set.
        ImageLoader.getInstance().load(context, data.products.get(0).imageUrl, imageOne);
        ImageLoader.getInstance().load(context, data.products.get(1).imageUrl, imageTwo);
        ImageLoader.getInstance().load(context, data.products.get(2).imageUrl, imageThree);

        priceOne.setText(buildPriceText(data.products.get(0).price));
        priceTwo.setText(buildPriceText(data.products.get(1).price));
        priceThree.setText(buildPriceText(data.products.get(2).price));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter and exit monitoring calls bracket both return paths, so each click is reported
        // to both trackers whichever path runs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17443,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            UrlDispatcher.getInstance().resolveAction(context, url).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Null items are ignored. The link is dispatched with the item's track parameter, both raw and
     * converted by TraceReporter.toHashTag, and the click is logged only after the dispatch.
     */
    public final void handleItemClick(LegendSpecialData.SpecialProduct item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 17445,
                new Class[]{LegendSpecialData.SpecialProduct.class}, Void.TYPE).isSupported)
            return;
        if (item != null) {
            UrlDispatcher.getInstance().resolveAction(context, item.linkUrl)
                    .setTrackInfo(TraceReporter.toHashTag(item.trackParam)).setTrackParam(item.trackParam).dispatch();
            tagClickEvent(item);
        }
    }

    private void tagClickEvent(LegendSpecialData.SpecialProduct item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 17444,
                new Class[]{LegendSpecialData.SpecialProduct.class}, Void.TYPE).isSupported)
            return;

        // Nothing is logged until a block has been bound.
        if (data == null || item == null)
            return;

        JSONObject obj = new JSONObject();
        try {
            obj.put("search_id", data.searchId);
            obj.put("key_word", data.keyWord);
            // Reports a 1-based position, so sortIndex 0 is sent as 1.
            obj.put("sort_id", data.sortIndex + 1);
            obj.put("source_type", data.sourceType);
            obj.put("word_type", data.wordType);
            obj.put("source_content", item.sourceContent);

            // traceInfo is read as key=value, and only the key product_trace is copied.
            // "product_trace=abc" sends "abc"; for "product_trace=a=b" only "a" is sent, because
            // split cuts at every "=".
            if (!TextUtils.isEmpty(data.traceInfo)) {
                String[] productTraceArray = data.traceInfo.split("=");
                if (productTraceArray.length > 1) {
                    if (productTraceArray[0].equals("product_trace")) {
                        obj.put("product_trace", productTraceArray[1]);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON failure only prints the stack trace; the event below is still sent with
            // whatever fields were already added.
            e.printStackTrace();
        }

        AppLogger.trackEvent(context, "ClickSearchTContent", obj);
    }

    /**
     * Builds the symbol at 10dp, a plain space, then the price at 12dp; for example, "39.9"
     * becomes symbol, space, "39.9". The price must not be null, since its length sets the span
     * end.
     */
    private SpannableStringBuilder buildPriceText(String price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, changeQuickRedirect, false, 17446,
                new Class[]{String.class}, SpannableStringBuilder.class);
        if (result.isSupported)
            return (SpannableStringBuilder) result.result;
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString symbol = new SpannableString("\u00a5");
        symbol.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString strPrice = new SpannableString(price);
        strPrice.setSpan(new AbsoluteSizeSpan(12, true), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(symbol);
        builder.append(" ");
        builder.append(strPrice);
        return builder;
    }
}
