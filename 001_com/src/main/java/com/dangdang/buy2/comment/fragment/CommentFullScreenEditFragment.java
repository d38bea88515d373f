/*
 * Full-screen editor for a comment's title and its label-structured content, with a line under the
 * content that shows reward rule text. Arguments packed by newInstance are read in onCreate. Views
 * are bound and listeners wired in onViewCreated, and the guide labels are placed into the content
 * in onActivityCreated, once the view exists. labelMap holds the labels kept for the content, and
 * refreshLabels rebuilds the content from it; GuideLabelState events from EventBus, received
 * between onStart and onStop, remove or insert labels. Content length, focus and keyboard hiding
 * choose which reward text shows, and notifySave hands the title and label map to a SaveListener.
 */
package com.dangdang.buy2.comment.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.RichEditText;
import com.dangdang.buy2.comment.adapter.CommentCommitAdapter;
import com.dangdang.buy2.comment.event.CommentCounter;
import com.dangdang.buy2.comment.event.GuideLabelState;
import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.dangdang.buy2.commentcentre.model.CommitBellGrantRuleHighLightInfo;
import com.dangdang.buy2.commentcentre.model.CommitBellGrantRuleInfo;
import com.dangdang.buy2.productqa.KeyboardWatcher;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each lifecycle and helper method first asks PatchProxy whether the static patchRedirect supplies
 * a replacement for that method id; when isSupported is true the method returns the redirect's
 * result and skips its own body. The NBS and SensorsData calls around these checks only report
 * timing, views and clicks to analytics.
 */
@NBSInstrumented
public class CommentFullScreenEditFragment extends Fragment implements View.OnClickListener{
    public static ChangeQuickRedirect patchRedirect;
    String title;
    private String hint;
    private ArrayList<GuideLabelModel> labelList;
    /**
     * Created in initLabels, so it is null until onActivityCreated has run. LinkedHashMap keeps
     * insertion order, which refreshLabels relies on to rebuild the labels in the same order.
     * removeLabel looks entries up by label name, while showLabels and refreshLabels store
     * code-less labels under defaultLabelKey.
     */
    Map<String ,GuideLabelModel> labelMap;
    /**
     * Filled in onViewCreated from the bottom background's layout params and stays 0 before that.
     */
    int bottomBgHeight = 0;
    /**
     * One shared key for every label without a label code, so only one such label survives in
     * labelMap: two code-less labels leave only the later one.
     */
    String defaultLabelKey = "-1";
    boolean isBookProduct;
    boolean hasSelectPhoto;
    boolean isSubmitting = false;
    int pendingCount = 0;
    boolean keyboardShow = false;

    // 积分相关
    private CommitBellGrantRuleInfo firstRule;
    private CommitBellGrantRuleInfo secondRule;
    private CommitBellGrantRuleInfo thirdRule;
    private String type;

    /**
     * Starts as three empty slots and is replaced in onCreate by the array from the arguments.
     */
    private CommitBellGrantRuleInfo[] rules = new CommitBellGrantRuleInfo[3];
    /**
     * True only while refreshLabels clears the content and resets its label count.
     */
    boolean isRefreshing = false;
    boolean haveLabel = false;
    EditText titleEdit;
    ImageView editIcon;
    EasyTextView awardRuleView;
    RichEditText contentEdit;
    ImageView closeButton;
    ImageView enterButton;
    View bottomBgView;
    View gradientBgView;
    View bottomMarginView;
    CommentCommitAdapter.ItemActionListener adapterListener;

    public CommentFullScreenEditFragment(){}

    public static CommentFullScreenEditFragment newInstance(String type, boolean isBookProduct, boolean hasSelectPhoto, boolean isHaveLabel,
                                                            String title, String hint, ArrayList<GuideLabelModel> labelList,
                                                            CommitBellGrantRuleInfo[] rules){
        // The proxy takes an Object[], so each boolean is passed as a Byte of 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type, Byte.valueOf(isBookProduct ? (byte) 1 : (byte) 0), Byte.valueOf(hasSelectPhoto ? (byte) 1 : (byte) 0), Byte.valueOf(isHaveLabel ? (byte) 1 : (byte) 0), Byte.valueOf((byte) 0), title, hint, labelList, rules}, null, patchRedirect, true, 11044, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class, String.class, ArrayList.class, CommitBellGrantRuleInfo[].class}, CommentFullScreenEditFragment.class);
        if (proxy.isSupported) {
            return (CommentFullScreenEditFragment) proxy.result;
        }
        // The bundle keys must match
        // the ones read in onCreate. keyBoardShow is always stored as false.
        CommentFullScreenEditFragment f = new CommentFullScreenEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("commentTitle",title);
        bundle.putParcelableArrayList("commentContent",labelList);
        bundle.putString("hint",hint);
        bundle.putBoolean("isBookProduct",isBookProduct);
        bundle.putBoolean("isHaveLabel",isHaveLabel);
        bundle.putBoolean("hasSelectPhoto",hasSelectPhoto);
        bundle.putString("type",type);
        // Stored as a Parcelable array; onCreate reads it back under the same key.
        bundle.putParcelableArray("commitRule",rules);
        bundle.putBoolean("keyBoardShow",false);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 11045, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
    }

