/*
 * A RelativeLayout that switches between a full-size mask, showing either loading or failure, and
 * CMS content built by IndexCmsViewContent. reload re-attaches the mask, shows loading and starts
 * a CmsDataRequest whose ContainerLoadCallback is given this container. showContent then drops the
 * old children and builds new content from the stored entryView and the passed configure view. It
 * wires up the refresh button and hides the mask, or falls back to showLoadFailed when no child is
 * present. setEntryView must come first, since showContent reads that field.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityNewMain;
import com.dangdang.buy2.callback.ActionCallback;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.request.CmsDataRequest;
import com.dangdang.util.IndexEntryBinder;

public class IndexCmsViewContainer extends RelativeLayout {
	Context context;
	IndexCmsViewContent content;
	String title = "";

	private EntryView entryView;
	private View maskView = null;
	private RelativeLayout container = null;

	private ActionCallback refreshListener = null;
	/**
	 * Controls both the refresh button inside the content and the one on the failure mask.
	 */
	private boolean refreshHidden = false;
	private boolean initialized = false;
	boolean loaded = false;

	public IndexCmsViewContainer(Context context) {
		this(context, null);
	}

	public IndexCmsViewContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IndexCmsViewContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		// The mask is inflated with no parent, so its match-parent LayoutParams are supplied when
		// it is added.
		this.maskView = LayoutInflater.from(this.context).inflate(R.layout.index_default_mask, null);

		this.maskView.setTag("mask");
		this.maskView.setClickable(true);

		// The container is this layout itself, so clearing content also detaches the mask.
		this.container = this;

		this.addView(this.maskView, new RelativeLayout.LayoutParams(-1, -1));
	}

	/**
	 * removeAllViews also removes the mask, which is why showLoadFailed and reload add it again.
	 */
	private void clearContent() {
		if (container.getChildCount() == 0) {
			return;
		}

		if (this.content != null) {
			this.content.recycle();
		}
		container.removeAllViews();
	}

	public final void setEntryView(EntryView configureView) {
		this.entryView = configureView;
	}

	public final void showContent(EntryView configureView) {
		// header的child为0，表示第一次，不需要刷新界面
		if (container.getChildCount() != 0) {
			clearContent();
		}

		this.content = new IndexCmsViewContent(context);
		// The shared binder's dataByItem is emptied before the new content binds, so no entries
		// from the previous content remain.
		IndexEntryBinder.getInstance(context).dataByItem.clear();

		// 绑定标题区View
		this.content.bindEntryView(this.entryView);
		// 绑定配置区，显示内容
		this.content.bindConfigureView(configureView);
		this.content.setRefreshListener(new CmsRefreshListener(this));
		this.content.setNavListener(navListener);

		container.addView(this.content.getContentView());

		// The refresh listener fires only when tag -201 has been set on this view.
		if (refreshListener != null && getTag(-201) != null) {
			int position = ((Integer) getTag(-201));
			this.refreshListener.onAction();
		}

		// After clearing, child 0 is the new content view, and its tag -1000, when it is a View,
		// is its refresh button.
		if (container.getChildCount() != 0) {
			View rootView = container.getChildAt(0);
			// 判断是否有刷新按钮，有的话，则显示并添加事件
			if (rootView.getTag(-1000) != null && rootView.getTag(-1000) instanceof View) {
				View button = (View) rootView.getTag(-1000);
				if (this.refreshHidden) {
					button.setVisibility(View.GONE);
				} else {
					button.setVisibility(View.VISIBLE);
					// Posted so the expansion runs later on the UI thread rather than inside this
					// call.
					this.post(new TouchAreaExpander(this, button));
					button.setOnClickListener(new RetryClickListener(this));
				}
			}
			this.hideMask();
		} else {
			this.showLoadFailed();
		}
	}

	private ActivityNewMain.Callback navListener = null;

	public final void showLoading(boolean hasHeader) {
		if (this.maskView.getVisibility() != View.VISIBLE) {
			this.maskView.setVisibility(View.VISIBLE);
		}

		this.maskView.findViewById(R.id.loading_gray).setVisibility(View.VISIBLE);
		if (hasHeader)
			this.maskView.findViewById(R.id.loading_white).setVisibility(View.VISIBLE);
		else
			this.maskView.findViewById(R.id.loading_white).setVisibility(View.GONE);
		this.maskView.findViewById(R.id.loading_content).setVisibility(View.VISIBLE);
		this.maskView.findViewById(R.id.loading_failed_content).setVisibility(View.GONE);
	}

	public final void hideMask() {
		if (this.maskView.getVisibility() != View.GONE) {
			this.maskView.setVisibility(View.GONE);
		}
	}

	public final void showLoadFailed() {
		this.clearContent();

		// clearContent has just detached the mask or found no children, so the mask has no parent
		// here.
		this.addView(this.maskView, new RelativeLayout.LayoutParams(-1, -1));

		if (this.maskView.getVisibility() != View.VISIBLE) {
			this.maskView.setVisibility(View.VISIBLE);
		}

		this.maskView.findViewById(R.id.loading_gray).setVisibility(View.GONE);
		this.maskView.findViewById(R.id.loading_content).setVisibility(View.GONE);
		this.maskView.findViewById(R.id.loading_failed_content).setVisibility(View.VISIBLE);

		// 需要隐藏刷新按钮时，将其隐藏
		if (refreshHidden) {
			((View) this.maskView.findViewById(R.id.loading_failed_content).findViewById(R.id.index_refresh_btn)).setVisibility(View.GONE);
		}

		// 根据具体的网络情况，显示相应的错误
		if (!NetworkUtils.isNetworkAvailable(getContext())) {
			((TextView) this.maskView.findViewById(R.id.loading_failed_content).findViewById(R.id.index_refresh_text)).setText(R.string.network_unable);
		} else {
			((TextView) this.maskView.findViewById(R.id.loading_failed_content).findViewById(R.id.index_refresh_text)).setText(R.string.server_unable);
		}
	}

	public final void reloadWithEntry(EntryView enryView) {
		// Passing true also shows the white header layer while the content is rebuilt
		// synchronously.
		showLoading(true);
		this.showContent(enryView);
		// The failure screen's refresh button is wired only here, after showContent.
		this.maskView.findViewById(R.id.loading_failed_content).findViewById(R.id.index_refresh_btn)
				.setOnClickListener(new RefreshClickListener(this));
	}

	public final void reload() {
		// The mask may have been removed by clearContent, so it is re-added only when it has no
		// parent.
		if (this.maskView.getParent() == null) {
			this.addView(this.maskView, new RelativeLayout.LayoutParams(-1, -1));
		}
		this.showLoading(false);
		String title = this.title;
		fetchIndexConfig();
	}

	public final void fetchIndexConfig() {
		CmsDataRequest request = new CmsDataRequest(context, "0", "b");
		// The callback keeps both this container and the request so the result can be delivered
		// back here.
		request.execute(new ContainerLoadCallback(this, request), false);
	}
}
