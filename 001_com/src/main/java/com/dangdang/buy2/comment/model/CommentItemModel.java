/*
 * Serializable public-field record for one comment item. The type field stays -1 until it is set,
 * and it picks the item's kind. The isType checks compare it against fixed codes, and
 * buildCategoryName builds a tracking string from it. displayType is tested separately by
 * isDisplayTypeOne. cachedIndex is the only private state; it is kept through its own getter and
 * setter.
 */
package com.dangdang.buy2.comment.model;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class CommentItemModel implements Serializable {
   public static ChangeQuickRedirect changeRedirect;
   public CertifiedInfoModel itemCertifiedInfo;
   public String itemUserName;
   public String itemAvatar;
   public int itemPosition;
   public String itemDate;
   public String itemShopName;
   public boolean hasTrait;
   public List<CommentAttributeModel> itemAttributes;
   public String itemDetail;
   public String itemContent;
   public List<CommentAttributeModel> itemSummaryAttributes;
   public int itemRating;
   public String itemSource;
   public String category;
   public BaseProductInfo itemProduct;
   public List<BaseProductInfo> itemProductList;
   public String itemSubtitle;
   public int displayType;
   public List<CommentPictureModel> itemPictures;
   public double itemScore;
   public String categoryTitle;
   public float weight;
   public String image;
   public String region;
   public int count;
   public String name;
   public String address;
   public String nickname;
   public String remark;
   public String tagline;
   public String link;
   public String headline;
   public String note;
   public String text;
   public String detailTitle;
   public String detailSubtitle;
   public int mediaCount;
   public boolean hidden = false;
   public boolean pinned = false;
   public boolean recommended = false;
   public boolean deleted = false;
   public boolean visible = false;
   public boolean expanded = false;
   public boolean marked = false;
   public boolean favorite = false;
   /**
    * -1 until setCachedIndex stores a value; only the accessor pair below touches it.
    */
   private int cachedIndex = -1;
   /**
    * -1 by default, so isTypeZero, isTypeZeroOrOne and isTypeTwoThreeOrFive all give false until a
    * type is stored.
    */
   public int type = -1;
   public int itemGrade;
   public String itemTag;
   public int imageCount;
   public int videoCount;
   public boolean topped = false;
   public boolean liked = false;
   public boolean collected = false;
   public int commentCount;
   public String productName;
   public String shopId;
   public String orderId;
   public String customerId;
   public boolean isAnonymous;
   public String videoImgUrl;
   public String videoBgImageUrl;
   public int videoDuration;
   public String videoId;
   public int collectNum;
   public boolean isEditable;
   public int playPosition;

   /**
    * True only for displayType 1; the default of 0 gives false.
    */
   public final boolean isDisplayTypeOne() {
      boolean result;
      if (this.displayType == 1) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean isTypeZeroOrOne() {
      boolean result;
      // Type 0 or 1 gives true; -1, 2 and every other value give false.
      if (this.type != 0 && this.type != 1) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public final boolean isTypeTwoThreeOrFive() {
      boolean result;
      // True for 2, 3 or 5, the same codes that the switch in buildCategoryName turns into a floor
      // name.
      if (this.type != 2 && this.type != 3 && this.type != 5) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public final boolean isTypeZero() {
      boolean result;
      if (this.type == 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final void setCachedIndex(int cachedIndex) {
      this.cachedIndex = cachedIndex;
   }

   public final int getCachedIndex() {
      return this.cachedIndex;
   }

   // Tracking text for the detail floor; empty for types other than 2, 3 and 5
   public final String buildCategoryName() {
      // A supported PatchProxy result is returned as it is, and the builder below is skipped.
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 11116, new Class[0], String.class);
      String result;
      if (patchResult.isSupported) {
         result = (String)patchResult.result;
      } else {
         // Each key=value pair is closed by #. For type 2, itemPosition 4 and detailTitle X, the
         // result is
         // categoryName=评论详情页#position=4#floorName=comment_detailed_text#title=评论详情页图文_【X】.
         StringBuilder builder = new StringBuilder();
         builder.append("categoryName=").append("评论详情页").append("#");
         builder.append("position=").append(this.itemPosition).append("#");
         builder.append("floorName=");
         StringBuilder floor;
         switch(this.type) {
         case 5:
            floor = builder.append("comment_detailed_video");
            floor = floor.append("#");
            floor = floor.append("title=");
            floor = floor.append("评论详情页视频_");
            floor = floor.append("【");
            // A null detailTitle is appended as the text null by StringBuilder.
            floor = floor.append(this.detailTitle);
            floor = floor.append("】");
            break;
         case 2:
            floor = builder.append("comment_detailed_text");
            floor = floor.append("#");
            floor = floor.append("title=");
            floor = floor.append("评论详情页图文_");
            floor = floor.append("【");
            floor = floor.append(this.detailTitle);
            floor = floor.append("】");
            break;
         case 3:
            floor = builder.append("comment_detailed_booklist");
            floor = floor.append("#");
            floor = floor.append("title=");
            floor = floor.append("评论详情页书单_");
            floor = floor.append("【");
            floor = floor.append(this.detailTitle);
            floor = floor.append("】");
            break;
         default:
            // Returns before floor is assigned, so the categoryName and position parts already
            // appended are thrown away.
            return "";
         }

         // append returns the same builder, so floor holds the whole string, the prefix included.
         result = floor.toString();
      }

      return result;
   }
}
