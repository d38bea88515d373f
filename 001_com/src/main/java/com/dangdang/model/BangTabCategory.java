/*
 * Node of a ranking tab tree, in which each node nests its own child categories and time ranges.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BangTabCategory implements Serializable {
    public String path;
    public String name;
    public String price;
    public int sortType;

    /**
     * Both lists start empty rather than null, so callers can add or iterate immediately.
     */
    public ArrayList<BangTabCategory> subCategories = new ArrayList<BangTabCategory>(); // 子类型
    public ArrayList<BangTabCategory> subTimeRegion = new ArrayList<BangTabCategory>(); // 时间维度

    public int rankId; // 排行Id

    public boolean isChecked; // 是否选中
}
