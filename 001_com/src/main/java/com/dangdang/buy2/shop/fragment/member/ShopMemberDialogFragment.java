/*
 * Shows a non-cancelable membership dialog in two variants, level-up or benefit, chosen by a flag.
 * newInstance bundles the flag, the title and the colored text ranges. onViewCreated reads them
 * back and sizes the background, body padding and icon in proportion to screen width, using a
 * 302×365 design frame. It then colors the title spans, picks the icon and attaches the close
 * listener. onStart runs after onViewCreated and applies the computed width and height to the
 * dialog window, so those sizes exist by then.
 */
package com.dangdang.buy2.shop.fragment.member;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.model.member.ShopMember;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

@NBSInstrumented
/**
 * 店铺会员弹窗
 */
public class ShopMemberDialogFragment extends DialogFragment {
    /**
     * Robust hot-patch hook: when a PatchProxy call reports itself as supported, the method
     * returns early and its own body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    private ImageView backgroundImage;
    /**
     * Pixel sizes computed in onViewCreated; they stay 0 until then and are applied to the window
     * in onStart.
     */
    private int dialogHeight;
    private int dialogWidth;
    private TextView actionButton;
    private ImageView iconImage;
    private TextView titleView;
    private ViewGroup bodyLayout;
    private boolean isLevelUp;
    private String title;
    /**
     * Each range colors the title characters from startLocation for length characters, using its
     * color string.
     */
    private ArrayList<ShopMember.TextRange> textRanges;

