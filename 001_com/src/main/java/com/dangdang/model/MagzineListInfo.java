/*
 * Carries one magazine listing result: error code, result message, name, cover and zip URLs, and
 * publish date, all empty strings by default, plus an empty flag.
 */
package com.dangdang.model;

public class MagzineListInfo extends Entry {

	/**
	 * The tag constants name the keys for the matching fields. "errorcode" maps to errorCode and
	 * "result" maps to resultMsg, whose names differ from their tags.
	 */
	public static final String TAG_ERROR_CODE = "errorcode";
	public static final String TAG_RESULTMSG = "result";
	public static final String TAG_MAG_NAME = "mag_name";
	public static final String TAG_COVER_URL = "cover_url";
	public static final String TAG_ZIP_URL = "zip_url";
	public static final String TAG_PUBLISH_DATE = "publish_date";

	private String errorCode = "";
	private String resultMsg = "";
	private String mag_name = "";
	private String cover_url = "";
	private String zip_url = "";
	private String publish_date = "";
	/**
	 * Starts false, so a listing counts as non-empty until setEmpty(true) is called.
	 */
	private boolean isEmpty = false;

	public String getCover_url() {
		return cover_url;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getMag_name() {
		return mag_name;
	}

	public String getPublish_date() {
		return publish_date;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public String getZip_url() {
		return zip_url;
	}

	/**
	 * Reports only the stored flag. It does not check whether the string fields are blank.
	 */
	public boolean isEmpty() {
		return isEmpty;
	}

	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}

	public void setEmpty(boolean isEmpty) {
		this.isEmpty = isEmpty;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setMag_name(String mag_name) {
		this.mag_name = mag_name;
	}

	public void setPublish_date(String publish_date) {
		this.publish_date = publish_date;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public void setZip_url(String zip_url) {
		this.zip_url = zip_url;
	}

}
