/*
 * Turns one JSON filter group into a type, a title and a list of FilterItem entries, and also
 * keeps the valid entries among the first four array positions in previewItems. parser fills the
 * data fields from the response. submitItems, called separately, stores the FilterListener that
 * getSupportedClasses declares, and the two methods share no state.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.buy2.legend.contract.FilterListener;
import com.dangdang.buy2.legend.contract.ItemListProvider;
import com.dangdang.buy2.legend.contract.LegendItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LegendFilterGroup extends BaseInfo implements ItemListProvider, ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    public String type;
    public String title;
    /**
     * Set only by submitItems, never by parser.
     */
    public FilterListener headerModule;
    public List<FilterItem> items = new ArrayList<>();
    public List<FilterItem> previewItems = new ArrayList<>();

    public LegendFilterGroup() {

    }

    @Override
    public void parser(Object result) {
        // The cast runs before any check, so an argument that is not a JSONObject throws
        // ClassCastException.
        JSONObject groupObject = (JSONObject) result;
        // When the patch proxy reports the call as supported, the whole body is skipped.
        if (PatchProxy.proxy(new Object[]{groupObject}, this, patchRedirect, false, 14152, new Class[]{JSONObject.class}, Void.TYPE).isSupported || CommonUtils.isNullJson(groupObject)) {
            return;
        }
        type = groupObject.optString("type");
        title = groupObject.optString("title");
        JSONArray prodJSONArray = groupObject.optJSONArray("data");
        if (!CommonUtils.isEmptyJsonArray(prodJSONArray)) {
            for (int j = 0; j < prodJSONArray.length(); j++) {
                JSONObject prodJSONObj = prodJSONArray.optJSONObject(j);
                if (!CommonUtils.isNullJson(prodJSONObj)) {
                    FilterItem item = new FilterItem();
                    item.type = prodJSONObj.optString("type");
                    item.name = prodJSONObj.optString("name");
                    // optString gives an empty string for a missing type, which matches no case,
                    // so such items keep only type and name.
                    switch (item.type) {
                        case "keyword":
                            item.linkUrl = prodJSONObj.optString("linkUrl");
                            break;
                        // There is no break here, so an "att[]" item falls through and reads "id"
                        // as well, carrying both groupId and itemId.
                        case "att[]":
                            item.groupId = prodJSONObj.optString("groupId");
                            // 属性也需要 id
                        case "brandid":
                            item.itemId = prodJSONObj.optString("id");
                            break;
                        default:
                            break;
                    }
                    items.add(item);
                    // j is the array index, not the count of kept items, so a null among indexes 0
                    // to 3 shrinks the preview: six entries with index 2 null give three previews.
                    if (j < 4) {
                        previewItems.add(item);
                    }
                }
            }
        }
    }

    public class FilterItem {
        public String type;
        public String name;
        //扩展不同类型的参数
        public String linkUrl; //关键词
        public String groupId; //属性
        public String itemId; //品牌、属性
    }

    @Override
    public final Class[] getSupportedClasses() {
        return new Class[]{FilterListener.class};
    }

    @Override
    public final void submitItems(List<LegendItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 14153, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The first element must be a FilterListener, matching getSupportedClasses; an empty list
        // throws IndexOutOfBoundsException.
        headerModule = (FilterListener) items.get(0);
    }
}
