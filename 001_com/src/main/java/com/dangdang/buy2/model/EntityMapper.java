/*
 * Single-method contract that model beans implement to convert themselves into display objects of
 * type T.
 */
package com.dangdang.buy2.model;

/**
 * 实体类转换接口
 */
public interface EntityMapper<T> {
	public T transform();
}
