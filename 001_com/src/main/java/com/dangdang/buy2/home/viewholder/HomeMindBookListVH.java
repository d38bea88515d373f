/*
 * Binds one BannerResult as a card with a cover image, title, subtitle, description and an
 * optional number view. bind accepts any ViewTypeItem but acts only on a BannerResult, which it
 * stores in selectedData. The click listener is set once in the constructor and reads
 * selectedData, so a click acts on the most recently bound banner. A click builds a tracking
 * string from the province, a fixed floor label and the banner's track info, reports it, then
 * dispatches the banner's link URL.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BannerResult;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HomeMindBookListVH extends BaseTabVH {
    public static ChangeQuickRedirect patchRedirect;
    private final Context context;

    private final ImageView coverImage;
    private final TextView titleView;
    private final TextView subTitleView;
    private final TextView numView;
    private final EasyTextView descView;
    /**
     * Written on each bind and read on click; it stays null until the first BannerResult is bound.
     */
    private BannerResult selectedData;

    public HomeMindBookListVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        this.context = context;

        coverImage = itemView.findViewById(R.id.iv_mind_book_list);
        numView = itemView.findViewById(R.id.tv_mind_book_list_num);
        titleView = itemView.findViewById(R.id.tv_mind_book_list_title);
        subTitleView = itemView.findViewById(R.id.tv_mind_book_list_sub_title);
        descView = itemView.findViewById(R.id.tv_mind_book_list_des);

        itemView.setOnClickListener(v -> onItemClick(context, v));
    }

    @SensorsDataInstrumented
    private void onItemClick(Context context, View v) {
        if (PatchProxy.proxy(new Object[]{context, v}, this, patchRedirect, false, 14809, new Class[]{Context.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The string has the form "address=<province>#floor=<label>#<trackInfo>". The same string
        // is reported and is also passed as both trace and from.
        String obj = "address=" + ProvinceStore.getProvinceOrDefault(context) + "#floor=" + "APP&H5：示例商城为您推荐" + "#" + selectedData.trackInfo;

        // The image URL and a 1-based position are reported with the string: adapter position 0 is
        // sent as "1".
        OperationClickTracker.trackOperationClickFromUrl(
                getContext2(),
                obj,
                selectedData.linkUrl,
                "6",
                selectedData.imageUrl,
                (getAdapterPosition() + 1) + ""); // 上报
        UrlDispatcher.getInstance().newAnalyzeAction(context, selectedData.linkUrl)
                .withTrace(obj)
                .withFrom(obj)
                .dispatch();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public final void bind(ViewTypeItem data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 14807, new Class[]{ViewTypeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data instanceof BannerResult) {
            bindMindBookListData((BannerResult) data);
        }
    }

    private void bindMindBookListData(BannerResult banner) {
        if (PatchProxy.proxy(new Object[]{banner}, this, patchRedirect, false, 14808, new Class[]{BannerResult.class}, Void.TYPE).isSupported) {
            return;
        }
        selectedData = banner;
        // The page event is reported on every bind with the banner's track info.
        reportPageEvent(selectedData.trackInfo);
        titleView.setText(banner.title);
        subTitleView.setText(banner.subTitle);
        descView.setText(banner.desc);
        // An empty or null num hides the view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(banner.num)) {
            numView.setText(banner.num);
            numView.setVisibility(View.VISIBLE);
        } else {
            numView.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().load(context, banner.imageUrl, coverImage);
    }
}
