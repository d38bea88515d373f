/*
 * Asks for the shipping time, stock state and fees of one product at the user's location.
 * setSendParams, setPageAction and setProduct configure the request before it is sent, and request
 * turns that state into parameters. hanler fills the public fields and writes presale data
 * straight into the Product given to setProduct, so the caller's object changes.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.StepEntity;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.Product;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品发货时间接口
 */
public final class SendTimeRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeRedirect;
    /**
     * pid, presaleFlag, templateId and shopId start as empty strings, so without setSendParams the
     * parameters are sent empty rather than null.
     */
    private String pid = "";//商品pid
    private String presaleFlag = "";//是否是预售
    private String templateId = "";
    private String shopId = "";
    /**
     * Optional. When it is null, hanler still fills its own fields but skips every presale update.
     */
    private Product product;
    private boolean isPod;//是否Pod模版
    private String pageAction;

    public SendTimeRequest(Context context) {
        super(context);
    }

    public final void setPageAction(String pageAction) {
        this.pageAction = pageAction;
    }

    public final void setSendParams(String pid, String presaleFlag, String shopId, String templateId, boolean isPod) {
        this.pid = pid;
        this.presaleFlag = presaleFlag;
        this.templateId = templateId;
        this.shopId = shopId;
        this.isPod = isPod;
    }

    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeRedirect, false, 19137, new Class[]{Map.class},
                Void.TYPE).isSupported)
            return;
        params.put("action", "get_send_time");
        params.put("pid", this.pid);
        params.put("is_presale", this.presaleFlag);
        params.put("shop_id", this.shopId);
        params.put("template_id", this.templateId);
        params.put("is_pod", this.isPod ? "1" : "0");
        if (!StringUtils.isEmpty(this.pageAction)) {
            params.put("page_action", this.pageAction);
        }
        ProvinceStore.putLocationIds(this.mContext, params);
        super.request(params);
    }

    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect, false, 19138, new Class[]{JSONObject.class},
                Void.TYPE).isSupported)
            return;
        super.hanler(data);
        String stockInfo = data.optString("stock_info", "");
        // Off-shelf or out-of-stock text maps to 0, booking to 1 and in stock to 2. Any other
        // text, including a missing key, leaves stockStatus unchanged.
        if ("已下架".equals(stockInfo) || "无货".equals(stockInfo)) {
            this.stockStatus = 0;
        } else if ("预订".equals(stockInfo)) {
            this.stockStatus = 1;
        } else if ("有货".equals(stockInfo)) {
            this.stockStatus = 2;
        }
        this.shippingFee = data.optString("shipping_fee");
        // Only "1" marks free shipping, whether it arrives as text or as a number that optString
        // turns into "1".
        this.sendFree = TextUtils.equals(data.optString("isSendFree"), "1");
        JSONArray arriverInfo = data.optJSONArray("arriver_info");
        if (arriverInfo != null) {
            // Only the first arriver entry is read; an empty array leaves shipWord as before.
            JSONObject arriver = arriverInfo.optJSONObject(0);
            if (arriver != null) {
                this.shipWord = arriver.optString("shipword", "");
            }
        }

        JSONObject proclamation = data.optJSONObject("proclamation");
        if (proclamation != null) {
            this.proclamationPosition = proclamation.optString("position");
            this.proclamationTitle = proclamation.optString("title");
        }

        JSONObject presaleModel = data.optJSONObject("presale_model");
        int length;
        int i;
        // Without a presale model, the product's three presale start flags are cleared to empty
        // strings and its other presale fields keep their values.
        if (presaleModel == null || JSONObject.NULL.equals(presaleModel)) {
            if (this.product != null) {
                this.product.is_before_sale = "";
                this.product.is_presale_start = "";
                this.product.presale_start_time = "";
            }
            return;
        }

        // A presale model with no product to write into is ignored.
        if (this.product == null) {
            return;
        }
        this.product.presale_text = presaleModel.optString("presale_text");
        this.product.presale_send_date = presaleModel.optString("send_date");
        // Defaults when absent are activity_status 2 and presale_rule_time 24; the other ints
        // default to 0.
        this.product.presale_activity_status = presaleModel.optInt("activity_status", 2);
        this.product.deposit_amount = presaleModel.optString("deposit_amount");
        this.product.presale_start_date = presaleModel.optString("start_date");
        this.product.presale_end_date = presaleModel.optString("end_date");
        this.product.pay_begin_date = presaleModel.optString("pay_begin_date");
        this.product.pay_end_date = presaleModel.optString("pay_end_date");
        this.product.presale_rank_num = presaleModel.optInt("rank_num");
        this.product.presale_order_count = presaleModel.optInt("presale_order_count");
        this.product.presale_limit_buy_num = presaleModel.optInt("limit_buy_num");
        this.product.is_before_sale = presaleModel.optString("is_before_sale");
        this.product.is_presale_start = presaleModel.optString("is_presale_start");
        this.product.presale_start_time = presaleModel.optString("presale_start_time");
        this.product.presale_rule_time = presaleModel.optInt("presale_rule_time", 24);
        JSONArray rankList = presaleModel.optJSONArray("rank_list");
        // Without rank_list, the product's existing rank_list is left as it is.
        if (rankList == null || JSONObject.NULL.equals(rankList)) {
            return;
        }

        this.product.rank_list = new ArrayList();
        length = rankList.length();

        for (i = 0; i < length; ++i) {
            JSONObject rankItem = rankList.optJSONObject(i);
            int rankMinNum = rankItem.optInt("rank_min_num");
            String rankPrice = rankItem.optString("rank_price");
            // Each rank becomes a StepEntity whose label joins the count and price. rank_min_num 3
            // with rank_price 59.00 gives the label 满3件\n￥59.00, price 59.00 and minimum 3.
            this.product.rank_list.add((new StepEntity("满" + rankMinNum + "件\n￥" + rankPrice, rankPrice, rankMinNum)));
        }

    }

    public String proclamationPosition;
    public String proclamationTitle;//商品声明
    public String shipWord;//商品时间节点
    /**
     * Starts at 2, the same value hanler uses for in stock, so an unmatched stock_info reads as in
     * stock on a fresh request.
     */
    public int stockStatus = 2;
    public String shippingFee;
    private boolean sendFree;//是否包邮

    public final boolean isSendFree() {
        return this.sendFree;
    }

    public final void setProduct(Product product) {
        this.product = product;
    }


}
