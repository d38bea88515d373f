package com.dangdang.buy2.magicproduct.button;

/**
 * The page presenter that loads a product by id; the page cache holds it at index 1.
 */
public interface ProductLoader {
    void loadProduct(String productId, boolean isRefresh);
}
