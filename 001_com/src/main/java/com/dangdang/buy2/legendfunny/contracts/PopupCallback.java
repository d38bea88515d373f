/*
 * Declares a callback that is handed a built SearchParams through onHelperReady.
 */
package com.dangdang.buy2.legendfunny.contracts;

import com.dangdang.buy2.legendfunny.helper.SearchParams;

public interface PopupCallback extends Tag {
    void onHelperReady(SearchParams helper);
}
