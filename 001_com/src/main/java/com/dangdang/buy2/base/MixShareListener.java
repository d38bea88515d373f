/*
 * Callbacks that deliver a share entity and the result of sharing to a medium.
 */
package com.dangdang.buy2.base;

import com.dangdang.buy2.model.MixShareEntity;

public interface MixShareListener {

	public void onShareEntity(MixShareEntity shareEntity);
	
	public void onShareResult(String shareMedia,int errorCode);
}
