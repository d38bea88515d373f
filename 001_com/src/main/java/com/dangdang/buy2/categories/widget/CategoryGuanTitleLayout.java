/*
 * Shows a category title bar as either a loaded image or a text name, with back, search and share
 * buttons. One shared TitleClickListener sends their clicks on to an optional
 * OnTitleActionListener. The constructor inflates the bar into this view and wires the buttons;
 * bindTitleInfo then fills in the title and shows or hides the share button from the given data.
 */
package com.dangdang.buy2.categories.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CategoryTitleInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CategoryGuanTitleLayout extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;

    private Context context;
    private CategoryTitleInfo titleInfo;
    private TextView titleView;
    private EasyTextView shareView;
    private ImageView titleImage;
    /**
     * Field initializers run right after the super constructor, so this listener exists before the
     * constructor body attaches it to the buttons.
     */
    private View.OnClickListener clickListener = new TitleClickListener(this);
    /**
     * Package-private so TitleClickListener can read it at click time; when it is null, clicks do
     * nothing.
     */
    OnTitleActionListener titleActionListener;

    public CategoryGuanTitleLayout(@NonNull Context context) {
        // Delegates with null attrs and then style 0, so all setup happens in the three-argument
        // constructor.
        this(context, null);
    }

    public CategoryGuanTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryGuanTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attaching to this view lets the findViewById calls below search the inflated children.
        View view = View.inflate(this.context, R.layout.category_title_from_guan, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7969, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        shareView = (EasyTextView) findViewById(R.id.etv_category_share);
        findViewById(R.id.search_back_iv).setOnClickListener(clickListener);
        shareView.setOnClickListener(clickListener);
        findViewById(R.id.etv_category_search).setOnClickListener(clickListener);
        titleView = (TextView) findViewById(R.id.tv_category_title_name);
        titleImage = (ImageView) findViewById(R.id.iv_category_title_img);
    }

    public final void bindTitleInfo(CategoryTitleInfo titleInfo) {
        if (PatchProxy.proxy(new Object[]{titleInfo}, this, patchRedirect, false, 7970, new Class[]{CategoryTitleInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        this.titleInfo = titleInfo;
        // An image title takes priority: when img_title is present, the name is not written to the
        // text view. titleInfo must be non-null because its fields are read directly.
        if (!TextUtils.isEmpty(this.titleInfo.img_title)) {
            ImageLoader.getInstance().load(context, this.titleInfo.img_title, titleImage);
        } else {
            titleView.setText(titleInfo.name);
        }
        // The share button is visible only when the data carries a shareEntry.
        if (this.titleInfo.shareEntry == null) {
            shareView.setVisibility(View.GONE);
        } else {
            shareView.setVisibility(View.VISIBLE);
        }
    }

    public final void setTitleActionListener(OnTitleActionListener listener) {
        this.titleActionListener = listener;
    }

    public interface OnTitleActionListener {
        void onBack();

        void onClick(View view);

        void onShare();
    }
}
