/*
 * Binds limited-time discount products to list rows. getView inflates or reuses a row, loads the
 * image, then fills the price, the status and the text through initPrice, setLimitStatus and
 * setContent. Prices are styled with size spans so the currency sign, the integer part and the
 * decimals can differ in size. Ingot-kill items also show an ingot amount in a second color.
 * isGrayMode switches which section type is clickable and which gets the active button background.
 * Items arrive through appendItems and are read back by position.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.NewLimitItemInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * * des : 限时折扣adapter
 */
public final class LimitDiscountAdapter extends ArrayAdapter<NewLimitItemInfo> {
	/**
	 * Created in the constructor from context and reused for every row inflated in getView.
	 */
	private LayoutInflater inflater;
	Context context;
	/**
	 * Format pattern from R.string.limit_discount. setContent substitutes the item's discount into
	 * it with String.format.
	 */
	private String discountLabel = "";
	private String marketTitle = "";
	/**
	 * context, trackPrefix and pageNumber have package access rather than private, and are set
	 * through the constructor, setTrackPrefix and setPageNumber.
	 */
	String trackPrefix = "";
	int pageNumber;
	/**
	 * When true, section type "2" rows become clickable and get the active button background in
	 * place of section type "1" rows.
	 */
	private boolean isGrayMode = false;
	public static ChangeQuickRedirect changeRedirect;

