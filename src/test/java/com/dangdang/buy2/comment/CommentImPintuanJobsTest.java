package com.dangdang.buy2.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.request.CheckoutMainLoader;
import com.dangdang.buy2.checkout.request.SubmitCheckoutRequest;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutBasicActivity;
import com.dangdang.buy2.comment.activity.CommentCommitActivity;
import com.dangdang.buy2.commentcentre.model.ToCommentInfo;
import com.dangdang.buy2.im.ui.activity.CustomerServiceActivity;
import com.dangdang.buy2.commentcentre.request.OrderInfoRequest;
import com.dangdang.buy2.commentcentre.request.ToBeEvaluatedRequest;
import com.dangdang.buy2.commentcentre.activity.CommentCenterActivity;
import com.dangdang.buy2.commentcentre.activity.CommentSucceedActivity;
import com.dangdang.buy2.pintuan.HundredTuanGroupShowActivity;
import com.dangdang.buy2.pintuan.PinTuanHomeActivity;
import com.dangdang.buy2.pintuan.PinTuanSpecialActivity;
import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.a.ThemeColors;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.buy2.pintuan.presenter.GroupBuyPresenter;
import com.dangdang.buy2.pintuan.model.ProductPageResponse;
import com.dangdang.buy2.pintuan.presenter.GroupListPresenter;
import com.dangdang.buy2.secondkill.activity.BrandSecondKillActivity;
import com.dangdang.buy2.secondkill.merge.SecondKillMergeActivity;
import com.dangdang.model.BrandSecondKillProductInfo;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.AddressSaveRequest;
import com.dangdang.loginplug.activity.NewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The comment-im-pintuan part's screens, opened by their router links with the API stand-in up:
 * a comment's reply detail, opened by the link a comment's reply row starts, shows the
 * comment and its replies and sends the signed-in user's reply; the page after a comment, opened by
 * the link the comment screens start, shows the award and its coupon; a hundred-member group, opened
 * by its link, lists its members by the friends each invited and shows the user's own place; a brand's
 * second-kill session, opened by its link, lists its products after the count-down row with their
 * buying progress, and a session not yet begun offers reminders instead; the comment centre, opened by
 * its link, counts the user's comments and lists them on its commented tab; a group-buy show, opened by
 * its link, shows its title, and its presenter loads its products page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentImPintuanJobsTest {

    private static void signIn(Application app) throws Exception {
        signIn(app, "alice", "secret1");
    }

    private static void signIn(Application app, String account, String password) throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText(account);
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText(password);
        // every request the sign-in sends, and those its answers send in turn, are answered before the test goes on
        StandIn.whileSending(app, () -> login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick());
        StandIn.waitFor(() -> login.isFinishing() && DataHelper.isUserLoggedIn(app));
    }

    /** Opens a link through the router and starts the screen its intent resolves to. */
    private static <T extends Activity> T open(Application app, String link, Bundle extras, Class<T> screen) {
        return openController(app, link, extras, screen).get();
    }

    private static <T extends Activity> org.robolectric.android.controller.ActivityController<T> openController(
            Application app, String link, Bundle extras, Class<T> screen) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).putExtras(extras).start();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo info = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), info.activityInfo.name);
        started.setClassName(app, info.activityInfo.name);
        return Robolectric.buildActivity(screen, started).setup().visible();
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static List<String> shown(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    @Test
    public void replyDetailShowsTheCommentsRepliesAndSendsOne() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        Bundle extras = new Bundle();
        extras.putString("product_id", "1001");
        extras.putString("main_product_id", "1001");
        extras.putString("comment_id", "c501");
        extras.putString("reply_id", "c501");
        extras.putInt("pos", 0);
        CommentReplyDetailActivity screen = open(app, "replydetail://", extras, CommentReplyDetailActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_product_comment_reply);
        // the comment, its replies, the end row
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        int before = list.getAdapter().getItemCount();
        lay(list);
        List<String> rows = shown(list);
        assertTrue(rows.toString(), rows.contains("Fresh leaves, a clear and sweet cup"));
        assertTrue(rows.toString(), rows.contains("Bob"));

        ((EditText) screen.findViewById(R.id.answer_edit)).setText("Steep-it-at-80C");
        screen.findViewById(R.id.tv_send).performClick();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == before + 1);
        lay(list);
        lay(list);
        assertTrue(shown(list).toString(), String.join("|", shown(list)).contains("Steep-it-at-80C"));
    }

    /** A reply's praise button marks it useful for the signed-in user: its count rises, and stays risen when the page opens again. */
    @Test
    public void replyPraiseMarksItUsefulForGood() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        Bundle extras = new Bundle();
        extras.putString("product_id", "1001");
        extras.putString("main_product_id", "1001");
        extras.putString("comment_id", "c501");
        extras.putString("reply_id", "c501");
        extras.putInt("pos", 0);
        org.robolectric.android.controller.ActivityController<CommentReplyDetailActivity> screen =
                openController(app, "replydetail://", extras, CommentReplyDetailActivity.class);
        RecyclerView list = screen.get().findViewById(R.id.rv_product_comment_reply);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        lay(list);
        // the first reply's row follows the comment's
        TextView praise = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_praise);
        int before = Integer.parseInt(praise.getText().toString().trim());
        StandIn.whileSending(app, praise::performClick);
        assertEquals(before + 1, Integer.parseInt(praise.getText().toString().trim()));
        screen.pause().stop().destroy();

        org.robolectric.android.controller.ActivityController<CommentReplyDetailActivity> again =
                openController(app, "replydetail://", extras, CommentReplyDetailActivity.class);
        RecyclerView shown = again.get().findViewById(R.id.rv_product_comment_reply);
        StandIn.waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() >= 3);
        lay(shown);
        assertEquals(String.valueOf(before + 1),
                ((TextView) shown.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_praise)).getText().toString().trim());
        again.pause().stop().destroy();
    }

    @Test
    public void commentSucceedPageShowsTheAwardAndItsCoupon() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        CommentSucceedActivity screen = open(app, "commentsucceed://product_id=1001&order_id=1&shop_id=101&main_product_id=1001&product_category=0",
                new Bundle(), CommentSucceedActivity.class);
        TextView award = screen.findViewById(R.id.tv_award);
        StandIn.waitFor(() -> award.getVisibility() == View.VISIBLE && award.getText().length() > 0);
        assertEquals("Thanks for your comment! Your award: 10 off orders over 99", award.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_coupons).getVisibility());
        assertEquals("Back to home", ((TextView) screen.findViewById(R.id.tv_button_left)).getText().toString());
        assertEquals("My comments", ((TextView) screen.findViewById(R.id.tv_button_right)).getText().toString());
    }

    @Test
    public void hundredMemberGroupListsMembersByInvitesAndTheUsersOwnPlace() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        HundredTuanGroupShowActivity screen = open(app, "hundredteamlist://activity_id=7001", new Bundle(),
                HundredTuanGroupShowActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 4);
        lay(list);
        List<String> names = shown(list);
        names.removeIf(String::isEmpty);
        assertEquals("[Bob, Alice, Carol, Dave]", names.toString());
        View bottom = screen.findViewById(R.id.include_bottom);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals("[2, Alice, Invited 12 friends, 6.00]", shown(bottom).toString());
        assertEquals("Invite friends to the group: each one adds to your bonus",
                ((TextView) screen.findViewById(R.id.hundred_tuan_tip)).getText().toString());
    }

    @Test
    public void brandSecondKillListsTheSessionsProductsWithTheirProgress() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        BrandSecondKillActivity screen = open(app, "brandseckill://activity_id=9001&shop_id=101&show_type=3", new Bundle(),
                BrandSecondKillActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv);
        // the count-down row, the banner, the brand's text and three products, once their progress is in
        StandIn.waitFor(() -> screen.adapter.getData().size() == 6);
        List<BrandSecondKillProductInfo> rows = screen.adapter.getData();
        assertTrue(rows.get(0).isTimeCounterFloor);
        assertEquals("Spring teas of the house, picked this year", rows.get(2).brandDescription);
        assertEquals("[1001, 1002, 1004]", "[" + rows.get(3).productId + ", " + rows.get(4).productId + ", " + rows.get(5).productId + "]");
        for (BrandSecondKillProductInfo product : rows.subList(3, 6)) {
            assertTrue(product.productId, product.buying_progress != null && product.buying_progress >= 0 && product.buying_progress <= 1);
        }
        lay(list);
        String shown = String.join("|", shown(list));
        assertTrue(shown, shown.contains("Green tea 250 g"));
        assertTrue(shown, shown.contains(screen.getString(R.string.secondkill_listitem_btn_text_buy)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.etv_brand_share).getVisibility());
        // its share button opens the share panel; its "copy link" copies the session's name, its first product and link
        StandIn.answered(app, () -> screen.findViewById(R.id.etv_brand_share).performClick());
        StandIn.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        // its WeChat channels slide in on the phone's screen, each with its word
        View panel = shadowOf(app).getLatestPopupWindow().getContentView();
        com.dangdang.buy2.cart.CartFlowTest.frames(1000);
        int[] channels = {R.id.fl_wx, R.id.fl_wxf};
        String[] words = {"WeChat", "Moments"};
        for (int i = 0; i < channels.length; i++) {
            View button = panel.findViewById(channels[i]);
            assertTrue(words[i], com.dangdang.buy2.cart.CartFlowTest.onScreen(button));
            assertEquals(java.util.Collections.singletonList(words[i]), shown(button));
        }
        panel.findViewById(R.id.pro_link).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("Tea house second kill\nGreen tea 250 g 39.90\nproduct://pid=1001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // a session that begins tomorrow: its product offers a reminder
        BrandSecondKillActivity later = open(app, "brandseckill://activity_id=9002&shop_id=102&show_type=3", new Bundle(),
                BrandSecondKillActivity.class);
        StandIn.waitFor(() -> later.adapter.getData().size() == 2);
        RecyclerView laterList = later.findViewById(R.id.rv);
        lay(laterList);
        String laterShown = String.join("|", shown(laterList));
        assertTrue(laterShown, laterShown.contains(later.getString(R.string.secondkill_listitem_btn_text_notify)));
    }

    @Test
    public void commentCenterCountsTheUsersCommentsAndListsThem() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app, "bob", "secret2");
        CommentCenterActivity screen = open(app, "commentcenter://", new Bundle(), CommentCenterActivity.class);
        // the header's counts by tab (to comment on, to add pictures to, commented): one comment, without pictures
        View tabs = screen.findViewById(R.id.comment_tabs);
        StandIn.waitFor(() -> {
            lay(tabs);
            return String.join("|", shown(tabs)).contains("(1)");
        });
        List<String> counts = shown(tabs);
        assertEquals(counts.toString(), 6, counts.size());
        assertEquals(counts.toString(), "[(1), (1)]", "[" + counts.get(3) + ", " + counts.get(5) + "]");

        // the commented tab lists the user's comment with its product
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(2);
        View pager = screen.findViewById(R.id.view_pager);
        StandIn.waitFor(() -> {
            lay(pager);
            return String.join("|", shown(pager)).contains("Fresh leaves, a clear and sweet cup");
        });
        assertTrue(shown(pager).toString(), shown(pager).contains("Green tea 250 g"));
    }

    /**
     * A comment's detail page draws its praise button with colours the code hides (Color.parseColor("")) once its
     * comment is in, so the page is opened by its link on a comment the stand-in lacks (it shows its error view),
     * and the comment is loaded through the request the page sends.
     */
    @Test
    public void commentDetailOpensByItsLinkAndItsRequestLoadsTheCommentAndReplies() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        // the link a product's comment row starts (the router asks for a signed-in user first)
        CommentDetailActivity screen = open(app, "reviewdetail://pid=1001&mpid=1001&orderid=&cpath=&custid=&toreply=0&commentid=c999",
                new Bundle(), CommentDetailActivity.class);
        View error = screen.findViewById(R.id.loading_error_layout);
        StandIn.waitFor(() -> error.getVisibility() == View.VISIBLE);

        // the product row, the comment, then its replies, each with its author
        com.dangdang.buy2.comment.request.CommentDetailRequest request =
                new com.dangdang.buy2.comment.request.CommentDetailRequest(app, "1001", "1001", "", "c501", "");
        boolean[] done = new boolean[1];
        request.asyncJsonRequest(() -> done[0] = true);
        StandIn.waitFor(() -> done[0]);
        List<com.dangdang.buy2.comment.model.BaseCommentModel> rows = request.getComments();
        assertEquals(rows.toString(), 0, rows.get(0).getRating());
        assertEquals("Fresh leaves, a clear and sweet cup", request.getDetail().attributeList.get(0).attributeName);
        assertEquals("Bob", request.getDetail().regionName);
        com.dangdang.buy2.comment.model.CommentReplyModel reply = (com.dangdang.buy2.comment.model.CommentReplyModel) rows.get(2);
        assertTrue(reply.isTop());
        assertEquals("Alice", reply.getNickName());
        assertEquals("Bought it too, agreed", reply.getContent());
        assertEquals("c501", reply.getCommentId());
        assertEquals("1001", reply.getProductId());
    }

    /**
     * The comment details list (newcommentdetail://): the comment's favourite button, tapped by the signed-in user,
     * keeps the comment (the button turns selected), and the list opened again shows it kept; a second
     * tap drops it.
     */
    @Test
    public void commentDetailsFavouriteKeepsTheCommentForTheUser() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        String link = "newcommentdetail://pid=1001&mpid=1001&orderid=&cpath=&custid=&toreply=0&commentid=c501";
        org.robolectric.android.controller.ActivityController<com.dangdang.buy2.activities.CommentDetailsListActivity> first =
                commentList(app, link);
        RecyclerView list = first.get().findViewById(R.id.comment_details_list_rv);
        assertTrue(!commentRow(list).findViewById(R.id.follow_tv).isSelected());
        StandIn.answered(app, () -> commentRow(list).findViewById(R.id.menu_follow_layout).performClick());
        StandIn.waitFor(() -> commentRow(list).findViewById(R.id.follow_tv).isSelected());
        first.pause().stop().destroy();

        RecyclerView again = commentList(app, link).get().findViewById(R.id.comment_details_list_rv);
        assertTrue(commentRow(again).findViewById(R.id.follow_tv).isSelected());
        StandIn.answered(app, () -> commentRow(again).findViewById(R.id.menu_follow_layout).performClick());
        StandIn.waitFor(() -> !commentRow(again).findViewById(R.id.follow_tv).isSelected());
    }

    /** The details list opened by its link, with its rows in. */
    private static org.robolectric.android.controller.ActivityController<com.dangdang.buy2.activities.CommentDetailsListActivity>
            commentList(Application app, String link) throws Exception {
        org.robolectric.android.controller.ActivityController<com.dangdang.buy2.activities.CommentDetailsListActivity> screen =
                StandIn.whileSending(app, () -> openController(app, link, new Bundle(), com.dangdang.buy2.activities.CommentDetailsListActivity.class));
        RecyclerView list = screen.get().findViewById(R.id.comment_details_list_rv);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return screen;
    }

    /** The list's first row (the comment), laid out as on a phone. */
    private static View commentRow(RecyclerView list) {
        lay(list);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** A group show opened with the network up shows its page, not the network error over it. */
    @Test
    public void groupShowOpenedOnlineShowsNoNetworkError() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        PinTuanSpecialActivity screen = open(app, "groupshow://showid=5002", new Bundle(), PinTuanSpecialActivity.class);
        TextView title = screen.findViewById(R.id.normal_title_name);
        StandIn.waitFor(() -> title.getVisibility() == View.VISIBLE);
        assertTrue(screen.findViewById(R.id.loading_error_layout).getVisibility() != View.VISIBLE);
    }

    /**
     * A group-buy show's rows draw with colours the code hides (TagViewFactory's Color.parseColor("")), so the
     * screen is opened on a show with nothing in it yet, and the paging is checked through the presenter it creates.
     */
    @Test
    public void groupShowOpensByItsLinkAndItsPresenterPagesTheProducts() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        PinTuanSpecialActivity screen = open(app, "groupshow://showid=5002", new Bundle(), PinTuanSpecialActivity.class);
        TextView title = screen.findViewById(R.id.normal_title_name);
        StandIn.waitFor(() -> title.getVisibility() == View.VISIBLE);
        assertEquals("Autumn group show", title.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.coupon_empty_view).getVisibility());

        // the show 5001 holds three products, two to a page: the first page leaves more to load, the next ends it
        List<String> shown = new ArrayList<>();
        List<Boolean> ended = new ArrayList<>();
        GroupListPresenter presenter = new GroupListPresenter(app);
        presenter.setPresenter(new ThemeColors.StyledPresenter<ProductPageResponse>() {
            public void setItem(ProductPageResponse page) {
                shown.clear();
                for (ProductPageResponse.PageProduct product : page.getProducts()) {
                    shown.add(product.getTitle() + " " + product.getPrice() + " " + product.getLinkUrl());
                }
            }

            public void refresh() {
            }

            public void setEnabled(boolean end) {
                ended.add(end);
            }

            public void setName(String name) {
            }

            public void setNameAndValue(String name, String value) {
            }
        });
        presenter.setLabelWithFlag("5001", null, false);
        StandIn.waitFor(() -> ended.size() == 1);
        assertEquals("[Green tea 250 g 29.90 product://pid=1001, Black tea gift box 69.00 product://pid=1002]", shown.toString());
        assertEquals(false, ended.get(0));
        presenter.setLabelWithFlag("5001", null, true);
        StandIn.waitFor(() -> ended.size() >= 3);
        assertEquals(3, shown.size());
        assertEquals("Cast iron kettle 159.00 product://pid=3001", shown.get(2));
        assertEquals(true, ended.get(ended.size() - 1));
    }

    @Test
    public void groupBuyHomeOpensByItsLinkWithItsTabsAndItsPresenterLoadsTheGroupBuyFeed() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, "pintuanlist://").start();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(PinTuanHomeActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        started.setClassName(app, PinTuanHomeActivity.class.getName());
        // not laid out: a category tab's rows draw with colours the code hides (TagLayout)
        PinTuanHomeActivity screen = Robolectric.buildActivity(PinTuanHomeActivity.class, started).create().start().resume().get();
        View root = screen.getWindow().getDecorView();
        // the tabs: all group buys, then the top categories that have some
        StandIn.waitFor(() -> shown(root).contains("Food and drink"));
        assertTrue(shown(root).toString(), shown(root).contains("All") && shown(root).contains("Home"));

        // the first tab's presenter: no fixed floors, then every group show's products as goods floors
        GroupBuyPresenter presenter = new GroupBuyPresenter(app);
        List<FloorListResponse> views = new ArrayList<>();
        boolean[] end = {false};
        presenter.bindModel(new GroupDetailContract.GroupDetailPresenter<FloorListResponse>() {
            public void loadData() {
            }

            public void selectItem(int position) {
            }

            public void setLoading(boolean last) {
                end[0] = last;
            }

            public void onInput(String failed) {
            }

            public void onInputPair(String scheme, String url) {
            }

            public void setView(FloorListResponse floors) {
                views.add(floors);
            }
        });
        presenter.showText("");
        StandIn.waitFor(() -> end[0]);
        List<String> titles = new ArrayList<>();
        for (FloorListResponse.FloorItem floor : ((FloorListResponse) presenter.getState()).getFloorTypes()) {
            assertEquals(4, floor.getFloorTypeInt());
            titles.add(floor.getProduct().getProductTitle() + " " + floor.getProduct().getPrice());
        }
        assertEquals(1, views.size());
        assertTrue(titles.toString(), titles.contains("Green tea 250 g 29.90") && titles.contains("Cast iron kettle 159.00"));
    }

    /**
     * The second-kill merge screen's brand tab lists today's brand sessions (brand_seckill_gather): a brand's row shows its
     * products' second-kill and original prices (bound as the list binds it: the tab's page gives its list no room beside
     * its refresh frame).
     */
    @Test
    public void secondKillMergeBrandTabListsTodaysBrandsWithTheirPrices() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SecondKillMergeActivity.class).putExtra("type", "2");
        org.robolectric.android.controller.ActivityController<SecondKillMergeActivity> screen = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(SecondKillMergeActivity.class, intent).setup());
        // the brand tab's today page
        RecyclerView list = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(day -> day instanceof com.dangdang.buy2.secondkill.fragment.BrandSeckillFloorFragment
                        && !day.getArguments().getBoolean("TOMORROW_TAG"))
                .findFirst().get().getView().findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() > 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 0) {
                RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
                list.getAdapter().bindViewHolder(row, i);
                shown.addAll(shown(row.itemView));
            }
        }
        // the tea house's session runs now: its three offers; the coffee session starts tomorrow
        assertTrue(shown.toString(), String.join("|", shown).contains("19.90") && String.join("|", shown).contains("39.9")
                && String.join("|", shown).contains("59.00") && !String.join("|", shown).contains("99.00"));
        screen.pause().stop().destroy();
    }

    @Test
    public void secondKillMergeShowsItsThreeTabsWithTheAskedOneSelected() throws Exception {
        apistub.ApiServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondKillMergeActivity.class).putExtra("type", "3");
        // not laid out: the pages' rows draw with colours the code hides
        SecondKillMergeActivity screen = Robolectric.buildActivity(SecondKillMergeActivity.class, intent).create().start().resume().get();
        TextView group = screen.findViewById(R.id.three_item).findViewById(R.id.name);
        TextView seckill = screen.findViewById(R.id.one_item).findViewById(R.id.name);
        assertEquals("拼团", group.getText().toString());
        assertEquals("抢购", seckill.getText().toString());
        assertEquals(android.graphics.Color.parseColor("#FE3B11"), group.getCurrentTextColor());
        assertEquals(android.graphics.Color.parseColor("#2D2B36"), seckill.getCurrentTextColor());
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.fragmentContainer)).getCurrentItem());
    }

    /** Alice's newest ordered product as the comment centre's to-comment list shows it (ToBeEvaluatedRequest), after a checkout of one. */
    private static ToCommentInfo orderedRow(Application app) throws Exception {
        AddressSaveRequest address = new AddressSaveRequest(app, "111", "1", "1110101", "1 Tea Street", "Alice Wu",
                "100000", "13800000001", "");
        boolean[] saved = {false};
        address.asyncEncryptRequest(() -> saved[0] = true);
        StandIn.waitFor(() -> saved[0]);
        AddCartRequest add = new AddCartRequest(app, "1004.1");
        StandIn.run(add, add::asyncRequest);
        HashMap<String, String> params = new HashMap<>();
        params.put("shop_id", "0");
        CheckoutBasicActivity checkout = Robolectric.buildActivity(CheckoutBasicActivity.class).setup().get();
        CheckoutMainLoader order = new CheckoutMainLoader(checkout, params);
        StandIn.run(order, order::asyncRequest);
        SubmitCheckoutRequest submit = new SubmitCheckoutRequest(checkout, params);
        submit.setBootLink(order.mainModel.getPayment().getLine().getBootLink());
        StandIn.run(submit, submit::asyncRequest);

        ToBeEvaluatedRequest rows = new ToBeEvaluatedRequest(app, 1, 1, 10);
        boolean[] listed = {false};
        rows.asyncJsonRequest(() -> listed[0] = true);
        StandIn.waitFor(() -> listed[0]);
        return rows.commentList.productList.get(0);
    }

    /**
     * The comment page (CommentCommitActivity): the comment centre's to-comment row of a product Alice
     * ordered opens it by its button's link (ordercomment://, which the router sends on to
     * newcommitcomment:// when the init answer's A/B switch for it is on); it shows the product and its
     * category's guide labels; under five characters the commit button refuses, with five or more it writes
     * the comment (write_comment), opens the page after a comment and closes, and the ordered product then
     * has its first comment.
     */
    @Test
    public void commentPageWritesTheCommentOnAnOrderedProduct() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        ToCommentInfo row = orderedRow(app);
        KvStore.getInstance().putBoolean("write_evaluate_video_ab", true);
        CommentCommitActivity page;
        try {
            page = open(app, row.buttonAction, new Bundle(), CommentCommitActivity.class);
        } finally {
            KvStore.getInstance().putBoolean("write_evaluate_video_ab", false);
        }
        View root = page.getWindow().getDecorView();
        StandIn.waitFor(() -> shown(root).contains("Taste"));
        List<String> texts = shown(root);
        assertTrue(texts.toString(), texts.contains(((TextView) page.findViewById(R.id.tv_title_name)).getText().toString())
                && texts.get(texts.indexOf("Submit") - 1).endsWith(row.productName) && texts.contains("Packing"));

        EditText content = root.findViewById(R.id.et_evaluate_content);
        content.setText("Good");
        page.findViewById(R.id.tv_commit).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!page.isFinishing());
        content.setText("Fresh and fragrant, a fine cup");
        page.findViewById(R.id.tv_commit).performClick();
        StandIn.waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals(CommentSucceedActivity.class.getName(), app.getPackageManager()
                .resolveActivity(shadowOf(page).getNextStartedActivity(), 0).activityInfo.name);
        OrderInfoRequest info = new OrderInfoRequest(app, row.productId, row.orderId, "", row.productId);
        boolean[] read = {false};
        info.asyncJsonRequest(() -> read[0] = true);
        StandIn.waitFor(() -> read[0]);
        assertTrue(!info.getCommitCommentInfo().getFirstCommentId().isEmpty());
    }

    /**
     * The comment page's full-screen editor, opened from its content floor, is made anew by the framework
     * when the page is made again (as on a turn of the phone) and stays open.
     */
    @Test
    public void commentPageFullScreenEditorStaysOpenWhenThePageIsMadeAgain() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        ToCommentInfo row = orderedRow(app);
        KvStore.getInstance().putBoolean("write_evaluate_video_ab", true);
        org.robolectric.android.controller.ActivityController<CommentCommitActivity> page;
        try {
            page = openController(app, row.buttonAction, new Bundle(), CommentCommitActivity.class);
        } finally {
            KvStore.getInstance().putBoolean("write_evaluate_video_ab", false);
        }
        View root = page.get().getWindow().getDecorView();
        StandIn.waitFor(() -> shown(root).contains("Taste"));
        root.findViewById(R.id.iv_full_screen).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(page.get().getSupportFragmentManager().findFragmentByTag("contentEdit"));

        page.recreate();
        assertNotNull(page.get().getSupportFragmentManager().findFragmentByTag("contentEdit"));
    }

    /**
     * The comment-with-pictures page (CommitCommentActivity), which the to-comment row's link opens when
     * the A/B switch is off: it shows the ordered product in its floor, and its commit floor's button
     * writes the comment.
     */
    @Test
    public void commitCommentPageShowsTheOrderedProductAndWritesTheComment() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        ToCommentInfo row = orderedRow(app);
        com.dangdang.buy2.commentcentre.activity.CommitCommentActivity page = open(app, row.buttonAction, new Bundle(),
                com.dangdang.buy2.commentcentre.activity.CommitCommentActivity.class);
        View root = page.getWindow().getDecorView();
        StandIn.waitFor(() -> shown(root).contains(row.productName));
        assertTrue(shown(root).toString(), shown(root).contains(row.productName) && shown(root).contains("评价晒图"));
        ((EditText) root.findViewById(R.id.et_comment)).setText("Fresh and fragrant, a fine cup");
        root.findViewById(R.id.btn_commit).performClick();
        StandIn.waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
    }

    /**
     * The older comment form (CommentActivity), which nothing in the app opens: started for a product Alice
     * ordered (not a book, first comment), it shows the quick labels of the product's category and, the
     * shop's service not yet rated on that order, its service rows; an empty comment is refused by the
     * server and the form stays; a written one (write_comment) closes it, and the ordered product then has
     * its first comment.
     */
    @Test
    public void olderCommentFormShowsTheLabelsAndWritesTheComment() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        ToCommentInfo row = orderedRow(app);
        // the text's limit comes with the app's init answer, which a test does not send
        KvStore.getInstance().putInt("mall_comment_up_limit", 200);
        Intent intent = new Intent(app, com.dangdang.buy2.activities.CommentActivity.class)
                .putExtra("product_type", 0).putExtra("comment_status", 0).putExtra("product_id", row.productId)
                .putExtra("main_product_id", row.productId).putExtra("orderId", row.orderId)
                .putExtra("product_category", "02.02").putExtra("shopId", "102")
                .putExtra("productinfo", row.productName + ":" + row.productPictureUrl);
        com.dangdang.buy2.activities.CommentActivity form = Robolectric.buildActivity(
                com.dangdang.buy2.activities.CommentActivity.class, intent).setup().visible().get();
        View root = form.getWindow().getDecorView();
        StandIn.waitFor(() -> shown(root.findViewById(R.id.fl_container_labels)).contains("Packing")
                && root.findViewById(R.id.ll_container_write_service).getVisibility() == View.VISIBLE);
        assertTrue(shown(root).toString(), shown(root).contains("Taste") && shown(root).contains(row.productName));

        View submit = form.findViewById(R.id.tv_review_submit);
        submit.performClick();
        StandIn.waitFor(submit::isClickable);
        assertTrue(!form.isFinishing());
        ((android.widget.RatingBar) root.findViewById(R.id.rb_star)).setRating(4);
        ((EditText) root.findViewById(R.id.input_write_comment).findViewById(R.id.et_input)).setText("Smooth and rich, easy to brew");
        submit.performClick();
        StandIn.waitFor(form::isFinishing);
        // the follow-up form's request reads the comment back
        com.dangdang.buy2.model.CommentEntity written = new com.dangdang.buy2.model.CommentEntity();
        written.setProductId(row.productId);
        written.setOrderId(row.orderId);
        com.dangdang.request.CommentRequest read = new com.dangdang.request.CommentRequest.ProductCommentRequest(app, written);
        StandIn.run(read, read::asyncRequest);
        assertEquals("Smooth and rich, easy to brew", written.getResult().getCommentContent());
        assertEquals(4, written.getResult().getRating());
    }

    /**
     * The silver-bell details (SilverDetailsActivity), opened by its link: it shows the signed-in
     * user's sum and all records on its first tab; the expense tab pages to the records spent.
     */
    @Test
    public void silverDetailsShowTheSumAndTheRecordsOfEachTab() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        com.dangdang.buy2.silver.SilverDetailsActivity page = open(app, "silverdetail://type=0", new Bundle(),
                com.dangdang.buy2.silver.SilverDetailsActivity.class);
        TextView sum = page.findViewById(R.id.tv_bell_sum);
        StandIn.waitFor(() -> "7".equals(sum.getText().toString()));
        assertEquals("7", sum.getText().toString());
        RecyclerView tabs = page.findViewById(R.id.rv_tab);
        lay(tabs);
        assertEquals(3, tabs.getAdapter().getItemCount());
        tabs.getChildAt(2).findViewById(R.id.v_tab).performClick();
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.vp_details)).getCurrentItem());
        View expense = null;
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            expense = f instanceof com.dangdang.buy2.silver.fragment.SilverDetailFragment
                    && f.getArguments().getInt("type") == 2 ? f.getView() : expense;
        }
        RecyclerView rows = expense.findViewById(R.id.rv_details);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        lay(rows);
        assertTrue(shown(rows).toString(), shown(rows).contains("Swapped for a coupon") && shown(rows).contains("-8")
                && !shown(rows).contains("Signed in"));
    }

    /**
     * The silver-bell shop (SilverShopActivity), opened by its link: its sign-in floor offers the
     * check-in; checking in opens the flip-card dialog, and turning a plate over shows its award.
     */
    @Test
    public void silverShopChecksInAndTurnsOverAPlate() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        com.dangdang.buy2.silver.SilverShopActivity page = openSilverShop(app,
                floors -> floors.findViewById(R.id.tv_btn) != null && floors.findViewById(R.id.tv_btn).isShown()).get();
        RecyclerView floors = page.findViewById(R.id.rcy);
        TextView sign = floors.findViewById(R.id.tv_btn);
        assertNotNull(shown(floors).toString(), sign);
        assertEquals("Sign in", sign.getText().toString());
        sign.performClick();
        StandIn.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("SilverSign") != null);
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                page.getSupportFragmentManager().findFragmentByTag("SilverSign");
        ShadowLooper.idleMainLooper();
        RecyclerView plates = dialog.getDialog().findViewById(R.id.rv_plate);
        lay(plates);
        assertEquals(6, plates.getAdapter().getItemCount());
        plates.getChildAt(1).findViewById(R.id.rl_plate_back).performClick();
        TextView title = dialog.getDialog().findViewById(R.id.tv_title);
        StandIn.waitFor(() -> "You won 10 bells".equals(title.getText().toString()));
        assertEquals("You won 10 bells", title.getText().toString());
    }

    /**
     * The check-in's flip-card dialog shows the day's banner: tapped, it reports the tap (my-point/sign-report) and
     * opens the banner's page, the silver-bell details.
     */
    @Test
    public void silverShopCheckInBannerReportsTheTapAndOpensItsPage() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app, "erin", "secret5");
        com.dangdang.buy2.silver.SilverShopActivity page = openSilverShop(app,
                floors -> floors.findViewById(R.id.tv_btn) != null && floors.findViewById(R.id.tv_btn).isShown()).get();
        page.findViewById(R.id.tv_btn).performClick();
        StandIn.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("SilverSign") != null);
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                page.getSupportFragmentManager().findFragmentByTag("SilverSign");
        View banner = dialog.getDialog().findViewById(R.id.civ_banner);
        lay(dialog.getDialog().getWindow().getDecorView());
        assertTrue(banner.isShown() && banner.getWidth() > 0 && banner.getHeight() > 0);
        StandIn.whileSending(app, banner::performClick);
        assertEquals(com.dangdang.buy2.silver.SilverDetailsActivity.class.getName(), app.getPackageManager()
                .resolveActivity(shadowOf(page).getNextStartedActivity(), 0).activityInfo.name);
    }

    /**
     * Opens the silver-bell shop by its link and, once its floor list is answered, lays its floors out (each floor
     * loads when it is bound) until shown holds and every floor request sent meanwhile has been answered.
     */
    private static org.robolectric.android.controller.ActivityController<com.dangdang.buy2.silver.SilverShopActivity>
            openSilverShop(Application app, java.util.function.Predicate<RecyclerView> shown) throws InterruptedException {
        org.robolectric.android.controller.ActivityController<com.dangdang.buy2.silver.SilverShopActivity> page =
                StandIn.whileSending(app, () -> openController(app, "silvershop://", new Bundle(),
                        com.dangdang.buy2.silver.SilverShopActivity.class));
        showFloors(app, page.get().findViewById(R.id.rcy), shown);
        return page;
    }

    /** Lays the floors out (each floor loads when it is bound) until shown holds and every request sent meanwhile is answered. */
    private static void showFloors(Application app, RecyclerView floors, java.util.function.Predicate<RecyclerView> shown)
            throws InterruptedException {
        StandIn.whileSending(app, () -> {
            try {
                StandIn.waitFor(() -> {
                    lay(floors);
                    return shown.test(floors);
                });
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return floors;
        });
        lay(floors);
    }

    /** The first visible TextView under view that shows text, or null. */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The silver-bell shop's other floors, opened by its link: the task floor lists the tasks, the coupon floor
     * offers coupons for bells, the bells-off floor its products and the book floor its books; taking a task turns its
     * button to "Go".
     */
    @Test
    public void silverShopShowsItsFloorsAndTakesATask() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app, "bob", "secret2");
        org.robolectric.android.controller.ActivityController<com.dangdang.buy2.silver.SilverShopActivity> page =
                openSilverShop(app, floors -> withText(floors, "Bells off") != null
                && withText(floors, "Take the book task") != null && withText(floors, "The Quiet Harbour") != null);
        RecyclerView floors = page.get().findViewById(R.id.rcy);
        List<String> shown = shown(floors);
        assertTrue(shown.toString(), shown.contains("Bell tasks") && shown.contains("Look at the tea list")
                && shown.contains("Bells for coupons") && shown.contains("30 bells") && shown.contains("Green tea 250 g"));
        TextView take = withText(floors, "Take");
        assertNotNull(shown.toString(), take);
        StandIn.whileSending(app, take::performClick);
        assertEquals("Go", take.getText().toString());
    }

    /**
     * The product page's contact button opens the customer-service chat by the link it builds (ddim://
     * with the product and its card): the chat connects to the chat server with the user's sign-in, opens
     * the session with its agent, whose name is the title, sends what the user types, which the server
     * confirms (its row stops showing as sending) and the agent answers; left, the chat lets its threads
     * go, and opened again it shows the message from the session's history.
     */
    @Test
    public void productContactLinkOpensTheChatThatSendsAndReceivesAMessage() throws Exception {
        apistub.ApiServer.start();
        apistub.ImServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        String card = java.net.URLEncoder.encode(
                "{\"id\":\"1001\",\"name\":\"green tea 250 g\",\"price\":\"12.00\"}", "UTF-8");
        String link = "ddim://&source_page=product&source_content=1001&shop_id=0&shop_type=0&dd_shop_id=0&data=" + card;
        org.robolectric.android.controller.ActivityController<CustomerServiceActivity> chat = openController(app, link,
                new Bundle(), CustomerServiceActivity.class);
        CustomerServiceActivity screen = chat.get();
        assertEquals("green tea 250 g", screen.cardInfo.name);
        assertEquals("product", screen.cardType);
        assertEquals("1001", screen.productKey);
        StandIn.waitFor(() -> screen.imConnector.isReady());
        assertEquals("Lily from service", ((TextView) screen.findViewById(com.dangdang.buy2.im.R.id.title)).getText().toString());
        // the text is new to this run, so rows of earlier runs' messages (the same room) don't count
        String text = "Is the tea of this year? " + System.nanoTime();
        ((EditText) screen.findViewById(com.dangdang.buy2.im.R.id.etv_input)).setText(text);
        screen.findViewById(com.dangdang.buy2.im.R.id.tv_send).performClick();
        RecyclerView list = screen.findViewById(com.dangdang.buy2.im.R.id.recyclerView);
        // the user's row and the agent's answer, the user's row no longer sending
        StandIn.waitFor(() -> {
            lay(list);
            return java.util.Collections.frequency(shown(list), text) == 2 && !sendingShown(list);
        });
        closeChat(chat);
        org.robolectric.android.controller.ActivityController<CustomerServiceActivity> again = openController(app, link,
                new Bundle(), CustomerServiceActivity.class);
        RecyclerView history = again.get().findViewById(com.dangdang.buy2.im.R.id.recyclerView);
        StandIn.waitFor(() -> {
            lay(history);
            return java.util.Collections.frequency(shown(history), text) == 2;
        });
        closeChat(again);
    }

    /**
     * The chat's rating entry (its more panel) shows the rating page with the user's bells, and the
     * best rating sent, the chat says so and its rating entry greys.
     */
    @Test
    public void chatRatesItsAgent() throws Exception {
        apistub.ApiServer.start();
        apistub.ImServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        // a chat about another product than the other test's: a room of its own, not rated yet
        org.robolectric.android.controller.ActivityController<CustomerServiceActivity> chat = openController(app,
                "ddim://&source_page=product&source_content=1003&shop_id=0&shop_type=0&dd_shop_id=0", new Bundle(),
                CustomerServiceActivity.class);
        CustomerServiceActivity screen = chat.get();
        StandIn.waitFor(() -> screen.imConnector.isReady());
        screen.findViewById(com.dangdang.buy2.im.R.id.iv_more).performClick();
        StandIn.whileSending(app, () -> {
            screen.findViewById(com.dangdang.buy2.im.R.id.tv_valuation).performClick();
            return null;
        });
        View rating = screen.getSupportFragmentManager().findFragmentByTag("im_fragment_tag").getView();
        rating.findViewById(com.dangdang.buy2.im.R.id.tv_valuation_5).performClick();
        rating.findViewById(com.dangdang.buy2.im.R.id.tv_commit).performClick();
        RecyclerView list = screen.findViewById(com.dangdang.buy2.im.R.id.recyclerView);
        StandIn.waitFor(() -> {
            lay(list);
            return shown(list).contains("评价成功");
        });
        closeChat(chat);
    }

    /**
     * The chat's "my orders" (its more panel) lists the user's orders, newest first; the tapped order goes
     * into the chat as its order card.
     */
    @Test
    public void chatSendsAnOrderOfTheUsersAsItsCard() throws Exception {
        apistub.ApiServer.start();
        apistub.ImServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        orderedRow(app);
        org.robolectric.android.controller.ActivityController<CustomerServiceActivity> chat = openController(app,
                "ddim://&source_page=product&source_content=1004&shop_id=0&shop_type=0&dd_shop_id=0", new Bundle(),
                CustomerServiceActivity.class);
        CustomerServiceActivity screen = chat.get();
        StandIn.waitFor(() -> screen.imConnector.isReady());
        screen.findViewById(com.dangdang.buy2.im.R.id.iv_more).performClick();
        screen.findViewById(com.dangdang.buy2.im.R.id.tv_my_order).performClick();
        View orders = screen.getSupportFragmentManager().findFragmentByTag("im_fragment_tag").getView();
        StandIn.waitFor(() -> {
            lay(orders);
            RecyclerView list = orders.findViewById(com.dangdang.buy2.im.R.id.recyclerView);
            return list != null && list.getChildCount() > 0 && list.getChildAt(0).findViewById(com.dangdang.buy2.im.R.id.card_order_root) != null;
        });
        View newest = ((RecyclerView) orders.findViewById(com.dangdang.buy2.im.R.id.recyclerView)).getChildAt(0);
        String orderId = ((TextView) newest.findViewById(com.dangdang.buy2.im.R.id.card_order_number)).getText().toString();
        assertTrue(orderId, !orderId.isEmpty());
        newest.findViewById(com.dangdang.buy2.im.R.id.card_order_root).performClick();
        RecyclerView list = screen.findViewById(com.dangdang.buy2.im.R.id.recyclerView);
        StandIn.waitFor(() -> {
            lay(list);
            return shown(list).contains(orderId) && !sendingShown(list);
        });
        closeChat(chat);
    }

    /**
     * The chat's "my orders" list, dragged by a finger to its end and come to rest there, asks for no further page
     * and shows its end footer, "已经到底啦~".
     */
    @Test
    public void chatOrderListScrolledToItsEndShowsItsEndFooter() throws Exception {
        apistub.ApiServer.start();
        apistub.ImServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        orderedRow(app);
        org.robolectric.android.controller.ActivityController<CustomerServiceActivity> chat = openController(app,
                "ddim://&source_page=product&source_content=1004&shop_id=0&shop_type=0&dd_shop_id=0", new Bundle(),
                CustomerServiceActivity.class);
        CustomerServiceActivity screen = chat.get();
        StandIn.waitFor(() -> screen.imConnector.isReady());
        screen.findViewById(com.dangdang.buy2.im.R.id.iv_more).performClick();
        StandIn.whileSending(app, () -> screen.findViewById(com.dangdang.buy2.im.R.id.tv_my_order).performClick());
        RecyclerView list = screen.getSupportFragmentManager().findFragmentByTag("im_fragment_tag").getView()
                .findViewById(com.dangdang.buy2.im.R.id.recyclerView);
        com.dangdang.buy2.cart.CartFlowTest.draw(screen);
        assertTrue(list.getChildCount() > 0 && list.getChildAt(0).findViewById(com.dangdang.buy2.im.R.id.card_order_root) != null);
        java.util.concurrent.atomic.AtomicInteger sent = new java.util.concurrent.atomic.AtomicInteger();
        com.android.volley.RequestQueue.RequestEventListener requests = (request, event) -> {
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_QUEUED) {
                sent.incrementAndGet();
            }
        };
        StandIn.requestQueue(app).addRequestEventListener(requests);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + list.getHeight() * 3 / 4f;
        int drags = 0;
        do {
            long now = android.os.SystemClock.uptimeMillis();
            View window = screen.getWindow().getDecorView();
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++) {
                window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + step * 16,
                        android.view.MotionEvent.ACTION_MOVE, x, y - list.getHeight() / 2f * step / 10, 0));
            }
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 200, android.view.MotionEvent.ACTION_UP,
                    x, y - list.getHeight() / 2f, 0));
            com.dangdang.buy2.cart.CartFlowTest.frames(1000);
        } while (list.canScrollVertically(1) && ++drags < 20);
        StandIn.requestQueue(app).removeRequestEventListener(requests);
        assertEquals(0, sent.get());
        TextView end = withText(list, "已经到底啦~");
        assertTrue("the end footer is not shown", end != null && com.dangdang.buy2.cart.CartFlowTest.onScreen(end));
        closeChat(chat);
    }

    /** Whether a row of the list shows its message as still sending. */
    private static boolean sendingShown(View view) {
        if (view.getId() == com.dangdang.buy2.im.R.id.item_status_sending && view.getVisibility() == View.VISIBLE
                && ((View) view.getParent()).getVisibility() == View.VISIBLE) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (sendingShown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Leaves the chat: it closes its client, and its last client gone, the socket channel too (at once here). */
    private static void closeChat(org.robolectric.android.controller.ActivityController<CustomerServiceActivity> chat)
            throws InterruptedException {
        int closeDelay = com.dangdang.buy2.im.sdk.socket.constant.Constant.SOCKET_CHANNEL_CLOSE_DELAY;
        com.dangdang.buy2.im.sdk.socket.constant.Constant.SOCKET_CHANNEL_CLOSE_DELAY = 0;
        try {
            chat.pause().stop().destroy();
            List<Thread> threads = new ArrayList<>();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if ("chat-client".equals(thread.getName()) || "socket-channel".equals(thread.getName())) {
                    threads.add(thread);
                }
            }
            StandIn.waitFor(() -> threads.stream().noneMatch(Thread::isAlive));
        } finally {
            com.dangdang.buy2.im.sdk.socket.constant.Constant.SOCKET_CHANNEL_CLOSE_DELAY = closeDelay;
        }
        assertTrue(!chatThreadsAlive());
    }

    private static boolean chatThreadsAlive() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.isAlive() && ("chat-client".equals(thread.getName()) || "socket-channel".equals(thread.getName()))) {
                return true;
            }
        }
        return false;
    }
}
