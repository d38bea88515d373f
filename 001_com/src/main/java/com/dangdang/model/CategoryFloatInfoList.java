/*
 * Serializable holder for a category list, the current category in two fields, three presence
 * flags, a parent id and the keyword passed in.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.List;

public class CategoryFloatInfoList implements Serializable {

    public List<CategoryInfo> categoryInfoList;
    /** 一级分类,二级分类,三级分类 */
    public CategoryInfo currentCategory;
    public CategoryInfo currCategoryInfo;
    public boolean isHasDirectCategory, isHasParent, isHasChild;

    /** 父节点（一级分类）的id，二级分类或三级分类，用于遍历获取子节点 **/
    public String cid = "";
    /** 传入的关键字 **/
    public String mKeyWord = "";
}
