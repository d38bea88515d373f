/*
 * Serializable layout record for a template navigation entry: id, type, size and x/y position,
 * plus nested resource entries. Every field starts non-null (empty strings, zeros, an empty list).
 * hasResourceInfo is a separate flag and is not derived from the size of mResourceInfo.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 模板导航对象
 */
public class EntryLayoutParams implements Serializable {
	private static final long serialVersionUID = 5129753171646879402L;
	public String mId = "";
	public String mType = "";
	public int mWidth = 0;
	public int mHeight = 0;
	public int mLayoutX = 0;
	public int mLayoutY = 0;
	public boolean hasResourceInfo = false;
	public ArrayList<EntryResLayoutParams> mResourceInfo = new ArrayList<EntryResLayoutParams>();
}
