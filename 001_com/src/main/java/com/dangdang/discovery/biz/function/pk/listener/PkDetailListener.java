/*
 * Generic callback with separate finish, success-result and failure-code hooks.
 */
package com.dangdang.discovery.biz.function.pk.listener;

public interface PkDetailListener  extends PkResultListeners {

	public static interface PkStateListener<T,K> {


		void onFinish();
		void onSuccess(K result);
		void onFailure(T code);
	}
}
