/*
 * Data holder for one module: params starts as an empty map, extras stays null until assigned, and
 * index is -1 until set.
 */
package com.dangdang.buy2.index;

import androidx.collection.ArrayMap;

import java.util.HashMap;

public class IndexModuleInfo
{
    public String name;
    public String label;
    public ArrayMap<String, String> params;
    public HashMap<String, String> extras;
    public int index = -1;

    public IndexModuleInfo()
    {
        params = new ArrayMap();
    }
}
