/*
 * Floor view holder that shows a VideoFloor's videos in a horizontal RecyclerView and logs taps on
 * an item's play button. The constructor builds one adapter that creates item holders through a
 * VideoBannerFactory, and it injects this holder into the adapter as its callback. onBind stores
 * the floor position and data that onClick later puts into the log parameters, so a click that
 * comes before any bind logs an empty parameter string.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.floor.VideoFloor;
import com.dangdang.buy2.author.floor.VideoItem;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class AuthorVideoBannersVH extends DDCommonVH implements View.OnClickListener {

    private DDCommonAdapter adapter;
	private VHFactory itemFactory = new VideoBannerFactory(this);
	private int floorIndex;
	private VideoFloor floorData;


	public AuthorVideoBannersVH(Context context, View rootView) {
		super(context, rootView);

		RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.rv_video_product);
		rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		adapter = new DDCommonAdapter<>(context);
		adapter.addFactory(itemFactory);
        adapter.injectCallback(this);
		rv.setAdapter(adapter);
	}

	public static ChangeQuickRedirect quickRedirect;
	@Override
	public void onBind(int position, Object object) {
		VideoFloor floor = (VideoFloor) object;
		if (PatchProxy.proxy(new Object[]{position, floor}, this, quickRedirect, false, 8096, new Class[]{int.class, VideoFloor.class}, Void.TYPE).isSupported) {
			return;
		}
		// The floor at position 1 gets no top padding. Every other position is padded by
		// dp2px(context, 32); on a density-3 screen that is 96px.
		root.setPadding(0, position == 1 ? 0 : StringUtils.dp2px(context, 32), 0, 0);
		floorIndex = position;
		floorData = floor;
		// Replaces the adapter's items with this floor's video list on every bind.
		adapter.setData(floor.getVideos());
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 8097, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
        int i = v.getId();
         // Only the play button counts, and only when its tag under key Integer.MAX_VALUE holds a
         // VideoItem. The instanceof check also rules out null, so any other click logs nothing.
         if (i == R.id.img_author_video_banner_play && v.getTag(Integer.MAX_VALUE) != null && v.getTag(Integer.MAX_VALUE) instanceof VideoItem) {
             VideoItem videoItem = (VideoItem) v.getTag(Integer.MAX_VALUE);

             // Fields are joined with '#', for example
             // floorIndex=2#floorType=<type>#pos=1#videoId=<id>. If no floor has been bound yet,
             // the parameter is the empty string.
             String p = floorData != null && videoItem != null
                     ? "floorIndex=" + floorIndex + "#floorType=" + floorData.getFloorType() + "#pos=" + videoItem.getIndex() + "#videoId=" + videoItem.getVideoId() : "";
             AppLogger.logEvent(context, 2501, 9062, "", "", 0, p, "");

         }
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}


}
