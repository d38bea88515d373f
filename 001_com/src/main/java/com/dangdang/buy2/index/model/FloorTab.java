/*
 * One tab of a floor: name, id, link and child nodes, with children null until set.
 */
package com.dangdang.buy2.index.model;

import java.util.List;

public final class FloorTab {
    public String tabName;
    public String tabId;
    public String tabLink;
    public List<FloorNode> children = null;
}
