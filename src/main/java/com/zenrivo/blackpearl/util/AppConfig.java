package com.zenrivo.blackpearl.util;

import com.zenrivo.novelme.author.api.vo.ConfigurationVo;

/**
 * The writer studio's settings from the server (word limits, sign and competition texts), kept for
 * the session once a screen has loaded them.
 */
public class AppConfig {

    public static ConfigurationVo configurationVo;
}
