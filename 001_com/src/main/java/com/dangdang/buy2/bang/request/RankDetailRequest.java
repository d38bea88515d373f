/*
 * Requests one page of a ranking's detail and parses the reply into rule, name, description, share
 * info, paging info and an item list. Callers set rankId and pageIndex before sending, and request
 * adds them with a fixed page size of 10. hanler reads the reply's data object and appends a
 * BangRankItem for each object in rankItems. Callers then read the results through the getters.
 */
package com.dangdang.buy2.bang.request;

import android.content.Context;

import com.dangdang.buy2.bang.model.BangRankItem;
import com.dangdang.buy2.bang.model.BangShareInfo;
import com.dangdang.buy2.model.SceneBangPageInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RankDetailRequest extends ApiRequest2 {

    public static ChangeQuickRedirect patchRedirect;
    private BangShareInfo shareInfo;
    private String rankDesc;
    private String rankName;
    private String rankId;
    private String rankRule;
    private String rankType;
    private int pageIndex;
    /**
     * Created up front so the getter never returns null; hanler parses into this same object.
     */
    private SceneBangPageInfo pageInfo = new SceneBangPageInfo();
    /**
     * hanler only appends here, so reusing one request for two replies merges their items.
     */
    private List<BangRankItem> rankItems = new ArrayList<>();

    public RankDetailRequest(Context context) {
        super(context);
    }

    public final void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public final void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        // The same path is returned for every call; the map is not read.
        return "/jcomment/ranking/rankDetails?";
    }

    @Override
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 8201, new Class[]{Map.class}, Void.TYPE).isSupported) {
            // The base parameters are added first and the rank keys after them, so these keys
            // override any entry of the same name.
            super.request(map);
            map.put("rankId", this.rankId);
            map.put("pageIndex", String.valueOf(this.pageIndex));
            // Every call asks for 10 items per page, whatever the caller wants.
            map.put("pageSize", "10");
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        JSONObject data;
        if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 8202, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(json);
            // A null reply, or one without a data object, leaves every field at its earlier value.
            if (json != null && (data = json.optJSONObject("data")) != null) {
                this.rankRule = data.optString("rankRule");
                this.rankName = data.optString("rankName");
                this.rankDesc = data.optString("rankDesc");
                JSONObject shareJson = data.optJSONObject("shareInfo");
                if (shareJson != null) {
                    this.shareInfo = new BangShareInfo();
                    BangShareInfo info = this.shareInfo;
                    // Share parsing is a separate patchable step tied to BangShareInfo's own hook.
                    if (!PatchProxy.proxy(new Object[]{shareJson}, info, BangShareInfo.patchRedirect, false, 8200, new Class[]{JSONObject.class}, Void.TYPE).isSupported && shareJson != null) {
                        info.shareAppId = shareJson.optString("shareAppId");
                        info.shareMinaJumpUrl = shareJson.optString("shareMinaJumpUrl");
                        info.shareImage = shareJson.optString("shareImage");
                        info.shareImageApplets = shareJson.optString("shareImageApplets");
                    }
                }
                JSONObject pageJson = data.optJSONObject("pageInfo");
                if (pageJson != null) {
                    this.pageInfo.parser(pageJson);
                }
                JSONArray itemArray = data.optJSONArray("rankItems");
                // Entries that are not objects are skipped, so rankItems can be shorter than the
                // array. Example: [obj, 5, obj] gives two items.
                if (itemArray != null && itemArray.length() > 0) {
                    for (int i = 0; i < itemArray.length(); i++) {
                        JSONObject itemJson = itemArray.optJSONObject(i);
                        if (itemJson != null) {
                            // Every item gets rankType 0.
                            BangRankItem bangRankItem = new BangRankItem(0);
                            bangRankItem.parse(itemJson);
                            this.rankItems.add(bangRankItem);
                        }
                    }
                }
            }
        }
    }

    public final List<BangRankItem> getRankItems() {
        return this.rankItems;
    }

    public final SceneBangPageInfo getPageInfo() {
        return this.pageInfo;
    }

    public final String getRankRule() {
        return this.rankRule;
    }

    public final BangShareInfo getShareInfo() {
        return this.shareInfo;
    }

}
