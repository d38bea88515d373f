/*
 * Drives a screen for writing a product comment, adding to one, or adding photos. It reads order
 * and product ids from the launching Intent, asks a CommentCommitPresenter for the comment form,
 * and shows the reply as a list of floors in a RecyclerView. The same floorInfos list goes to both
 * the adapter and the presenter, and floor 0 is the one that activity results, label clicks and
 * full-screen saves write into. The full-screen editor is a fragment swapped into a container on
 * the back stack, and a confirm dialog guards leaving the screen. A finished submission dispatches
 * a success URL, posts a CommentSubmitEvent on EventBus and finishes.
 */
package com.dangdang.buy2.comment.activity;

import com.dangdang.business.util.StatusBarUtils2;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.comment.adapter.CommentCommitAdapter;
import com.dangdang.buy2.comment.adapter.CommentGuideLabelAdapter;
import com.dangdang.buy2.comment.commit.CommentCommitPresenter;
import com.dangdang.buy2.comment.commit.CommentView;
import com.dangdang.buy2.comment.fragment.CommentFullScreenEditFragment;
import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.dangdang.buy2.commentcentre.event.CommentSubmitEvent;
import com.dangdang.buy2.commentcentre.model.CommitBellGrantRuleInfo;
import com.dangdang.buy2.commentcentre.model.CommitCommentFloorModleInfo;
import com.dangdang.buy2.commentcentre.model.CommitCommentInfo;
import com.dangdang.buy2.model.CommentEntity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener, adapter callback target, label listener, presenter view
 * and full-screen save listener, so every outside callback lands on this one instance and shares
 * its fields. Almost every method body is wrapped in a PatchProxy.proxy check, and when that call
 * reports isSupported the body here is skipped.
 */
@NBSInstrumented
public class CommentCommitActivity extends NormalActivity implements View.OnClickListener, CommentCommitAdapter.ViewActionListener, CommentCommitAdapter.ItemActionListener, CommentGuideLabelAdapter.LabelClickListener, CommentView, CommentFullScreenEditFragment.SaveListener {
    /**
     * Static redirect passed to each PatchProxy.proxy call in this class; each call passes its own
     * integer after it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView productList;
    private EasyTextView backView;
    private ImageView titleImage;
    private TextView titleName;
    private TextView commitButton;
    private FrameLayout fragmentContainer;
    private TextView editFinishView;
    private RecyclerView labelList;
    private TextView labelText;
    private View labelBackground;
    private View labelShadow;
    private View bottomMargin;
    private CommentGuideLabelAdapter guideLabelAdapter;

    private CommentCommitAdapter commentAdapter;
    private CommentCommitPresenter presenter;
    private CommitCommentInfo commitInfo;
    private String productId;
    private String orderId;
    private String type;
    private String shopId;
    private String mainProductId;
    private String productMedium;
    /**
     * Shared by reference: the adapter receives this list in initView and the presenter receives
     * it in showCommitResult, so clearing or adding here changes what both see. After a load it
     * holds one or two floors.
     */
    private List<CommitCommentFloorModleInfo> floorInfos = new ArrayList();
    /**
     * Gate for the commit button, written only by setPraised; while it is false, a tap shows a
     * toast instead of starting submission.
     */
    private Boolean commitEnabled = false;
    /**
     * Tracks whether onLabelShow or onLabelHide ran last.
     */
    private boolean labelVisible = false;

