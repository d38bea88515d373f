/*
 * Chat window presenter that turns event codes into view updates and chat-session actions.
 * handleEvent first forwards the code to the view, then performs the matching action on the
 * session; dispatchCode only reaches the view. The view is held weakly, and once release drops it,
 * view updates stop while session actions still run. Text sending builds a message from the
 * session key, room id and cached sender.
 */
package com.dangdang.buy2.im.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.buy2.im.sdk.socket.client.Session;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.MessageFactory;
import com.dangdang.buy2.im.sdk.socket.message.MessageHelper;
import com.dangdang.buy2.im.sdk.socket.message.body.FileMessageBody;
import com.dangdang.buy2.im.sdk.socket.message.body.MessageBody;
import com.dangdang.buy2.im.ui.activity.base.ChatView;
import com.dangdang.buy2.im.ui.chatsession.ChatSession;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.usercache.UserCache;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** 聊天窗的控制器 */
public final class MessagePresenter implements MessagePresenterView {

    /**
     * Weak so the presenter does not keep the chat view alive; release sets it to null, and
     * notifyView checks that first.
     */
    private WeakReference<ChatView> viewRef;

    private ChatSession chatService;

    /**
     * User cache singleton, used here only to supply the sender for outgoing messages.
     */
    private UserCache messageConfig;
    private Context context;

    /**
     * The context is kept strongly and is used to start the image viewer and to route product
     * links.
     */
    public MessagePresenter(Context context,ChatSession chatService, ChatView view) {
        this.context = context;
        this.chatService = chatService;
        this.viewRef = new WeakReference<ChatView>(view);
        this.messageConfig = UserCache.getInstance();
    }

