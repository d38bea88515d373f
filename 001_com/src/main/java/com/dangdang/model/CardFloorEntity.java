/*
 * A floor with a position, a name and tabs, each tab listing card products.
 */
package com.dangdang.model;

import java.util.List;

public class CardFloorEntity {
    public int pos = 0;
    public String floor_name;
    public List<TabCardList> tabs;

    public class TabCardList {
        public String tab_name;
        public List<ECardEntity> products;
    }
}
