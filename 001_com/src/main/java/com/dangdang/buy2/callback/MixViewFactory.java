/*
 * Builds one row view of a mixed subject page from a MixViewEntity. createView picks a layout by
 * the entity's type string, and a matching bind method then sizes, fills and wires that layout.
 * The bind methods scale fixed sizes, laid out for a 720-pixel-wide screen, to the real screen
 * width. They load images through ImageLoader and attach click listeners or list adapters that
 * carry pageName and sourceTag. Every method first offers the call to PatchProxy with
 * patchRedirect and returns the patch's result if it handles it. bindSingleProduct also links a
 * sort header to the fragment when that fragment is a ChicNowSubjectFragment.
 */
package com.dangdang.buy2.callback;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dangdang.adapter.BoutiqueGridAdapter;
import com.dangdang.adapter.HotWordAdapter;
import com.dangdang.adapter.MixImageAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.fragment.ChicNowSubjectFragment;
import com.dangdang.buy2.model.MixConfigEntity;
import com.dangdang.buy2.model.MixEmptyEntity;
import com.dangdang.buy2.model.MixImageEntity;
import com.dangdang.buy2.model.MixTextEntity;
import com.dangdang.buy2.model.MixViewEntity;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.MixViewFiller;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 *
 *         构建穿衣服视图的集合,根据Type分离格式化
 * 
 */
public final class MixViewFactory {
	/**
	 * Patch redirect consulted by every method's PatchProxy.proxy call before its own body runs.
	 */
	public static ChangeQuickRedirect patchRedirect;

