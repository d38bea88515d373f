/*
 * A home-page tile that shows either one full image or a small image with a title and subtitle,
 * and opens the item's link when tapped. The constructors inflate the layout, cache the child
 * views and size the small image. bind fills the views and remembers the item, clear blanks them,
 * and onClick uses the remembered item to route. Every method first asks PatchProxy whether
 * quickRedirect handles the call, and skips its own body if it does. This tile differs from the
 * 312/750 variant only in its layout and in the 254/750 share of card width it gives the small
 * image.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.card.HomeCardStyle;
import com.dangdang.buy2.home.component2.TextImageItem;
import com.dangdang.buy2.home.helper.ArgbImageHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ImageText4View extends ImageTextLayout implements View.OnClickListener {

    private ImageView bigImageView;
    private ImageView smallImageView;
    private TextView titleView;
    private TextView subtitleView;
    private View containerView;
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Last bound item. It stays null until bind and is reset to null by clear, so onClick does
     * nothing on an empty tile.
     */
    private TextImageItem itemData;

    public ImageText4View(Context context) {
        super(context);
        // initViews runs after super in every constructor, so the views are ready before any bind.
        initViews();
    }

    public ImageText4View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ImageText4View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11935, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The layout is inflated into this view itself, which lets findViewById below resolve its
        // children.
        inflate(getContext(), R.layout.home_image_text_4_view, this);
        bigImageView = findViewById(R.id.big_iv);
        smallImageView = findViewById(R.id.small_iv);
        titleView = findViewById(R.id.title_tv);
        subtitleView = findViewById(R.id.subtitle_tv);
        containerView = findViewById(R.id.container);
        containerView.setOnClickListener(this);
        // This needs smallImageView already found, because it resizes that view.
        adjustImageSize();
    }

    @Override
    public final void bind(TextImageItem item) {
        if (PatchProxy.proxy(new Object[] { item }, this, quickRedirect, false, 11936, new Class[] { TextImageItem.class },
                Void.TYPE).isSupported) {
            return;
        }
        this.itemData = item;
        // Both branches set bigImageView's visibility, because clear does not restore it and a
        // recycled tile could still show the previous state.
        if (item.onlyImage) {
            // The options are null below API 24.
            ImageLoader.getInstance().loadWithOptions(getContext(), item.imageUrl, bigImageView, ArgbImageHelper.getArgbOptions(), null);
            bigImageView.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.getInstance().load(getContext(), item.imageUrl, smallImageView);
            titleView.setText(item.mainTitle);
            subtitleView.setText(item.subTitle);
            subtitleView.setTextColor(item.getSubTitleColor(getContext()));
            bigImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11937, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bigImageView.setImageDrawable(null);
        smallImageView.setImageDrawable(null);
        titleView.setText("");
        subtitleView.setText("");
        itemData = null;
    }

    @Override
    public void onClick(View v) {
        // onClickEventExit is called on every path out, so the enter and exit calls stay balanced.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[] { v }, this, quickRedirect, false, 11938, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v == containerView && itemData != null) {
            // buildKey supplies both the key and the source for the route.
            UrlDispatcher.getInstance().route(getContext(), itemData.linkUrl).withKey(itemData.buildKey()).withSource(itemData.buildKey()).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void adjustImageSize() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11939, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Integer math is done as multiply then divide. For example, a 1080 px card gives
        // 274320/750 = 365 (365.76 truncated). Subtracting 56 dp, which is 168 px at density 3,
        // leaves 197 px for the small image.
        int width = HomeCardStyle.getCardWidth(getContext()) * 254 / 750;
        ViewGroup.LayoutParams params = smallImageView.getLayoutParams();
        width = width - CommonUtils.dpToPx(getContext(), 56);
        params.width = width;
        smallImageView.setLayoutParams(params);
    }
}
