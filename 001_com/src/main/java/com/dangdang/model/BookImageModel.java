/*
 * Book image styles: a list of letter styles, each with a name, image URL and style URL, plus
 * button text.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookImageModel implements Serializable{
		public List<BookLetterModel> bookLetterList = new ArrayList<BookLetterModel>();
		public String buttonDesc;
	public static class BookLetterModel implements Serializable{
			public String styleName;
			public String bookImageUrl;
			public String styleUrl;
		}
}
