/*
 * Groups the floor infos of a response with one extra block of label and share settings.
 */
package com.dangdang.buy2.home.component;

import java.util.List;

public final class FloorContent {

    public List<FloorInfo> infos;
    public FloorExtra extra;

}
