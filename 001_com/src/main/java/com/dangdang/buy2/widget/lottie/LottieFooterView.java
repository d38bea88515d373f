package com.dangdang.buy2.widget.lottie;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.widget.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * lottie下拉刷新Footer
 */
public final class LottieFooterView implements FooterView {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Current visual state.
	 */
	private int state = 0;

	/**
	 * Currently used footer text, taken from the loading or ending text attribute.
	 */
	private String currentText;
	private String failureText;

	/**
	 * The loading progress view
	 */
	private View loadingView;

	/**
	 * The TextView used to display a long text.
	 */
	private TextView moreText;

	/**
	 * The TextView used to display a short text.
	 */
	private TextView loadingText;

	/**
	 * Views are looked up and the click listener is set before the PatchProxy check. They are
	 * wired even when a patch takes over the attribute loading.
	 */
	public LottieFooterView(Context context, AttributeSet attrs, ViewGroup root) {
		// Inflate the footer layout into the given root.
		View base = LayoutInflater.from(context).inflate(R.layout.base_common_footer_view, root);
		moreText = (TextView) base.findViewById(R.id.more_tv);
		loadingText = (TextView) base.findViewById(R.id.loading_tv);
		loadingView = base.findViewById(R.id.loading_view);
		moreText.setOnClickListener(new LoadMoreClickListener(this));
		// Load XML attributes
		if (!PatchProxy.proxy(new Object[]{context, attrs}, this, patchRedirect, false, 26660, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LottieFooterView);
			String loadingMessage = a.getString(R.styleable.LottieFooterView_footer_loading_text);
			String failureString = a.getString(R.styleable.LottieFooterView_footer_failure_text);
			String normString = a.getString(R.styleable.LottieFooterView_footer_ending_text);

			// Change loading text
			if (!TextUtils.isEmpty(loadingMessage)) {
				// currentText starts from the loading text but is overwritten below when an ending
				// text is given. loadingText shows the loading text either way.
				currentText = loadingMessage;
				loadingText.setText(loadingMessage);
			}

			// Change failure text
			if (!TextUtils.isEmpty(failureString)) {
				// An empty or absent failure attribute leaves failureText null.
				failureText = failureString;
			}

			// Change the end of list message
			if (!TextUtils.isEmpty(normString)) {
				currentText = normString;
			}
			// Recycled only after all three strings have been read from it.
			a.recycle();
		}
	}

  @Override
  public void onUIRecover() {

  }
}
