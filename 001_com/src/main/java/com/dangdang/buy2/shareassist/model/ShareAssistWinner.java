/*
 * Plain data holder for a winner's avatar, nickname and prize name, plus three winner strings.
 */
package com.dangdang.buy2.shareassist.model;

public class ShareAssistWinner {
    public String avatarUrl;
    public String nickname;
    public String prizeName;
    public String firstWinner;
    public String secondWinner;
    public String thirdWinner;
}
