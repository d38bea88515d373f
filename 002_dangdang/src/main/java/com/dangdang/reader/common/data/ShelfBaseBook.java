/*
 * Plain bean of a shelf book's fields with no logic of its own; each getter returns what its
 * setter last stored, null or zero until then. ShelfBookService writes some fields to columns and
 * packs the rest into bookJson.
 */
package com.dangdang.reader.common.data;

/**
 * The columns of a book on the shelf; the rest of a book is kept in its json.
 */
public class ShelfBaseBook {
	private int id;
	/**
	 * A book's row is found by this id: getShelfBookById and saveOneBook match it against book_id,
	 * and saveBookKey gives a new book this id as both media id and sale id.
	 */
	private String mediaId;
	private String saleId;
	private String title;
	private String authorPenname;
	private String descs;
	/**
	 * JSON text holding what has no column; toJson rebuilds it on each save, starting from this
	 * text, so keys it does not set are kept.
	 */
	private String bookJson;
	private long bookSize;
	private String userId;
	private String userName;
	/**
	 * getShelfBookById replaces it with the group's name when the group row is found.
	 */
	private String categorys;
	private GroupType groupType;
	private String expColumn1;
	private String expColumn2;
	private String expColumn3;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMediaId() {
		return mediaId;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}

	public String getSaleId() {
		return saleId;
	}

	public void setSaleId(String saleId) {
		this.saleId = saleId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthorPenname() {
		return authorPenname;
	}

	public void setAuthorPenname(String authorPenname) {
		this.authorPenname = authorPenname;
	}

	public String getDescs() {
		return descs;
	}

	public void setDescs(String descs) {
		this.descs = descs;
	}

	public String getBookJson() {
		return bookJson;
	}

	public void setBookJson(String bookJson) {
		this.bookJson = bookJson;
	}

	public long getBookSize() {
		return bookSize;
	}

	public void setBookSize(long bookSize) {
		this.bookSize = bookSize;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCategorys() {
		return categorys;
	}

	public void setCategorys(String categorys) {
		this.categorys = categorys;
	}

	public GroupType getGroupType() {
		return groupType;
	}

	public void setGroupType(GroupType groupType) {
		this.groupType = groupType;
	}

	public String getExpColumn1() {
		return expColumn1;
	}

	public void setExpColumn1(String expColumn1) {
		this.expColumn1 = expColumn1;
	}

	public String getExpColumn2() {
		return expColumn2;
	}

	public void setExpColumn2(String expColumn2) {
		this.expColumn2 = expColumn2;
	}

	public String getExpColumn3() {
		return expColumn3;
	}

	public void setExpColumn3(String expColumn3) {
		this.expColumn3 = expColumn3;
	}
}
