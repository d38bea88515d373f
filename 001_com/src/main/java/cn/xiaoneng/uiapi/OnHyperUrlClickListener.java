/*
 * Listener that is given the URL string of a clicked hyperlink.
 */
package cn.xiaoneng.uiapi;

public interface OnHyperUrlClickListener {
	public void OnOpenHyperUrl(String url);
}
