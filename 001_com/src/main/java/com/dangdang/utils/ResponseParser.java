/*
 * Callback interface that receives a value of type T through parser.
 */
package com.dangdang.utils;

public interface ResponseParser<T> {
    void parser(T t);
}
