/*
 * Turns a list of EntryView entries into list rows, choosing one of several card layouts by one
 * adapter-wide viewType set through setViewType, not by each entry. Each layout is inflated on
 * first use, its child views are cached in a holder stored as the view's tag, and the holder is
 * read back when the view is recycled. Binding is split between this class and FashionFloorBinder.
 * Product and book rows get click listeners that read this adapter's context when clicked. In view
 * types 2, 3 and 6, rows at positions beyond the last animated one play an entry animation. Some
 * product images are cropped to a height/width ratio by ScaledBitmapListener.
 */
package com.dangdang.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.EntryView.FashionFloorProductView.FashionFloorProductItem;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.core.ui.waterfall.util.DynamicHeightImageView;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.FashionFloorBinder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.SoftReference;
import java.util.List;

public class FashionListAdapter extends ArrayAdapter<EntryView> {
	private static final String TAG = "com.dangdang.adapter.ct";
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Shared with the click listeners, which read it when a row is clicked; release sets it to
	 * null.
	 */
	Context context;
	/**
	 * Built once in the constructor: default icon while loading, for an empty URI and on failure,
	 * memory and disk caching, in-sample downscaling and RGB_565 bitmaps; passed to the
	 * ImageUrlManager loads of product rows.
	 */
	private DisplayImageOptions imageOptions;
	/**
	 * Highest position that has played the entry animation; -1 means none yet, so position 0
	 * animates first.
	 */
	private int lastAnimatedPosition = -1;
	/**
	 * Applies to every row, not to each entry; the default 0 falls into the product card branch of
	 * getView.
	 */
	private int viewType = 0;

	public FashionListAdapter(Context context) {
		// The layout resource is 0 because getView inflates every row itself.
		super(context, 0);
		this.context = context;
		this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_icon).showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Adds the entries in list order through ArrayAdapter.add, holding the list's monitor during
	 * the loop so other code that synchronizes on the same list cannot change it while it is
	 * copied.
	 */
	public final void appendItems(List<? extends EntryView> items) {
		// When the patch hook reports the call as supported, the patched code has run and the body
		// is skipped; the same check opens the other methods.
		if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 359, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		synchronized (items) {
			for (EntryView item : items) {
				add(item);
			}
		}
	}

	/**
	 * Existing rows are not refreshed here; the new type is used the next time getView runs.
	 */
	public final void setViewType(int types) {
		viewType = types;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// Starts at 1, which is kept only when componentId is "284"; e.g. "258" gives 0, and "300"
		// or a null componentId gives 2.
		int type = 1;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 360, new Class[]{Integer.TYPE}, Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		FashionFloorBinder localFashionFloorBinder = FashionFloorBinder.getInstance();
		EntryView item = getItem(position);
		// The binder gets the first chance to decide the type through its own patch hook before
		// componentId is checked.
		PatchProxyResult binderResult = PatchProxy.proxy(new Object[]{item}, localFashionFloorBinder, FashionFloorBinder.patchRedirect, false, 33444, new Class[]{EntryView.class}, Integer.TYPE);
		if (binderResult.isSupported) {
			return ((Integer) binderResult.result).intValue();
		}
		// component 258 uses the topic layout, 284 the free topic layout, anything else a binder-built view
		if ("258".equals(item.componentId)) {
			type = 0;
		} else if (!"284".equals(item.componentId)) {
			type = 2;
		}
		return type;
	}

