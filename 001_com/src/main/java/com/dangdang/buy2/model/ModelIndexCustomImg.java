/*
 * View entry with a title and one nested item that pairs an image URL with a link URL;
 * ModelIndexCustomImgs reuses the nested item type.
 */
package com.dangdang.buy2.model;

public class ModelIndexCustomImg extends EntryView {
	public String title = "";
    public CustomImgItem item = new CustomImgItem();
	public static class CustomImgItem extends EntryView
	{
        public String img_url = "";
        public String link_url = "";
    }
}
