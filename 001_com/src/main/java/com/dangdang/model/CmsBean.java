/*
 * Plain holder for one CMS page component: conf and values carry rows of string key-value maps,
 * and goodsBean carries its products.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.HashMap;

public class CmsBean {
    public ArrayList<HashMap<String, String>> conf;
    public String object_id;
    public String status;
    public String component_id;
    public String page_name;
    public String page_id;

    public ArrayList<HashMap<String, String>> values;
    public ArrayList<GoodsBean> goodsBean;
    public String sort;
}
