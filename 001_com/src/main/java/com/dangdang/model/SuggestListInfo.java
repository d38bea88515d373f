/*
 * Holds an initially empty list of TypeInfo suggestions.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class SuggestListInfo {
	
	private List<TypeInfo> suggests = new ArrayList<TypeInfo>();

	/**
	 * Returns the field's own list, so callers can modify it directly.
	 */
	public List<TypeInfo> getSuggests() {
		return suggests;
	}
		
}
