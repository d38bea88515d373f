/*
 * A title bar that inflates its layout into itself on construction and wires the back, share and
 * search views to one shared click listener. It shows either a title image or a title name taken
 * from a CategoryTitleInfo, and shows the share view only when sharing data exists. Click handling
 * is done by CategoryTitleClickListener, which is given this layout. The host supplies an
 * ActionListener through setListener, kept in the package-visible listener field.
 */
package com.dangdang.buy2.widget;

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
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CategoryTitleInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 自定义分类标题栏
 */
public class CategoryGuanTitleLayout extends FrameLayout {

    ActionListener listener;//容器传来的事件
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /*header 属性*/
    private ImageView titleImage;
    private TextView titleName;
    private CategoryTitleInfo titleInfo;
    private EasyTextView shareView;

    public CategoryGuanTitleLayout(@NonNull Context context) {
        this(context, null);
    }

    public CategoryGuanTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryGuanTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this as root attaches the layout's views to this FrameLayout and returns
        // it, so initHeaderView searches within this layout. clickListener is a field initializer,
        // which Java runs right after super(), so it is already set here.
        initHeaderView(inflate(this.context, R.layout.category_title_from_guan, this));

    }

    private void initHeaderView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17638, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        shareView = (EasyTextView) view.findViewById(R.id.etv_category_share);
        view.findViewById(R.id.search_back_iv).setOnClickListener(clickListener);
        shareView.setOnClickListener(clickListener);
        view.findViewById(R.id.etv_category_search).setOnClickListener(clickListener);
        titleName = (TextView) view.findViewById(R.id.tv_category_title_name);
        titleImage = (ImageView) view.findViewById(R.id.iv_category_title_img);
    }

    public final void updateTitle(CategoryTitleInfo categoryTitleInfo) {
        if (PatchProxy.proxy(new Object[]{categoryTitleInfo}, this, changeQuickRedirect, false, 17639, new Class[]{CategoryTitleInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        titleInfo = categoryTitleInfo;
        // A non-empty img_title wins: the image is loaded and titleName keeps whatever text it
        // had. Otherwise the name is shown as text and titleImage is left as it was.
        if (!TextUtils.isEmpty(titleInfo.img_title)) {
            ImageLoader.getInstance().loadImage(this.context, titleInfo.img_title, this.titleImage);
        } else {
            titleName.setText(categoryTitleInfo.name);
        }
        // The share view is shown only when the info carries a shareEntry, and hidden without
        // taking space otherwise.
        if (titleInfo.shareEntry == null) {
            shareView.setVisibility(GONE);
        } else {
            shareView.setVisibility(VISIBLE);
        }
    }

    /**
     * One instance serves all three clickable views, and it receives this layout.
     */
    private OnClickListener clickListener = new CategoryTitleClickListener(this);

    public final void setListener(ActionListener actionListener) {
        this.listener = actionListener;
    }

    public interface ActionListener {

        void onBack();

        void onSearch();

        void onClick(View view);
    }
}
