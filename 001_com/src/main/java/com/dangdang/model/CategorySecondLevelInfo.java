/*
 * Serializable record for one second-level category entry; every text field starts as an empty
 * string.
 */
package com.dangdang.model;

import java.io.Serializable;

/**
 * 分类-Info
 */
public class CategorySecondLevelInfo implements Serializable{

    private static final long serialVersionUID = 1L;
    public String cid = "";
    public String title = "";
    public String desc = "";
    public String icon_path = "";
    public String link = "";
    public String sb_link_others = "";
    public int count;
    /**
     * Stays 2 unless the source data sets another value, while count starts at 0.
     */
    public int style_type = 2; 	// style type默认为2
    public String hot = "";
}
