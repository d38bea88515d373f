/*
 * Serializable wrapper holding a status code, status text and typed payload.
 */
package com.dangdang.buy2.bookshelf.model;

import java.io.Serializable;

/**
 * Api请求返回结果
 */

public class ApiResult<T> implements Serializable {
    public int statusCode;
    public String statusDesc;
    public T data;
}
