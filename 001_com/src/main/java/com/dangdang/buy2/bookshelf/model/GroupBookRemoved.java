/*
 * Holds a flag and the whole group's product list after a removal.
 */
package com.dangdang.buy2.bookshelf.model;

import java.util.List;

/**
 * 删除书以后对全部书组的影响
 */

public class GroupBookRemoved {
    public boolean haveRemovedBook;//删除书后haveNewBook变化情况
    public List<Product> groupBookList;
}
