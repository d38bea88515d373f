/*
 * Shows a book's images in a full-screen, swipeable dialog with a "current/total" counter, the
 * book's name and author, a close button and a button that opens the book's product page.
 * newInstance puts the serializable model into the arguments, and onCreate reads it back.
 * onViewCreated then calls initView, which finds the views and calls bindData to build one
 * ImageView per URL in imgList and hand them to the pager adapter. imgList is shared by the
 * adapter and the page listener, so both see the same pages and count. Many methods first ask
 * PatchProxy whether a patch handles the call and, if so, return its result without running the
 * body; tracing and analytics hooks wrap the lifecycle callbacks.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailBigImageModel;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * Dialog fragment that is also the click listener for its own close and go-see buttons.
 */
@NBSInstrumented
public class RichBookImagePreviewDialogFragment extends DialogFragment implements View.OnClickListener{
    public NBSTraceUnit _nbs_trace;
    /**
     * Patch redirect passed to every PatchProxy.proxy call in this class; the inner classes
     * declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onAttach and cleared in onDestroyView; used for image loading, the screen height and
     * URL dispatch.
     */
    private Context mContext;
    private View mView;
    private RichDetailBigImageModel mModel;
    private TextView tvTitle;
    private ViewPager mViewPager;

    private TextView mTvBookName;
    private ImageView mBookPicture;
    private TextView mTvAuthor;
    TextView mCurrentPos;

    /**
     * Holds one ImageView per image URL, filled in bindData; the pager shows these same objects,
     * so its page count and the counter text both come from this list.
     */
    final ArrayList<ImageView> imgList = new ArrayList<>();


