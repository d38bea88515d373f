/*
 * Shows a book's publishing information with a read-only star rating and score, on a page with its
 * own back button and title. The product is read from the given FragmentProduct once, in the
 * constructor, and used in onCreateView. Detaching from an ActivityProduct host logs an event and
 * resets the Countly session time.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.buy2.widget.DragableView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.log.Countly;
import com.dangdang.model.Product;

public class BookPublishInfoFragment extends Fragment
{
  FragmentProduct fragmentProduct;
  private Product product;
  Context context;
  private String publishInfo = "";
  private DragableView.OnSlideOutListener dragListener = new BookPublishDragCallback(this);
  private View rootView;

  public BookPublishInfoFragment()
  {
  }

  /**
   * fragmentProduct must be non-null, as its product is read here.
   */
  public BookPublishInfoFragment(FragmentProduct fragmentProduct, Context context, String publishInfo)
  {
    this.fragmentProduct = fragmentProduct;
    this.product = this.fragmentProduct.getProduct();
    this.publishInfo = publishInfo;
    this.context = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = inflater.inflate(R.layout.fragment_publish_info, null);
    this.rootView.setOnTouchListener(new BookPublishTouchConsumer(this));
    ((TextView)this.rootView.findViewById(R.id.product_book_publish_info)).setText(this.publishInfo);
    // Whole stars plus 0.5 for a half star: 4 full stars with a half star give 4.5, which both the
    // rating bar and the score text show.
    double d = this.product.getFull_star() + (this.product.isHas_half_star() ? 0.5 : 0.0);
    TextView scoreView = (TextView)this.rootView.findViewById(R.id.fragment_publish_info_score);
    RatingBar ratingBar = (RatingBar)this.rootView.findViewById(R.id.fragment_publish_info_point);
    ratingBar.setRating((float)d);
    // Indicator mode makes the bar display-only, so touches cannot change the rating.
    ratingBar.setIsIndicator(true);
    scoreView.setText(this.context.getResources().getString(R.string.book_public_info_score, new Object[] { Double.valueOf(d) }));
    this.rootView.findViewById(R.id.normal_title_back).setOnClickListener(new BookPublishBackClickListener(this));
    ((TextView)this.rootView.findViewById(R.id.normal_title_name)).setText(this.context.getString(R.string.book_public_info));
    return this.rootView;
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    if (this.rootView != null)
    {
      // removeAllViews clears every child of the parent, not only rootView, which detaches
      // rootView so it can be added to a parent again without an IllegalStateException.
      ViewGroup parent = (ViewGroup)this.rootView.getParent();
      if (parent != null)
        parent.removeAllViews();
    }
  }

  @Override
  public void onDetach()
  {
    super.onDetach();
    if ((this.context instanceof ActivityProduct))
    {
      AppLogger.logEventFull(this.context, 1010, 6000, "", "", 0, "");
      Countly.resetSessionTime();
    }
  }
}
