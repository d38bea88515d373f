/*
 * Handles the response of the activity's baby-info request. On a failed response it falls back to
 * the activity's enter header. On success it refills babyList and takes the first baby as
 * latestBaby. When that baby's is_found is "true", it may insert a colour-coded info header whose
 * text opens the edit screen and whose close button hides it for the day. Every path past the
 * PatchProxy check ends by setting the list adapter on listView, after any header change, since
 * older ListView versions need headers added before the adapter is set.
 */
package com.dangdang.discovery.biz;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.core.util.KvStore;
import com.dangdang.discovery.model.XinPinBaby;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public final class BabyInfoLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendListActivity activity;

    BabyInfoLoadCallback(RecommendListActivity recommendlistactivity)
    {
        activity = recommendlistactivity;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30201, new Class[0], Void.TYPE).isSupported)
            return;
        if(!activity.babyInfoRequest.checkResponse())
        {
            activity.showEnterHeader();
            activity.listView.setAdapter(activity.listAdapter);
            return;
        }
        // clear then addAll keeps the same list instance, which OpenBabyEditClickListener later
        // reads and passes on to the edit screen.
        activity.babyList.clear();
        activity.babyList.addAll(activity.babyInfoRequest.getBabies());
        // An empty result leaves no latest baby, so only the adapter is set.
        if(activity.babyList == null || activity.babyList.size() == 0)
        {
            activity.listView.setAdapter(activity.listAdapter);
            return;
        }
        activity.latestBaby = activity.babyList.get(0);
        if(activity.latestBaby != null)
        {
            if("true".equals(activity.latestBaby.is_found))
            {
                // The baby info header is shown at most once per day
                Calendar calendar = Calendar.getInstance();
                // Zeroing the hour, minute (field 12), second (13) and millisecond (14) gives
                // today's local midnight, so a call at 09:05 and one at 15:42 on the same day both
                // yield the same value.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                activity.lastShownTime = calendar.getTimeInMillis();
                long l = KvStore.getCommonLong("show_baby_info");
                // A stored 0 means the header was never closed. Otherwise the header returns only
                // once today's midnight is later than the midnight saved by
                // CloseBabyInfoClickListener, that is, from the next day on.
                if(l == 0L || activity.lastShownTime > l)
                {
                    // The enter header is removed first so that the baby header replaces it
                    // instead of stacking above it.
                    if(activity.listView.getHeaderViewsCount() != 0)
                        activity.listView.removeHeaderView(activity.enterHeaderView);
                    // Inflation happens only when no header remains after the removal, so a header
                    // that is still attached is reused through enterHeader.
                    if(activity.listView.getHeaderViewsCount() == 0)
                    {
                        activity.enterHeader = LayoutInflater.from(activity.appContext).inflate(com.dangdang.discovery.R.layout.header_xinpin_list, null);
                        activity.listView.addHeaderView(activity.enterHeader);
                    }
                    TextView textview = (TextView)activity.enterHeader.findViewById(com.dangdang.discovery.R.id.tv_baby_info);
                    FrameLayout framelayout = (FrameLayout)activity.enterHeader.findViewById(com.dangdang.discovery.R.id.fl_close_baby_info);
                    ImageView imageview = (ImageView)activity.enterHeader.findViewById(com.dangdang.discovery.R.id.iv_close_baby_info);
                    // baby_type picks the colour scheme: 0 gives yellow with grey text, 1 blue and
                    // 2 red, both with white text. Any other value keeps the layout's default
                    // colours.
                    if(activity.latestBaby.baby_type == 0)
                    {
                        textview.setBackgroundColor(activity.getResources().getColor(com.dangdang.discovery.R.color.baby_yellow));
                        imageview.setImageResource(com.dangdang.discovery.R.drawable.close_brown);
                        textview.setTextColor(activity.getResources().getColor(com.dangdang.discovery.R.color.baby_gray_text));
                    } else
                    if(activity.latestBaby.baby_type == 1)
                    {
                        textview.setBackgroundColor(activity.getResources().getColor(com.dangdang.discovery.R.color.baby_blue));
                        imageview.setImageResource(com.dangdang.discovery.R.drawable.close_blue);
                        textview.setTextColor(activity.getResources().getColor(com.dangdang.discovery.R.color.white));
                    } else
                    if(activity.latestBaby.baby_type == 2)
                    {
                        textview.setBackgroundColor(activity.getResources().getColor(com.dangdang.discovery.R.color.baby_red));
                        imageview.setImageResource(com.dangdang.discovery.R.drawable.close_red);
                        textview.setTextColor(activity.getResources().getColor(com.dangdang.discovery.R.color.white));
                    }
                    textview.setText(activity.latestBaby.info);
                    // Both listeners hold this callback and reach the activity through its
                    // activity field.
                    textview.setOnClickListener(new OpenBabyEditClickListener(this));
                    framelayout.setOnClickListener(new CloseBabyInfoClickListener(this));
                }
                // Runs whether or not the header was shown today.
                activity.checkLastWeekBaby();
            } else
            {
                // When is_found is not "true", the enter header is shown instead of the baby
                // header.
                activity.showEnterHeader();
            }
        }
        activity.listView.setAdapter(activity.listAdapter);
    }
}
