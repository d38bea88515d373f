/*
 * Binds the sign-in header of the silver bell page from a SignInModel. The constructor finds the
 * child views once and attaches the reminder switch listener. onBind then chooses one of two
 * layouts: a full panel with balance, streak text, a seven-day strip, reminder switch and sign
 * button, or a compact balance row. Clicks go through the base holder's shared onClickListener,
 * which gets its inputs from tags set on each clickable view; bindSignDays fills the day strip by
 * looking up view ids by name.
 */
package com.dangdang.buy2.silver.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.model.SignInModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HeadSignInVH extends DDCommonVH {

    /**
     * Checked by PatchProxy.proxy at the start of each bind method; when the proxy reports the
     * call as supported, the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private View itemView;                  // 容器ItemView
    private View titleLayout;               // 拥有的银铃铛数量
    private EasyTextView valueView;
    private EasyTextView silverNumView;
    private SwitchCompat signSwitch;        // 开关
    private ConstraintLayout signLayout;    // 连续签到
    private TextView signCountView;         // 签到天数
    private TextView signButton;            // 签到按钮
    /**
     * Last non-null model bound. It is assigned before the sign button stores it as its
     * Integer.MAX_VALUE tag, so the button always carries the current model.
     */
    SignInModel signInInfo;

    /**
     * Id name patterns for the day strip; %s gets the day number, so day 3 resolves "iv_day3" and
     * "tv_day3".
     */
    private String ivDayNameFormat = "iv_day%s";
    private String tvDayNameFormat = "tv_day%s";


    public HeadSignInVH(Context context, View itemView) {
        super(context, itemView);

        this.itemView = itemView;
        titleLayout = itemView.findViewById(R.id.rl_title);
        valueView = (EasyTextView) itemView.findViewById(R.id.etv_value);
        silverNumView = (EasyTextView) itemView.findViewById(R.id.etv_silver_num);
        signSwitch = (SwitchCompat) itemView.findViewById(R.id.btn_switch);
        signLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_sign);
        signCountView = (TextView) itemView.findViewById(R.id.tv_sign_count);
        signButton = (TextView) itemView.findViewById(R.id.tv_btn);
        View lineView = itemView.findViewById(R.id.v_line);

        lineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The listener receives the holder itself, so it is attached once here rather than on
        // every bind.
        signSwitch.setOnCheckedChangeListener(new HeadSignInCheckListener(this, context));
    }


    @Override
    public void onBind(int position, Object item) {
        // The cast runs before the PatchProxy check, so an item that is not a SignInModel throws
        // ClassCastException even when the call is redirected.
        SignInModel signInInfo = (SignInModel) item;
        if (PatchProxy.proxy(new Object[]{position, signInInfo}, this, patchRedirect, false, 20172, new Class[]{int.class, SignInModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model hides the whole item instead of leaving the previous bind's content on
        // screen.
        if (signInInfo == null) {
            ViewUtils.hide(itemView);
            return;
        }
        ViewUtils.show(itemView);
        this.signInInfo = signInInfo;
        // signedToday chooses the full panel; otherwise the compact balance row is shown.
        if (signInInfo.signedToday) {
            ViewUtils.show(titleLayout);
            ViewUtils.show(signLayout);
            ViewUtils.hide(silverNumView);

            valueView.setMainText(signInInfo.silverBellNum);
            signCountView.setText(signInInfo.continuousDoc);

            // Plain tag 1, a link under Integer.MIN_VALUE and a tracking string under
            // Integer.MAX_VALUE are what the shared listener reads; bgStyle "2" gives
            // "floor=2#position=content".
            valueView.setTag(Integer.valueOf(1));
            valueView.setTag(Integer.MIN_VALUE, "silverdetail://");
            valueView.setTag(Integer.MAX_VALUE, "floor=" + signInInfo.bgStyle + "#position=content");
            valueView.setOnClickListener(onClickListener);
            // A list of any other length, or null, leaves the day views exactly as the last bind
            // left them.
            if (signInInfo.signProcess != null && signInInfo.signProcess.size() == 7) {
                // 只处理7天签到 其他长度均不处理
                bindSignDays(signInInfo.signProcess);
            }

            // CompoundButton fires the listener attached in the constructor whenever this value
            // differs from the current state, so rebinding can trigger it.
            signSwitch.setChecked(signInInfo.remindSet);
            signButton.setTag(Integer.MAX_VALUE, this.signInInfo);
            signButton.setText(this.signInInfo.checkInButtonText);
            // checkedInToday, not signedToday, picks the done or normal button background.
            signButton.setBackgroundResource(signInInfo.checkedInToday ? R.drawable.sliver_btn_done : R.drawable.sliver_btn);
            signButton.setTag(Integer.valueOf(6));
            signButton.setOnClickListener(onClickListener);
        } else {
            // 加载默认布局样式
            ViewUtils.hide(titleLayout);
            ViewUtils.hide(signLayout);
            ViewUtils.show(silverNumView);
            // This overrides the show() just above: an empty count ends with the row GONE.
            silverNumView.setVisibility(TextUtils.isEmpty(signInInfo.silverBellNum) ? View.GONE : View.VISIBLE);
            silverNumView.leftText(TextUtils.isEmpty(signInInfo.silverBellNum) ? "0" : signInInfo.silverBellNum).rightIcon(R.string.icon_font_arrow_20_right).apply();
            silverNumView.setTag(Integer.valueOf(1));
            silverNumView.setTag(Integer.MAX_VALUE, "floor=" + signInInfo.bgStyle + "#position=content");
            silverNumView.setTag(Integer.MIN_VALUE, "silverdetail://");
            silverNumView.setOnClickListener(onClickListener);
        }

        // Set in both branches, so tapping the item root always gets code 4 with the model under
        // Integer.MIN_VALUE.
        root.setTag(Integer.valueOf(4));
        root.setTag(Integer.MIN_VALUE, signInInfo);
        root.setOnClickListener(onClickListener);
    }

    /**
     * 绑定每天的签到状态
     */
    private void bindSignDays(List<SignInModel.SignProcessDay> signProcess) {

        if (PatchProxy.proxy(new Object[]{signProcess}, this, patchRedirect, false, 20173, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // i runs from 1 so the formatted id names start at day1; each id is resolved from the
        // package resources by name at bind time.
        for (int i = 1; i <= signProcess.size(); i++) {
            TextView tvDay = (TextView) root.findViewById(context.getResources().getIdentifier(String.format(tvDayNameFormat, (i)), "id", context.getPackageName()));
            // i 是从 1 开始
            tvDay.setText(signProcess.get(i - 1).date);
            ImageView ivDay = (ImageView) root.findViewById(context.getResources().getIdentifier(String.format(ivDayNameFormat, (i)), "id", context.getPackageName()));
            if (signProcess.get(i - 1).signed) {
                ivDay.setImageResource(R.drawable.sliver_has_sign);
            } else {
                ivDay.setImageResource(R.drawable.sliver_not_sign);
            }
            // Checked after signed, so a precious day always shows the special image whether
            // signed or not.
            if (signProcess.get(i - 1).precious) {
                // 特殊日期
                ivDay.setImageResource(R.drawable.sliver_one_piece);
            }

        }

    }


}
