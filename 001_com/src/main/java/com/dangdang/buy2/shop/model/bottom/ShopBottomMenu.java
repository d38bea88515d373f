/*
 * Plain data holder for one bottom menu entry, with ids, order, audit strings and an activity type
 * and value, all kept as strings.
 */
package com.dangdang.buy2.shop.model.bottom;

import java.util.ArrayList;

/**
 *  底部浮层菜单
 */
public class ShopBottomMenu {
    public String shopId;
    public String menuId;
    public String menuPid;
    public String menuType;
    public String menuName;
    public String orderNum;
    public String lastChangedDate;
    public String creationUser;
    public String creationDate;
    public String activityType;
    public String activityValue;
    public String highlight;
    /**
     * Sub-entries nest here as the same type; the list starts empty rather than null, so it can be
     * iterated directly.
     */
    public ArrayList<ShopBottomMenu> secondLeverMenu = new ArrayList<ShopBottomMenu>();
}
