/*
 * Store page model holding product, gift and category lists, service strings, store identity and
 * opening-date strings, a collection flag, several numeric grades, and business licence image
 * URLs. The constructor replaces the null list fields with empty lists, so after construction
 * every list can be read without a null check. Categories nest through subCategory, forming a tree
 * of any depth.
 */
package com.dangdang.buy2.model;

import com.dangdang.model.Entry;

import java.util.ArrayList;

public class ModelStoreMain extends Entry
{
	private static final long serialVersionUID = 9063071814335587530L;

	/** 商家主推商品 */
	public static class ModelStoreProduct extends Entry
	{
		public String pId = "";
		public String pName = "";
		public String pPrice = "";
		public String pImg = "";
	}
	
	/** 赠品 */
	public static class ModelStoreGift extends Entry
	{
		public String gName ="";
		public String gPrice = "";
		public String gBDate = "";
		public String gEDate = "";
		public String applyId = "";
		public String gDesc = "";
		public String gYbCount = "";
	}
	
	/** 一级分类 */
	public static class ModelStoreCategory extends Entry
	{
		public String cName = "";
		public String cId = "";
		public String cShopId = "";
		/**
		 * Each category owns its own child list, so a tree is built by adding ModelStoreCategory
		 * objects here.
		 */
		public ArrayList<ModelStoreCategory> subCategory = new ArrayList<ModelStoreCategory>();
	}
	
	/**
	 * Declared null but set to an empty list by the constructor; the same holds for gList,
	 * storeServers and storeCategory.
	 */
	public ArrayList<ModelStoreProduct> pList = null;
	
	public ArrayList<ModelStoreGift> gList = null;
	
	public ArrayList<String> storeServers = null;
	
	/** 一级分类 */
	public ArrayList<ModelStoreCategory> storeCategory = null;

	public String storeId = "";
	
	public String storeName = "";
	
	public String storeLogo = "";
	
	public String storeOpenDate = "";
	
	public String storeLocal = ""; /** 所在地 */
	
	public boolean isCollection = false; /** 是否被收藏 */
	
	/** 店铺星级评分 */
	public double storeGrade = -1;

	/** 商品真实度评分 */
	public double gradeReal = 0;

	/** 商品服务态度评分 */
	public double gradeServer = 0;

	/** 商品发货速度评分 */
	public double gradeSpeed = 0;
	
	/**
	 * Unlike storeGrade, which starts at -1, this and the other sub-grades start at 0, so a zero
	 * here does not tell an unset value from a real zero.
	 */
	public double gradePrice = 0;

	/** 营业执照的图片URL */
	public String businessLicense = "";
	public ArrayList<String> businessLicenseList = new ArrayList<String>();

	/**
	 * Allocates the four lists declared as null above; businessLicenseList already has a list from
	 * its initializer.
	 */
	public ModelStoreMain()
	{
		pList = new ArrayList<ModelStoreProduct>();
		gList = new ArrayList<ModelStoreGift>();
		storeServers = new ArrayList<String>();
		storeCategory = new ArrayList<ModelStoreMain.ModelStoreCategory>();
	}
}
