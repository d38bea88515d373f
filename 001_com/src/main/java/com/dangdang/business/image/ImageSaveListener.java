/*
 * Callback pair through which an image save reports success or failure.
 */
package com.dangdang.business.image;

public interface ImageSaveListener{
	
	/****
	 * 保存成功
	 */
	void onSuccess();
	/***
	 * 保存失败
	 */
	void onFailure();
	
}
