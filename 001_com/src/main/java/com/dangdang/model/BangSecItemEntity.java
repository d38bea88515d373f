package com.dangdang.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 子榜单（榜单页的标签）。Gson maps k to id and v to name, as in {@link BangInfoEntity}.
 */
public class BangSecItemEntity implements Serializable {
	/**
	 * 子榜单ID
	 */
	@SerializedName("k")
	private String id;

	/**
	 * 子榜单名称
	 */
	@SerializedName("v")
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