    /**
     * The arguments carry the values to onViewCreated and survive recreation. The keys must match
     * the ones read there.
     */
    public static ShopMemberDialogFragment newInstance(boolean leveUp, String title, ArrayList<ShopMember.TextRange> textRanges) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(leveUp ? (byte) 1 : 0), title, textRanges}, null, quickRedirect, true, 23378, new Class[]{Boolean.TYPE, String.class, ArrayList.class}, ShopMemberDialogFragment.class);
        if (proxyResult.isSupported) {
            return (ShopMemberDialogFragment) proxyResult.result;
        }
        ShopMemberDialogFragment dialogFragment = new ShopMemberDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_level_up", leveUp);
        bundle.putString("title", title);
        bundle.putSerializable("text_ranges", textRanges);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.shop.fragment.member.ShopMemberDialogFragment");
        // The performance session starts before the patch check, so a patched call still reports
        // its end.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23379, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.shop.fragment.member.ShopMemberDialogFragment");
            return;
        }
        super.onStart();
        // 弹窗设置
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 外层透明背景
        window.setBackgroundDrawableResource(R.drawable.transparent);
        window.setAttributes(lp);
        // Uses the sizes computed in onViewCreated; if that body was skipped by a patch, both are
        // 0 here.
        window.setLayout(dialogWidth, dialogHeight);
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.shop.fragment.member.ShopMemberDialogFragment");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.shop.fragment.member.ShopMemberDialogFragment", container);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 23380, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            View view = (View) patchProxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.shop.fragment.member.ShopMemberDialogFragment");
            return view;
        }
        // The inflated view's sizes and paddings are overwritten in onViewCreated, so the layout
        // file gives only structure and defaults.
        View view2 = inflater.inflate(R.layout.shop_member_dialog_layout, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.shop.fragment.member.ShopMemberDialogFragment");
        return view2;
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 23381, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // 设置本页 参数
        isLevelUp = getArguments().getBoolean("is_level_up");
        title = getArguments().getString("title");
        textRanges = (ArrayList<ShopMember.TextRange>) getArguments().getSerializable("text_ranges");
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not dismiss the dialog, which leaves the action
        // button's listener as the way to respond to it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // 背景图
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 23382, new Class[]{View.class}, Void.TYPE).isSupported) {
            // 计算弹层尺寸
            dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 302f / 375);
            // Width is 302/375 of the screen, and height keeps the 302:365 design ratio. On a
            // 1080-px-wide screen: 1080·302/375 = 869, and 869·365/302 = 1050.
            dialogHeight = (int) (dialogWidth * 365f / 302);
            // set 背景图片
            backgroundImage = view.findViewById(R.id.shop_member_dialog_bg);
            // Side and bottom margins scale with width, and the top margin scales with height. For
            // 869×1050: 869·19/302 = 54, and 8·1050/365 = 23.
            int margin = (int) (dialogWidth * 19f / 302);
            int marginVertical = (int) (8 * dialogHeight / 365f);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) backgroundImage.getLayoutParams();
            params.setMargins(margin, marginVertical, margin, margin);
            backgroundImage.setLayoutParams(params);

            // body
            bodyLayout = view.findViewById(R.id.shop_member_dialog_body);
            // For 869×1050: horizontal padding 869·40/302 = 115. Top padding is 1050·54/365 = 155
            // for level-up and 1050·45/365 = 129 for benefit. Bottom padding is 1050·40/365 = 115.
            int paddingHor = (int) (dialogWidth * 40f / 302);
            int paddingVertical;
            if (isLevelUp) {
                paddingVertical = (int) (dialogHeight * 54f / 365);
            } else {
                paddingVertical = (int) (dialogHeight * 45f / 365);
            }
            int paddingBottom = (int) (dialogHeight * 40f / 365);
            bodyLayout.setPadding(paddingHor, paddingVertical, paddingHor, paddingBottom);

            // title
            titleView = view.findViewById(R.id.shop_member_dialog_title);
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23383, new Class[0], Void.TYPE).isSupported) {
                // With no ranges, the plain title is shown. Otherwise each range must lie inside
                // the title and carry a color that Color.parseColor accepts, or setSpan or
                // parseColor throws.
                if (null != textRanges && !textRanges.isEmpty()) {
                    SpannableString fullString = new SpannableString(title);
                    for (ShopMember.TextRange textRange : textRanges) {
                        fullString.setSpan(new ForegroundColorSpan(Color.parseColor(textRange.color)), textRange.startLocation, textRange.startLocation + textRange.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    titleView.setText(fullString);
                } else {
                    titleView.setText(title);
                }
            }
            // image
            iconImage = view.findViewById(R.id.shop_member_dialog_image);
            ViewGroup.MarginLayoutParams iconLayoutParams = (ViewGroup.MarginLayoutParams) iconImage.getLayoutParams();
            if (isLevelUp) {
                iconLayoutParams.width = (int) (dialogWidth * 198f / 302);
                // Height keeps a 198:135 ratio using integer division, and topMargin subtracts the
                // body's top padding from the design offset. For 869×1050: width 869·198/302 =
                // 569, height 569·135/198 = 387, and topMargin 116·1050/365 − 155 = 178.
                iconLayoutParams.height = iconLayoutParams.width * 135 / 198;
                iconLayoutParams.topMargin = (int) (116 * dialogHeight / 365f) - paddingVertical;
            } else {
                // Benefit variant for 869×1050: width 869·206/302 = 592, height 592·135/206 = 387,
                // and topMargin 123·1050/365 − 129 = 224.
                iconLayoutParams.width = (int) (dialogWidth * 206f / 302);
                iconLayoutParams.height = iconLayoutParams.width * 135 / 206;
                iconLayoutParams.topMargin = (int) (123 * dialogHeight / 365f) - paddingVertical;
            }
            iconImage.setLayoutParams(iconLayoutParams);
            if (isLevelUp) {
                iconImage.setImageResource(R.drawable.shop_member_level_up_icon);
            } else {
                iconImage.setImageResource(R.drawable.shop_member_benefit_icon);
            }
            // action
            actionButton = view.findViewById(R.id.shop_member_dialog_btn);
            // The listener receives this dialog fragment.
            actionButton.setOnClickListener(new DialogCloseClickListener(this));
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, quickRedirect, false, 23384, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception thrown while showing is caught and dropped, so the caller gets no error
        // and the dialog simply does not appear. For example, the fragment manager throws
        // IllegalStateException once its state is saved.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // Same tracking pattern as the rank fragment: the session pauses before super.onPause, and
        // resume begin and end calls bracket super.onResume.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());
        super.onPause();
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.shop.fragment.member.ShopMemberDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.shop.fragment.member.ShopMemberDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
