/*
 * Mutable wrapper that carries one TypeImage in a public field.
 */
package com.dangdang.discovery.biz.booklist.wrapper;

import com.dangdang.discovery.biz.booklist.model.TypeImage;

public class TypeImageHolder {
    public TypeImage typeImage;
}
