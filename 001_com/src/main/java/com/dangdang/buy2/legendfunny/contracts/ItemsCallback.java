/*
 * Declares a callback that receives loaded items and reports item classes through getItemClasses.
 */
package com.dangdang.buy2.legendfunny.contracts;

import java.util.List;

public interface ItemsCallback {
    void onItemsLoaded(List<Tag> modelBaseList);

    Class[] getItemClasses();
}