    private String awardRule;

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When the redirect handles the call, only the create-end instrumentation runs and
        // super.onCreate is skipped.
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 10923, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
        } else {
            super.onCreate(bundle);
            StatusBarUtils2.setStatusBarColor(this, this.getResources().getColor(R.color.home_main_bg_color));
            this.setContentView(R.layout.activity_comment_commit);
            // Order matters here: type must be read from the Intent before the presenter receives
            // it, and the presenter must exist before initView hands it to the product adapter as
            // its click listener.
            this.initIntentData();
            this.presenter = CommentCommitPresenter.create(this);
            this.presenter.setCommentType(this.type);
            this.initView();
            // The request goes out only after initView has bound the views and adapter that
            // showCommitResult fills in.
            this.initData();
            this.initListener();
            // Registers at most once; onDestroy unregisters.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            NBSAppInstrumentation.activityCreateEndIns();
        }
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10924, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityStartEndIns();
        } else {
            super.onStart();
            NBSAppInstrumentation.activityStartEndIns();
        }
    }

    /**
     * getStringExtra returns null for any extra the launcher left out. Elsewhere, type is compared
     * as the strings "0", "2" and "4".
     */
    private void initIntentData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10929, new Class[0], Void.TYPE).isSupported) {
            this.type = this.getIntent().getStringExtra("type");
            this.productId = this.getIntent().getStringExtra("product_id");
            this.orderId = this.getIntent().getStringExtra("order_id");
            this.shopId = this.getIntent().getStringExtra("shop_id");
            this.mainProductId = this.getIntent().getStringExtra("main_product_id");
            this.awardRule = this.getIntent().getStringExtra("awardRule");
        }
    }

    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10926, new Class[0], Void.TYPE).isSupported) {
            // With no network the error layout is shown, but the request below is still issued.
            // Tapping the error layout runs initData again through errorLayoutOnClick.
            if (!NetworkUtils.isNetworkAvailable(this.mContext)) {
                this.showErrorLayout();
            }

            if (this.presenter != null) {
                this.presenter.requestCommitComment(this.productId, this.orderId, this.shopId, this.mainProductId);
            }

        }
    }

    /**
     * Must run after setContentView, and after the presenter is created, because the presenter is
     * wired in as the adapter's click listener.
     */
    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10927, new Class[0], Void.TYPE).isSupported) {
            this.productList = (RecyclerView) this.findViewById(R.id.rv_product_comment);
            this.backView = (EasyTextView) this.findViewById(R.id.et_back);
            this.titleImage = (ImageView) this.findViewById(R.id.iv_title_img);
            this.titleName = (TextView) this.findViewById(R.id.tv_title_name);
            this.commitButton = (TextView) this.findViewById(R.id.tv_commit);
            this.labelList = (RecyclerView) this.findViewById(R.id.rv_label_list);
            this.labelBackground = this.findViewById(R.id.view_label_bg);
            this.labelShadow = this.findViewById(R.id.view_label_shadow);
            this.labelText = (TextView) this.findViewById(R.id.tv_label);
            this.editFinishView = (TextView) this.findViewById(R.id.tv_edit_finish);
            this.fragmentContainer = (FrameLayout) this.findViewById(R.id.fl_fragment_view_container);
            this.bottomMargin = this.findViewById(R.id.view_bottom_margin);
            // The product list scrolls vertically, while the label list below gets its own
            // horizontal manager.
            LinearLayoutManager productManager = new LinearLayoutManager(this);
            this.productList.setLayoutManager(productManager);
            // The adapter is built around floorInfos itself, so later notifyDataSetChanged calls
            // pick up every change made to that list.
            this.commentAdapter = new CommentCommitAdapter(this, this.floorInfos);
            this.commentAdapter.setClickListener(this.presenter);
            this.commentAdapter.setHolderCallback(this);
            this.commentAdapter.setItemCallback(this);
            this.productList.setAdapter(this.commentAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.labelList.setLayoutManager(manager);
            // The label adapter calls back into onLabelClick; its labels arrive later through
            // showGuideLabels.
            this.guideLabelAdapter = new CommentGuideLabelAdapter(this);
            this.guideLabelAdapter.setLabelListener(this);
            this.labelList.setAdapter(this.guideLabelAdapter);
        }
    }

    /**
     * Only the commit, finish and back views are wired here, and all three share onClick, which
     * switches on the view id.
     */
    private void initListener() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10925, new Class[0], Void.TYPE).isSupported) {
            this.commitButton.setOnClickListener(this);
            this.editFinishView.setOnClickListener(this);
            this.backView.setOnClickListener(this);

        }
    }

    @Override
    public final void showCommitResult(CommitCommentInfo u) {
        if (!PatchProxy.proxy(new Object[]{u}, this, changeQuickRedirect, false, 10930, new Class[]{CommitCommentInfo.class}, Void.TYPE).isSupported) {
            this.commitButton.setVisibility(View.VISIBLE);
            this.commitInfo = u;
            if (u != null && this.floorInfos != null) {
                if (!this.floorInfos.isEmpty()) {
                    this.floorInfos.clear();
                }

                // One CommentEntity is shared by both floors, so changes made through either floor
                // land on the same object. The main product, shop and order ids come from the
                // Intent, not from the reply.
                CommentEntity entity = new CommentEntity();
                entity.setProductId(u.getProductId());
                entity.setMainProductId(mainProductId);
                entity.setCategory(u.getProductCategory());
                entity.setmOrderReceiverDate(u.getOrderReceiverDate());
                entity.setProductMedium(u.getProductMedium());
                entity.setShopId(shopId);
                entity.setOrderId(orderId);
                entity.setCategoryType(u.getCategoryType());
                // type becomes the comment status; a null or non-numeric type throws inside the
                // try, is printed, and the status is simply not set.
                try {
                    entity.setCommentStatus(Integer.parseInt(type));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(u.getAddCommentId())) {
                    entity.setmAddCommentId(u.getAddCommentId());
                }
                entity.setOrderCreateDate(u.getOrderCreationDate());
                // A product type that does not parse as an int is likewise skipped rather than
                // failing the whole load.
                try {
                    entity.setProductType(Integer.parseInt(u.getProductType()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CommitCommentFloorModleInfo floorInfo = new CommitCommentFloorModleInfo();
                // The view type 4 floor always goes first. A view type 2 floor follows only when
                // isHaveMerchantService is true.
                floorInfo.setViewType(4)
                        .setCommitCommentInfo(u)
                        .setType(type)
                        .setCommentEntity(entity);

                // This floor must stay at position 0. onActivityResult, onViewAction,
                // onLabelClick and onSave all address floorInfos.get(0).
                this.floorInfos.add(floorInfo);
                if (u.isHaveMerchantService()) {
                    floorInfo = new CommitCommentFloorModleInfo();
                    floorInfo.setViewType(2)
                            .setCommitCommentInfo(u)
                            .setType(type)
                            .setCommentEntity(entity);

                    this.floorInfos.add(floorInfo);
                }

                if (this.commentAdapter != null) {
                    this.commentAdapter.notifyDataSetChanged();
                }

                if (this.presenter != null) {
                    // This is the same list reference the adapter holds, so the presenter and
                    // adapter read identical floors.
                    this.presenter.setFloorModels(this.floorInfos);
                }

                // Kept for the title wording chosen just below.
                this.productMedium = u.getProductMedium();
                // A separate PatchProxy check guards the title and header image setup.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10928, new Class[0], Void.TYPE).isSupported) {
                    String productName = this.commitInfo.getProductName();
                    String commentType = this.type;
                    byte typeIndex = -1;
                    // String switch by hash: for a one-character string, hashCode equals its char
                    // code, so "0".hashCode() is 48, which is the case label '0'; equals then
                    // confirms the match. Types "0", "2" and "4" map to typeIndex 0, 1 and 2. Any
                    // other type leaves -1, and the title is left unchanged.
                    switch (commentType.hashCode()) {

                        case '0':
                            if (commentType.equals("0")) {
                                typeIndex = 0;
                            }
                            break;
                        case '2':
                            if (commentType.equals("2")) {
                                typeIndex = 1;
                            }
                            break;
                        case '4':
                            if (commentType.equals("4")) {
                                typeIndex = 2;
                            }
                    }

                    switch (typeIndex) {

                        case 0:
                            // A productMedium of "0" selects the book-review wording, and every
                            // other medium gets the general comment wording.
                            if (this.productMedium.equals("0")) {
                                this.titleName.setText("写书评: " + productName);
                            } else {
                                this.titleName.setText("写评论: " + productName);
                            }
                            break;
                        case 1:
                            if (this.productMedium.equals("0")) {
                                this.titleName.setText("追加书评: " + productName);
                            } else {
                                this.titleName.setText("追加评论: " + productName);
                            }
                            break;
                        case 2:
                            this.titleName.setText("添加晒图" + productName);
                            break;
                        default:
                            break;
                    }
                    // The header picture loads for every type, including unrecognised ones.
                    ImageLoader.getInstance().loadWithSize(this, this.commitInfo.getProductPictureUrl(), this.titleImage, 4);
                }

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 10931, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            if (this.floorInfos != null && !this.floorInfos.isEmpty()) {
                this.floorInfos.get(0).setRequestCode(requestCode).setResultCode(resultCode).setData(data);
                if (this.commentAdapter != null) {
                    this.commentAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    private void showErrorLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10932, new Class[0], Void.TYPE).isSupported) {
            this.visibleErrorLayout();
        }
    }


    @Override
    public final void refresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10934, new Class[0], Void.TYPE).isSupported) {
            String url = "commentsucceed://product_id=" + this.productId + "&order_id=" + this.orderId + "&shop_id=" + this.shopId + "&main_product_id=" + this.mainProductId + "&product_category=" + this.commitInfo.getProductCategory();
            if (this.commitInfo.getFirstCommentId() != null) {
                url = url + "&comment_id=" + this.commitInfo.getFirstCommentId();
            }

            UrlDispatcher.getInstance().resolveAction(this, url).dispatch();
            // Subscribers receive the comment type and the key orderId + "_" + productId, for
            // example "O1_P1". The dispatch and the post both happen before finish closes this
            // screen.
            CommentSubmitEvent event = new CommentSubmitEvent();
            event.type = this.type;
            event.orderProductKey = this.orderId + "_" + this.productId;
            EventBus.getDefault().post(event);
            this.finish();
        }
    }

    @Override
    public final void showMessage(String functionResultId, String msg) {
        if (!PatchProxy.proxy(new Object[]{functionResultId, msg}, this, changeQuickRedirect, false, 10935, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            String url = "commentsucceed://product_id=" + this.productId + "&order_id=" + this.orderId + "&shop_id=" + this.shopId + "&main_product_id=" + this.mainProductId + "&product_category=" + this.commitInfo.getProductCategory();
            if (this.commitInfo.getFirstCommentId() != null) {
                url = url + "&comment_id=" + this.commitInfo.getFirstCommentId();
            }

            UrlDispatcher.getInstance().resolveAction(this, url).dispatch();
            CommentSubmitEvent event = new CommentSubmitEvent();
            event.type = this.type;
            event.orderProductKey = this.orderId + "_" + this.productId;
            event.errorString = msg;
            event.errorCode = functionResultId;
            EventBus.getDefault().post(event);
            this.finish();
        }
    }

    @Override
    public final void setPraised(Boolean b) {
        this.commitEnabled = b;
    }

    @Override
    public final void showGuideLabels(List<GuideLabelModel> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 10936, new Class[]{List.class}, Void.TYPE).isSupported) {
            // These labels also decide whether onLabelShow reveals the strip and whether the
            // editor fragment is told that labels exist.
            this.guideLabelAdapter.setLabels(list);
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10937, new Class[0], Void.TYPE).isSupported) {
            super.errorLayoutOnClick();
            this.initData();
        }
    }

    @Override
    public final void onViewAction(View view, Object... args) {
        if (!PatchProxy.proxy(new Object[]{view, args}, this, changeQuickRedirect, false, 10938, new Class[]{View.class, Object[].class}, Void.TYPE).isSupported) {
            if (view != null) {
                if (view.getId() == R.id.iv_full_screen) {
                    boolean fullScreen = (Boolean) args[0];
                    // Another PatchProxy check covers the editor-opening block; fullScreen is
                    // passed to it as byte 1 or 0.
                    if (!PatchProxy.proxy(new Object[]{fullScreen ? (byte) 1 : 0}, this, changeQuickRedirect, false, 10939, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported && this.floorInfos.get(0).getCommentEntity() != null && this.floorInfos.get(0).getCommitCommentInfo() != null) {
                        this.backView.setVisibility(View.GONE);
                        CommentEntity.CommentResultEntity result = this.floorInfos.get(0).getCommentEntity().getResult();
                        // Copies the current content map values into a new list for the fragment,
                        // while the map itself stays on the entity. The for loop has an empty
                        // body, because the adding happens in its update clause.
                        Iterator iterator = result.getContentMap().values().iterator();

                        ArrayList labels;
                        for (labels = new ArrayList(); iterator.hasNext(); labels.add((GuideLabelModel) iterator.next()))
                            ;

                        // Three fixed slots, in order: text rule, picture rule, final rule. A
                        // missing rule leaves its slot null, so the fragment always receives an
                        // array of length 3 with the same positions.
                        CommitBellGrantRuleInfo[] rules = new CommitBellGrantRuleInfo[3];

                        CommitBellGrantRuleInfo rule = this.floorInfos.get(0).getCommitCommentInfo().getCommitRuleForText();
                        if (rule != null) {
                            rules[0] = rule;
                        }

                        rule = this.floorInfos.get(0).getCommitCommentInfo().getCommitRuleForPic();
                        if (rule != null) {
                            rules[1] = rule;
                        }

                        rule = this.floorInfos.get(0).getCommitCommentInfo().getCommitRuleForFinal();
                        if (rule != null) {
                            rules[2] = rule;
                        }

                        boolean isCategoryType4 = this.floorInfos.get(0).getCommitCommentInfo().getCategoryType() == 4;
                        boolean hasLabels = this.guideLabelAdapter.getLabels() != null && !this.guideLabelAdapter.getLabels().isEmpty();
                        CommentFullScreenEditFragment fragment = CommentFullScreenEditFragment.newInstance(this.type, isCategoryType4, fullScreen, hasLabels, result.getCommentTitle(), this.commitInfo.getCommentHint(), labels, rules);
                        // The fragment reports back through this activity as adapter listener and
                        // save listener until exitFullScreenEdit clears both.
                        fragment.setAdapterListener(this);
                        fragment.setSaveListener(this);
                        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                        // The back-stack name "edit" and the tag "contentEdit" must match
                        // exitFullScreenEdit, which finds the fragment by tag and pops by name.
                        // onBackPressed and onLabelClick detect an open editor by
                        // back-stack count alone.
                        transaction.addToBackStack("edit");
                        transaction.replace(R.id.fl_fragment_view_container, fragment, "contentEdit");
                        transaction.commitAllowingStateLoss();
                        // While editing, the container and finish button are shown and the commit
                        // button is hidden and unclickable. exitFullScreenEdit reverses each of
                        // these and shows the back view again.
                        this.fragmentContainer.setVisibility(View.VISIBLE);
                        this.editFinishView.setVisibility(View.VISIBLE);
                        this.commitButton.setVisibility(View.INVISIBLE);
                        this.commitButton.setClickable(false);
                    }
                }
            }
        }
    }

    /**
     * Logs event 4503 on this page, then opens the officialCommentatorRights link only when the
     * form carried a commentOfficialTip.
     */
    public final void showCommentatorRights() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10940, new Class[0], Void.TYPE).isSupported) {
            this.sendPageStatis(4503);
            if (commitInfo != null && commitInfo.commentOfficialTip != null) {
                UrlDispatcher.getInstance().resolveAction(this.mContext, commitInfo.commentOfficialTip.officialCommentatorRights).dispatch();
            }
        }
    }

    private void sendPageStatis(int eventId) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(eventId)}, this, changeQuickRedirect, false, 10942, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppLogger.logEvent(this, this.pageID, eventId);
        }
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10941, new Class[0], Void.TYPE).isSupported) {
            super.onStop();
            // Hides the soft keyboard whenever the screen stops.
            KeyboardUtils.hideKeyboard(this);
        }
    }

    @Override
    public final void onLabelClick(GuideLabelModel label) {
        if (!PatchProxy.proxy(new Object[]{label}, this, changeQuickRedirect, false, 10943, new Class[]{GuideLabelModel.class}, Void.TYPE).isSupported) {
            if (label != null && this.fragmentManager.getBackStackEntryCount() <= 0) {
                this.floorInfos.get(0).setSelectLabel(label);
                this.commentAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10944, new Class[0], Void.TYPE).isSupported) {
            // A back press with the editor open only closes the editor. The leave-screen dialog
            // appears only when the back stack is empty.
            if (this.fragmentManager.getBackStackEntryCount() > 0) {
                this.exitFullScreenEdit();
            } else {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10946, new Class[0], Void.TYPE).isSupported) {
                    String title;
                    // Example: type "2" gives "追加评论", so the prompt asks whether to quit the
                    // unfinished follow-up comment. Type "0" and any unrecognised type both use
                    // the plain "评论" wording.
                    if ("0".equals(this.type)) {
                        title = "评论";
                    } else if ("2".equals(this.type)) {
                        title = "追加评论";
                    } else if ("4".equals(this.type)) {
                        title = "追加晒图";
                    } else {
                        title = "评论";
                    }

                    // Confirm finishes the activity; cancel only records the click and keeps the
                    // screen open.
                    final CommentCommitActivity activity = this;
                    new CommonDialog.CommonDialogBuilder(this).setMessage(title + "还没有完成，是否退出编辑？").setPositiveButton("确认", (dialog, which) -> activity.onExitConfirm(dialog, which)).setNegativeButton("取消", (dialog, which) -> onExitCancel(dialog, which)).show();
                }

            }
        }
    }

    private void exitFullScreenEdit() {
        // Order matters: notifySave runs while this activity is still the save listener, so
        // whatever it reports can still reach onSave before both listeners are cleared.
        // popBackStack with flag 1 (POP_BACK_STACK_INCLUSIVE) removes the "edit" entry itself. The
        // fragment must be present under its tag, so this should run only after onViewAction has
        // committed it.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10945, new Class[0], Void.TYPE).isSupported) {
            CommentFullScreenEditFragment fragment = (CommentFullScreenEditFragment) this.fragmentManager.findFragmentByTag("contentEdit");
            fragment.notifySave();
            fragment.setAdapterListener((CommentCommitAdapter.ItemActionListener) null);
            fragment.setSaveListener((CommentFullScreenEditFragment.SaveListener) null);
            this.fragmentManager.popBackStack("edit", 1);
            this.fragmentContainer.setVisibility(View.GONE);
            this.editFinishView.setVisibility(View.GONE);
            this.commitButton.setVisibility(View.VISIBLE);
            this.commitButton.setClickable(true);
            this.backView.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void onExitConfirm(DialogInterface dialog, int which) {
        // The dialog click is recorded for analytics whether or not the redirect takes over the
        // body.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 10952, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        } else {
            this.finish();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }
    }

    @SensorsDataInstrumented
    private static void onExitCancel(DialogInterface dialog, int which) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @Override
    public void onDestroy() {
        // When the redirect handles the call, nothing else runs here, including super.onDestroy.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10947, new Class[0], Void.TYPE).isSupported) {

        } else {
            super.onDestroy();
            // Unregisters this activity and then the label adapter from EventBus; the adapter's
            // unregister goes through its own redirect check using its patchRedirect.
            EventBus.getDefault().unregister(this);
            if (this.guideLabelAdapter != null) {
                CommentGuideLabelAdapter labelAdapter = this.guideLabelAdapter;
                if (!PatchProxy.proxy(new Object[0], labelAdapter, CommentGuideLabelAdapter.patchRedirect, false, 10984, new Class[0], Void.TYPE).isSupported) {
                    EventBus.getDefault().unregister(labelAdapter);
                }

                this.guideLabelAdapter = null;
            }

            // Releases the presenter and drops the reference; initData checks for null before
            // using it.
            if (this.presenter != null) {
                this.presenter.release();
                this.presenter = null;
            }

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10948, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // Commit needs commitEnabled, set through setPraised, and then hands off to
            // presenter.checkLogin. Otherwise a toast asks for at least five characters. The back
            // arrow goes through onBackPressed, so it gets the same editor-close or dialog
            // handling as the system back key.
            switch (view.getId()) {

                case R.id.tv_commit:
                    if (this.commitEnabled) {
                        this.presenter.checkLogin();
                    } else {
                        ToastManager.showShort("请至少输入5个字");
                    }
                    break;
                case R.id.et_back:
                    this.onBackPressed();
                    break;
                case R.id.tv_edit_finish:
                    this.exitFullScreenEdit();
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    public final void onLabelShow(int index) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 10949, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Reveals the five label-strip views only when the adapter holds at least one label.
            // With no labels loaded, the call changes nothing.
            if (this.guideLabelAdapter.getLabels() != null && !this.guideLabelAdapter.getLabels().isEmpty()) {
                this.labelBackground.setVisibility(View.VISIBLE);
                this.labelShadow.setVisibility(View.VISIBLE);
                this.labelList.setVisibility(View.VISIBLE);
                this.labelText.setVisibility(View.VISIBLE);
                this.bottomMargin.setVisibility(View.VISIBLE);
                if (!this.labelVisible) {
                    this.labelVisible = true;
                }
            }

        }
    }

    @Override
    public final void onLabelHide(int index) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 10950, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Hides all five strip views unconditionally, even if they were never shown.
            this.labelBackground.setVisibility(View.GONE);
            this.labelShadow.setVisibility(View.GONE);
            this.labelList.setVisibility(View.GONE);
            this.labelText.setVisibility(View.GONE);
            this.bottomMargin.setVisibility(View.GONE);
            this.labelVisible = false;
        }
    }

    @Override
    public final void onSave(String title, Map<String, GuideLabelModel> contentMap) {
        if (!PatchProxy.proxy(new Object[]{title, contentMap}, this, changeQuickRedirect, false, 10951, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            if (this.floorInfos.size() > 0 && this.floorInfos.get(0).getCommentEntity() != null) {
                CommentEntity.CommentResultEntity result = this.floorInfos.get(0).getCommentEntity().getResult();
                result.setContentMap(contentMap);
                result.setCommentTitle(title);
                this.commentAdapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public final FragmentActivity getActivity2() {
        return this;
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for monitoring and leaves handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
