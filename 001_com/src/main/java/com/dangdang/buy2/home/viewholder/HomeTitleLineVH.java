/*
 * Renders a floor's title row either as a single image or as a main title with an optional divider
 * and subtitle, laid over a header background image. The constructor fixes the row height once
 * from the screen width. bindComponent reads only the first item of the floor. Clicks on the
 * background, the main title and the subtitle each go through reportEvent with that part's link
 * and a label made of the floor's header text plus a suffix naming the part, and then through the
 * analytics click tracker.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.home.pit.PitTitleBlock;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HomeTitleLineVH extends BaseComponentVH {

    public static ChangeQuickRedirect patchRedirect;

    private LinearLayout textTitleLayout;

    private TextView mainTitleText;

    private RelativeLayout subTitleLayout;

    private TextView subTitleText;

    private TextView dividerText;

    private ImageView titleImage;

    /**
     * Missing, loading and failed header images all show a transparent drawable, so the row never
     * displays a placeholder or error graphic.
     */
    private final RequestBuilder titleImageOptions = new RequestBuilder().setFallback(R.drawable.
            transparent).setPlaceholderRes(R.drawable.transparent).setError(R.drawable.transparent);

    public HomeTitleLineVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        textTitleLayout = (LinearLayout) itemView.findViewById(R.id.text_title_ll);
        mainTitleText = (TextView) itemView.findViewById(R.id.main_title_tv);
        subTitleLayout = (RelativeLayout) itemView.findViewById(R.id.sub_title_rl);
        subTitleText = (TextView) itemView.findViewById(R.id.sub_title_tv);
        dividerText = (TextView) itemView.findViewById(R.id.divider);
        titleImage = (ImageView) itemView.findViewById(R.id.title_img_iv);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // The height keeps a 41:375 ratio to the screen width. On a 1080 px screen that is 1080 *
        // 41 / 375 = 118 px, with integer division dropping the .08.
        layoutParams.height = StringUtils.getScreenWidth(context) * 41 / 375;
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floorModel) {
        if (PatchProxy.proxy(new Object[]{floorModel}, this, patchRedirect, false, 14885, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        List<BaseHomeItem> items = floorModel.getItems();
        // A null or empty list, or a null first item, leaves the row as it was last bound; items
        // after the first are never read.
        if (items == null || items.size() == 0 || items.get(0) == null) {
            return;
        }
        // A first item of any other type also leaves the row untouched.
        if (items.get(0) instanceof PitTitleBlock) {
            final PitTitleBlock title = (PitTitleBlock) items.get(0);
            mainTitleText.setTextColor(title.getTitleColor());
            subTitleText.setTextColor(title.getTitleColor());
            // Special style hides the text titles and shows only imgUrl. The early return skips
            // the header background and the per-title click handlers.
            if (title.isSpecialStyle) {
                textTitleLayout.setVisibility(View.GONE);
                ImageLoader.getInstance().load(getContext2(), title.imgUrl, titleImage);
                titleImage.setOnClickListener(new TitleLineClickListener(this, title, floorModel));
                return;
            }
            FloorHeader header = floorModel.getHeaderInfo();
            // Without header info, the image keeps its previous drawable and click listener.
            if (header != null) {
                ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(), header
                        .backgroundImg, titleImage, titleImageOptions, null);
                titleImage.setOnClickListener(view -> onImageClick(header, floorModel, view));
            }
            textTitleLayout.setVisibility(View.VISIBLE);
            mainTitleText.setText(title.mainTitle);
            mainTitleText.setOnClickListener(view -> onMainTitleClick(title, floorModel, view));
            // The subtitle and its divider are only ever shown together, and only when the flag is
            // set and the subtitle text is not empty.
            if (title.showSubTitle && !TextUtils.isEmpty(title.subTitle)) {
                subTitleLayout.setVisibility(View.VISIBLE);
                dividerText.setVisibility(View.VISIBLE);
                subTitleText.setText(title.subTitle);
                dividerText.setText(title.andTitle);
                subTitleText.setOnClickListener(view -> onSubTitleClick(title, floorModel, view));
            } else {
                subTitleLayout.setVisibility(View.GONE);
                dividerText.setVisibility(View.GONE);
            }
        }
    }

    @SensorsDataInstrumented
    private void onImageClick(FloorHeader header, BaseFloor floorModel, View view) {
        // The click tracker runs on both the redirected path and the normal path, so the click is
        // recorded even when reportEvent is skipped. The event label is the floor's header text
        // with "-bg" appended.
        if (PatchProxy.proxy(new Object[]{header, floorModel, view}, this, patchRedirect, false,
                14888, new Class[]{FloorHeader.class, BaseFloor.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        reportEvent(header.linkUrl, floorModel.getHeaderText() + "-bg");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMainTitleClick(PitTitleBlock title, BaseFloor floorModel, View view) {
        // Follows the same pattern as onImageClick, reporting mainTitleLinkUrl under the label
        // suffix "-maintitle".
        if (PatchProxy.proxy(new Object[]{title, floorModel, view}, this, patchRedirect, false,
                14887, new Class[]{PitTitleBlock.class, BaseFloor.class, View.class},
                Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        reportEvent(title.mainTitleLinkUrl, floorModel.getHeaderText() + "-maintitle");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSubTitleClick(PitTitleBlock title, BaseFloor floorModel, View view) {
        // Follows the same pattern, reporting subTitleLinkUrl under the label suffix "-subtitle".
        if (PatchProxy.proxy(new Object[]{title, floorModel, view}, this, patchRedirect, false,
                14886, new Class[]{PitTitleBlock.class, BaseFloor.class, View.class},
                Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        reportEvent(title.subTitleLinkUrl, floorModel.getHeaderText() + "-subtitle");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
