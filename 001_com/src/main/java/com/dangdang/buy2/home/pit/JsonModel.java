/*
 * Lets subclasses read JSON by overriding parseJson; parser casts its argument to JSONObject and
 * throws ClassCastException for anything else.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.utils.ResponseParser;

import org.json.JSONObject;

/**
 * <p>
 * Title: JsonModel
 * <p>
 * Description: 解析楼层json
 */
public class JsonModel implements ResponseParser {
    public int position;

    public void parseJson(JSONObject json) {
    }

    @Override
    public void parser(Object obj) {
        parseJson((JSONObject) obj);
    }
}
