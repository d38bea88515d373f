/*
 * Empty generic holder; its package-private constructor limits creation to this package.
 */
package com.dangdang.buy2.checkout.callback;

public class BaseHolder<T> {

    BaseHolder() {}

}
