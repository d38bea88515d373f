/*
 * Custom view that inflates the book-festival bottom item layout into itself. It keeps the
 * layout's image view, the shared image loader and a loading listener built with this view.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class BookFestivalBottomItemView extends RelativeLayout {
    private ImageLoader imageLoader;
    private ImageLoadingListener loadListener;
    ImageView bottomImage;
    private Context context;
    int itemWidth = 0;
    int itemHeight = 0;
    int itemSpacing = 0;
    public float rotation = 0.0F;
    public int position = 0;

    /**
     * Only this two-argument constructor exists, so the view is created from XML or with an
     * explicit AttributeSet.
     */
    public BookFestivalBottomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.imageLoader = ImageLoader.getInstance();
        View view = inflate(this.context, R.layout.book_festival_bottom_item, this);
        bottomImage = (ImageView) view.findViewById(R.id.iv_bottom_item);
        loadListener = new BookFestivalItemListener(this);
    }
}
