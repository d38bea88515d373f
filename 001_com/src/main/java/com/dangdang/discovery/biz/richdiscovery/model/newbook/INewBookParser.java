/*
 * One callback, onParse, through which a model fills itself from a JSONObject.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook;

import org.json.JSONObject;

public interface INewBookParser {
    /**
     * 新书解析接口
     *
     * @param jsonObject
     */
    void onParse(JSONObject jsonObject);
}
