/*
 * Holds one selectable text item: its id, content and click state.
 */
package com.dangdang.loginplug.model;

public class TextVerifyModel {

	public String textId;
	public String textContent;
	public boolean isClick;
}
