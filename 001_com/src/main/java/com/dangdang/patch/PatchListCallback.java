/*
 * Receives the reply to the patch-list request started in RobustPatchManipulator.fetchPatchList.
 * On success it adds the returned patches to the list that fetchPatchList is waiting to return. On
 * failure it schedules another PatchJob run while the static PatchJob.retryCount lasts, and
 * reports an error once that count reaches zero.
 */
package com.dangdang.patch;

import android.content.Context;

import com.dangdang.buy2.job.PatchJob;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.PatchListRequest;
import com.evernote.android.job.JobRequest;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.List;

import org.json.JSONObject;

@NBSInstrumented
public final class PatchListCallback implements ApiRequest.RequestCallback2 {
	final RobustPatchManipulator owner;
	final PatchListRequest response;
	final List patchList;
	final Context context;

	PatchListCallback(RobustPatchManipulator owner, PatchListRequest response, List patchList, Context context) {
		this.owner = owner;
		this.response = response;
		this.patchList = patchList;
		this.context = context;
	}

	@Override
	public final void callBack() {
		if (this.response.checkResponse()) {
			// A valid reply with a null patch list adds nothing, so fetchPatchList returns an
			// empty list.
			if (null != this.response.getPatches()) {
				this.patchList.addAll(this.response.getPatches());
				return;
			}
		}else{
			// Each failure uses up one retry and schedules PatchJob to run again in exactly 60
			// seconds. For example, with retryCount 2 it drops to 1 and no error is reported yet.
			if (PatchJob.retryCount > 0) {
				DebugLog.debug("robust", "fetchPatchRetryCount=" + PatchJob.retryCount);
				PatchJob.retryCount--;
				new JobRequest.Builder("PatchJob")
						.setExact(60 * 1000L)
						.build()
						.schedule();
			}
			String result = "";
			if (this.response.getResponse()!=null){
				Object response = this.response.getResponse();
				if (!(response instanceof JSONObject)) {
					result = response.toString();
				} else {
					result = NBSJSONObjectInstrumentation.toString((JSONObject) response);
				}
			}
			DebugLog.debug("robust", "Fetch patch list failed,response=" + result);
			// Checked after the decrement, so the failure that uses up the last retry is reported
			// at once. For example, retryCount 1 drops to 0 and this same call reports
			// FetchPatchFailed.
			if (PatchJob.retryCount == 0){
				DebugLog.reportError(context, "FetchPatchFailed", "Fetch patch list failed,response=" +result);
			}
		}
	}
}
