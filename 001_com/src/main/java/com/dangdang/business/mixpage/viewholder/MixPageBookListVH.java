/*
 * Binds a book-list block with three parts: an optional title image sized from the screen width
 * and a ratio, one featured book, and a three-column grid of further books. The constructor looks
 * up the views and sets up a DDCommonAdapter whose only registered factory is viewHolderFactory.
 * onBind then fills or hides each part from a BooksUnitComponent. The inherited onClickListener is
 * handed to the grid's adapter through injectCallback. It is also attached to the featured book's
 * layout, which carries that book's click tag.
 */
package com.dangdang.business.mixpage.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.business.mixpage.component.BooksUnitComponent;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MixPageBookListVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;

    private ImageView titleImage;
    private ImageView bookImage;
    private TextView titleText;
    private TextView authorText;
    private TextView descriptionText;
    private RecyclerView recyclerView;
    private View rootLayout;

    private DDCommonAdapter adapter;
    /** 网络图片的配置 */
    private RequestBuilder imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).setPlaceholderRes(R.drawable.transparent).setError(R.drawable.transparent);

    private LinearLayout.LayoutParams titleParams;

    private int screenWidth;

    /**
     * Field initializers run before the constructor body, so this factory already exists when the
     * constructor registers it with the adapter.
     */
    private VHFactory viewHolderFactory = new BookViewHolderFactory(this);
    @Override
    public void onBind(int position, Object data) {
        final BooksUnitComponent mixBookList = (BooksUnitComponent) data;
        if (PatchProxy.proxy(new Object[]{position, mixBookList}, this, patchRedirect, false, 1816, new Class[]{Integer.TYPE, BooksUnitComponent.class}, Void.TYPE).isSupported) {
            return;
        }

        // The height is computed even when the title image is hidden below; a width of 1080 and a
        // ratio of 0.25 give 270 px.
        titleParams.height = (int) (screenWidth * mixBookList.getBannerRatio());
        titleImage.setLayoutParams(titleParams);

        // This runs on every bind, handing the adapter the same listener this holder attaches to
        // the featured book.
        adapter.injectCallback(onClickListener);

        // An empty or null banner URL hides the title image instead of starting a load.
        if (TextUtils.isEmpty(mixBookList.getBannerUrl())) {
            titleImage.setVisibility(View.GONE);
        } else {
            titleImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadWithOptionsAndListener(context, mixBookList.getBannerUrl(), titleImage, imageOptions, null);
        }
        if (mixBookList.getMainPush() != null) {
            ViewUtils.show(rootLayout);
            rootLayout.setTag(mixBookList.getMainPush().getClickTag());
            rootLayout.setOnClickListener(onClickListener);
            ImageLoader.getInstance().load(context, mixBookList.getMainPush().getImageUrl(), bookImage);
            titleText.setText(mixBookList.getMainPush().getTitle());
            authorText.setText(mixBookList.getMainPush().getAuthor());
            descriptionText.setText(mixBookList.getMainPush().getDescription());
        } else {
            ViewUtils.hide(rootLayout);
        }
        // Only null hides the grid; an empty list keeps it shown with no cells.
        if (mixBookList.getItems() != null) {
            ViewUtils.show(recyclerView);
            adapter.setData(mixBookList.getItems());
        } else {
            ViewUtils.hide(recyclerView);
        }
    }

    public MixPageBookListVH(Context context, View view) {
        super(context, view);
        titleImage = (ImageView) view.findViewById(R.id.iv_title);
        bookImage = (ImageView) view.findViewById(R.id.iv_book);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        authorText = (TextView) view.findViewById(R.id.tv_author);
        descriptionText = (TextView) view.findViewById(R.id.tv_des);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_book);
        rootLayout = view.findViewById(R.id.rl_main);

        // The grid lays items out three per row, each cell built by the factory registered just
        // after.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new DDCommonAdapter(context);
        adapter.addFactory(viewHolderFactory);
        recyclerView.setAdapter(adapter);


        //参数的初始化。
        titleParams = (LinearLayout.LayoutParams) titleImage.getLayoutParams();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }
}
