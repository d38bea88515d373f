/*
 * Serializable horizontal module entry with image sizes, link, module and title.
 */
package com.dangdang.discovery.model;

import java.io.Serializable;

public class HorizontalModule implements Serializable {
    public ImageUrl img_url;
    public String link_url;
    public String module;
    public String title;
}
