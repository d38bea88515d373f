/*
 * Fills one recycled SuperViewHolder of the discovery feed, choosing the layout by an integer view
 * type from 1 to 11. Article-style rows set a title, a thumbnail, a source and a formatted count.
 * Product, coupon, recommendation, group-buy and banner rows fill fixed child slots or nested
 * horizontal RecyclerViews. onItemClick is the entry point: it installs a default row click
 * listener and then hands off to exactly one renderer, and some renderers replace that listener.
 * Thumbnail heights are computed once from the screen width and reused on every bind. Each method
 * except the constructor first lets a loaded Robust patch take over by method id.
 */
package com.dangdang.business.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.business.adapter.FeedCouponAdapter;
import com.dangdang.business.adapter.FeedRecommendAdapter;
import com.dangdang.business.adapter.NewDiscoveryAdapter;
import com.dangdang.business.model.DangDangKingInfo;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.elasticview.ElasticLayoutView;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.discovery.biz.home.ui.FeedItemDecoration4H;
import com.dangdang.discovery.biz.home.ui.FeedProductView;
import com.dangdang.discovery.biz.home.ui.GroupBuyChildView;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 发现feed流item渲染实现类
 */

public final class FeedItemBinder implements FeedItemListener{

	/**
	 * Shared Robust slot; each PatchProxy.proxy call here passes it with its own method id, from
	 * 1385 up to 1402.
	 */
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Fixed thumbnail height used only by onItemLongClick (view type 5), while wideImageHeight is
	 * used only by onCommentClick (view type 1).
	 */
	private int squareImageHeight;
    private int wideImageHeight;
	private NewDiscoveryAdapter.DiscoveryItemListener feedItemListener  = new FeedAdapterListenerTwo(this);
	private NewDiscoveryAdapter.DiscoveryHeaderListener feedClickListener = new FeedAdapterListenerOne(this);
	Context context;
	SuperAdapter adapter;

	public FeedItemBinder(Context context, SuperAdapter adapter) {
		this.context = context;
		this.adapter = adapter;
		// Width left after subtracting 26dp, which both heights scale from. For example, if this
		// comes to 1002 px, square = 1002*165/525 = 314 and wide = 1002*156/349 = 447, because
		// integer division truncates.
		int screenWidth = StringUtils.getScreenWidth(context) - StringUtils.dip2px(context, 26);
		this.squareImageHeight = (screenWidth * 165 / 525);
		this.wideImageHeight = (screenWidth * 156/349);
	}

