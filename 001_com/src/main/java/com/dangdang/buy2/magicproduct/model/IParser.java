/*
 * Generic contract for turning a JSONObject into one value of type T.
 */
package com.dangdang.buy2.magicproduct.model;

import org.json.JSONObject;

public interface IParser<T> {
    T parser(JSONObject json);
}
