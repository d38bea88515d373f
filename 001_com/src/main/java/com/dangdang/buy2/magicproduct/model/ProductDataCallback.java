/*
 * Receives a loaded MagicProduct; ColorSizeFloor implements it to rebuild its color list.
 */
package com.dangdang.buy2.magicproduct.model;

public interface ProductDataCallback {
    void onProductLoaded(MagicProduct magicProduct);
}
