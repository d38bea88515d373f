/*
 * Shows a dismissible upgrade prompt bar on the home page. The constructor attaches a close
 * listener and a whole-item click listener, and fixes the bar height from the card width. On each
 * bind the bar is hidden when StringUtils.upgradeVersion is empty or the saved version name
 * already equals the running app's version name. Otherwise setUpgradeInfo fills the text, colour,
 * background and close button from the floor's first item and header, and then the bar is shown.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.TitleColorItem;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.ColorParser;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class HomeUpgradeVH extends BaseComponentVH {

    public static ChangeQuickRedirect patchRedirect;

    private final View contentLayout;

    private final TextView descText;

    private final View closeView;
    BaseFloor homeModel; // 当前所在组件的Model信息

    public HomeUpgradeVH(Context context, @NonNull View itemView) {
        super(context, itemView);

        contentLayout = itemView.findViewById(R.id.upgrade_content_layout);
        descText = (TextView) itemView.findViewById(R.id.upgrade_desc_tv);
        closeView = itemView.findViewById(R.id.upgrade_close_tv);

        closeView.setOnClickListener(new HomeUpgradeCloseListener(this, context));
        itemView.setOnClickListener(new UpgradeClickListener(this, context));

        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        // The height is 30/350 of the card width; a 700 px card gives 700 * 30 / 350 = 60 px, and
        // integer division rounds any fraction down.
        layoutParams.height = CardStyle.getCardWidth(context) * 30 / 350;

        contentLayout.setLayoutParams(layoutParams);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floorModel) {
        if (PatchProxy.proxy(new Object[]{floorModel}, this, patchRedirect, false, 14892, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // The floor is stored before the visibility checks, so it is kept even when the bar ends
        // up hidden.
        this.homeModel = floorModel;
        if (StringUtils.isEmpty(StringUtils.upgradeVersion) || isVersionAlreadyShown(getContext2
                ())) {
            ViewUtils.hide(contentLayout);
            return;
        }
        List<BaseHomeItem> itemList = floorModel.getItems();
        FloorHeader headerInfo = floorModel.getHeaderInfo();
        setUpgradeInfo(itemList, headerInfo);
        ViewUtils.show(contentLayout);
    }

    /**
     * 已保存的升级版本号是否与当前版本号一致
     */
    private static boolean isVersionAlreadyShown(Context context) {
        // This static check shares HomeIndexUtils's patchRedirect. The first redirect can
        // replace the whole result; the second replaces only the read of the saved name.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, HomeIndexUtils.changeQuickRedirect,
                true, 16484, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        PatchProxyResult nameResult = PatchProxy.proxy(new Object[]{context}, null,
                HomeIndexUtils.changeQuickRedirect, true, 16483, new Class[]{Context.class}, String.class);
        String savedVersionName = nameResult.isSupported ? (String) nameResult.result
                : CommonPrefs.getInstance(context).getString("home_upgrade_version_name");
        // TextUtils.equals accepts nulls. A missing saved name shows the bar unless the version
        // name is also null, in which case the two nulls count as equal and the bar stays hidden.
        return TextUtils.equals(savedVersionName, StringUtils.getVersionName(context));
    }

    /**
     * 头带展示页面的数据设置，背景，文案
     *
     * @param items      信息数据
     * @param headerInfo 头图数据
     */
    private void setUpgradeInfo(List<BaseHomeItem> items, FloorHeader headerInfo) {
        if (PatchProxy.proxy(new Object[]{items, headerInfo}, this, patchRedirect, false, 14893,
                new Class[]{List.class, FloorHeader.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both start empty, so an empty list, or a first item that is not a TitleColorItem, yields
        // empty text in the default colour.
        String subTitle = "";
        String titleColor = "";
        if (!ListUtils.isEmpty(items)) {
            BaseHomeItem item = items.get(0);
            if (item instanceof TitleColorItem) {
                subTitle = ((TitleColorItem) item).subTitle;
                titleColor = ((TitleColorItem) item).titleColor;
            }
            // Background and close button are updated only for a non-empty list. An empty list
            // hides the close button and leaves the last background in place.
            setBackground(headerInfo);
            setCloseVisible(true);
        } else {
            setCloseVisible(false);
        }
        // #DE7600 is passed as the default alongside titleColor, which stays empty unless a
        // TitleColorItem supplied one.
        descText.setTextColor(ColorParser.parseColor(titleColor, Color.parseColor("#DE7600")));
        descText.setText(StringUtils.isEmpty(subTitle) ? "" : subTitle);
    }

    private void setBackground(FloorHeader header) {
        if (PatchProxy.proxy(new Object[]{header}, this, patchRedirect, false, 14894, new Class[]{FloorHeader.class}, Void.TYPE).isSupported) {
            return;
        }
        // 通过头图数据设置背景图
        if (header == null || StringUtils.isEmpty(header.backgroundImg)) {
            // Both cases use the bundled drawable; otherwise the URL is loaded into the layout
            // itself through loadIntoView.
            contentLayout.setBackgroundResource(R.drawable.home_upgrade_bg);
        } else {
            ImageLoader.getInstance().loadIntoView(getContext2(), header.backgroundImg, contentLayout);
        }
    }

    /**
     * Unlike the other methods in this class, this helper has no redirect check.
     */
    private void setCloseVisible(boolean isShowClose) {
        if (isShowClose) {
            ViewUtils.show(closeView);
        } else {
            ViewUtils.hide(closeView);
        }
    }

}
