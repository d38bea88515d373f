/*
 * Models the search-history floor. The response JSON supplies only the title, while the entries
 * are read from local storage by loadHistory, so callers parse first and then load. The
 * constructor fixes the kind to 1, so isHistory() holds. The deleting, folded, expanded and
 * overflow flags are not set by this code.
 */
package com.dangdang.buy2.mastersearch.model;

import android.content.Context;

import com.dangdang.buy2.mastersearch.storage.SearchHistoryStore;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description: 搜索历史
 */

public class SearchHistory extends BaseFloor implements ResultParser
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;           // 历史模块标题
    public List<HistoryItem> historyItems;   // 历史词条
    public boolean enabled;           // 搜索历史是否开启
    public boolean clearable;         // 是否显示清空历史按钮
    public boolean fromLocal;      // 是否从本地获取数据
    public boolean deleting;       // 历史词条处于删除状态
    public boolean folded;         // 超过两行时折叠
    public boolean expanded;       // 已展开全部历史
    public boolean overflow;       // 历史词条超过两行
    
    public SearchHistory()
    {
        type = 1;
    }
    
    @Override
    public void parser(final Object json)
    {
        parseJson((JSONObject) json);
    }
    
    public static class HistoryItem
    {
        public String text;
        public int rank;
        public int weight = 1; // 该词的显示权重，默认为 1
        public int state;      // 2: 删除状态
        public int width;      // 进入删除状态前的宽度
    }
    
    public final void parseJson(final JSONObject json)
    {
        if(PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 16913, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        title = json.optString("title");

        // A missing or empty title falls back to the default label.
        if(CommonUtils.isEmptyString(title))
        {
            title = "搜索历史";
        }
    }
    
    public final void loadHistory(Context context)
    {
        if(PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16914, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;
        // With a null context, historyItems and clearable keep whatever they held before.
        if(context == null)
            return;
        List<String> list = SearchHistoryStore.loadHistory(context);
        // clearable is reset to false on every load with a context, even when entries are found.
        clearable = false;
        // If the store returns null, historyItems is left as it was; an empty list yields an
        // empty, non-null historyItems.
        if(list != null)
        {
            historyItems = new ArrayList<>();
            for(int i = 0;i < list.size();i++)
            {
                // Only text is set, in store order; rank and state stay 0 and weight stays 1.
                HistoryItem item = new HistoryItem();
                item.text = list.get(i);
                historyItems.add(item);
            }
        }
    }
}
