/*
 * Plain holder pairing a numeric Q&A id with its title and link.
 */
package com.dangdang.buy2.productqa.model;

public class QaSummary {
    public int qaId;
    public String title;
    public String url;
}