	@Override
	public View getView(int position, View cView, ViewGroup parent) {
		// Builds or rebinds the row for position according to viewType and returns it; the branch
		// also decides which holder type the recycled convertView must carry.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), cView, parent}, this, changeQuickRedirect, false, 361, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		// An out-of-range position returns the convert view unchanged instead of reaching getItem.
		if ((position < 0) || (position >= getCount())) {
			return cView;
		}
		EntryView item = getItem(position);
		FixHeaderViewHolder fixHeaderViewHolder;
		View rView = null;
		// Stays null when the entry is not a FashionFloorProductItem, and the listeners then hold
		// null.
		EntryView.FashionFloorProductView.FashionFloorProductItem productItem = null;

		// 2: book list card
		if (viewType == 2) {
			// View type 2 requires every entry to be a FashionFloorProductItem.
			final FashionFloorProductItem product = (FashionFloorProductItem) item;
			BookItemViewHolder viewHolder;
			// A null convert view inflates the layout and caches its children in a new holder;
			// otherwise the holder is read back from the tag.
			if (cView == null) {
				viewHolder = new BookItemViewHolder();
				rView = LayoutInflater.from(context).inflate(R.layout.fashion_book_item, parent, false);
				viewHolder.title = ((TextView) rView.findViewById(R.id.fashion_booklist_item_title));
				viewHolder.content = ((TextView) rView.findViewById(R.id.fashion_booklist_item_content));
				viewHolder.rank = ((TextView) rView.findViewById(R.id.fashion_booklist_item_rank));
				viewHolder.shoppingCount = ((TextView) rView.findViewById(R.id.fashion_booklist_item_numer));
				viewHolder.image = ((ImageView) rView.findViewById(R.id.fashion_booklist_item_img));
				viewHolder.contentLayout = ((LinearLayout) rView.findViewById(R.id.fashion_book_list_item_content));
				rView.setTag(viewHolder);
			} else {
				viewHolder = (BookItemViewHolder) cView.getTag();
				rView = cView;
			}
			Resources res = context.getResources();

			// Even and odd positions get different background colours, which gives striped rows.
			if (position % 2 == 0) {
				rView.setBackgroundColor(res.getColor(R.color.fuxk_base_color_white));
			} else {
				rView.setBackgroundColor(res.getColor(R.color.product_text_f5f5f5));
			}

			FashionFloorBinder binder = FashionFloorBinder.getInstance();
			// The adapter binds the views itself only when the binder's patch hook does not handle
			// the call.
			if (!PatchProxy.proxy(new Object[]{context, viewHolder, item}, binder, FashionFloorBinder.patchRedirect, false, 33465, new Class[]{Context.class, BookItemViewHolder.class, EntryView.class}, Void.TYPE).isSupported) {
				viewHolder.title.setText(product.card_title);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewHolder.image.getLayoutParams());
				int screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
				// A value of "-1" counts as absent, the same as an empty or null description.
				if (!TextUtils.isEmpty(product.card_description) && !"-1".equals(product.card_description)) {
					// with a description the image is a right-aligned square of a third of the screen
					params.height = params.width = screenWidth / 3;
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					viewHolder.image.setLayoutParams(params);
					viewHolder.contentLayout.setVisibility(View.VISIBLE);
					viewHolder.content.setVisibility(View.VISIBLE);
					viewHolder.content.setText(product.card_description);
				} else {
					viewHolder.content.setVisibility(View.GONE);
					viewHolder.contentLayout.setVisibility(View.GONE);
					// Without a description the image spans the screen at width/1.6, e.g. 1080
					// wide by 675 high.
					params.width = screenWidth;
					params.height = (int) (screenWidth / 1.6);
					viewHolder.image.setLayoutParams(params);
				}
				Resources bookRes = context.getResources();
				if (!TextUtils.isEmpty(product.book_nums) && !"-1".equals(product.book_nums)) {
					viewHolder.rank.setVisibility(View.VISIBLE);
					// The count is placed between the two string resources.
					viewHolder.rank.setText(bookRes.getString(R.string.show) + product.book_nums + bookRes.getString(R.string.books));
				} else {
					viewHolder.rank.setVisibility(View.GONE);
				}
				viewHolder.shoppingCount.setText(product.shopping_nums);
				if (!TextUtils.isEmpty(product.img_url) && !"-1".equals(product.img_url)) {
					viewHolder.image.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().load(context, product.img_url, viewHolder.image);
				} else {
					viewHolder.image.setVisibility(View.GONE);
				}
			}
			// A new listener is made on each bind, so a recycled row opens the entry it now shows.
			rView.setOnClickListener(new BookItemClickListener(this, product));
		} else if (viewType == 6) {
			// 6: book detail card
			final FashionFloorProductItem product = (FashionFloorProductItem) item;
			BookDetailViewHolder viewHolder;
			if (cView == null) {
				viewHolder = new BookDetailViewHolder();
				rView = LayoutInflater.from(context).inflate(R.layout.fahsion_book_detail_item, parent, false);
				viewHolder.cover = ((ImageView) rView.findViewById(R.id.fashion_book_list_img));
				viewHolder.ratingBar = ((RatingBar) rView.findViewById(R.id.fashion_booklist_level));
				viewHolder.title = ((TextView) rView.findViewById(R.id.fashion_book_list_title));
				viewHolder.author = ((TextView) rView.findViewById(R.id.fashion_book_list_author));
				viewHolder.rank = ((TextView) rView.findViewById(R.id.fashion_book_list_rank));
				viewHolder.reviewCount = ((TextView) rView.findViewById(R.id.fashion_booklist_review_count));
				viewHolder.salePrice = ((TextView) rView.findViewById(R.id.fashion_booklist_review_sale_price));
				viewHolder.cardDescription = ((TextView) rView.findViewById(R.id.fashion_book_list_card_description));
				viewHolder.exclusivePriceLayout = ((LinearLayout) rView.findViewById(R.id.is_exclusive_price));
				rView.setTag(viewHolder);
			} else {
				viewHolder = (BookDetailViewHolder) cView.getTag();
				rView = cView;
			}

			FashionFloorBinder.getInstance().bindBookCard(context, viewHolder, item);
			rView.setOnClickListener(new BookItemClickListener(this, product));
		} else {
			ProductViewHolder productViewHolder;
			// 8 or 4 gives the fixed header card, 7, 5 or 0 the product card, 3 or 1 the topic
			// rows, 9 the new product card; any other type binds nothing and returns the convert
			// view as given.
			if (viewType != 8 && viewType != 4) {
				if (viewType != 7 && viewType != 5 && viewType != 0) {
					if (viewType != 3 && viewType != 1) {
						if (viewType == 9) {
							if (cView == null) {
								rView = LayoutInflater.from(context).inflate(R.layout.fashion_new_product_item, parent, false);
								productViewHolder = new ProductViewHolder();
								productViewHolder.itemLayout = ((LinearLayout) rView.findViewById(R.id.item_linerlayout));
								productViewHolder.image = ((ImageView) rView.findViewById(R.id.dynamic_image));
								productViewHolder.description = ((TextView) rView.findViewById(R.id.fashion_free_product_frist_description));
								productViewHolder.exclusivePriceLayout = ((LinearLayout) rView.findViewById(R.id.is_exclusive_price));
								productViewHolder.salePrice = ((TextView) rView.findViewById(R.id.fashion_free_product_frist_sale_price));
								productViewHolder.priceLayout = ((LinearLayout) rView.findViewById(R.id.price_layout));
								// Only this branch looks up selfLayout and overseasLayout, so
								// product holders built for types 7, 5 and 0 leave them null.
								productViewHolder.selfLayout = ((LinearLayout)rView.findViewById(R.id.list_self_layout));
								productViewHolder.overseasLayout = ((LinearLayout)rView.findViewById(R.id.overseas_layout));
								rView.setTag(productViewHolder);
							} else {
								productViewHolder = (ProductViewHolder) cView.getTag();
								rView = cView;
							}
							productViewHolder.priceLayout.setVisibility(View.VISIBLE);
							productViewHolder.description.setVisibility(View.VISIBLE);
							// Clears any listener tag left from an earlier bind, so a load still
							// pending for the recycled view finds the tag changed and drops its
							// bitmap.
							productViewHolder.image.setTag(R.id.dynamic_image, null);

							if ((item instanceof FashionFloorProductItem)) {
								productItem = (FashionFloorProductItem) item;
								float ratio = -1F;
								// "0" loads through ImageLoader with ratio -1 and no cropping. "1"
								// sets 1.3 for style27, 1.0 for style28 and otherwise keeps -1,
								// which makes the listener show the bitmap uncropped.
								if ("0".equals(productItem.is_product_img)) {
									((DynamicHeightImageView) productViewHolder.image).setHeightRatio(-1.0D);
									productViewHolder.image.setImageResource(R.drawable.default_icon);
									ImageLoader.getInstance().load(context, productItem.img_url, productViewHolder.image);
								} else if ("1".equals(productItem.is_product_img)) {
									if ("style27".equals(productItem.style_type)) {
										ratio = 1.3F;
									} else if ("style28".equals(productItem.style_type)) {
										ratio = 1.0F;
									}
									DynamicHeightImageView image = (DynamicHeightImageView) productViewHolder.image;
									image.setHeightRatio(ratio);
									image.setScaleType(ImageView.ScaleType.CENTER_CROP);
									image.setImageResource(R.drawable.default_icon);
									ScaledBitmapListener listener = new ScaledBitmapListener(ratio, image);
									// The tag marks this listener as the current one for the view;
									// onLoadingComplete checks it before setting a bitmap.
									image.setTag(R.id.dynamic_image, listener);
									ImageUrlManager.getInstance().loadImageWithListener(context, productItem.img_url, listener, imageOptions);
								}
							}

							rView.setOnClickListener(new NewProductClickListener(this, productItem));
							FashionFloorBinder.getInstance().bindProductCardBadges(context, productViewHolder, item);
						} else {
							rView = cView;
						}
					} else {
						// For types 3 and 1 the layout follows each entry's own item type. Topic
						// and free topic layouts reuse the convert view, and any other entry gets
						// a fresh view from the binder on every call.
						if (getItemViewType(position) == 0) {
							if (cView == null) {
								rView = LayoutInflater.from(context).inflate(R.layout.fashion_topics, null);
							} else {
								rView = cView;
							}

							FashionFloorBinder.getInstance().bindTopicView(context, rView, item);
						} else if (getItemViewType(position) == 1) {
							if (cView == null) {
								rView = LayoutInflater.from(context).inflate(R.layout.fashion_free_topic, null);
							} else {
								rView = cView;
							}
							FashionFloorBinder.getInstance().bindFreeTopic(context, rView, item);
						} else {
							rView = FashionFloorBinder.getInstance().createFloorView(context, item);
						}

					}

				} else {
					if (cView == null) {
						rView = LayoutInflater.from(context).inflate(R.layout.fashion_new_product_item, parent, false);
						productViewHolder = new ProductViewHolder();
						productViewHolder.image = ((ImageView) rView.findViewById(R.id.dynamic_image));
						productViewHolder.description = ((TextView) rView.findViewById(R.id.fashion_free_product_frist_description));
						productViewHolder.exclusivePriceLayout = ((LinearLayout) rView.findViewById(R.id.is_exclusive_price));
						productViewHolder.salePrice = ((TextView) rView.findViewById(R.id.fashion_free_product_frist_sale_price));
						productViewHolder.priceLayout = ((LinearLayout) rView.findViewById(R.id.price_layout));
						rView.setTag(productViewHolder);
					} else {
						productViewHolder = (ProductViewHolder) cView.getTag();
						rView = cView;
					}
					productViewHolder.priceLayout.setVisibility(View.VISIBLE);
					productViewHolder.description.setVisibility(View.VISIBLE);

					if ((item instanceof FashionFloorProductItem)) {
						productItem = (FashionFloorProductItem) item;
						// Defaults to 1.0 and becomes 1.3 for style27.
						double ratio = 1.0;
						if ("style27".equals(productItem.style_type)) {
							ratio = 1.3;
						} else if ("style28".equals(productItem.style_type)) {
							ratio = 1.0;
						}

						// A left-corner item hides the price and description and uses ratio 0.5
						// whatever its style.
						if (productItem.isLeftCorner) {
							productViewHolder.priceLayout.setVisibility(View.GONE);
							productViewHolder.description.setVisibility(View.GONE);
							ratio = 0.5;
						}
						((DynamicHeightImageView) productViewHolder.image).setHeightRatio(ratio);
						// The placeholder is set first so a recycled row does not show the
						// previous entry's image while the new one loads.
						productViewHolder.image.setImageResource(R.drawable.close_house);
						ImageUrlManager.getInstance().displayResizedImageWithOptions(context, productItem.img_url, productViewHolder.image, imageOptions);
					}
					rView.setOnClickListener(new NewProductClickListener(this, productItem));
					FashionFloorBinder.getInstance().bindProductCard(context, productViewHolder, item);
				}

			} else {
				if (cView == null) {
					rView = LayoutInflater.from(context).inflate(R.layout.fashion_product_fix_item, parent, false);
					fixHeaderViewHolder = new FixHeaderViewHolder();
					fixHeaderViewHolder.headerImage = ((ImageView) rView.findViewById(R.id.fashion_free_header_img));
					fixHeaderViewHolder.headerText = ((TextView) rView.findViewById(R.id.fashion_free_header_text));
					rView.setTag(fixHeaderViewHolder);
				} else {
					fixHeaderViewHolder = (FixHeaderViewHolder) cView.getTag();
					rView = cView;
				}
				fixHeaderViewHolder.headerText.setVisibility(View.VISIBLE);

				// The header text is hidden and the ratio is 0.5 for a left-corner item; otherwise
				// the ratio is 1.6.
				double ratio = 0;
				if ((item instanceof FashionFloorProductItem)) {
					productItem = (FashionFloorProductItem) item;
					if (productItem.isLeftCorner) {
						fixHeaderViewHolder.headerText.setVisibility(View.GONE);
						ratio = 0.5;
					} else {
						ratio = 1.6;
					}
					((DynamicHeightImageView) fixHeaderViewHolder.headerImage).setHeightRatio(ratio);
					fixHeaderViewHolder.headerImage.setImageResource(R.drawable.close_house);
					ImageLoader.getInstance().load(context, productItem.img_url, fixHeaderViewHolder.headerImage);
				}

				rView.setOnClickListener(new FixItemClickListener(this, productItem));
				FashionFloorBinder.getInstance().bindRecommendCard(context, fixHeaderViewHolder, item);
			}

		}

