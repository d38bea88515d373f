/*
 * Plain data holder for an index entry: title, subtitle, count and string extras.
 */
package com.dangdang.buy2.index;

import java.util.HashMap;

public class IndexInfo {

    public HashMap<String, String> extras;
    public int count;
    public String subtitle;
    public String title;

}
