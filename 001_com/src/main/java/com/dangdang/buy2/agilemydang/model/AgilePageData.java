/*
 * Data for the whole page: a title that defaults to the empty string, floor statuses, a footer, a
 * user section, banners and recommendations.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.recommend.item.RecommendItem;

import java.util.List;

public final class AgilePageData {
  public String title = "";
  public List<AgileFloorStatus> items;
  public String footer;
  public UserInfo2 section;
  public List<AgileBannerItem> banners;
  public List<RecommendItem> recommends;

}
