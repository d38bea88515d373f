/*
 * Serializable tab title with its PromotionValue list; both fields stay null until assigned.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.List;

public class PromotionProduct implements Serializable {

    private static final long serialVersionUID = 1L;

    public String tabTitle;
    
    public List<PromotionValue> values; 
}
