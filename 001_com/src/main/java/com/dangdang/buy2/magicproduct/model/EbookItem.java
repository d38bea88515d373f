/*
 * Floor model for ebook info: a title, a subtitle and rows, each row a list of DangDuModel.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 电子书信息
 */
public class EbookItem extends BaseFloorModel {
  
    public static  ChangeQuickRedirect patchRedirect;
    public List<List<DangDuModel>> rows;
    public String subtitle;
    public String title;
}
