/*
 * Requests one ten-item page of red papers from the gateway path that getGatewayUrl returns, with
 * pageNum taken from setPageIndex. hanler turns the answer's data.redPacketList into
 * MyRedPaperModel items and parses data itself into the page model. Both are public fields that
 * the caller reads after the answer arrives.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.MyRedPaperModel;
import com.dangdang.buy2.model.RedPaperPageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's used and expired red papers, a page at a time (RedPaperHistoryActivity); the same shape as
 * RedPacketListRequest's list of red papers in use.
 */
public final class RedPaperResponse extends ApiRequest2 {
    public RedPaperPageModel pageModel;
    public List<MyRedPaperModel> redPaperList;
    /**
     * Sent as pageNum exactly as set, and stays 0 when setPageIndex is never called.
     */
    private int pageIndex;

    public RedPaperResponse(Context context) {
        super(context);
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public final void request(Map<String, String> map) {
        super.request(map);
        map.put("pageNum", "" + pageIndex);
        map.put("pageSize", "10");
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        super.hanler(jsonObject);
        JSONObject data = jsonObject == null ? null : jsonObject.optJSONObject("data");
        if (data == null) {
            // Without data, both public fields keep their previous values, which are null before
            // the first usable answer.
            return;
        }
        JSONArray list = data.optJSONArray("redPacketList");
        // A new list is made for each answer, so pages do not pile up. When redPacketList is
        // missing, the list is empty rather than null.
        redPaperList = new ArrayList<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            MyRedPaperModel model = new MyRedPaperModel();
            model.parse(list.optJSONObject(i));
            redPaperList.add(model);
        }
        (pageModel = new RedPaperPageModel()).parse(data);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/jmapi/redPacket/historyList?";
    }
}
