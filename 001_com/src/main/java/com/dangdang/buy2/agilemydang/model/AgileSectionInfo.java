/*
 * Text, image, link and tag for one section, such as a banner or a promo.
 */
package com.dangdang.buy2.agilemydang.model;

public final class AgileSectionInfo {
  public String title;
  public String subTitle;
  public String imageUrl;
  public String linkUrl;
  public String tag;
}
