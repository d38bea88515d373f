/*
 * Carries values for a dialog: input hint and prompt texts, a handle code with an error message, a
 * channel id and live time string, coupon and product lists, a message entity, a string map and a
 * channel entity. It has no logic of its own; each setter stores the given reference as-is and
 * each getter hands it back, so lists and the map stay shared with whoever set them.
 */
package com.dangdang.live.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DDLiveDialogData implements Serializable {

	/**
	 * Static, so it is not part of the serialized form; serializing an instance needs every
	 * non-null field value, down to list elements and map entries, to be serializable.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private String inputHintString;//输入框默认文本
	private String mPromptString;//dialog标题
	/**
	 * Stays 0 until setHandleCode is called.
	 */
	private int handleCode;
	private String errorMsg;
	private String mChannelId;
	private String liveTime;
	/**
	 * Null until set; the coupon and product entity types both implement Serializable.
	 */
	private List<DDLiveCouponEntity> ddLiveCouponEntities;
	private List<DDLiveProductEntity> ddLiveProductEntities;
	private TCIMMsgEntity tcimMsgEntity;
	private Map<String, String> mMap;
	private LiveChannelEntity liveChannelEntity;

	public String getLiveTime() {
		return liveTime;
	}

	public void setLiveTime(String liveTime) {
		this.liveTime = liveTime;
	}

	public String getmChannelId() {
		return mChannelId;
	}

	public void setmChannelId(String mChannelId) {
		this.mChannelId = mChannelId;
	}

	public TCIMMsgEntity getTcimMsgEntity() {
		return tcimMsgEntity;
	}

	public void setTcimMsgEntity(TCIMMsgEntity tcimMsgEntity) {
		this.tcimMsgEntity = tcimMsgEntity;
	}

	public void setInputHintString(String inputHintString) {
		this.inputHintString = inputHintString;
	}

	public String getInputHintString() {
		return inputHintString;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public int getHandleCode() {
		return handleCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setHandleCode(int handleCode) {
		this.handleCode = handleCode;
	}

	public void setDdLiveCouponEntities(List<DDLiveCouponEntity> ddLiveCouponEntities) {
		this.ddLiveCouponEntities = ddLiveCouponEntities;
	}

	public List<DDLiveCouponEntity> getDdLiveCouponEntities() {
		return ddLiveCouponEntities;
	}

	public void setDdLiveProductEntities(List<DDLiveProductEntity> ddLiveProductEntities) {
		this.ddLiveProductEntities = ddLiveProductEntities;
	}

	public List<DDLiveProductEntity> getDdLiveProductEntities() {
		return ddLiveProductEntities;
	}

	public void setmMap(Map<String, String> mMap) {
		this.mMap = mMap;
	}

	public Map<String, String> getmMap(){
		return mMap;
	}

	public String getmPromptString() {
		return mPromptString;
	}

	public void setmPromptString(String mPromptString) {
		this.mPromptString = mPromptString;
	}

	public LiveChannelEntity getLiveChannelEntity() {
		return liveChannelEntity;
	}

	public void setLiveChannelEntity(LiveChannelEntity liveChannelEntity) {
		this.liveChannelEntity = liveChannelEntity;
	}
}
