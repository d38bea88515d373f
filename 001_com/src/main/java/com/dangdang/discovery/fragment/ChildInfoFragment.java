/*
 * Fragment screen where the user picks a child's sex and birthday and submits them. onCreateView
 * inflates the layout and runs initView, initData and initListener in that order, and the fragment
 * itself serves as the click and text listener for the views those steps find. Tapping an icon
 * updates the sex value, the selection state, the age label colour and the submit button style.
 * Tapping the birthday opens a date picker, and tapping submit either routes to login or sends the
 * user id, sex and birthday through HttpRequest. Lifecycle methods wrap the usual super calls in
 * tracing calls and a patch check.
 */
package com.dangdang.discovery.fragment;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.business.fragment.BaseFragment;
import com.dangdang.business.view.TimePopupWindow;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.request.HttpRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

@SuppressLint("NewApi") @NBSInstrumented
public class ChildInfoFragment extends BaseFragment implements TextWatcher, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private TextView headerTitle;
    private Resources resources;
    private RelativeLayout backgroundLayout;
    ImageView boyIcon;
    private ImageView girlIcon;
    TextView submitButton;
    TextView birthdayText;
    private String sex = "1"; // 0 表示女生 1 表示男生
    SimpleDateFormat dateFormat;
    /**
     * Created on the first birthday tap and reused for later taps.
     */
    public TimePopupWindow datePicker;

    String ageText;
    long ageYears;
    long ageMonths;
    /**
     * ageYears and ageMonths start at 0 and feed only the age label here. birthday is sent on
     * submit and falls back to today's date when empty.
     */
    String birthday;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so the matching end call runs on either path.
        NBSTraceEngine.startTracingInFragment(getClass().getName());if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33318, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dangdang.discovery.fragment.ChildInfoFragment");if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33319, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.discovery.fragment.ChildInfoFragment");
            return;
        }
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.discovery.fragment.ChildInfoFragment");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dangdang.discovery.fragment.ChildInfoFragment",container);PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 33320, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            View uiView = (View) patchProxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.discovery.fragment.ChildInfoFragment");
            return uiView;
        }
        // Inflated with no parent, so the root's layout params from the XML are not applied until
        // the returned view is attached.
        rootView = inflater.inflate(R.layout.activity_child_info, null);
        // Order matters: initListener registers on views that initView looks up, and submit relies
        // on the dateFormat that initData creates.
        initView();
        initData();
        initListener();
        View uiView = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.discovery.fragment.ChildInfoFragment");
        return uiView;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dangdang.discovery.fragment.ChildInfoFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33321, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.discovery.fragment.ChildInfoFragment");
            return;
        }
        super.onResume();
        // Checked on every resume. With no network the error state is shown over rootView.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            this.showErrorState(-1, null, rootView);
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.discovery.fragment.ChildInfoFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33324, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Used only when submit has no birthday, producing a four-digit year, then two-digit month
        // and day, joined by dashes.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    /**
     * 初始化视图
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        headerTitle = (TextView) rootView.findViewById(R.id.header_title);
        headerTitle.setText(R.string.fx_find_book);
        backgroundLayout = (RelativeLayout) rootView.findViewById(R.id.rl_bg);
        resources = getActivity().getResources();
        boyIcon = (ImageView) rootView.findViewById(R.id.iv_boy);
        // Starts with the boy icon selected, which matches the default sex value.
        boyIcon.setSelected(true);
        girlIcon = (ImageView) rootView.findViewById(R.id.iv_girl);
        birthdayText = (TextView) rootView.findViewById(R.id.tv_child_birthday);
        submitButton = (TextView) rootView.findViewById(R.id.btn_submit);
        submitButton.setEnabled(true);
        // Builds the age label as HTML. With the default values 0 and 0, fromHtml yields "0 岁 0
        // 个月" with both numbers blue.
        ageText = "<font color='#2999f9'>" + ageYears + "</font> 岁 <font color='#2999f9'>" + ageMonths + "</font> 个月";
        SpannableString spannableString = new SpannableString(Html.fromHtml(ageText));
        // Span offsets count characters of the plain text. For ageYears 3 and ageMonths 5, the
        // first span is 0–1 and the second runs from 1+2=3 to 1+3+1=5.
        spannableString.setSpan(new AbsoluteSizeSpan(22,true), 0, (ageYears+"").length()+0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(22,true), (ageYears+"").length()+2,(ageYears+"").length() +3+ (ageMonths+"").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        birthdayText.setText(spannableString);
        // The blue button style and text match the boy selection set above.
        submitButton.setBackgroundResource(R.drawable.shape_btn_bg_pressed);
        ColorStateList colorBlue = resources.getColorStateList(R.color.blue);
        if (colorBlue != null) {
            submitButton.setTextColor(colorBlue);
        }

    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33323, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boyIcon.setOnClickListener(this);
        girlIcon.setOnClickListener(this);
        birthdayText.setOnClickListener(this);
        // The TextWatcher callbacks below are empty, so edits to birthdayText change no field
        // through this registration.
        birthdayText.addTextChangedListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit path pairs this enter call with onClickEventExit and the analytics click
        // track.
        NBSActionInstrumentation.onClickEventEnter(v, this);if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33326, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Branches compare view identity against the fields set in initView.
        if (v == boyIcon) {
            boyIcon.setSelected(true);
            girlIcon.setSelected(false);
            sex = "1";
            // Rebuilds the same label as initView so the number colour matches the chosen sex,
            // blue for boy.
            ageText = "<font color='#2999f9'>" + ageYears + "</font> 岁 <font color='#2999f9'>" + ageMonths + "</font> 个月";
            SpannableString spannableString = new SpannableString(Html.fromHtml(ageText));
            spannableString.setSpan(new AbsoluteSizeSpan(22,true), 0, (ageYears+"").length()+0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(22,true), (ageYears+"").length()+2,(ageYears+"").length() +3+ (ageMonths+"").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            birthdayText.setText(spannableString);
            submitButton.setBackgroundResource(R.drawable.shape_btn_bg_pressed);
            ColorStateList colorBlue = resources.getColorStateList(R.color.blue);
            if (colorBlue != null) {
                submitButton.setTextColor(colorBlue);
            }
        } else if (v == girlIcon) {
            boyIcon.setSelected(false);
            girlIcon.setSelected(true);
            sex = "0";
            // The girl branch uses the red colour and the girl button drawable. Its span offsets
            // match the boy branch.
            ageText = "<font color='#ff7676'>" + ageYears + "</font> 岁 <font color='#ff7676'>" + ageMonths + "</font> 个月";
            SpannableString spannableString = new SpannableString(Html.fromHtml(ageText));
            spannableString.setSpan(new AbsoluteSizeSpan(22,true), 0, (ageYears+"").length()+0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(22,true), (ageYears+"").length()+2,(ageYears+"").length() +3+ (ageMonths+"").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            birthdayText.setText(spannableString);
            submitButton.setBackgroundResource(R.drawable.shape_btn_bg_pressed_girl);
            ColorStateList colorFEA8 = resources.getColorStateList(R.color.fx_find_book_red);
            if (colorFEA8 != null) {
                submitButton.setTextColor(colorFEA8);
            }
        } else if (v == birthdayText) {
            // A second patch check with its own id lets the birthday branch alone be replaced.
            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33325, new Class[]{View.class}, Void.TYPE).isSupported) {
                if (datePicker == null) {
                    // The year-month-day picker starts at the current date, and selections go to a
                    // ChildAgeListener that holds this fragment.
                    datePicker = new TimePopupWindow(mContext, TimePopupWindow.TimeType.YEAR_MONTH_DAY, false);
                    //时间选择后回调
                    Date curDate = new Date();
                    datePicker.setDate(curDate, false);
                    datePicker.setOnTimeSelectListener(new ChildAgeListener(this));
                }
                // Shown anchored to the tapped view and reset to the current date on each tap.
                datePicker.showPicker(v, new Date(), false);
            }
        } else if (v == submitButton) {
            // When the user is not logged in, this opens the login route for a result and returns
            // before any request. The tracing exit is repeated here because of the early return.
            if (!DataHelper.isUserLoggedIn(mContext)) {
                UrlDispatcher.getInstance()
                        .resolveAction(mContext, "login://")
                        .startForResult(4132);

                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Disabled before sending, so further taps cannot start another request while the
            // button stays disabled.
            submitButton.setEnabled(false);
            // A null or empty birthday falls back to today's date formatted by dateFormat.
            if(TextUtils.isEmpty(birthday)){
                birthday = dateFormat.format(new Date().getTime());
            }
            HashMap<String,String> param = new HashMap<>();
            param.put("user_id",DataHelper.getCostomId(mContext));
            param.put("sex",sex);
            param.put("birthday",birthday);

            // ApiResultTypeToken supplies the response type for HttpRequest, and success and error
            // go to listeners that hold this fragment.
            Type type = new ApiResultTypeToken(this).getType();
            new HttpRequest<>("findbook/register/child", param, type, new ChildInfoSaveListener(this), new ChildInfoErrorListener(this));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 33327, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    /**
     * These do nothing, so the watcher added in initListener has no effect on the fragment's
     * fields.
     */
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override public void afterTextChanged(Editable s) {

    }

}
