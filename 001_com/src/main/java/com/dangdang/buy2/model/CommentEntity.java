/*
 * Models a review being written for one product of an order: identifiers and status on the outer
 * object, and the reviewer's input (rating, text, labels, picture, video and cover ids, body size,
 * service ratings) in the nested CommentResultEntity held by mResult. The outer class,
 * CommentResultEntity and LabelEntity implement Parcelable, so an instance can be written to a
 * Parcel and rebuilt by the matching CREATOR, which reads fields in exactly the order
 * writeToParcel wrote them. Several getters flatten id lists into comma-joined strings. Methods
 * with logic first call PatchProxy.proxy and, when its result is supported, return that result
 * instead of running their own body.
 */
package com.dangdang.buy2.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.dangdang.buy2.commentcentre.model.MerchantServiceInfo;
import com.dangdang.buy2.commentcentre.model.ProductLabelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommentEntity implements Parcelable {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class, including the one inside
     * CREATOR, where the anonymous class resolves this name to the outer static field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mOrderId;
    private String mProductId;
    private String mShopId;
    private String mMainProductId;
    private String mCategory;
    private String mProductMedium;
    private String mAddCommentId;
    /**
     * categoryType, mOrderReceiverDate and mProductType are neither written to nor read from the
     * Parcel, so an instance rebuilt from a Parcel has 0, the empty string and 0 for them.
     */
    private int categoryType;
    private int mCommentStatus;
    /**
     * Starts as an empty result, so getResult() on a freshly built instance is non-null; the
     * Parcel constructor replaces it with whatever readParcelable returns, which is null if null
     * was written.
     */
    private CommentResultEntity mResult = new CommentResultEntity();
    private boolean mIsBaihuo = true;
    private String mOrderCreateDate = "";//订单日期
    private String mOrderReceiverDate = "";//签收日期
    private int mProductType;

    public CommentEntity() {
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them; a Parcel carries no field
     * names, so adding, removing or reordering a field on one side without the other shifts every
     * later read onto the wrong value.
     */
    public CommentEntity(Parcel in) {
        mOrderId = in.readString();
        mProductId = in.readString();
        mShopId = in.readString();
        mMainProductId = in.readString();
        mCategory = in.readString();
        mProductMedium = in.readString();
        mAddCommentId = in.readString();
        mCommentStatus = in.readInt();
        // Passes the nested class's own loader so the Parcel can find CommentResultEntity.CREATOR
        // from the class name written alongside the data.
        mResult = in.readParcelable(CommentResultEntity.class.getClassLoader());
        // The flag travels as one byte; any non-zero value reads back as true, matching the 1 or 0
        // written in writeToParcel.
        mIsBaihuo = in.readByte() != 0;
        mOrderCreateDate = in.readString();
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public String getMainProductId() {
        return mMainProductId;
    }

    public void setMainProductId(String mainProductId) {
        mMainProductId = mainProductId;
    }

    public String getCategory() {
        return mCategory;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public int getCommentStatus() {
        return mCommentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        mCommentStatus = commentStatus;
    }

    public CommentResultEntity getResult() {
        return mResult;
    }

    public void setResult(CommentResultEntity result) {
        mResult = result;
    }

    public String getProductMedium() {
        return mProductMedium;
    }

    public void setProductMedium(String productMedium) {
        mProductMedium = productMedium;
    }

    public String getShopId() {
        return mShopId;
    }

    public void setShopId(String shopId) {
        mShopId = shopId;
    }

    public boolean isIsBaihuo() {
        return mIsBaihuo;
    }

    public void setIsBaihuo(boolean baihuo) {
        mIsBaihuo = baihuo;
    }

    public String getOrderCreateDate() {
        return mOrderCreateDate;
    }

    public void setOrderCreateDate(String orderCreateDate) {
        mOrderCreateDate = orderCreateDate;
    }

    /**
     * Accessor names keep the field's m prefix; the receiver date stays on this object only, since
     * the Parcel does not carry it.
     */
    public String getmOrderReceiverDate() {
        return mOrderReceiverDate;
    }

    public void setmOrderReceiverDate(String mOrderReceiverDate) {
        this.mOrderReceiverDate = mOrderReceiverDate;
    }

    public int getProductType() {
        return mProductType;
    }

    public void setProductType(int productType) {
        mProductType = productType;
    }

    public String getmAddCommentId() {
        return mAddCommentId;
    }

    public void setmAddCommentId(String mAddCommentId) {
        this.mAddCommentId = mAddCommentId;
    }

    public static final Creator<CommentEntity> CREATOR = new Creator<CommentEntity>() {
        @Override
        public CommentEntity createFromParcel(Parcel in) {
            // If the patch hook handles the call, its result is cast and returned as the new
            // instance; otherwise the Parcel constructor rebuilds the object.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20302, new Class[]{Parcel.class}, CommentEntity.class);
            if (result.isSupported) {
                return (CommentEntity) result.result;
            }

            return new CommentEntity(in);
        }

        @Override
        public CommentEntity[] newArray(int size) {
            return new CommentEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A supported patch replaces the whole write, so in that case none of the fields below are
        // written by this body.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 20301, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return;
        }
        dest.writeString(mOrderId);
        dest.writeString(mProductId);
        dest.writeString(mShopId);
        dest.writeString(mMainProductId);
        dest.writeString(this.mCategory);
        dest.writeString(mProductMedium);
        dest.writeString(mAddCommentId);
        dest.writeInt(mCommentStatus);
        // Written as a nested Parcelable preceded by its class name, which readParcelable on the
        // reading side uses to pick the CREATOR; flags are passed through unchanged.
        dest.writeParcelable(mResult, flags);
        dest.writeByte((byte) (mIsBaihuo ? 1 : 0));
        dest.writeString(mOrderCreateDate);
    }

    /**
     * Holds what the reviewer enters for one product. Only part of its state is parceled: comment
     * id, anonymity flag, additional comment text, rating, both label lists, comment text, the
     * three picture URL lists, height, weight, service ratings, merchant service infos and service
     * comment. Title, point_rule, body info, the picture id lists, cover and video ids, the
     * content map and the upload flags return to their initial values after a Parcel round trip.
     */
    public static class CommentResultEntity implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Has no initializer, so getServiceRatings() returns null until setServiceRatings is
         * called or a Parcel supplies an array; writeIntArray and createIntArray carry a null
         * array through as null.
         */
        private int[] mServiceRatings;//商家服务评分
        private List<MerchantServiceInfo> merchantServiceInfos;

        public CommentResultEntity() {
        }

        public void setMerchantServiceInfos(List<MerchantServiceInfo> merchantServiceInfos) {
            this.merchantServiceInfos = merchantServiceInfos;
        }

        public void setServiceRatings(int[] serviceRatings) {
            mServiceRatings = serviceRatings;
        }

        public String getServiceComment() {
            return mServiceComment;
        }

        public void setServiceComment(String serviceComment) {
            this.mServiceComment = serviceComment;
        }

        /**
         * Declared after the methods that use it; instance initializers still run in textual order
         * before any constructor body, so it holds "" before setServiceComment or the Parcel
         * constructor runs.
         */
        private String mServiceComment = "";
        private int mRating = 0;
        private String commentTitle;
        private String mCommentId = "";
        private String mIsAnonymous = "";
        private String point_rule;
        List<LabelEntity> mCommentLabels = new ArrayList<>();
        List<ProductLabelInfo> productLabelInfos = new ArrayList<>();
        private String mCommentContent = "";
        private String mAddCommentContent = "";
        private String mBodyInfo = "";
        /**
         * The three id lists are public and grow through addPic, addCommentPic and addAddPic or by
         * direct access; the matching get...Ids methods join them. Each has a parallel URL list,
         * and only the URL lists are parceled.
         */
        public List<String> mPicId = new ArrayList<>();
        List<String> mPicUrls = new ArrayList<>();
        public List<String> mAddCommentPicId = new ArrayList<>();
        List<String> mAddCommentPicUrls = new ArrayList<>();
        public List<String> mAddPicId = new ArrayList<>();
        List<String> mAddPicUrls = new ArrayList<>();
        private int mHeight = 0;
        private int mWeight = 0;
        /**
         * Both flags start true, are public and are not parceled; no method of this class reads or
         * changes them.
         */
        public boolean isUploadOver = true;
        public boolean isUploadVideoOver = true;
        /**
         * A LinkedHashMap keeps keys in insertion order, so iterating getContentMap() yields
         * entries in the order they were put; setContentMap can swap in a map of any type, which
         * drops that ordering.
         */
        private Map<String, GuideLabelModel> mContentMap = new LinkedHashMap<String, GuideLabelModel>();

        /**
         * Returns the live list, not a copy, so callers that add to it change what
         * getCoverImageIds() returns.
         */
        public List<String> getCoverImageIdList() {
            return coverImageIdList;
        }

        /**
         * Appends without checking for null or duplicates; the same id added twice appears twice
         * in the joined string.
         */
        public void addCoverImageId(String coverImageId) {
            if (PatchProxy.proxy(new Object[]{coverImageId}, this, changeQuickRedirect, false, 20303, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            coverImageIdList.add(coverImageId);
        }

        private List<String> coverImageIdList = new ArrayList<>();

        public List<String> getVideoIdList() {
            return mVideoIdList;
        }

        public void addVideoId(String videoId) {
            if (PatchProxy.proxy(new Object[]{videoId}, this, changeQuickRedirect, false, 20304, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            mVideoIdList.add(videoId);
        }

        private List<String> mVideoIdList = new ArrayList<>();

        public Map<String, GuideLabelModel> getContentMap() {
            return mContentMap;
        }

        public void setContentMap(Map<String, GuideLabelModel> contentMap) {
            mContentMap = contentMap;
        }


        public String getCommentTitle() {
            return commentTitle;
        }

        public void setCommentTitle(String commentTitle) {
            this.commentTitle = commentTitle;
        }


        public void addPic(String id) {
            if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 20305, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            mPicId.add(id);
        }

        public void addCommentPic(String id) {
            if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 20306, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            mAddCommentPicId.add(id);
        }

        public void addAddPic(String id) {
            if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 20307, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            mAddPicId.add(id);
        }

        /**
         * Joins the video ids with commas and no trailing separator: the last index is appended
         * bare, every earlier one followed by ",". For ["a","b","c"] the result is "a,b,c"; for an
         * empty or null list it is "". A null element is appended as the text null by string
         * concatenation.
         */
        public String getVideoIds() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20308, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String data = "";
            if (mVideoIdList != null && mVideoIdList.size() > 0) {
                for (int i = 0; i < mVideoIdList.size(); i++) {
                    if (i == mVideoIdList.size() - 1) {
                        data = data + mVideoIdList.get(i);
                    } else {
                        data = data + mVideoIdList.get(i) + ",";
                    }
                }
            }
            return data;
        }


        /**
         * Same joining rule as getVideoIds, applied to coverImageIdList.
         */
        public String getCoverImageIds() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20309, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String data = "";
            if (coverImageIdList != null && coverImageIdList.size() > 0) {
                for (int i = 0; i < coverImageIdList.size(); i++) {
                    if (i == coverImageIdList.size() - 1) {
                        data = data + coverImageIdList.get(i);
                    } else {
                        data = data + coverImageIdList.get(i) + ",";
                    }
                }
            }
            return data;
        }


        /**
         * Joins mPicId the same way; for ["a"] the only element is also the last, so the result is
         * "a" with no comma.
         */
        public String getPicIds() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20310, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String data = "";
            if (mPicId != null && mPicId.size() > 0) {
                for (int i = 0; i < mPicId.size(); i++) {
                    if (i == mPicId.size() - 1) {
                        data = data + mPicId.get(i);
                    } else {
                        data = data + mPicId.get(i) + ",";
                    }
                }
            }
            return data;
        }

        /**
         * Same comma join over mAddPicId, returning "" when it is null or empty.
         */
        public String getAddPicIds() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20311, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String data = "";
            if (mAddPicId != null && mAddPicId.size() > 0) {
                for (int i = 0; i < mAddPicId.size(); i++) {
                    if (i == mAddPicId.size() - 1) {
                        data = data + mAddPicId.get(i);
                    } else {
                        data = data + mAddPicId.get(i) + ",";
                    }
                }
            }
            return data;
        }

        /**
         * Same comma join over mAddCommentPicId, returning "" when it is null or empty.
         */
        public String getAddCommentPicIds() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20312, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String data = "";
            if (mAddCommentPicId != null && mAddCommentPicId.size() > 0) {
                for (int i = 0; i < mAddCommentPicId.size(); i++) {
                    if (i == mAddCommentPicId.size() - 1) {
                        data = data + mAddCommentPicId.get(i);
                    } else {
                        data = data + mAddCommentPicId.get(i) + ",";
                    }
                }
            }
            return data;
        }

        public String getPoint_rule() {
            return point_rule;
        }

        public void setPoint_rule(String point_rule) {
            this.point_rule = point_rule;
        }

        public int getRating() {
            return mRating;
        }

        public void setRating(int rating) {
            mRating = rating;
        }

        public List<LabelEntity> getCommentLabels() {
            return mCommentLabels;
        }

        /**
         * Joins the mId of each label, adding a comma after every element except the last: labels
         * with ids "3" and "7" give "3,7", an empty list gives "". Unlike the other joins it has
         * no null check, so mCommentLabels must be non-null here; a null list, which
         * setCommentLabels or a Parcel can leave, throws NullPointerException.
         */
        public String getCommentLabelsToString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20313, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String data = "";
            for (int i = 0; i < mCommentLabels.size(); i++) {
                data += mCommentLabels.get(i).getmId();
                if (i != mCommentLabels.size() - 1) {
                    data += ",";
                }
            }
            return data;
        }

        /**
         * Stores the caller's list itself; later changes the caller makes to it show up in
         * getCommentLabels() and getCommentLabelsToString().
         */
        public void setCommentLabels(List<LabelEntity> commentLabels) {
            mCommentLabels = commentLabels;
        }

        public String getCommentContent() {
            return mCommentContent;
        }

        public void setCommentContent(String commentContent) {
            mCommentContent = commentContent;
        }

        public List<String> getPicUrls() {
            return mPicUrls;
        }

        public void setPicUrls(List<String> picUrls) {
            mPicUrls = picUrls;
        }

        public void setHeight(int height) {
            mHeight = height;
        }

        public void setWeight(int weight) {
            mWeight = weight;
        }

        /**
         * Returns "" for a null or empty mBodyInfo, otherwise the stored text with every comma
         * turned into a space, so "a,b,c" reads "a b c".
         */
        public String getBodyInfo() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20314, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            if (TextUtils.isEmpty(mBodyInfo)) {
                return "";
            }
            return mBodyInfo.replace(",", " ");
        }

        public void setBodyInfo(String bodyInfo) {
            mBodyInfo = bodyInfo;
        }

        /**
         * Builds height_weight only when both values are positive: height 170 and weight 60 give
         * "170_60", while either value zero or negative gives "". It reads mHeight and mWeight,
         * not mBodyInfo.
         */
        public String getSendBodyInfo() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20315, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            if (mHeight > 0 && mWeight > 0) {
                return mHeight + "_" + mWeight;
            } else {
                return "";
            }
        }

        public int[] getServiceRatings() {
            return mServiceRatings;
        }

        /**
         * As in the outer class, changeQuickRedirect here is CommentResultEntity's own static
         * field, and a supported patch result is returned as the new instance.
         */
        public static final Creator<CommentResultEntity> CREATOR = new Creator<CommentResultEntity>() {
            @Override
            public CommentResultEntity createFromParcel(Parcel in) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20318, new Class[]{Parcel.class}, CommentResultEntity.class);
                if (result.isSupported) {
                    return (CommentResultEntity) result.result;
                }

                return new CommentResultEntity(in);
            }

            @Override
            public CommentResultEntity[] newArray(int size) {
                return new CommentResultEntity[size];
            }
        };

        /**
         * Must read in the exact order writeToParcel writes. Typed and string lists written as
         * null come back null, replacing the empty-list initializers; a non-null list comes back
         * as a new ArrayList.
         */
        public CommentResultEntity(Parcel in) {
            mCommentId = in.readString();
            mIsAnonymous = in.readString();
            mAddCommentContent = in.readString();
            mRating = in.readInt();
            // LabelEntity.CREATOR rebuilds each element, so LabelEntity's own write and read order
            // has to match as well.
            mCommentLabels = in.createTypedArrayList(LabelEntity.CREATOR);
            productLabelInfos = in.createTypedArrayList(ProductLabelInfo.CREATOR);
            mCommentContent = in.readString();
            mPicUrls = in.createStringArrayList();
            mAddCommentPicUrls = in.createStringArrayList();
            mAddPicUrls = in.createStringArrayList();
            mHeight = in.readInt();
            mWeight = in.readInt();
            mServiceRatings = in.createIntArray();
            merchantServiceInfos = in.createTypedArrayList(MerchantServiceInfo.CREATOR);
            mServiceComment = in.readString();
        }

        public String getCommentId() {
            return mCommentId;
        }

        public void setCommentId(String commentId) {
            mCommentId = commentId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 20316, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
                return;
            }
            // This order defines the layout the Parcel constructor reads; every write has a read
            // at the same position.
            dest.writeString(mCommentId);
            dest.writeString(mIsAnonymous);
            dest.writeString(mAddCommentContent);
            dest.writeInt(mRating);
            // writeTypedList calls each element's writeToParcel; a null list is recorded so that
            // createTypedArrayList returns null on the reading side.
            dest.writeTypedList(mCommentLabels);
            dest.writeTypedList(productLabelInfos);
            dest.writeString(mCommentContent);
            dest.writeStringList(mPicUrls);
            dest.writeStringList(mAddCommentPicUrls);
            dest.writeStringList(mAddPicUrls);
            dest.writeInt(mHeight);
            dest.writeInt(mWeight);
            dest.writeIntArray(mServiceRatings);
            dest.writeTypedList(merchantServiceInfos);
            dest.writeString(mServiceComment);
        }

        public void setmIsAnonymous(String mIsAnonymous) {
            this.mIsAnonymous = mIsAnonymous;
        }

        public String getmIsAnonymous() {
            return mIsAnonymous;
        }

        public List<ProductLabelInfo> getProductLabelInfos() {
            return productLabelInfos;
        }

        public void setProductLabelInfos(List<ProductLabelInfo> productLabelInfos) {
            this.productLabelInfos = productLabelInfos;
        }

        /**
         * Like getCommentLabelsToString but returns "" when productLabelInfos is null; ids "1" and
         * "2" give "1,2", and an empty list gives "".
         */
        public String getProductLabelsToString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20317, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String data = "";
            if (productLabelInfos == null) {
                return "";
            }
            for (int i = 0; i < productLabelInfos.size(); i++) {
                data += productLabelInfos.get(i).getId();
                if (i != productLabelInfos.size() - 1) {
                    data += ",";
                }
            }
            return data;
        }

        /**
         * Returns null until setMerchantServiceInfos is called or a Parcel supplies a list, since
         * the field has no initializer.
         */
        public List<MerchantServiceInfo> getMerchantServiceInfos() {
            return merchantServiceInfos;
        }

        public String getmAddCommentContent() {
            return mAddCommentContent;
        }

        public List<String> getmAddCommentPicUrls() {
            return mAddCommentPicUrls;
        }

        public List<String> getmAddPicUrls() {
            return mAddPicUrls;
        }

        public void setmAddCommentContent(String mAddCommentContent) {
            this.mAddCommentContent = mAddCommentContent;
        }

        public void setmAddCommentPicUrls(List<String> mAddCommentPicUrls) {
            this.mAddCommentPicUrls = mAddCommentPicUrls;
        }

        public void setmAddPicUrls(List<String> mAddPicUrls) {
            this.mAddPicUrls = mAddPicUrls;
        }
    }

    /**
     * Plain holder of an ordering value, title, content and label id with no logic of its own;
     * unlike the other nested types it is not Parcelable, so it cannot be carried inside a Parcel
     * as is.
     */
    public static class ContentWithLabel {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        private int order;
        private String title;
        private String content;
        private String labelId;
    }

    /**
     * A label as an id plus display text, both starting as "". Its mId values are what
     * getCommentLabelsToString joins.
     */
    public static class LabelEntity implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        String mId = "";
        String mLabel = "";

        public LabelEntity() {
        }

        /**
         * Reads mId then mLabel, the order writeToParcel uses.
         */
        public LabelEntity(Parcel in) {
            mId = in.readString();
            mLabel = in.readString();
        }

        public String getmId() {
            return mId;
        }

        public void setmId(String mId) {
            this.mId = mId;
        }

        public String getmLabel() {
            return mLabel;
        }

        public void setmLabel(String mLabel) {
            this.mLabel = mLabel;
        }

        public static final Creator<LabelEntity> CREATOR = new Creator<LabelEntity>() {
            @Override
            public LabelEntity createFromParcel(Parcel in) {
                // changeQuickRedirect resolves to LabelEntity's static field; a supported patch
                // result stands in for the new label.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20320, new Class[]{Parcel.class}, LabelEntity.class);
                if (result.isSupported) {
                    return (LabelEntity) result.result;
                }

                return new LabelEntity(in);
            }

            @Override
            public LabelEntity[] newArray(int size) {
                return new LabelEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // When the patch hook handles the write, neither string is written, so the reading
            // side must be patched in step.
            if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 20319, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
                return;
            }
            dest.writeString(mId);
            dest.writeString(mLabel);
        }
    }
}
