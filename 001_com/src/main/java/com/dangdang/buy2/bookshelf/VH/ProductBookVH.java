/*
 * Binds one book row (cover, title, author, publisher) with a pair of status icons showing whether
 * the book is selected, and owns the animations that swap those icons. The constructor builds a
 * 300 ms show set and its reverse hide set, each with a listener that manages visibility and the
 * animating flag. onBind resets the icons to the model's state and routes both icons' taps to a
 * single ProductBookClickListener, whose request callbacks start the animations. The
 * package-private fields are read and written by those helper classes.
 */
package com.dangdang.buy2.bookshelf.VH;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.bookshelf.model.ProductBookModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**添加书籍VH*/
@NBSInstrumented
public class ProductBookVH extends DDLayoutVH{

	private ImageView bookImage;
	private TextView bookName;
	private TextView bookAuthor;
	private TextView bookPublisher;

	public ProductBookVH(Context context, View view) {
		super(context, view);
		bookImage = (ImageView) view.findViewById(R.id.book_image);
		bookName = (TextView) view.findViewById(R.id.book_name);
		bookAuthor = (TextView) view.findViewById(R.id.book_author);
		bookPublisher = (TextView) view.findViewById(R.id.book_publisher);
		selectedStatus = (EasyTextView) view.findViewById(R.id.etv_status_selected);
		unselectedStatus = (EasyTextView) view.findViewById(R.id.etv_status_unselected);
		
		// Show set: selected alpha 0→1, unselected alpha 1→0 plus rotation 0→200 degrees; each _r
		// animator is the exact reverse, used for the hide set.
		ObjectAnimator s_alpha = ObjectAnimator.ofFloat(selectedStatus, "alpha", 0, 1);
		ObjectAnimator us_alpha = ObjectAnimator.ofFloat(unselectedStatus, "alpha", 1, 0);
		ObjectAnimator s_alpha_r = ObjectAnimator.ofFloat(selectedStatus, "alpha", 1, 0);
		ObjectAnimator us_alpha_r = ObjectAnimator.ofFloat(unselectedStatus, "alpha", 0, 1);
		ObjectAnimator us_rotation = ObjectAnimator.ofFloat(unselectedStatus, "rotation", 0, 200);
		ObjectAnimator us_rotation_r = ObjectAnimator.ofFloat(unselectedStatus, "rotation", 200, 0);
		
		showAnimator.playTogether(s_alpha, us_alpha, us_rotation);
		showAnimator.setInterpolator(new AccelerateInterpolator());
		showAnimator.setDuration(300);
		hideAnimator.playTogether(s_alpha_r, us_alpha_r, us_rotation_r);
		hideAnimator.setInterpolator(new AccelerateInterpolator());
		hideAnimator.setDuration(300);
		// The listeners set alphas and visibility at start, because setSelected may have left one
		// icon INVISIBLE when an animation begins.
		showAnimator.addListener(new ShowAnimatorListener(this));
		hideAnimator.addListener(new HideAnimatorListener(this));
	}

	@Override
	public final int layoutId() {
		return R.layout.item_product_book_vh;
	}
	
	public static ChangeQuickRedirect quickRedirect;

	@Override
	public void onBind(int position, Object data) {
		ProductBookModel model = (ProductBookModel) data;
		if (PatchProxy.proxy(new Object[] { position, model }, this, quickRedirect, false, 6986, new Class[] { int.class, ProductBookModel.class }, void.class).isSupported) {
			return;
		}
		// A null model returns early, leaving the previous book's views, tag and listeners in
		// place.
		if (model == null) {
			return;
		}
		
		ImageLoader.getInstance().load(context, model.bookImageUrl, bookImage);
		if (!CommonUtils.isEmptyString(model.bookName)) {
			ViewUtils.setVisibility(bookName, View.VISIBLE);
			bookName.setText(model.bookName);
		} else {
			// INVISIBLE keeps an empty field's space in the row.
			ViewUtils.setVisibility(bookName, View.INVISIBLE);	
		}
		
		if (!CommonUtils.isEmptyString(model.bookAuthor)) {
			ViewUtils.setVisibility(bookAuthor, View.VISIBLE);
			bookAuthor.setText(model.bookAuthor);
		} else {
			ViewUtils.setVisibility(bookAuthor, View.INVISIBLE);	
		}
		
		if (!CommonUtils.isEmptyString(model.bookPublisher)) {
			ViewUtils.setVisibility(bookPublisher, View.VISIBLE);
			bookPublisher.setText(model.bookPublisher);
		} else {
			ViewUtils.setVisibility(bookPublisher, View.INVISIBLE);	
		}
		
		// Rebinding cancels any running animation through setSelected, so a recycled row does not
		// keep playing the previous book's transition.
		setSelected(model.isSelected);
		
		// ProductBookClickListener reads the model from this tag.
		itemView.setTag(model);
		selectedStatus.setOnClickListener(clickListener);
		unselectedStatus.setOnClickListener(clickListener);
	}
	
	EasyTextView selectedStatus;
	EasyTextView unselectedStatus;
	/**
	 * Field initializers run before the constructor body, so these animator sets and this listener
	 * already exist when the constructor configures them.
	 */
	private View.OnClickListener clickListener = new ProductBookClickListener(this);
	AnimatorSet showAnimator = new AnimatorSet();
	AnimatorSet hideAnimator = new AnimatorSet();
	/**
	 * Set true by both animator listeners at start and false at end; the click listener ignores
	 * taps while it is true.
	 */
	boolean animating;
	
	private void setSelected(boolean isSelected) {
		if (PatchProxy.proxy(new Object[] { isSelected}, this, quickRedirect, false, 6989, new Class[] { boolean.class}, void.class).isSupported) {
			return;
		}
		// Cancelling a running set also notifies onAnimationEnd, which clears animating and
		// applies that listener's end visibility; the reset below then overrides it.
		showAnimator.cancel();
		hideAnimator.cancel();
		// Alpha and rotation are restored because a cancelled animation leaves them at
		// intermediate values, e.g. the unselected icon rotated 100 degrees and half faded.
		selectedStatus.setAlpha(1f);
		unselectedStatus.setAlpha(1f);
		unselectedStatus.setRotation(0f);
		if (isSelected) {
			ViewUtils.setVisibility(selectedStatus, View.VISIBLE);
			ViewUtils.setVisibility(unselectedStatus, View.INVISIBLE);
		} else {
			ViewUtils.setVisibility(selectedStatus, View.INVISIBLE);
			ViewUtils.setVisibility(unselectedStatus, View.VISIBLE);
		}
	}
}
