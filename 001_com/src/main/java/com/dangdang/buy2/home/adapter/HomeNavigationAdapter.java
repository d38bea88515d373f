/*
 * Shows the home navigation tabs in a RecyclerView. Each row is inflated from one layout and bound
 * only when its item is a TabBase. The default tab gets bold 17dp text and a visible indicator,
 * and other tabs get normal 13dp text. A tab with an image URL shows the image instead of text;
 * otherwise it shows its text in the item's colour. In both cases a hot flag shows a marker and
 * removes the right padding, and every bind installs a fresh click listener.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.TabBase;
import com.dangdang.core.util.ColorParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HomeNavigationAdapter extends BaseHomeAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;

    public HomeNavigationAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // When a hot patch supplies the holder, it is returned as is and no layout is inflated.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 13754, new Class[]{ViewGroup.class, Integer.TYPE}, NavigationVH.class);
        if (result.isSupported) {
            return (NavigationVH) result.result;
        }
        // Inflating with the parent but without attaching gives the view the parent's layout
        // params; the RecyclerView adds the view itself later.
        View view = LayoutInflater.from(context).inflate(R.layout.home_navigation_item, parent, false);
        return new NavigationVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NavigationVH navigationVH = (NavigationVH) holder;
        if (!PatchProxy.proxy(new Object[]{navigationVH, position}, this, changeQuickRedirect, false, 13755, new Class[]{NavigationVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            BaseHomeItem item = (BaseHomeItem) getItem(position);
            // Items of any other type are not bound, so a recycled holder keeps whatever it last
            // showed.
            if (item instanceof TabBase) {
                navigationVH.bind(context, (TabBase) item);
            }
        }
    }

    static class NavigationVH extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final TextView titleView;
        private final View hotView;
        private final ImageView backgroundView;
        private final View hotImageView;
        private final View indicatorView;
        /**
         * Shared image options with transparent placeholder, error and fallback drawables: a
         * missing or failed image leaves the background empty. ARGB_8888 keeps full colour and
         * alpha.
         */
        private final RequestBuilder imageOptions = new RequestBuilder().setFormatConfig(RequestBuilder.BitmapConfig.ARGB_8888)
                .setPlaceholderRes(R.drawable.transparent)
                .setError(R.drawable.transparent)
                .setFallback(R.drawable.transparent);

        public NavigationVH(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_tv);
            hotView = itemView.findViewById(R.id.hot_iv);
            backgroundView = itemView.findViewById(R.id.bg_iv);
            hotImageView = itemView.findViewById(R.id.image_model_hot_iv);
            indicatorView = itemView.findViewById(R.id.indicator);
        }

        public final void bind(Context context, TabBase item) {
            if (!PatchProxy.proxy(new Object[]{context, item}, this, changeQuickRedirect, false, 13756, new Class[]{Context.class, TabBase.class}, Void.TYPE).isSupported) {
                // Style is set in both branches because holders are recycled; without the else, a
                // holder reused for a non-default tab would keep the bold text and indicator.
                if (item.isDefault) {
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    indicatorView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    indicatorView.setVisibility(View.GONE);
                }

                // 10dp converted to pixels for this screen density; used as the left padding, and
                // as the right padding for tabs that aren't hot.
                int padding = StringUtils.dp2px(context, 10);
                if (StringUtils.isNotEmpty(item.imgUrl)) {
                    ImageLoader.getInstance().loadWithOptionsAndListener(context, item.imgUrl, backgroundView, imageOptions, null);
                    hotView.setVisibility(View.GONE);
                    // The text is cleared so a holder that last showed a text tab doesn't draw its
                    // old title over the image.
                    titleView.setText("");
                    if (item.isHot) {
                        hotImageView.setVisibility(View.VISIBLE);
                        // A hot tab drops the right padding, leaving the marker against the right
                        // edge; a normal tab is padded 10dp on both sides.
                        itemView.setPadding(padding, 0, 0, 0);
                    } else {
                        hotImageView.setVisibility(View.GONE);
                        itemView.setPadding(padding, 0, padding, 0);
                    }
                } else {
                    hotImageView.setVisibility(View.GONE);
                    // Clearing the drawable stops an image from a previously bound image tab from
                    // showing behind the text.
                    backgroundView.setImageDrawable(null);
                    titleView.setText(item.tabText);
                    // title color, falling back to #111111 when the item's color can't be parsed
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], item, TabBase.quickRedirect, false, 14327, new Class[0], Integer.TYPE);
                    titleView.setTextColor(result.isSupported ? ((Integer) result.result).intValue()
                            : ColorParser.parseColor(item.textColor, Color.parseColor("#111111")));
                    if (item.isHot) {
                        hotView.setVisibility(View.VISIBLE);
                        itemView.setPadding(padding, 0, 0, 0);
                    } else {
                        hotView.setVisibility(View.GONE);
                        itemView.setPadding(padding, 0, padding, 0);
                    }
                }


                // A new listener on each bind ties clicks to the tab this holder now shows, not
                // the one it held before being recycled.
                itemView.setOnClickListener(new NavigationClickListener(this, item));
            }
        }
    }
}
