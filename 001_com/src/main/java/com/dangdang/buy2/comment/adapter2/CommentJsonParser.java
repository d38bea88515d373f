/*
 * Turns the JSON of one comment-detail response into a flat, ordered list of row models for the
 * comment list, tagging each row through setRating with the view type that CommentAdapter switches
 * on. parseCommentList reads only the first object of the array and appends an optional product
 * row (0), the main comment (1), and then either one row per reply (2) or a single empty
 * placeholder (3). parseContent stores the main comment in the static mainComment, and
 * parseReplies reads it, so the product, content and reply steps must keep that order; concurrent
 * parses would share that field. The list helpers return a new empty list for a null array. Every
 * method first offers the call to the patch proxy.
 */
package com.dangdang.buy2.comment.adapter2;

import android.text.TextUtils;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.buy2.comment.model.CommentAttributeModel;
import com.dangdang.buy2.comment.model.CommentDetailModel;
import com.dangdang.buy2.comment.model.CommentPictureModel;
import com.dangdang.buy2.comment.model.CommentProductModel;
import com.dangdang.buy2.comment.model.CommentReplyModel;
import com.dangdang.buy2.comment.model.CommentTagModel;
import com.dangdang.buy2.comment.model.CommentUserInfoModel;
import com.dangdang.buy2.comment.model.BaseCommentModel;
import com.dangdang.buy2.magicproduct.model.CommentTraitModel;
import com.dangdang.buy2.magicproduct.model.ProductCommenVideoEntity;
import com.dangdang.buy2.magicproduct.model.ProductCommentImageEntity;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommentJsonParser {
	/**
	 * Static patch hook; while no patch is installed, each method runs its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Main comment from the most recent parseContent call. It is shared by all callers and is
	 * overwritten on each parse; parseReplies copies fields from it into every reply row.
	 */
	private static CommentDetailModel mainComment;

	/**
	 * 评论的json解析
	 */
	public static List<BaseCommentModel> parseCommentList(JSONArray contentArray) {
		// When a patch handles the call, its list is returned unchanged and none of the steps
		// below run.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentArray}, null, changeQuickRedirect, true, 11028, new Class[]{JSONArray.class}, List.class);

		if (proxyResult.isSupported) {
			return (List) proxyResult.result;
		}
		if (contentArray == null) {
			return new ArrayList();
		} else {
			// Only the first element is read and any later elements are ignored; optJSONObject
			// gives null for an empty array or a non-object first entry, and both cases yield an
			// empty list.
			JSONObject object = contentArray.optJSONObject(0);
			if (object == null) {
				return new ArrayList();
			}

			List<BaseCommentModel> commentList = new ArrayList();
			// The order sets the row order. Example: an object with productId "p1" and two
			// replyList entries yields four rows rated 0, 1, 2, 2; with no replies it yields 0, 1,
			// 3.
			parseProduct(object, commentList);
			parseContent(object, commentList);
			parseReplies(object, commentList);
			return commentList;
		}
	}

	private static void parseReplies(JSONObject object, List<BaseCommentModel> commentList) {
		// The body runs only when no patch claims the call.
		if (!PatchProxy.proxy(new Object[]{object, commentList}, null, changeQuickRedirect, true, 11029, new Class[]{JSONObject.class, List.class}, Void.TYPE).isSupported) {
			JSONArray array = object.optJSONArray("replyList");
			// A missing or empty replyList adds exactly one placeholder row instead of reply rows.
			if (array != null && array.length() != 0) {
				for (int i = 0; i < array.length(); ++i) {
					JSONObject json = array.optJSONObject(i);
					CommentReplyModel replyModel = new CommentReplyModel();
					// Rating 2 makes CommentAdapter build a CommentReplyVH for this row.
					replyModel.setRating(2);
					// The first entry sets the pinned flag and the last sets the hidden flag.
					// Example: with three replies, index 0 is pinned and index 2 is hidden; with a
					// single reply, both flags are true on the same row.
					replyModel.setReplyPinned(i == 0);
					replyModel.setReplyHidden(i == array.length() - 1);
					replyModel.setReplyId(json.optString("content"));
					replyModel.setReplyContent(json.optString("userNickName"));
					replyModel.setReplyAuthor(json.optString("userHead"));
					replyModel.setReplyAnonymous(json.optBoolean("isPraise"));
					replyModel.setReplyTime(json.optString("praiseNum"));
					replyModel.setReplyLocation(json.optString("commentId"));
					// These three values come from the main comment parsed just before, not from
					// the reply JSON.
					if (mainComment != null) {
						replyModel.setReplyMessage(mainComment.summary);
						replyModel.setReplyQuote(mainComment.shopName);
						replyModel.setReplySubject(mainComment.brandName);
					}

					replyModel.setReplyDevice(json.optString("commentTime"));
					replyModel.setReplyLikes(json.optInt("replyCount"));
					replyModel.setReplyScore(mainComment.badCount);
					replyModel.setReplyIdentifier(json.optString("replyId"));
					replyModel.setReplyExtra(json.optString("toTopReplyId"));
					replyModel.setReplyNote(json.optString("customerId"));
					// The nested list becomes user-info models only when it is non-empty;
					// otherwise setReplyTags is never called for this row.
					JSONArray replyArray = json.optJSONArray("replyList");
					if (replyArray != null && replyArray.length() != 0) {
						List<CommentUserInfoModel> userList = new ArrayList();

						for (int j = 0; j < replyArray.length(); ++j) {
							JSONObject replyJson = replyArray.optJSONObject(j);
							CommentUserInfoModel userInfoModel = new CommentUserInfoModel();
							userInfoModel.setUserId(replyJson.optString("replyContent"));
							userInfoModel.setUserNick(replyJson.optString("replyNickName"));
							userInfoModel.setUserAvatar(replyJson.optString("repliedNickName"));
							userInfoModel.setUserLevel(replyJson.optString("replyHead"));
							userInfoModel.setUserCity(replyJson.optString("replyPraiseNum"));
							userInfoModel.setUserVerified(replyJson.optBoolean("replyIsPraise"));
							userInfoModel.setUserBadge(replyJson.optString("replyTime"));
							userInfoModel.setUserSign(replyJson.optString("replyId"));
							userInfoModel.setUserTitle(replyJson.optString("replyCustomerId"));
							// Each nested entry receives the parent's toTopReplyId string, which
							// was stored through setReplyExtra before this loop.
							userInfoModel.setUserRegion(replyModel.getReplyExtra());
							userList.add(userInfoModel);
						}

						replyModel.setReplyTags(userList);
					}

					commentList.add(replyModel);
				}

			} else {
				// 没有回复时添加空回复占位项
				BaseCommentModel commentModel = new BaseCommentModel();
				// Rating 3 makes CommentAdapter build an EmptyReplyVH, so the list still shows a
				// row when there are no replies.
				commentModel.setRating(3);
				commentList.add(commentModel);
			}
		}
	}

	private static void parseContent(JSONObject object, List<BaseCommentModel> commentList) {
		// The assignment must happen before parseReplies runs, and it replaces whatever an earlier
		// parse left.
		if (!PatchProxy.proxy(new Object[]{object, commentList}, null, changeQuickRedirect, true, 11030, new Class[]{JSONObject.class, List.class}, Void.TYPE).isSupported) {
			mainComment = parseComment(object);
			commentList.add(mainComment);
		}
	}

	private static void parseProduct(JSONObject object, List<BaseCommentModel> commentList) {
		// No row is added when productId is missing or empty, so the list then starts with the
		// main comment.
		if (!PatchProxy.proxy(new Object[]{object, commentList}, null, changeQuickRedirect, true, 11040, new Class[]{JSONObject.class, List.class}, Void.TYPE).isSupported) {
			String productId = object.optString("productId");
			if (!TextUtils.isEmpty(productId)) {
				CommentProductModel productCommentModel = new CommentProductModel();
				BaseProductInfo model = new BaseProductInfo();
				model.id = productId;
				model.name = object.optString("productName");
				model.image_url = object.optString("productImgUrl");
				model.authorname = object.optString("productAuthor");
				model.price = object.optString("productPrice");
				JSONObject ebookJsonObject = object.optJSONObject("ebookInfo");
				// The ebook block is attached only when ebookInfo is a JSON object; otherwise
				// model.eBook is left untouched.
				if (ebookJsonObject != null) {
					BaseProductInfo.EBook eBook = new BaseProductInfo.EBook();
					eBook.ebook_price = ebookJsonObject.optString("ebookPrice");
					eBook.ebook_product_id = ebookJsonObject.optString("ebookProductId");
					model.eBook = eBook;
				}

				productCommentModel.setProductInfo(model);
				// Rating 0 has no case in CommentAdapter.create, so this row is shown through its
				// default empty holder.
				productCommentModel.setRating(0);
				commentList.add(productCommentModel);
			}
		}
	}

	/**
	 * Builds the main comment model from the top-level object: scalar fields first, then the
	 * nested arrays through the helper parsers, and finally the rating 1 that selects
	 * CommentContentVH. Absent keys fall back to the optX defaults (empty string, 0 or false)
	 * unless a fallback is given explicitly.
	 */
	public static CommentDetailModel parseComment(JSONObject object) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 11031, new Class[]{JSONObject.class}, CommentDetailModel.class);
		if (proxyResult.isSupported) {
			return (CommentDetailModel) proxyResult.result;
		} else {
			CommentDetailModel commentModel = new CommentDetailModel();
			// An absent type gives -1, not 0, so the selectedIndex default stays apart from a real
			// index 0; userIdTag below follows the same rule.
			commentModel.selectedIndex = object.optInt("type", -1);
			commentModel.commentId = object.optString("typeName");
			commentModel.title = object.optString("commentId");
			commentModel.commentType = object.optInt("commentType");
			commentModel.summary = object.optString("productId");
			commentModel.shopName = object.optString("mainProductId");
			commentModel.createDate = object.optString("productName");
			commentModel.source = object.optString("articleId");
			commentModel.appendText = object.optString("shopId");
			commentModel.brandName = object.optString("productCategory");
			commentModel.replyText = object.optString("orderId");
			commentModel.deleted = object.optBoolean("isofficialCommentator");
			String ratingText = object.optString("title");
			// Any title that StringUtils.isEmpty judges empty is stored as an empty string.
			commentModel.ratingText = StringUtils.isEmpty(ratingText) ? "" : ratingText;
			commentModel.reviewText = object.optString("customerId");
			commentModel.coverUrl = object.optString("userImgUrl");
			commentModel.regionName = object.optString("userNickName");
			commentModel.scene = object.optString("appendBtnAction");
			commentModel.userIdTag = object.optInt("userIdTag", -1);
			// The score is read as text and passed to NumberParser with 0.0F as the fallback.
			commentModel.ratio = NumberParser.parseFloat(object.optString("score"), 0.0F);
			// These flags are true only for the string "1"; optString also turns a JSON number 1
			// into "1", so {"isWonderful":1} and {"isWonderful":"1"} both give true, while "true"
			// gives false.
			commentModel.hasImage = "1".equals(object.optString("isWonderful"));
			// optInt coerces the string "1" to 1 as well, so this flag accepts both forms like the
			// string checks around it.
			commentModel.hasVideo = 1 == object.optInt("isWonderfulFeed");
			commentModel.hasAppend = "1".equals(object.optString("isTop"));
			commentModel.hasReply = "1".equals(object.optString("isAnonymous"));
			commentModel.orderId = object.optString("videoImgUrl");
			commentModel.content = object.optString("videoBgImageUrl");
			commentModel.videoDuration = object.optInt("videoDuration");
			commentModel.colorInfo = object.optString("videoId");
			commentModel.sellerName = object.optString("videoUrl");
			// optDouble without a fallback returns NaN when videoRate is absent or not numeric.
			commentModel.matchScore = object.optDouble("videoRate");
			commentModel.anonymous = object.optBoolean("isLiked", false);
			commentModel.starCount = object.optInt("likeCount");
			commentModel.pinned = object.optBoolean("isCollected", false);
			commentModel.goodCount = object.optInt("shareCount");
			commentModel.badCount = object.optInt("replyCount");
			commentModel.replyCount = object.optInt("collectNum");
			commentModel.userAvatar = object.optString("appendTitle");
			commentModel.skuCode = object.optString("bossReply");
			commentModel.userNick = object.optString("publicTime");
			commentModel.createTime = object.optString("shareTitle");
			commentModel.updateTime = object.optString("shareContent");
			commentModel.sizeInfo = object.optString("shareUrl");
			commentModel.collected = "1".equals(object.optString("isEditable"));
			// Each list field gets a fresh list from its helper, so an absent array leaves an
			// empty list rather than null while no patch intervenes.
			JSONArray array = object.optJSONArray("content");
			commentModel.attributeList = parseContents(array);
			array = object.optJSONArray("bookList");
			commentModel.productList = parseBooks(array);
			array = object.optJSONArray("replyList");
			commentModel.extraList = parseTopReplies(array);
			// The append arrays reuse the same helpers as the main ones, so both sets follow the
			// same filtering rules.
			array = object.optJSONArray("appendContent");
			commentModel.summaryAttributes = parseContents(array);

			array = object.optJSONArray("product_attr");
			commentModel.tagList = parseAttributes(array);

			array = object.optJSONArray("comment_image");
			commentModel.imageList = parseImages(array);

			array = object.optJSONArray("comment_video");
			commentModel.videoList = parseVideos(array);

			array = object.optJSONArray("comment_trait");
			commentModel.traitList = parseTraits(array);
			array = object.optJSONArray("append_comment_image");
			commentModel.extraImages = parseImages(array);
			array = object.optJSONArray("append_comment_video");
			commentModel.extraVideos = parseVideos(array);
			array = object.optJSONArray("append_comment_trait");
			commentModel.extraTraits = parseTraits(array);
			// Certification data is read from the same top-level object, not from a nested key.
			commentModel.certifiedInfo = new CertifiedInfoModel();
			commentModel.certifiedInfo.parser(object);
			commentModel.setRating(1);
			return commentModel;
		}
	}

	private static List<CommentTraitModel> parseTraits(JSONArray contentArray) {
		// Returns one trait per array entry, keeping it only when it has content or a title.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentArray}, null, changeQuickRedirect, true, 11032, new Class[]{JSONArray.class}, List.class);
		if (proxyResult.isSupported) {
			return (List) proxyResult.result;
		} else if (contentArray == null) {
			return new ArrayList();
		} else {
			List<CommentTraitModel> traitModels = new ArrayList();

			for (int i = 0; i < contentArray.length(); ++i) {
				JSONObject object = contentArray.optJSONObject(i);
				CommentTraitModel traitModel = new CommentTraitModel();
				traitModel.content = object.optString("content");
				traitModel.icon = object.optString("icon");
				traitModel.title = object.optString("title");
				// An icon alone does not keep a trait. Example: {"icon":"a"} is dropped,
				// {"title":"t"} is kept.
				if (!TextUtils.isEmpty(traitModel.content) || !TextUtils.isEmpty(traitModel.title)) {
					traitModels.add(traitModel);
				}
			}

			return traitModels;
		}
	}

	private static List<ProductCommenVideoEntity> parseVideos(JSONArray contentArray) {
		// Returns one video entity per array entry with no filtering, so empty entries still
		// appear. The duration stays a string.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentArray}, null, changeQuickRedirect, true, 11033, new Class[]{JSONArray.class}, List.class);
		if (proxyResult.isSupported) {
			return (List) proxyResult.result;
		} else if (contentArray == null) {
			return new ArrayList();
		} else {
			List<ProductCommenVideoEntity> videoEntities = new ArrayList();

			for (int i = 0; i < contentArray.length(); ++i) {
				JSONObject object = contentArray.optJSONObject(i);
				ProductCommenVideoEntity productCommenVideoEntity = new ProductCommenVideoEntity();
				productCommenVideoEntity.setBigImg(object.optString("big_img"));
				productCommenVideoEntity.setSmallImg(object.optString("small_img"));
				productCommenVideoEntity.setVideoDuration(object.optString("video_duration"));
				productCommenVideoEntity.setVideoUrl(object.optString("video_url"));
				videoEntities.add(productCommenVideoEntity);
			}

			return videoEntities;
		}
	}

	private static List<ProductCommentImageEntity> parseImages(JSONArray contentArray) {
		// Returns one image entity per entry, holding its big and small image URLs, with no
		// filtering.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentArray}, null, changeQuickRedirect, true, 11034, new Class[]{JSONArray.class}, List.class);
		if (proxyResult.isSupported) {
			return (List) proxyResult.result;
		} else if (contentArray == null) {
			return new ArrayList();
		} else {
			List<ProductCommentImageEntity> imageModels = new ArrayList();

			for (int i = 0; i < contentArray.length(); ++i) {
				JSONObject object = contentArray.optJSONObject(i);
				ProductCommentImageEntity commentImageModel = new ProductCommentImageEntity();
				commentImageModel.setBigImgUrl(object.optString("big_img"));
				commentImageModel.setSmallImgUrl(object.optString("small_img"));
				imageModels.add(commentImageModel);
			}

			return imageModels;
		}
	}

	private static List<CommentTagModel> parseAttributes(JSONArray contentArray) {
		// Returns one tag per entry, taking attr_name as tagCode and attr_value_name as tagLabel;
		// empty pairs are kept.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentArray}, null, changeQuickRedirect, true, 11035, new Class[]{JSONArray.class}, List.class);
		if (proxyResult.isSupported) {
			return (List) proxyResult.result;
		} else if (contentArray == null) {
			return new ArrayList();
		} else {
			List<CommentTagModel> tagModels = new ArrayList();

			for (int i = 0; i < contentArray.length(); ++i) {
				JSONObject object = contentArray.optJSONObject(i);
				CommentTagModel attributeModel = new CommentTagModel();
				attributeModel.tagCode = object.optString("attr_name");
				attributeModel.tagLabel = object.optString("attr_value_name");
				tagModels.add(attributeModel);
			}

			return tagModels;
		}
	}

	private static List<CommentAttributeModel> parseContents(JSONArray contentArray) {
		// Returns text/image blocks used for both content and appendContent, skipping non-object
		// entries.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentArray}, null, changeQuickRedirect, true, 11036, new Class[]{JSONArray.class}, List.class);
		if (proxyResult.isSupported) {
			return (List) proxyResult.result;
		} else if (contentArray == null) {
			return new ArrayList();
		} else {
			List<CommentAttributeModel> attrs = new ArrayList();

			for (int i = 0; i < contentArray.length(); ++i) {
				JSONObject object = contentArray.optJSONObject(i);
				if (object != null) {
					CommentAttributeModel item = new CommentAttributeModel();
					item.attributeId = object.optInt("type");
					item.attributeName = object.optString("text");
					item.attributeValues = parseImageUrls(object.optJSONArray("imgList"));
					// A block is dropped only when both its text and its image list are empty.
					// Example: {"type":2,"text":""} is dropped, while {"imgList":["u"]} is kept
					// with an empty name.
					if (!StringUtils.isEmpty(item.attributeName) || !ListUtils.isEmpty(item.attributeValues)) {
						attrs.add(item);
					}
				}
			}

			return attrs;
		}
	}

	private static List<String> parseImageUrls(JSONArray contentArray) {
		// Returns one string per array element, in order, with no filtering, so the result is as
		// long as the array.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentArray}, null, changeQuickRedirect, true, 11037, new Class[]{JSONArray.class}, List.class);
		if (proxyResult.isSupported) {
			return (List) proxyResult.result;
		} else if (contentArray == null) {
			return new ArrayList();
		} else {
			List<String> imageUrls = new ArrayList();

			for (int i = 0; i < contentArray.length(); ++i) {
				imageUrls.add(contentArray.optString(i));
			}

			return imageUrls;
		}
	}

	private static List<CommentPictureModel> parseTopReplies(JSONArray contentArray) {
		// Returns a model for each object entry of replyList (the top replies on the main
		// comment), skipping non-object entries. Each model holds three strings read from the
		// entry.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentArray}, null, changeQuickRedirect, true, 11038, new Class[]{JSONArray.class}, List.class);
		if (proxyResult.isSupported) {
			return (List) proxyResult.result;
		} else if (contentArray == null) {
			return new ArrayList();
		} else {
			List<CommentPictureModel> replyTopModels = new ArrayList();


			for (int i = 0; i < contentArray.length(); ++i) {
				JSONObject object = contentArray.optJSONObject(i);
				if (object != null) {
					CommentPictureModel replyTopModel = new CommentPictureModel();
					replyTopModel.caption = object.optString("content");
					replyTopModel.thumbnail = object.optString("customerLogo");
					replyTopModel.url = object.optString("userNickName");
					replyTopModels.add(replyTopModel);
				}
			}

			return replyTopModels;
		}
	}

	private static List<BaseProductInfo> parseBooks(JSONArray contentArray) {
		// Returns one product model per object entry of bookList, skipping non-object entries and
		// keeping entries with empty fields.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentArray}, null, changeQuickRedirect, true, 11039, new Class[]{JSONArray.class}, List.class);
		if (proxyResult.isSupported) {
			return (List) proxyResult.result;
		} else if (contentArray == null) {
			return new ArrayList();
		} else {
			List<BaseProductInfo> models = new ArrayList();

			for (int i = 0; i < contentArray.length(); ++i) {
				JSONObject object = contentArray.optJSONObject(i);
				if (object != null) {
					BaseProductInfo model = new BaseProductInfo();
					model.image_url = object.optString("productImgUrl");
					model.name = object.optString("productName");
					model.authorname = object.optString("authorName");
					model.pubname = object.optString("publisher");
					model.price = object.optString("productPrice");
					model.id = object.optString("productId");
					model.subtitle = object.optString("desc");
					models.add(model);
				}
			}

			return models;
		}
	}
}
