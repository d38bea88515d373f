/*
 * Plain holder pairing a module id and a position (0 by default) with its floor status, its loader
 * (model) and its recommendation items.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.recommend.item.RecommendItem;

import java.util.List;

public class AgileModuleItem {
  public int moduleId;
  public int position = 0;
  public AgileFloorStatus item;
  public BaseRequest model;
  public List<RecommendItem> recommends;

  public AgileModuleItem() {

  }
}
