/*
 * Measures how long product rows stay on screen and reports it three ways. On attach a row's model
 * gets a start time; on detach the elapsed time goes out with the reports. Rows in
 * LegendProductBaseVH or GuessLikeVH whose link carries a query string report to AdvHelper. Models
 * with a trace send a SearchGoodExpose event through AppLogger, and non-ad traced models also go
 * to the context's onTrace with id 6403 when the context is a TraceListener. getItemAt and
 * extractQuery read the adapter's data list by adapter position.
 */
package com.dangdang.buy2.legend.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.GuessLikeVH;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.buy2.legend.bean.AdProductItem;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legend.bean.GuessLikeItem;
import com.dangdang.buy2.legend.contract.TraceListener;
import com.dangdang.buy2.legend.vh.LegendProductBaseVH;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.AdvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LegendProductAdapter extends DDCommonAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    public LegendProductAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
    }

    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        DDCommonVH vh = (DDCommonVH) holder;
        if (!PatchProxy.proxy(new Object[]{vh}, this, changeQuickRedirect, false, 16714, new Class[]{DDCommonVH.class}, Void.TYPE).isSupported) {
            super.onViewAttachedToWindow(vh);
            // getAdapterPosition returns -1 (NO_POSITION) when the holder no longer maps to an
            // item. getItemAt then returns null, and the model steps are skipped.
            int position = vh.getAdapterPosition();
            if (vh instanceof LegendProductBaseVH || vh instanceof GuessLikeVH) {
                String query = extractQuery(position);
                if (!StringUtils.isEmpty(query)) {
                    long startTime = System.currentTimeMillis();
                    // A patch-guarded step that stores the start time on the model, so that detach
                    // can compute showTime for the AdvHelper report.
                    if (!PatchProxy.proxy(new Object[]{new Integer(position), new Long(startTime)}, this, changeQuickRedirect, false, 16718, new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                        BaseModel itemAt = getItemAt(position);
                        if (itemAt != null) {
                            itemAt.startTime = startTime;
                        }
                    }
                    // For example, query "a=1" at time 1000 reports "a=1&startTime=1000".
                    AdvHelper.report(query + "&startTime=" + startTime);
                }
            }
            BaseModel model = getItemAt(position);
            if (model != null && !StringUtils.isEmpty(model.trace)) {
                // Ad items are left out of the onTrace path. For a non-ad model with a trace, this
                // second stamp replaces the one set above.
                if (!(model instanceof AdProductItem) || !((AdProductItem) model).isAd) {
                    model.startTime = System.currentTimeMillis();
                    if (this.context instanceof TraceListener) {
                        ((TraceListener) this.context).onTrace(6403, "startTime=" + model.startTime + "#" + model.trace);
                    }
                }
            }
        }
    }

    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        DDCommonVH vh = (DDCommonVH) holder;
        if (!PatchProxy.proxy(new Object[]{vh}, this, changeQuickRedirect, false, 16715, new Class[]{DDCommonVH.class}, Void.TYPE).isSupported) {
            super.onViewDetachedFromWindow(vh);
            int position = vh.getAdapterPosition();
            if (vh instanceof LegendProductBaseVH || vh instanceof GuessLikeVH) {
                String query = extractQuery(position);
                if (!StringUtils.isEmpty(query)) {
                    long endTime = System.currentTimeMillis();
                    BaseModel itemAt = getItemAt(position);
                    if (itemAt != null) {
                        // showTime is now minus the stored start; a start of 1000 and a now of
                        // 4500 give showTime=3500.
                        AdvHelper.report(query + "&showTime=" + (endTime - itemAt.startTime) + "&startTime=" + itemAt.startTime);
                    }
                }
            }
            BaseModel bean = getItemAt(position);
            if (bean != null && !StringUtils.isEmpty(bean.trace)) {
                // This patch-guarded block builds and sends the SearchGoodExpose event for every
                // model with a trace, ads included.
                if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 16716, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("search_id", bean.searchId);
                        if (bean instanceof AdProductItem) {
                            jsonObject.put("ad_sku", ((AdProductItem) bean).isAd + "");
                            jsonObject.put("sku_id", ((AdProductItem) bean).skuId);
                        }
                        if (!TextUtils.isEmpty(bean.trace)) {
                            // Only a trace of the form product_trace=X is copied.
                            // "product_trace=abc" gives abc and "product_trace=a=b" gives a, while
                            // "foo=abc" or a trace without '=' adds nothing.
                            String[] parts = bean.trace.split("=");
                            if (parts.length > 1 && parts[0].equals("product_trace")) {
                                jsonObject.put("product_trace", parts[1]);
                            }
                        }
                        // sort_id is one-based: a model whose position is 0 reports 1.
                        jsonObject.put("sort_id", bean.position + 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A failed put only prints its stack trace. The event is still sent with
                    // whatever fields were added before the failure.
                    AppLogger.trackEvent(this.context, "SearchGoodExpose", jsonObject);
                }
                if (!(bean instanceof AdProductItem) || !((AdProductItem) bean).isAd) {
                    // The trace joins startTime, showTime and the model's trace with '#', for
                    // example "startTime=1000#showTime=3500#product_trace=abc".
                    long endTime3 = System.currentTimeMillis();
                    if (this.context instanceof TraceListener) {
                        ((TraceListener) this.context).onTrace(6403, "startTime=" + bean.startTime + "#showTime=" + (endTime3 - bean.startTime) + "#" + bean.trace);
                    }
                }
            }
        }
    }

    /**
     * Returns the text after the single '?' in an ad item's linkUrl or a guess-like item's floor
     * link; for example, "x?a=1&b=2" gives "a=1&b=2". A link with no '?', with two of them, or
     * ending in '?', and any other model type, all give null.
     */
    private String extractQuery(int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 16717, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        BaseModel bean = getItemAt(i);
        if (bean instanceof AdProductItem) {
            AdProductItem item = (AdProductItem) bean;
            if (!StringUtils.isEmpty(item.linkUrl) && item.linkUrl.contains("?")) {
                String[] parts = item.linkUrl.split("\\?");
                if (parts.length == 2) {
                    return parts[1];
                }
            }
        } else if (bean instanceof GuessLikeItem) {
            FloorItem floorItem = ((GuessLikeItem) bean).floorItem;
            if (floorItem != null && !StringUtils.isEmpty(floorItem.link) && floorItem.link.contains("?")) {
                String[] parts = floorItem.link.split("\\?");
                if (parts.length == 2) {
                    return parts[1];
                }
            }
        }
        return null;
    }

    private BaseModel getItemAt(int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 16719, new Class[]{Integer.TYPE}, BaseModel.class);
        if (proxyResult.isSupported) {
            return (BaseModel) proxyResult.result;
        }
        List<BaseModel> dataList = getData();
        // Returns null for an empty list or an out-of-range index, including -1 from a holder that
        // no longer has a position.
        if (ListUtils.isEmpty(dataList) || index < 0 || index >= dataList.size()) {
            return null;
        }
        return dataList.get(index);
    }
}
