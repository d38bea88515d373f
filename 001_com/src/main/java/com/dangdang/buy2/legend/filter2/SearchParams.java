/*
 * Carries one search request's state: keyword, category, shop, promotion, paging, sort, passback
 * and the selected filter conditions. toQueryMap turns it into request parameters, starting from
 * the conditions' parameter map and adding the non-empty plain fields. toBundle and fromBundle
 * pass a snapshot through an Android Bundle under the "SYNC_MODEL" key. String fields start as ""
 * and page starts at 0.
 */
package com.dangdang.buy2.legend.filter2;

import android.net.Uri;
import android.os.Bundle;

import com.dangdang.buy2.legend.filter.condition.ConditionMap;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 保存搜索参数，可通过Bundle序列化传递
 */
public class SearchParams implements Serializable {

    /**
     * static ChangeQuickRedirect
     **/
    public static ChangeQuickRedirect patchRedirect;
    private String categoryId = "";
    /**
     * Shared by reference through getConditions and setConditions. setConditions may store null,
     * which toQueryMap tolerates.
     */
    private ConditionMap conditions = new ConditionMap();
    private String keyword = "";
    private int page = 0;
    private int pageId;
    private String passback = "";
    private String promotionId = "";
    private String shopId = "";
    private String source = "";
    private String sortType = "";
    private String productCount = "";

    public final String getProductCount() {
        return this.productCount;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    /**
     * Stores null or empty input as "", so the field is never null after this call.
     */
    public final void setCategoryId(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 13833, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (CommonUtils.isEmptyString(str)) {
            this.categoryId = "";
        } else {
            this.categoryId = str;
        }
    }

    public final void setSortType(String str) {
        this.sortType = str;
    }

    public final int getPageId() {
        return this.pageId;
    }

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int i) {
        this.page = i;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getShopId() {
        return this.shopId;
    }

    /**
     * Like setCategoryId, this stores null or empty input as "".
     */
    public final void setShopId(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 13834, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (CommonUtils.isEmptyString(str)) {
            this.shopId = "";
        } else {
            this.shopId = str;
        }
    }

    public final void setSource(String str) {
        this.source = str;
    }

    public final void setPromotionId(String str) {
        this.promotionId = str;
    }

    public final void setPassback(String str) {
        this.passback = str;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(String str) {
        this.keyword = str;
    }

    public final ConditionMap getConditions() {
        return this.conditions;
    }

    public final void setConditions(ConditionMap conditionMap) {
        this.conditions = conditionMap;
    }

    /**
     * Plain fields are put after the condition parameters, so they overwrite any condition
     * parameter with the same name, such as "cid" or "keyword". Empty fields are left out, and
     * shopId, source, page, pageId and productCount never appear.
     */
    public final HashMap<String, String> toQueryMap() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13835, new Class[0], HashMap.class);
        if (proxy.isSupported) {
            return (HashMap) proxy.result;
        }
        HashMap<String, String> paramMap = this.conditions != null ? this.conditions.toParamMap() : null;
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        if (!CommonUtils.isEmptyString(this.categoryId)) {
            paramMap.put("cid", this.categoryId);
        }
        if (!CommonUtils.isEmptyString(this.passback)) {
            paramMap.put("passback", this.passback);
        }
        if (!CommonUtils.isEmptyString(this.keyword)) {
            // Only the keyword is percent-encoded: "a b" becomes "a%20b".
            paramMap.put("keyword", Uri.encode(this.keyword));
        }
        if (!CommonUtils.isEmptyString(this.promotionId)) {
            paramMap.put("promotion_id", this.promotionId);
        }
        if (!CommonUtils.isEmptyString(this.sortType)) {
            paramMap.put("sort_type", this.sortType);
        }
        return paramMap;
    }

    /**
     * Copies into a new instance with a deep copy of the conditions, so later edits to the
     * original do not reach the bundled snapshot. pageId and productCount are not copied and keep
     * their defaults. Expects a non-null argument whose conditions are non-null.
     */
    public static Bundle toBundle(SearchParams searchParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchParams}, null, patchRedirect, true, 13836, new Class[]{SearchParams.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        SearchParams searchParams2 = new SearchParams();
        searchParams2.keyword = searchParams.keyword;
        searchParams2.setCategoryId(searchParams.categoryId);
        searchParams2.promotionId = searchParams.promotionId;
        searchParams2.passback = searchParams.passback;
        searchParams2.setShopId(searchParams.shopId);
        searchParams2.source = searchParams.source;
        searchParams2.conditions = searchParams.conditions.copy();
        searchParams2.page = searchParams.page;
        searchParams2.sortType = searchParams.sortType;
        bundle.putSerializable("SYNC_MODEL", searchParams2);
        return bundle;
    }

    /**
     * A null bundle gives a fresh default instance; a bundle without the key gives null.
     */
    public static SearchParams fromBundle(Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, null, patchRedirect, true, 13837, new Class[]{Bundle.class}, SearchParams.class);
        if (proxy.isSupported) {
            return (SearchParams) proxy.result;
        }
        return bundle == null ? new SearchParams() : (SearchParams) bundle.getSerializable("SYNC_MODEL");
    }
}
