/*
 * Listener that is given the URL of a hyper page to open.
 */
package cn.xiaoneng.uiapi;

public interface OnOpenHyperPageListener {
	public void OnOpenHyperPage(String url);
}
