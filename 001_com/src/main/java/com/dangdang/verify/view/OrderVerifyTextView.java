/*
 * Text view for order verification whose requestVerify behaviour depends on the type set
 * beforehand. For "security" it sends a VerifyRequest with login false and passes the response
 * handling to OrderVerifyCallback. For "login" it sends nothing and only shows or hides itself
 * based on the models argument. Any other type, or no type, leaves the view unchanged.
 */
package com.dangdang.verify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.VerifyRequest;
import com.dangdang.verify.model.OrderVerifyModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 订单验证文本
 * @see VerifyRequest
 */
public class OrderVerifyTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;//上下文
    /**
     * Starts empty and is not assigned by requestVerify. The login branch reads the method
     * argument instead.
     */
    private List<OrderVerifyModel> models = new ArrayList<>();//订单文本实体列表
    private String type;//请求类型

    public OrderVerifyTextView(Context context) {
        this(context, null);
    }

    public OrderVerifyTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderVerifyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 设置请求类型
     * @param type security 或 login
     */
    public final void setType(String type) {
        // Must be called before requestVerify. The value is compared exactly, including case, with
        // "security" and "login".
        this.type = type;
    }

    /**
     * security 类型时发起验证请求，login 类型时根据实体集合更新可见性
     * @param models           验证实体集合
     */
    public final void requestVerify(String enCryptCcAuthway, String channel, List<OrderVerifyModel> models) {
        if (!PatchProxy.proxy(new Object[]{enCryptCcAuthway, channel, models}, this, changeQuickRedirect, false, 39435, new Class[]{String.class, String.class, List.class}, Void.TYPE).isSupported) {
            // The request is built before the type check, so one is created on every unpatched
            // call, even when neither branch uses it.
            VerifyRequest request = new VerifyRequest(this.context);
            if (!StringUtils.isEmpty(this.type) && "security".equals(this.type)) {
                request.login = false;
                // login is set to false before asyncRequest. The callback is given both this view
                // and the request.
                request.asyncRequest(new OrderVerifyCallback(this, request));
            } else if (!StringUtils.isEmpty(this.type) && "login".equals(this.type)) {
                // For login no request is sent here; the view is hidden when models is
                // null or empty and shown otherwise.
                request.login = true;
                if (models == null || models.size() == 0) {
                    setVisibility(View.GONE);
                } else {
                    setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
