/*
 * View entry holding a title and a list of image-and-link items; the list starts empty.
 */
package com.dangdang.buy2.model;

import java.util.ArrayList;

public class ModelIndexCustomImgs extends EntryView {
	public String title = "";
    public ArrayList<ModelIndexCustomImg.CustomImgItem> imgList = new ArrayList<ModelIndexCustomImg.CustomImgItem>();
}
