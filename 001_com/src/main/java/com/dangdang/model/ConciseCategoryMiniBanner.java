/*
 * Serializable banner record whose strings all start empty rather than null, and whose item_type
 * starts at 0.
 */
package com.dangdang.model;

import java.io.Serializable;

public class ConciseCategoryMiniBanner implements Serializable{
    private static final long serialVersionUID = 1L;
    
    public int item_type = 0;
    public String promo_title = "";
    public String promo_text = "";
    public String img_url = "";
    public String link_url = "";
    public String request_id = "";
    
}
