/*
 * Fetches a page of recommended books linked to a reco id and parses the reply into home cards, a
 * banner and pagination info. request sends a fixed page size, source and call id together with
 * the caller's page offset and reco id. hanler fills the results list, the banner and the
 * pagination object. These are created once per instance and returned live by the getters. The
 * banner's style steers how each card is parsed, so the banner is read before the list.
 */
package com.dangdang.buy2.home.floor2;

import android.content.Context;

import com.dangdang.buy2.home.adapter2.HomeMindBookAdapter;
import com.dangdang.buy2.home.pit.BannerInfo;
import com.dangdang.buy2.home.pit.HomeCard;
import com.dangdang.buy2.home.pit.HomeMindBook;
import com.dangdang.buy2.home.pit.HomePagination;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuerySearchRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * callId and source are fixed constants with no setters, so every request sends the same two
     * values.
     */
    private final String callId = "24";
    private final BannerInfo banner = new BannerInfo();
    private String recoId;
    /**
     * Cards from every reply parsed on this instance are appended here, because nothing in this
     * class clears the list.
     */
    private final ArrayList<HomeCard> results = new ArrayList<>();
    private final HomePagination resultInfo = new HomePagination();
    private final String source = "mb_reco_plist_prd";
    private int pageSize = 10;
    /**
     * This starts at 1, and hanler treats offset 1 as the first page when it picks the banner
     * image.
     */
    private int pageOffset = 1;

    public QuerySearchRequest(Context context) {
        super(context);
        Map<String, String> headers = new HashMap();
        headers.put("udid", StringUtils.getUdid(context));
        headers.put("root-token", StringUtils.getRootToken(context));
        addHeaders(headers);
    }

    public final void setRecoId(String str) {
        this.recoId = str;
    }

    public final void setPageOffset(int i) {
        this.pageOffset = i;
    }

    @Override // com.dangdang.request.ApiRequest2
    public void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 14384, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(map);
            map.put("page_size", String.valueOf(this.pageSize));
            map.put("page_off", String.valueOf(this.pageOffset));
            map.put("source", this.source);
            map.put("call_id", this.callId);
            // The caller's reco id travels under the key reco_id1, and an unset id is put as null.
            map.put("reco_id1", this.recoId);
        }
    }

    @Override // com.dangdang.request.ApiRequest2
    public String getGatewayUrl(Map<String, String> map) {
        return "/ddse/reco/querysearch?";
    }

    @Override // com.dangdang.request.ApiRequest2
    public void hanler(JSONObject json) {
        if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14385, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(json);
            if (json != null) {
                JSONObject resultInfoJson = json.optJSONObject("result_info");
                if (resultInfoJson != null) {
                    this.resultInfo.parseResultInfo(resultInfoJson);
                }
                // The banner must be parsed before result_list, because parseMindBook reads
                // banner.style. When result_banner is missing, the style already held by the
                // banner object is used.
                JSONObject bannerJson = json.optJSONObject("result_banner");
                if (bannerJson != null) {
                    this.banner.parseBanner(bannerJson);
                }
                JSONArray resultList = json.optJSONArray("result_list");
                if (resultList != null) {
                    int length = resultList.length();
                    for (int i = 0; i < length; i++) {
                        HomeCard card = HomeMindBookAdapter.parseMindBook(resultList.optJSONObject(i), this.banner.style);
                        // parseMindBook can return null, for example when optJSONObject yields
                        // null for a non-object entry. Such entries are skipped.
                        if (card != null) {
                            this.results.add(card);
                            // The first book of the first page supplies the banner's image
                            if (i == 0 && this.pageOffset == 1 && (card instanceof HomeMindBook)) {
                                this.banner.firstImageUrl = ((HomeMindBook) card).imageUrl;
                            }
                        }
                    }
                }
            }
        }
    }

    public final ArrayList<HomeCard> getResults() {
        return this.results;
    }

    public final BannerInfo getBanner() {
        return this.banner;
    }

    public final HomePagination getResultInfo() {
        return this.resultInfo;
    }
}
