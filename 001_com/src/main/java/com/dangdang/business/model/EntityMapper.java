package com.dangdang.business.model;

/**
 * The object being converted is the implementer itself, so transform takes no argument.
 */
public interface EntityMapper<T> {
    /**
     * 将原对象转换成新指定的对象
     * 类型为{@link T}或者{@link T}的子类
     */
    T transform();

}
