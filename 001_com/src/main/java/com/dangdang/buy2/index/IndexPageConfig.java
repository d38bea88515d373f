/*
 * Plain holder for an index page's tab name, type, url and string parameters.
 */
package com.dangdang.buy2.index;

import java.util.HashMap;

public class IndexPageConfig {
    public HashMap<String, String> params;
    public String tabName;
    public int type;
    public String url;
}
