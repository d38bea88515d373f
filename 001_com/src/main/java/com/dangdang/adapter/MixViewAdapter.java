/*
 * Renders a scrolling page of mixed content blocks in a list. Each MixViewEntity's type string is
 * mapped through BlockTypeIds.typeIds to a view-type id, and getItemView first inflates or
 * recycles a holder for that id, then binds the entity's data into it. Sizes are computed from the
 * screen width by scaling pixel values laid out for a 720-pixel-wide screen. Several block types
 * host nested adapters that are built fresh on each bind and receive pageId and channelId, so
 * those setters should be called before rows are bound. The sort block also wires click handlers
 * and a result callback through the listeners given to setSubjectListener and setDataListener.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.callback.ItemActionHandler;
import com.dangdang.buy2.callback.TextCallback;
import com.dangdang.buy2.callback.ToggleListener;
import com.dangdang.buy2.model.MixConfigEntity;
import com.dangdang.buy2.model.MixEmptyEntity;
import com.dangdang.buy2.model.MixImageEntity;
import com.dangdang.buy2.model.MixTextEntity;
import com.dangdang.buy2.model.MixViewEntity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.BlockTypeIds;
import com.dangdang.utils.MixViewFiller;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * List adapter over the MixViewEntity items held in BaseListAdapter's items list, where each row's
 * layout and binding depend on the item's block type.
 */
public final class MixViewAdapter extends BaseListAdapter<MixViewEntity> {
	/**
	 * Hot-fix redirect consulted by PatchProxy at the start of each method and bind branch; when
	 * the patch reports the call as supported, its result is returned instead of running the code
	 * that follows.
	 */
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Ratio of screen width to 720, set once in the constructor; every design size below is
	 * multiplied by it, e.g. a 1080-pixel screen gives 1.5, so 350 becomes 525 pixels.
	 */
	private float scale;
	/**
	 * Screen width in pixels, read only in the constructor and reused for full-width rows and
	 * leftover-space calculations.
	 */
	private int screenWidth;
	String pageId;
	String channelId;
	Context context;
	/**
	 * Holds the context when it implements TextCallback; otherwise it stays null.
	 */
	TextCallback callback;
	/**
	 * True until the first sort-block bind with a data listener registers its result callback; it
	 * is never set back to true after that.
	 */
	private boolean firstBind = true;
	/**
	 * When set, the sort block binds its root view to this handler and attaches click listeners to
	 * its three sort tabs; when null, the tabs get no listeners.
	 */
	ItemActionHandler subjectListener;
	/**
	 * When set, the sort block hands it a result callback on the first bind only.
	 */
	ToggleListener dataListener;

	public MixViewAdapter(Context context) {
		super();
		this.context = context;
		try {
			// A context that does not implement TextCallback makes this cast throw
			// ClassCastException, which is only logged; construction still completes with callback
			// null.
			callback = (TextCallback) context;
		} catch (Exception err) {
			DebugLog.info(err.getMessage());
		}
		firstBind = true;
		screenWidth = CommonUtils.getScreenWidth(this.context);
		// The 720f literal keeps the division in floating point; with integer division a
		// 1080-pixel screen would give 1 instead of 1.5.
		scale = screenWidth / 720f;
	}

	@Override
	public int getItemViewType(int position) {
		// Every PatchProxy check in this class follows the same pattern: the arguments are boxed
		// into an Object array with matching parameter classes, and a supported result
		// short-circuits the method.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 615, new Class[]{Integer.TYPE}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// The item's type string must be a key of BlockTypeIds.typeIds, because the looked-up
		// Integer is unboxed to the returned int.
		String id = items.get(position).type;
		return BlockTypeIds.typeIds.get(id);
	}

