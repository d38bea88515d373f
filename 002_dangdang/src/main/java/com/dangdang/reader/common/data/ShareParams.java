package com.dangdang.reader.common.data;

/**
 * The ids a share carries, kept as JSON in DDShareData's params: the book's sale and media ids,
 * and the product, bar, channel and article a share of those points at.
 */
public class ShareParams {
	private String saleId;
	private String mediaId;
	private String productId;
	private String barId;
	private String channelId;
	private String articalId;
	private int articleType;

	public String getSaleId() {
		return saleId;
	}

	public void setSaleId(String saleId) {
		this.saleId = saleId;
	}

	public String getMediaId() {
		return mediaId;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}

	public String getProductId() {
		return productId;
	}

	public String getBarId() {
		return barId;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getArticalId() {
		return articalId;
	}

	public int getArticleType() {
		return articleType;
	}
}
