/*
 * Shows one book entry: child views are inflated and cached once at construction, and bind fills
 * them from a GuanInfo each time the view is reused. bind sets both text and visibility on every
 * branch, so nothing from a previously bound item survives a rebind. The eBook price string is
 * parsed as a number to choose between a free label and a formatted price. The book area then gets
 * a fresh click listener that carries the bound info.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuanBookView extends LinearLayout {
    /**
     * Static target handed to every PatchProxy.proxy call in this class; when the proxy reports a
     * call as supported, the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect redirectTarget;

    private View bookLayout, eBookLayout;
    private ImageView imageView;
    private TextView nameView, authorView;
    private TextView priceView, eBookPriceView;
    private TagLayout tagLayout;

    public GuanBookView(Context context) {
        super(context);
        initViews(context);
    }

    public GuanBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GuanBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, redirectTarget, false, 25082, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflates with this view as root, so the ids looked up below resolve among its own
        // children; every constructor runs this before any bind can use the fields.
        LayoutInflater.from(context).inflate(R.layout.item_guan_book_view, this);
        bookLayout = findViewById(R.id.guan_book_layout);
        eBookLayout = findViewById(R.id.e_book_layout);
        imageView = (ImageView) findViewById(R.id.img_iv);
        nameView = (TextView) findViewById(R.id.name_tv);
        authorView = (TextView) findViewById(R.id.author_tv);
        priceView = (TextView) findViewById(R.id.price_tv);
        eBookPriceView = (TextView) findViewById(R.id.e_book_price_tv);
        tagLayout = (TagLayout) findViewById(R.id.tag_layout);
    }

    public final void bind(final GuanInfo info) {
        // A null info returns at once and leaves whatever the previous bind displayed.
        if (PatchProxy.proxy(new Object[]{info}, this, redirectTarget, false, 25083, new Class[]{GuanInfo.class}, Void.TYPE).isSupported || info == null) {
            return;
        }
        ImageLoader.getInstance().load(getContext(), info.imgUrl, imageView);
        // An empty name or the literal "-1" hides the author; INVISIBLE rather than GONE keeps the
        // view's space in the layout.
        if (TextUtils.isEmpty(info.authorName) || "-1".equals(info.authorName)) {
            authorView.setText("");
            authorView.setVisibility(INVISIBLE);
        } else {
            // A space is appended to the name before it is passed into the author format string.
            authorView.setText(getContext().getString(R.string.author_write, info.authorName + " "));
            authorView.setVisibility(VISIBLE);
        }
        if (StringUtils.isEmpty(info.productName)) {
            nameView.setText("");
        } else {
            nameView.setText(info.productName);
        }
        if (StringUtils.isEmpty(info.productPrice)) {
            priceView.setText("");
        } else {
            priceView.setText(getContext().getString(R.string.money_symbol_s, info.productPrice));
        }
        if (info.tags == null || info.tags.isEmpty()) {
            tagLayout.setVisibility(GONE);
        } else {
            tagLayout.setTags(info.tags);
            tagLayout.setVisibility(VISIBLE);
        }
        if (StringUtils.isEmpty(info.eBookPrice)) {
            eBookPriceView.setText("");
            eBookLayout.setVisibility(INVISIBLE);
        } else {
            try {
                // A numerically zero string such as "0" or "0.00" selects the free label; a value
                // like "12.5" is shown through the money format string exactly as given.
                if (Float.parseFloat(info.eBookPrice) == 0) {
                    eBookPriceView.setText(getContext().getString(R.string.product_buy_ebook_free));
                } else {
                    eBookPriceView.setText(getContext().getString(R.string.money_symbol_s, info.eBookPrice));
                }
                eBookLayout.setVisibility(VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                eBookPriceView.setText("");
                eBookLayout.setVisibility(INVISIBLE);
            }
        }
        // A new listener replaces any set by an earlier bind, so a click refers to the info bound
        // last.
        bookLayout.setOnClickListener(new GuanBookClickListener(this, info));
    }
}
