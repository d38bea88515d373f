/*
 * Binds the hot-word section: a title, a two-column grid of hot words and a reload button that is
 * shown only when hotWords.hasMore is set. Each HotWordVH row puts its word's link under
 * Integer.MAX_VALUE and code 2 under tag_master_search on its root. A reload tap is tagged 1 and
 * forwarded to onClickListener. After each bind a runnable is posted to the grid, and the
 * background bitmap is decoded once per holder, in the constructor.
 */
package com.dangdang.buy2.mastersearch.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.mastersearch.model.HotWords;
import com.dangdang.buy2.mastersearch.model.HotWords.HotWord;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 热词
 */
@NBSInstrumented
public class MasterHotVH extends DDCommonVH implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;//代码注入工具自动添加

    private TextView titleView;
    ImageView bgView;
    private EasyTextView reloadView;
    RecyclerView hotWordList;
    private DDCommonAdapter<HotWord> adapter;

    int itemWidth;

    Bitmap bgBitmap;

    public MasterHotVH(Context context, View root) {
        super(context, root);
        titleView = root.findViewById(R.id.tv_title);
        bgView = root.findViewById(R.id.iv_bg);
        reloadView = root.findViewById(R.id.etv_reload);
        hotWordList = root.findViewById(R.id.rcy_hot_word);
        hotWordList.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new DDCommonAdapter<>(context);
        adapter.addListener(new HotWordViewHolderFactory(this));
        int screenWidth = CommonUtils.getScreenWidth(context);
        // The screen width minus 25dp is scaled by 340/702. Multiplying before dividing keeps
        // integer precision. At 1080px wide and density 3 this gives (1080 − 75) × 340 / 702 =
        // 486px.
        itemWidth = (screenWidth - CommonUtils.dpToPx(context, 25)) * 340 / 702;
        adapter.setClickListener(onClickListener);
        hotWordList.setAdapter(adapter);
        bgBitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.legend_search_hot_bg_pic);
    }

    @Override
    public void onBind(int position, Object data) {
        HotWords hotWords = (HotWords) data;
        if (!PatchProxy.proxy(new Object[]{new Integer(position), hotWords}, this, changeQuickRedirect, false, 16947, new Class[]{Integer.TYPE, HotWords.class}, Void.TYPE).isSupported) {//代码注入工具自动添加
            // A null model returns early and leaves the previous title, words and reload state on
            // screen.
            if (hotWords == null) {
                return;
            }
            titleView.setText(hotWords.title);
            reloadView.setOnClickListener(this);
            // Applied again on each bind, so the adapter gets whatever listener the holder has at
            // bind time.
            adapter.setClickListener(onClickListener);
            adapter.setItems(hotWords.words);
            if (hotWords.hasMore) {
                ViewUtils.show(reloadView);
            } else {
                ViewUtils.hide(reloadView);
            }
            // layoutRunnable runs on the UI thread after this bind returns, once the new words
            // have been handed to the adapter.
            hotWordList.post(layoutRunnable);
        }
    }

    private Runnable layoutRunnable = new HotImageResizeRunnable(this);

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16948, new Class[]{View.class}, Void.TYPE).isSupported) {//代码注入工具自动添加
            // Code 1 is set even when no listener is attached. The event is logged only when a
            // listener receives the click.
            v.setTag(R.id.tag_master_search, 1);
            if (onClickListener != null) {
                DebugLog.logEventDetailed(context, 1020, 8717, "", "", 0, "");
                onClickListener.onClick(v);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static class HotWordVH extends DDCommonVH {
        public static ChangeQuickRedirect changeQuickRedirect;//代码注入工具自动添加
        private TextView wordView;
        private ImageView iconView;

        HotWordVH(Context context, View root) {
            super(context, root);
            wordView = root.findViewById(R.id.tv_hot_word);
            iconView = root.findViewById(R.id.iv_hot_icon);
            root.setOnClickListener(new HotWordClickListener(this,context));
        }

        HotWord data;

        @Override
        public void onBind(int position, Object data) {
            HotWord hotWord = (HotWord) data;
            if (!PatchProxy.proxy(new Object[]{new Integer(position), hotWord}, this, changeQuickRedirect, false, 16951, new Class[]{Integer.TYPE, HotWord.class}, Void.TYPE).isSupported) {//代码注入工具自动添加
                // The link and code 2 are written to the row's tags on every bind, so a reused row
                // always carries the current word's values.
                root.setTag(Integer.MAX_VALUE, hotWord.linkUrl);
                root.setTag(R.id.tag_master_search, 2);
                this.data = hotWord;
                wordView.setText(hotWord.word);
                // Rows without an icon hide iconView and stop here. Rows with one show it again,
                // because a reused row may have hidden it.
                if (CommonUtils.isEmptyString(hotWord.icon)) {
                    ViewUtils.hide(iconView);
                    return;
                }
                ViewUtils.show(iconView);
                //加载图片
                ImageLoader.getInstance().load(context, hotWord.icon, iconView);
            }
        }
    }
}
