/*
 * Posts a query for the first product page of one tab and parses the reply into tab labels and
 * product entries. setTabName chooses the tab to ask for. hanler reads the result object and marks
 * the label whose name equals the reply's tabName as selected, keeping it for getSelectedTab. It
 * then builds ProductItem2 entries. SelectionCallback copies getTabs and getItems into the view
 * model and raises the selected label's count.
 */
package com.dangdang.buy2.game;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductListRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<GameItem> items;
    private List<GameItem> tabs;
    private String tabName;
    private int selectedTabIndex;
    private String channelId;
    private TabLabel selectedTab;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public ProductListRequest(Context context) {
        super(context);
        // Switched to POST at construction, before any request call.
        setRequestPost(true);
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 11374, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("page_num", "1");
        params.put("page_size", "21");
        // An empty or null tab name is sent as a single space instead of being omitted, so the
        // tab_name key is always present.
        params.put("tab_name", CommonUtils.isEmptyString(tabName) ? " " : tabName);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 11375, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        jsonObject = jsonObject.optJSONObject("result");

        if (CommonUtils.isNullJson(jsonObject)) {
            return;
        }

        JSONArray tabArray = jsonObject.optJSONArray("tabNameList");
        String selectedTabName = jsonObject.optString("tabName");
        if (!CommonUtils.isEmptyJsonArray(tabArray)) {
            // tabs and selectedTab are set only when the reply has a nonempty tab list, so earlier
            // values survive a reply without one.
            tabs = new ArrayList<>();
            TabLabel label;
            String tabName;
            for (int i = 0; i < tabArray.length(); i++) {
                tabName = tabArray.optString(i);

                if (CommonUtils.isEmptyString(tabName)) {
                    continue;
                }
                label = new TabLabel();
                label.tabName = tabName;
                // optString gives an empty string when tabName is missing, and empty names are
                // skipped above, so in that case no label is selected. With duplicate names, each
                // match is flagged and the last one is kept as selectedTab.
                if (TextUtils.equals(label.tabName, selectedTabName)) {
                    label.selected = true;
                    selectedTab = label;
                }

                tabs.add(label);
            }
        }

        JSONArray dataArray = jsonObject.optJSONArray("data");

        // With no data array the method returns after the tabs are built, leaving items as it was.
        if (CommonUtils.isEmptyJsonArray(dataArray)) {
            return;
        }

        items = new ArrayList<>(dataArray.length());

        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject item = dataArray.optJSONObject(i);
            if (CommonUtils.isNullJson(item)) {
                continue;
            }

            ProductItem2 productItem = new ProductItem2();

            productItem.imageUrl = item.optString("imgUrl");
            productItem.productId = DeepLinkUrls.productUrl(item.optString("productId"));
            productItem.salePrice = item.optString("salePrice");
            productItem.productName = item.optString("productName");
            productItem.productId = channelId;
            items.add(productItem);
        }
    }


    /**
     * Null until a reply with a nonempty data array has been handled.
     */
    public List<GameItem> getItems() {
        return items;
    }


    public List<GameItem> getTabs() {
        return tabs;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setSelectedTabIndex(int selectedTabIndex) {
        this.selectedTabIndex = selectedTabIndex;
    }

    public TabLabel getSelectedTab() {
        return selectedTab;
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/mina/ninenine/productInfos?";
    }
}
