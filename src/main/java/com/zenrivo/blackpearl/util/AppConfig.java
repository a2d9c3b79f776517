package com.zenrivo.blackpearl.util;

import com.zenrivo.blackpearl.ui.model.UserInfoVo;
import com.zenrivo.novelme.author.api.vo.ConfigurationVo;

/**
 * The writer studio's settings from the server (word limits, sign and competition texts), kept for
 * the session once a screen has loaded them; and the user's info as last fetched.
 */
public class AppConfig {

    public static ConfigurationVo configurationVo;

    private static UserInfoVo userInfo;

    public static UserInfoVo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfoVo userInfo) {
        AppConfig.userInfo = userInfo;
    }
}
