/*
 * Converts a user's product-review response into a CommentEntity. The outer entity delegates to
 * its DataBean. DataBean's transform builds the result from FirstCommentContentBean (rating, text
 * and small image URLs), then adds the comment id, the quick labels mapped through QuickLabelBean
 * and the body-info text. It finally wraps the result together with the is_baihuo flag. Each
 * transform first asks PatchProxy for a supported replacement result and returns it if one is
 * present.
 */
package com.dangdang.buy2.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户商品评论实体类
 */
public class GetCommentEntity implements EntityMapper<CommentEntity> {
	public static ChangeQuickRedirect changeQuickRedirect;

	private DataBean data;
	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	@Override
	public CommentEntity transform() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17110, new Class[0], CommentEntity.class);
		if (proxyResult.isSupported) {
			return (CommentEntity) proxyResult.result;
		}
		// Requires data to be set: the field is dereferenced without a null check, so a null data
		// throws NullPointerException here.
		return data.transform();
	}


	/**
	 * Top-level review record. Its transform reads only comment_id, is_baihuo,
	 * first_comment_content, quick_label and customer_attributes, so the score, content and date
	 * fields held here do not reach the result.
	 */
	public static class DataBean implements EntityMapper<CommentEntity> {
		public static ChangeQuickRedirect changeQuickRedirect;
		private String comment_id;
		private String main_product_id;
		private String shop_id;
		private String score;
		private String source_type;
		private String content;
		private String is_check;
		private String creation_date;
		private String cust_id;
		private int is_baihuo;
		private FirstCommentContentBean first_comment_content;
		private List<QuickLabelBean> quick_label;
		private String customer_attributes;
		private String product_category;
		private String product_medium;

		public String getComment_id() {
			return comment_id;
		}

		public void setComment_id(String comment_id) {
			this.comment_id = comment_id;
		}

		public String getMain_product_id() {
			return main_product_id;
		}

		public void setMain_product_id(String main_product_id) {
			this.main_product_id = main_product_id;
		}

		public String getShop_id() {
			return shop_id;
		}

		public void setShop_id(String shop_id) {
			this.shop_id = shop_id;
		}

		public String getScore() {
			return score;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public String getSource_type() {
			return source_type;
		}

		public void setSource_type(String source_type) {
			this.source_type = source_type;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getIs_check() {
			return is_check;
		}

		public void setIs_check(String is_check) {
			this.is_check = is_check;
		}

		public String getCreation_date() {
			return creation_date;
		}

		public void setCreation_date(String creation_date) {
			this.creation_date = creation_date;
		}

		public String getCust_id() {
			return cust_id;
		}

		public void setCust_id(String cust_id) {
			this.cust_id = cust_id;
		}

		public int getIs_baihuo() {
			return is_baihuo;
		}

		public void setIs_baihuo(int is_baihuo) {
			this.is_baihuo = is_baihuo;
		}

		public FirstCommentContentBean getFirst_comment_content() {
			return first_comment_content;
		}

		public void setFirst_comment_content(FirstCommentContentBean first_comment_content) {
			this.first_comment_content = first_comment_content;
		}

		public List<QuickLabelBean> getQuick_label() {
			return quick_label;
		}

		public void setQuick_label(List<QuickLabelBean> quick_label) {
			this.quick_label = quick_label;
		}

		@Override
		public CommentEntity transform() {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17111, new Class[0], CommentEntity.class);
			if (proxyResult.isSupported) {
				return (CommentEntity) proxyResult.result;
			}
			CommentEntity commentEntity = new CommentEntity();
			// The result object comes from the nested first comment, so first_comment_content must
			// be non-null. The comment id and the labels are then set on that same object.
			CommentEntity.CommentResultEntity result = first_comment_content.transform();
			result.setCommentId(comment_id);

			// A null or empty quick_label skips setCommentLabels entirely, leaving whatever
			// default CommentResultEntity holds. Otherwise label order follows the list, so two
			// beans give two LabelEntity items in the same order.
			if (quick_label != null && !quick_label.isEmpty()) {
				List<CommentEntity.LabelEntity> labels = new ArrayList<CommentEntity.LabelEntity>();
				for (QuickLabelBean labelBean : quick_label) {
					labels.add(labelBean.transform());
				}
				result.setCommentLabels(labels);
			}
			// customer_attributes is copied as-is into the result's body info, null included.
			result.setBodyInfo(customer_attributes);//身材信息
			commentEntity.setResult(result);
			// Only the exact value 1 marks the comment as baihuo; 0, 2 or a missing field (which
			// defaults to 0) give false.
			commentEntity.setIsBaihuo(is_baihuo == 1);
			return commentEntity;
		}

		public String getCustomer_attributes() {
			return customer_attributes;
		}

		public void setCustomer_attributes(String customer_attributes) {
			this.customer_attributes = customer_attributes;
		}

		public String getProduct_category() {
			return product_category;
		}

		public void setProduct_category(String product_category) {
			this.product_category = product_category;
		}

		public String getProduct_medium() {
			return product_medium;
		}

		public void setProduct_medium(String product_medium) {
			this.product_medium = product_medium;
		}

		/**
		 * Maps one quick label by copying label_id to mId and name to mLabel. There is no null
		 * handling, so null fields pass through as null.
		 */
		public static class QuickLabelBean implements EntityMapper<CommentEntity.LabelEntity> {
			public static ChangeQuickRedirect changeQuickRedirect;
			private String label_id;

			private String name;
			public String getLabel_id() {
				return label_id;
			}

			public void setLabel_id(String label_id) {
				this.label_id = label_id;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			@Override
			public CommentEntity.LabelEntity transform() {
				PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17113, new Class[0], CommentEntity.LabelEntity.class);
				if (proxyResult.isSupported) {
					return (CommentEntity.LabelEntity) proxyResult.result;
				}
				CommentEntity.LabelEntity labelEntity = new CommentEntity.LabelEntity();
				labelEntity.setmId(label_id);
				labelEntity.setmLabel(name);
				return labelEntity;
			}
		}

		/**
		 * First review content. Its transform builds the CommentResultEntity that DataBean then
		 * adds the id, labels and body info to.
		 */
		public static class FirstCommentContentBean implements EntityMapper<CommentEntity.CommentResultEntity> {
			public static ChangeQuickRedirect changeQuickRedirect;
			private String score;
			private String content;
			private String is_check;
			private String creation_date;
			private String platform;
			private java.util.List<ImageUrlBean> image_url;
			public String getScore() {
				return score;
			}

			public void setScore(String score) {
				this.score = score;
			}

			public String getContent() {
				return content;
			}

			public void setContent(String content) {
				this.content = content;
			}

			public String getIs_check() {
				return is_check;
			}

			public void setIs_check(String is_check) {
				this.is_check = is_check;
			}

			public String getCreation_date() {
				return creation_date;
			}

			public void setCreation_date(String creation_date) {
				this.creation_date = creation_date;
			}

			public String getPlatform() {
				return platform;
			}

			public void setPlatform(String platform) {
				this.platform = platform;
			}

			public List<ImageUrlBean> getImage_url() {
				return image_url;
			}

			public void setImage_url(List<ImageUrlBean> image_url) {
				this.image_url = image_url;
			}

			@Override
			public CommentEntity.CommentResultEntity transform() {
				PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17112, new Class[0], CommentEntity.CommentResultEntity.class);
				if (proxyResult.isSupported) {
					return (CommentEntity.CommentResultEntity) proxyResult.result;
				}
				CommentEntity.CommentResultEntity result = new CommentEntity.CommentResultEntity();
				// score must be decimal integer text: "4" gives 4. A null, "" or "4.5" makes
				// Integer.valueOf throw NumberFormatException, which aborts the whole DataBean
				// transform.
				result.setRating(Integer.valueOf(score));
				result.setCommentContent(content);

				// Only small_image is collected, one entry per ImageUrlBean in list order, so
				// three images give three URLs. A null small_image is added as null. A null or
				// empty image_url leaves setPicUrls uncalled.
				if(image_url!=null && !image_url.isEmpty()){
					List<String> urls = new ArrayList<String>();
					for (ImageUrlBean urlBean: image_url){
						urls.add(urlBean.getSmall_image());
					}
					result.setPicUrls(urls);
				}

				return result;
			}

			/**
			 * Holds both image sizes, but the comment mapping above reads only small_image.
			 */
			public static class ImageUrlBean {
				public static ChangeQuickRedirect changeQuickRedirect;
				private String small_image;
				private String big_image;

				public String getBig_image() {
					return big_image;
				}

				public void setBig_image(String big_image) {
					this.big_image = big_image;
				}

				public String getSmall_image() {
					return small_image;
				}

				public void setSmall_image(String small_image) {
					this.small_image = small_image;
				}
			}
		}
	}
}
