/*
 * Adds to ResponseParser a parser method that receives a result of type T.
 */
package com.dangdang.utils;

/**
 * 结果解析器接口
 */
public interface ResultParser<T> extends ResponseParser<T> {
    void parser(T result);
}
