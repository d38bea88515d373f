/*
 * Serializable vertical module: component ids, images, link, sort, start and end times, and a list
 * of recommended products.
 */
package com.dangdang.discovery.model;

import java.io.Serializable;
import java.util.List;

public class VerticalModule implements Serializable {
    public String component_id;
    public String component_name;
    public String end_time;
    public String img_url;
    public String img_url2;
    /**
     * Refers to the inner VerticalModule.Recommend, not the top-level Recommend in this package.
     */
    public List<Recommend> info;
    public String is_gray;
    public String link_url;
    public String module_name;
    public String sort;
    public String start_time;
    public String user_id;

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing VerticalModule;
     * product_id is an int here.
     */
    public class Recommend
        implements Serializable
    {
        public int product_id;
        public String product_image;
        public String product_name;
    }

}
