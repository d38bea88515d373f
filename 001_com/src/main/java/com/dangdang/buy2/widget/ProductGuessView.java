/*
 * Shows a titled, horizontally scrolling row of products that appears only when it is given at
 * least two products. The constructor inflates the layout, wires up a horizontal RecyclerView and
 * builds one adapter over the products list. setProducts refills that list and switches the view's
 * visibility. The other setters hide parts of the header or pass strings on to the adapter.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.product.adapter.ProductGuessAdapter;
import com.dangdang.model.BaseProductInfo;

import java.util.ArrayList;
import java.util.List;

public class ProductGuessView extends LinearLayout {

    private View titleLayout;
    private TextView titleView;
    private View moreView;
    private RecyclerView guessList;
    /**
     * This list instance is handed to the adapter in the constructor, so setProducts clears and
     * refills it in place rather than replacing it.
     */
    private ArrayList<BaseProductInfo> products = new ArrayList<>();
    private int minCount = 2;
    private ProductGuessAdapter guessAdapter;

    public ProductGuessView(Context context) {
        this(context, null);
    }

    public ProductGuessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductGuessView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_product_guess, this);
        setOnTouchListener(new GuessTouchListener(this));

        titleLayout = findViewById(R.id.rl_guess_title);
        titleView = (TextView) findViewById(R.id.tv_guess_title);
        moreView = findViewById(R.id.tv_guess_more);
        guessList = (RecyclerView) findViewById(R.id.rcv_guess);
        guessList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        guessList.setHasFixedSize(true);
        guessAdapter = new ProductGuessAdapter(getContext(), products, "", false);
    }

    public void hideMore() {
        moreView.setVisibility(GONE);
    }

    public void setTitle(final String title) {
        titleView.setText(title);
    }

    public void hideTitle() {
        titleLayout.setVisibility(GONE);
    }

    public void setProducts(List<BaseProductInfo> ps) {
        products.clear();
        // A list shorter than minCount is dropped entirely. With one product the list stays empty
        // and the whole view becomes GONE. With two or more products they are copied in, and the
        // same adapter is set again so the RecyclerView rebinds from the refilled list.
        if (ps != null && ps.size() >= minCount) {
            products.addAll(ps);
            guessList.setAdapter(guessAdapter);
            requestLayout();
        }
        setVisibility(products.size() == 0 ? GONE : VISIBLE);
    }

    public void setAdapterLabel(String requestId) {
        guessAdapter.setRequestId(requestId);
    }

    public void setAdapterExtra(String moduleName) {
        guessAdapter.setModuleName(moduleName);
    }

    public void setAdapterHint(String mainPid) {
        guessAdapter.setMainPid(mainPid);
    }
}
