/*
 * Holds a string parameter map, created empty by the constructor, and a callback holder left null
 * until assigned.
 */
package com.dangdang.business.share;

import com.dangdang.constants.ValueHolder;

import java.util.HashMap;

public class ShareParams {

    public ValueHolder<String> callback;

    public HashMap<String, String> params;

    public ShareParams(){
        params = new HashMap<>();
    }

}