    /**
     * The model travels in the arguments Bundle under "model", the key onCreate reads, so the
     * fragment can be recreated from its arguments.
     */
    public static RichBookImagePreviewDialogFragment newInstance(RichDetailBigImageModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 31827, new Class[]{RichDetailBigImageModel.class}, RichBookImagePreviewDialogFragment.class);
        // When a patch handles the call, its result is returned and the normal construction is
        // skipped.
        if (result.isSupported) {
            return (RichBookImagePreviewDialogFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        RichBookImagePreviewDialogFragment fragment = new RichBookImagePreviewDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31828, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31829, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built without newInstance; mModel then stays
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mModel = (RichDetailBigImageModel) bundle.getSerializable("model");
        }
        // After onSaveInstanceState has set showsDialog to false, a recreated instance gets false
        // back from super.onCreate and dismisses itself instead of showing again.
        if (!getShowsDialog()) {
            dismiss();
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31830, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewStateRestored(savedInstanceState);
        // A "model" entry in the restored state replaces the one read from the arguments in
        // onCreate.
        if (savedInstanceState != null && savedInstanceState.containsKey("model")) {
            mModel = (RichDetailBigImageModel) savedInstanceState.getSerializable("model");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 31831, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Turning showsDialog off before the state is saved makes it persist as false, which the
        // onCreate check uses to dismiss the recreated dialog.
        setShowsDialog(false);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichBookImagePreviewDialogFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 31832, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichBookImagePreviewDialogFragment");
            return view;
        }
        // The inflated root is kept because initView looks up every child view through it.
        mView = inflater.inflate(R.layout.rich_image_preview_dialogfragment, container);
        View view2 = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichBookImagePreviewDialogFragment");
        return view2;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 31833, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // initView relies on mView, so it can only run after onCreateView has returned.
        initView();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31834, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            // requestFeature must be called before the dialog's content view is set, which happens
            // inside super.onActivityCreated; calling it afterwards would throw.
            window.requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        super.onActivityCreated(savedInstanceState);
        // Colour 0 has zero alpha, so the window background is fully transparent and only the
        // layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Stretches the dialog window over the whole screen in both directions.
        getDialog().getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31835, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Drops the model and context so the fragment keeps no reference to them once its views
        // are gone.
        mModel = null;
        mContext = null;
        // Detaching the adapter and listeners and emptying imgList releases the page views; all of
        // this only happens when initView has run.
        if (mViewPager != null) {
            mViewPager.setAdapter(null);
            mViewPager.clearOnPageChangeListeners();
            imgList.clear();
            mViewPager = null;
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31836, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tvTitle = mView.findViewById(R.id.title);
        mViewPager = mView.findViewById(R.id.viewPager);
        mTvBookName = mView.findViewById(R.id.book_name);
        mBookPicture = mView.findViewById(R.id.shop_icon);
        mTvAuthor = mView.findViewById(R.id.author);
        mCurrentPos = mView.findViewById(R.id.number);

        // The cast requires the pager's parent in the layout to be a RelativeLayout, otherwise it
        // throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mViewPager.getLayoutParams();
        // Sets the pager height to the value StringUtils.getScreenHeight returns for the current
        // context.
        params.height = StringUtils.getScreenHeight(mContext);
        mViewPager.setLayoutParams(params);

        mView.findViewById(R.id.iv_close).setOnClickListener(this);
        mView.findViewById(R.id.go_see).setOnClickListener(this);

        // Runs only after every view field is assigned, since bindData writes to all of them.
        bindData();

    }

    private void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31837, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Requires a non-null mModel with at least one image URL; with 3 URLs the counter starts
        // at "1/3".
        mCurrentPos.setText("1/" + mModel.imgUrl.size());

        // The first image doubles as the small book picture beside the name and author.
        ImageLoader.getInstance().load(mContext, mModel.imgUrl.get(0), mBookPicture);
        tvTitle.setText(mModel.bookName);
        mTvAuthor.setText(mModel.author);
        mTvBookName.setText(mModel.bookName);

        // Each URL gets its own ImageView, created up front, so swiping never creates views, it
        // only attaches and detaches these.
        for (int i = 0; i < mModel.imgUrl.size(); i++) {
            ImageView view = new ImageView(mContext);
            ImageLoader.getInstance().load(mContext, mModel.imgUrl.get(i), view);
            imgList.add(view);
        }
        // The adapter reads imgList at call time, so the list must be filled before this point.
        mViewPager.setAdapter(new MyPagerAdapter());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31839, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onPageSelectedExit();
                    return;
                }
                // ViewPager positions start at 0, so selecting index 1 of 3 images shows "2/3".
                int count = imgList.size();
                mCurrentPos.setText((position + 1) + "/" + count);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int position, float v, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31838, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Close dismisses the dialog; go-see builds a product URL from the book id and starts
        // whatever action UrlDispatcher resolves for it.
        int viewId = v.getId();
        if (viewId == R.id.iv_close) {
            dismiss();

        } else if (viewId == R.id.go_see) {
            String target = DeepLinkUrls.getProductUrl(mModel.bookId);
            UrlDispatcher.getInstance().resolveAction(mContext, target).start();

        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Pages are the prebuilt ImageViews from imgList; each page object is the view itself.
     */
    private class MyPagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31840, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // An empty list gives zero pages.
            if (!ListUtils.isEmpty(imgList)) {
                return imgList.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Identity comparison works because instantiateItem returns the very view it added.
            return view == o;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, position}, this, changeQuickRedirect, false, 31841, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            // Valid positions run from 0 to size-1; with 3 images, position 3 or -1 adds nothing
            // and returns null.
            if (!ListUtils.isEmpty(imgList) && position >= 0 && position <= imgList.size() - 1) {
                container.addView(imgList.get(position));
                return imgList.get(position);
            }
            return null;
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 31842, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
                return;
            }
            super.finishUpdate(container);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            if (PatchProxy.proxy(new Object[]{container, position, object}, this, changeQuickRedirect, false, 31843, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only removes the view from the pager; it stays in imgList and is added again when
            // the page comes back into range.
            container.removeView((View) object);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Reports visibility changes to the analytics helper after the normal handling.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // Resume is bracketed by tracing begin and end calls around the normal handling, then
        // reported to analytics.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichBookImagePreviewDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichBookImagePreviewDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards the visible-to-user hint to the analytics helper after the normal handling.
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onStart() {
        // Start is bracketed by tracing session calls around the normal handling.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichBookImagePreviewDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichBookImagePreviewDialogFragment");
    }

    @Override
    public void onPause() {
        // Tells the tracing session about the pause together with the current visibility before
        // the normal handling.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName() , isVisible());
        super.onPause();
    }
}
