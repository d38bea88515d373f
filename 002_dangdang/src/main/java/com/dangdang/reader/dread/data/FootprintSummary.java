/*
 * Collects footprint entries in one list and keeps running counts of bookmarks and notes, with
 * string forms of those counts for display.
 */
package com.dangdang.reader.dread.data;

import java.util.ArrayList;
import java.util.List;

public final class FootprintSummary {
	public List<IFootprintData> footprints = new ArrayList<IFootprintData>();
	public String title;
	public int bookmarksCount;
	public int notesCount;
	
	/**
	 * Every entry, even null, is added to the list, but only BookmarkData or NoteData instances
	 * raise a count; any other type leaves both counts unchanged.
	 */
	public final void addData(IFootprintData data) {
		footprints.add(data);
		if(data instanceof BookmarkData) {
			bookmarksCount++;
		}else if(data instanceof NoteData){
			notesCount++;
		}
	}
	
	public final String getNotesCountStr() {
		return String.valueOf(notesCount);
	}
	public final String getBookmarksCountStr() {
		return String.valueOf(bookmarksCount);
	}
}