	@Override
	public int getViewTypeCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 616, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// The list recycles views by type, so every value stored in typeIds has to fall between 0
		// and the map size minus one.
		return BlockTypeIds.typeIds.size();
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, 617, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		// The type is looked up again here instead of calling getItemViewType, so the switch uses
		// the same id the list used to pick convertView.
		MixViewEntity entity = items.get(position);
		String id = entity.type;
		int typeId = BlockTypeIds.typeIds.get(id);
		ViewHolder holder;
		// create a new holder for the block type, or reuse the recycled view's holder
		switch (typeId) {
		// Types 0 to 5 all inflate the same three-image banner layout into a BannerHolder; the
		// bind step below decides how many of the slots show and how they are sized.
		case 0:
			if (convertView == null) {
				holder = new BannerHolder();
				convertView = View.inflate(context, R.layout.chic_now_index_head_banner_layout, null);
				((BannerHolder) holder).image1 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img1);
				((BannerHolder) holder).image2 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img2);
				((BannerHolder) holder).image3 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img3);
				((BannerHolder) holder).root = (RelativeLayout) convertView;
				// Tagging the view with its holder lets a recycled convertView skip inflation and
				// the findViewById lookups on later binds.
				convertView.setTag(holder);
			} else {
				// Recycled views come only from rows with the same view type, so the tag holds the
				// holder class created in this branch and the later cast succeeds.
				holder = (ViewHolder) convertView.getTag();
			}
			break;
		case 1:
			if (convertView == null) {
				holder = new BannerHolder();
				DebugLog.info(id + "----> 创建新视图");
				convertView = View.inflate(context, R.layout.chic_now_index_head_banner_layout, null);
				((BannerHolder) holder).image1 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img1);
				((BannerHolder) holder).image2 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img2);
				((BannerHolder) holder).image3 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img3);
				((BannerHolder) holder).root = (RelativeLayout) convertView;
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			break;
		case 2:
			if (convertView == null) {
				holder = new BannerHolder();
				DebugLog.info(id + "----> 创建新视图");
				convertView = View.inflate(context, R.layout.chic_now_index_head_banner_layout, null);
				((BannerHolder) holder).image1 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img1);
				((BannerHolder) holder).image2 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img2);
				((BannerHolder) holder).image3 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img3);
				((BannerHolder) holder).root = (RelativeLayout) convertView;
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			break;
		case 3:
			if (convertView == null) {
				holder = new BannerHolder();
				DebugLog.info(id + "----> 创建新视图");
				convertView = View.inflate(context, R.layout.chic_now_index_head_banner_layout, null);
				((BannerHolder) holder).image1 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img1);
				((BannerHolder) holder).image2 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img2);
				((BannerHolder) holder).image3 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img3);
				((BannerHolder) holder).root = (RelativeLayout) convertView;
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			break;
		case 4:
			if (convertView == null) {
				holder = new BannerHolder();
				DebugLog.info(id + "----> 创建新视图");
				convertView = View.inflate(context, R.layout.chic_now_index_head_banner_layout, null);
				((BannerHolder) holder).image1 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img1);
				((BannerHolder) holder).image2 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img2);
				((BannerHolder) holder).image3 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img3);
				((BannerHolder) holder).root = (RelativeLayout) convertView;
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			break;
		case 5:
			if (convertView == null) {
				holder = new BannerHolder();
				DebugLog.info(id + "----> 创建新视图");
				convertView = View.inflate(context, R.layout.chic_now_index_head_banner_layout, null);
				((BannerHolder) holder).image1 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img1);
				((BannerHolder) holder).image2 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img2);
				((BannerHolder) holder).image3 = (ImageView) convertView.findViewById(R.id.chic_now_subject_product_list_img3);
				((BannerHolder) holder).root = (RelativeLayout) convertView;
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			break;
		case 6:
			if (convertView == null) {
				holder = new ListHolder();
				DebugLog.info(id + "----> 创建新视图");
				convertView = View.inflate(context, R.layout.mix_has_title_list_layout, null);
				// The nested list is looked up inside the mix_list_layout container, while the
				// title is looked up from the root view.
				View view = convertView.findViewById(R.id.mix_list_layout);
				((ListHolder) holder).listView = (ListView) view.findViewById(R.id.mix_height_listview);
				((ListHolder) holder).titleView = (TextView) convertView.findViewById(R.id.mix_title_layout);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			break;
		case 7:
			if (convertView == null) {
				holder = new HotWordHolder();
				DebugLog.info(id + "----> 创建新视图");
				convertView = View.inflate(context, R.layout.chic_now_subject_hot_word_recommend, null);
				((HotWordHolder) holder).root = (LinearLayout) convertView;
				((HotWordHolder) holder).titleView = (TextView) ((HotWordHolder) holder).root.findViewById(R.id.chic_now_subject_more_name);
				((HotWordHolder) holder).gridView = (GridView) ((HotWordHolder) holder).root.findViewById(R.id.chic_now_subject_gridview);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			break;
		case 8:
			if (convertView == null) {
				holder = new QuoteHolder();
				DebugLog.info(id + "----> 创建新视图");
				convertView = View.inflate(context, R.layout.mix_subject_quote_list_layout, null);
				((QuoteHolder) holder).imageLayout = (RelativeLayout) convertView.findViewById(R.id.mix_img_layout);
				((QuoteHolder) holder).image1 = (ImageView) ((QuoteHolder) holder).imageLayout.findViewById(R.id.chic_now_subject_product_list_img1);
				((QuoteHolder) holder).image2 = (ImageView) ((QuoteHolder) holder).imageLayout.findViewById(R.id.chic_now_subject_product_list_img2);
				((QuoteHolder) holder).image3 = (ImageView) ((QuoteHolder) holder).imageLayout.findViewById(R.id.chic_now_subject_product_list_img3);
				((QuoteHolder) holder).quoteLayout = (RelativeLayout) convertView.findViewById(R.id.mix_quote_list_layout);
				((QuoteHolder) holder).nameView = (TextView) ((QuoteHolder) holder).quoteLayout.findViewById(R.id.chic_now_subject_product_list_name);
				((QuoteHolder) holder).numView = (TextView) ((QuoteHolder) holder).quoteLayout.findViewById(R.id.chic_now_subject_product_list_num);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			break;
		// Types 9, 10 and 11 share one text layout here and one bind branch below, so they render
		// identically.
		case 9:
		case 10:
		case 11:
			if (convertView == null) {
				holder = new TextHolder();
				DebugLog.info(id + "----> 创建新视图");
				convertView = View.inflate(context, R.layout.chic_now_subject_text_layout, null);
				((TextHolder) holder).root = (LinearLayout) convertView;
				((TextHolder) holder).styleView = (TextView) ((TextHolder) holder).root.findViewById(R.id.chic_now_subject_style_text);
				((TextHolder) holder).desView = (TextView) ((TextHolder) holder).root.findViewById(R.id.chic_now_subject_top_des_text);
				((TextHolder) holder).topLine = ((TextHolder) holder).root.findViewById(R.id.chic_now_subject_top_line1);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			break;
		case 12:
			if (convertView == null) {
				holder = new ListHolder();
				DebugLog.info(id + "----> 创建新视图");
				convertView = View.inflate(context, R.layout.mix_has_title_list_layout, null);
				View view = convertView.findViewById(R.id.mix_list_layout);
				((ListHolder) holder).listView = (ListView) view.findViewById(R.id.mix_height_listview);
				((ListHolder) holder).titleView = (TextView) convertView.findViewById(R.id.mix_title_layout);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			break;
		case 13:
			if (convertView == null) {
				holder = new SortHolder();
				DebugLog.info(id + "----> 创建新视图");
				convertView = View.inflate(context, R.layout.mix_list_product_sort_layout, null);
				((SortHolder) holder).root = (LinearLayout) convertView;
				((SortHolder) holder).leftLayout = (RelativeLayout) ((SortHolder) holder).root.findViewById(R.id.mix_sort_left_layout);
				((SortHolder) holder).centerLayout = (RelativeLayout) ((SortHolder) holder).root.findViewById(R.id.mix_sort_center_layout);
				((SortHolder) holder).rightLayout = (RelativeLayout) ((SortHolder) holder).root.findViewById(R.id.mix_sort_right_layout);
				((SortHolder) holder).leftLine = ((SortHolder) holder).root.findViewById(R.id.mix_sort_left_line);
				((SortHolder) holder).defaultText = (TextView) ((SortHolder) holder).root.findViewById(R.id.default_text);
				((SortHolder) holder).listView = (ListView) ((SortHolder) holder).root.findViewById(R.id.mix_height_listview);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			break;
		case 14:
			if (convertView == null) {
				holder = new EmptyHolder();
				DebugLog.info(id + "----> 创建新视图");
				// A bare View serves as a spacer whose height and colour are set when it is bound.
				convertView = new View(context);
				((EmptyHolder) holder).emptyView = convertView;
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			break;
		// Type ids outside 0 to 14 get an empty base holder and are not bound by the second
		// switch.
		default:
			if (convertView == null) {
				holder = new ViewHolder();
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			break;
		}
		// Second pass binds the entity into the holder. Each branch's patch check runs after the
		// holder has been created and tagged, so a patched bind still returns a reusable view.
		switch (typeId) {
		case 0: {
			BannerHolder banner = (BannerHolder) holder;
			if (PatchProxy.proxy(new Object[]{entity, banner}, this, patchRedirect, false, 618, new Class[]{MixViewEntity.class, BannerHolder.class}, Void.TYPE).isSupported) {
				return convertView;
			}
			// Left image is 315 by 380 and the right pair 395 by 185 in design pixels; on a
			// 1080-pixel screen they round to 473 by 570 and 593 by 278.
			int leftWidth = Math.round(315 * scale);
			int leftHeight = Math.round(380 * scale);
			int rightWidth = Math.round(395 * scale);
			int rightHeight = Math.round(185 * scale);
			// Width left over beside the two columns is doubled and applied as top padding, e.g.
			// 1080 minus 473 minus 593 leaves 14, shifted left once to 28.
			int paddingLeft = (screenWidth - leftWidth - rightWidth) << 1;
			RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(leftWidth, leftHeight);
			RelativeLayout.LayoutParams rightImagesParams = new RelativeLayout.LayoutParams(rightWidth, rightHeight);
			rightImagesParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			rightImagesParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			RelativeLayout.LayoutParams rightImage3Params = new RelativeLayout.LayoutParams(rightWidth, rightHeight);
			rightImage3Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			rightImage3Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			banner.root.setPadding(0, paddingLeft, 0, 0);
			banner.image1.setLayoutParams(leftParams);
			banner.image2.setVisibility(View.VISIBLE);
			banner.image2.setLayoutParams(rightImagesParams);
			banner.image3.setVisibility(View.VISIBLE);
			banner.image3.setLayoutParams(rightImage3Params);
			// Slots whose item is missing keep their earlier image and click listener, because
			// nothing is cleared before loading in this branch.
			if (entity != null && entity.data != null) {
				ArrayList list = entity.data;
				if (list.size() > 0) {
					MixImageEntity item = (MixImageEntity) list.get(0);
					if (item != null) {
						// Each of the three slots gets its own listener class, built from this
						// adapter and that slot's MixImageEntity.
						ImageLoader.getInstance().load(context, item.link_img, banner.image1);
						banner.image1.setOnClickListener(new ImageLinkClickListener(MixViewAdapter.this, item));
					}
					if (list.size() > 1) {
						item = (MixImageEntity) list.get(1);
						if (item != null) {
							ImageLoader.getInstance().load(context, item.link_img, banner.image2);
							banner.image2.setOnClickListener(new BannerLinkClickListener(MixViewAdapter.this, item));
						}
					}
					if (list.size() > 2) {
						item = (MixImageEntity) list.get(2);
						if (item != null) {
							ImageLoader.getInstance().load(context, item.link_img, banner.image3);
							banner.image3.setOnClickListener(new IntentLinkClickListener(MixViewAdapter.this, item));
						}
					}
				}
			}
			break;
		}
		case 1:
			bindImageRow(entity, (BannerHolder) holder, 0);
			break;
		case 2:
			bindImageRow(entity, (BannerHolder) holder, 1);
			break;
		case 3:
			bindImageRow(entity, (BannerHolder) holder, 2);
			break;
		case 4:
			bindImageRow(entity, (BannerHolder) holder, 3);
			break;
		case 5: {
			BannerHolder banner = (BannerHolder) holder;
			if (PatchProxy.proxy(new Object[]{entity, banner}, this, patchRedirect, false, 619, new Class[]{MixViewEntity.class, BannerHolder.class}, Void.TYPE).isSupported) {
				return convertView;
			}
			// One image spans the screen width at 350 design pixels tall, e.g. 525 pixels on a
			// 1080-pixel screen.
			int height = Math.round(350 * scale);
			int width = screenWidth;
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
			banner.image1.setLayoutParams(params);
			// The shared banner layout has three image slots; this type hides the other two and
			// drops their drawables so they show no images left from earlier binds.
			banner.image2.setVisibility(View.GONE);
			banner.image2.setImageDrawable(null);
			banner.image3.setVisibility(View.GONE);
			banner.image3.setImageDrawable(null);
			if (entity != null) {
				ArrayList dataList = entity.data;
				if (dataList != null && dataList.size() > 0) {
					MixImageEntity data = (MixImageEntity) dataList.get(0);
					if (data != null) {
						ImageLoader.getInstance().load(context, data.link_img, banner.image1);
						banner.image1.setOnClickListener(new ActionIntentClickListener(MixViewAdapter.this, data));
					}
				}
			}
			// AbsListView.LayoutParams is used because the root is a direct child of the outer
			// list; the row takes the list's width and wraps its height.
			AbsListView.LayoutParams lines = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			banner.root.setLayoutParams(lines);
			break;
		}
		case 6: {
			ListHolder listHolder = (ListHolder) holder;
			if (PatchProxy.proxy(new Object[]{entity, listHolder}, this, patchRedirect, false, 621, new Class[]{MixViewEntity.class, ListHolder.class}, Void.TYPE).isSupported) {
				return convertView;
			}
			listHolder.titleView.setVisibility(View.GONE);
			// A new grid adapter is created on every bind and replaces the nested list's adapter,
			// so nothing in the nested list survives recycling of this row.
			BoutiqueGridAdapter boutique = new BoutiqueGridAdapter(context, pageId, channelId);
			boutique.setItemSize(334, 410);
			if (entity != null) {
				MixConfigEntity config = entity.conf;
				// An is_display of "1" shows item titles and any other non-empty value hides them;
				// a null config or empty value leaves the adapter's own default.
				if (config != null && !TextUtils.isEmpty(config.is_display)) {
					if (config.is_display.equals("1")) {
						boutique.setShowTitle(true);
					} else {
						boutique.setShowTitle(false);
					}
				}
			}
			// The nested list is given a fixed height of 4000 pixels regardless of how many items
			// it holds.
			LinearLayout.LayoutParams lines2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4000);
			listHolder.listView.setLayoutParams(lines2);
			listHolder.listView.setAdapter(boutique);
			if (entity != null) {
				ArrayList dataList = entity.data;
				if (dataList != null) {
					boutique.addItems(dataList);
				}
			}
			break;
		}
		case 7: {
			HotWordHolder hotWordHolder = (HotWordHolder) holder;
			if (PatchProxy.proxy(new Object[]{entity, hotWordHolder}, this, patchRedirect, false, 622, new Class[]{MixViewEntity.class, HotWordHolder.class}, Void.TYPE).isSupported) {
				return convertView;
			}
			HotWordAdapter hotWord = new HotWordAdapter(context, pageId, channelId);
			if (entity != null) {
				ArrayList dataList = entity.data;
				if (dataList != null) {
					hotWord.addItems(dataList);
				}
				MixConfigEntity config = entity.conf;
				hotWordHolder.titleView.setText(config == null ? "" : config.title);
			}
			// The grid is laid out as a single row, one column per hot word, so its width grows
			// with the word count.
			int gridCount = hotWord.getCount();
			int padding = Math.round(12 * scale);
			int width4 = Math.round(160 * scale);
			// Width is count times column width plus spacing, less one trailing spacing; at scale
			// 1 with four words this is 4 × (160 + 12) − 12 = 676 pixels.
			int width5 = gridCount * (width4 + padding) - padding;
			int height3 = Math.round(70 * scale);
			LinearLayout.LayoutParams hotParams = new LinearLayout.LayoutParams(width5, height3);
			hotWordHolder.gridView.setColumnWidth(width4);
			hotWordHolder.gridView.setNumColumns(gridCount);
			hotWordHolder.gridView.setHorizontalSpacing(padding);
			hotWordHolder.gridView.setStretchMode(GridView.NO_STRETCH);
			hotWordHolder.gridView.setAdapter(hotWord);
			hotWordHolder.gridView.setLayoutParams(hotParams);
			// The root gets its own click listener, so taps on the block's background are handled
			// here rather than passed on.
			hotWordHolder.root.setOnClickListener(new IdleClickListener(MixViewAdapter.this));
			break;
		}
		case 8: {
			QuoteHolder quote = (QuoteHolder) holder;
			if (PatchProxy.proxy(new Object[]{entity, quote}, this, patchRedirect, false, 623, new Class[]{MixViewEntity.class, QuoteHolder.class}, Void.TYPE).isSupported) {
				return convertView;
			}
			// This branch reads entity.conf and entity.data without a null check, so the entity
			// must be non-null for this type.
			MixConfigEntity config = entity.conf;
			if (config != null) {
				quote.nameView.setText(config.title);
				quote.numView.setText(context.getString(R.string.mix_piece, config.total));
				quote.quoteLayout.setOnClickListener(new ConfigLinkClickListener(MixViewAdapter.this, config));
			}
			// Three square images of 220 design pixels each; the outer two sit 15 design pixels in
			// from the screen edges and the middle one is centred.
			int leftWidth = Math.round(220 * scale);// 0.305556
			RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(leftWidth, leftWidth);
			leftParams.leftMargin = Math.round(15 * scale);// 0.020833
			leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(leftWidth, leftWidth);
			centerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(leftWidth, leftWidth);
			rightParams.rightMargin = Math.round(15 * scale);
			rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			quote.image1.setLayoutParams(leftParams);
			quote.image2.setLayoutParams(centerParams);
			quote.image3.setLayoutParams(rightParams);
			// The image strip spans the screen width and is exactly one image tall.
			LinearLayout.LayoutParams quoteParams = new LinearLayout.LayoutParams(screenWidth, leftWidth);
			quote.imageLayout.setLayoutParams(quoteParams);
			ArrayList dataList = entity.data;
			if (dataList != null) {
				int dataSize = dataList.size();
				// Each drawable is cleared before its optional load, so a recycled row with fewer
				// items shows no leftover image.
				quote.image1.setImageDrawable(null);
				if (dataSize > 0) {
					ImageLoader.getInstance().load(context, ((MixImageEntity) dataList.get(0)).link_img, quote.image1);
					// Each image listener receives the whole data list rather than one item, and a
					// separate listener class is used for each position.
					quote.image1.setOnClickListener(new FirstListLinkClickListener(MixViewAdapter.this, dataList));
				}
				quote.image2.setImageDrawable(null);
				if (dataSize > 1) {
					ImageLoader.getInstance().load(context, ((MixImageEntity) dataList.get(1)).link_img, quote.image2);
					quote.image2.setOnClickListener(new SecondListLinkClickListener(MixViewAdapter.this, dataList));
				}
				quote.image3.setImageDrawable(null);
				if (dataSize > 2) {
					ImageLoader.getInstance().load(context, ((MixImageEntity) dataList.get(2)).link_img, quote.image3);
					quote.image3.setOnClickListener(new ThirdListLinkClickListener(MixViewAdapter.this, dataList));
				}
				// Visibility follows the item count, e.g. two items show the first and second
				// images and hide the third.
				quote.image1.setVisibility(dataSize > 0 ? View.VISIBLE : View.GONE);
				quote.image2.setVisibility(dataSize > 1 ? View.VISIBLE : View.GONE);
				quote.image3.setVisibility(dataSize > 2 ? View.VISIBLE : View.GONE);
			}
			break;
		}
		case 9:
		case 10:
		case 11: {
			TextHolder text = (TextHolder) holder;
			if (PatchProxy.proxy(new Object[]{entity, text}, this, patchRedirect, false, 624, new Class[]{MixViewEntity.class, TextHolder.class}, Void.TYPE).isSupported) {
				return convertView;
			}
			// If the entity is null or its data list is empty, the recycled view keeps whatever
			// text and visibility it had before.
			if (entity != null) {
				ArrayList dataList = entity.data;
				if (dataList != null && dataList.size() > 0) {
					MixTextEntity data = (MixTextEntity) dataList.get(0);
					if (data != null) {
						String desc = data.content;
						String title = data.title;
						text.desView.setText(desc);
						text.styleView.setText(title);
						// Title and description are each hidden when empty, so a block can show
						// either one alone; the top divider is always hidden for these types.
						text.styleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
						text.desView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
						text.topLine.setVisibility(View.GONE);
						text.root.setVisibility(View.VISIBLE);
					} else {
						// A null first item hides the whole text block.
						text.root.setVisibility(View.GONE);
					}
				}
			}
			break;
		}
		case 12: {
			ListHolder listHolder = (ListHolder) holder;
			if (PatchProxy.proxy(new Object[]{entity, listHolder}, this, patchRedirect, false, 625, new Class[]{MixViewEntity.class, ListHolder.class}, Void.TYPE).isSupported) {
				return convertView;
			}
			// These two design widths are used only to work out the leftover width passed to the
			// image adapter.
			int width = Math.round(395 * scale);
			int height = Math.round(315 * scale);
			listHolder.titleView.setOnClickListener(new PlaceholderClickListener(MixViewAdapter.this));
			MixImageAdapter adapter = new MixImageAdapter(context);
			adapter.setPageId(pageId);
			adapter.setSourceParam(channelId);
			listHolder.listView.setBackgroundColor(context.getResources().getColor(R.color.chic_now_subject_bg));
			// First argument is the leftover width doubled, e.g. (720 − 315 − 395) × 2 = 20 at
			// scale 1; the other two are 680 and 180 design pixels scaled.
			adapter.setItemSize((screenWidth - height - width) << 1, Math.round(680 * scale), Math.round(180 * scale));
			if (entity != null) {
				MixConfigEntity config = entity.conf;
				if (config != null) {
					if (!TextUtils.isEmpty(config.title)) {
						listHolder.titleView.setText(config.title);
					}
					// The title shows only when the config supplies a non-empty title; with no
					// config its visibility is left as it was.
					listHolder.titleView.setVisibility(TextUtils.isEmpty(config.title) ? View.GONE : View.VISIBLE);
				}
				ArrayList dataList = entity.data;
				if (dataList != null) {
					adapter.addItems(dataList);
				}
				// The adapter is attached only when an entity is present, so a null entity leaves
				// the previous nested adapter in place.
				listHolder.listView.setAdapter(adapter);
			}
			break;
		}
		case 13: {
			SortHolder sort = (SortHolder) holder;
			if (PatchProxy.proxy(new Object[]{entity, sort}, this, patchRedirect, false, 626, new Class[]{MixViewEntity.class, SortHolder.class}, Void.TYPE).isSupported) {
				return convertView;
			}
			// Root height is 88 design pixels, e.g. 132 pixels on a 1080-pixel screen.
			int bottomHeight = Math.round(88 * scale);
			LinearLayout.LayoutParams lines0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight);
			// The left tab's underline and the default label start selected on every bind,
			// resetting any tab chosen before the row was recycled.
			sort.leftLine.setSelected(true);
			sort.defaultText.setSelected(true);
			BoutiqueGridAdapter boutiqueAdapter = new BoutiqueGridAdapter(context, pageId, channelId);
			boutiqueAdapter.setItemSize(335, 335);
			if (entity != null) {
				MixConfigEntity config = entity.conf;
				if (config != null && !TextUtils.isEmpty(config.is_display)) {
					if (config.is_display.equals("1")) {
						boutiqueAdapter.setShowTitle(true);
					} else {
						boutiqueAdapter.setShowTitle(false);
					}
				}
			}
			// One MixViewFiller and one grid adapter are shared by the three tab listeners and the
			// update callback built on this bind.
			final MixViewFiller helper = new MixViewFiller();
			// The root is handed to the handler and the tab listeners are attached only when a
			// subject listener has been set before this bind.
			if (subjectListener != null) {
				subjectListener.bindView(sort.root);
				sort.leftLayout.setOnClickListener(new SingleProductClickListener(MixViewAdapter.this, sort, helper, boutiqueAdapter));
				sort.centerLayout.setOnClickListener(new SecondProductClickListener(MixViewAdapter.this, sort, helper, boutiqueAdapter));
				sort.rightLayout.setOnClickListener(new ThirdProductClickListener(MixViewAdapter.this, sort, helper, boutiqueAdapter));
			}
			sort.root.setLayoutParams(lines0);
			sort.listView.setAdapter(boutiqueAdapter);
			if (entity != null) {
				ArrayList dataList = entity.data;
				if (dataList != null) {
					boutiqueAdapter.addItems(dataList);
				}
			}
			// A callback object is built on each bind with a data listener, but it is handed over
			// only while firstBind is true.
			if (dataListener != null) {
				ProductUpdateCallback productUpdateCallback = new ProductUpdateCallback(MixViewAdapter.this, helper, boutiqueAdapter);
				// the result callback is registered only once
				if (firstBind) {
					dataListener.setResultCallback(productUpdateCallback);
					firstBind = false;
				}
			}
			break;
		}
		case 14: {
			EmptyHolder empty = (EmptyHolder) holder;
			if (PatchProxy.proxy(new Object[]{entity, empty}, this, patchRedirect, false, 627, new Class[]{MixViewEntity.class, EmptyHolder.class}, Void.TYPE).isSupported) {
				return convertView;
			}
			// The spacer's first data item gives its height in design pixels as a string.
			if (entity != null && entity.data != null) {
				ArrayList dataList = entity.data;
				if (dataList.size() > 0) {
					MixEmptyEntity data = (MixEmptyEntity) dataList.get(0);
					if (data != null) {
						float height = 0;
						try {
							// A null or non-numeric height throws inside the try and falls back to
							// 0, which yields a zero-height spacer.
							height = Float.valueOf(data.height);
						} catch (Exception err) {
							height = 0;
						}
						// The parsed height is scaled like every other size, e.g. "20" becomes 30
						// pixels on a 1080-pixel screen.
						AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(height * scale));
						empty.emptyView.setLayoutParams(params);
						empty.emptyView.setOnClickListener(new BlankClickListener(MixViewAdapter.this));
						empty.emptyView.setBackgroundColor(Color.parseColor("#ebebeb"));
					}
				}
			}
			break;
		}
		default:
			break;
		}
		return convertView;
	}

	/**
	 * Sizes and fills the shared banner layout for image rows: type 0 is one full-width image,
	 * type 1 is a tall left image beside two stacked right images, type 2 is two equal halves and
	 * type 3 is three equal thirds.
	 */
	private void bindImageRow(MixViewEntity entity, BannerHolder holder, int type) {
		if (PatchProxy.proxy(new Object[]{entity, holder, new Integer(type)}, this, patchRedirect, false, 620, new Class[]{MixViewEntity.class, BannerHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// At scale 1 every row is 710 pixels tall; the column widths total 320 + 390 = 710, 355 ×
		// 2 = 710 and 233 × 3 = 699.
		int width0 = Math.round(710 * scale);
		int width1 = Math.round(350 * scale);
		int width2 = Math.round(320 * scale);
		int width3 = Math.round(390 * scale);
		int width4 = Math.round(355 * scale);
		int width5 = Math.round(233 * scale);
		RelativeLayout.LayoutParams params1 = null;
		RelativeLayout.LayoutParams params2 = null;
		RelativeLayout.LayoutParams params3 = null;
		// A slot whose params stay null is hidden below; any type value other than 0 to 3 leaves
		// all three null, so only the root height is applied.
		switch (type) {
		case 0:
			params1 = new RelativeLayout.LayoutParams(screenWidth, width0);
			break;
		case 1:
			params1 = new RelativeLayout.LayoutParams(width2, width0);
			params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params2 = new RelativeLayout.LayoutParams(width3, width1);
			params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params3 = new RelativeLayout.LayoutParams(width3, width1);
			params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			break;
		case 2:
			params1 = new RelativeLayout.LayoutParams(width4, width0);
			params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params2 = new RelativeLayout.LayoutParams(width4, width0);
			params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			break;
		case 3:
			params1 = new RelativeLayout.LayoutParams(width5, width0);
			params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params2 = new RelativeLayout.LayoutParams(width5, width0);
			params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params3 = new RelativeLayout.LayoutParams(width5, width0);
			params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			break;
		default:
			break;
		}
		// Row size is the screen width by 710 design pixels for every type.
		AbsListView.LayoutParams lines1 = new AbsListView.LayoutParams(screenWidth, width0);
		holder.root.setLayoutParams(lines1);
		if (entity != null) {
			ArrayList dataList = entity.data;
			if (dataList != null) {
				// Layout params are applied only when the slot's item is present, so a null item
				// leaves the slot with its earlier size and image.
				if (params1 != null && dataList.size() > 0) {
					MixImageEntity data = (MixImageEntity) dataList.get(0);
					if (data != null) {
						holder.image1.setLayoutParams(params1);
						holder.image1.setImageDrawable(null);
						ImageLoader.getInstance().load(context, data.link_img, holder.image1);
						holder.image1.setOnClickListener(new MixItemLinkClickListener(MixViewAdapter.this, data));
					}
				}
				// Visibility depends on whether the type uses the slot, not on the item count, so
				// a used slot with no item stays visible.
				holder.image2.setVisibility(params2 != null ? View.VISIBLE : View.GONE);
				if (params2 != null && dataList.size() > 1) {
					MixImageEntity data = (MixImageEntity) dataList.get(1);
					if (data != null) {
						holder.image2.setLayoutParams(params2);
						holder.image2.setImageDrawable(null);
						ImageLoader.getInstance().load(context, data.link_img, holder.image2);
						holder.image2.setOnClickListener(new MixLinkClickListener(MixViewAdapter.this, data));
					}
				}
				holder.image3.setVisibility(params3 != null ? View.VISIBLE : View.GONE);
				// The third slot's drawable is cleared whenever data is present, before its
				// optional load.
				holder.image3.setImageDrawable(null);
				if (params3 != null && dataList.size() > 2) {
					MixImageEntity data = (MixImageEntity) dataList.get(2);
					if (data != null) {
						holder.image3.setLayoutParams(params3);
						ImageLoader.getInstance().load(context, data.link_img, holder.image3);
						holder.image3.setOnClickListener(new LinkFirstClickListener(MixViewAdapter.this, data));
					}
				}
			}
		}
	}

	/**
	 * Used only when a sort block binds, so it must be set before that row is bound to take
	 * effect.
	 */
	public void setSubjectListener(final ItemActionHandler subjectListener) {
		this.subjectListener = subjectListener;
	}

	/**
	 * Takes effect only on the first sort-block bind after it is set, because of the firstBind
	 * flag.
	 */
	public void setDataListener(final ToggleListener dataListener) {
		this.dataListener = dataListener;
	}

	/**
	 * Passed to the nested adapters created during each bind, so a change affects only rows bound
	 * afterwards.
	 */
	public void setPageId(final String pageId) {
		this.pageId = pageId;
	}

	/**
	 * Passed to the nested adapters as their channel or source value, and only on binds that
	 * happen after it is set.
	 */
	public void setChannelId(final String channelId) {
		this.channelId = channelId;
	}

	/**
	 * Common base stored as each row view's tag; the bind switch casts it to the subclass matching
	 * the row's type id.
	 */
	static class ViewHolder {
	}

	/**
	 * Holds the three image slots of the shared banner layout, used by block types 0 to 5.
	 */
	static class BannerHolder extends ViewHolder {
		ImageView image1;
		ImageView image2;
		ImageView image3;
		RelativeLayout root;
	}

	/**
	 * Holds the views of the text block shared by types 9, 10 and 11.
	 */
	static class TextHolder extends ViewHolder {
		LinearLayout root;
		TextView styleView;
		TextView desView;
		View topLine;
	}

	/**
	 * Holds the titled nested list used by types 6 and 12.
	 */
	static class ListHolder extends ViewHolder {
		ListView listView;
		TextView titleView;
	}

	/**
	 * Holds the hot-word title and its single-row grid.
	 */
	static class HotWordHolder extends ViewHolder {
		LinearLayout root;
		TextView titleView;
		GridView gridView;
	}

	/**
	 * Holds the three-image strip and the name and count row of type 8.
	 */
	static class QuoteHolder extends ViewHolder {
		RelativeLayout imageLayout;
		RelativeLayout quoteLayout;
		ImageView image1;
		ImageView image2;
		ImageView image3;
		TextView nameView;
		TextView numView;
	}

	/**
	 * Holds the sort block's three tab layouts, its selected-state views and its nested product
	 * list.
	 */
	static class SortHolder extends ViewHolder {
		LinearLayout root;
		RelativeLayout leftLayout;
		RelativeLayout centerLayout;
		RelativeLayout rightLayout;
		View leftLine;
		TextView defaultText;
		ListView listView;
	}

	/**
	 * Holds the bare spacer view whose height comes from the entity data.
	 */
	static class EmptyHolder extends ViewHolder {
		View emptyView;
	}
}
