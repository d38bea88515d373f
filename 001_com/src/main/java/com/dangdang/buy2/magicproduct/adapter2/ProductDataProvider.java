/*
 * Declares one method that supplies the ordered floor models for the page.
 */
package com.dangdang.buy2.magicproduct.adapter2;

import com.dangdang.buy2.magicproduct.model.BaseFloorModel;

import java.util.List;

public interface ProductDataProvider {
    List<BaseFloorModel> getProducts();
}
