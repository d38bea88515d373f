package com.dangdang.model;

import java.util.ArrayList;

/**
 * Plain mutable holder for one list row, with no Gson annotations. It can carry an id, url and
 * name, a position and tag, a flag marking a parent row, a list of BangSecItemEntity, and up to
 * two BangItemEntity values on the left and right. Nothing here checks which combination is set.
 */
public class BangListItemEntity
{
	private String id;
	private String url;
	private String name;
	/**
	 * position and tag default to 0, and the object fields to null, until they are set.
	 */
	private int position;
	private int tag;
	private ArrayList<BangSecItemEntity> secList;
	private boolean isParent;
	private BangItemEntity leftEntity;
	private BangItemEntity rightEntity;
	public String getId() {
		return id;
	}
	public BangItemEntity getLeftEntity() {
		return leftEntity;
	}
	public String getName() {
		return name;
	}
	public int getPosition() {
		return position;
	}
	public BangItemEntity getRightEntity() {
		return rightEntity;
	}
	public ArrayList<BangSecItemEntity> getSecList() {
		return secList;
	}
	public int getTag() {
		return tag;
	}
	public String getUrl() {
		return url;
	}
	public boolean isParent() {
		return isParent;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLeftEntity(BangItemEntity leftEntity) {
		this.leftEntity = leftEntity;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * The boolean field is named isParent, so its accessors are isParent() and setParent().
	 */
	public void setParent(boolean isParent) {
		this.isParent = isParent;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public void setRightEntity(BangItemEntity rightEntity) {
		this.rightEntity = rightEntity;
	}
	public void setSecList(ArrayList<BangSecItemEntity> secList) {
		this.secList = secList;
	}
	public void setTag(int tag) {
		this.tag = tag;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