    @Override
    final public void sendText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 12766, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The message carries the session key, the text, the room id and the cached sender; the
        // text is not checked for null or empty.
        DDMessage message = MessageFactory.text(chatService.getSessionKey(),
                text, chatService.getRoomId(),messageConfig.getSender());
        chatService.sendMessage(message);
    }

    public static ChangeQuickRedirect patchRedirect;

    /**
     * 处理具体事件 **
     */
    @Override
    final public void handleEvent(int event, DDMessage message, Object... args) {
        // The view is notified before the action runs, so it still hears of the event even when
        // the action later fails and its error is swallowed.
        if (PatchProxy.proxy(new Object[]{event, message, args}, this, patchRedirect, false, 12767, new Class[]{Integer.TYPE, DDMessage.class, Object[].class}, Void.TYPE).isSupported) {
            return;
        }
        //1. 处理view;
        notifyView(event, args);

        //2. 处理相应的操作
        handleAction(event, message, args);
    }


    /**
     * 仅仅分发code到视图层
     */
    @Override
    final public void dispatchCode(int code, int extra) {
        if (PatchProxy.proxy(new Object[]{code, extra}, this, patchRedirect, false, 12768, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The extra value arrives as args[0]; for 2006 it is unboxed as the connection state, so
        // dispatchCode(2006, 1) calls setConnectState(1).
        notifyView(code, extra);
    }

    /**
     * 通知界面
     */
    private void notifyView(int action, Object... args) {
        if (PatchProxy.proxy(new Object[]{action, args}, this, patchRedirect, false, 12770, new Class[]{Integer.TYPE, Object[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (viewRef == null)
            return;

        // If the view has already been collected, the event is dropped for the view.
        final ChatView weakView = viewRef.get();
        if (weakView == null) {
            return;
        }
        // Codes with no case here, such as 2005, reach no view method; 2002, 2003 and 2008 expect
        // a MessageItem in args[0].
        switch (action) {
            case 2000: {
                weakView.onGiveUp();
                break;
            }
            case 2001: {
                weakView.onBackRobot();
                break;
            }
            case 2002: {
                weakView.handleMessage((MessageItem)args[0]);
                break;
            }
            case 2003: {
                weakView.handleMessage((MessageItem)args[0]);
                break;
            }
            case 2004: {
                weakView.onImageClick();
                break;
            }
            case 2006: {
                weakView.setConnectState((int) args[0]);
                break;
            }
            case 2008: {
                weakView.handleMessage((MessageItem) args[0]);
                weakView.onMessageResent();
                break;
            }
            case 2009: {
                weakView.onRobotFeedback();
                break;
            }
        }
    }

    /**
     * 通知view 解绑
     * <p/>
     * 解绑之后 不能再通知到view
     */
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12771, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        /**view 服务解绑*/

        if (viewRef != null) {
            // Clearing and nulling the reference makes every later notifyView return early, while
            // handleAction keeps using the session.
            viewRef.clear();
        }
        viewRef = null;
    }



    private void handleAction(int action, DDMessage message, Object... args) {
        if (PatchProxy.proxy(new Object[]{action, message, args}, this, patchRedirect, false, 12769, new Class[]{Integer.TYPE, DDMessage.class, Object[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Each case catches every Throwable, so a failing session call or a bad argument inside a
        // case does not reach the caller.
        switch (action) {
            //放弃等待
            case 2000: {
                try {
                    chatService.giveUp();
                } catch (Throwable e) {
                    // 忽略异常
                }
                break;
            }

            //回到机器人
            case 2001: {
                try {
                    chatService.backRobot();
                } catch (Throwable e) {
                    // 忽略异常
                }
                break;
            }

            //重发消息
            case 2002: {
                try {
                    // The message is marked for resend first; if the session's patch proxy handles
                    // the resend, the inline send below is skipped.
                    message.markResend();
                    ChatSession session = chatService;
                    if (!PatchProxy.proxy(new Object[]{message}, session, ChatSession.changeQuickRedirect, false, 12928, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
                        MessageBody messageBody = message.getMessageBody();
                        // 远程路径为空的文件消息按本地路径发送
                        if (messageBody != null && messageBody instanceof FileMessageBody
                                && TextUtils.isEmpty(((FileMessageBody) messageBody).getRemotePath())) {
                            // TextUtils.isEmpty treats both null and "" as empty, so a file body
                            // with either remote path is sent from its local path.
                            session.sendFileMessage(message, ((FileMessageBody) messageBody).getLocalPath());
                        } else {
                            session.sendMessage(message);
                        }
                    }
                } catch (Throwable e) {
                    // 忽略异常
                }
                break;
            }

            //复制消息
            case 2003: {
                try {
                    // The seq id is reset to 0 before cloning; the message id is kept, unlike in
                    // 2008.
                    message.setSeqId(0L);
                    chatService.sendClone(message);
                } catch (Throwable e) {
                    // 忽略异常
                }
                break;
            }

            //点击图片
            case 2004: {
                try {
                    // Both a URL and a flag are needed; a missing argument skips the viewer, and a
                    // second argument that is not a Boolean throws and is swallowed.
                    if (args != null && args.length > 1 && args[0] != null && args[1] != null) {
                        Context imageContext = context;
                        String url = String.valueOf(args[0]);
                        boolean fromReview = (Boolean) args[1];
                        if (!PatchProxy.proxy(new Object[]{imageContext, url, (byte) (fromReview ? 1 : 0)}, null, patchRedirect, true, 12943, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                            // The viewer gets a one-item URL list starting at position 0 with
                            // sharing off; for example, args ("u", true) opens only "u" with the
                            // review flag set.
                            ArrayList<String> urls = new ArrayList<>();
                            urls.add(url);
                            Intent intent = new Intent();
                            intent.setClass(imageContext, NewZoomImageActivity.class);
                            intent.putExtra("URLS", urls);
                            intent.putExtra("POSITION", 0);
                            intent.putExtra("IS_FROM_WRITE_REVIEW", fromReview);
                            intent.putExtra("isShowShare", false);
                            intent.putExtra("is_from_product", true);
                            imageContext.startActivity(intent);
                        }
                    }
                } catch (Throwable e) {
                    // 忽略异常
                }
                break;
            }

            //点击商品
            case 2005: {
                try {
                    if (args != null && args.length > 0 && args[0] != null) {
                        // The argument is turned into a string with String.valueOf and handed to
                        // the URL dispatcher, which starts the route from the stored context.
                        UrlDispatcher.getInstance().route(context, String.valueOf(args[0])).start();
                    }
                } catch (Throwable e) {
                    // 忽略异常
                }
                break;
            }

            //以新的消息编号重新发送
            case 2008: {
                try {
                    message.setSeqId(0L);
                    // Besides the zero seq id, a fresh message id is taken from the Session
                    // singleton, so the clone carries a new id.
                    message.setMessageId(Session.getInstance().getNextMessageId());
                    chatService.sendClone(message);
                } catch (Throwable e) {
                    // 忽略异常
                }
                break;
            }

            //有用
            case 2009: {
                try {
                    if (args != null && args.length > 0 && args[0] != null) {
                        // The feedback string is stored on the message and both feedback choices
                        // are disabled before the send, so the message keeps the choice even if
                        // sending throws.
                        MessageHelper.setRobotReplyFeedback(message, String.valueOf(args[0]));
                        //禁用有用和无用
                        MessageHelper.setRobotReplyFeedbackDisable(message);
                        chatService.sendRobotFeedback(String.valueOf(args[0]));
                    }
                } catch (Throwable e) {
                    // 忽略异常
                }
                break;
            }
        }
    }

}
