/*
 * Paging info parsed from a JSON object; parse overwrites all four counts, or does nothing when
 * the patch proxy handles the call.
 */
package com.dangdang.buy2.shop.model.product;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * @desc 分页信息
 */
public class PageModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int total;//总条数
    public int pageIndex;//第几页
    public int pageSize;//每页条数
    public int pageCount;//总页数

    public void parse(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 23424,
                new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric key, and the keys are lowercase, such as
        // "pagecount". json must be non-null, since unlike ProductTag.parse there is no null
        // guard.
        total = json.optInt("total");
        pageCount = json.optInt("pagecount");
        pageIndex = json.optInt("pageindex");
        pageSize = json.optInt("pagesize");
    }
}
