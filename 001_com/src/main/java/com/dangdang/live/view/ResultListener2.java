package com.dangdang.live.view;

/**
 * Receives one status string per completed request, or "1" when the response check failed.
 */
public interface ResultListener2 {

	public void onResult(String result);
}
