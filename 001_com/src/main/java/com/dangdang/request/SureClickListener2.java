/*
 * Fetches the use records of one red paper from the fixed gateway path and parses data.recordList
 * into RedPaperRecordModel entries in server order.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.RedPaperRecordModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The use records of one red paper, by its number (RedPaperDetailDialog); the last record is marked as such.
 */
public final class SureClickListener2 extends ApiRequest2 {
    private final String no;
    /**
     * Null until an answer with a recordList arrives; an answer without one keeps the previous
     * list.
     */
    public List<RedPaperRecordModel> records;

    public SureClickListener2(Context context, String no) {
        super(context);
        this.no = no;
    }

    @Override
    public final void request(Map<String, String> map) {
        super.request(map);
        map.put("no", no);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        super.hanler(jsonObject);
        JSONObject data = jsonObject == null ? null : jsonObject.optJSONObject("data");
        JSONArray list = data == null ? null : data.optJSONArray("recordList");
        if (list == null) {
            return;
        }
        records = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            RedPaperRecordModel record = new RedPaperRecordModel();
            record.parse(list.optJSONObject(i));
            // Only the final index is marked; with three records, only index 2 gets isLast true.
            record.isLast = i == list.length() - 1;
            records.add(record);
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        // The path is the same whatever the map holds.
        return "/jmapi/redPacket/useRecord?";
    }
}
