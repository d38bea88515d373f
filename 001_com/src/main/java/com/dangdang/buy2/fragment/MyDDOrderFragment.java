package com.dangdang.buy2.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dangdang.buy2.R;
import com.dangdang.model.DDOrderCountInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单列表
 *
 */
public class MyDDOrderFragment extends Fragment {

    private View rootView;

    private ImageLoader imageLoader;

    private TextView payCountText;

    private TextView confirmCountText;

    private LinearLayout itemContainer;
    private RelativeLayout orderLayout;
    private TextView orderDesText;
    private ImageView allOrderIcon;
    private TextView allOrderName;
    private TextView commentCountText;
    //未支付订单数
    private String onlinePayCount = "";
    //未确认收货订单数
    private String confirmCount = "";
    //未评论订单数
    private String commentCount = "";

    private Object lock = new Object();

    public static MyDDOrderFragment newInstance() {
        return new MyDDOrderFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.my_dd_my_order_fragment_layout, null);
        orderLayout = (RelativeLayout) rootView.findViewById(R.id.my_dd_order_layout);
        itemContainer = (LinearLayout) rootView.findViewById(R.id.my_dd_my_order_layout);
        orderDesText = (TextView) rootView.findViewById(R.id.my_dd_order_des_text);
        allOrderIcon = (ImageView) rootView.findViewById(R.id.my_dd_all_order_icon);
        allOrderName = (TextView) rootView.findViewById(R.id.my_dd_all_order_name);
        return rootView;
    }

    /**
     * A null info clears all counts and hides the badges. Badge views that do not exist yet stay
     * null, and the stored counts are applied later when renderItems creates them.
     */
    public final void updateOrderCounts(final DDOrderCountInfo dDOrderCountInfo) {
        // Shares the lock with renderItems so that badge views and counts are not swapped while
        // the other method runs.
        synchronized (lock) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                if(dDOrderCountInfo != null){
                    commentCount = dDOrderCountInfo.getComment_orders_count();
                    confirmCount = dDOrderCountInfo.getConfirm_orders_count();
                    onlinePayCount = dDOrderCountInfo.getOnlinepay_orders_count();
                    setCountText(commentCountText, commentCount);
                    setCountText(confirmCountText, confirmCount);
                    setCountText(payCountText, onlinePayCount);
                }else {
                    commentCount = "";
                    confirmCount = "";
                    onlinePayCount = "";
                    if(commentCountText != null){
                        commentCountText.setVisibility(View.GONE);
                    }
                    if(confirmCountText != null){
                        confirmCountText.setVisibility(View.GONE);
                    }
                    if(payCountText != null){
                        payCountText.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * This only ever shows a badge. An empty or "0" count leaves the view as it was, so callers
     * must hide it first, as renderItems does.
     */
    private static void setCountText(TextView countTextView, String count) {
        if (countTextView != null) {
            if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
                countTextView.setVisibility(View.VISIBLE);
                countTextView.setText(count);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public final void renderItems(ArrayList<HashMap<String, String>> items){
        synchronized (lock) {
            if (getActivity() != null && !getActivity().isFinishing() && items != null) {
                // Every call rebuilds all rows from scratch.
                itemContainer.removeAllViews();
                int length = items.size();
                for (int i = 0; i < length; i++) {
                    HashMap<String, String> content = items.get(i);
                    String url = content.get("link_url");
                    String title = content.get("show_word");
                    String photoUrl = content.get("img_url");
                    if (url != null && url.startsWith("myorder://")) {
                        orderDesText.setVisibility(View.VISIBLE);
                        orderLayout.setOnClickListener(new MyOrderFirstClickListener(this, url));
                        imageLoader.displayImage(photoUrl, allOrderIcon);
                        allOrderName.setText(title);
                        continue;
                    }
                    LinearLayout item = (LinearLayout) View.inflate(getActivity(), R.layout.my_dd_my_order_item_layout, null);
                    // Weight 1 gives every row an equal share of the container.
                    item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    item.setOnClickListener(new MyOrderSecondClickListener(this, url));
                    TextView textView = (TextView) item
                            .findViewById(R.id.my_dd_order_item_name_text);
                    TextView numTextView = (TextView) item.findViewById(R.id.my_dd_order_item_num_text);
                    ImageView icon = (ImageView) item.findViewById(R.id.my_dd_my_order_item_icon);
                    textView.setText(title);
                    imageLoader.displayImage(photoUrl, icon);
                    numTextView.setVisibility(View.GONE);
                    // The badge view is chosen by URL scheme and kept so that a later
                    // updateOrderCounts can refresh it. Other schemes and an empty URL get no
                    // badge.
                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("revieworder://")) {
                            commentCountText = numTextView;
                            setCountText(commentCountText, commentCount);
                        } else if (url.startsWith("payorder://")) {
                            payCountText = numTextView;
                            setCountText(payCountText, onlinePayCount);
                        } else if (url.startsWith("confirmorder://")) {
                            confirmCountText = numTextView;
                            setCountText(confirmCountText, confirmCount);
                        }
                    }
                    itemContainer.addView(item);
                }
            }
        }
    }
}
