/*
 * Builds a list of sale-goods blocks with a header title and a footer row of images. The
 * constructor inflates rootView and attaches the footer. rootView is not added to this layout;
 * getContentView hands it out. bindEntry turns a LayoutInfo's numbered layoutMap into
 * saleGoodsData. buildData then sets the title and header colors, fills the footer images and
 * installs a new SaleGoodsAdapter, whose rows are IndexViewSaleGoodsItem views each bound to one
 * ModelSaleGoods block.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.buy2.model.ModelSaleGoods;
import com.dangdang.buy2.model.ModelSaleGoodsList;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Entry;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class IndexViewSaleGoodsList extends RelativeLayout {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Reused across bindEntry calls; its block list is cleared and refilled each time.
	 */
	private ModelSaleGoodsList saleGoodsData = new ModelSaleGoodsList();
	private Context context;

	private int viewType = 1073;

	private View rootView;
	private LinearLayout footerLayout;
	private ListView listView;

	/**
	 * Parsed from the title text by buildData; they keep their previous values when the title has
	 * fewer than five '|' parts.
	 */
	private String headerBgColor = "";
	private String headerTextColor = "";
	private String headerIconColor = "";

	/**
	 * Set from the LayoutInfo id and copied onto each newly created row view by the adapter.
	 */
	private String pageId = "";
	private String statTag = "";

	public final void setStatTag(String statTag) {
		this.statTag = statTag;
	}

	public IndexViewSaleGoodsList(Context context) {
		this(context, null);
	}

	public IndexViewSaleGoodsList(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IndexViewSaleGoodsList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// Views exist once the constructor returns, so getContentView and bindEntry can be called
		// straight away.
		buildViews();
	}

	public final View getContentView() {
		return rootView;
	}

	/**
	 * 创建UI实例
	 */
	private void buildViews() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25482, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		rootView = LayoutInflater.from(context).inflate(com.dangdang.buy2.R.layout.index_view_sale_goods_list, null);
		// 随意传个Id就可以
		rootView.setTag(-1000, rootView.findViewById(com.dangdang.buy2.R.id.refresh));
		listView = (ListView) rootView.findViewById(com.dangdang.buy2.R.id.list_view_goods);
		listView.setDividerHeight(0);
		footerLayout = new LinearLayout(context);
		footerLayout.setOrientation(LinearLayout.HORIZONTAL);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		footerLayout.setLayoutParams(params);
		// Added before any adapter is set and marked not selectable, so taps on the footer fire no
		// item click.
		listView.addFooterView(footerLayout, null, false);
	}

	/**
	 * 绑定数据Model到对应的ViewList
	 *
	 * @param data
	 */
	private void buildData(ModelSaleGoodsList data) {
		if (PatchProxy.proxy(new Object[]{ data }, this, changeQuickRedirect, false, 25483, new Class[]{ModelSaleGoodsList.class},
					Void.TYPE).isSupported) {
			return;
		}
		//头部区域
		TextView title = (TextView) rootView.findViewById(R.id.title);
		final String _title = data.mTitle;
		if (!TextUtils.isEmpty(_title)) {
			// A title like "Deals|x|#FFFFFF|#000000|#FF0000" shows "Deals" and takes parts 2 to 4
			// as header background, text and icon colors; a title without '|' is shown whole.
			if (_title.contains("|")) {
				String[] array = _title.split("\\|");
				title.setText(array[0]);
				if(array.length >= 5){
					headerBgColor = array[2];
					headerTextColor = array[3];
					headerIconColor = array[4];
				}
			} else {
				title.setText(_title);
			}
		}
		// 底部图片
		bindImageScroll(data.mScroll);
		// 商品刷新数据
		fillAdapter(data.mGoodsList);
	}

	private void bindImageScroll(EntryView.EntryViewImageScroll scroll) {
		if (PatchProxy.proxy(new Object[]{scroll}, this, changeQuickRedirect, false, 25484, new Class[]{EntryView.EntryViewImageScroll.class}, Void.TYPE).isSupported) {
			return;
		}
		// Cleared first so rebinding replaces the footer images instead of appending to them.
		footerLayout.removeAllViews();
		final int size = scroll.getImageList().size();
		// Each image gets weight 1, so n images split the footer width equally; the later CENTER
		// scale type is the one that stays, and each image is disabled.
		for (int i = 0; i < size; i++) {
			ImageView image = new ImageView(context);
			image.setPadding(5, 5, 5, 5);
			image.setEnabled(false);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
			image.setImageResource(R.drawable.default_icon);
			image.setScaleType(ImageView.ScaleType.CENTER);
			// 还原数据
			EntryView.EntryViewImage entryViewImage = scroll.getImageList().get(i);
			final String imageUrl = entryViewImage.imageUrl;
			// Setting
			loadImage(imageUrl, image);
			footerLayout.addView(image, params);
		}
	}
	private void loadImage(String imgUrl, ImageView ivPic) {
		if (PatchProxy.proxy(new Object[]{imgUrl, ivPic}, this, changeQuickRedirect, false, 25486, new Class[]{String.class, ImageView.class},
					Void.TYPE).isSupported) {
			return;
		}
		// The URL goes to ImageLoader only when setMagicIcon returns false.
		if (!DDBusinessUtils.setMagicIcon(imgUrl, ivPic, true)) {
			ImageLoader.getInstance().load(context, imgUrl, ivPic);
		}
	}

	/**
	 * 填充数据
	 *
	 * @param list
	 */
	private void fillAdapter(ArrayList<ModelSaleGoods> list) {
		if (PatchProxy.proxy(new Object[]{ list }, this, changeQuickRedirect, false, 25485, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
			return;
		}
		// A new adapter per bind; ArrayAdapter.add notifies the list after each item by default.
		SaleGoodsAdapter adapter = new SaleGoodsAdapter(context);
		listView.setAdapter(adapter);
		for (ModelSaleGoods entity : list) {
			adapter.add(entity);
		}
	}

	/**
	 * 主Model
	 *
	 * @param data
	 */
	public final void bindEntry(Entry data) {
		if (PatchProxy.proxy(new Object[]{ data }, this, changeQuickRedirect, false, 25487, new Class[]{Entry.class}, Void.TYPE).isSupported) {
			return;
		}
		if (data == null || !(data instanceof LayoutInfo)) {
			return;
		}

		LayoutInfo layoutInfo = (LayoutInfo) data;
		//给每个商品赋值pageId
		pageId = layoutInfo.id;
		this.saleGoodsData.mPageId = layoutInfo.id;
		// layoutMap keys run "0" to "n": the last key holds the footer scroll and title, the rest
		// alternate scroll and goods. With 5 keys, contentSize is 4 and count 2; keys 0 and 1 fill
		// block 0, keys 2 and 3 fill block 1, key 4 feeds the footer.
		int contentSize = layoutInfo.layoutMap.keySet().size() - 1;
		int count = contentSize / 2;
		this.saleGoodsData.mGoodsList.clear();
		for (int i = 0; i < count; i++) {
			ModelSaleGoods newData = new ModelSaleGoods();
			// Blocks are rebuilt in saleGoodsData on each call.
			this.saleGoodsData.mGoodsList.add(newData);
		}
		for (int i = 0; i < contentSize; i++) {
			int index = i / 2;
			ModelSaleGoods result = this.saleGoodsData.mGoodsList.get(index);
			// Even keys are image scrolls and odd keys goods grids, the two parts
			// IndexViewSaleGoodsItem.buildViews reads.
			if (i % 2 == 0) {
				result.mScroll = (EntryView.EntryViewImageScroll) layoutInfo.layoutMap.get(String.valueOf(i));
			} else {
				result.mGoods = (EntryView.EntryViewGoods) layoutInfo.layoutMap.get(String.valueOf(i));
			}
		}
		this.saleGoodsData.mScroll = (EntryView.EntryViewImageScroll) layoutInfo.layoutMap.get(String.valueOf(contentSize));
		// The footer entry's pageName doubles as the title text together with its color parts.
		this.saleGoodsData.mTitle = layoutInfo.layoutMap.get(String.valueOf(contentSize)).pageName;
		buildData(saleGoodsData);
	}

	private final class SaleGoodsAdapter extends ArrayAdapter<ModelSaleGoods> {
		public static ChangeQuickRedirect changeQuickRedirect;

		public SaleGoodsAdapter(Context context) {
			super(context, 0);
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{ position, convertView, parent }, this, changeQuickRedirect, false, 25488, new Class[]{int.class, View.class, ViewGroup.class},
						View.class);
			if (result.isSupported) {
				return (View) result.result;
			}
			ModelSaleGoods saleGoods = getItem(position);
			// A row view gets pageId only when created, so recycled views keep the pageId they
			// were built with, while pageCode is set again on every bind.
			if (convertView == null) {
				convertView = new IndexViewSaleGoodsItem(context);
				if(!TextUtils.isEmpty(pageId)) {
					((IndexViewSaleGoodsItem) convertView).setPageId(pageId);
				}
			}
			if (convertView instanceof IndexViewSaleGoodsItem) {
				IndexViewSaleGoodsItem vsgi = (IndexViewSaleGoodsItem) convertView;
				// bindEntry rebuilds the row's children each time, so a recycled view shows the
				// new block.
				vsgi.bindEntry(saleGoods);
				vsgi.setPageCode(statTag);
			}
			return convertView;
		}
	}
}
