/*
 * Generic single-object response envelope with status code and description.
 */
package com.dangdang.discovery.model;

public class ApiResult<T> {
    public T data;
    public int statusCode;
    public String statusDesc;
}
