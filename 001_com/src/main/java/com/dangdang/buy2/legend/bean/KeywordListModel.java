/*
 * Parses a keyword block (type, title, trace and a data array) into KeywordItem objects kept in
 * two lists: every kept entry goes in allItems and the leading ones also go in shortItems. The
 * block's title is copied into each item, and each item's type decides which extra key is read.
 * setViews stores the navigation view that getDependencies asks for.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import com.dangdang.buy2.legend.contract.LegendNavigationService;
import com.dangdang.buy2.legend.contract.LegendView;
import com.dangdang.buy2.legend.contract.ModelDependent;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description 关键字列表
 */
public class KeywordListModel extends BaseModel implements ModelDependent, ResponseParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String type;
    public String title;
    public List<KeywordItem> allItems = new ArrayList();
    /**
     * 前4个条目
     */
    public List<KeywordItem> shortItems = new ArrayList();

    public LegendNavigationService header;

    @Override
    public final Class[] getDependencies() {
        return new Class[]{LegendNavigationService.class};
    }

    @Override
    public final void setViews(List<LegendView> views) {
        if (PatchProxy.proxy(new Object[]{views}, this, changeQuickRedirect, false, 17331, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Index 0 must be the LegendNavigationService from getDependencies. An empty list throws
        // IndexOutOfBoundsException.
        header = (LegendNavigationService) views.get(0);
    }

    @Override
    public void parser(Object o) {
        JSONObject object = (JSONObject) o;
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 17330, new Class[]{JSONObject.class}, Void.TYPE).isSupported || StringUtils.isEmpty(object)) {
            return;
        }
        // allItems and shortItems are never cleared, so parsing twice appends a second copy of
        // every item.
        type = object.optString("type");
        title = object.optString("title");
        trace = object.optString("trace");

        JSONArray array = object.optJSONArray("data");
        if (!StringUtils.isEmpty(array)) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object2 = array.optJSONObject(i);
                if (!StringUtils.isEmpty(object2)) {
                    KeywordItem keywordItem = new KeywordItem();
                    keywordItem.type = object2.optString("type");
                    keywordItem.name = object2.optString("name");
                    keywordItem.title = title;
                    // A switch on a String compares with equals. optString never returns null, so
                    // a missing type becomes an empty string, matches no case, and leaves linkUrl,
                    // groupId and id null.
                    switch (keywordItem.type) {
                        case "keyword":
                            keywordItem.linkUrl = object2.optString("linkUrl");
                            break;
                        // There is no break here: att[] falls through to brandid. An att[] entry
                        // therefore gets both groupId and id, while a brandid entry gets only id.
                        case "att[]":
                            keywordItem.groupId = object2.optString("groupId");
                        case "brandid":
                            keywordItem.id = object2.optString("id");
                            break;
                    }
                    allItems.add(keywordItem);
                    // i is the position in the data array, not the count of kept items, so skipped
                    // empty entries still use up a slot. For example, if entry 1 is empty,
                    // shortItems holds entries 0, 2 and 3.
                    if (i < 4) {
                        shortItems.add(keywordItem);
                    }
                }
            }

        }
    }

    /**
     * A non-static inner class, so each KeywordItem created in parser holds a reference to this
     * model instance.
     */
    public class KeywordItem {
        /*搜索类型(keyword:关键字；att[]:分类；brandid：品牌)*/
        public String type;
        public String name;
        public String title;
        /*type为keyword时返回*/
        public String linkUrl;
        /*type为att[]时返回*/
        public String groupId;
        /*type为att[]和brandid时返回*/
        public String id;
    }
}
