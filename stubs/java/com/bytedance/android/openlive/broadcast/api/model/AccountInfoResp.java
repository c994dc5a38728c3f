// Stand-in for com.bytedance.android.openlive.broadcast.api.model.AccountInfoResp of the Douyin
// live broadcast SDK (not served here): the signed-in user's name and avatar.
package com.bytedance.android.openlive.broadcast.api.model;

public class AccountInfoResp {
    public String nickName;
    public String avatarThumb;

    public AccountInfoResp() {
    }

    public AccountInfoResp(String nickName, String avatarThumb) {
        this.nickName = nickName;
        this.avatarThumb = avatarThumb;
    }
}
