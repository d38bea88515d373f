/*
 * Fragment form of the emoji input panel. On attach it keeps the application context, and
 * onCreateView inflates the panel layout through initViews and finds the pager and the indicator
 * row. Selecting an emoji appends it to the EditText through EmojiManager, and onDeleteClicked
 * removes text before the cursor, while setIndicator marks the current page's dot. NBS session
 * calls bracket the lifecycle callbacks. A PatchProxy check at the top of most methods can return
 * early and skip the body.
 */
package com.dangdang.buy2.im.ui.emoji;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.buy2.im.ui.fragment.BaseIMFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入表情界面
 *
 */
@NBSInstrumented
public class EmojiFragment extends BaseIMFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    List<EmojiAdapter> items;
    private EmojiPager pager;
    LinearLayout indicatorLayout;
    /**
     * Set in onAttach from getApplicationContext, so EmojiManager gets a context that does not
     * hold on to the hosting activity.
     */
    Context appContext;
    private List<List<EmojiItem>> emojiRows = new ArrayList<List<EmojiItem>>();
    private EmojiManager emojiManager = EmojiManager.getInstance();
    /**
     * Target of emoji insertion and deletion; cleared in onDestroyView.
     */
    EditText editText;
    /**
     * Index of the selected page, written by the page-change callback before the dots are redrawn.
     */
    int currentPage;
    private AdapterView.OnItemClickListener itemClickListener = new EmojiFragmentItemClickListener(
            this);

    void onEmojiSelected(EmojiItem item) {
    	if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 12697, new Class[]{EmojiItem.class}, Void.TYPE).isSupported) {
    		return;
    	}
        // TextUtils.isEmpty treats a null and an empty code alike, so nothing is inserted for such
        // items.
        if (!TextUtils.isEmpty(item.getCode())) {
            EmojiManager.getInstance().appendEmoji(appContext, editText, item);
        }
    }

    void onDeleteClicked() {
    	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12698, new Class[0], Void.TYPE).isSupported) {
    		return;
    	}
        // Deletion works on the EditText's own cursor; the fragment keeps no cursor state of its
        // own.
        EmojiManager.getInstance().deleteBeforeCursor(editText);
    }

    @Override
    public void onAttach(Context activity) {
    	if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 12700, new Class[]{Context.class}, Void.TYPE).isSupported) {
    		return;
    	}
        super.onAttach(activity);
        // onAttach is the first callback with a context, and later handlers such as
        // onEmojiSelected read appContext.
        this.appContext = activity.getApplicationContext();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    	if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12701, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
    		return;
    	}
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The NBS begin and end calls must pair up, so the end call is made on both the PatchProxy
        // path and the normal path before returning.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.im.ui.emoji.EmojiFragment", container);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12702, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
		if (patchProxyResult.isSupported) {
			View result = (View) patchProxyResult.result;
			NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.im.ui.emoji.EmojiFragment");
			return result;
		}else{
			View view = initViews(inflater, container, savedInstanceState);
			NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.im.ui.emoji.EmojiFragment");
			return view;
		}
    }

    private View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12704, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
		if (patchProxyResult.isSupported) {
			return ((View) patchProxyResult.result);
		}
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; container only supplies layout parameters here.
		View view = inflater.inflate(ImResources.ImLayouts.emojiPanel, container, false);
		// Both lookups assume the panel layout contains these ids; a missing id leaves the field
		// null.
		pager = (EmojiPager) view.findViewById(ImResources.ImIds.emojiPager);
		indicatorLayout = (LinearLayout) view.findViewById(ImResources.ImIds.indicatorLayout);

		return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    	if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 12703, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
    		return;
    	}
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
    	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12710, new Class[0], Void.TYPE).isSupported) {
    		return;
    	}
        super.onDestroyView();
        // Dropping the EditText reference once the view is gone keeps the fragment, which can
        // outlive its view, from holding on to it.
        editText = null;
    }

    /** 更新Indicator指示器的选中状态 */
    void setIndicator(int pageId) {
    	if (PatchProxy.proxy(new Object[]{pageId}, this, changeQuickRedirect, false, 12708, new Class[]{int.class}, Void.TYPE).isSupported) {
    		return;
    	}
        // Every dot is reset on each call. With 3 dots and pageId 1, dots 0 and 2 get
        // indicatorNormal and dot 1 gets indicatorSelected. An out-of-range pageId leaves all dots
        // normal. Every child must be an ImageView for the cast to hold.
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
            if (i == pageId) {
                imageView.setImageResource(ImResources.DrawableIds.indicatorSelected);
            } else {
                imageView.setImageResource(ImResources.DrawableIds.indicatorNormal);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the instrumentation covers the whole create
        // step.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause event is reported before super.onPause and carries whether the fragment is
        // visible at that moment.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.im.ui.emoji.EmojiFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.im.ui.emoji.EmojiFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.im.ui.emoji.EmojiFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.im.ui.emoji.EmojiFragment");
    }

}
