/*
 * Plain holder of a shelf group's id, name and creation time, filled from a group table row;
 * ShelfBookService copies the name into the book's categorys.
 */
package com.dangdang.reader.common.data;

/**
 * A shelf group (category) that books are filed under.
 */
public class GroupType {
	private int id;
	private String name;
	private long createTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
}
