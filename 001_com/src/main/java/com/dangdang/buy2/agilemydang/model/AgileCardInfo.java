/*
 * Plain card record; tags starts as an empty list rather than null, while the other fields start
 * unset.
 */
package com.dangdang.buy2.agilemydang.model;

import java.util.ArrayList;
import java.util.List;

public final class AgileCardInfo {
    public int count;
    public String label;
    public String name;
    public String type;
    public List<String> tags = new ArrayList<>();
    public String value;
}
