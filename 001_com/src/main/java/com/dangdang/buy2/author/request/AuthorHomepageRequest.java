/*
 * Loads an author's homepage and builds the ordered list of display floors. request sends the
 * author id, and hanler parses pageInfo into a ShareInfo before walking floorList. For each entry
 * it creates one BaseFloor subclass chosen by floorType and lets it parse its own JSON. Several
 * floor types then get the author id or page data pushed into them, and each built floor is themed
 * from the page's showType, which is why pageInfo must be parsed before the floors. Callers read
 * getPageInfo and getFloors once handling is done.
 */
package com.dangdang.buy2.author.request;

import android.content.Context;

import com.dangdang.buy2.author.floor.AuthorBannerList;
import com.dangdang.buy2.author.floor.AuthorCall;
import com.dangdang.buy2.author.floor.AuthorInfo;
import com.dangdang.buy2.author.floor.BaseFloor;
import com.dangdang.buy2.author.floor.CouponFloorList;
import com.dangdang.buy2.author.floor.CouponInfo;
import com.dangdang.buy2.author.floor.LiveBannerFloor;
import com.dangdang.buy2.author.floor.ProductionFloor;
import com.dangdang.buy2.author.floor.ShareInfo;
import com.dangdang.buy2.author.floor.VideoFloor;
import com.dangdang.buy2.author.floor.VoteFloor;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthorHomepageRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String authorId;

    /**
     * One entry per element of floorList, in response order, with null entries for unrecognised
     * floor types; the list itself is null when floorList is absent or empty.
     */
    private List<BaseFloor> floors;
    private int floorCount = 0;

    private Context context;

    /**
     * Page-level share data; besides being returned, it supplies the theme for every floor and
     * receives the author name from the author-info floor.
     */
    private ShareInfo pageInfo;

    public AuthorHomepageRequest(Context paramContext, String paramString) {
        super(paramContext);
        this.authorId = paramString;
        this.context = paramContext;
    }

    @Override
    public void request(Map<String, String> paramMap) {
        if (PatchProxy.proxy(new Object[]{paramMap}, this, changeQuickRedirect, false, 7995, new Class[]{Map.class},
                void.class).isSupported) {
            return;
        }
        super.request(paramMap);
        paramMap.put("authorId", this.authorId);
    }

    @Override
    public void hanler(JSONObject paramJSONObject) {
        if (PatchProxy.proxy(new Object[]{paramJSONObject}, this, changeQuickRedirect, false, 7996, new Class[]
                {JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(paramJSONObject);
        paramJSONObject = paramJSONObject.optJSONObject("data");
        if (paramJSONObject != null) {
            // Page info comes first because the floor pass reads pageInfo to set its note and
            // apply each floor's theme, and skips both while it is still null.
            parsePageInfo(paramJSONObject);
            parseFloorInfo(paramJSONObject);
        }
    }

    private void parseFloorInfo(JSONObject paramJSONObject) {
        if (PatchProxy.proxy(new Object[]{paramJSONObject}, this, changeQuickRedirect, false, 7997, new Class[]
                {JSONObject.class}, void.class).isSupported) {
            return;
        }
        JSONArray floorArray = paramJSONObject.optJSONArray("floorList");
        // An absent or empty floorList leaves floors null rather than an empty list, so callers
        // must handle null.
        if ((floorArray == null) || (floorArray.length() <= 0)) {
            return;
        }
        this.floors = new ArrayList();
        int i = 0;
        while (i < floorArray.length()) {
            JSONObject floorJson = floorArray.optJSONObject(i);
            // Builds the floor for its floorType; the helper's redirect may replace this
            PatchProxyResult result = PatchProxy.proxy(new Object[]{floorJson}, null,
                    changeQuickRedirect, true, 7960, new Class[]{JSONObject.class}, BaseFloor.class);
            BaseFloor localBaseFloor = null;
            if (result.isSupported) {
                localBaseFloor = (BaseFloor) result.result;
            } else {
                BaseFloor parsedFloor;
                // A missing floorType falls back to "" and, like any unknown type, lands in
                // default; "author_production_nodes_floor" shares ProductionFloor with
                // "author_production_floor".
                switch (floorJson.optString("floorType", "")) {
                    case "author_new_base_floor":
                        parsedFloor = new AuthorInfo();
                        break;
                    case "author_live_floor":
                        parsedFloor = new LiveBannerFloor();
                        break;
                    case "author_production_floor":
                    case "author_production_nodes_floor":
                        parsedFloor = new ProductionFloor();
                        break;
                    case "author_call_floor":
                        parsedFloor = new AuthorCall();
                        break;
                    case "author_banner_floor":
                        parsedFloor = new AuthorBannerList();
                        break;
                    case "author_video_banner_floor":
                        parsedFloor = new VideoFloor();
                        break;
                    case "author_page_vote_floor":
                        parsedFloor = new VoteFloor();
                        break;
                    case "author_coupon_floor":
                        parsedFloor = new CouponFloorList();
                        break;
                    default:
                        parsedFloor = null;
                        break;
                }
                // Only a recognised floor parses its JSON; an unknown type leaves localBaseFloor
                // null.
                if (parsedFloor != null) {
                    parsedFloor.parseJson(floorJson);
                    localBaseFloor = parsedFloor;
                }
            }
            // The post-processing below runs on floors from either the redirect or the switch,
            // since both feed localBaseFloor.
            if ((localBaseFloor instanceof AuthorCall)) {
                ((AuthorCall) localBaseFloor).setTipText(this.authorId);
            }
            if ((localBaseFloor instanceof VoteFloor)) {
                ((VoteFloor) localBaseFloor).setVoteNote(this.authorId);
            }
            // Each non-null coupon in the coupon floor is given the author id; a null or empty
            // coupon list is skipped.
            if ((localBaseFloor instanceof CouponFloorList)) {
                List<CouponInfo> localList = ((CouponFloorList) localBaseFloor).getCoupons();
                if ((localList != null) && (localList.size() > 0)) {
                    Iterator<CouponInfo> localIterator = localList.iterator();
                    while (localIterator.hasNext()) {
                        CouponInfo localCouponInfo = localIterator.next();
                        if (localCouponInfo != null) {
                            localCouponInfo.setCouponId(this.authorId);
                        }
                    }
                }
            }
            // The page note takes the author name from the author-info floor; if several such
            // floors appear, the last one wins.
            if (((localBaseFloor instanceof AuthorInfo)) && (this.pageInfo != null)) {
                this.pageInfo.setNote(((AuthorInfo) localBaseFloor).getAuthorName());
            }
            // The theme is applied only when both the floor and pageInfo exist.
            if ((localBaseFloor != null) && (this.pageInfo != null)) {
                localBaseFloor.applyTheme(this.pageInfo.getShowType());
            }
            // Null is added too, so each list index matches the position in floorList.
            this.floors.add(localBaseFloor);
            i += 1;
        }
    }

    private void parsePageInfo(JSONObject paramJSONObject) {
        if (PatchProxy.proxy(new Object[]{paramJSONObject}, this, changeQuickRedirect, false, 7998, new Class[]
                {JSONObject.class}, void.class).isSupported) {
            return;
        }
        paramJSONObject = paramJSONObject.optJSONObject("pageInfo");
        if (paramJSONObject != null) {
            this.pageInfo = new ShareInfo();
            this.pageInfo.parseJson(paramJSONObject);
        }
    }

    public final ShareInfo getPageInfo() {
        return this.pageInfo;
    }

    public final List<BaseFloor> getFloors() {
        return this.floors;
    }

    @Override
    public String getGatewayUrl(Map<String, String> paramMap) {
        return "/jcomment/author/homepage?";
    }

    @Override
    public String getMockUrl() {
        return "/author/page";
    }
}
