/*
 * Holds one review image's large and small URLs, its first and last flags, and optional video
 * data. The two-argument constructor takes the large URL first.
 */
package com.dangdang.model;

public class ReviewImages {
	public String imageSrcSmall;
	public String imageSrc;

	public boolean isStartImg;
	public boolean isEndImg;

	public boolean isVideo;
	public String videoDuration;
	public String videoUrl;

	public ReviewImages() {

	}

	public ReviewImages(String imageSrc, String imageSrcSmall) {
		this.imageSrc = imageSrc;
		this.imageSrcSmall = imageSrcSmall;
	}
}
