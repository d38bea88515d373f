/*
 * Holds one magazine's number, width, height and goods amount as strings, plus a list of Position
 * entries. Values come from the full constructor or from the setters.
 */
package com.dangdang.model;

import java.util.List;

public class MagzineInfo {
	private String number = "";
	private String width = "";
	private String height = "";
	private String goodsmount = "";
	/**
	 * Unlike the string fields, plist stays null after the no-arg constructor, so callers must
	 * check it or call setPlist first.
	 */
	private List<Position> plist;

	public MagzineInfo() {
		
	}
	
	public MagzineInfo(String number, String width, String height,
			String goodsmount, List<Position> plist) {
		super();
		this.number = number;
		this.width = width;
		this.height = height;
		this.goodsmount = goodsmount;
		// The list reference is stored as given, so the caller's later changes show through
		// getPlist.
		this.plist = plist;
	}

	public String getGoodsmount() {
		return goodsmount;
	}

	public String getHeight() {
		return height;
	}

	public String getNumber() {
		return number;
	}

	public List<Position> getPlist() {
		return plist;
	}

	public String getWidth() {
		return width;
	}

	public void setGoodsmount(String goodsmount) {
		this.goodsmount = goodsmount;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setPlist(List<Position> plist) {
		this.plist = plist;
	}

	public void setWidth(String width) {
		this.width = width;
	}

}
