/*
 * Fetches the history and hot-word floors, plus recommended words, for the search page. request()
 * adds the fixed parameters and the rotation flag before sending. hanler() builds the floors in
 * the order the server lists them in floorIndex, and also builds the title recommended word. It
 * updates two static fields shared by every instance: flipInterval and recommendWords. History
 * entries come from local storage, not from the response, and a history floor with no entries is
 * dropped.
 */
package com.dangdang.buy2.mastersearch.request;

import android.content.Context;

import com.dangdang.buy2.mastersearch.model.BaseFloor;
import com.dangdang.buy2.mastersearch.model.HotWords;
import com.dangdang.buy2.mastersearch.model.RecommendWord;
import com.dangdang.buy2.mastersearch.model.SearchHistory;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 热词 历史
 */
public final class SearchWordRequest extends ApiRequest
{
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private String type;
    
    private RecommendWord titleRecWord; // 搜索框推荐词和跳转地址
    
    private List<BaseFloor> floors; // 历史 热词楼层
    
    /**
     * Static and shared. It is overwritten by each handled response that carries data, and falls
     * back to 5 when the key is missing.
     */
    public static int flipInterval = 5;
    
    /**
     * Shared static cache. It is replaced as a whole only when a non-empty list arrives; otherwise
     * it keeps the previous words.
     */
    public static List<RecommendWord> recommendWords = new ArrayList<>();
    
    public SearchWordRequest(Context context, String type)
    {
        super(context);
        this.type = type;
    }
    
    @Override
    public final void request(Map<String, String> filters)
    {
        if(PatchProxy.proxy(new Object[]{filters}, this, changeQuickRedirect, false, 16919, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        filters.put("type", type);
        filters.put("device_id", "5");
        // rotation_on carries the stored first-enter value, or "0" when nothing is stored.
        String key = AppPreferences.getFirstEnterApp(mContext);
        if(CommonUtils.isEmptyString(key))
        {
            key = "0";
        }
        filters.put("rotation_on", key);
        super.request(filters);
    }
    
    @Override
    public final void hanler(JSONObject json)
    {
        if(PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 16920, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(json);
        JSONObject data = json.optJSONObject("data");
        // Without data, floors, titleRecWord and flipInterval keep their earlier values.
        if(CommonUtils.isNullJson(data))
        {
            return;
        }
        flipInterval = data.optInt("flipInterval", 5);
    
        JSONArray array = data.optJSONArray("recommendWordList");
        handleRecWordList(array);
        
        // An empty floorIndex returns here, before titleRecWord is read, so the title word is then
        // left unset.
        JSONArray indexs = data.optJSONArray("floorIndex");
        if(CommonUtils.isEmptyJsonArray(indexs))
        {
            return;
        }
        // A fresh list on each response, so floors never mixes results from two calls.
        floors = new ArrayList<>();
        for(int i = 0;i < indexs.length();i++)
        {
            String index = indexs.optString(i);
            if(CommonUtils.isEmptyString(index))
            {
                continue;
            }
            BaseFloor floor = null;
            // Names other than the two cases leave floor null, and the entry is skipped. For
            // example, ["hotWord","history","ad"] yields hot words, then history (only if it has
            // entries), and "ad" is dropped.
            switch(index)
            {
                case "history":
                    floor = new SearchHistory();
                    ((SearchHistory) floor).parseJson(data.optJSONObject(index));
                    ((SearchHistory) floor).loadHistory(mContext);
                    floor.type = 1;
                    // History with no local entries is not shown.
                    if(ListUtils.isEmpty(((SearchHistory) floor).historyItems)) // 历史数据为空不显示
                    {
                        floor = null;
                    }
                    break;
                case "hotWord":
                    floor = new HotWords();
                    ((HotWords) floor).parseJson(data.optJSONObject(index));
                    // HotWords does not set its own kind, so it is assigned here.
                    floor.type = 2;
                    break;
            }
            if(floor != null)
            {
                floors.add(floor);
            }
        }
        JSONObject titleRecWord = data.optJSONObject("titleRecWord");
        if(!CommonUtils.isNullJson(titleRecWord))
        {
            // Replaced only when the response carries a title word; otherwise the earlier one
            // stays.
            this.titleRecWord = new RecommendWord();
            this.titleRecWord.parseJson(titleRecWord);
        }
    }
    
    private void handleRecWordList(JSONArray json)
    {
        if(PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 16921, new Class[]{JSONArray.class}, Void.TYPE).isSupported)
            return;
        // A null or empty array leaves the cached words untouched.
        if(json == null || json.length() <= 0)
        {
            return;
        }
        // The cache is cleared first, so old words do not mix with new ones.
        recommendWords.clear(); // 清理缓存
        for(int i = 0;i < json.length();i++)
        {
            JSONObject item = json.optJSONObject(i);
            if(item != null)
            {
                RecommendWord recWord = new RecommendWord();
                recWord.recWord = item.optString("recWord");
                recWord.linkUrl = item.optString("linkUrl");
                recommendWords.add(recWord);
            }
        }
    }
    
    public final RecommendWord getTitleRecWord()
    {
        return titleRecWord;
    }
    
    public final List<BaseFloor> getFloors()
    {
        return floors;
    }
    
    @Override
    public final String getGatewayUrl(Map<String, String> filters)
    {
        // Shares the gateway path with SuggestRequest; the "type" parameter tells the two apart.
        return "/ddse/suggest/querysearch?";
    }
    
    @Override
    public final String getMockUrl()
    {
        return "/search/searchword";
    }
}
