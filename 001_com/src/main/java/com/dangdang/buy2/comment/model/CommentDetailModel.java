/*
 * Carries one comment's data as public fields, adds the rating inherited from BaseCommentModel,
 * and turns the comment's tag list into one display string. The join in joinTagNames is the only
 * behavior. It first asks PatchProxy whether a redirect takes over, and otherwise rebuilds
 * joinedTags from tagList and returns it. Only this method writes joinedTags.
 */
package com.dangdang.buy2.comment.model;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.buy2.magicproduct.model.CommentTraitModel;
import com.dangdang.buy2.magicproduct.model.ProductCommenVideoEntity;
import com.dangdang.buy2.magicproduct.model.ProductCommentImageEntity;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.List;

public class CommentDetailModel extends BaseCommentModel {
   /**
    * Redirect passed to PatchProxy.proxy by joinTagNames.
    */
   public static ChangeQuickRedirect changeRedirect;
   public List<BaseProductInfo> productList;
   public String commentId;
   public String regionName;
   public String scene;
   public String userNick;
   public int userLevel;
   public int scoreLevel;
   public boolean anonymous;
   public String colorInfo;
   public String sizeInfo;
   public String orderId;
   public int replyCount;
   public int commentType;
   public String title;
   public String source;
   public String content;
   public String createDate;
   public List<CommentAttributeModel> attributeList;
   public String extraText;
   public List<CommentPictureModel> extraList;
   public String summary;
   public List<CommentAttributeModel> summaryAttributes;
   public String shopName;
   public String brandName;
   public String createTime;
   public String updateTime;
   public CertifiedInfoModel certifiedInfo;
   public String replyText;
   public String appendText;
   public double matchScore;
   public String sellerName;
   public List<CommentTagModel> tagList;
   public boolean visible = false;
   public boolean hidden = false;
   public boolean deleted = false;
   public boolean hasVideo;
   public boolean hasImage;
   public boolean pinned = false;
   public boolean hasAppend;
   public boolean expanded = false;
   public boolean hasReply;
   public String userAvatar;
   public String skuCode;
   public boolean featured = false;
   public List<ProductCommentImageEntity> imageList;
   public List<ProductCommentImageEntity> extraImages;
   public List<ProductCommenVideoEntity> videoList;
   public List<ProductCommenVideoEntity> extraVideos;
   /**
    * -1 by default, which is below any list index, since indexes start at 0.
    */
   public int selectedIndex = -1;
   public boolean liked = false;
   public boolean collected = false;
   public List<CommentTraitModel> traitList;
   public List<CommentTraitModel> extraTraits;
   public int goodCount;
   public int badCount;
   public String reviewText;
   public String coverUrl;
   public String ratingText;
   public float ratio;
   public int starCount;
   public int userIdTag;
   public int videoDuration;
   /**
    * Starts empty; joinTagNames rebuilds this text and returns it.
    */
   private String joinedTags = "";

   // Rebuilds the stored text from the tag labels, separated by full-width semicolons, and returns it
   public final String joinTagNames() {
      // When PatchProxy reports the call as supported, its result is returned in place of the join
      // below.
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 11115, new Class[0], String.class);
      String result;
      if (patchResult.isSupported) {
         result = (String)patchResult.result;
      } else if (ListUtils.isEmpty(this.tagList)) {
         result = "";
      } else {
         // Reset first, so labels from an earlier call are not carried into this result.
         this.joinedTags = "";
         Iterator iterator = this.tagList.iterator();

         // The outer loop runs only once: the inner loop uses up the iterator, and then break
         // leaves.
         while(true) {
            while(iterator.hasNext()) {
               CommentTagModel tag = (CommentTagModel)iterator.next();
               // Every label but the last gets a full-width semicolon after it; labels fast, good
               // and new give fast；good；new.
               if (this.tagList.indexOf(tag) == this.tagList.size() - 1) {
                  this.joinedTags = this.joinedTags + tag.tagLabel;
               } else {
                  this.joinedTags = this.joinedTags + tag.tagLabel + "；";
               }
            }

            result = this.joinedTags;
            break;
         }
      }

      return result;
   }
}
