// Stand-in for com.bytedance.android.openlive.broadcast.api.model.Token of the Douyin live
// broadcast SDK (not served here): the signed-in user's access token and open id.
package com.bytedance.android.openlive.broadcast.api.model;

public class Token {
    public String accessToken;
    public String openId;

    public Token() {
    }

    public Token(String accessToken, String openId) {
        this.accessToken = accessToken;
        this.openId = openId;
    }
}
