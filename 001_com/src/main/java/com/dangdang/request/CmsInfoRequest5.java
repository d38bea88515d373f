/*
 * Builds the list_cms_info API call for one page and turns its response into LimitInfo records.
 * Callers set pageId and pageNo through setPageParams before request, which adds them with the
 * action to the parameter map and passes it to ApiRequest. hanler walks the ret array in order: a
 * component 117 entry creates a fresh LimitInfo, fills it from its items and appends it to
 * limitInfoList, while a component 9 entry writes button fields into whichever LimitInfo is
 * current. Because the current LimitInfo is shared state between entries, their order decides
 * which record a button lands on, and getLimitInfoList returns what has been collected.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dangdang.model.Btn;
import com.dangdang.model.LimitInfo;
import com.dangdang.model.NewLimitItemInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public final class CmsInfoRequest5 extends ApiRequest
{
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Current record: it is replaced at each component 117 entry and is the target of component 9
     * button writes. It starts as an empty LimitInfo that is not in limitInfoList.
     */
    private LimitInfo limitInfo = new LimitInfo();
    private String pageId = "";
    private String pageNo = "";
    /**
     * Collects one LimitInfo per component 117 entry, in response order.
     */
    private List<LimitInfo> limitInfoList = new ArrayList<LimitInfo>();

    public CmsInfoRequest5(Context context)
    {
        super(context);
    }

    public final List<LimitInfo> getLimitInfoList()
    {
        return limitInfoList;
    }

    /**
     * request sends these values as pageid and page_no, so they must be set before it is called.
     */
    public final void setPageParams(String pageId, String pageNo)
    {
        this.pageId = pageId;
        this.pageNo = pageNo;
    }

    public final void request(Map<String, String> paramMap)
    {
        // When PatchProxy reports the call as supported through patchRedirect, the method returns
        // without adding parameters or sending anything.
        if (PatchProxy.proxy(new Object[] { paramMap }, this, patchRedirect, false, 32519, new Class[] { Map.class }, Void.TYPE).isSupported)
            return;
        paramMap.put("action", "list_cms_info");
        paramMap.put("pageid", this.pageId);
        paramMap.put("page_no", this.pageNo);
        super.request(paramMap);
    }

    public final void hanler(JSONObject paramJSONObject)
    {
        if (PatchProxy.proxy(new Object[] { paramJSONObject }, this, patchRedirect, false, 32520, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
            return;
        super.hanler(paramJSONObject);
        // JSONObject.NULL.equals is true for both null and the NULL sentinel, so this check and
        // the later ones catch values missing from the opt calls.
        if (JSONObject.NULL.equals(paramJSONObject))
            return;
        Log.e("response", (paramJSONObject instanceof JSONObject) ? NBSJSONObjectInstrumentation.toString(paramJSONObject) : paramJSONObject.toString());
        // A missing or empty ret array leaves limitInfoList unchanged.
        JSONArray retArray = paramJSONObject.optJSONArray("ret");
        if (JSONObject.NULL.equals(retArray))
            return;
        int i = retArray.length();
        if (i <= 0)
            return;
        for (int j = 0; j < i; j++)
        {
            JSONObject localObject = retArray.optJSONObject(j);
            if (JSONObject.NULL.equals(localObject))
                continue;
            // Entries without a component_id are skipped; the rest are parsed as decimal ints, and
            // only 9 and 117 are acted on.
            String componentId = localObject.optString("component_id");
            if (TextUtils.isEmpty(componentId))
                continue;
            int componentType = Integer.valueOf(componentId).intValue();
            if (componentType == 9)
            {
                // component 9 fills the button of the current LimitInfo
                if (PatchProxy.proxy(new Object[] { localObject }, this, patchRedirect, false, 32521, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
                    continue;
                // Writes go into the Btn already held by the current LimitInfo, so when a 117
                // entry came first, the record already in limitInfoList sees them. For example, a
                // ret of 117 A, then 9, then 117 B yields the list [A, B] with the button set on
                // A.
                Btn localBtn = this.limitInfo.btn;
                localBtn.status = localObject.optString("status");
                JSONObject contentObject = localObject.optJSONObject("content");
                if (JSONObject.NULL.equals(contentObject))
                    continue;
                JSONArray localJSONArray = contentObject.optJSONArray("value");
                if (JSONObject.NULL.equals(localJSONArray))
                    continue;
                int k = localJSONArray.length();
                if (k <= 0)
                    continue;
                // Each value entry overwrites btn_word and page_id, so the last non-null entry
                // wins.
                for (int m = 0; m < k; m++)
                {
                    JSONObject btnObject = localJSONArray.optJSONObject(m);
                    if (JSONObject.NULL.equals(btnObject))
                        continue;
                    localBtn.btn_word = btnObject.optString("btn_word");
                    localBtn.page_id = btnObject.optString("page_id");
                }
            }
            else if (componentType == 117)
            {
                // component 117 starts a new LimitInfo with its items
                if (PatchProxy.proxy(new Object[] { localObject }, this, patchRedirect, false, 32522, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
                    continue;
                // A new object is needed so the record appended for the previous 117 entry is not
                // overwritten.
                this.limitInfo = new LimitInfo();
                this.limitInfo.page_name = localObject.optString("page_name");
                this.limitInfo.page_count = localObject.optInt("page_count");
                JSONObject contentObject = localObject.optJSONObject("content");
                if (!JSONObject.NULL.equals(contentObject))
                {
                    // page_size is read only when content has a conf object; otherwise it keeps
                    // whatever the new LimitInfo starts with.
                    if (!JSONObject.NULL.equals(contentObject.optJSONObject("conf")))
                        this.limitInfo.page_size = contentObject.optJSONObject("conf").optString("page_size");
                    JSONArray localJSONArray = contentObject.optJSONArray("value");
                    if (!JSONObject.NULL.equals(localJSONArray))
                    {
                        int k = localJSONArray.length();
                        for (int m = 0; m < k; m++)
                        {
                            JSONObject itemObject = localJSONArray.optJSONObject(m);
                            if (JSONObject.NULL.equals(itemObject))
                                continue;
                            // These page-level fields are reassigned for every item, so after the
                            // loop they hold the values of the last non-null item.
                            this.limitInfo.page_id = itemObject.optString("page_id");
                            this.limitInfo.label_word = itemObject.optString("label_word");
                            this.limitInfo.label_seq = itemObject.optString("label_seq");
                            this.limitInfo.banner_url = itemObject.optString("banner_url");
                            this.limitInfo.section_type = itemObject.optString("section_type");
                            this.limitInfo.advance_date = itemObject.optLong("advance_date");
                            // Each non-null item also becomes its own NewLimitItemInfo added to
                            // the record.
                            NewLimitItemInfo localNewLimitItemInfo = new NewLimitItemInfo();
                            localNewLimitItemInfo.section_type = itemObject.optString("section_type");
                            localNewLimitItemInfo.banner_url = itemObject.optString("banner_url");
                            localNewLimitItemInfo.product_id = itemObject.optString("product_id");
                            localNewLimitItemInfo.product_name = itemObject.optString("product_name");
                            localNewLimitItemInfo.img_url = itemObject.optString("img_url");
                            localNewLimitItemInfo.original_price = itemObject.optString("original_price");
                            localNewLimitItemInfo.stock_status = itemObject.optString("stock_status");
                            localNewLimitItemInfo.sale_price = itemObject.optString("sale_price");
                            localNewLimitItemInfo.discount = itemObject.optString("discount");
                            localNewLimitItemInfo.apply_id = itemObject.optString("apply_id");
                            // The JSON key consume_yb is stored in ingot_amount.
                            localNewLimitItemInfo.ingot_amount = itemObject.optString("consume_yb");
                            localNewLimitItemInfo.yb_kill_price = itemObject.optString("yb_kill_price");
                            this.limitInfo.addLimitItem(localNewLimitItemInfo);
                        }
                    }
                }
                // The record is appended even when content or value is missing, which gives a
                // LimitInfo with no items.
                this.limitInfoList.add(this.limitInfo);
            }
        }
    }
}
