package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CmsBean;
import com.dangdang.model.NineUpdateEntity;
import com.dangdang.request.CmsInfoRequest2;
import com.dangdang.request.NineUpdateRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;

@NBSInstrumented
public class ActivityFind extends NormalActivity {
    Handler handler = new Handler();
    ImageView indexImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When PatchProxy reports the call as supported, its handler has already run, so the
        // method only closes the create trace and returns.
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this,patchRedirect,false,3072,new Class[]{Bundle.class},Void.TYPE).isSupported){
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);

        // initViews runs before loadData so the title is set before the request starts; the rows
        // themselves are added later by showCmsList.
        initViews();
        loadData();

        setPageId(1603);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void setTitleOperate(TitleOperateSide left) {
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,3073,new Class[0],Void.TYPE).isSupported){
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }

        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public static ChangeQuickRedirect patchRedirect;

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTitleInfo(getString(R.string.find));

    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CmsInfoRequest2 requestDataSource = new CmsInfoRequest2(this);
        // The callback gets the same request so it can read the parsed CMS list from it once
        // the request finishes.
        FindCallback callback = new FindCallback(this, requestDataSource);
        requestDataSource.asyncRequest(callback, false);
    }

    /**
     * Clears cms_container and rebuilds it from the request's groups, so a second call replaces
     * the rows rather than appending them. Within a group, items become rows separated by
     * dividers, and every group ends with a blank spacer. A group of three items gives row,
     * divider, row, divider, row, blank; a group of one gives row, blank.
     */
    void showCmsList(CmsInfoRequest2 source) {
        if (PatchProxy.proxy(new Object[]{source}, this, patchRedirect, false, 3076, new Class[]{CmsInfoRequest2.class}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<CmsBean> cmsList = source.getCmsBeans();
        LinearLayout container = (LinearLayout) findViewById(R.id.cms_container);
        container.removeAllViews();
        int groupCount = cmsList.size();
        for (int i = 0; i < groupCount; i++) {
            ArrayList<HashMap<String, String>> values = cmsList.get(i).values;
            int itemCount = values.size();
            for (int j = 0; j < itemCount; j++) {
                HashMap<String, String> item = values.get(j);
                View itemView = LayoutInflater.from(this).inflate(R.layout.find_cms_item, null);
                ImageView findImg = (ImageView) itemView.findViewById(R.id.find_img);
                TextView contentTv = (TextView) itemView.findViewById(R.id.content_tv);
                ImageView indexImgView = (ImageView) itemView.findViewById(R.id.index_img);
                // link_url is dereferenced by startsWith below, so every item must carry it.
                String linkUrl = item.get("link_url");
                String logOthers = item.get("log_others");
                // 9k9链接的角标由接口返回结果决定
                if (linkUrl.startsWith("9k9://")) {
                    indexImg = indexImgView;
                    checkNineUpdate(linkUrl);
                    AppLogger.debug("上次点击时间1->" + StringUtils.getLastClickTime(this));
                }
                ImageLoader.getInstance().load(this, item.get("img_url"), findImg);
                contentTv.setText(item.get("show_word"));
                String unreadCount = item.get("unread_count");
                if (!StringUtils.isEmpty(unreadCount) && !"0".equals(unreadCount) && !linkUrl.startsWith("9k9://")) {
                    indexImgView.setVisibility(View.VISIBLE);
                }
                container.addView(itemView);
                itemView.setOnClickListener(new FindLinkClickListener(this, linkUrl, logOthers));
                // Dividers go only between rows: with itemCount 3, j = 0 and 1 add one and j = 2
                // does not.
                if (itemCount > 1 && j < itemCount - 1) {
                    container.addView(LayoutInflater.from(this).inflate(R.layout.find_divider, null));
                }
            }
            container.addView(LayoutInflater.from(this).inflate(R.layout.find_blank, null));
        }
    }

    /**
     * Static bridge to the instance method, usable by code that holds the activity only as a
     * reference.
     */
    static void showCmsListFor(ActivityFind activity, CmsInfoRequest2 source) {
        activity.showCmsList(source);
    }

    static void showNineUpdateFor(ActivityFind activity, NineUpdateEntity entity) {
        activity.showNineUpdate(entity);
    }

    /**
     * Requests the 9k9 update state for the page named in the link without a loading view or
     * toast. It stops early when StringUtils.needNineUpdateCheck says no check is due, or when no
     * page id can be found.
     */
    private void checkNineUpdate(String linkUrl) {
        if (PatchProxy.proxy(new Object[]{linkUrl}, this, patchRedirect, false, 3078, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.needNineUpdateCheck(this)) {
            AppLogger.debug("不需要调用get_9k9_is_update");
            return;
        }
        AppLogger.debug("需要调用get_9k9_is_update");
        if (StringUtils.isEmpty(linkUrl)) {
            return;
        }
        String[] parts = linkUrl.split("page_id=");
        if (parts.length < 2) {
            return;
        }
        String pageId = parts[1];
        if (StringUtils.isEmpty(pageId)) {
            return;
        }
        NineUpdateRequest request = new NineUpdateRequest(this);
        request.setPageId(pageId);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncRequest(new FindLoadCallback(this, request), false);
    }

    void showNineUpdate(NineUpdateEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, patchRedirect, false, 3079, new Class[]{NineUpdateEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (entity == null) {
            return;
        }
        AppLogger.debug("mypage isupdate result->".concat(String.valueOf(entity)));
        int isUpdate = entity.isUpdate;
        AppLogger.debug("is_update value->".concat(String.valueOf(isUpdate)));
        if (indexImg != null) {
            if (isUpdate == 1) {
                indexImg.setVisibility(View.VISIBLE);
                return;
            }
            indexImg.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyCode, event}, this, patchRedirect, false, 3077, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only the first back press (repeat count 0) is handled here. It calls UrlRouter with 0
        // and consumes the event, so the superclass back handling is skipped. Repeats from a held
        // key fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            UrlRouter.navigate(this, 0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // This and the other bare lifecycle overrides only report the state change to the
        // NetworkBench agent around the superclass call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