		// Only rows further down than any animated so far play the animation, so scrolling back up
		// shows rows without it.
		if(position > lastAnimatedPosition){
			if((viewType == 3) || (viewType == 2) || (viewType == 6)){
				AnimatorActivation(parent,rView);
				lastAnimatedPosition = position;
			}
		}

		return rView;
	}

	/**
	 * After this call, every row shown again animates, starting from position 0.
	 */
	public final void resetAnimation() {
		lastAnimatedPosition = -1;
	}

	/**
	 * Image load callback that crops a bitmap to a height/width ratio and sets it on its view only
	 * while that view still carries this listener as its tag.
	 */
	final class ScaledBitmapListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
		public static ChangeQuickRedirect changeQuickRedirect;
		/**
		 * A non-positive ratio from the constructor leaves -1, and the bitmap is then shown
		 * uncropped.
		 */
		private float ratio = -1F;
		/**
		 * Held through a soft reference, so get() can return null once the view has been
		 * collected.
		 */
		private SoftReference<ImageView> imageRef = null;

		public ScaledBitmapListener(float ratio, ImageView imageView) {
			if (ratio > 0) {
				this.ratio = ratio;
			}

			imageRef = new SoftReference<ImageView>(imageView);
		}

		// crops the loaded bitmap around its centre to the height/width ratio
		@Override
		public void onLoadingComplete(String s, View view, Bitmap b) {
			if (PatchProxy.proxy(new Object[]{s, view, b}, this, changeQuickRedirect, false, 369, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
				return;
			}
			// Stops if the view is gone or has been bound to another load since this one began.
			ImageView target = imageRef.get();
			if (target == null || target.getTag(R.id.dynamic_image) != this) {
				return;
			}
			int orgWidth = b.getWidth();
			int orgHeight = b.getHeight();
			float newWidth = orgWidth;
			// Holds the source's height/width ratio at this point, e.g. 600 by 400 pixels gives
			// 0.667.
			float newHeight = orgHeight / newWidth;
			float newX = 0F;
			float newY = 0F;
			// A source wider than the target ratio keeps its full height and is trimmed at the
			// sides: 600x400 at 1.3 gives a width of about 307.7 and x about 146.2.
			if (newHeight < ratio) {
				newY = 0F;
				newWidth = orgHeight / ratio;
				newX = (orgWidth - newWidth) / 2;
				newX = (newX < 0) ? 0 : newX;
				newHeight = orgHeight;
			} else if (newHeight == ratio || ratio <= 0) {
				if (imageRef.get() != null)
					imageRef.get().setImageBitmap(b);
				return;
			} else if (newHeight > ratio) {
				newX = 0F;
				newHeight = newWidth * ratio;
				newY = (orgHeight - newHeight) / 2;
				newY = (newY < 0) ? 0 : newY;
			}

			// The float offsets and sizes are truncated to whole pixels for the crop.
			b = Bitmap.createBitmap(b, (int) newX, (int) newY, (int) newWidth, (int) newHeight);
			if (imageRef.get() != null)
				imageRef.get().setImageBitmap(b);

		}

		@Override
		public void onLoadingStarted(String s, View view) {
		}

		@Override
		public void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		}

		@Override
		public void onLoadingCancelled(String s, View view) {
		}
	}

	/**
	 * Starts at once on the row being returned, scaling it from half size and sliding it up by 500
	 * pixels over one second; parent is passed only to the patch hook.
	 */
	private void AnimatorActivation(ViewGroup parent,View rView){
		if(PatchProxy.proxy(new Object[]{parent,rView},this,changeQuickRedirect,false,362,new Class[]{ViewGroup.class,View.class},Void.TYPE).isSupported){
			return;
		}
		//X轴，Y轴缩放以及上下移动动画
		ObjectAnimator xAnimator = ObjectAnimator.ofFloat(rView, "scaleX",0.5F,1);
		ObjectAnimator yAnimator = ObjectAnimator.ofFloat(rView, "scaleY",0.5F,1);
		ObjectAnimator zAnimator = ObjectAnimator.ofFloat(rView, "translationY",500,0);

		AnimatorSet animatorSet = new AnimatorSet();//组合动画
		animatorSet.setDuration(1000);//设置动画时间
		animatorSet.playTogether(yAnimator,xAnimator,zAnimator);
		animatorSet.start();

	}

	/**
	 * Views of the book list card used when viewType is 2, stored as the row's tag.
	 */
	public static class BookItemViewHolder {
		public TextView title;
		public TextView content;
		public TextView rank;
		public TextView shoppingCount;
		public ImageView image;
		public LinearLayout contentLayout;
	}

	/**
	 * Views of the book detail card used when viewType is 6; FashionFloorBinder.bindBookCard fills
	 * them.
	 */
	public static class BookDetailViewHolder {
		public ImageView cover;
		public RatingBar ratingBar;
		public TextView title;
		public TextView author;
		public TextView rank;
		public TextView reviewCount;
		public TextView salePrice;
		public TextView cardDescription;
		public LinearLayout exclusivePriceLayout;
	}

	/**
	 * Views of the fixed header card used when viewType is 8 or 4.
	 */
	public static class FixHeaderViewHolder {
		public TextView headerText;
		public ImageView headerImage;
	}
	/**
	 * Views of the product cards used when viewType is 9, 7, 5 or 0.
	 */
	public static class ProductViewHolder {
		public LinearLayout itemLayout;
		public ImageView image;
		public TextView description;
		public LinearLayout exclusivePriceLayout;
		public TextView salePrice;
		public LinearLayout priceLayout;
		public LinearLayout selfLayout;
		public LinearLayout overseasLayout;
	}

	/**
	 * Empties the adapter and drops the context. Listeners still attached to rows read the
	 * adapter's context when clicked, so they get null after this.
	 */
	public final void release() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 363, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		clear();
		context = null;
	}
}
