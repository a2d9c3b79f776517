/*
 * Returns fixed share page addresses; only the chapter address varies, with the novel and chapter
 * ids appended as query parameters.
 */
package com.zenrivo.blackpearl.util;

public class ShareAddressUtil {

    public static String makeChapterAddress(Long novelId, Long chapterId){
        // A null id is concatenated as the text null.
        return "https://share.reader.example/starShare.html?novelId=" + novelId + "&chapterId=" + chapterId;
    }

    public static String makeAppAddress(){
        return "https://share.reader.example/starOpen.html";
    }

    public static String makeGameRuleAddress(){
        return "https://share.reader.example/starGameRule.html";
    }

    public static String makeInviteTaskAddress(){
        return "https://share.reader.example/vipCode.html";
    }

    public static String makeStarRuleAddress(){
        return "https://share.reader.example/starRule.html";
    }

}