	@Override
	public void onItemClick(int viewType, SuperViewHolder holder, FeedInfo feedInfo) {
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{viewType, holder, feedInfo}, this, patchRedirect, false, 1385, new Class[]{Integer.TYPE, SuperViewHolder.class, FeedInfo.class}, Void.TYPE);
		if (patchInfo.isSupported) {
			return;
		}
        // The default row listener is set before rendering on purpose; renderBannerImage and
        // renderShareBookInfo later overwrite it on the same itemView.
        holder.itemView.setOnClickListener(new FeedNavItemListener(this, feedInfo, holder));
        // Any view type outside 1–11 matches no branch, so only the default listener is set and
        // the holder keeps whatever it showed before.
        if (viewType == 1) { // 宽图+标题+来源+阅读数
            onCommentClick(holder, feedInfo);
        } else if (viewType == 2) { // 图片+标题+评分+来源+阅读数
            renderScoreInfo(holder, feedInfo);
        } else if (viewType == 3) { // 书单
            onLikeClick(holder, feedInfo);
        } else if (viewType == 4) { // 图片+标题+来源+阅读数
            onShareClick(holder, feedInfo);
        } else if (viewType == 5) { // 方图+标题+来源+阅读数
            onItemLongClick(holder, feedInfo);
        } else if (viewType == 6) { // 三个商品
            bindProductGrid(holder, feedInfo);
        } else if (viewType == 7) { // 优惠券
            renderCouponInfo(holder, feedInfo);
        } else if (viewType == 8) { // 分类推荐商品
            bindRecommendList(holder, feedInfo);
        } else if (viewType == 9) { // banner图片
            renderBannerImage(holder, feedInfo);
        } else if (viewType == 10) { // 拼团
            bindGroupBuy(holder, feedInfo);
        } else if (viewType == 11) { // 分享图书
            renderShareBookInfo(holder, feedInfo);
        }
	}

	/**
	 * 渲染带评分的样式
	 * @param holder SuperViewHolder
	 * @param feedInfo FeedInfo
	 */
	private void renderScoreInfo(SuperViewHolder holder, FeedInfo feedInfo) {
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{holder, feedInfo}, this, patchRedirect, false, 1395, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE);
		if (patchInfo.isSupported) {
			return;
		}
        holder.setText(R.id.title_tv, feedInfo.title);
        ImageView thumbIv = (ImageView) holder.getView(R.id.icon_iv);
        ImageLoader.getInstance().load(context, feedInfo.list_img, thumbIv);
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.rating_bar);
        if (!TextUtils.isEmpty(feedInfo.score)) {
            // -1.0f is the fallback passed in, so an unparsable score falls into the hidden branch
            // below together with real negative values.
            float score = NumberParser.parseFloat(feedInfo.score, -1.0f);
            // For example, a score of "8.6" becomes 4.3 stars and the label "8.6分".
            if (score >= 0.0f) {
                // 评分为十分制，星级为五星制
                ratingBar.setRating(score / 2.0f);
                ratingBar.setVisibility(View.VISIBLE);
                holder.setText(R.id.score_tv, feedInfo.score + "分");
                holder.setVisibility(R.id.score_tv, View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the rating row's space, so rows with and
                // without a score line up the same.
                ratingBar.setVisibility(View.INVISIBLE);
                holder.setVisibility(R.id.score_tv, View.INVISIBLE);
            }
        } else {
            ratingBar.setVisibility(View.INVISIBLE);
            holder.setVisibility(R.id.score_tv, View.INVISIBLE);
        }
        holder.setText(R.id.new_source_tv, feedInfo.nav_name);
        // A count of zero or less removes the label entirely (GONE), unlike the score views above.
        if (feedInfo.page_views > 0) {
            holder.setText(R.id.view_count_tv, context.getString(R.string.fx_feed_view_count, formatCount(feedInfo.page_views)));
            holder.setVisibility(R.id.view_count_tv, ViewGroup.VISIBLE);
        } else {
            holder.setVisibility(R.id.view_count_tv, ViewGroup.GONE);
        }
	}

	/**
	 * 渲染优惠券样式
	 * @param holder SuperViewHolder
	 * @param item FeedInfo
	 */
	private void renderCouponInfo(SuperViewHolder holder, FeedInfo item) {
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{holder, item}, this, patchRedirect, false, 1388, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE);
		if (patchInfo.isSupported) {
			return;
		}
		RecyclerView couponRv = (RecyclerView) holder.getView(R.id.coupon_rv);
		// Unlike bindRecommendList, this builds a fresh layout manager and adapter on every bind,
		// so the coupon list never reuses state from an earlier item.
		couponRv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false));
		FeedCouponAdapter mAdapter = new FeedCouponAdapter(context);
		mAdapter.setFloorTag(item.nav_name);
		mAdapter.addAll(item.coupon_list);
		couponRv.setAdapter(mAdapter);

		// The holder is recycled, so without this guard each bind would stack another spacing
		// decoration onto the same RecyclerView.
		if (couponRv.getItemDecorationCount() == 0)
			couponRv.addItemDecoration(new FeedItemDecoration4H(context, 9));
		// A trailing entry that carries only link_url is appended after the real coupons and
		// becomes the list's last item.
		MyCoupon myCoupon = new MyCoupon();
		myCoupon.linkUrl = item.link_url;
		mAdapter.add(myCoupon);
		// 底部点击跳转链接事件
		String extraParam = buildTrackingKey(item, holder.getLayoutPosition());
		EasyTextView moreTv = (EasyTextView) holder.getView(R.id.more_tv);
		moreTv.setContentText((CharSequence) context.getString(R.string.fx_feed_view_more, item.nav_name));
		// The "more" text and the elastic pull gesture both receive the same tracking string built
		// from this row's position.
		moreTv.setOnClickListener(new BannerLinkClickListener(this, item, extraParam));

		ElasticLayoutView elasticLayoutView = (ElasticLayoutView) holder.getView(R.id.item_feed_sub_coupon_list_elastic);
		elasticLayoutView.setListener(new ElasticLinkListener(this, item, extraParam));
	}

	/**
	 * 渲染分类推荐商品列表
	 * @param holder
	 * @param feedInfo
	 */
	private void bindRecommendList(SuperViewHolder holder, final FeedInfo feedInfo) {
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{holder, feedInfo}, this, patchRedirect, false, 1387, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE);
		if (patchInfo.isSupported) {
			return;
		}
		RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.product_rv);
		FeedRecommendAdapter mAdapter;
		// The layout manager and decoration are created only on first bind and survive recycling;
		// later binds just refresh the data.
		if (recyclerView.getLayoutManager() == null)
			recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		if (recyclerView.getItemDecorationCount() == 0)
			recyclerView.addItemDecoration(new FeedItemDecoration4H(context, 8));
		// 底部点击跳转链接事件
		String extraParam = buildTrackingKey(feedInfo, holder.getLayoutPosition());

		// The adapter is reused on later binds; the cast assumes nothing but a
		// FeedRecommendAdapter is ever set on product_rv.
		if (recyclerView.getAdapter() == null){
			mAdapter = new FeedRecommendAdapter(context);
			recyclerView.setAdapter(mAdapter);
		} else
			mAdapter = (FeedRecommendAdapter) recyclerView.getAdapter();
		mAdapter.setFloorTag(extraParam);
		// 设置推荐数据
		List<FeedInfo.FeedTabInfo> dataList = feedInfo.category_tab;
		LinearLayout mTabLayout = (LinearLayout) holder.getView(R.id.tab_layout);
		// Tabs are rebuilt from scratch on every bind, so the tab views left over from a recycled
		// row are cleared first.
		mTabLayout.removeAllViews();
		// When category_tab is null or empty, the tab row stays empty and neither the product data
		// nor the footer is touched here.
		if (dataList != null && !dataList.isEmpty()) {
			LinearLayout.LayoutParams tabParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			// A weight of 1 on each tab splits the row width equally; for example, 4 tabs each get
			// a quarter.
			tabParam.weight = 1f;
			int count = dataList.size();
			for (int i = 0; i < count; i++) {
				FeedInfo.FeedTabInfo item = dataList.get(i);
				// The tab is inflated without a parent; its layout params come from tabParam when
				// it is added below.
				View rootView = LayoutInflater.from(context).inflate(R.layout.view_feed_recommend_tab, null);
				TextView tabTv = (TextView) rootView.findViewById(R.id.tab_tv);
				tabTv.setText(item.category_title);
				View tabIndicator = rootView.findViewById(R.id.tab_indicator);
				Paint tabPaint = tabTv.getPaint();
				// The underline is half the measured title width; for example, a title that
				// measures 56 px gets a 28 px indicator.
				int indicatorW = (int) (tabPaint.measureText(item.category_title) * 0.5f);
				tabIndicator.getLayoutParams().width = indicatorW;
				// currentPosition on the FeedInfo is the selected tab, so the selection survives
				// rebinding the same item.
				boolean isChecked = feedInfo.currentPosition == i;
				if (isChecked) {
					tabTv.setTextColor(Color.parseColor("#555555"));
				} else {
					tabTv.setTextColor(Color.parseColor("#808892"));
				}
				tabIndicator.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
				rootView.setOnClickListener(new FloorTabClickListener(this, feedInfo, i, holder));
				mTabLayout.addView(rootView, tabParam);
			}
			// 设置刷新的产品数据
			mAdapter.replaceAll(feedInfo.currentPosition < count ? dataList.get(feedInfo.currentPosition).product_infos : null);

			// If currentPosition is not below the tab count, the product list is replaced with
			// null and this footer gets a null link. Otherwise the footer carries the selected
			// tab's tabLinkUrl after its products.
			FeedInfo.FeedProductInfo footBean = new FeedInfo.FeedProductInfo();
			footBean.isFooter = true;
			footBean.linkUrl = feedInfo.currentPosition < count ? dataList.get(feedInfo.currentPosition).tabLinkUrl : null;
			mAdapter.add(footBean);
		}

		// 底部点击跳转链接事件
		EasyTextView moreTv = (EasyTextView) holder.getView(R.id.more_tv);
		moreTv.setContentText((CharSequence) context.getString(R.string.fx_feed_view_more, feedInfo.nav_name));
		moreTv.setOnClickListener(new LinkUrlClickListener(this, feedInfo, extraParam));

		ElasticLayoutView elasticLayoutView = (ElasticLayoutView)holder.getView(R.id.item_feed_sub_recommend_horizontal_elastic);
		// The elastic listener gets dataList as read, which is null when the item has no
		// category_tab.
		elasticLayoutView.setListener(new TabElasticListener(this, dataList, feedInfo, extraParam));
	}
    /**
     * 渲染底部商品的样式
     *
     * @param holder
     * @param feedBean
     */
	private void bindProductGrid(SuperViewHolder holder, FeedInfo feedBean) {
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{holder, feedBean}, this, patchRedirect, false, 1389, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE);
		if (patchInfo.isSupported) {
			return;
		}
		FeedProductView productView1 = (FeedProductView) holder.getView(R.id.product_view1);
		FeedProductView productView2 = (FeedProductView) holder.getView(R.id.product_view2);
		FeedProductView productView3 = (FeedProductView) holder.getView(R.id.product_view3);

		// All three slots are hidden first so that a recycled holder never shows stale products;
		// only slots with data are shown again.
		productView1.setVisibility(View.INVISIBLE);
		productView2.setVisibility(View.INVISIBLE);
		productView3.setVisibility(View.INVISIBLE);

		// 数据源
		List<FeedInfo.FeedProductInfo> pInfoList = feedBean.product_list;
		if (pInfoList != null && !pInfoList.isEmpty()) {
			int count = pInfoList.size();
			for (int i = 0; i < count; i++) {
				FeedInfo.FeedProductInfo pInfo = pInfoList.get(i);
				// Only indexes 0–2 have a case, so products past the third are ignored; a list of
				// two leaves the third slot invisible.
				switch (i) {
					case 0:
						productView1.bindData(pInfo, feedBean.nav_type, feedBean.nav_name);
						productView1.setVisibility(View.VISIBLE);
						break;
					case 1:
						productView2.bindData(pInfo, feedBean.nav_type, feedBean.nav_name);
						productView2.setVisibility(View.VISIBLE);
						break;
					case 2:
						productView3.bindData(pInfo, feedBean.nav_type, feedBean.nav_name);
						productView3.setVisibility(View.VISIBLE);
						break;
				}
			}
		}

		// 底部点击跳转链接事件
		EasyTextView moreTv = (EasyTextView) holder.getView(R.id.more_tv);
		moreTv.setContentText((CharSequence) context.getString(R.string.fx_feed_view_more, feedBean.nav_name));
		// This "more" listener gets the holder rather than a prebuilt tracking string.
		moreTv.setOnClickListener(new DetailLinkClickListener(this, feedBean, holder));
	}

	/**
	 * 渲染banner图片
	 * @param holder SuperViewHolder
	 * @param feedInfo FeedInfo
	 */
	private void renderBannerImage(SuperViewHolder holder, FeedInfo feedInfo) {
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{holder, feedInfo}, this, patchRedirect, false, 1386, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE);
		if (patchInfo.isSupported) {
			return;
		}
		// The cast assumes bannerInfo holds a DangDangKingInfo for view type 9.
		DangDangKingInfo bannerInfo = (DangDangKingInfo) feedInfo.bannerInfo;
		ImageView bannerIv = (ImageView) holder.getView(R.id.item_feed_sub_banner_image);
		// The banner is hidden when the URL is empty or the literal "0", or when the API level is
		// below 15. The early return also leaves the default row listener from onItemClick in
		// place.
		if (TextUtils.isEmpty(bannerInfo.imageUrl) || bannerInfo.imageUrl.equals("0")
				|| Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			bannerIv.setVisibility(View.GONE);
			return;
		}
		bannerIv.setVisibility(View.VISIBLE);
		// 宽度铺满屏幕，宽高比375:132
		ViewGroup.LayoutParams bannerParams = bannerIv.getLayoutParams();
		bannerParams.width = StringUtils.getScreenWidth(context);
		// Full screen width at a 375:132 ratio; for example, 1080 px wide gives 1080*132/375 = 380
		// px tall.
		bannerParams.height = bannerParams.width * 132 / 375;
		ImageLoader.getInstance().load(context, bannerInfo.imageUrl, bannerIv);
		// This replaces the default row listener set in onItemClick, so a tap on the banner goes
		// to this handler.
		holder.itemView.setOnClickListener(new DangDangKingClickListener(this, feedInfo, holder, bannerInfo));
	}

	@Override
	public void onItemLongClick(SuperViewHolder holder, FeedInfo feedInfo) {
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{holder, feedInfo}, this, patchRedirect, false, 1390, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE);
		if (patchInfo.isSupported) {
			return;
		}
        holder.setText(R.id.title_tv, feedInfo.title);
        ImageView thumbIv = (ImageView) holder.getView(R.id.icon_iv);
        LinearLayout.LayoutParams thumbParams = (LinearLayout.LayoutParams) thumbIv.getLayoutParams();
        thumbParams.height = squareImageHeight;
        // The params are set again so that a height changed by an earlier bind of this holder is
        // overwritten with the square value.
        thumbIv.setLayoutParams(thumbParams);
        ImageLoader.getInstance().load(context, feedInfo.list_img, thumbIv);
        holder.setText(R.id.new_source_tv, feedInfo.nav_name);
        if (feedInfo.page_views > 0) {
            holder.setText(R.id.view_count_tv,context.getString(R.string.fx_feed_view_count, formatCount(feedInfo.page_views)));
            holder.setVisibility(R.id.view_count_tv, ViewGroup.VISIBLE);
        } else {
            holder.setVisibility(R.id.view_count_tv, ViewGroup.GONE);
        }
	}

	@Override
	public void onShareClick(SuperViewHolder holder, FeedInfo feedInfo) {
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{holder, feedInfo}, this, patchRedirect, false, 1391, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE);
		if (patchInfo.isSupported) {
			return;
		}
        holder.setText(R.id.title_tv, feedInfo.title);
        ImageView thumbIv = (ImageView) holder.getView(R.id.icon_iv);
        ImageLoader.getInstance().load(context, feedInfo.list_img, thumbIv);
        holder.setText(R.id.new_source_tv, feedInfo.nav_name);
        if (feedInfo.page_views > 0) {
            holder.setText(R.id.view_count_tv, context.getString(R.string.fx_feed_view_count, formatCount(feedInfo.page_views)));
            holder.setVisibility(R.id.view_count_tv, ViewGroup.VISIBLE);
        } else {
            holder.setVisibility(R.id.view_count_tv, ViewGroup.GONE);
        }
	}

    @Override
	public void onCommentClick(SuperViewHolder holder, final FeedInfo feedInfo) {
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{holder, feedInfo}, this, patchRedirect, false, 1392, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE);
		if (patchInfo.isSupported) {
			return;
		}
        holder.setText(R.id.title_tv, feedInfo.title);
        ImageView thumbIv = (ImageView) holder.getView(R.id.icon_iv);
        LinearLayout.LayoutParams thumbParams = (LinearLayout.LayoutParams) thumbIv.getLayoutParams();
        thumbParams.height = wideImageHeight;
        thumbIv.setLayoutParams(thumbParams);
        ImageLoader.getInstance().load(context, feedInfo.list_img, thumbIv);
        holder.setText(R.id.new_source_tv, feedInfo.nav_name);
        if (feedInfo.page_views > 0) {
            holder.setText(R.id.view_count_tv, context.getString(R.string.fx_feed_view_count, formatCount(feedInfo.page_views)));
            holder.setVisibility(R.id.view_count_tv, ViewGroup.VISIBLE);
        } else {
            holder.setVisibility(R.id.view_count_tv, ViewGroup.GONE);
        }
	}

    /**
     * 渲染聚合商品推荐数据
     *
     * @param holder
     * @param feedBean
     */
    private void bindGroupBuy(SuperViewHolder holder, FeedInfo feedBean) {
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{holder, feedBean}, this, patchRedirect, false, 1393, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE);
		if (patchInfo.isSupported) {
			return;
		}
        // INVISIBLE when link_url is empty, so the title row keeps its width.
        holder.setVisibility(R.id.group_buy_more_tv, StringUtils.isEmpty(feedBean.link_url) ? ViewGroup.INVISIBLE : ViewGroup.VISIBLE);
        GroupBuyChildView leftView = (GroupBuyChildView) holder.getView(R.id.left_view);
        GroupBuyChildView centerView = (GroupBuyChildView) holder.getView(R.id.center_view);
        GroupBuyChildView rightView = (GroupBuyChildView) holder.getView(R.id.right_view);
        // Hidden first for the same recycling reason as the product grid; only the first three
        // pintuan_list entries are shown.
        leftView.setVisibility(View.INVISIBLE);
        centerView.setVisibility(View.INVISIBLE);
        rightView.setVisibility(View.INVISIBLE);

        // 底部点击跳转链接事件
        String extraParam = buildTrackingKey(feedBean, holder.getLayoutPosition());
        // The title row opens the floor link with the row's tracking string.
        holder.setOnClickListener(R.id.group_buy_title_layout, new LinkClickListener(this, feedBean, extraParam));
        List<FeedInfo.FeedProductInfo> dataList = feedBean.pintuan_list;
        if (dataList != null && !dataList.isEmpty()) {
            int count = dataList.size();
            for (int i = 0; i < count; i++) {
                FeedInfo.FeedProductInfo pInfo = dataList.get(i);
                // Each slot gets its own listener class, but all three share the same extraParam.
                switch (i) {
                    case 0:
                        leftView.bindData(pInfo);
                        leftView.setOnClickListener(new ProductLinkClickListener(this, pInfo, extraParam));
                        leftView.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        centerView.bindData(pInfo);
                        centerView.setOnClickListener(new ProductDetailClickListener(this, pInfo, extraParam));
                        centerView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        rightView.bindData(pInfo);
                        rightView.setOnClickListener(new ProductBannerClickListener(this, pInfo, extraParam));
                        rightView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

	/**
	 * 渲染分享图书样式
	 * @param holder SuperViewHolder
	 * @param feedInfo FeedInfo
	 */
	private void renderShareBookInfo(SuperViewHolder holder, FeedInfo feedInfo) {
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{holder, feedInfo}, this, patchRedirect, false, 1394, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE);
		if (patchInfo.isSupported) {
			return;
		}
        holder.setText(R.id.title_tv, feedInfo.title);
        ImageView thumbIv = (ImageView) holder.getView(R.id.icon_iv);
        ImageLoader.getInstance().load(context, feedInfo.list_img, thumbIv);
        holder.setText(R.id.new_source_tv, feedInfo.nav_name);
        // The count here is parsed from the string total_shared_num and shown with the share-count
        // text instead of the view-count text.
        if (!TextUtils.isEmpty(feedInfo.total_shared_num) && Integer.parseInt(feedInfo.total_shared_num) > 0) {
            holder.setText(R.id.view_count_tv,
                    context.getString(R.string.fx_feed_share_count, formatCount(Integer.parseInt(feedInfo.total_shared_num))));
            holder.setVisibility(R.id.view_count_tv, ViewGroup.VISIBLE);
        } else {
            holder.setVisibility(R.id.view_count_tv, ViewGroup.GONE);
        }
        // The thumbnail and the whole row get separate listeners; the row listener replaces the
        // default one from onItemClick.
        thumbIv.setOnClickListener(new FeedEventClickListener(this, feedInfo, holder));
        holder.itemView.setOnClickListener(new FeedDetailClickListener(this, feedInfo, holder));
	}

	@Override
	public void onLikeClick(SuperViewHolder holder, FeedInfo feedInfo) {
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{holder, feedInfo}, this, patchRedirect, false, 1396, new Class[]{SuperViewHolder.class, FeedInfo.class}, Void.TYPE);
		if (patchInfo.isSupported) {
			return;
		}
        holder.setText(R.id.title_tv, feedInfo.title);
        ImageView thumbIv = (ImageView) holder.getView(R.id.icon_iv);
        ImageLoader.getInstance().load(context, feedInfo.list_img, thumbIv);
        // Shows the book total from product_count, for example "共12本书".
        holder.setText(R.id.book_list_num_tv, "共" + feedInfo.product_count + "本书");
        holder.setText(R.id.new_source_tv, feedInfo.nav_name);
        if (feedInfo.page_views > 0) {
            holder.setText(R.id.view_count_tv, context.getString(R.string.fx_feed_view_count, formatCount(feedInfo.page_views)));
            holder.setVisibility(R.id.view_count_tv, ViewGroup.VISIBLE);
        } else {
            holder.setVisibility(R.id.view_count_tv, ViewGroup.GONE);
        }
	}

	/**
	 * 构造跟踪参数
	 *
	 * @param feedBean
	 * @param position
	 * @return
	 */
	String buildTrackingKey(FeedInfo feedBean, int position) {
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{feedBean, position}, this, patchRedirect, false, 1401, new Class[]{FeedInfo.class, Integer.TYPE}, String.class);
		if (patchInfo.isSupported) {
			return (String) patchInfo.result;
		}
		// A null item gives an empty key, not null, so callers can pass the result straight to
		// listeners.
		if (feedBean == null)
			return "";
		StringBuilder sb = new StringBuilder();
		// Position is the 0-based layout position plus 1. For example, nav_name "书单" at position 2
		// with article_id "88" gives "floor=书单-3#feedid=88".
		sb.append("floor=").append(feedBean.nav_name)
				.append("-")
				.append(position + 1);
		// The feedid part is added only when article_id is non-empty; otherwise the key ends at
		// the floor number.
		if (!StringUtils.isEmpty(feedBean.article_id))
			sb.append("#feedid=")
					.append(feedBean.article_id);
		return sb.toString();
	}

	private String formatCount(int count) {
		PatchProxyResult patchInfo = PatchProxy.proxy(new Object[]{count}, this, patchRedirect, false, 1402, new Class[]{Integer.TYPE}, String.class);
		if (patchInfo.isSupported) {
			return (String) patchInfo.result;
		}
        // Counts above 990000 are capped as "99万+". 990000 itself takes the next branch and shows
        // as "99万".
        if (count > 990000) {
            return "99万+";
        } else if (count > 9999) {
            // "#.#" keeps at most one decimal and drops a trailing zero; for example, 12345 gives
            // "1.2万" and 20000 gives "2万". Counts up to 9999 are shown as plain digits.
            DecimalFormat df = new DecimalFormat("#.#");
            return df.format(count * 1.0/10000) + "万";
        } else {
            return String.valueOf(count);
        }
	}
}