	/**
	 * Returns null when the context is null, when the type is empty, or when the type matches none
	 * of the known strings, so callers must handle a null view.
	 */
	public static View createView(Context contextObj, FragmentManager fm, Fragment fragment, MixViewEntity entity, String pageName, String sourceTag) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{contextObj, fm, fragment, entity, pageName, sourceTag}, null, patchRedirect, true, 17042, new Class[]{Context.class, FragmentManager.class, Fragment.class, MixViewEntity.class, String.class, String.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		} else {
			if (contextObj == null)
				return null;
			View view = null;
			String type = entity.type;
			if (!TextUtils.isEmpty(type)) {
				// The banner types share one inflated layout and differ only in the bind method,
				// or in the bannerId passed to bindBannerLayout. bancol maps to 0, ban1_2 to 1,
				// ban1_1 to 2 and ban1_1_1 to 3.
				if (type.equals("banner_recommend")) {
					//右屏适配
					view = View.inflate(contextObj, R.layout.chic_now_index_head_banner_layout, null);
					bindBigBanner(view, contextObj, fm, entity, pageName, sourceTag);
				} else if (type.equals("banrow")) {
					view = View.inflate(contextObj, R.layout.chic_now_index_head_banner_layout, null);
					bindSinBanner(view, contextObj, fm, entity, pageName, sourceTag);
				} else if (type.equals("bancol")) {
					view = View.inflate(contextObj, R.layout.chic_now_index_head_banner_layout, null);
					bindBannerLayout(view, contextObj, fm, entity, 0, pageName, sourceTag);
				} else if (type.equals("ban1_2")) {
					view = View.inflate(contextObj, R.layout.chic_now_index_head_banner_layout, null);
					bindBannerLayout(view, contextObj, fm, entity, 1, pageName, sourceTag);
				} else if (type.equals("ban1_1")) {
					view = View.inflate(contextObj, R.layout.chic_now_index_head_banner_layout, null);
					bindBannerLayout(view, contextObj, fm, entity, 2, pageName, sourceTag);
				} else if (type.equals("ban1_1_1")) {
					view = View.inflate(contextObj, R.layout.chic_now_index_head_banner_layout, null);
					bindBannerLayout(view, contextObj, fm, entity, 3, pageName, sourceTag);
				} else if (type.equals("single_selection")) {
					view = View.inflate(contextObj, R.layout.chic_now_subject_boutique_layout, null);
					bindSingleSelection(view, contextObj, fm, entity, pageName, sourceTag);
				} else if (type.equals("hot_word")) {
					view = View.inflate(contextObj, R.layout.chic_now_subject_hot_word_recommend, null);
					bindHotWord(view, contextObj, fm, entity, pageName, sourceTag);
				} else if (type.equals("list")) {
					view = View.inflate(contextObj, R.layout.chic_now_subject_quote_list_layout, null);
					bindList(view, contextObj, fm, entity, pageName, sourceTag);
				} else if (type.equals("text_introduce") || type.equals("text_introduce_only_title") || type.equals("text_introduce_only_content")) {
					view = View.inflate(contextObj, R.layout.chic_now_subject_text_layout, null);
					bindIntroduce(view, contextObj, fm, entity);
				} else if (type.equals("recomend")) {
					view = View.inflate(contextObj, R.layout.chic_now_subject_boutique_layout, null);
					bindRecomeded(view, contextObj, fm, fragment, entity, pageName, sourceTag);
				} else if (type.equals("single_product")) {
					view = View.inflate(contextObj, R.layout.chic_now_subject_boutique_layout, null);
					bindSingleProduct(view, contextObj, fm, fragment, entity, pageName, sourceTag);
				} else if (type.equals("blank_height")) {
					// blank_height needs no layout; a bare View is sized by bindEmptyView to act
					// as vertical spacing.
					view = new View(contextObj);
					bindEmptyView(view, contextObj, entity);
				}
			}
			return view;
		}
	}

	/**
	 * 依据居中的banner显示Layout
	 */
	private static void bindBigBanner(View view, Context contextObj, FragmentManager fm, MixViewEntity entity, String pageName, String sourceTag) {
		if (PatchProxy.proxy(new Object[]{view, contextObj, fm, entity, pageName, sourceTag}, null, patchRedirect, true, 17043, new Class[]{View.class, Context.class, FragmentManager.class, MixViewEntity.class, String.class, String.class}, void.class).isSupported) {
			return;
		} else {
			// The width is an int and screenW is a float, so the division is done in float and
			// keeps the fraction. For example, a width of 1080 gives a scale of 1.5.
			int width = CommonUtils.getScreenWidth(contextObj);
			float screenW = 720.0f;
			//离居中banner尺寸
			float banH = 380.0f;
			float banW = 315.0f;
			//小banner的尺寸
			float smallBanH = 185.0f;
			float smallBanW = 395.0f;
			float scale = width / screenW;
			// At scale 1.5: the tall banner is 473 by 570 (472.5 rounds up), and each small banner
			// is 593 by 278. Together 473 plus 593 is 1066, which fits inside 1080.
			int Hight = Math.round(scale * banH);
			int sHight = Math.round(scale * smallBanH);
			int W = Math.round(scale * banW);
			int Width = Math.round(scale * smallBanW);
			//banner div
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(W, Hight);
			// The two small banners share a size and are pinned top-right and bottom-right, so
			// they stack beside the large banner at the left.
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(Width, sHight);
			params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(Width, sHight);
			params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// The row takes the full screen width and the large banner's height, set as
			// AbsListView params because the row goes into a list.
			AbsListView.LayoutParams abslp = new AbsListView.LayoutParams(width, Hight);

			ImageView img1 = (ImageView) view.findViewById(R.id.chic_now_subject_product_list_img1);// 大banner
			img1.setLayoutParams(param);

			ImageView img2 = (ImageView) view.findViewById(R.id.chic_now_subject_product_list_img2);// 小
			img2.setVisibility(View.VISIBLE);
			img2.setLayoutParams(params1);

			ImageView img3 = (ImageView) view.findViewById(R.id.chic_now_subject_product_list_img3);// 小
			img3.setVisibility(View.VISIBLE);
			img3.setLayoutParams(params2);

			// The images are filled by position: entry 0 goes to the large banner, 1 to the top
			// small one and 2 to the bottom small one. Missing entries leave that image empty and
			// without a click listener. Entries are cast to MixImageEntity.
			if (entity != null) {
				ArrayList<?> entities = entity.data;
				if (entities != null) {
					if (entities.size() > 0) {//大banner
						MixImageEntity imEntity = (MixImageEntity) entities.get(0);
						ImageLoader.getInstance().load(contextObj, imEntity.link_img, img1);
						img1.setOnClickListener(new MixImageClickListener(imEntity, contextObj, pageName, sourceTag));
					}
					if (entities.size() > 1) {//小banner
						MixImageEntity imEntity = (MixImageEntity) entities.get(1);
						ImageLoader.getInstance().load(contextObj, imEntity.link_img, img2);
						img2.setOnClickListener(new EntityLinkClick0(imEntity, contextObj, pageName, sourceTag));
					}
					if (entities.size() > 2) {//小banner
						MixImageEntity imEntity = (MixImageEntity) entities.get(2);
						ImageLoader.getInstance().load(contextObj, imEntity.link_img, img3);
						img3.setOnClickListener(new EntityLinkClick1(imEntity, contextObj, pageName, sourceTag));
					}
				}
			}
			view.setLayoutParams(abslp);
		}
	}

	/**
	 * 单图BANNER
	 */
	private static void bindSinBanner(View view, Context contextObj, FragmentManager fm, MixViewEntity entity, String pageName, String sourceTag) {
		if (PatchProxy.proxy(new Object[]{view, contextObj, fm, entity, pageName, sourceTag}, null, patchRedirect, true, 17044, new Class[]{View.class, Context.class, FragmentManager.class, MixViewEntity.class, String.class, String.class}, void.class).isSupported) {
			return;
		} else {
			int width = CommonUtils.getScreenWidth(contextObj);
			float screenW = 720.0f;
			//图片尺寸
			float pixelH = 350.0f;

			float scale = width / screenW;
			// A single full-width banner keeps the 720 by 350 shape. For example, at width 1080
			// the height is 525.
			int wH = Math.round(scale * pixelH);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, wH);

			ImageView imageview = (ImageView) view.findViewById(R.id.chic_now_subject_product_list_img1);// 大banner
			imageview.setLayoutParams(lp);
			if (entity != null) {
				ArrayList<?> entities = entity.data;
				if (entities != null && entities.size() > 0) {
					MixImageEntity imEntity = (MixImageEntity) entities.get(0);
					ImageLoader.getInstance().load(contextObj, imEntity.link_img, imageview);
					imageview.setOnClickListener(new EntityLinkClick2(imEntity, contextObj, pageName, sourceTag));
				}
			}
		}
	}

	/**
	 * 适配不同样式的
	 */
	private static void bindBannerLayout(View view, Context contextObj, FragmentManager fm, MixViewEntity entity, int bannerId, String pageName, String sourceTag) {
		if (PatchProxy.proxy(new Object[]{view, contextObj, fm, entity, Integer.valueOf(bannerId), pageName, sourceTag}, null, patchRedirect, true, 17045, new Class[]{View.class, Context.class, FragmentManager.class, MixViewEntity.class, Integer.TYPE, String.class, String.class}, void.class).isSupported) {
			return;
		} else {
			int width = CommonUtils.getScreenWidth(contextObj);
			float screenW = 720.0f;
			//图片尺寸1/2级
			float pixelH1_2 = 710.0f;

			float pixelW1_2_2 = 320.0f;
			float pixelW1_2_3 = 390.0f;
			float pixelH1_2_3 = 350.0f;

			//1_2_2_3
			float pixelW1_2_2_3U = 355.0f;

			//1/X
			float pixelW1_3_3_3 = 233.0f;
			// Every variant shares the height of 710 scaled. At scale 1.5 that gives a row 1065
			// tall.
			float scale = width / screenW;

			int Hight1_2 = Math.round(scale * pixelH1_2);

			int W1_2_2_3_3_2 = Math.round(scale * pixelW1_2_2_3U);

			int w1_2_2_2 = Math.round(scale * pixelW1_2_2);

			int w1_2_2_w = Math.round(scale * pixelW1_2_3);
			int h1_2_2_h = Math.round(scale * pixelH1_2_3);

			//1/x
			int w1_3_3_3 = Math.round(scale * pixelW1_3_3_3);

			RelativeLayout.LayoutParams param1 = null;
			RelativeLayout.LayoutParams param2 = null;
			RelativeLayout.LayoutParams param3 = null;
			ImageView img1 = (ImageView) view.findViewById(R.id.chic_now_subject_product_list_img1);
			ImageView img2 = (ImageView) view.findViewById(R.id.chic_now_subject_product_list_img2);
			ImageView img3 = (ImageView) view.findViewById(R.id.chic_now_subject_product_list_img3);
			// Case 0 is one full-width image. Case 1 is a 480-wide left image plus two 585 by 525
			// images stacked on the right (at scale 1.5). Case 2 is two 533-wide halves. Case 3 is
			// three 350-wide columns placed left, center and right. Any other id leaves all params
			// null.
			switch (bannerId) {
				case 0:
					param1 = new RelativeLayout.LayoutParams(width, Hight1_2);
					break;
				case 1:
					param1 = new RelativeLayout.LayoutParams(w1_2_2_2, Hight1_2);
					param1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

					param2 = new RelativeLayout.LayoutParams(w1_2_2_w, h1_2_2_h);
					param2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					param3 = new RelativeLayout.LayoutParams(w1_2_2_w, h1_2_2_h);
					param3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					param3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					break;
				case 2:
					param1 = new RelativeLayout.LayoutParams(W1_2_2_3_3_2, Hight1_2);
					param1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

					param2 = new RelativeLayout.LayoutParams(W1_2_2_3_3_2, Hight1_2);
					param2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					break;
				case 3:
					param1 = new RelativeLayout.LayoutParams(w1_3_3_3, Hight1_2);
					param1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

					//2
					param2 = new RelativeLayout.LayoutParams(w1_3_3_3, Hight1_2);
					param2.addRule(RelativeLayout.CENTER_HORIZONTAL);

					param3 = new RelativeLayout.LayoutParams(w1_3_3_3, Hight1_2);
					param3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					break;
			}
			// The row height is set before the data check, so the row keeps its size even when
			// entity or data is missing.
			AbsListView.LayoutParams abslp = new AbsListView.LayoutParams(width, Hight1_2);
			view.setLayoutParams(abslp);
			if (entity == null || entity.data == null)
				return;
			ArrayList<?> entities = entity.data;
			// Layout params are applied only to images that have both a slot in this variant and a
			// data entry. An image with a slot but no entry keeps its inflated params.
			if (param1 != null && entities.size() > 0) {
				MixImageEntity imEntity = (MixImageEntity) entities.get(0);
				img1.setLayoutParams(param1);
				ImageLoader.getInstance().load(contextObj, imEntity.link_img, img1);
				img1.setOnClickListener(new EntityLinkClick3(imEntity, contextObj, pageName, sourceTag));
			}
			// An image with no slot is hidden (img2 and img3 in case 0, img3 in case 2). A slot
			// with no data entry stays visible but empty.
			img2.setVisibility(param2 == null ? View.GONE : View.VISIBLE);
			if (param2 != null && entities.size() > 1) {
				MixImageEntity imEntity = (MixImageEntity) entities.get(1);
				img2.setLayoutParams(param2);
				ImageLoader.getInstance().load(contextObj, imEntity.link_img, img2);
				img2.setOnClickListener(new EntityLinkClick4(imEntity, contextObj, pageName, sourceTag));
			}
			img3.setVisibility(param3 == null ? View.GONE : View.VISIBLE);
			if (param3 != null && entities.size() > 2) {
				MixImageEntity imEntity = (MixImageEntity) entities.get(2);
				img3.setLayoutParams(param3);
				ImageLoader.getInstance().load(contextObj, imEntity.link_img, img3);
				img3.setOnClickListener(new EntityLinkClick5(imEntity, contextObj, pageName, sourceTag));
			}
		}
	}

	/**
	 * 绑定单列样式的View
	 */
	private static void bindSingleSelection(View view, Context contextObj, FragmentManager fm, MixViewEntity entity, String pageName, String sourceTag) {
		if (PatchProxy.proxy(new Object[]{view, contextObj, fm, entity, pageName, sourceTag}, null, patchRedirect, true, 17046, new Class[]{View.class, Context.class, FragmentManager.class, MixViewEntity.class, String.class, String.class}, void.class).isSupported) {
			return;
		} else {
			// The inflated layout's root must be a ListView, or this cast throws.
			ListView gridView = (ListView) view;
			BoutiqueGridAdapter adapter = new BoutiqueGridAdapter(contextObj, pageName, sourceTag);
			// These item sizes are passed as raw numbers; unlike the banners, they are not scaled
			// here.
			int itemWidth = 334;
			int itemHeight = 410;
			adapter.setItemSize(itemWidth, itemHeight);
			if (entity != null) {
				MixConfigEntity confEntity = entity.conf;
				// Titles are shown only for is_display equal to "1". Any other non-empty value
				// hides them, and a missing or empty value leaves the adapter's default.
				if (confEntity != null && !TextUtils.isEmpty(confEntity.is_display)) {
					if (confEntity.is_display.equals("1")) {
						adapter.setShowTitle(true);
					} else {
						adapter.setShowTitle(false);
					}
				}
			}
			gridView.setAdapter(adapter);
			if (entity != null) {
				ArrayList entities = entity.data;
				if (entities != null) {
					adapter.addItems(entities);
				}
			}
		}
	}

	/**
	 * 热词推荐
	 */
	private static void bindHotWord(View view, Context contextObj, FragmentManager fm, MixViewEntity entity, String pageName, String sourceTag) {
		if (PatchProxy.proxy(new Object[]{view, contextObj, fm, entity, pageName, sourceTag}, null, patchRedirect, true, 17047, new Class[]{View.class, Context.class, FragmentManager.class, MixViewEntity.class, String.class, String.class}, void.class).isSupported) {
			return;
		} else {
			float screenW = 720.0f;
			int width = CommonUtils.getScreenWidth(contextObj);
			float scale = width / screenW;
			TextView more_name = (TextView) view.findViewById(R.id.chic_now_subject_more_name);
			final GridView gridView = (GridView) view.findViewById(R.id.chic_now_subject_gridview);
			HotWordAdapter adapter = new HotWordAdapter(contextObj, pageName, sourceTag);
			if (entity != null) {
				ArrayList entities = entity.data;
				if (entities != null) {
					adapter.addItems(entities);
				}
				MixConfigEntity configEntity = entity.conf;
				// The title is blanked when conf is null. When entity itself is null the text view
				// is left untouched.
				more_name.setText(configEntity != null ? configEntity.title : "");
			}
			//设置layout属性
			int itemWidth = 160;
			int itemSpace = 12;
			int itemHeight = 70;
			// Each column takes an item width plus one gap. n columns have n-1 gaps, so one gap is
			// subtracted. At scale 1.5 with 4 words: (240+18)*4 - 18 = 1014 wide and 105 tall.
			int widthAll = Math.round(scale * itemWidth) + Math.round(scale * itemSpace);
			int widthAll2 = adapter.getCount() * widthAll - Math.round(scale * itemSpace);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widthAll2, Math.round(scale * itemHeight));
			gridView.setColumnWidth(Math.round(scale * itemWidth));
			// The column count equals the item count, so all hot words sit in a single row whose
			// width is computed above.
			gridView.setNumColumns(adapter.getCount());
			gridView.setHorizontalSpacing(Math.round(scale * itemSpace));
			gridView.setStretchMode(GridView.NO_STRETCH);
			gridView.setAdapter(adapter);
			gridView.setLayoutParams(lp);
			view.setOnClickListener(new EmptyClick1());
		}
	}

	/**
	 * 商品列表推荐
	 */
	private static void bindList(View view, Context contextObj, FragmentManager fm, MixViewEntity entity, String pageName, String sourceTag) {
		if (PatchProxy.proxy(new Object[]{view, contextObj, fm, entity, pageName, sourceTag}, null, patchRedirect, true, 17048, new Class[]{View.class, Context.class, FragmentManager.class, MixViewEntity.class, String.class, String.class}, void.class).isSupported) {
			return;
		} else {
			float screenW = 720.0f;
			int width = CommonUtils.getScreenWidth(contextObj);
			float scale = width / screenW;
			MixConfigEntity configEntity = entity.conf;
			// The title bar gets text and a click listener only when conf exists. The count line
			// formats conf.total into the mix_piece string resource.
			if (configEntity != null) {
				View segmentLayout = view.findViewById(R.id.chic_now_subject_product_list_title_layout);
				TextView name = (TextView) view.findViewById(R.id.chic_now_subject_product_list_name);
				TextView num = (TextView) view.findViewById(R.id.chic_now_subject_product_list_num);
				name.setText(configEntity.title);
				num.setText(contextObj.getString(R.string.mix_piece, configEntity.total));
				segmentLayout.setOnClickListener(new ConfigLinkClick(configEntity, contextObj, pageName, sourceTag));
			}
			//图片
			ImageView img1 = (ImageView) view.findViewById(R.id.chic_now_subject_product_list_img1);
			ImageView img2 = (ImageView) view.findViewById(R.id.chic_now_subject_product_list_img2);
			ImageView img3 = (ImageView) view.findViewById(R.id.chic_now_subject_product_list_img3);

			//设置
			int imagewidth = 220;
			int imageHight = 220;

			// Three square images of 220 scaled (330 at scale 1.5) are pinned left, center and
			// right.
			int Hight = Math.round(scale * imageHight);
			int Width = Math.round(scale * imagewidth);
			RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(Width, Hight);
			param1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(Width, Hight);
			param2.addRule(RelativeLayout.CENTER_HORIZONTAL);
			RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(Width, Hight);
			param3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

			img1.setLayoutParams(param1);
			img2.setLayoutParams(param2);
			img3.setLayoutParams(param3);

			ArrayList<?> entities = entity.data;
			if (entities == null)
				return;
			int size = entities.size();
			if (size > 0) {
				MixImageEntity imEntity = (MixImageEntity) entities.get(0);
				ImageLoader.getInstance().load(contextObj, imEntity.link_img, img1);
				// These listeners receive the whole data list, not the single entity that was
				// loaded into the image.
				img1.setOnClickListener(new MixImageLinkClick0(entities, contextObj, pageName, sourceTag));
			}
			if (size > 1) {
				MixImageEntity imEntity = (MixImageEntity) entities.get(1);
				ImageLoader.getInstance().load(contextObj, imEntity.link_img, img2);
				img2.setOnClickListener(new MixImageLinkClick1(entities, contextObj, pageName, sourceTag));
			}
			if (size > 2) {
				MixImageEntity imEntity = (MixImageEntity) entities.get(2);
				ImageLoader.getInstance().load(contextObj, imEntity.link_img, img3);
				img3.setOnClickListener(new MixImageLinkClick2(entities, contextObj, pageName, sourceTag));
			}
		}
	}

	/**
	 * 编辑推荐
	 */
	private static void bindIntroduce(View view, Context contextObj, FragmentManager fm, MixViewEntity entity) {
		if (PatchProxy.proxy(new Object[]{view, contextObj, fm, entity}, null, patchRedirect, true, 17049, new Class[]{View.class, Context.class, FragmentManager.class, MixViewEntity.class}, void.class).isSupported) {
			return;
		} else {
			TextView StyleDes = (TextView) view.findViewById(R.id.chic_now_subject_top_des_text);
			TextView Style = (TextView) view.findViewById(R.id.chic_now_subject_style_text);
			View topLine = view.findViewById(R.id.chic_now_subject_top_line1);
			if (entity != null) {
				ArrayList<?> entities = entity.data;
				if (entities != null && entities.size() > 0) {
					// The first data entry must be a MixTextEntity. A null entry hides the whole
					// view, while an empty list or null entity leaves it as inflated.
					MixTextEntity textEntity = (MixTextEntity) entities.get(0);
					if (textEntity != null) {
						String content = textEntity.content;
						String title = textEntity.title;
						StyleDes.setText(content);
						Style.setText(title);
						// The title and content are hidden one by one when empty. The top line
						// follows the content, so it disappears together with the description
						// text.
						Style.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
						StyleDes.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
						topLine.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
					} else {
						view.setVisibility(View.GONE);
					}
				}

			}
		}
	}

	/**
	 * 适配商品推荐
	 */
	private static void bindRecomeded(View view, Context contextObj, FragmentManager fm, Fragment fragment, MixViewEntity entity, String pageName, String sourceTag) {
		if (PatchProxy.proxy(new Object[]{view, contextObj, fm, fragment, entity, pageName, sourceTag}, null, patchRedirect, true, 17050, new Class[]{View.class, Context.class, FragmentManager.class, Fragment.class, MixViewEntity.class, String.class, String.class}, void.class).isSupported) {
			return;
		} else {
			ListView listView = (ListView) view;
			float banW = 315.0f;
			float smallBanW = 395.0f;
			float banH1 = 680.0f;
			float banH2 = 180.0f;
			float screenW = 720.0f;
			int width = CommonUtils.getScreenWidth(contextObj);
			float scale = width / screenW;

			int smW = Math.round(scale * banW);
			int smallW = Math.round(scale * smallBanW);
			// At width 1080: smW is 473, smallW is 593, bigW is 1020 and smH is 270.
			int bigW = Math.round(scale * banH1);
			int smH = Math.round(scale * banH2);

			TextView head = (TextView) View.inflate(contextObj, R.layout.mix_recommend_text_layout, null);
			head.setOnClickListener(null);
			final MixImageAdapter adapter = new MixImageAdapter(contextObj);
			adapter.setPageId(pageName);
			adapter.setSourceParam(sourceTag);
			listView.setBackgroundColor(contextObj.getResources().getColor(R.color.chic_now_subject_bg));
			// The first item size is twice the screen width left over after smW and smallW. At
			// 1080 that is (1080 - 473 - 593) * 2 = 28.
			int bigWidth = width - smW - smallW;
			bigWidth = bigWidth * 2;
			adapter.setItemSize(bigWidth, bigW, smH);
			if (entity != null) {
				MixConfigEntity configEntity = entity.conf;
				if (configEntity != null && !TextUtils.isEmpty(configEntity.title)) {
					// The header is added only when conf has a non-empty title, and before
					// setAdapter, because older platform versions reject header views added after
					// the adapter is set.
					listView.addHeaderView(head);
					head.setText(configEntity.title);
				}
				ArrayList enties = entity.data;
				if (enties != null) {
					adapter.addItems(enties);
				}
				// The adapter is attached only when entity is non-null; otherwise the list stays
				// without one.
				listView.setAdapter(adapter);
			}
		}
	}

	/**
	 * 单品推荐
	 */
	private static void bindSingleProduct(View rootView, Context contextObj, FragmentManager fm, Fragment fragment, MixViewEntity entity, String pageName, String sourceTag) {
		if (PatchProxy.proxy(new Object[]{rootView, contextObj, fm, fragment, entity, pageName, sourceTag}, null, patchRedirect, true, 17051, new Class[]{View.class, Context.class, FragmentManager.class, Fragment.class, MixViewEntity.class, String.class, String.class}, void.class).isSupported) {
			return;
		}
		final ListView listView = (ListView) rootView;
		float heigth = 88.0f;
		int width = CommonUtils.getScreenWidth(contextObj);
		float screenW = 720.0f;
		float scale = width / screenW;
		// The sort header is full width and 88 scaled tall, for example 132 at scale 1.5.
		int H = Math.round(scale * heigth);
		AbsListView.LayoutParams Abss = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, H);
		final View view = View.inflate(contextObj, R.layout.mix_list_product_sort_layout, null);
		RelativeLayout rl_sort_left = (RelativeLayout) view.findViewById(R.id.mix_sort_left_layout);
		View img_left = view.findViewById(R.id.mix_sort_left_line);
		TextView tv_left = (TextView) view.findViewById(R.id.default_text);
		RelativeLayout rl_sort_center = (RelativeLayout) view.findViewById(R.id.mix_sort_center_layout);
		RelativeLayout rl_sort_right = (RelativeLayout) view.findViewById(R.id.mix_sort_right_layout);
		// The left sort tab starts in the selected state, marking it as the active sort order when
		// the view is first shown.
		img_left.setSelected(true);
		tv_left.setSelected(true);
		BoutiqueGridAdapter adapter = new BoutiqueGridAdapter(contextObj, pageName, sourceTag);
		int itemWidth = 335;
		int itemHeight = 335;
		adapter.setItemSize(itemWidth, itemHeight);
		if (entity != null) {
			MixConfigEntity confEntity = entity.conf;
			if (confEntity != null && !TextUtils.isEmpty(confEntity.is_display)) {
				if (confEntity.is_display.equals("1")) {
					adapter.setShowTitle(true);
				} else {
					adapter.setShowTitle(false);
				}
			}
		}
		// This one MixViewFiller is shared by all three sort-tab listeners and by the result
		// callback below, so they act on the same filler and adapter.
		final MixViewFiller mixViewFiller = new MixViewFiller();
		// The fragment is cast to ItemActionHandler here and to ToggleListener below, so
		// ChicNowSubjectFragment must implement both. Any other fragment gets a sort header with
		// no click handling.
		if (fragment instanceof ChicNowSubjectFragment) {
			ItemActionHandler handler = (ItemActionHandler) fragment;
			handler.bindView(view);
			rl_sort_left.setOnClickListener(new ProductSelectClick0(handler, view, mixViewFiller, adapter));
			rl_sort_center.setOnClickListener(new ProductSelectClick1(handler, view, mixViewFiller, adapter));
			rl_sort_right.setOnClickListener(new ProductSelectClick2(handler, view, mixViewFiller, adapter));
		}
		// The header is added before setAdapter for the same reason as in bindRecomeded.
		listView.addHeaderView(view);
		view.setLayoutParams(Abss);
		listView.setAdapter(adapter);
		if (entity != null) {
			ArrayList entities = entity.data;
			if (entities != null) {
				adapter.addItems(entities);
			}
		}
		// The result callback is registered after the first items are added, and it gets the same
		// filler and adapter the sort tabs use.
		if (fragment instanceof ChicNowSubjectFragment) {
			ToggleListener toggleListener = (ToggleListener) fragment;
			toggleListener.setResultCallback(new ProductSelectFallback(mixViewFiller, adapter, toggleListener));
		}
	}

	//段落位置适配问题
	private static void bindEmptyView(View view, Context contextObj, MixViewEntity entity) {
		if (PatchProxy.proxy(new Object[]{view, contextObj, entity}, null, patchRedirect, true, 17052, new Class[]{View.class, Context.class, MixViewEntity.class}, void.class).isSupported) {
			return;
		} else {
			if (entity != null) {
				ArrayList<?> entities = entity.data;
				if (entities != null && entities.size() > 0) {
					float screenW = 720.0f;

					int width = CommonUtils.getScreenWidth(contextObj);
					float scale = width / screenW;
					MixEmptyEntity emEntity = (MixEmptyEntity) entities.get(0);
					if (emEntity != null) {
						float height = 0;
						try {
							// A height string that is null or not a number makes this throw, and
							// the catch falls back to 0, which gives a zero-height view. For
							// example, "20" at scale 1.5 gives 30.
							height = Float.valueOf(emEntity.height);
						} catch (Exception ep) {
							height = 0;
						}
						AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, Math.round(scale * height));
						view.setLayoutParams(param);
						view.setOnClickListener(new EmptyClick0());
						// The spacer gets a fully transparent background, so only its height is
						// visible.
						view.setBackgroundColor(Color.parseColor("#00000000"));
					}
				}
			}
		}
	}
}
