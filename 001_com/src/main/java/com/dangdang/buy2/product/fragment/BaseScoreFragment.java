/*
 * Base for the product rating screens: it shows the product image and a five-star bar, and maps
 * each star value to a text label. onCreateView reads the ProductScore2 argument and lets the
 * subclass restore saved state. It then inflates the subclass layout, binds and fills the shared
 * header views, and last calls the subclass's initViews. The hosting ProductBookScoreNewActivity
 * receives the live rating, loading dialogs, the result and finish calls, so mContext must be that
 * activity. EventBus registration lasts from onStart to onStop, and isViewAlive lets callers skip
 * work after onDestroy.
 */
package com.dangdang.buy2.product.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.product.activity.ProductBookScoreNewActivity;
import com.dangdang.buy2.product.model.ProductScore2;
import com.dangdang.buy2.widget.CustomAnimRatingBar;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public abstract class BaseScoreFragment extends NormalFragment {

	protected CustomAnimRatingBar ratingBar;
	private View rootView;
	protected TextView descriptionView;
	protected ImageView productImage;
	protected ProductScore2 productScore;
	/**
	 * Set only in onDestroy, and read only by isViewAlive.
	 */
	private boolean destroyed = false;
	/**
	 * Holds the last value passed to setLoading.
	 */
	protected boolean loading;
	public static ChangeQuickRedirect changeQuickRedirect;

	public abstract int getLayoutId();

	public abstract void initViews(View container);

	public void restoreState(Bundle savedState) {
	}

	/**
	 * Writes every positive rating into the host activity's rating field and shows the matching
	 * label. A rating of zero is pushed back up to half a star, so the bar never rests at zero
	 * through this listener.
	 */
	private final class ScoreRatingListener implements CustomAnimRatingBar.OnRatingChangedListener {

		public static ChangeQuickRedirect changeQuickRedirect;
		private TextView labelView;

		/**
		 * Ten labels on a ten-point scale, indexed by the star rating doubled minus one. Ratings
		 * must therefore be whole or half stars from 0.5 to 5, or the index falls outside the
		 * array.
		 */
		private String[] scoreLabels = new String[] { "1分 超烂啊", "2分 不值一看", "3分 水准之下", "4分 水准之下", "5分 聊胜于无",
				"6分 聊胜于无", "7分 值得一看", "8分 值得一看", "9分 极力推荐", "10分 极力推荐" };

		ScoreRatingListener(TextView view) {
			this.labelView = view;
		}

		@Override
		public final void onRatingChanged(CustomAnimRatingBar ratingBar, float rating) {
			if (PatchProxy.proxy(new Object[] { ratingBar, rating }, this, changeQuickRedirect, false, 21204,
					new Class[] { CustomAnimRatingBar.class, Float.TYPE }, Void.TYPE).isSupported) {
				return;
			}
			if (rating > 0) {
				((ProductBookScoreNewActivity) mContext).rating = rating;
				// Example: 3.5 stars gives (int) 7.0 - 1 = 6, which selects the "7分 值得一看" label.
				labelView.setText(scoreLabels[((int) (rating * 2)) - 1]);
			} else {
				ratingBar.setRating(0.5F);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
		super.onPause();
	};

	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
				"com.dangdang.buy2.product.fragment.BaseScoreFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
				"com.dangdang.buy2.product.fragment.BaseScoreFragment");
	};

	@Override
	public void onAttach(Context context) {
		if (PatchProxy.proxy(new Object[] { context }, this, changeQuickRedirect, false, 21190,
				new Class[] { Context.class }, Void.TYPE).isSupported) {
			return;
		}
		super.onAttach(context);

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
				"com.dangdang.buy2.product.fragment.BaseScoreFragment", container);
		PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, container, savedInstanceState }, this,
				changeQuickRedirect, false, 21191,
				new Class[] { LayoutInflater.class, ViewGroup.class, Bundle.class }, View.class);
		if (result.isSupported) {
			View patchedView = (View) result.result;
			NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
					"com.dangdang.buy2.product.fragment.BaseScoreFragment");
			return patchedView;
		}
		// The "productScore" key is the one ShortBookScoreFragment.newInstance writes, so
		// getArguments must not be null here.
		productScore = (ProductScore2) getArguments().getSerializable("productScore");
		if (savedInstanceState != null) {
			// Subclass restore runs before inflation and before initViews, so views the subclass
			// binds in initViews are still unset at this point.
			restoreState(savedInstanceState);
		}
		rootView = inflater.inflate(getLayoutId(), container, false);
		// Header views must be bound before initData, which uses ratingBar, productImage and
		// descriptionView. Every subclass layout must therefore contain iv_product_img, rb_star
		// and tv_star_des.
		initHeaderView();
		initData();
		initViews(rootView);
		View view = rootView;
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
				"com.dangdang.buy2.product.fragment.BaseScoreFragment");
		return view;
	}

	private void initHeaderView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21192, new Class[0], Void.TYPE)
				.isSupported) {
			return;
		}
		View viewHeader = getRootView();
		productImage = (ImageView) viewHeader.findViewById(R.id.iv_product_img);
		ratingBar = (CustomAnimRatingBar) viewHeader.findViewById(R.id.rb_star);
		descriptionView = (TextView) viewHeader.findViewById(R.id.tv_star_des);
	}

	public void initData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21193, new Class[0], Void.TYPE)
				.isSupported) {
			return;
		}
		// With no context or no score argument there is nothing to show, so the host activity is
		// finished instead.
		if (mContext == null || productScore == null) {
			closeHost();
			return;
		}
		ImageLoader.getInstance().load(mContext, productScore.imageUrl, productImage);
		ratingBar.setOnRatingChangedListener(new ScoreRatingListener(descriptionView));
		// ProductScore2.score is on a ten-point scale and the bar on five stars, so a score of 8
		// shows 4.0 stars. A score of 0 calls fillAll instead.
		if (productScore.score != 0) {
			ratingBar.setRating((float) productScore.score / 2.0F);
		} else {
			ratingBar.fillAll();
		}
	}

	public final void setRating(float rating) {
		if (PatchProxy.proxy(new Object[] { Float.valueOf(rating) }, this, changeQuickRedirect, false, 21194,
				new Class[] { Float.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		// Ignored once the fragment is destroyed, detached or without a context. A zero rating is
		// also ignored, so the bar keeps its current value.
		if (!isViewAlive()) {
			return;
		}
		if (rating != 0.0f) {
			ratingBar.setRating(rating);
		}
	}

	/**
	 * The cast requires the host to be ProductBookScoreNewActivity.
	 */
	public final void closeHost() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21195, new Class[0], Void.TYPE)
				.isSupported) {
			return;
		}
		((ProductBookScoreNewActivity) mContext).finish();
	}

	/**
	 * Always reports RESULT_OK to the host, with the given data.
	 */
	public final void setResultIntent(Intent resultData) {
		if (PatchProxy.proxy(new Object[] { Integer.valueOf(-1), resultData }, this, changeQuickRedirect, false, 21196,
				new Class[] { Integer.TYPE, Intent.class }, Void.TYPE).isSupported) {
			return;
		}
		((ProductBookScoreNewActivity) mContext).setResult(Activity.RESULT_OK, resultData);
	}

	public final void setLoading(boolean loading) {
		if (PatchProxy.proxy(new Object[] { Byte.valueOf(loading ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect,
				false, 21197, new Class[] { Boolean.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		// Shows or dismisses the host's progress dialog first, then records the new flag.
		if (loading) {
			if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21198, new Class[0], Void.TYPE)
					.isSupported) {
				((ProductBookScoreNewActivity) mContext).showLoadingProgress();
			}
		} else {
			if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21199, new Class[0], Void.TYPE)
					.isSupported) {
				((ProductBookScoreNewActivity) mContext).dismissLoadingDialog();
			}
		}
		this.loading = loading;
	}

	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
				"com.dangdang.buy2.product.fragment.BaseScoreFragment");
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21200, new Class[0], Void.TYPE)
				.isSupported) {
			NBSFragmentSession.fragmentStartEnd(getClass().getName(),
					"com.dangdang.buy2.product.fragment.BaseScoreFragment");
			return;
		}
		super.onStart();
		// Paired with unregister in onStop, so subclass onEventMainThread handlers receive events
		// only while the fragment is started.
		EventBus.getDefault().register(this);
		NBSFragmentSession.fragmentStartEnd(getClass().getName(),
				"com.dangdang.buy2.product.fragment.BaseScoreFragment");
	}

	@Override
	public void onStop() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21201, new Class[0], Void.TYPE)
				.isSupported) {
			return;
		}
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	public View getRootView() {
		return rootView;
	}

	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21202, new Class[0], Void.TYPE)
				.isSupported) {
			return;
		}
		destroyed = true;
		super.onDestroy();
	}

	public final boolean isViewAlive() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21203,
				new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// True only before onDestroy, with a context, and while the fragment is added to an
		// activity.
		return (!destroyed) && (mContext != null) && (isAdded());
	}
}
