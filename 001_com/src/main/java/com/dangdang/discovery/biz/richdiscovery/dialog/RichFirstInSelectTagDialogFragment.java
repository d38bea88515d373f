/*
 * Shows a full-screen dialog that fetches recommended interest tags, preselects a few, lets the
 * user toggle them in a three-span grid, and submits the chosen ids once at least three are
 * picked. onViewCreated calls initView, which wires the submit and skip buttons and starts the tag
 * request. The request's callback fills mData and calls initRecyclerView, which preselects tags
 * and attaches the Adapter. Each tag's isShow flag and the presence of its id in interestsIds
 * change together, in addToInterests and in the adapter's click handler. Every network callback
 * first checks checkActivity, so results that arrive after onDestroyView are dropped.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.event.RichEventBus;
import com.dangdang.discovery.biz.richdiscovery.model.RichInterestsModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetRecommendInterestsOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichSubmitInterestsOperate;
import com.dangdang.request.ApiRequest2;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * NBS instrumentation brackets lifecycle and click methods with begin and end calls. Each pair is
 * closed on every return path, including the early return taken when a patch handles the call.
 */
@NBSInstrumented
public class RichFirstInSelectTagDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Robust hook slot used by most methods: when PatchProxy.proxy reports isSupported, the method
     * returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    private View mView;
    private RecyclerView mRecyclerView;
    /**
     * Size of the latest fetched tag list; initRecyclerView uses it to pick the grid orientation
     * and which positions to preselect.
     */
    int mTagSize;
    /**
     * Ids of the selected tags, in the order they were selected; joined with commas on submit.
     */
    final ArrayList<String> interestsIds = new ArrayList<>();
    /**
     * Fetched tag models backing the adapter. Fetch results are appended here, so onDestroyView
     * clears the list to keep a recreated view from showing two copies.
     */
    final ArrayList<RichInterestsModel> mData = new ArrayList<>();
    /**
     * Background for unselected tags; its shape and white fill are set in initView. A single
     * instance is shared by every unselected tag view.
     */
    final GradientDrawable normalDrawable = new GradientDrawable();
    /**
     * Left-to-right two-color gradient for selected tags, shared across views like normalDrawable
     * and made oval in initView.
     */
    final GradientDrawable selectedDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#FB5A5D"), Color.parseColor("#FB5C8D")});
    /**
     * Set in onAttach and nulled in onDestroyView; checkActivity treats null as a dead fragment.
     */
    Context mContext;

    /**
     * Sets no arguments, so the fragment carries no Bundle state of its own.
     */
    public static RichFirstInSelectTagDialogFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31861, new Class[0], RichFirstInSelectTagDialogFragment.class);
        if (result.isSupported) {
            return (RichFirstInSelectTagDialogFragment) result.result;
        }
        return new RichFirstInSelectTagDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31862, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        super.onAttach(context);
        // Kept for requests, toasts and the adapter; event logging in onClick uses getContext
        // instead.
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Trace started here is ended on both the patched and the normal path below.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 31863, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(bundle);
        // A dialog restored without its window is closed right away
        if (!getShowsDialog()) {
            dismiss();
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichFirstInSelectTagDialogFragment", viewGroup);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 31864, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichFirstInSelectTagDialogFragment");
            return view;
        }
        this.mView = layoutInflater.inflate(R.layout.rich_select_interested_tag_dialog, viewGroup);
        View view = this.mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichFirstInSelectTagDialogFragment");
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 31865, new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, bundle);
            return;
        }
        super.onViewCreated(view, bundle);
        // initView reads mView, which onCreateView has just set.
        initView();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 31866, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // With no dialog, only the base call runs and window setup is skipped.
        if (getDialog() == null) {
            super.onActivityCreated(bundle);
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE. Features must be requested before the base
            // call installs the content view, otherwise the window throws.
            window.requestFeature(1);
        }
        super.onActivityCreated(bundle);
        // Background and size are applied after super, to the dialog that now holds the content;
        // -1 is MATCH_PARENT, so the layout fills the screen in both directions.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F2F9F9F9")));
        getDialog().getWindow().setLayout(-1, -1);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31867, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
        // With the context gone, checkActivity returns true, so pending tag or submit callbacks do
        // nothing.
        this.mContext = null;
        if (this.mRecyclerView != null) {
            this.mRecyclerView.clearOnScrollListeners();
            this.mRecyclerView.setLayoutManager(null);
            this.mRecyclerView.setAdapter(null);
            this.mRecyclerView = null;
            // Clearing both lists lets a recreated view refetch without duplicate tags or ids;
            // this happens only when a RecyclerView had been found.
            this.mData.clear();
            this.interestsIds.clear();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 31868, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // Set before super so the false flag is written into the saved bundle, which is what the
        // restore check in onCreate reads.
        setShowsDialog(false);
        super.onSaveInstanceState(bundle);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31869, new Class[0], void.class).isSupported) {
            return;
        }
        // Shapes and the white fill are applied here rather than where the fields are declared.
        this.selectedDrawable.setShape(GradientDrawable.OVAL);
        this.normalDrawable.setShape(GradientDrawable.OVAL);
        this.normalDrawable.setColor(Color.parseColor("#FFFFFF"));
        this.mView.findViewById(R.id.submit).setOnClickListener(this);
        this.mView.findViewById(R.id.skip).setOnClickListener(this);
        this.mRecyclerView = (RecyclerView) this.mView.findViewById(R.id.rv);
        // The fetch starts last, after mRecyclerView has been looked up, because its callback
        // builds the grid on it.
        getTagList();
    }

    /**
     * Returns true when the fragment can no longer use its host: no stored context, no activity,
     * or an activity that is finishing. Callers treat true as a signal to stop.
     */
    final boolean checkActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31870, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (this.mContext == null) {
            return true;
        } else {
            if (getActivity() == null) {
                return true;
            }
            return getActivity().isFinishing();
        }
    }

    private void getTagList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31871, new Class[0], void.class).isSupported) {
            return;
        } else if (!checkActivity()) {
            // Loading state and automatic toasts are off; the callback shows any error message
            // itself.
            final RichGetRecommendInterestsOperate richGetRecommendInterestsOperate = new RichGetRecommendInterestsOperate(this.mContext);
            richGetRecommendInterestsOperate.setShowLoading(false);
            richGetRecommendInterestsOperate.setShowToast(false);
            richGetRecommendInterestsOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void callBack() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31875, new Class[0], void.class).isSupported) {
                        return;
                    } else if (!RichFirstInSelectTagDialogFragment.this.checkActivity()) {
                        // Error code 0 means success: the list is appended and counted, then the
                        // grid is built. Any other code toasts the returned message and leaves the
                        // grid empty.
                        if (richGetRecommendInterestsOperate.getErrorCode() == 0) {
                            RichFirstInSelectTagDialogFragment.this.mData.addAll(richGetRecommendInterestsOperate.getList());
                            RichFirstInSelectTagDialogFragment.this.mTagSize = ListUtils.size(richGetRecommendInterestsOperate.getList());
                            RichFirstInSelectTagDialogFragment.this.initRecyclerView();
                            return;
                        }
                        ToastManager.getInstance(RichFirstInSelectTagDialogFragment.this.mContext).showToast(richGetRecommendInterestsOperate.getErrorMsg());
                    }
                }
            });
        }
    }

    final void initRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31872, new Class[0], void.class).isSupported) {
            return;
        }
        // Three spans: three columns when the grid scrolls vertically, three rows when it scrolls
        // horizontally.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mContext, 3);
        // Preselect the first tag of each row: scrolls horizontally for more than nine tags
        if (this.mTagSize > 9) {
            addToInterests(0);
            addToInterests(3);
            addToInterests(6);
            gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        } else if (this.mTagSize < 3) {
            for (int i = 0; i < this.mTagSize; i++) {
                addToInterests(i);
            }
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        } else {
            for (int j = 0; j < 3; j++) {
                addToInterests(j);
            }
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        }
        // The adapter is set only after preselection, so the first bind already shows the selected
        // style.
        this.mRecyclerView.setLayoutManager(gridLayoutManager);
        this.mRecyclerView.setAdapter(new Adapter(this.mContext));
    }

    private void addToInterests(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31873, new Class[]{int.class}, void.class).isSupported) {
            return;
        } else if (this.mData != null && this.interestsIds != null && this.mData.size() > position) {
            this.mData.get(position).isShow = true;
            this.interestsIds.add(this.mData.get(position).interestId);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31874, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id == R.id.skip) {
            // Skip logs its own event id and closes without submitting anything.
            AppLogger.logEvent(getContext(), 2108, 7137, "", "", 0, "", "");
            dismiss();
        } else if (id == R.id.submit) {
            AppLogger.logEvent(getContext(), 2108, 7138, "", "", 0, "", "");
            // A stale fragment returns early and still closes the click instrumentation.
            if (checkActivity()) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Enforces the three-tag minimum; with fewer ids a toast asks for at least three tags.
            if (ListUtils.size(this.interestsIds) >= 3) {
                StringBuilder sb = new StringBuilder();
                // All ids but the last get a trailing comma, then the last is appended, so ids a,
                // b, c become a,b,c. The size check above guarantees the list is not empty.
                for (int i = 0; i < this.interestsIds.size() - 1; i++) {
                    sb.append(this.interestsIds.get(i));
                    sb.append(",");
                }
                sb.append(this.interestsIds.get(this.interestsIds.size() - 1));
                final RichSubmitInterestsOperate richSubmitInterestsOperate = new RichSubmitInterestsOperate(this.mContext, sb.toString(), "1");
                // Unlike the tag fetch, this request shows a loading state and its own toasts.
                richSubmitInterestsOperate.setShowLoading(true);
                richSubmitInterestsOperate.setShowToast(true);
                richSubmitInterestsOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void callBack() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31876, new Class[0], void.class).isSupported) {
                            return;
                        } else if (!RichFirstInSelectTagDialogFragment.this.checkActivity() && richSubmitInterestsOperate.getErrorCode() == 0) {
                            ToastManager.getInstance(RichFirstInSelectTagDialogFragment.this.mContext).showToast(richSubmitInterestsOperate.getErrorMsg());
                            EventBus.getDefault().post(new RichEventBus(0));
                            RichFirstInSelectTagDialogFragment.this.dismiss();
                        }
                    }
                });
            } else {
                ToastManager.getInstance(this.mContext).showToast("至少选中三个标签");
            }
        }
        // Reached by both button paths, closing the enter call made at the top of the method.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Forwards the hidden state to Sensors tracking after the base call.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // Reports the pause to the NBS session together with the current visibility.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // Resume is bracketed by NBS begin and end calls around super, then reported to Sensors
        // tracking.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichFirstInSelectTagDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichFirstInSelectTagDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        // Start is bracketed by NBS session calls around super.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichFirstInSelectTagDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichFirstInSelectTagDialogFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards the visibility hint to Sensors tracking after the base call.
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Binds the outer fragment's mData to tag views and reads and changes mData and interestsIds
     * directly, without keeping a copy of its own.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final Context context;

        private Adapter(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, i}, this, changeQuickRedirect, false, 31877, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
            if (result.isSupported) {
                return (ViewHolder) result.result;
            }
            // attachToRoot is false because RecyclerView attaches item views itself.
            return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.dialogfragment_select_tag_rv_item, viewGroup, false));
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            final TextView tvTag;

            private ViewHolder(View view) {
                super(view);
                // Each item's clickable label, found once per holder.
                this.tvTag = (TextView) view.findViewById(R.id.tag);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
            if (PatchProxy.proxy(new Object[]{viewHolder, i}, this, changeQuickRedirect, false, 31878, new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
                return;
            } else if (!ListUtils.isEmpty(RichFirstInSelectTagDialogFragment.this.mData) && i <= RichFirstInSelectTagDialogFragment.this.mData.size() - 1) {
                viewHolder.tvTag.setText(RichFirstInSelectTagDialogFragment.this.mData.get(i).interestName);
                // Style is taken from isShow on every bind, so a recycled view picks up the state
                // of its new position.
                if (RichFirstInSelectTagDialogFragment.this.mData.get(i).isShow) {
                    viewHolder.tvTag.setBackgroundDrawable(RichFirstInSelectTagDialogFragment.this.selectedDrawable);
                    viewHolder.tvTag.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    viewHolder.tvTag.setBackgroundDrawable(RichFirstInSelectTagDialogFragment.this.normalDrawable);
                    viewHolder.tvTag.setTextColor(Color.parseColor("#333333"));
                }
                // Toggles the tag between selected and unselected
                viewHolder.tvTag.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31880, new Class[]{View.class}, void.class).isSupported) {
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // Uses the position captured at bind time. Adding or removing the id while
                        // flipping isShow keeps interestsIds matched to the flags; remove drops
                        // the first equal id.
                        if (!RichFirstInSelectTagDialogFragment.this.mData.get(i).isShow) {
                            viewHolder.tvTag.setBackgroundDrawable(RichFirstInSelectTagDialogFragment.this.selectedDrawable);
                            viewHolder.tvTag.setTextColor(Color.parseColor("#FFFFFF"));
                            RichFirstInSelectTagDialogFragment.this.interestsIds.add(RichFirstInSelectTagDialogFragment.this.mData.get(i).interestId);
                            RichFirstInSelectTagDialogFragment.this.mData.get(i).isShow = true;
                        } else {
                            viewHolder.tvTag.setBackgroundDrawable(RichFirstInSelectTagDialogFragment.this.normalDrawable);
                            viewHolder.tvTag.setTextColor(Color.parseColor("#333333"));
                            RichFirstInSelectTagDialogFragment.this.interestsIds.remove(RichFirstInSelectTagDialogFragment.this.mData.get(i).interestId);
                            RichFirstInSelectTagDialogFragment.this.mData.get(i).isShow = false;
                        }
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Returns the size of mData, or 0 when it is empty.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31879, new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (ListUtils.isEmpty(RichFirstInSelectTagDialogFragment.this.mData)) {
                return 0;
            } else {
                return RichFirstInSelectTagDialogFragment.this.mData.size();
            }
        }
    }

}
