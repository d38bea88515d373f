/*
 * Shows a product card for a comment's book. The constructor inflates the layout straight into
 * this LinearLayout and caches its child views. bindData then copies the name, cover image, author
 * and prices from a BookCommentInfo into those views, hiding the paper price row, the ebook price
 * row and the author line when their data is absent. The card and each price row that is shown
 * share one click listener built around this widget. The package-private bookInfo and listener
 * fields hold whatever bindData and setListener last stored.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BookCommentInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentDetailBuy extends LinearLayout {
    /**
     * Robust hot-patch hook read by each PatchProxy.proxy call below; when a loaded patch reports
     * the method as supported, the original body is skipped and the method returns at once.
     */
    public static ChangeQuickRedirect patchRedirect;

    private LinearLayout priceLayout;
    private TextView priceView;
    private LinearLayout ebookPriceLayout;
    private TextView ebookPriceView;
    private TextView productNameView;
    private ImageView productImage;
    private TextView authorNameView;
    private CardView productInfoCard;
    Context context;
    BookCommentInfo bookInfo;
    OnProductActionListener listener;


    /**
     * One instance, built with this widget before the constructor body runs, is attached to the
     * card and to each price row that bindData shows.
     */
    private View.OnClickListener clickListener = new CommentDetailClickListener(this);


    /**
     * 如果多种请求方式的话类似绑定点击事件交给外部处理,实现类似接口
     */
    public interface OnProductActionListener {
        /**
         * @param productId 商品id
         * @param ebook     是否ebook
         */
        public void onProductAction(String productId, boolean ebook);
    }


    public CommentDetailBuy(Context context) {
        this(context, null);
    }

    public CommentDetailBuy(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentDetailBuy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Passing this as root attaches the layout's children to this widget, so initView can find
        // them; bindData dereferences the fields those lookups fill.
        View view = View.inflate(this.context, R.layout.book_detail_buy, this);
        initView(view);

    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false,
                20779, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        productImage = (ImageView) view.findViewById(R.id.iv_product_url);
        productNameView = (TextView) view.findViewById(R.id.tv_product_name);
        authorNameView = (TextView) view.findViewById(R.id.tv_author_name);
        productInfoCard = (CardView) view.findViewById(R.id.cv_product_info);
        priceLayout = (LinearLayout) view.findViewById(R.id.ll_price);
        ebookPriceLayout = (LinearLayout) view.findViewById(R.id.ll_ebook_price);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        ebookPriceView = (TextView) view.findViewById(R.id.tv_e_book_price);
    }

    public final void bindData(BookCommentInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 20780, new Class[]{BookCommentInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null info returns early, leaving the previous text, visibility and bookInfo in place.
        if (info == null) {
            return;
        }
        bookInfo = info;
        productNameView.setText(info.getProduct_name());

        ImageLoader.getInstance().load(context, info.getProduct_img(), productImage);

        // The ebook row needs all four checks to pass: for example, an ebook id paired with an
        // empty sale_price still hides the row.
        if (info.ebook_info != null && !TextUtils.isEmpty(info.ebook_info.ebook_product_id) && info.ebook_info.price != null
                && !TextUtils.isEmpty(info.ebook_info.price.sale_price)) {
            ebookPriceLayout.setVisibility(VISIBLE);
            ebookPriceView.setText(info.ebook_info.price.sale_price);
            ebookPriceLayout.setOnClickListener(clickListener);
        } else {
            ebookPriceLayout.setVisibility(GONE);
        }
        // The paper price row shows only when price_info exists with a non-empty sale_price; a row
        // hidden here keeps any click listener from an earlier bind, but a GONE view is not laid
        // out and takes no touches.
        if (info.price_info != null && !TextUtils.isEmpty(info.price_info.sale_price)) {
            priceLayout.setVisibility(VISIBLE);
            priceView.setText(info.price_info.sale_price);
            priceLayout.setOnClickListener(clickListener);
        } else {
            priceLayout.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(info.getAuthor_name())) {
            authorNameView.setText(info.getAuthor_name());
            authorNameView.setVisibility(VISIBLE);
        } else {
            authorNameView.setVisibility(GONE);
        }
        // After any non-null bind the whole card is clickable, even when both price rows are
        // hidden.
        productInfoCard.setOnClickListener(clickListener);
    }


    public final void setListener(OnProductActionListener listener) {
        this.listener = listener;
    }


}