	/**
	 * 
	 * @param context
	 *            上下文
	 */
	public LimitDiscountAdapter(Context context) {
		super(context, 0);
		// The context is stored before the patch check, so it is set even when a patch takes over
		// the rest of construction.
		this.context = context;
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 723, new Class[0], Void.TYPE).isSupported)
			return;
		inflater = LayoutInflater.from(this.context);
		discountLabel = this.context.getString(R.string.limit_discount);
		marketTitle = this.context.getString(R.string.limit_market_title);
	}

	/**
	 * 加载更多数据
	 */
	public final void appendItems(List<NewLimitItemInfo> successObj) {
		if (PatchProxy.proxy(new Object[]{successObj}, this, changeRedirect, false, 722, new Class[]{List.class}, Void.TYPE).isSupported)
			return;
		// An empty list returns at once. Otherwise each item is appended in order while holding
		// the list's own monitor, and ArrayAdapter.add notifies observers after each add by
		// default.
		if (successObj.isEmpty())
			return;
		synchronized (successObj) {
			for (NewLimitItemInfo priceCutItem : successObj) {
				add(priceCutItem);
			}
		}
	}

	public final void setTrackPrefix(String trackPrefix) {
		this.trackPrefix = trackPrefix;
	}

	/**
	 * 限时折扣中item的逻辑处理
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeRedirect, false, 724, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		if (result.isSupported)
			return (View) result.result;
		ViewHolder holder = null;

		// A new row inflates listchild_item without a parent and caches its eight child views in a
		// ViewHolder stored as the view's tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.listchild_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.danping_back);
			holder.salePrice = (TextView) convertView.findViewById(R.id.sale_price);
			holder.textPrice = (TextView) convertView.findViewById(R.id.text_price);
			holder.discountText = (TextView) convertView.findViewById(R.id.text_discount);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.view_status);
			holder.limitButton = (TextView) convertView.findViewById(R.id.text_limit);
			holder.salePriceTitle = (TextView) convertView.findViewById(R.id.sale_price_title);
			holder.productName = (TextView) convertView.findViewById(R.id.product_name);
			

			convertView.setTag(holder);
		} else {
			// A reused row first gets the placeholder image and a cleared status icon. This keeps
			// the previous item's picture or badge from showing while the new image loads, or when
			// setLimitStatus sets no icon.
			holder = (ViewHolder) convertView.getTag();
			holder.image.setImageResource(R.drawable.juesha_logo_img);
			// 重置状态图标背景
			holder.statusIcon.setBackgroundDrawable(null);
		}

		NewLimitItemInfo item = getItem(position);

		// 给商品主题图
		ImageLoader.getInstance().load(context, item.img_url, holder.image);

		// 设置显示的价格
		initPrice(holder, item);
		
		// Sets the badge and button background from the stock status and section type. It runs
		// before the click rule below, which reads the same section_type.
		setLimitStatus(holder, convertView, item);

		// 根据场次类型和置灰模式决定是否可点击
		if (TextUtils.isDigitsOnly(item.section_type) && ((!isGrayMode && item.section_type.equals("1")) || (isGrayMode && item.section_type.equals("2")))) {
			// Only digit section types qualify: "1" when isGrayMode is false, "2" when it is true.
			// For example, "2" with gray mode off takes the else branch and the row stops
			// responding to clicks. Each bind creates a fresh LimitItemClickListener holding this
			// row's item and position.
			convertView.setClickable(true);
			convertView.setOnClickListener(new LimitItemClickListener(this, item, position));
		} else
			convertView.setClickable(false);

		setContent(holder, item);

		return convertView;
	}

	/**
	 * Fills the struck-through market price, the discount label and the name. Each field is
	 * cleared when its value is empty.
	 */
	private void setContent(ViewHolder holder, NewLimitItemInfo item) {
		if (PatchProxy.proxy(new Object[]{holder, item}, this, changeRedirect, false, 725, new Class[]{ViewHolder.class, NewLimitItemInfo.class}, Void.TYPE).isSupported)
			return;
		String name = item.product_name;
		String originalPrice = item.original_price;
		String discount = item.discount;
		
		if (!TextUtils.isEmpty(originalPrice)) {
			SpannableString spannableString = new SpannableString(context.getString(R.string.limit_market_price, originalPrice));
			StrikethroughSpan span = new StrikethroughSpan();
			// The strike spans the whole formatted text, so any prefix that the limit_market_price
			// format adds is struck through as well.
			spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			holder.textPrice.setText(spannableString);
		} else {
			holder.textPrice.setText("");
		}

		if (!TextUtils.isEmpty(discount)) {
			holder.discountText.setText(String.format(discountLabel, discount));
		} else {
			holder.discountText.setText("");
		}

		if (!TextUtils.isEmpty(name))
			holder.productName.setText(name);
		else
			holder.productName.setText("");
	}

	/**
	 * 设置限时折扣状态
	 */
	private void setLimitStatus(ViewHolder holder, View convertView, NewLimitItemInfo item) {
		if (PatchProxy.proxy(new Object[]{holder, convertView, item}, this, changeRedirect, false, 729, new Class[]{ViewHolder.class, View.class, NewLimitItemInfo.class}, Void.TYPE).isSupported)
			return;
		String section_type = item.section_type;
		// A section type with any non-digit character clears the status icon. A digit section type
		// with a non-digit stock status leaves both the icon and the button as they were.
		if (TextUtils.isDigitsOnly(section_type)) {
			String stock_status = item.stock_status;
			if (TextUtils.isDigitsOnly(stock_status)) {
				// The stock status picks the badge: 0 shows sold out, 2 shows almost sold out, and
				// any other number clears the badge.
				switch (NumberParser.toInt(stock_status)) {
				// 已抢完
				case 0:
					setStatusBackground(holder, R.drawable.super_danpin_gray, R.drawable.yishouqin);
					break;
				// 即将售完
				case 2:
					setStatusBackground(holder, R.drawable.price_blue, R.drawable.jijiangshouqin);
					break;
				// 正常
				default:
					setStatusBackground(holder, R.drawable.super_danpin_red, 0);
					break;
				}

				// 按场次类型设置抢购按钮背景
				 switch (NumberParser.toInt(section_type)) {
				 // Section type 1 gets the active button unless gray mode is on. Section type 2
				 // gets it only in gray mode. Outside gray mode, section type 2 also replaces the
				 // stock badge with the coming-soon badge, because this call runs after the stock
				 // switch. Other section types leave the button background unchanged.
				 case 1:
					 if(!isGrayMode){
						 holder.limitButton.setBackgroundResource(R.drawable.dd_hand_kill_limit_btn_bg_shape);
					 }else{
						 holder.limitButton.setBackgroundResource(R.drawable.dd_hand_kill_limit_btn_gray_bg_shape);
					 }
				 break;
				 case 2:
					 if(isGrayMode){
						 holder.limitButton.setBackgroundResource(R.drawable.dd_hand_kill_limit_btn_bg_shape);
					 }else{
						 setStatusBackground(holder, R.drawable.price_green, R.drawable.jijiangkaishou);
						 holder.limitButton.setBackgroundResource(R.drawable.dd_hand_kill_limit_btn_gray_bg_shape);
					 }
				 break;
				 }
			}
		} else {
			setStatusBackground(holder, 0, 0);
		}
	}

	/**
	 * 给限时折扣价格添加不同格式
	 */
	private void initPrice(ViewHolder holder, NewLimitItemInfo item) {
		if (PatchProxy.proxy(new Object[]{holder, item}, this, changeRedirect, false, 726, new Class[]{ViewHolder.class, NewLimitItemInfo.class}, Void.TYPE).isSupported)
			return;
		// An apply_id of "-1" marks a plain sale-price item, shown under the sale-price title with
		// a size-styled price. Any other id shows the ingot kill price, which needs both
		// yb_kill_price and ingot_amount; without both, the price is left blank.
		if (item.apply_id.equals("-1")) {
			holder.salePriceTitle.setText(R.string.limit_sale_price);
			if (!TextUtils.isEmpty(item.sale_price)) {
				holder.salePrice.setText(getUserPriceSpanBuider(item.sale_price));
			} else {
				holder.salePrice.setText("");
			}
		} else {
			holder.salePriceTitle.setText(R.string.super_dp_yb_price);
			if (!TextUtils.isEmpty(item.yb_kill_price) && !TextUtils.isEmpty(item.ingot_amount)) {
				holder.salePrice.setText(getUserYbPriceSpanBuider(item.yb_kill_price, item.ingot_amount));
			} else {
				holder.salePrice.setText("");
			}
		}
	}

	/**
	 * 设置售价的字号样式
	 */
	private SpannableStringBuilder getUserPriceSpanBuider(String price) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, changeRedirect, false, 727, new Class[]{String.class}, SpannableStringBuilder.class);
		if (result.isSupported)
			return (SpannableStringBuilder) result.result;
		// Assumes the formatted text starts with a one-char currency sign. That char gets the 22px
		// span, the integer digits the 28px span and the decimals the other 22px span.
		SpannableStringBuilder sb = new SpannableStringBuilder(context.getString(R.string.limit_market_price, price));
		AbsoluteSizeSpan indexSmall = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_22px));
		AbsoluteSizeSpan indexLarge = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px));
		// The decimals need their own span object, because setting a span object that is already
		// attached moves it rather than adding a second one.
		AbsoluteSizeSpan indexSmallBig = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_22px));
		sb.setSpan(indexSmall, 0, "\uffe5".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// For price "12.50" the split gives "12" and "50". The 28px span then covers indexes 1 to
		// 3, and the decimal span runs from 3 to the end of the text. For "12" no decimal span is
		// set, so anything after index 3 keeps the default size.
		String[] tempStrings = price.split("[.]");
		sb.setSpan(indexLarge, 1, tempStrings[0].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (tempStrings.length > 1) {
			sb.setSpan(indexSmallBig, tempStrings[0].length() + 1, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return sb;
	}

	/**
	 * 设置元宝秒杀价及元宝数量的样式
	 */
	private SpannableStringBuilder getUserYbPriceSpanBuider(String price, String ingotPrice) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{price, ingotPrice}, this, changeRedirect, false, 728, new Class[]{String.class, String.class}, SpannableStringBuilder.class);
		if (result.isSupported)
			return (SpannableStringBuilder) result.result;
		// The text is the formatted price immediately followed by the formatted ingot amount.
		SpannableStringBuilder sb = new SpannableStringBuilder(context.getString(R.string.limit_market_price, price) + context.getString(R.string.superdanpin_ingot_amount, ingotPrice));
		AbsoluteSizeSpan indexSmall = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_23px));
		AbsoluteSizeSpan indexLarge = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_20px));
		// The dark yellow span starts at price.length() + 1, just past a one-char sign and the
		// price, so it colors the ingot part. This relies on the same one-char prefix assumed in
		// getUserPriceSpanBuider.
		sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dark_yellow)), price.length() + 1, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		String[] tempStrings = price.split("[.]");
		// With decimals, for example "9.90", the 20px span covers indexes 0 to 5 and the 23px span
		// also covers the integer digit at 1 to 2. Without decimals, the sign gets 23px and the
		// digits get 20px.
		if (tempStrings.length > 1) {
			int len = tempStrings[0].length();
			sb.setSpan(indexLarge, 0, price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(indexSmall, 1, len + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			sb.setSpan(indexSmall, 0, "\uffe5".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(indexLarge, 1, price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return sb;
	}

	private void setStatusBackground(ViewHolder holder, int color, int status) {
		if (PatchProxy.proxy(new Object[]{holder, color, status}, this, changeRedirect, false, 730, new Class[]{ViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
			return;
		// A status of 0 removes the icon's background. Any other value is used as a drawable
		// resource id.
		if (status == 0) {
			holder.statusIcon.setBackgroundDrawable(null);
			return;
		}
		holder.statusIcon.setBackgroundResource(status);
	}

	/**
	 * Row views looked up once at inflation and found again through the row's tag.
	 */
	class ViewHolder {
		ImageView image;
		TextView salePrice;
		TextView textPrice;
		TextView productName;
		TextView discountText;
		ImageView statusIcon;
		TextView limitButton;
		TextView salePriceTitle;
	}

	public final void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	/**
	 * Only rows bound after this call use the new mode. Rows already on screen change when getView
	 * runs for them again.
	 */
	public final void setGrayMode(boolean isGrayMode) {
		this.isGrayMode = isGrayMode;
	}

	@Override
	public final int getItemViewType(int position) {
		return 0;
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	};
}
