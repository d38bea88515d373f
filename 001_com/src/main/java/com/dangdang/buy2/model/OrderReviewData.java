/*
 * Holds one product's review draft and state: star rating and its text, product details, review
 * and follow-up text, photos, and flags for commented, verified and appended. A new object starts
 * at five stars with matching text, five empty photo slots and a default follow-up tip. setStarNum
 * stores the rating and then refreshes starDes from string resources through getReviewSorceDes.
 * Some getters replace null or empty values as they read them, and getReviewType maps the three
 * flags to 0, 1 or 2. Most methods check PatchProxy first, which can supply their result instead.
 */
package com.dangdang.buy2.model;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class OrderReviewData {

    /**
     * Dispatch target read by the PatchProxy checks in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 表情描述 1-5 差 较差 一般 较好 好评
     */
    public String starDes;
    /**
     * 表情 1-5
     */
    public int starNum = 5;
    /**
     * 商品id
     */
    public String productId;
    /**
     * 图片链接
     */
    public String ImgUrl;
    /**
     * 商品名称
     */
    public String productName;
    /**
     * 评论内容
     */
    public String reviewContent;

    /**
     * 追评内容
     */
    public String reviewAgain;
    /**
     * 追评提示
     */
    public String againTips;
    /**
     * 晒单图片
     */
    public String[] photos;
    /**
     * 日期
     */
    public String date;

    /**
     * isVerify, isAppend and isComment together select the value returned by getReviewType.
     */
    public boolean isVerify;

    public boolean isAppend;

    public boolean isComment;

    /**
     * Kept as a string; getTotalPoints replaces null or empty with "0".
     */
    public String totalPoints;

    /**
     * b2c产品
     */
    public boolean isB2c;

    /**
     * Stores the number first, then rewrites starDes for it; a value outside 1 to 5 is stored but
     * leaves starDes unchanged, so 7 keeps the previous text.
     */
    public void setStarNum( Context context, int starNum) {
        if (PatchProxy.proxy(new Object[] { context, starNum }, this, changeQuickRedirect, false, 17118, new Class[] { Context.class, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
		this.starNum = starNum;

        getReviewSorceDes(context, starNum);
	}

	/**
	 * Defaults match a five-star rating; the photo array has five slots, all null until filled.
	 */
	public OrderReviewData() {
		starNum = 5;
		// This literal text stays until setStarNum or getReviewSorceDes loads a resource string.
		starDes = "5分 非常喜欢";
		photos = new String[5];
		againTips = "今天追评";
    }

    /**
     * Returns nothing and writes starDes: scores 1 to 5 pick the matching review_score_text
     * resource, and any other score leaves starDes as it was.
     */
    public void getReviewSorceDes(Context context, int sorce) {
        if (PatchProxy.proxy(new Object[] { context, sorce }, this, changeQuickRedirect, false, 17119, new Class[] { Context.class, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        switch (sorce) {
            case 1:
                starDes = context.getResources().getString(R.string.review_score_text_1);
                break;
            case 2:
                starDes = context.getResources().getString(R.string.review_score_text_2);
                break;
            case 3:
                starDes = context.getResources().getString(R.string.review_score_text_3);
                break;
            case 4:
                starDes = context.getResources().getString(R.string.review_score_text_4);
                break;
            case 5:
                starDes = context.getResources().getString(R.string.review_score_text_5);
                break;
            default:
                break;
        }
    }

    public String getTotalPoints() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17120, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Writes the field itself, so after the first call totalPoints holds "0" instead of null
        // or empty.
        if (TextUtils.isEmpty(totalPoints)) {
            totalPoints = "0";
        }
        return totalPoints;
    }

    public String getReviewAgain() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17121, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null or empty value becomes "" only while isComment is false; once isComment is true a
        // null reviewAgain is returned as null.
        if (!this.isComment && TextUtils.isEmpty(this.reviewAgain)) {
            this.reviewAgain = "";
        }
        return this.reviewAgain;
    }

    public void setReviewAgain(String reviewAgain) {
        if (PatchProxy.proxy(new Object[] { reviewAgain }, this, changeQuickRedirect, false, 17122, new Class[] { String.class }, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty input is stored as "", so this setter never leaves the field null.
        this.reviewAgain = TextUtils.isEmpty(reviewAgain) ? "" : reviewAgain;
    }

    public String getReviewContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17123, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same rule as getReviewAgain: a null reviewContent is returned as null when isComment is
        // true.
        if (!this.isComment && TextUtils.isEmpty(this.reviewContent)) {
            this.reviewContent = "";
        }
        return reviewContent;
    }

    /**
     * Returns 0 when not commented; when commented, 1 only if verified and not appended, otherwise
     * 2. Example: isComment true, isVerify true, isAppend false gives 1, and then setting isAppend
     * true gives 2. Unlike the other methods, it has no PatchProxy check.
     */
    public int getReviewType() {
        if (isComment) {
            if (!isVerify) {
                return 2;
            } else if (isAppend) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }
}
