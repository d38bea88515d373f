/*
 * Plain data for one banner: an id, a name, an image and a link.
 */
package com.dangdang.buy2.agilemydang.model;

public class AgileBannerItem {
  public String id;
  public String name;
  public String imageUrl;
  public String linkUrl;
}
