/*
 * Requests floor-detail data for a tabbed floor named by enName and assembles three tabs into one
 * ComponentInfo. The first and third tabs are parsed into CollectRequest objects and the second
 * into an AgileShopModel. Headers and footers are looked up per tab key (tab1, tab2, tab3) in
 * separate headers and footers objects and attached after the tab bodies exist. hanler stores the
 * result in tabs, points headerInfo.model at the same object, and then passes the response to the
 * parent; each method first offers its call to the Robust patch proxy.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileModuleItem;
import com.dangdang.buy2.agilemydang.model.AgileShopModel;
import com.dangdang.buy2.agilemydang.model.AgileShopModel.ShopGoods;
import com.dangdang.buy2.agilemydang.model.CollectRequest;
import com.dangdang.buy2.agilemydang.model.CollectRequest.CollectItem;
import com.dangdang.buy2.agilemydang.model.ComponentInfo;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ModuleInfo;
import com.dangdang.buy2.agilemydang.model.ShopItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 标签楼层
 */
public final class TabFloorLoader extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;

    public TabFloorLoader(Context context, String enName) {
        super(context);
        this.enName = enName;
    }

    private String enName;
    /**
     * Public result read directly by callers; it is rebuilt for every response whose data passes
     * CommonUtils.isNullJson and otherwise left as it was.
     */
    public ComponentInfo tabs;
    /**
     * Wrapper whose model field is set to tabs at the end of hanler.
     */
    public AgileModuleItem headerInfo;

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 6486, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        params.put("enName", enName);
        // showbody is sent as 0 with the usual floor-detail parameters; the parser below still
        // reads bodys whenever the response contains it.
        params.put("showbody", "0");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 6487, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject data = jsonObject.optJSONObject("data");
        if (!CommonUtils.isNullJson(data)) {
            JSONObject header = data.optJSONObject("headers");
            // Both result objects are replaced as soon as data is accepted, but headerInfo.model
            // is linked only at the end of this block.
            headerInfo = new AgileModuleItem();
            tabs = new ComponentInfo();
            JSONObject body = data.optJSONObject("bodys");
            if (!CommonUtils.isNullJson(body)) {
                // Each of tab1 to tab3 is read whatever else the body holds; entries past the
                // third are ignored.
                for (int i = 0; i < 3; i++) {
                    switch (i) {
                        case 0:// 第一个标签
                            tabs.setPrimary(parseTabItems(body.optJSONObject("tab1")));
                            break;
                        case 1:// 第二个标签
                            JSONObject tab2 = body.optJSONObject("tab2");
                            // Unlike parseTabItems, parseShopItems builds a model even when tab2
                            // is absent.
                            tabs.setSecondary(parseShopItems(tab2));
                            break;
                        case 2:// 第三个标签
                            tabs.setExtra(parseTabItems(body.optJSONObject("tab3")));
                            break;
                    }
                }
                // parseTabItems returns null for a missing tab1 or tab3. These fallbacks give each
                // tab an object so that the header and footer steps below can dereference them.
                if (tabs.getPrimary() == null) tabs.setPrimary(new CollectRequest(mContext));
                if (tabs.getSecondary() == null) tabs.setSecondary(new AgileShopModel(mContext));
                if (tabs.getExtra() == null) tabs.setExtra(new CollectRequest(mContext));
            } else { // body为空时，创建空的标签数据
                // Same empty objects as the fallbacks above, so the later steps see three tabs in
                // either branch.
                tabs.setPrimary(new CollectRequest(mContext));
                tabs.setSecondary(new AgileShopModel(mContext));
                tabs.setExtra(new CollectRequest(mContext));
            }
            if (!CommonUtils.isNullJson(header)) { // 标题可以为空
                // A tab key missing from headers makes parseHeader return null, so headers holding
                // only tab1 leave the tab2 and tab3 headers null.
                tabs.getPrimary().header = parseHeader(header.optJSONObject("tab1"));
                tabs.getSecondary().setInfo(parseHeader(header.optJSONObject("tab2")));
                tabs.getExtra().header = parseHeader(header.optJSONObject("tab3"));
            }
            JSONObject footer = data.optJSONObject("footers");
            if (!CommonUtils.isNullJson(footer)) { // 底部入口可以为空
                // Footers use the same per-tab lookup; the shop tab receives its footer through
                // setExtra rather than a field.
                tabs.getPrimary().footer = parseFooter(footer.optJSONObject("tab1"));
                tabs.getSecondary().setExtra(parseFooter(footer.optJSONObject("tab2")));
                tabs.getExtra().footer = parseFooter(footer.optJSONObject("tab3"));
            }
            // headerInfo now exposes the same ComponentInfo instance as tabs, so later changes to
            // one are visible through the other.
            headerInfo.model = tabs;
        }
        // The parent is called in both cases, including when data fails the isNullJson check.
        super.hanler(jsonObject);
    }

    /**
     * Returns null when body is null; otherwise returns a CollectRequest whose items list is set
     * only for a non-empty items array and whose more fields are set only when recommend passes
     * CommonUtils.isNullJson.
     */
    private CollectRequest parseTabItems(JSONObject body) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, patchRedirect, false, 6488, new Class[]{JSONObject.class}, CollectRequest.class);
        if (result.isSupported) {
            return (CollectRequest) result.result;
        }
        CollectRequest request = null;
        if (body != null) {
            request = new CollectRequest(mContext);
            JSONArray items = body.optJSONArray("items");
            if (items != null && items.length() > 0) {
                int count = items.length();
                List<CollectItem> itemsList = new ArrayList<CollectItem>();
                for (int i = 0; i < count; i++) {
                    CollectItem item = new CollectItem();
                    JSONObject info = items.optJSONObject(i);
                    // Each key goes into the field paired with it here, with empty-string defaults
                    // and -1 when type is missing or not numeric.
                    item.title = info.optString("product_id", "");
                    item.imageUrl = info.optString("product_name", "");
                    item.price = info.optString("tips", "");
                    item.originalPrice = info.optString("img_url", "");
                    item.sortOrder = info.optInt("type", -1);
                    // The link is a fixed prefix plus requestid, and optString gives an empty
                    // string when the key is missing: requestid r1 gives
                    // model_name=mb_concern_reco#r1, and no requestid gives
                    // model_name=mb_concern_reco#.
                    item.link = "model_name=mb_concern_reco#" + info.optString("requestid");
                    itemsList.add(item);
                }
                request.items = itemsList;
            }
            JSONObject more = body.optJSONObject("recommend");
            if (!CommonUtils.isNullJson(more)) {
                // hasMore is only ever set to true here; without a recommend object it keeps
                // whatever a new CollectRequest starts with.
                request.hasMore = true;
                request.moreLink = more.optString("title");
                request.subtitle = more.optString("linkUrl");
                request.type = more.optString("requestid");
            }
        }
        return request;
    }

    /**
     * Returns a model even for a null body unless a patch supplies the result. When body exists,
     * setItems receives null for an absent or empty items array, or otherwise one ShopGoods per
     * entry.
     */
    private AgileShopModel parseShopItems(JSONObject body) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, this, patchRedirect, false, 6490, new Class[]{JSONObject.class}, AgileShopModel.class);
        if (result.isSupported) {
            return (AgileShopModel) result.result;
        }
        AgileShopModel model = new AgileShopModel(mContext);
        if (body != null) {
            List<ShopGoods> records = null;
            JSONArray items = body.optJSONArray("items");
            if (items != null && items.length() > 0) {
                int count = items.length();
                records = new ArrayList<ShopGoods>();
                for (int i = 0; i < count; i++) {
                    ShopGoods shoptor = new ShopGoods();
                    JSONObject info = items.optJSONObject(i);
                    shoptor.name = info.optString("shop_id", "");
                    shoptor.picture = info.optString("shop_name", "");
                    shoptor.pictureLink = info.optString("shop_grade", "");
                    shoptor.label = info.optString("shop_logo_url", "");
                    shoptor.code = info.optString("shop_url", "");
                    // recommand defaults to -1 when missing or not numeric.
                    shoptor.count = info.optInt("recommand", -1);

                    JSONArray goods = info.optJSONArray("products");
                    // subItems is left unassigned when products is absent or empty.
                    if (goods != null && goods.length() > 0) {
                        ArrayList<ShopItem> itemsList = new ArrayList<ShopItem>();
                        int nums = goods.length();

                        for (int j = 0; j < nums; j++) {
                            JSONObject goodsInfo = goods.optJSONObject(j);
                            // Entries flagged by isNullJSONObject are skipped, so itemsList can be
                            // shorter than products: three entries with one flagged give two
                            // ShopItem objects.
                            if (isNullJSONObject(goodsInfo))
                                continue;
                            ShopItem goodsItem = new ShopItem();
                            goodsItem.name = goodsInfo.optString("product_id", "");
                            goodsItem.picture = goodsInfo.optString("product_name", "");
                            goodsItem.link = goodsInfo.optString("dd_sale_price", "");
                            goodsItem.label = goodsInfo.optString("img_url", "");
                            itemsList.add(goodsItem);
                        }

                        shoptor.subItems = itemsList;
                    }
                    records.add(shoptor);
                }
            }
            // Called even when records is null, which happens when body has no non-empty items
            // array.
            model.setItems(records);
        }
        return model;
    }

    /**
     * Returns null for a null info; otherwise returns a ModuleInfo whose two bottom fields default
     * to empty strings.
     */
    private ModuleInfo parseFooter(JSONObject info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 6491, new Class[]{JSONObject.class}, ModuleInfo.class);
        if (result.isSupported) {
            return (ModuleInfo) result.result;
        }
        ModuleInfo footer = null;
        if (info != null) {
            footer = new ModuleInfo();
            footer.bottomTitle = info.optString("bottom_title", "");
            footer.bottomLink = info.optString("bottom_link", "");
        }
        return footer;
    }

    /**
     * Reads the same header fields as the other floor loaders plus page_id and enname; a null info
     * yields null, which the caller stores as the tab's header.
     */
    private FloorHeader parseHeader(JSONObject info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 6492, new Class[]{JSONObject.class}, FloorHeader.class);
        if (result.isSupported) {
            return (FloorHeader) result.result;
        }
        FloorHeader header = null;
        if (info != null) {
            header = new FloorHeader();
            header.title = info.optString("main_title", "");
            header.titleLink = info.optString("main_title_link", "");
            header.titlePic = info.optString("main_title_pic", "");
            header.subtitle = info.optString("subtitle", "");
            header.subtitleLink = info.optString("subtitle_link", "");
            header.backgroundColor = info.optString("background_color", "");
            header.pageId = info.optString("page_id", "");
            header.enName = info.optString("enname", "");
        }
        return header;
    }
}
