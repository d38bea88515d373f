/*
 * Ranking-list entity filled by Gson from short JSON keys: "k" maps to id, "i" to the image URL,
 * "v" to the name, "d_f4" to the item list and "sec_bang" to the sub-ranking list. Getters and
 * setters expose these fields directly. toString builds a debug line that a Robust patch may
 * replace.
 */
package com.dangdang.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class BangInfoEntity {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 榜单ID
	 */
	@SerializedName("k")
	private String id;

	/**
	 * 图片地址
	 */
	@SerializedName("i")
	private String url;

	/**
	 * 排行榜名称
	 */
	@SerializedName("v")
	private String name;

	/**
	 * 榜单列表
	 */
	@SerializedName("d_f4")
	private ArrayList<BangItemEntity> list;

	/**
	 * 子榜单信息
	 */
	@SerializedName("sec_bang")
	private ArrayList<BangSecItemEntity> secList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<BangItemEntity> getList() {
		return list;
	}

	public void setList(ArrayList<BangItemEntity> list) {
		this.list = list;
	}

	public ArrayList<BangSecItemEntity> getSecList() {
		return secList;
	}

	public void setSecList(ArrayList<BangSecItemEntity> secList) {
		this.secList = secList;
	}

	@Override
	public String toString() {
		// When the patch reports isSupported, its string is returned unchanged.
		PatchProxyResult result = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 36613, new Class[] {}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// The text includes id, url, name and list; null fields print as "null", and list prints
		// through ArrayList.toString.
		return "BangInfoEntity [id=" + id + ", url=" + url + ", name=" + name + ", list=" + list + "]";
	}

}
