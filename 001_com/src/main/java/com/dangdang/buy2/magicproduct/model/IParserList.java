/*
 * Generic contract for turning a JSONObject into a list of T values.
 */
package com.dangdang.buy2.magicproduct.model;

import java.util.List;

import org.json.JSONObject;

public interface IParserList<T> {
 List<T> parser(JSONObject json);
}
