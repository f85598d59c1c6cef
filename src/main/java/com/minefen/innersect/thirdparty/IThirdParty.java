/*
 * Declares social-platform account authorization and a share action for third-party integrations.
 */
package com.minefen.innersect.thirdparty;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface IThirdParty {
    void oauthVerify(SHARE_MEDIA plat);
    void share();
}
