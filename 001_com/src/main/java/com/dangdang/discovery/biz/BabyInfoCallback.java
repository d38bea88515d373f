/*
 * Handles the response of the activity's baby request. It copies the returned babies into
 * activity.babyList and takes the first one as babyInfo. For a recalled baby whose tip has not
 * been dismissed today, it swaps the list header for a colour-coded baby header, wired to an edit
 * listener and a dismiss listener. It reads and writes RecommendListActivity fields directly
 * (prefs, lastCheckMillis, headerView, welcomeHeaderView), and DismissBabyHeaderListener later
 * relies on the lastCheckMillis and welcomeHeaderView set here. Each branch ends by binding
 * activity.adapter to recommendList, so the list is bound only after this callback has run.
 */
package com.dangdang.discovery.biz;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.model.XinPinBaby;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public final class BabyInfoCallback implements ApiRequest.RequestCallback2 {

    /**
     * Static hook handed to PatchProxy.proxy at the start of callBack to decide whether a patched
     * body replaces this one.
     */
    public static ChangeQuickRedirect patchRedirect;

    final RecommendListActivity activity;

    BabyInfoCallback(RecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        // When PatchProxy reports the call as supported, a patch has already handled it, and the
        // original logic must not run a second time.
        if (PatchProxy.proxy(new Object[]{}, this,
                patchRedirect, false, 25957, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Only a response that passes checkResponse refreshes babyList. On failure, the else
        // branch still offers the banner and binds the adapter.
        if (activity.babyRequest.checkResponse()) {
            // Clearing before addAll replaces the list instead of adding to it, so a repeated
            // request does not duplicate babies.
            activity.babyList.clear();
            activity.babyList.addAll(activity.babyRequest.getBabyList());
            // Only the first entry drives the header; an empty result goes straight to binding the
            // adapter.
            if (activity.babyList != null
                    && activity.babyList.size() != 0) {
                activity.babyInfo = (XinPinBaby) activity.babyList.get(0);
                if (activity.babyInfo != null) {
                    // 宝宝召回，是否显示过宝宝头部的提示
                    if ("true".equals(activity.babyInfo.is_found)) {
                        // prefs is created on first need here, so DismissBabyHeaderListener,
                        // attached further down, finds it set.
                        if (activity.prefs == null) {
                            activity.prefs = CommonPrefs.getInstance(activity.appContext);
                        }
                        // 判断是否已显示过
                        Calendar calendar = Calendar.getInstance();
                        // Truncating to local midnight gives the same value for any call on one
                        // day; for example, 09:30 and 21:00 on one day both yield that day's
                        // 00:00.
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);

                        // Kept on the activity so DismissBabyHeaderListener can save this exact
                        // day value when the user closes the header.
                        activity.lastCheckMillis = calendar.getTimeInMillis();
                        long lastcheck = activity.prefs.getLong(
                                "show_baby_info");
                        // A stored 0 means never dismissed. Otherwise the header shows only when
                        // today's midnight is later than the saved one, that is, from the day
                        // after a dismissal.
                        if (lastcheck == 0
                                || activity.lastCheckMillis
                                > lastcheck) {
                            // The other header, headerView, is removed first. The baby header is
                            // inflated only if the list is left with no headers, so it is not
                            // added again while it is already present.
                            if (activity.recommendList
                                    .getHeaderViewsCount() != 0) {
                                activity.recommendList.removeHeaderView(activity.headerView);

                            }
                            if (activity.recommendList
                                    .getHeaderViewsCount() == 0) {
                                activity.welcomeHeaderView = LayoutInflater.from(activity.appContext)
                                        .inflate(R.layout.baby_info_layout, null);
                                activity.recommendList.addHeaderView(activity.welcomeHeaderView);
                            }

                            // These views come from welcomeHeaderView, which is either the header
                            // just inflated or the one added by an earlier call.
                            TextView babyInfoText = (TextView) activity.welcomeHeaderView
                                    .findViewById(R.id.baby_info_text);
                            FrameLayout deleteButtonLayout = (FrameLayout) activity.welcomeHeaderView
                                    .findViewById(R.id.baby_info_delete_frame);
                            ImageView babyIcon = (ImageView) activity.welcomeHeaderView
                                    .findViewById(R.id.baby_icon);
                            // 0孕期，1婴儿，2学前
                            if (activity.babyInfo.baby_type == 0) {
                                babyInfoText.setBackgroundColor(activity.getResources()
                                        .getColor(R.color.baby_info_backgroud_pregnant));
                                babyIcon.setImageResource(R.drawable.baby_icon_0);
                                babyInfoText.setTextColor(activity.getResources()
                                        .getColor(R.color.baby_info_text_color_0));
                            } else if (activity.babyInfo.baby_type == 1) {
                                babyInfoText.setBackgroundColor(activity.getResources()
                                        .getColor(R.color.baby_info_backgroud_baby));
                                babyIcon.setImageResource(R.drawable.baby_icon_1);
                                babyInfoText.setTextColor(activity.getResources()
                                        .getColor(R.color.baby_info_text_color_1));
                            } else if (activity.babyInfo.baby_type == 2) {
                                babyInfoText.setBackgroundColor(activity.getResources()
                                        .getColor(R.color.baby_info_backgroud_senior));
                                babyIcon.setImageResource(R.drawable.baby_icon_2);
                                babyInfoText.setTextColor(activity.getResources()
                                        .getColor(R.color.baby_info_text_color_1));
                            }
                            babyInfoText.setText(activity.babyInfo.info);
                            // Tapping the text opens the edit screen with the whole babyList. The
                            // delete frame removes the header and records today's midnight.
                            babyInfoText.setOnClickListener(
                                    new OpenChildInfoListener(BabyInfoCallback.this));
                            deleteButtonLayout.setOnClickListener(
                                    new DismissBabyHeaderListener(BabyInfoCallback.this));
                        }

                        // maybeShowAlert runs for every recalled baby, whether or not the header
                        // was shown today.
                        activity.maybeShowAlert();
                    } else {
                        activity.maybeShowBabyBanner();

                    }
                }
                // Binding after any header has been added keeps that header at the top of the
                // list.
                activity.recommendList.setAdapter(activity.adapter);
            } else {
                activity.recommendList.setAdapter(activity.adapter);
            }
        } else {
            activity.maybeShowBabyBanner();
            activity.recommendList.setAdapter(activity.adapter);
        }
    }
}
