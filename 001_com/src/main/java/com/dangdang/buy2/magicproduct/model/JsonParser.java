/*
 * Generic contract that turns one JSONObject into a value of type T.
 */
package com.dangdang.buy2.magicproduct.model;

import org.json.JSONObject;

public interface JsonParser<T> {
    T parser(JSONObject jsonObject);
}
