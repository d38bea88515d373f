/*
 * Serializable box for one Serializable value held in a public field.
 */
package com.dangdang.buy2.pintuan.model;

import java.io.Serializable;

public class GenericHolder<T extends Serializable> implements Serializable {
    public T value;
}
