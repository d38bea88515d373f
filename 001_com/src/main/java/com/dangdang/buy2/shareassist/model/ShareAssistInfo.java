package com.dangdang.buy2.shareassist.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The title is used as the cover image URL in ShareBookDigestActivity.
 */
public final class ShareAssistInfo implements Serializable {
	public String title;
	public String userImage;
	public String userName;
	public String productId;
	public String productName;
	public String productImage;
	public int assistNum;
	/** Helpers still needed; empty slots fill the helper row. */
	public int assistLeftTime;
	public List<ShareAssistUser> assistUsers = new ArrayList<>();
	/** 1: cheese reward, 2: coupons. */
	public int activityType;
	public List<ShareAssistCouponItem> coupons = new ArrayList<>();
	/** Seconds left until the lottery. */
	public int countdown;
	/** 0 while the assist runs. */
	public int lotteryStatus;
	public String assistResult;
	public String rule;
	public List<ShareAssistWinner> winners = new ArrayList<>();
}
