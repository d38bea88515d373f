/*
 * Serializable book entry for children, with its product id, name, description, tags and a list of
 * image URLs.
 */
package com.dangdang.discovery.model;

import java.io.Serializable;
import java.util.List;

public class ChildBook implements Serializable {
    public String book_content_desc;
    public List<String> image_url;
    public String product_id;
    public String product_name;
    public String product_tags;
}
