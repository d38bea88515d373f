/*
 * Lets a caller ask its view to redraw as a whole or to bind one RecommendItem together with its
 * ProductAttr.
 */
package com.dangdang.buy2.home.display;

import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.buy2.recommend.model.ProductAttr;

/**
 * Interface for model-view interactions
 */
public interface HomeItemListener {
    void refresh();

    void bindItem(RecommendItem item, ProductAttr attr);
}
