/*
 * Renders the top part of a user account screen. onCreateView binds the header views,
 * updateUserInfo fills avatar, balances, nickname, member badge and collect counts from a
 * DangInfo, and updateCollectEntries rebuilds the row of shortcut items from a list of maps. Both
 * update methods hold the same lock and share productCollectNumber, shopCollectNumber and the
 * count views that updateCollectEntries picks out, so they can run in either order: counts stored
 * first appear when the items are built, and items built first receive later counts. onAttach and
 * onCreateView must run before either update, because app and the views are assigned there.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.setting.activity.DDSetUpActivity;
import com.dangdang.buy2.activities.MyMessageCenter;
import com.dangdang.buy2.activities.UsrInfoActivity;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.DangInfo;
import com.dangdang.utils.BrowseHistoryManager;
import com.dangdang.buy2.im.ui.util.UrlRouter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class MyDDTopFragment extends Fragment implements View.OnClickListener{
    public static MyDDTopFragment newInstance() {
    	MyDDTopFragment f = new MyDDTopFragment();
        return f;
    }

    private View rootView;
    private RelativeLayout settingLayout;
    private RelativeLayout messageLayout;
    private RelativeLayout headIconLayout;
    private TextView settingNumText;
    private TextView messageNumText;

    private LinearLayout bottomLayout;
    private LinearLayout usrDetailInfoLayout;
    private RelativeLayout noLoginLayout;

    private RoundedImageView headImage;
    private TextView nameText;
    private ImageView memberLevelImage;

    private TextView yueTotalText;
    private TextView lipingkaTotalText;
    private TextView productCollectText;
    /**
     * Kept as strings so updateCollectEntries can seed newly inflated count views with the last
     * known value; both start at "0" before any user info arrives.
     */
    private String productCollectNumber = "0";
    private TextView shopCollectText;
    private String shopCollectNumber = "0";

    private TextView historyText;
    private String historyCount = "0";

    private TextView loginText;

    private DangInfo userInfo;
    private DDApplication app;
    private Bitmap faceBitmap;

	/**
	 * Guards both update methods so a rebuild of the shortcut row and a user info refresh do not
	 * interleave over the shared counts and view references.
	 */
	private Object lock = new Object();

    /**
     * The count views exist only after updateCollectEntries has found matching entries, so writes
     * through them skip null instead of failing.
     */
    private static void setTextSafely(TextView textView, String text){
    	if (textView != null){
    		textView.setText(text);
    	}
    }

    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
        // Captured here because both update methods read login state and stored values from the
        // application object.
        app = (DDApplication) getActivity().getApplication();
    }

    public void updateUserInfo(DangInfo userInfo){
    	synchronized (lock) {
        	// Returns without touching any view once the fragment is detached or its host is
        	// finishing.
        	if (getActivity() == null || getActivity().isFinishing()){
        		return;
        	}

            // A null userInfo still reaches the visibility step at the end, after both collect
            // counts are reset to "0".
            this.userInfo = userInfo;
            if (userInfo != null) {
            	// 设置背景
            	if (rootView!=null)
                {
                    Time t = new Time();
                    t.setToNow();
                    int hour = t.hour;
                    // Hours 7 through 18 get the day background and every other hour gets the
                    // night one, so 18 gives day and 19 gives night; the two conditions are
                    // complements, so exactly one drawable is applied.
                    if (hour <19 && hour >= 7)
                    {
                    	rootView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.my_dd_top_bg));
                    }
                    else if (hour >= 19 || hour < 7)
                    {
                    	rootView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.my_dd_top_bg_night));
                    }
                }

            	// The avatar source is chosen in this order: a decodable local file, then the
            	// stored login image URL, then userInfo.face_url; if none applies, the previous
            	// image stays. The decoded bitmap is kept in faceBitmap so that onDestroyView can
            	// recycle it.
            	if((faceBitmap = BitmapFactory.decodeFile(userInfo.native_face_path)) != null) {
                        //说明本地保存的头像是可用的
                    headImage.setImageBitmap(faceBitmap);
                }
                else if(!TextUtils.isEmpty(DataHelper.getLoginImgUrl(app))){
                    ImageLoader.getInstance().display(getActivity(), DataHelper.getLoginImgUrl(app), headImage);
                }
                else if (!TextUtils.isEmpty(userInfo.face_url)) {
                    ImageLoader.getInstance().display(getActivity(), userInfo.face_url, headImage);
                }

                // Both amounts are shown with two decimals, so "12.5" becomes "12.50"; text that
                // does not parse is shown unchanged.
                DecimalFormat myformat = new DecimalFormat("0.00");
                // An empty user_ddmoney leaves whatever was shown before, unlike cust_cash below,
                // which falls back to "0.00".
                if (!TextUtils.isEmpty(userInfo.user_ddmoney)) {
                    try {
                        float ddMoney = Float.parseFloat(userInfo.user_ddmoney);
                        lipingkaTotalText.setText(myformat.format(ddMoney));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        lipingkaTotalText.setText(userInfo.user_ddmoney);
                    }
                }

                if (!TextUtils.isEmpty(userInfo.cust_cash)) {
                    try {
                        float cash = Float.parseFloat(userInfo.cust_cash);
                        yueTotalText.setText(myformat.format(cash));
                    } catch (Exception e) {
                        yueTotalText.setText(userInfo.cust_cash);
                    }
                } else {
                    yueTotalText.setText("0.00");
                }

                String  nickname;
                // The nickname is used unless the H5 third-party login flag is set or the nickname
                // is empty; otherwise the login token is shown instead. Either value longer than
                // 12 characters is masked to its first and last four, so the 15-character
                // "abcdefghijklmno" shows as "abcd****lmno".
                if (!DataHelper.getH5ThirdLoginFlag(app) && !TextUtils.isEmpty(userInfo.nickname)) {
                    nickname= userInfo.nickname;
                    if (userInfo.nickname.length()>12) {
                        nickname=nickname.substring(0,4)+"****"+nickname.substring(nickname.length()-4,nickname.length());
                    }
                }else{
                    nickname=app.getLoginToken();
                    if (nickname.length()>12) {
                        nickname=nickname.substring(0,4)+"****"+nickname.substring(nickname.length()-4,nickname.length());
                    }
                }
                nameText.setText(nickname);
                // Stores the name exactly as displayed, mask included, under current_username; a
                // blank name leaves the previous stored value.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                String str = nameText.getText().toString();
                if (!ImageUtils.isBlank(str)) {
                    sharedPreferences.edit().putString("current_username", str).commit();
                }


                // 用户身份处理
                if (!TextUtils.isEmpty(userInfo.viptype)) {
                    memberLevelImage.setVisibility(View.VISIBLE);
                    if (userInfo.viptype.equals("0")) {
                        memberLevelImage.setImageResource(R.drawable.member_v0);
                    } else if (userInfo.viptype.equals("3")) {
                        memberLevelImage.setImageResource(R.drawable.member_v1);
                    } else if (userInfo.viptype.equals("1")) {
                        memberLevelImage.setImageResource(R.drawable.member_v2);
                    } else if (userInfo.viptype.equals("2")) {
                        memberLevelImage.setImageResource(R.drawable.member_v3);

                    }
                }

                // Stored before writing so that a later updateCollectEntries shows these counts on
                // the items it inflates.
                productCollectNumber = userInfo.product_collect_number;
                shopCollectNumber = userInfo.shop_collect_number;

                setTextSafely(shopCollectText, shopCollectNumber);
                setTextSafely(productCollectText, productCollectNumber);
            }else{
                productCollectNumber = "0";
                shopCollectNumber = "0";
            	setTextSafely(shopCollectText,  shopCollectNumber);
                setTextSafely(productCollectText,  productCollectNumber);
            }

            // app.isPushEnabled() chooses between the avatar and detail layouts and the no-login
            // layout; the two groups are exclusive, so exactly one of them is visible.
            headIconLayout.setVisibility(app.isPushEnabled() ? View.VISIBLE : View.GONE);
            usrDetailInfoLayout.setVisibility(app.isPushEnabled() ? View.VISIBLE : View.GONE);
            noLoginLayout .setVisibility(app.isPushEnabled() ? View.GONE : View.VISIBLE);
        }
    }

	public void updateCollectEntries(ArrayList<HashMap<String, String>> icons){
		synchronized (lock) {
	       	if (getActivity() == null || getActivity().isFinishing()){
	       		return;
	       	}

	       	// A null list leaves the current row and visibility untouched; a non-null list, even
	       	// an empty one, clears the row first.
	       	if (icons != null){
		    	bottomLayout.removeAllViews();

		        for (int i = 0, length = icons.size(); i < length; i++) {
		        	HashMap<String, String> iconMap = icons.get(i);
		        	String linkUrl = iconMap.get("link_url");
		            // A 1px by 40px white divider goes before every item except the first, so n
		            // entries produce n - 1 dividers.
		            if (i > 0) {
		                View line = new View(getActivity());
		                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getActivity().getResources().getDimensionPixelSize(R.dimen.dd_dimen_1px),
		                        getActivity().getResources().getDimensionPixelSize(R.dimen.dd_dimen_40px));
		                line.setBackgroundColor(0XFFFFFFFF);
		                line.setLayoutParams(lp);
		                bottomLayout.addView(line);
		            }

		            LinearLayout mLayout = (LinearLayout) View.inflate(getActivity(), R.layout.my_dd_collect_item_layout, null);
		            // A weight of 1.0 on each item shares the row width equally among all entries.
		            mLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
		            TextView itemNumText = (TextView) mLayout.findViewById(R.id.my_dd_collect_product_num_text);
		            TextView itemNameText = (TextView) mLayout.findViewById(R.id.my_dd_collect_product_name_text);
		            // The link_url prefix decides which count an item shows and which field keeps
		            // a reference to its number view, so later updateUserInfo calls update it;
		            // items with other prefixes keep their layout's default number text.
		            if(linkUrl.startsWith("wishlist://")){
		            	productCollectText = itemNumText;
	                    itemNumText.setText(productCollectNumber);
		            }else if (linkUrl.startsWith("follow_shop://")){
		            	shopCollectText = itemNumText;
		            	itemNumText.setText(shopCollectNumber);
		            }else if (linkUrl.startsWith("history://")){
		            	historyText = itemNumText;
		            	// The history count is read fresh from BrowseHistoryManager on each
		            	// rebuild rather than from user info.
		            	historyCount = BrowseHistoryManager.getHistory(getActivity()).size() + "";
		                itemNumText.setText(historyCount);
		            }
		            itemNameText.setText(iconMap.get("show_word"));

		            // Each item's click is delegated with its own link_url.
		            mLayout.setOnClickListener(new MyTopClickListener(MyDDTopFragment.this, linkUrl));
		            bottomLayout.addView(mLayout);
		        }
	            // Repeated here so the layout groups match the current login state even before any
	            // user info has been applied.
	            headIconLayout.setVisibility(app.isPushEnabled() ? View.VISIBLE : View.GONE);
	            usrDetailInfoLayout.setVisibility(app.isPushEnabled() ? View.VISIBLE : View.GONE);
	            noLoginLayout .setVisibility(app.isPushEnabled() ? View.GONE : View.VISIBLE);
	        }

		}
	}



    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.my_dd_setting_layout://点击设置
            	AppLogger.logEvent(getActivity(), 1082, 0, "",0,0);
                    intent = new Intent(getActivity(), DDSetUpActivity.class);
                    UrlRouter.startIntentSafely(getActivity(), intent);
                break;
            case R.id.my_dd_message_layout:
            case R.id.my_dd_message_icon://点击消息
                // Opening the message center hides the badge right away; setMessageBadgeVisible
                // can show it again.
                messageNumText.setVisibility(View.GONE);
                AppLogger.logEventFull(getActivity(), 1034, 5117, "", "", 0, "");
                startActivity(new Intent(getActivity(), MyMessageCenter.class));
            	break;

            case R.id.my_dd_head_icon_layout:
                // The profile screen opens only after updateUserInfo has supplied a non-null user.
                if (userInfo != null) {
                    AppLogger.logEventFull(getActivity(), 1034, 6116, null, null, 0, null);
                    intent = new Intent(getActivity(), UsrInfoActivity.class);
                    UrlRouter.startIntentSafely(getActivity(), intent);
                    
                }
                break;
            case R.id.my_dd_yu_e_layout:
                AppLogger.logEventFull(getActivity(), 1034, 4175, "balance://", "", 0, "");
                UrlRouter.openUrl(getActivity(), "balance://");
                break;
            case R.id.lipingka_layout:
                AppLogger.logEventFull(getActivity(), 1034, 4174, "ddmoney://", "", 0, "");
                UrlRouter.openUrl(getActivity(), "ddmoney://");
                break;
            case R.id.my_dd_login_text:
                UrlRouter.openUrl(getActivity(), "login://");
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dd_new_mydd_top_fragment_layout, null);
        settingLayout = (RelativeLayout) rootView.findViewById(R.id.my_dd_setting_layout);
        // The message icon, its layout and the badge all go to the same message case in onClick.
        rootView.findViewById(R.id.my_dd_message_icon).setOnClickListener(this);
        messageLayout = (RelativeLayout) rootView.findViewById(R.id.my_dd_message_layout);
        settingNumText = (TextView) rootView.findViewById(R.id.my_dd_setting_num_text);
        messageNumText = (TextView) rootView.findViewById(R.id.my_dd_message_num_text);
        settingLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        messageNumText.setOnClickListener(this);

        headIconLayout = (RelativeLayout) rootView.findViewById(R.id.my_dd_head_icon_layout);
        usrDetailInfoLayout = (LinearLayout) rootView.findViewById(R.id.my_dd_usr_detail_info_layout);
        noLoginLayout = (RelativeLayout) rootView.findViewById(R.id.my_dd_no_login_layout);
        headImage = (RoundedImageView) rootView.findViewById(R.id.my_dd_head_img);
        nameText = (TextView) rootView.findViewById(R.id.my_dd_name_text);
        memberLevelImage = (ImageView) rootView.findViewById(R.id.my_dd_meber_level_image);

        yueTotalText = (TextView) rootView.findViewById(R.id.yue_total);
        lipingkaTotalText = (TextView) rootView.findViewById(R.id.lipingka_total);

        bottomLayout = (LinearLayout) rootView.findViewById(R.id.my_dd_bottom_layout);
        rootView.findViewById(R.id.my_dd_yu_e_layout).setOnClickListener(this);
        rootView.findViewById(R.id.lipingka_layout).setOnClickListener(this);
        loginText = (TextView) rootView.findViewById(R.id.my_dd_login_text);
        loginText.setOnClickListener(this);
        headIconLayout.setOnClickListener(this);
        nameText.setOnClickListener(this);

        return rootView;
    }

    /**
     * 设置消息徽标显示与隐藏
     * @param visible 是否显示
     */
    public void setMessageBadgeVisible(boolean visible){
    		// messageNumText is assigned in onCreateView, so this may only be called once the view
    		// exists.
    		messageNumText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Only a bitmap decoded from the local avatar file is held in faceBitmap. It is released
		// together with the view, and the isRecycled check stops a repeated call from recycling it
		// again.
		if (faceBitmap != null && !faceBitmap.isRecycled()) {
			faceBitmap.recycle();
		}
	}

}
