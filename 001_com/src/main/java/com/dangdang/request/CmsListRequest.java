/*
 * Loads one CMS page and reads the response in two ways. IndexFloorParser turns the whole response
 * into a DDCmsData with the page's floors, and hanler also walks the ret array itself to build
 * LimitInfo objects. Components are chosen by component_id: 117 builds a new LimitInfo with its
 * products and adds it to limitInfos, and 9 writes button data into the current LimitInfo. Because
 * both use the shared limitInfo field, the order of components in ret matters. The page id and
 * page number must be set, through the three-argument constructor or setPageParams, before request
 * runs.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.model.Btn;
import com.dangdang.model.DDCmsData;
import com.dangdang.model.LimitInfo;
import com.dangdang.model.NewLimitItemInfo;
import com.dangdang.utils.IndexFloorParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 限时购CMS数据
 * 包含限时购楼层基础信息、按钮信息和楼层商品信息
 */
@NBSInstrumented
public final class CmsListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<LimitInfo> limitInfos;
    /**
     * The current LimitInfo. It starts as an instance that is never added to limitInfos, and each
     * 117 component replaces it. Button components write into whichever instance it holds at that
     * moment.
     */
    private LimitInfo limitInfo;
    private String pageId;
    private String pageNo;
    /** The request tag of the CMS pages that FashionActivity loads (page id and number given). */
    public static final String TAG = "CmsListRequest";
    /** The page's floors read by IndexFloorParser, its page_type and page_title; null, 0 and "" until a response. */
    private DDCmsData cmsData;
    private int pageType;
    private String title = "";

    /**
     * The page parameters are set before the request is tagged with TAG. pageNo is sent as its
     * decimal string; for example, 3 becomes "3".
     */
    public CmsListRequest(Context context, String pageId, int pageNo) {
        this(context);
        setPageParams(pageId, String.valueOf(pageNo));
        setRequestTag(TAG);
    }

    public final DDCmsData getResult() {
        return this.cmsData;
    }

    /**
     * Before any response this returns a new empty list, so callers can iterate without a null
     * check; after a response it returns the parsed data's own list.
     */
    public final List<EntryView> getEntryViews() {
        return this.cmsData == null ? new ArrayList<EntryView>() : this.cmsData.entryViewList;
    }

    public final int getPageType() {
        return this.pageType;
    }

    public final String getTitle() {
        return this.title;
    }

    public CmsListRequest(Context context) {
        super(context);
        this.limitInfo = new LimitInfo();
        this.pageId = "";
        this.pageNo = "";
        this.limitInfos = new ArrayList();
    }

    public final List<LimitInfo> getLimitInfos() {
        return this.limitInfos;
    }

    public final void setPageParams(String pageId, String pageNo) {
        this.pageId = pageId;
        this.pageNo = pageNo;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 37364, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("action", "list_cms_info");
        map.put("pageid", this.pageId);
        map.put("page_no", this.pageNo);
        super.request(map);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 37365, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // JSONObject.NULL.equals also matches a plain null, so a null response leaves every field
        // as it was.
        if (JSONObject.NULL.equals(jsonObject)) {
            return;
        }
        // cmsData is replaced on every response, while limitInfos keeps growing because nothing
        // clears it.
        this.cmsData = IndexFloorParser.getInstance().parseCmsData(jsonObject, this.pageId, "");
        this.pageType = jsonObject.optInt("page_type");
        this.title = jsonObject.optString("page_title");
        // Writes the whole response to the log at error level under the tag response.
        Log.e("response", !(jsonObject instanceof JSONObject) ? jsonObject.toString() : NBSJSONObjectInstrumentation.toString(jsonObject));
        JSONArray array = jsonObject.optJSONArray("ret");
        if (!JSONObject.NULL.equals(array)) {
            int size = array.length();
            if (size > 0) {
                for(int i = 0; i < size; ++i) {
                    JSONObject innerObject = array.optJSONObject(i);
                    if (!JSONObject.NULL.equals(innerObject)) {
                        String comIdStr = innerObject.optString("component_id");
                        // Entries without a component_id are skipped, and ids other than 9 and 117
                        // fall through the switch and are ignored.
                        if (!TextUtils.isEmpty(comIdStr)) {
                            int componentId = Integer.valueOf(comIdStr).intValue();
                            // 9: 按钮组件, 117: 限时购楼层组件
                            switch(componentId) {
                                case 9:
                                    this.handleBtnInfo(innerObject);
                                    break;
                                case 117:
                                    this.handleLimitInfo(innerObject);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unless PatchProxy handles the call, this builds a fresh LimitInfo from one limit component
     * and appends it to limitInfos even when content or value is missing, so each 117 component
     * adds exactly one entry.
     */
    private void handleLimitInfo(JSONObject obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 37367, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            this.limitInfo = new LimitInfo();
            this.limitInfo.page_name = obj.optString("page_name");
            this.limitInfo.page_count = obj.optInt("page_count");
            JSONObject content = obj.optJSONObject("content");
            if (!JSONObject.NULL.equals(content)) {
                if (!JSONObject.NULL.equals(content.optJSONObject("conf"))) {
                    this.limitInfo.page_size = content.optJSONObject("conf").optString("page_size");
                }

                JSONArray value = content.optJSONArray("value");

                if (!JSONObject.NULL.equals(value)) {
                    int count = value.length();
                    // Each item overwrites the LimitInfo's page-level fields, so after the loop
                    // they hold the last non-null item's values; for example, items A then B leave
                    // B's page_id and banner_url. Every non-null item also adds one
                    // NewLimitItemInfo.
                    for (int i = 0; i < count; ++i) {
                        JSONObject item = value.optJSONObject(i);
                        if (!JSONObject.NULL.equals(item)) {
                            this.limitInfo.page_id = item.optString("page_id");
                            this.limitInfo.label_word = item.optString("label_word");
                            this.limitInfo.label_seq = item.optString("label_seq");
                            this.limitInfo.banner_url = item.optString("banner_url");
                            this.limitInfo.section_type = item.optString("section_type");
                            // optLong gives 0 when advance_date is missing.
                            this.limitInfo.advance_date = item.optLong("advance_date");
                            NewLimitItemInfo limitItemInfo = new NewLimitItemInfo();
                            limitItemInfo.section_type = item.optString("section_type");
                            limitItemInfo.banner_url = item.optString("banner_url");
                            limitItemInfo.product_id = item.optString("product_id");
                            limitItemInfo.product_name = item.optString("product_name");
                            limitItemInfo.img_url = item.optString("img_url");
                            limitItemInfo.original_price = item.optString("original_price");
                            limitItemInfo.stock_status = item.optString("stock_status");
                            limitItemInfo.sale_price = item.optString("sale_price");
                            limitItemInfo.discount = item.optString("discount");
                            limitItemInfo.apply_id = item.optString("apply_id");
                            // The item's consume_yb value is stored as ingot_amount.
                            limitItemInfo.ingot_amount = item.optString("consume_yb");
                            limitItemInfo.yb_kill_price = item.optString("yb_kill_price");
                            this.limitInfo.addLimitItem(limitItemInfo);
                        }
                    }
                }
            }
            this.limitInfos.add(this.limitInfo);
        }
    }

    /**
     * Writes a button component into the btn of whichever LimitInfo is current. After a 117
     * component, that is the one just added to limitInfos. Before any 117 component, it is the
     * initial instance, which is never in the list. status is set even when content is missing.
     */
    private void handleBtnInfo(JSONObject obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 37366, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            Btn btn = this.limitInfo.btn;
            btn.status = obj.optString("status");
            JSONObject content = obj.optJSONObject("content");
            // Missing content makes value null, and the NULL check below then skips the loop.
            JSONArray value = content == null ? null : content.optJSONArray("value");

            if (!JSONObject.NULL.equals(value)) {
                int count = value.length();

                if (count > 0) {
                    // btn_word and page_id are overwritten for each item, so the last non-null
                    // item wins.
                    for (int i = 0; i < count; ++i) {
                        JSONObject item = value.optJSONObject(i);
                        if (!JSONObject.NULL.equals(item)) {
                            btn.btn_word = item.optString("btn_word");
                            btn.page_id = item.optString("page_id");
                        }
                    }
                }
            }
        }
    }
}
