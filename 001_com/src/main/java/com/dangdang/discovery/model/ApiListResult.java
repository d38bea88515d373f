/*
 * Generic envelope for a paged list response: status code and text, plus a Data block holding the
 * result list and its pagination cursor.
 */
package com.dangdang.discovery.model;

import java.util.List;

public class ApiListResult<T> {
    public Data<T> data;
    public int statusCode;
    public String statusDesc;

    public class Data<T> {
        public Pagination pagination;
        public List<T> result;

        public Data() {
        }
    }

    public class Pagination {
        public int bulk;
        public int cursor;
        public int page_size;

        public Pagination() {
        }
    }
}
