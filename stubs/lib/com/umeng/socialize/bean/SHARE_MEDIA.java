/*
 * Stand-in for the UMeng share SDK (not served): the share and sign-in platforms.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA, FACEBOOK
}
