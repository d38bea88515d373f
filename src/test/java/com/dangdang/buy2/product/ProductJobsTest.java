/*
 * Drives product-area screens the way a user reaches them, each test first starting
 * apistub.ApiServer so the screens' requests get answers. Most screens are reached through open,
 * which dispatches a router link, checks which declared activity the resulting intent resolves to,
 * and builds that activity; screens without a link are built from explicit intents carrying the
 * extras their callers would pass. Sign-in state lives in the application, so signIn only visits
 * the login screen when no user is logged in yet, and later tests reuse that session. Question,
 * answer and reply tests chain together: a question is posted, similarTo reads it back to learn
 * its id, and that id feeds the answer, detail and reply pages. Waits poll a condition through
 * StandIn.waitFor, most of them idling the main looper for 100 ms of simulated time before each
 * check so posted work and delayed callbacks run.
 */
package com.dangdang.buy2.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.activity.ProductArriveNotifyActivity;
import com.dangdang.buy2.magicproduct.activity.ProductMoreStoreActivity;
import com.dangdang.buy2.product.activity.ActivityBookHotProduct;
import com.dangdang.buy2.product.activity.ProductBookScoreNewActivity;
import com.dangdang.buy2.productqa.MyQAReviewActivity;
import com.dangdang.buy2.productqa.MyQuestionAnswersActivity;
import com.dangdang.buy2.productqa.ProductQAActivity;
import com.dangdang.buy2.productqa.ProductQADetailActivity;
import com.dangdang.buy2.productqa.ProductAnswerActivity;
import com.dangdang.buy2.productqa.ProductQuestionActivity;
import com.dangdang.buy2.productqa.model.AnswerItem;
import com.dangdang.buy2.productqa.model.QaProductInfo;
import com.dangdang.buy2.productqa.question.AnswerListRequest;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.buy2.widget.CustomAnimRatingBar;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.loginplug.activity.NewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

