/*
 * Fields for one e-card product: id, title, image URL, price text and image type.
 */
package com.dangdang.model;

public class ECardEntity {
    public int pid;
    public String title;
    public String img_url;
    public String price;
    public int img_type;
}
