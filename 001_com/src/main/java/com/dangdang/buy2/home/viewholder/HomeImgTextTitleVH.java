/*
 * Binds a floor header made of a title image and a container of text links. The title image's
 * height scales with screen width. bindComponent loads the header's title image and wires a click
 * listener holding the floor, then rebuilds the link container from the floor's items. Each
 * SubTitleItem becomes a freshly inflated link view with its own color, text and click listener;
 * items of other types are skipped.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.SubTitleItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.ColorParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class HomeImgTextTitleVH extends BaseComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private final ImageView titleImage;
    private final LinearLayout linksContainer;

    /**
     * One options object is shared by every load in this holder, so the same default icon is used
     * as placeholder, on error and as fallback.
     */
    private final RequestBuilder imageOptions = new RequestBuilder()
            .setFallback(R.drawable.home_title_default_ic)
            .setPlaceholderRes(R.drawable.home_title_default_ic)
            .setError(R.drawable.home_title_default_ic);

    public HomeImgTextTitleVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        titleImage = itemView.findViewById(R.id.title_img_iv);
        linksContainer = itemView.findViewById(R.id.text_links_container);
        ViewGroup.LayoutParams params = titleImage.getLayoutParams();
        // Height is 41/375 of the screen width. A 750 px screen gives 82 px, and a 1080 px screen
        // gives 118 px because integer division truncates 118.08.
        params.height = 41 * StringUtils.getScreenWidth(context) / 375;
        titleImage.setLayoutParams(params);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 14793, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floor.getHeaderInfo() != null) {
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(),
                    floor.getHeaderInfo().titleImg, titleImage, imageOptions, null);
            titleImage.setOnClickListener(new ImgTextTitleClickListener(this, floor));
        } else {
            // Without a header, the previous image and click listener are cleared so a reused
            // holder shows no old title or click target.
            titleImage.setImageDrawable(null);
            titleImage.setOnClickListener(null);
        }
        bindItems(floor.getItems());
    }

    private void bindItems(List<BaseHomeItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 14794, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(items)) {
            linksContainer.setVisibility(View.GONE);
            return;
        }
        // Old link views are removed before new ones are added; otherwise each rebind would append
        // another copy of the links.
        if (linksContainer.getChildCount() > 0) {
            linksContainer.removeAllViews();
        }
        for (BaseHomeItem item : items) {
            if (item instanceof SubTitleItem) {
                linksContainer.addView(inflateLinkItem((SubTitleItem) item));
            }
        }
        linksContainer.setVisibility(View.VISIBLE);
    }

    private View inflateLinkItem(SubTitleItem subTitleItem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subTitleItem}, this, patchRedirect, false, 14795, new Class[]{SubTitleItem.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // With a null parent, the layout root's XML layout params are not applied, and the
        // container supplies default params when the view is added.
        View view = LayoutInflater.from(getContext2()).inflate(R.layout.home_text_links_view, null);
        EasyTextView textView = view.findViewById(R.id.tv);
        // The item's color string is parsed with the main text color resource passed as the
        // default.
        textView.setTextColor(ColorParser.parseColor(subTitleItem.subTitleColor, getContext2().getResources().getColor(R.color.home_text_main_color)));
        textView.setContentText(subTitleItem.subTitle);
        view.setOnClickListener(new ImgTextTitleItemClickListener(this, subTitleItem));
        return view;
    }
}