/** Screens of the product part opened by their router links with the API stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    /** Opens a screen the way the app does, through the router's link for it. */
    private static <T extends Activity> T open(String link, Class<T> screen) {
        // Follows the link from a bare Activity, checks the started intent resolves to the
        // expected screen, then builds and sets up that screen from the same intent so it sees the
        // link's data.
        Application app = RuntimeEnvironment.getApplication();
        // A throwaway Activity is the sender so that its shadow records the intent the dispatch
        // starts; the application shadow is not consulted here.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        // Takes the started intent off the sender's queue; a link the router drops leaves the
        // queue empty and the next line fails.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        // The router's intent may only name an action or scheme, so the package manager is asked
        // which declared activity it reaches.
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        // Makes the intent explicit with the resolved class, so buildActivity constructs exactly
        // the screen that was checked above.
        started.setClassName(app, resolved.activityInfo.name);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /**
     * Gives the screen 500 ms of simulated time, five steps of 100 ms, so posted and delayed work
     * can run, then returns every text under the window.
     */
    private static List<String> shown(Activity screen) throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Texts are read from the decor view, so dialogs or toasts attached elsewhere are not
        // included.
        return StandIn.texts(screen.getWindow().getDecorView());
    }

    /** Links that want a signed-in user lead to the login screen first: alice signs in there. */
    private static void signIn(String link) throws InterruptedException {
        // Signs in once per application state: after the first successful login the early return
        // makes every later call a no-op, whichever test runs first.
        Application app = RuntimeEnvironment.getApplication();
        if (DataHelper.isUserLoggedIn(app)) {
            return;
        }
        // A link that needs a signed-in user resolves to the login screen while nobody is logged
        // in, which open asserts.
        NewLoginActivity login = open(link, NewLoginActivity.class);
        ShadowLooper.idleMainLooper();
        // The tv_check view is clicked before the account and password are filled and before the
        // login button is pressed; the order is kept as the screen is driven here.
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        // Called only after the login click, so it sees the request the login button sent.
        StandIn.signedIn(app);
    }

    /**
     * Opens the sellers page for product 1001 and checks both the product header and a seller list
     * that a tab loads on its own.
     */
    @Test
    public void spuListLinkShowsTheProductsSellers() throws Exception {
        apistub.ApiServer.start();
        ProductMoreStoreActivity sellers = open("spulist://pid=1001", ProductMoreStoreActivity.class);
        View root = sellers.getWindow().getDecorView();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The product name in the header shows the page's first answer has arrived before the
            // tab is switched.
            return StandIn.texts(root).contains("Green tea 250 g");
        });
        // the user swipes to the "by reviews" tab, which loads its own list of the product's sellers
        ViewPager pages = sellers.findViewById(R.id.vp_product_more_store);
        // Page indices start at 0, so 2 is the third tab; switching it makes the pager create that
        // tab and send its request.
        pages.setCurrentItem(2);
        // the product's seller (its shop) fills that tab's list
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // sellerRows sums the rows of every RecyclerView on screen, so any tab's filled list
            // meets this condition.
            return sellerRows(root) >= 1;
        });
    }

    /** The rows that the more-sellers tabs' lists hold, all tabs together. */
    private static int sellerRows(View view) {
        // Recurses through the view tree: a RecyclerView contributes its adapter's item count
        // without its children being visited, other groups sum their children, and leaf views
        // count 0. A tree holding lists of 3 and 0 rows yields 3.
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            // A list whose adapter is not set yet counts as empty rather than failing.
            return adapter == null ? 0 : adapter.getItemCount();
        }
        int rows = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows += sellerRows(((ViewGroup) view).getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * The best-seller link needs a signed-in user, so signIn runs before the screen is opened
     * directly.
     */
    @Test
    public void bookHotProductLinkListsTheBestSellersOnceSignedIn() throws Exception {
        apistub.ApiServer.start();
        signIn("bookhotproduct://");
        ActivityBookHotProduct hot = open("bookhotproduct://", ActivityBookHotProduct.class);
        RecyclerView list = hot.findViewById(R.id.product_book_hot_gv);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The adapter is attached only once the list's answer is handled, so its presence is
            // the sign the data arrived.
            return list.getAdapter() != null;
        });
        // the link names no product to leave out: the stand-in's products, best sellers first (the list shows more than two)
        assertTrue(list.getAdapter().getItemCount() > 2);
        // shown gives the list half a second more to bind its rows before their texts are read.
        List<String> texts = shown(hot);
        assertTrue(texts.toString(), texts.contains("Green tea 250 g"));
    }

    /**
     * Signs in through the same notice link, then opens it again now that a user is logged in, for
     * product 1002 of shop 101.
     */
    @Test
    public void arrivalNoticeTakesTheAccountsNumberAndRegisters() throws Exception {
        apistub.ApiServer.start();
        signIn("productarrivenotify://product_id=1002&shop_id=101");
        ProductArriveNotifyActivity notice = open("productarrivenotify://product_id=1002&shop_id=101",
                ProductArriveNotifyActivity.class);
        EditText phone = notice.findViewById(R.id.phone_number);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The phone field starts empty and is filled from the signed-in account once its
            // answer arrives.
            return phone.getText().length() > 0;
        });
        // the signed-in account's number (alice's, or bob's where another test signed him in)
        assertTrue(phone.getText().toString(), phone.getText().toString().matches("1380000000[12]"));

        // a short number is refused on the spot and the page stays
        phone.setText("1380000");
        notice.findViewById(R.id.submit).performClick();
        // Runs the tasks already due on the main looper without moving the clock, enough for a
        // check done on the spot.
        ShadowLooper.idleMainLooper();
        assertFalse(notice.isFinishing());

        // An eleven-digit number passes the check, is sent, and the page finishes with RESULT_OK
        // once the answer is handled.
        phone.setText("13800000001");
        notice.findViewById(R.id.submit).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return notice.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(notice).getResultCode());
    }

    /**
     * Posts a question on product 1001, then checks that typing words from it on a new question
     * page offers it back.
     */
    @Test
    public void questionPageAsksAboutTheProductAndOffersTheQuestionWhenItIsTypedAgain() throws Exception {
        apistub.ApiServer.start();
        // The question page is built from an explicit intent, so any link that needs login serves
        // to sign in first.
        signIn("bookhotproduct://");
        // the product's Q&A page opens the question page with the product's id
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), ProductQuestionActivity.class).putExtra("pid", "1001");
        ProductQuestionActivity page = Robolectric.buildActivity(ProductQuestionActivity.class, ask).setup().get();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return StandIn.texts(page.getWindow().getDecorView()).contains("Green tea 250 g");
        });
        // nothing typed: nothing is sent and the page stays
        page.findViewById(R.id.title_right).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());

        String question = "Is the green tea of this year?";
        ((EditText) page.findViewById(R.id.question_edit)).setText(question);
        page.findViewById(R.id.title_right).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.isFinishing();
        });
        // The page returns "refresh" true in its result intent after a question is posted.
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("refresh", false));

        // the next question that names the green tea is offered the one just asked
        ProductQuestionActivity again = Robolectric.buildActivity(ProductQuestionActivity.class, ask).setup().get();
        ((EditText) again.findViewById(R.id.question_edit)).setText("green tea");
        ListView similar = again.findViewById(R.id.search_list);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return similar.getAdapter().getCount() > 0;
        });
        QaProductInfo asked = (QaProductInfo) similar.getAdapter().getItem(0);
        // In the offered item picUrl holds the question's text and name its id; category reads "0"
        // here, before any answer, and "1" once an answer is posted.
        assertEquals(question, asked.picUrl);
        assertEquals("0", asked.category);
    }

    /**
     * Posts a question on product 1002, answers it on the answer page, and checks that its offered
     * entry then reports an answer.
     */
    @Test
    public void answerPageAnswersAQuestionAskedAboutTheProduct() throws Exception {
        apistub.ApiServer.start();
        signIn("bookhotproduct://");
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), ProductQuestionActivity.class).putExtra("pid", "1002");
        ProductQuestionActivity page = Robolectric.buildActivity(ProductQuestionActivity.class, ask).setup().get();
        ((EditText) page.findViewById(R.id.question_edit)).setText("Does the gift box fit in a bag?");
        page.findViewById(R.id.title_right).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.isFinishing();
        });
        // The offered item's name is the question id the answer page expects as "question_id".
        String questionId = similarTo("1002", "gift box").name;

        // the question's page opens the answer page with the question's and the product's ids
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), ProductAnswerActivity.class)
                .putExtra("question_id", questionId).putExtra("pid", "1002");
        ProductAnswerActivity reply = Robolectric.buildActivity(ProductAnswerActivity.class, answer).setup().get();
        // An empty answer is not sent, so the page stays.
        reply.findViewById(R.id.title_right).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(reply.isFinishing());
        ((EditText) reply.findViewById(R.id.question_edit)).setText("Yes, it does.");
        reply.findViewById(R.id.title_right).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return reply.isFinishing();
        });
        // category rises from "0" to "1" after the single answer.
        assertEquals("1", similarTo("1002", "gift box").category);
    }

    /**
     * Asks and answers a question on product 1003, then opens the replies page for that answer,
     * likes it and posts a reply.
     */
    @Test
    public void answerRepliesPageLikesTheAnswerAndPostsAReply() throws Exception {
        apistub.ApiServer.start();
        signIn("bookhotproduct://");
        Application app = RuntimeEnvironment.getApplication();
        Intent ask = new Intent(app, ProductQuestionActivity.class).putExtra("pid", "1003");
        ProductQuestionActivity page = Robolectric.buildActivity(ProductQuestionActivity.class, ask).setup().get();
        ((EditText) page.findViewById(R.id.question_edit)).setText("Are the espresso beans oily?");
        page.findViewById(R.id.title_right).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.isFinishing();
        });
        String questionId = similarTo("1003", "espresso").name;
        Intent answer = new Intent(app, ProductAnswerActivity.class).putExtra("question_id", questionId).putExtra("pid", "1003");
        ProductAnswerActivity reply = Robolectric.buildActivity(ProductAnswerActivity.class, answer).setup().get();
        ((EditText) reply.findViewById(R.id.question_edit)).setText("Only a little.");
        reply.findViewById(R.id.title_right).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return reply.isFinishing();
        });
        // the question's page lists its answers, and a tap on an answer's replies opens them with the answer
        AnswerListRequest list = new AnswerListRequest(app, questionId, 1);
        StandIn.run(list, list::asyncJsonRequest);
        // The first answer is the one just posted, as this question has no other.
        AnswerItem given = list.getAnswers().get(0);
        Bundle extras = new Bundle();
        extras.putString("userName", given.userName);
        // Bundle keys such as "huifu" and "helpnum" are the names the replies page reads; they are
        // used as they stand.
        extras.putString("huifu", given.answer);
        extras.putString("originalQuestion", "Are the espresso beans oily?");
        extras.putInt("userId", given.userId);
        extras.putInt("answerId", given.answerId);
        extras.putInt("helpnum", given.helpfulNum);
        extras.putInt("questionId", given.questionId);
        extras.putInt("isLike", given.isLike);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().route(from, "qareview://").setFrom("").setExtras(extras).start();
        Intent started = shadowOf(from).getNextStartedActivity();
        // Only the resolved class name is checked; the intent is then made explicit so
        // buildActivity uses it.
        assertEquals(MyQAReviewActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        started.setClassName(app, MyQAReviewActivity.class.getName());
        MyQAReviewActivity replies = Robolectric.buildActivity(MyQAReviewActivity.class, started).setup().get();
        assertTrue(StandIn.texts(replies.getWindow().getDecorView()).contains("Only a little."));

        TextView helpful = replies.findViewById(R.id.helpful);
        // Clicking the ll view likes the answer; the helpful count moves from the answer's earlier
        // count to "1".
        replies.findViewById(R.id.ll).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "1".contentEquals(helpful.getText());
        });
        // an empty reply is not sent
        replies.findViewById(R.id.btn_send).performClick();
        ((EditText) replies.findViewById(R.id.edit_content)).setText("Thanks, that helps.");
        replies.findViewById(R.id.btn_send).performClick();
        RecyclerView rows = replies.findViewById(R.id.rv);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Exactly one row proves the empty click added nothing and the typed reply was added
            // once.
            return rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1;
        });
        assertTrue(StandIn.texts(rows).toString(), StandIn.texts(rows).contains("Thanks, that helps."));
    }

    @Test
    public void myQuestionsLinkListsTheQuestionTheUserAsked() throws Exception {
        apistub.ApiServer.start();
        signIn("myqa://");
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), ProductQuestionActivity.class).putExtra("pid", "3001");
        ProductQuestionActivity page = Robolectric.buildActivity(ProductQuestionActivity.class, ask).setup().get();
        ((EditText) page.findViewById(R.id.question_edit)).setText("Is the kettle enamelled inside?");
        page.findViewById(R.id.title_right).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.isFinishing();
        });
        // the user's Q&A page: its tabs come from the stand-in, the first ("my questions") lists what was just asked
        MyQuestionAnswersActivity mine = open("myqa://", MyQuestionAnswersActivity.class);
        View root = mine.getWindow().getDecorView();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return StandIn.texts(root).contains("Is the kettle enamelled inside?");
        });
        // The question has no answer, so the page shows its fixed no-answer text next to it.
        assertTrue(StandIn.texts(root).toString(), StandIn.texts(root).contains("暂无回答"));
    }

    @Test
    public void productQaLinkListsTheProductsQuestionsWithTheirAnswers() throws Exception {
        apistub.ApiServer.start();
        signIn("bookhotproduct://");
        Application app = RuntimeEnvironment.getApplication();
        ProductQuestionActivity page = Robolectric.buildActivity(ProductQuestionActivity.class,
                new Intent(app, ProductQuestionActivity.class).putExtra("pid", "2002")).setup().get();
        ((EditText) page.findViewById(R.id.question_edit)).setText("Are the noodle recipes vegetarian?");
        page.findViewById(R.id.title_right).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.isFinishing();
        });
        // The question id again comes from similarTo, reading the offered item's name.
        ProductAnswerActivity reply = Robolectric.buildActivity(ProductAnswerActivity.class, new Intent(app, ProductAnswerActivity.class)
                .putExtra("question_id", similarTo("2002", "noodle").name).putExtra("pid", "2002")).setup().get();
        ((EditText) reply.findViewById(R.id.question_edit)).setText("Most of them are.");
        reply.findViewById(R.id.title_right).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return reply.isFinishing();
        });
        // the product's Q&A list: the product, the question with its answer and count, the count in the title
        ProductQAActivity qa = open("qa://pid=2002", ProductQAActivity.class);
        View root = qa.getWindow().getDecorView();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // the product's name and the questions come in two answers, in either order
            return StandIn.texts(root).containsAll(List.of("Are the noodle recipes vegetarian?", "Everyday Noodles cookbook"));
        });
        List<String> texts = StandIn.texts(root);
        assertTrue(texts.toString(), texts.contains("Most of them are."));
        // The title carries the question count, 1 for the single question asked here.
        assertTrue(texts.toString(), texts.contains("商品问答(1)"));
    }

    @Test
    public void questionDetailLinkShowsTheQuestionLetsTheUserFollowAndAnswerIt() throws Exception {
        apistub.ApiServer.start();
        signIn("bookhotproduct://");
        Application app = RuntimeEnvironment.getApplication();
        ProductQuestionActivity page = Robolectric.buildActivity(ProductQuestionActivity.class,
                new Intent(app, ProductQuestionActivity.class).putExtra("pid", "1004")).setup().get();
        ((EditText) page.findViewById(R.id.question_edit)).setText("How many drip bags come in a box?");
        page.findViewById(R.id.title_right).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.isFinishing();
        });
        String questionId = similarTo("1004", "drip bags").name;
        // The question id is appended to the link as question_id, so the detail page loads that
        // question for product 1004.
        ProductQADetailActivity detail = open("qadetail://pid=1004&question_id=" + questionId, ProductQADetailActivity.class);
        View root = detail.getWindow().getDecorView();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return StandIn.texts(root).toString().contains("How many drip bags come in a box?");
        });
        // the user follows the question: the follow mark turns to "followed"
        root.findViewById(R.id.question_follow).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // After the follow request succeeds the follow mark's text changes to the followed
            // label checked here.
            return StandIn.texts(root).toString().contains("已关注");
        });
        // "answer" asks the stand-in whether the user may answer, then opens the answer page for this question
        detail.findViewById(R.id.bottom_answer_layout).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The answer page is started only after an extra request returns, so the started
            // intents are polled until one names ProductAnswerActivity.
            return startedNext(detail, ProductAnswerActivity.class) != null;
        });
        // startedNext only peeks at a match, so this second call returns the same intent found
        // while waiting.
        assertEquals(questionId, startedNext(detail, ProductAnswerActivity.class).getStringExtra("question_id"));
    }

    /**
     * Scores book 2002 with a short comment, then reopens the same link to check the comment is
     * loaded and the button now edits it.
     */
    @Test
    public void bookCommentEditLinkScoresTheBookAndLoadsTheScoreAgain() throws Exception {
        apistub.ApiServer.start();
        signIn("bookhotproduct://");
        // the comment's length limit, which the app's start-up init answer sets (the stand-in answers no init yet)
        KvStore.getInstance().putInt("book_comment_up_limit", 2000);
        // Empty commentid and longcommentid with isshortorlongpage=0 open the short-comment tab
        // for a book with no comment yet.
        String link = "bookcommentedit://product_id=2002&main_product_id=2002&commentid=&longcommentid=&isshortorlongpage=0";
        ProductBookScoreNewActivity score = open(link, ProductBookScoreNewActivity.class);
        // the stand-in's answer builds the short and long tabs; the short one shows, for a book not scored yet
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The tabs are built only when the page's answer arrives, so the submit button's
            // presence marks that point.
            return score.findViewById(R.id.tv_short_submit) != null;
        });
        TextView submit = score.findViewById(R.id.tv_short_submit);
        // For a book not yet scored the button carries the publish label; after scoring it carries
        // the edit label checked below.
        assertEquals("发表评论", submit.getText().toString());
        ((EditText) score.findViewById(R.id.input_write_comment)).setText("A fine cookbook");
        submit.performClick();
        // the stand-in keeps the score (five stars, 10 points); the page closes with it
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return score.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(score).getResultCode());

        // opened again, the page loads that comment: its button now changes it
        ProductBookScoreNewActivity again = open(link, ProductBookScoreNewActivity.class);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return again.findViewById(R.id.tv_short_submit) != null;
        });
        // The same link now finds the stored comment, so the button switches to the edit label and
        // the text is restored.
        assertEquals("修改评论", ((TextView) again.findViewById(R.id.tv_short_submit)).getText().toString());
        assertEquals("A fine cookbook", ((EditText) again.findViewById(R.id.input_write_comment)).getText().toString());
    }

    /**
     * Publishes a long review of book 2001 with title, stars and body, then reopens the long page
     * to check all three come back.
     */
    @Test
    public void longCommentPagePublishesTheReviewAndLoadsItsBodyAgain() throws Exception {
        apistub.ApiServer.start();
        signIn("bookhotproduct://");
        // the long comment's limits, which the app's start-up init answer sets (its defaults: title 4 to 40, body 300)
        KvStore.getInstance().putInt("long_comment_title_max_len", 40);
        KvStore.getInstance().putInt("long_comment_title_min_len", 4);
        // Setting the limits in KvStore before opening the page makes the body check use 300 as
        // its minimum length.
        KvStore.getInstance().putInt("long_comment_content_min_len", 300);
        String link = "bookcommentedit://product_id=2001&main_product_id=2001&commentid=&longcommentid=&isshortorlongpage=1";
        ProductBookScoreNewActivity score = open(link, ProductBookScoreNewActivity.class);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return score.findViewById(R.id.tv_long_submit) != null && bodyOf(score) != null;
        });
        // nanoTime modulo 100000 gives a number from 0 to 99999, so the title differs between runs
        // and the reload cannot match an older review by chance.
        String title = "Notes " + System.nanoTime() % 100000;
        // The sentence is 54 characters with its trailing space, so six copies make 324, above the
        // 300 minimum.
        String body = "A harbour town told through its tides and its people. ".repeat(6);
        ((EditText) score.findViewById(R.id.et_head)).setText(title);
        // Three stars are set before submitting and expected back exactly on reload.
        starsOf(score).setRating(3f);
        // a body under 300 characters is refused on the page: nothing is sent, the page stays
        bodyOf(score).setText("Too short.");
        score.findViewById(R.id.tv_long_submit).performClick();
        // Half a second of simulated time lets any delayed work run before checking the page did
        // not close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(score.isFinishing());
        bodyOf(score).setText(body);
        score.findViewById(R.id.tv_long_submit).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return score.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(score).getResultCode());

        // opened again, the long page loads the review: its title and its body
        ProductBookScoreNewActivity again = open(link, ProductBookScoreNewActivity.class);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return again.findViewById(R.id.et_head) != null && bodyOf(again) != null;
        });
        assertEquals(title, ((EditText) again.findViewById(R.id.et_head)).getText().toString());
        assertEquals(3f, starsOf(again).getRating(), 0f);
        // Both sides are trimmed because the body ends with a space and the reloaded text may not
        // keep it.
        assertEquals(body.trim(), bodyOf(again).getText().toString().trim());
    }

    /** The long page's star bar: the one in the header that holds its title field. */
    private static CustomAnimRatingBar starsOf(Activity score) {
        // Starts at the title field and climbs parents until one holds the rb_star view; the loop
        // ends at the root, whose parent is not a View.
        View v = score.findViewById(R.id.et_head);
        while (v.findViewById(R.id.rb_star) == null && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v.findViewById(R.id.rb_star);
    }

    /** The long page's first body text row (the rich editor's rows after its title header): null while none shows. */
    private static EditText bodyOf(Activity score) {
        // Returns the first direct child of the rich editor that is an EditText; the header row
        // holding the title is not an EditText, so it is passed over.
        RecyclerView rich = score.findViewById(R.id.rich_edit);
        // A page whose rich editor is not inflated yet gives null, which callers use as "not
        // ready".
        for (int i = 0; rich != null && i < rich.getChildCount(); i++) {
            if (rich.getChildAt(i) instanceof EditText) {
                return (EditText) rich.getChildAt(i);
            }
        }
        return null;
    }

    /** The next activity started for the screen, skipping those that other screens started before: null while none. */
    private static Intent startedNext(Activity from, Class<? extends Activity> screen) {
        // Peeks before consuming, so a matching intent stays queued and later calls return it
        // again; each non-matching intent, including one with no component, is taken off the
        // queue.
        for (Intent next = shadowOf(from).peekNextStartedActivity(); next != null; next = shadowOf(from).peekNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            // Drops the intent just peeked so the loop moves on to the next one.
            shadowOf(from).getNextStartedActivity();
        }
        return null;
    }

    /** The first question the question page offers for the product while keyword is typed. */
    private static QaProductInfo similarTo(String pid, String keyword) throws InterruptedException {
        // Builds a fresh question page each call, so typing the keyword sends a new lookup and
        // reflects the latest stored questions.
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), ProductQuestionActivity.class).putExtra("pid", pid);
        ProductQuestionActivity page = Robolectric.buildActivity(ProductQuestionActivity.class, ask).setup().get();
        ((EditText) page.findViewById(R.id.question_edit)).setText(keyword);
        ListView similar = page.findViewById(R.id.search_list);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The adapter is expected to be set when the page is created; the wait is for it to
            // hold at least one entry.
            return similar.getAdapter().getCount() > 0;
        });
        return (QaProductInfo) similar.getAdapter().getItem(0);
    }

    /** The special recommendation link lists the products its keyword finds, best-selling first, under the keyword as title. */
    @Test
    public void specialRecommendationLinkListsTheProductsOfItsKeyword() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.productlist.activity.SpecialRecProductActivity list = StandIn.whileSending(app,
                () -> open("searchspecialreclist://keyword=tea", com.dangdang.buy2.productlist.activity.SpecialRecProductActivity.class));
        View root = list.getWindow().getDecorView();
        // This wait does not idle the looper itself; it only polls the texts until both product
        // names are present.
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(java.util.Arrays.asList("Green tea 250 g", "Black tea gift box")));
        // The title is taken from the link's keyword parameter.
        assertEquals("tea", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
    }

    /** A keyword whose products fit one page: scrolled to its end, the list ends with its last product and asks for no page past it. */
    @Test
    public void specialRecommendationListOfOnePageStopsAtItsEnd() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.productlist.activity.SpecialRecProductActivity list = StandIn.whileSending(app,
                () -> open("searchspecialreclist://keyword=tea", com.dangdang.buy2.productlist.activity.SpecialRecProductActivity.class));
        RecyclerView rows = list.findViewById(R.id.rcy);
        // A holder object is needed because the listener and the later lambda both read the flag,
        // and a plain local could not be changed from inside them.
        java.util.concurrent.atomic.AtomicBoolean rested = new java.util.concurrent.atomic.AtomicBoolean();
        rows.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                // compareAndSet from false latches the flag: once an idle state is seen it stays
                // true, and later states never reset it.
                rested.compareAndSet(false, state == RecyclerView.SCROLL_STATE_IDLE);
            }
        });
        // the user drags the list up to its end and lets go; it comes to rest
        StandIn.whileSending(app, () -> {
            // Down at the list's centre, a move 300 px up after 100 ms, and release after 200 ms
            // form a drag that scrolls the list toward its end.
            long t = android.os.SystemClock.uptimeMillis();
            int x = rows.getWidth() / 2;
            int y = rows.getHeight() / 2;
            rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, x, y - 300, 0));
            rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, y - 300, 0));
            // waitFor can throw InterruptedException, which the lambda passed to whileSending
            // cannot declare, so it is rethrown unchecked.
            try {
                StandIn.waitFor(() -> {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    return rested.get();
                });
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // The block must return a value, so it returns null.
            return null;
        });
        // Runs whatever the scroll left pending before the last row is inspected.
        ShadowLooper.idleMainLooper();
        // the last row is a product, not a loading footer waiting for a page that does not exist
        View last = rows.getLayoutManager().findViewByPosition(rows.getAdapter().getItemCount() - 1);
        // A product row has texts, so a non-empty list shows the last row is a product rather than
        // an empty footer.
        assertFalse(StandIn.texts(last).isEmpty());
    }
}
