/*
 * Lists the shops offering one product, identified by the "spu_id" intent extra, with sort buttons
 * above the list. The shops list is the state shared by the adapter, which reads it on every draw,
 * and by whatever fills it. requestShops starts a ProductListRequest3 for the chosen sort field
 * and direction and hands the outcome to a ShopListCallback. Tab checks and row clicks go to
 * separate listener objects that hold this activity, and checking the price-up button as the last
 * step of onCreate sets the starting sort.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.MoreBussinessInfo;
import com.dangdang.request.ProductListRequest3;

import java.util.ArrayList;
import java.util.List;

public class MoreBussinessActivity extends NormalActivity {
	/**
	 * Backing data for MoreBussinessAdapter; getCount and getView index into it directly, so it
	 * must not be null once onCreate has run.
	 */
	List<MoreBussinessInfo> shops;
	String spuId;
	MoreBussinessAdapter adapter;
	ProductListRequest3 requestTask;
	Handler handler = new BussinessDataHandler(this);
	RadioButton priceUpButton;
	/** Called when the activity is first created. */
	Context context;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		shops = new ArrayList<MoreBussinessInfo>();
		adapter = new MoreBussinessAdapter();
		// May be null if the launching intent carries no "spu_id"; the value is copied into every
		// request.
		spuId = getIntent().getStringExtra("spu_id");
		setContentView(R.layout.dd_more_bussiness_main);
		sortGroup = ((RadioGroup) findViewById(R.id.more_bussiness_sort));
		// The listener is attached before any button is checked, so the setChecked call at the end
		// of onCreate reaches it.
		sortGroup.setOnCheckedChangeListener(checkListener);
		priceUpButton = ((RadioButton) findViewById(R.id.more_bussiness_rank_price_up));
		priceDownButton =  ((RadioButton) findViewById(R.id.more_bussiness_rank_price_down));
		reviewButton =  ((RadioButton) findViewById(R.id.more_bussiness_rank_review));
		listView = (ListView) findViewById(R.id.more_bussiness_list);
		listView.setOnItemClickListener(itemListener);
		adapter = new MoreBussinessAdapter();
		listView.setAdapter(adapter);
		// Checking a button inside a RadioGroup fires the group's change listener, so this line
		// hands the initial price-up choice to checkListener.
		priceUpButton.setChecked(true);
	}

	/**
	 * Requests the shop list for the current product with the given sort settings.
	 */
	static void requestShops(MoreBussinessActivity activity, String sortDirection, String sortField) {
		// A new request object is built for each call and replaces the previous one in
		// requestTask.
		activity.requestTask = new ProductListRequest3(activity.context);
		activity.requestTask.sortField = sortField;
		activity.requestTask.sortDirection = sortDirection;
		activity.requestTask.spuId = activity.spuId;
		activity.requestTask.execute(new ShopListCallback(activity), false);
	}

	RadioButton priceDownButton;
	private RadioButton reviewButton;
	private RadioGroup.OnCheckedChangeListener checkListener = new BussinessTabCheckListener(this);
	private ListView listView;

	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide titleSide) {

	}

	private AdapterView.OnItemClickListener itemListener = new BussinessItemClickListener(this);
	private RadioGroup sortGroup;

	final class MoreBussinessAdapter extends BaseAdapter {

		public final int getCount() {
			return shops.size();
		}

		public final Object getItem(final int position) {
			return getShop(position);
		}

		public final long getItemId(final int arg0) {
			return arg0;
		}

		private MoreBussinessInfo getShop(final int position) {
			return shops.get(position);
		}

		/**
		 * Rows are recycled through the ViewHolder kept in the view's tag, so each branch below
		 * sets the optional views' visibility explicitly; otherwise a recycled row would keep the
		 * state of the shop it showed before.
		 */
		public final View getView(final int position, final View convertView, ViewGroup parent) {
			ViewHolder holder;
			View rootView = convertView;
			if (rootView == null) {
				rootView = getLayoutInflater().inflate(R.layout.dd_more_business_list_item, parent, false);
				holder = new ViewHolder();
				holder.markView = (ImageView) rootView.findViewById(R.id.more_business_mark);
				holder.nameView = ((TextView) rootView.findViewById(R.id.more_business_name));
				holder.reviewView = ((TextView) rootView.findViewById(R.id.more_business_review));
				holder.reviewRateView = ((TextView) rootView.findViewById(R.id.more_business_review_rate_count));
				holder.priceView = ((TextView) rootView.findViewById(R.id.more_business_price));
				rootView.setTag(holder);
			} else {
				holder = (ViewHolder) rootView.getTag();
			}
			// A null shop_info gives the self icon, a fixed name string and no shop rating line.
			if (getShop(position).shop_info != null) {
				holder.markView.setImageResource(R.drawable.icon_list_business);
				holder.nameView.setText(getShop(position).shop_info.name);
				// shopRating must be numeric text: "4.5" shows the rating line, "0" hides it.
				if (Float.parseFloat(getShop(position).shop_info.shopRating) > 0) {
					holder.reviewView.setText(MoreBussinessActivity.this.getString(R.string.more_bussiness_shop_review, getShop(position).shop_info.shopRating));
					holder.reviewView.setVisibility(View.VISIBLE);
				} else {
					holder.reviewView.setVisibility(View.GONE);
				}
			} else {
				holder.reviewView.setVisibility(View.GONE);
				holder.markView.setImageResource(R.drawable.icon_list_self);
				holder.nameView.setText(R.string.search_category_dangdang);
			}
			holder.priceView.setText(getShop(position).ddprice);
			// With 12 reviews and an empty high_common_rate only the count is shown; with a rate
			// such as "98" the rate-and-count format is used instead. Zero reviews hides the line.
			if (getShop(position).total_review_count > 0) {
				holder.reviewRateView.setVisibility(View.VISIBLE);
				if (TextUtils.isEmpty(getShop(position).high_common_rate))
					holder.reviewRateView.setText(MoreBussinessActivity.this.getString(
							R.string.more_bussiness_count, getShop(position).total_review_count));
				else
					holder.reviewRateView.setText(MoreBussinessActivity.this.getString(
							R.string.more_bussiness_count_rate, getShop(position).high_common_rate,
							getShop(position).total_review_count));
			} else {
				holder.reviewRateView.setVisibility(View.GONE);
			}
			return rootView;
		}
	}

	/**
	 * Caches a row's child views so findViewById runs once per inflated row.
	 */
	private static final class ViewHolder {
		public ImageView markView;
		TextView nameView;
		TextView reviewView;
		TextView reviewRateView;
		TextView priceView;
	}
}
