/*
 * Integer command codes for the socket layer, grouped by blank lines into connection and session
 * setup, message traffic, membership and keep-alive, service-flow events, page and session entry,
 * and robot reply feedback.
 */
package com.dangdang.buy2.im.sdk.socket.constant;

public class Command {

    /**
     * Codes run from 1 to 0x1C (28) in steps of one with no gaps, so a new command added to the
     * run takes 0x1D.
     */
    public static final int CONNECT = 0x0001;
    public static final int CONNACT = 0x0002;
    public static final int START_SESSION = 0x0003;
    public static final int SESSION_RESPONSE = 0x0004;
    public static final int END_SESSION = 0x0005;

    public static final int MSG = 0x0006;
    public static final int FEEDBACK = 0x0007;
    public static final int TEMPMSG = 0x0008;
    public static final int WITHDRAW = 0x0009;

    public static final int JOIN = 0x000A;
    public static final int LEAVE = 0x000B;
    public static final int TRANSFER = 0x000C;
    public static final int PING = 0x000D;
    public static final int PONG = 0x000E;

    public static final int MANUAL = 0x000F;
    public static final int MANUAL_RESPONSE = 0x0010;
    public static final int EVALUATION = 0x0011;
    public static final int INVITE = 0x0012;
    public static final int DISCONNECT = 0x0013;
    public static final int KFONLINE = 0x0014;
    public static final int GIVEUP = 0x0015;
    public static final int BACK_ROBOT = 0x0016;
    public static final int UPDATE_QUEUE = 0x0017;
    public static final int EVALUATE_END = 0x0018;
    public static final int NOTICE = 0x0019;

    public static final int BACK_TO_PAGE = 0x001A;
    public static final int ENTER_SESSION = 0x001B;

    public static final int ROBOT_REPLY_FEEDBACK = 0x001C;


    /**
     * Set apart from the run at 0x63, which is 99 in decimal.
     */
    public static final int EXCEPTION = 0x0063;

}