    private SaveListener saveListener;
    /**
     * Receives the current title and the fragment's own labelMap object, not a copy, so it sees
     * the map as it stands at the moment notifySave is called.
     */
    public interface SaveListener{
        void onSave(String title,Map<String ,GuideLabelModel> labelMap);
    }
    public final void setSaveListener(SaveListener listener){
        this.saveListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    	NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 11046, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments!=null){
            title = arguments.getString("commentTitle");
            hint = arguments.getString("hint");
            type = arguments.getString("type");
            labelList = arguments.getParcelableArrayList("commentContent");
            isBookProduct = arguments.getBoolean("isBookProduct",false);
            haveLabel = arguments.getBoolean("isHaveLabel",false);
            keyboardShow = arguments.getBoolean("keyBoardShow",false);
            hasSelectPhoto = arguments.getBoolean("hasSelectPhoto",false);
            // getParcelableArray returns Parcelable[], and Arrays.copyOf with the target class
            // yields a CommitBellGrantRuleInfo[] whatever runtime array type the Bundle hands
            // back.
            android.os.Parcelable[] ruleArray = arguments.getParcelableArray("commitRule");
            rules = Arrays.copyOf(ruleArray, ruleArray.length, CommitBellGrantRuleInfo[].class);
            // With fewer than three rules, the three rule fields keep their previous values, which
            // are null on a fresh fragment. getAwardLimit then returns 0, so awardRuleViewCanShow
            // falls back to 15 characters, and updateAwardRule shows empty text.
            if(rules.length >= 3){
                firstRule = rules[0];
                secondRule = rules[1];
                thirdRule = rules[2];
            }
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentFullScreenEditFragment", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 11047, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View patchView = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentFullScreenEditFragment");
            return patchView;
        }
        // The inflated root is also kept in rootView.
        rootView = inflater.inflate(R.layout.fragment_comment_commit_full_screen_edit, container, false);
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentFullScreenEditFragment");
        return view;
    }
    private View rootView;
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 11048, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        titleEdit = (EditText) view.findViewById(R.id.et_comment_title_full);
        editIcon = (ImageView) view.findViewById(R.id.iv_comment_edit);
        contentEdit = (RichEditText) view.findViewById(R.id.et_comment_content_full);
        awardRuleView = (EasyTextView) view.findViewById(R.id.etv_award_rule_full);
        bottomBgView = view.findViewById(R.id.view_edit_bottom_bg);
        closeButton = (ImageView) view.findViewById(R.id.iv_full_screen_close);
        enterButton = (ImageView) view.findViewById(R.id.iv_edit_enter);
        gradientBgView =  view.findViewById(R.id.view_gradient_bg);
        bottomMarginView =  view.findViewById(R.id.view_bottom_margin);
        // initData and initEvent need the views found above. Labels are not placed here but in
        // onActivityCreated, so the content is still empty at this point.
        initData();
        initEvent();
        bottomBgHeight = bottomBgView.getLayoutParams().height;
        // Sets the first reward state. For a book product of type "0" this is the first rule's
        // text. Otherwise the view is made visible, because the empty content has length 0, which
        // is below 5.
        updateAwardRule(0);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 11049, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Placed after super.onActivityCreated, when the views bound in onViewCreated already
        // exist.
        initLabels();
    }
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentFullScreenEditFragment");
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11050, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentFullScreenEditFragment");
            return;
        }
        super.onStart();
        // Guarded because EventBus refuses to register the same subscriber twice. onStop
        // unregisters, so events arrive only between start and stop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentFullScreenEditFragment");
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11053, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null or empty hint keeps the layout's own hint; a non-empty one is shown after eight
        // leading spaces.
        if (!TextUtils.isEmpty(this.hint)) {
            this.contentEdit.setHint("        " + this.hint);
        }
        // The title watcher is attached later, in initEvent, so the setText below does not fire
        // it. The typeface is therefore set here by the same rule: normal for empty text, bold
        // otherwise.
        if (TextUtils.isEmpty(this.title)) {
            this.titleEdit.setTypeface(null, Typeface.NORMAL);
        } else {
            this.titleEdit.setTypeface(null, Typeface.BOLD);
        }
        this.titleEdit.setText(this.title);
    }

    private void initLabels() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11051, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A fresh map is built each time the activity is created, so entries from an earlier view
        // are dropped before the argument labels are placed again.
        this.labelMap = new LinkedHashMap<>();
        // showLabels makes editIcon visible before its own empty check, so this guard keeps the
        // icon as the layout set it when there are no labels.
        if (this.labelList != null && this.labelList.size() > 0) {
            showLabels(this.labelList);
        }
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11052, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.closeButton.setOnClickListener(this);
        this.enterButton.setOnClickListener(this);
        this.titleEdit.addTextChangedListener(this.titleWatcher);
        if (this.contentEdit != null) {
            // Both content listeners take the fragment itself and are cleared again in
            // onDestroyView.
            this.contentEdit.setLabelListener(new LabelRemovedListener(this));
            this.contentEdit.setTextChangeListener(new LabelTextChangeListener(this));
            this.contentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Acts on focus loss, or on focus gain while the reward view is GONE: the
                    // bottom margin is hidden and updateAwardRule(0) runs. Gaining focus while the
                    // view is VISIBLE or INVISIBLE changes nothing.
                    if (!hasFocus || CommentFullScreenEditFragment.this.awardRuleView.getVisibility() == View.GONE) {
                        CommentFullScreenEditFragment.this.bottomMarginView.setVisibility(View.GONE);
                        CommentFullScreenEditFragment.this.updateAwardRule(0);
                    }
                }
            });
        }
        // Only the hidden callback acts: once the keyboard goes away, it picks the reward text
        // again from the current content length.
        KeyboardWatcher.setKeyboardListener(getActivity(), new KeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int offset) {
            }

            @Override
            public void onKeyboardHidden(int offset) {
                CommentFullScreenEditFragment.this.awardRuleViewCanShow(CommentFullScreenEditFragment.this.contentEdit.getText().length());
            }
        });
    }

    /**
     * Places the argument labels in list order. A label with a code goes in as a guide label
     * through insertGuideLabel. A code-less label is recorded in labelMap under defaultLabelKey.
     * In both cases the label's own text is then appended to the content.
     */
    private void showLabels(ArrayList<GuideLabelModel> labelList) {
        if (PatchProxy.proxy(new Object[]{labelList}, this, patchRedirect, false, 11054, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        this.editIcon.setVisibility(View.VISIBLE);
        if (labelList == null || labelList.isEmpty()) {
            return;
        }
        for (int i = 0; i < labelList.size(); i++) {
            if (!TextUtils.isEmpty(labelList.get(i).getLabelCode())) {
                insertLabel(labelList.get(i));
            } else {
                this.labelMap.put(this.defaultLabelKey, labelList.get(i));
            }
            this.contentEdit.append(labelList.get(i).getLabelText());
        }
    }

    /**
     * Rebuilds the content from labelMap. The text and label count are cleared while isRefreshing
     * is true. The map is then walked in insertion order: coded labels are inserted as guide
     * labels, code-less ones are put again under defaultLabelKey, and each entry's label text is
     * appended. Content that is not held as label text in the map is not restored.
     */
    final void refreshLabels() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11055, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.editIcon.setVisibility(View.VISIBLE);
        this.isRefreshing = true;
        this.contentEdit.setText((CharSequence) null);
        this.contentEdit.resetLabelCount();
        this.isRefreshing = false;
        for (GuideLabelModel item : this.labelMap.values()) {
            if (!TextUtils.isEmpty(item.getLabelCode())) {
                insertLabel(item);
            } else {
                this.labelMap.put(this.defaultLabelKey, item);
            }
            this.contentEdit.append(item.getLabelText());
        }
    }

    private void insertLabel(GuideLabelModel newLabelModel) {
        if (PatchProxy.proxy(new Object[]{newLabelModel}, this, patchRedirect, false, 11056, new Class[]{GuideLabelModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.contentEdit.insertGuideLabel(newLabelModel);
    }

    /**
     * Character threshold for the first reward step, taken from the first rule's upper limit. It
     * is 0 when there is no first rule, and awardRuleViewCanShow reads 0 as 15.
     */
    final int getAwardLimit() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11060, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (this.firstRule != null) {
            return this.firstRule.getLimitUp();
        }
        return 0;
    }

    public final void setAdapterListener(CommentCommitAdapter.ItemActionListener mAdapterListener) {
        this.adapterListener = mAdapterListener;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Pairs with the registration in onStart, so no events reach the fragment while it is
        // stopped.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies every edit into title, so notifySave sends what the user typed. It also toggles bold
     * by the same rule as initData: empty text is normal, anything else is bold.
     */
    private TextWatcher titleWatcher=new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s,int start,int count,int after){
        }
        @Override
        public void afterTextChanged(Editable s){
            title = s.toString();
            if("".equals(s.toString())){
                titleEdit.setTypeface(null,Typeface.NORMAL);
            }else{
                titleEdit.setTypeface(null,Typeface.BOLD);
            }
        }
        @Override
        public void onTextChanged(CharSequence s,int start,int before,int count){

        }
    };

    public final void notifySave(){
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing without a listener. If called before initLabels has run, the map passed is
        // null.
        if(this.saveListener!=null){
            this.saveListener.onSave(title,labelMap);
        }
    }
    /**
     * The EventBus 2 naming convention delivers GuideLabelState events to this method on the main
     * thread. Position 0 removes the event's label and 1 inserts it; in both cases the content is
     * first rebuilt by refreshLabels. Any other position, or a null label, changes nothing.
     */
    public void onEventMainThread(GuideLabelState state){
        if (PatchProxy.proxy(new Object[]{state}, this, patchRedirect, false, 11064, new Class[]{GuideLabelState.class}, Void.TYPE).isSupported) {
            return;
        }
        if(state!=null){
            switch(state.getPosition()){
                case 0:
                    GuideLabelModel labelModel = state.getLabel();
                    if(labelModel!=null){
                        refreshLabels();
                        removeLabel(labelModel);
                    }
                    break;
                case 1:
                    GuideLabelModel label = state.getLabel();
                    if(label!=null){
                        refreshLabels();
                        insertLabel(label);
                    }
                    break;
            }
            return;
        }
    }

    /**
     * Looks the label up in labelMap by its label name. A label not in the map only posts a
     * CommentCounter carrying its position, for other subscribers to read.
     */
    private void removeLabel(GuideLabelModel labelModel) {
        if (PatchProxy.proxy(new Object[]{labelModel}, this, patchRedirect, false, 11057, new Class[]{GuideLabelModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if(this.labelMap.get(labelModel.getLabelName())==null){
           //未插入
            CommentCounter counter = new CommentCounter();
            counter.setCount(labelModel.getPosition());
            EventBus.getDefault().post(counter);
        }else{
            //已插入
            if(this.labelMap.get(labelModel.getLabelName()).getLabelText().length()>1){
                ToastManager.showToast("请先删除标签后的内容喔");
                return;
            }else {
                this.labelMap.remove(labelModel.getLabelName());
                refreshLabels();
                CommentCounter counter = new CommentCounter();
                counter.setCount(labelModel.getPosition());
                EventBus.getDefault().post(counter);
            }
        }
    }
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11065, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Detaches the title watcher and the content listeners, so edits or focus changes after
        // the view is torn down no longer call into this fragment.
        this.titleEdit.removeTextChangedListener(this.titleWatcher);
        this.contentEdit.setLabelListener(null);
        this.contentEdit.setTextChangeListener(null);
        this.contentEdit.setOnFocusChangeListener(null);
    }
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11066, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }
    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11067, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetach();
    }
    /**
     * Only a book product of type "0" draws rule text. The rule at position 0, 1 or 2 supplies its
     * grant description, each placeholder range is colored in the rule's highlight color (or
     * selectColor when that color is empty), and the view is shown. Any other product only toggles
     * visibility by content length.
     */
    void updateAwardRule(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 11059, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.isBookProduct && this.type.equals("0")) {
            int selectColor = Color.parseColor("#FF463C");
            int unSelectClor = Color.parseColor("#B4B4B4");
            SpannableStringBuilder tv1Ssb = new SpannableStringBuilder();
            // A missing rule, a rule with no placeholders, or a position outside 0..2 leaves the
            // builder empty, so the view is shown with no text.
            switch (position) {
                case 0:
                    if (this.firstRule != null) {
                        String content = this.firstRule.getGrantDesc();
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // read as a color, such as one without the leading '#'.
                        int highLightColor = StringUtils.isEmpty(this.firstRule.getHighLightColor()) ? selectColor : Color.parseColor(this.firstRule.getHighLightColor());
                        SpannableString tv1Ss = new SpannableString(content);
                        if (this.firstRule.getPlaceHolders() != null && this.firstRule.getPlaceHolders().size() > 0) {
                            for (CommitBellGrantRuleHighLightInfo ruleHighLightInfo1 : this.firstRule.getPlaceHolders()) {
                                // Start and end are character offsets into the grant description,
                                // and each placeholder colors its own range.
                                tv1Ss.setSpan(new ForegroundColorSpan(highLightColor), ruleHighLightInfo1.getHighLightStart(), ruleHighLightInfo1.getHighLightEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            tv1Ssb.append((CharSequence) tv1Ss);
                        }
                    }
                    break;
                case 1:
                    if (this.secondRule != null) {
                        String content5 = this.secondRule.getGrantDesc();
                        int highLightColor5 = StringUtils.isEmpty(this.secondRule.getHighLightColor()) ? selectColor : Color.parseColor(this.secondRule.getHighLightColor());
                        SpannableString tv2Ss4 = new SpannableString(content5);
                        if (this.secondRule.getPlaceHolders() != null && this.secondRule.getPlaceHolders().size() > 0) {
                            for (CommitBellGrantRuleHighLightInfo ruleHighLightInfo5 : this.secondRule.getPlaceHolders()) {
                                tv2Ss4.setSpan(new ForegroundColorSpan(highLightColor5), ruleHighLightInfo5.getHighLightStart(), ruleHighLightInfo5.getHighLightEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            tv1Ssb.append((CharSequence) tv2Ss4);
                        }
                    }
                    break;
                case 2:
                    if (this.thirdRule != null) {
                        String content9 = this.thirdRule.getGrantDesc();
                        int highLightColor9 = StringUtils.isEmpty(this.thirdRule.getHighLightColor()) ? selectColor : Color.parseColor(this.thirdRule.getHighLightColor());
                        SpannableString tv3Ss5 = new SpannableString(content9);
                        if (this.thirdRule.getPlaceHolders() != null && this.thirdRule.getPlaceHolders().size() > 0) {
                            for (CommitBellGrantRuleHighLightInfo ruleHighLightInfo9 : this.thirdRule.getPlaceHolders()) {
                                tv3Ss5.setSpan(new ForegroundColorSpan(highLightColor9), ruleHighLightInfo9.getHighLightStart(), ruleHighLightInfo9.getHighLightEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            tv1Ssb.append((CharSequence) tv3Ss5);
                        }
                    }
                    break;
            }
            this.awardRuleView.setSpannableText(tv1Ssb);
            this.awardRuleView.setVisibility(View.VISIBLE);
            return;
        }
        // INVISIBLE keeps the view's space in the layout. For example, content length 4 gives
        // VISIBLE and length 5 gives INVISIBLE.
        this.awardRuleView.setVisibility(this.contentEdit.getText().length() >= 5 ? View.INVISIBLE : View.VISIBLE);


    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11068, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch(v.getId()){
            case R.id.iv_full_screen_close:
                // Closing goes through the activity's back handling, so the activity decides how
                // the editor is dismissed.
                getActivity().onBackPressed();
                break;
            case R.id.iv_edit_enter:
                // The newline always goes at the end of the text, not at the cursor, and the
                // cursor then moves to the new end.
                contentEdit.getText().append("\n");
                contentEdit.setSelection(contentEdit.getText().toString().length());
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Picks the award rule to show from the content length; non-book products only hide the hint once the text is long enough
    private void awardRuleViewCanShow(int length) {
        if (PatchProxy.proxy(new Object[]{new Integer(length)}, this, patchRedirect, false, 11058, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Book products choose a rule step from the length. With a first-rule limit of 20, length
        // 19 shows rule 0, and length 20 shows rule 2 when a photo is selected, otherwise rule 1.
        // With a limit of 0 the threshold is 15. updateAwardRule draws rule text only for type
        // "0"; for other types it falls back to the length-based visibility.
        if (this.isBookProduct) {
            if (length < (getAwardLimit() == 0 ? 15 : getAwardLimit())) {
                updateAwardRule(0);
                return;
            }
            if (this.hasSelectPhoto) {
                updateAwardRule(2);
                return;
            }
            updateAwardRule(1);
            return;
        }
        this.awardRuleView.setVisibility(length >= 5 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * This override and the two below it have no redirect check; they only call super and report
     * to analytics.
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentFullScreenEditFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentFullScreenEditFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
