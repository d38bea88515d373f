/*
 * Holds one page of welfare products, and the total page count kept as a string; both start empty
 * rather than null.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class WelfareCategInfo {
    /**
     * 商品列表
     */
    public List<BaseProductInfo> list = new ArrayList<>();
    /**
     * 总页数
     */
    public String page_count = "";

}
