/*
 * Parcelable request for posting a book review or a reply to one, carrying user, order, product,
 * shop, score, anonymity and reply-target fields. writeToParcel and the Parcel constructor move
 * the same 15 strings in the same order. CREATOR links the two so that Android can rebuild the
 * object from a Parcel. Everything else is getters and setters that store values with no checks.
 */
package com.dangdang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 发表评论书评
 */
public class RequestBookComment implements Parcelable{
	/**
	 * Checked by writeToParcel before it writes anything; a supported redirect means no field is
	 * written.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 用户ID
	 */
	private String custId;
	
	/**
	 * 订单ID
	 */
	private String orderId;
	
	/**
	 * 评论ID
	 */
	private String commentId;
	
	/**
	 * 款式ID
	 */
	private String productId;

	/**
	 * SKUId
	 */
	private String mainProductId;
	
	/**
	 * 评论类别
	 */
	private String productCategory;
	
	/**
	 * 评论回复内容
	 */
	private String replyContent;
	
	/**
	 * 被回复人ID
	 */
	private String repliedCustId;

	/**
	 * 被回复人昵称
	 */
	private String repliedCustName;

	/**
	 * 店铺ID
	 */
	private String shopId;
	
	/**
	 * 评分
	 */
	private String score;

	/**
	 * 是否匿名
	 */
	private String isAnonymous;
	
	/**
	 * 评论类型
	 */
	private String commentType;
	
	/**
	 * Both reply-target ids travel in the parcel after commentType, so they survive the round
	 * trip.
	 */
	private String toReplyId; //被回复的comment的ID
	private String toTopReplyId; //被回复的comment的topReplyId
	
    public String getCommentType() {
		return commentType;
	}
    
	public void setCommentType(String commentType) {
		this.commentType = commentType;
	}

	public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getMainProductId() {
        return mainProductId;
    }

    public void setMainProductId(String mainProductId) {
        this.mainProductId = mainProductId;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getRepliedCustId() {
        return repliedCustId;
    }

    public void setRepliedCustId(String repliedCustId) {
        this.repliedCustId = repliedCustId;
    }

    public String getRepliedCustName() {
        return repliedCustName;
    }

    public void setRepliedCustName(String repliedCustName) {
        this.repliedCustName = repliedCustName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Kept as a String, like score; the class does not check its content.
     */
    public String getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// If the PatchProxy hook reports support, the method returns before writing, and the
		// parcel receives none of the fields.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ dest, flags}, this, RequestBookComment.changeQuickRedirect, false, 36710, new Class[] { Parcel.class, Integer.TYPE }, Void.TYPE);
        if (proxyResult.isSupported)
            return ;
		// The order here must match the Parcel constructor exactly, because Parcel strings are
		// read back by position and not by name. Writing orderId before custId without changing
		// the reader would swap the two values. Null fields are written as null and read back as
		// null.
		dest.writeString(custId);
		dest.writeString(orderId);
		dest.writeString(commentId);
		dest.writeString(productId);
		dest.writeString(mainProductId);
		dest.writeString(productCategory);
		dest.writeString(replyContent);
		dest.writeString(repliedCustId);
		dest.writeString(repliedCustName);
		dest.writeString(shopId);
		dest.writeString(score);
		dest.writeString(isAnonymous);
		dest.writeString(commentType);
		// A new field must go at the same position in both this list and the constructor, for
		// example after toTopReplyId in each.
		dest.writeString(toReplyId);
		dest.writeString(toTopReplyId);
	}

	public static final Creator<RequestBookComment> CREATOR = new Creator<RequestBookComment>() {
        public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public RequestBookComment createFromParcel(Parcel source) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ source}, this, changeQuickRedirect, false, 36711, new Class[] { Parcel.class }, RequestBookComment.class);
            if (proxyResult.isSupported)
                return (RequestBookComment)proxyResult.result;
			return new RequestBookComment(source);
		}

		@Override
		public RequestBookComment[] newArray(int size) {		
			return new RequestBookComment[size];
		}
	};

	/**
	 * Leaves every field null; callers fill them with the setters.
	 */
	public RequestBookComment() {
		
	}
	
	/**
	 * Reads the 15 strings back in the exact order writeToParcel wrote them, custId first and
	 * toTopReplyId last.
	 */
	public RequestBookComment(Parcel source) {
		custId         = source.readString();
		orderId        = source.readString();
		commentId      = source.readString();
		productId      = source.readString();
		mainProductId  = source.readString();
		productCategory= source.readString();
		replyContent   = source.readString();
		repliedCustId  = source.readString();
		repliedCustName= source.readString();
		shopId         = source.readString();
		score          = source.readString();
		isAnonymous    = source.readString();
		commentType = source.readString();
		toReplyId = source.readString();
		toTopReplyId = source.readString();
	}

	public String getToReplyId() {
		return toReplyId;
	}

	public void setToReplyId(String toReplyId) {
		this.toReplyId = toReplyId;
	}

	public String getToTopReplyId() {
		return toTopReplyId;
	}

	public void setToTopReplyId(String toTopReplyId) {
		this.toTopReplyId = toTopReplyId;
	}

	/**
	 * Returning 0 tells Android that the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
}
