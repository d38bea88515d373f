/*
 * Floor data with a title and a list of ConnectRecommendItem entries.
 */
package com.dangdang.buy2.magicproduct.model;

import java.util.ArrayList;
import java.util.List;

public class ConnectRecommendBookFloor extends MagicModel {
    /**
     * Starts as an empty list, so it is never null unless it is reassigned.
     */
    public List<ConnectRecommendItem> comment_list = new ArrayList();
    public String title;
}
