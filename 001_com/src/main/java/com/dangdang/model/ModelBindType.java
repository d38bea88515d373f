package com.dangdang.model;

/**
 * 
 *         Adapter 接口,  用于给ViewType赋值
 */
public interface ModelBindType {
    /**
     * ViewType 数值
     * 
     * @return
     */
    int bindItemType();

}
