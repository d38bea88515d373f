/*
 * Base for models parsed from a JSONObject: parser casts its argument and calls parseFields, an
 * empty hook that subclasses override and chain to.
 */
package com.dangdang.buy2.coupon.model;

import com.dangdang.utils.ResultParser;

import org.json.JSONObject;

public class BaseModel implements ResultParser {

    /**
     * Parsing never sets this; it stays 0 until setType is called.
     */
    private int type;

    public void parseFields(JSONObject json) {

    }

    @Override
    public void parser(Object target) {
        // Any non-null argument that is not a JSONObject throws ClassCastException here.
        JSONObject json = (JSONObject) target;
        parseFields(json);
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
