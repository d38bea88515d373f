/*
 * Binds a full-image live-stream card in a tab feed: cover, a playing indicator with an optional
 * viewer count, a description, and the host's avatar and name. bind accepts only a CardResult.
 * setData stores the item in liveItem, passes its trace to reportPageEvent and then fills each
 * view, replacing missing text with empty text.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.CardResult;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 主页Tab直播（满图直播）视图
 *
 */
public class HomeTabLiveFullVH extends BaseTabVH {
    public static ChangeQuickRedirect changeRedirect;
    private final ImageView coverImage;
    private final ImageView liveInIcon;
    private final TextView viewersText;
    private final TextView descText;
    private final ImageView userIcon;
    private final TextView userNameText;
    private final View liveInLayout;
    private final ImageView heartIcon;

    /**
     * The item last bound; the holder is handed to the click listener set in the constructor.
     */
    CardResult liveItem;

    public HomeTabLiveFullVH(Context context, @NonNull View view) {
        super(context, view);
        coverImage = view.findViewById(R.id.live_cover_iv);
        liveInIcon = view.findViewById(R.id.live_in_iv);
        viewersText = view.findViewById(R.id.live_viewers_tv);
        descText = view.findViewById(R.id.live_desc_tv);
        userIcon = view.findViewById(R.id.live_user_icon_iv);
        userNameText = view.findViewById(R.id.live_user_name_tv);
        liveInLayout = view.findViewById(R.id.live_in_layout);
        heartIcon = view.findViewById(R.id.live_heart_iv);

        view.setOnClickListener(new LiveFullClickListener(this));
    }

    @Override
    public final void bind(ViewTypeItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 14868, new Class[]{ViewTypeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Other item types are ignored, and the card keeps its previous content.
        if (!(item instanceof CardResult)) {
            return;
        }
        setData((CardResult) item);
    }

    private void setData(CardResult item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 14869, new Class[]{CardResult.class}, Void.TYPE).isSupported) {
            return;
        }
        liveItem = item;
        reportPageEvent(item.itemTrace);
        // The playing indicator is a fixed drawable, loaded on each bind whatever the data holds.
        ImageLoader.getInstance().loadResource(getContext2(), R.drawable.live_bottom_playing, liveInIcon);
        // A viewer count such as "356" is shown over a backdrop; when it is null or empty, the
        // text goes INVISIBLE (keeping its space) and the backdrop is removed.
        if (!StringUtils.isEmpty(item.viewers)) {
            viewersText.setText(item.viewers);
            ViewUtils.setVisible(viewersText);
            liveInLayout.setBackgroundResource(R.drawable.home_tab_live_viewers_bg);
        } else {
            ViewUtils.setInvisible(viewersText);
            liveInLayout.setBackground(null);
        }
        ImageLoader.getInstance().load(getContext2(), item.coverUrl, coverImage);

        // A null or empty description or user name becomes empty text, so a reused card shows
        // nothing from its earlier binding.
        descText.setText(StringUtils.isEmpty(item.desc) ? "" : item.desc);
        ImageLoader.getInstance().load(getContext2(),item.userIconUrl, userIcon);
        userNameText.setText(StringUtils.isEmpty(item.userName) ? "" : item.userName);
        ImageLoader.getInstance().loadResource(getContext2(),R.drawable.home_live_in_heart, heartIcon);
    }
}
