/*
 * Serializable public-field record of a category's cid, name, path and id, all Strings.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;

/**
 * 直接定向实体类
 */
public class DirectCategory implements Serializable {

    private static final long serialVersionUID = 1L;
    public String cid;
    public String name;
    public String path;
    public String id;
}
