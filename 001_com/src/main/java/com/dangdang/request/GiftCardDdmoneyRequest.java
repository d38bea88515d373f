/*
 * Loads a page of gift-card balance records for one tab, along with the recommended products sent
 * with them. request sends the current pageIndex, which nextPage or setPageIndex change between
 * calls. hanler maps the whole response to GiftCardEntity with Gson, replaces ddmoneyList with
 * that page's records, builds the recommend list from reco_list, and on the first page attaches it
 * to the first record. Any exception during parsing sets giftCard to null.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.GiftCardEntity;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 礼品卡购买的当当币/当当礼品卡
 */
@NBSInstrumented
public class GiftCardDdmoneyRequest extends ApiRequest {

    /**
     * Copied from the response's total field, 0 when absent.
     */
    public int total;

    /**
     * 0，表示非刷新状态
     * 0<刷新状态
     */
    private int pageIndex = 0;

    private String tabType;

    /**
     * Created once and cleared on each response, so it holds only the most recent page.
     */
    private List<GiftCardEntity.DdmoneyListBean> ddmoneyList;

    private GiftCardEntity giftCard;

    private String sumRemainValue;

    public GiftCardDdmoneyRequest(Context context, String tabType) {
        super(context);
        this.tabType = tabType;
        ddmoneyList = new ArrayList<>();
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("action", "get_cust_ddmoney");
        params.put("page_index", String.valueOf(pageIndex));
        params.put("tabType", tabType);
        super.request(params);
    }

    public final void nextPage() {
        pageIndex++;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void hanler(JSONObject o) {
        super.hanler(o);
        try {
            Gson gson = new Gson();
            String res = o instanceof JSONObject ?  NBSJSONObjectInstrumentation.toString(o): o.toString();
            giftCard = NBSGsonInstrumentation.fromJson(gson,res, GiftCardEntity.class);
            ddmoneyList.clear();
            if (giftCard.getDdmoney_list() != null) {
                ddmoneyList.addAll(giftCard.getDdmoney_list());
            }
            sumRemainValue = giftCard.getSum_remain_value();
            total = o.optInt("total", 0);
            // Must run after giftCard is set because it writes giftCard.recommend_list; the list
            // is reset even when reco_list is absent.
            parseRecommendList(o.optJSONArray("reco_list"));
            // Only page 0 attaches recommendations, to the first record's productInfos; later
            // pages leave them unset.
            if (pageIndex == 0 && ddmoneyList != null && !ddmoneyList.isEmpty()) {
                ddmoneyList.get(0).productInfos = giftCard.recommend_list;
            }
        } catch (Exception e) {
            giftCard = null;
        }
    }

    /**
     * Entries that are null or JSON null are skipped; each other entry becomes a ProductInfo with
     * id, name, price, image and link read as strings.
     */
    private void parseRecommendList(JSONArray jsonArray) {
        giftCard.recommend_list = new ArrayList<>();
        if (isNullJson(jsonArray)) return;
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonProduct = jsonArray.optJSONObject(i);
            if (!isNullJson(jsonProduct)) {
                GiftCardEntity.ProductInfo productInfo = new GiftCardEntity.ProductInfo();
                productInfo.pid = jsonProduct.optString("product_id");
                productInfo.name = jsonProduct.optString("product_name");
                productInfo.price = jsonProduct.optString("dangdang_price");
                productInfo.url = jsonProduct.optString("img_url");
                productInfo.linkUrl = jsonProduct.optString("link_url");
                giftCard.recommend_list.add(productInfo);
            }
        }
    }

    public final List<GiftCardEntity.DdmoneyListBean> getDdmoneyList() {
        return ddmoneyList;
    }

    public final List<GiftCardEntity.ProductInfo> getRecommendList() {
        if (giftCard != null) {
            return giftCard.recommend_list;
        }
        return null;
    }

    /**
     * Null or empty gives "0.00"; otherwise the value is parsed and shown with two decimals, e.g.
     * "12.5" gives "12.50", with Locale.CHINA keeping the dot as separator.
     */
    public final String getFormattedRemainValue() {
        if (sumRemainValue == null || sumRemainValue.equals("")) {
            return "0.00";
        } else {
            return String.format(Locale.CHINA, "%.2f", Double.parseDouble(sumRemainValue));
        }
    }
}
