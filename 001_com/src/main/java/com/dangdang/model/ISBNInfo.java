/*
 * Holds ISBN strings in a list that the constructor creates empty rather than null.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Isbn信息 的Model
 */
public class ISBNInfo {

    /** ISBN 列表 */
    public List<String> isbnList;

    public ISBNInfo() {
        isbnList = new ArrayList<String>();
    }
}
