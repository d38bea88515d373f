package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Serializable set of comment query parameters: product ids, category path, filter type, label and
 * sort type.
 */
public class ProductCommentArgument implements Serializable {
	/**
	 * Being static, this field is not part of the serialized state.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/*** 商品id */
	public String productId;
	/*** 商品自编码 */
	public String productMedium;
	/*** 主商品id */
	public String mainProductId;
	/*** 当前商品类别 */
	public String categoryPath;
	/*** 类型 */
	public String filterType = "1";
	/*** 标签id */
	public String labelId = "";
	/*** 标签名称 */
	public String labeName;
	/*** 排序类型 */
	public String sortType;

	/**
	 * Starts false; there is no setter, so callers write the field directly.
	 */
	public boolean isShow = false;

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductMedium(String productMedium) {
		this.productMedium = productMedium;
	}

	public void setMainProductId(String mainProductId) {
		this.mainProductId = mainProductId;
	}

	public void setCategoryPath(String categoryPath) {
		this.categoryPath = categoryPath;
	}

	/**
	 * @param filterType
	 *            筛选类别，默认 1
	 */
	public void setFilterType(String filterType) {
		this.filterType = filterType;
	}

	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}

	public String getLabeName() {
		return labeName;
	}

	public void setLabeName(String labeName) {
		this.labeName = labeName;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getSortType() {
		return sortType;
	}

}
