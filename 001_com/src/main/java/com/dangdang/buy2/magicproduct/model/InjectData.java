/*
 * Generic contract for handing a value of type T to an implementer.
 */
package com.dangdang.buy2.magicproduct.model;

public interface InjectData<T> {
    void injectData(T data);
}
