/*
 * Card for a brand or activity item that shows its picture, prices and remaining time, and opens a
 * detail route when tapped. bindData stores the BrandModel and its categoryType. That type later
 * decides both the display (logo for "brand", title otherwise) and the click routing. onClick
 * builds a floor id, an optional floor tag and a tab tag from the type and from whether
 * setClickTarget was called. It then navigates through UrlDispatcher with the item's title and
 * path name in a Bundle.
 */
package com.dangdang.buy2.common.view;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.buy2.common.model.BrandModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 描述:品牌或者活动格子
 * <p>
 */
@NBSInstrumented
public class BrandView extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    private ImageView picView;
    private ImageView brandLogoView;
    private TextView titleView;
    private TextView subTitleView;
    private TextView dateView;
    private TextView priceDesView;
    private TextView priceSuffixView;
    private View logoLayout;
    private View brandLayout;

    /**
     * Passed as the floor tag on click; used only when hasTarget is true.
     */
    private String clickTarget;
    /**
     * Becomes true on the first setClickTarget call and never goes back, even if that call passed
     * null.
     */
    private boolean hasTarget = false;

    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private BrandModel brandModel;
    /**
     * Copied from categoryType on bind; null until a BrandModel is bound.
     */
    private String type;

    public BrandView(Context context) {
        super(context);
        initViews();
    }

    public BrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BrandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9911, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.view_brand, this);
        brandLayout = findViewById(R.id.brandLayout);
        picView = (ImageView) findViewById(R.id.pic);
        brandLogoView = (ImageView) findViewById(R.id.brand_logo_iv);
        titleView = (TextView) findViewById(R.id.title_tv);
        subTitleView = (TextView) findViewById(R.id.sub_title_tv);
        dateView = (TextView) findViewById(R.id.date_tv);
        priceDesView = (TextView) findViewById(R.id.price_des_tv);
        priceSuffixView = (TextView) findViewById(R.id.price_suffix_tv);
        logoLayout = findViewById(R.id.logoLayout);
        brandLayout.setOnClickListener(this);
    }

    public final void bindData(BaseModel baseModel) {
        if (PatchProxy.proxy(new Object[]{baseModel}, this, patchRedirect, false, 9912, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (baseModel == null) {
            return;
        }

        if (baseModel instanceof BrandModel) {
            BrandModel brandModel = (BrandModel) baseModel;
            this.brandModel = brandModel;
            this.type = brandModel.categoryType;
            subTitleView.setText(brandModel.subTitle);
            priceDesView.setText(brandModel.price);
            priceSuffixView.setText(brandModel.priceSuffix);
            // A deadline that cannot be parsed gives an empty string, so the label shows only the
            // prefix.
            String leftTime = formatRemainingTime(brandModel.deadline, brandModel.offsetSeconds);
            dateView.setText("还剩" + leftTime);

            ImageLoader.getInstance().load(getContext(), brandModel.imageUrl, picView);

            // Unlike AwaitView, the hidden parts use GONE here, so they take no layout space.
            if ("brand".equals(type)) {
                logoLayout.setVisibility(VISIBLE);
                titleView.setVisibility(GONE);
                ImageLoader.getInstance().load(getContext(), brandModel.logoUrl, brandLogoView);
            } else {
                logoLayout.setVisibility(GONE);
                titleView.setVisibility(VISIBLE);
                titleView.setText(brandModel.title);
            }
        }
    }

    /**
     * 剩余时间
     *
     * @param endTimeStr    结束时间
     * @param offsetSeconds 秒数，为0时按本地当前时间计算
     */
    private String formatRemainingTime(String endTimeStr, long offsetSeconds) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{endTimeStr, new Long(offsetSeconds)}, this, patchRedirect, false, 9913, new Class[]{String.class, Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            // offsetSeconds serves as the reference time in seconds: delta is the end minus
            // offsetSeconds*1000, replaced by the end minus the device clock when offsetSeconds is
            // 0.
            Date endDate = dateFormat.parse(endTimeStr);
            long delta = endDate.getTime() - offsetSeconds * 1000;

            if (offsetSeconds == 0) {
                delta = endDate.getTime() - System.currentTimeMillis();
            }

            // Whole days, then hours, then minutes are taken off the delta; e.g. 2 days 5 hours
            // gives "2天", 5 hours 30 minutes gives "5小时", and 40 minutes gives "40分钟".
            long days = delta / DateUtils.DAY_IN_MILLIS;
            delta -= days * DateUtils.DAY_IN_MILLIS;

            long hours = delta / DateUtils.HOUR_IN_MILLIS;
            delta -= hours * DateUtils.HOUR_IN_MILLIS;

            long minutes = delta / DateUtils.MINUTE_IN_MILLIS;

            if (days > 0) {
                return days + "天";
            } else if (hours > 0) {
                return hours + "小时";
            } else {
                // A past end time makes every part zero or negative, so it reaches this branch and
                // shows 0 minutes.
                return Math.max(minutes, 0) + "分钟";
            }
        } catch (Exception ex) {
            // Any exception ends in an empty label instead of being thrown to bindData.
            ex.printStackTrace();
            return "";
        }
    }

    public final void setClickTarget(String str) {
        hasTarget = true;
        clickTarget = str;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Every return after the enter call goes through onClickEventExit, so the instrumentation
        // pair stays balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9914, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Clicks before any BrandModel is bound are ignored.
        if (brandModel == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (view == brandLayout) {
            String floorTag = null;
            int floorId;

            // With a click target the floor id and tag are the same for every type; without one,
            // brand items and other items get different floor ids and no tag.
            if ("brand".equals(type)) {
                if (hasTarget) {
                    floorId = 1821;
                    floorTag = clickTarget;
                } else {
                    floorId = 1823;
                }
            } else {
                if (hasTarget) {
                    floorId = 1821;
                    floorTag = clickTarget;
                } else {
                    floorId = 1824;
                }
            }

            // A click target forces the home tab label; otherwise the label follows the type, and
            // an unknown type leaves just "tab=".
            String tabTag = "tab=";
            if (hasTarget) {
                tabTag += "首页";
            } else if ("index".equals(type)) {
                tabTag += "首页";
            } else if ("product".equals(type)) {
                tabTag += "爆品";
            } else if ("brand".equals(type)) {
                tabTag += "品牌";
            } else if ("activity".equals(type)) {
                tabTag += "活动";
            }

            // Only "brand" routes to the brand scheme; every other type, including null, goes to
            // the activity scheme.
            String uri = "brand".equals(type) ? "worthbrand://" : "worthactivity://";
            Bundle bundle = new Bundle();
            bundle.putString("brand_name", brandModel.title);
            bundle.putString("path_name", brandModel.pathName);
            UrlDispatcher.getInstance()
                    .route(getContext(), uri)
                    .setFloorId(floorId)
                    .setFloorTag(floorTag)
                    .navigate(bundle, tabTag);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
