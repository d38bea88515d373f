/*
 * Turns a JSON array of banner ads into a list of BannerItem objects and serves them by position.
 * parser builds the list and getBanner reads from it with a bounds check. setViews stores the
 * navigation view that getDependencies names.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import com.dangdang.buy2.legend.contract.LegendNavigationService;
import com.dangdang.buy2.legend.contract.LegendView;
import com.dangdang.buy2.legend.contract.ModelDependent;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description Banner 列表
 */
public class BannerList extends BaseModel implements ModelDependent, ResponseParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    //---------------start 响应字段 start-----------------
    public List<BannerItem> banners;
    //---------------end 响应字段 end-----------------

    //---------------start 依赖依赖字段 start-----------------
    public LegendNavigationService header;
    //---------------end 依赖依赖字段 end-----------------

    @Override
    public final Class[] getDependencies() {
        return new Class[]{LegendNavigationService.class};
    }

    @Override
    public final void setViews(List<LegendView> views) {
        if (PatchProxy.proxy(new Object[]{views}, this, changeQuickRedirect, false, 17277, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Index 0 must be the LegendNavigationService listed in getDependencies, or the cast
        // throws ClassCastException.
        header = (LegendNavigationService) views.get(0);
    }

    @Override
    public void parser(Object o) {
        JSONArray array = (JSONArray) o;
        // A null or empty array leaves banners as it was, so it stays null until parser runs with
        // data.
        if (PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 17276, new Class[]{JSONArray.class}, Void.TYPE).isSupported || array == null || array.length() == 0) {
            return;
        }
        // A new list replaces any earlier one, so a second parse does not append to the first.
        this.banners = new ArrayList();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = array.optJSONObject(i);
            // optJSONObject gives null for entries that are not objects, and those are skipped.
            // Positions in banners can therefore be lower than in the array: for example, [obj, 5,
            // obj] yields two banners, at 0 and 1.
            if (optJSONObject != null && !JSONObject.NULL.equals(optJSONObject)) {
                BannerItem bannerAd = new BannerItem();
                bannerAd.parseAd(optJSONObject);
                this.banners.add(bannerAd);
            }
        }
    }

    public final BannerItem getBanner(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 17278, new Class[]{Integer.TYPE}, BannerItem.class);
        if (result.isSupported) {
            return (BannerItem) result.result;
        } else if (i < 0 || i >= ListUtils.size(this.banners)) {
            return null;
        } else {
            return this.banners.get(i);
        }
    }
}
