package com.dangdang.discovery.biz.richdiscovery.model.newbook;

import org.json.JSONObject;

/**
 * Base of the new-book page's models; each subclass reads its own fields in onParse.
 */
public class BaseNewBookModel {

    public void onParse(JSONObject jsonObject) {
    }
}
