package com.dangdang.buy2.commentcentre.model;

/**
 * One highlighted span (start/end index) of the award text on the comment-succeeded screen.
 */
public class DiscolorPositionInfo {
	private int startPosition;
	private int endPosition;

	public int getStartPosition() {
		return startPosition;
	}

	public int getEndPosition() {
		return endPosition;
	}

	public void setStartPosition(int startPosition) {
		this.startPosition = startPosition;
	}

	public void setEndPosition(int endPosition) {
		this.endPosition = endPosition;
	}
}
