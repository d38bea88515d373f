/*
 * Binds the flash-sale floor. It fills a horizontal RecyclerView with the section's products,
 * loads a banner sized from the screen width that opens the header link, and may add a trailing
 * "more" item. It also runs an hours, minutes and seconds countdown to the header's sectionDate.
 * The CountdownHelper is kept in countDownTimer, so CountdownListener can cancel it when it
 * finishes and resetViews can cancel it, drop its listener and detach the list adapter. An empty
 * item list gets four placeholder products written into the section itself, and the header's more
 * link is cleared.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.IndexSecondBuyAdapter;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.ProductCardItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.CountdownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 秒杀
 */
public final class SecondBuyCard implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;
	/**
	 * Kept only so resetViews can detach the adapter from the list bound last.
	 */
	private RecyclerView secondBuyRecycler;

	/**
	 * Package-private so CountdownListener can cancel it when the countdown ends.
	 */
	CountdownHelper countDownTimer;//倒计时定时器

	//不足两位时补零
	String formatTime(long time) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, this, patchRedirect, false, 13351, new Class[]{long.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}

		// For example, 7 gives "07" and 12 gives "12"; a negative value such as -3 also gets the
		// prefix, giving "0-3".
		if (time < 10) {
			return "0" + time;
		}
		return String.valueOf(time);
	}

	@Override public final void bindItem(Context context, SuperViewHolder holder, FloorSection section) {

		if(PatchProxy.proxy(new Object[]{context,holder,section},this,patchRedirect,false,13349,new Class[]{Context.class,SuperViewHolder.class,FloorSection.class},Void.TYPE).isSupported){
			return;
		}

		if (section == null) {//防止报错
			return;
		}
		// The new list is stored in the section object, so later binds of the same section see it.
		if (section.items == null) {//防止报错
			section.items = new ArrayList<>();
		}

		// The placeholders are added to the section's own list, so when the same section is bound
		// again its size is 4 and none are added a second time.
		if (section.items.size() == 0) {
			for (int i = 0; i < 4; i++) {//当没有返回或者没有数据的时候添加一些空数据
				ProductCardItem item = new ProductCardItem();
				item.productId = "";
				item.salePrice = "0.00";
				item.linkUrl = "seckill://page_id=0";
				item.imgUrl = null;
				section.items.add(item);
			}
			// With the more link cleared, the check below adds no "more" item to a placeholder
			// row.
			if (section.header != null) {
				section.header.moreLinkUrl = null;
			}
		}
		secondBuyRecycler = (RecyclerView) holder.getView(R.id.second_buy_rv);
		// A new layout manager and adapter are made on every bind; the adapter is filled before it
		// is attached.
		secondBuyRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		IndexSecondBuyAdapter adapter = new IndexSecondBuyAdapter(context);//更新RecyclerView
		adapter.addAll(section.items);
		secondBuyRecycler.setAdapter(adapter);


		final FloorInfo model = section.header;

		if (model != null) {

			ImageView image = (ImageView) holder.getView(R.id.second_buy_iv);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
			// The banner height keeps an 82:750 ratio to the screen width; on a 1080-pixel screen
			// 1080*82 = 88560, and 88560/750 gives 118 after integer division.
			params.height = (CommonUtils.getScreenWidth(context) * 82) / 750;
			image.setLayoutParams(params);
			// The floorTitle field is passed as the image URL.
			ImageLoader.getInstance().load(context, model.floorTitle,image);//加载顶部banner图
			final String url = model.linkUrl;

			holder.setOnClickListener(R.id.second_buy_layout, new SecondBuyClickListener(this, url, model));


			// A more link of "-1" counts as absent, like an empty one.
			if (!TextUtils.isEmpty(model.moreLinkUrl) && !"-1".equals(model.moreLinkUrl)) {
				ProductCardItem item = new ProductCardItem();
				item.flagged = true;
				item.linkUrl = model.moreLinkUrl;
				// replace turns every "-0" into "-00", so "a-0-1" becomes "a-00-1"; extraUrl must
				// not be null here.
				item.extraUrl = model.extraUrl.replace("-0","-00");
				adapter.add(item);//取更多数据
			}



			final TextView hourText = (TextView) holder.getView(R.id.second_buy_h_tv);
			final TextView minuteText = (TextView) holder.getView(R.id.second_buy_m_tv);
			final TextView secondText = (TextView) holder.getView(R.id.second_buy_s_tv);
			long now = System.currentTimeMillis();
			long elapse = now - model.loadTime;
			// sectionDate and serverTime are multiplied by 1000 to get milliseconds, and the time
			// since loadTime is taken off. A 3600-unit gap loaded 5000 ms ago gives 3,600,000 -
			// 5000 = 3,595,000 ms.
			long milliseconds = (model.sectionDate - model.serverTime) * 1000L - elapse;

			// The helper and its listener are set up even when time has run out; only the start
			// call depends on the remaining time being positive.
			countDownTimer = new CountdownHelper(milliseconds);
			countDownTimer.setListener(new CountdownListener(this, hourText, minuteText, secondText));
			// Zero or negative remaining time never starts the timer; the three fields are set to
			// "00" directly.
			if (milliseconds > 0) {
				countDownTimer.start();
			} else {
				hourText.setText("00");
				minuteText.setText("00");
				secondText.setText("00");
			}

		}
	}

	@Override public final void resetViews(SuperViewHolder holder) {
		
		if(PatchProxy.proxy(new Object[]{holder},this,patchRedirect,false,13350,new Class[]{SuperViewHolder.class},Void.TYPE).isSupported){
			return;
		}

		// Clearing the listener as well as cancelling stops any further update from reaching this
		// row's TextViews.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer.setListener(null);
			countDownTimer = null;
		}
		if(secondBuyRecycler != null){
			secondBuyRecycler.setAdapter(null);

		}
	}
}
