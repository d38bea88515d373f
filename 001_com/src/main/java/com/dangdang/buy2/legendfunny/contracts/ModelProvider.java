/*
 * Declares a provider of the CategoryState model.
 */
package com.dangdang.buy2.legendfunny.contracts;

import com.dangdang.buy2.legendfunny.config.CategoryState;

public interface ModelProvider extends Tag {

    CategoryState getModel();
}
