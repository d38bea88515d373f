/*
 * Reply callback for the request sent by DeviceInfoUploadTask; callBack is empty, so the upload
 * result is ignored.
 */
package com.dangdang.buy2.activity;

import com.dangdang.request.ApiRequest.RequestCallback2;

public final class UploadCallback implements RequestCallback2 {
	final DeviceInfoUploadTask uploadTask;

	UploadCallback(DeviceInfoUploadTask uploadTask) {
		this.uploadTask = uploadTask;
	}

	@Override
	public final void callBack() {
	}
}
