/*
 * Lists the result codes and messages returned by operations on novels, chapters, author profiles,
 * verification, authentication and withdrawals, exposed through the shared result interface by
 * getCode and getMessage. Codes group by range: 0 for success, 1 to 12 for novel, signing and
 * sensitive-word checks, 202 to 204 for storage keys, empty novels and ownership, 301 to 344 for
 * account, chapter, authentication and payment rules, and 998 and 999 for parameter and system
 * errors. Declaration order does not follow the codes, so ordinal() and values() order can't stand
 * in for a code.
 */
package com.zenrivo.blackpearl.util;

import com.zhexinit.ov.common.model.IResultEnum;

public enum ResultEnum implements IResultEnum {
    /**
     * 成功
     */
    Success(0, "ok"),

    /**
     * 小说未签约
     */
    NovelNotSigned(1, "This novel is not signed"),

    /**
     * 小说字数不足
     */
    NovelWordCountNotEnough(2, "Novel word count not enough"),

    /**
     * 此小说的签约申请不符合收费审核条件
     */
    NovelNotSatisfyChargeApply(3, "this novel can not satisfy charge apply"),

    /**
     * 此小说不存在
     */
    NovelNotExist(4, "this novel not exist"),
    /**
     * 此小说已完结
     */
    NovelAlreadyComplete(5, "novel already complete"),
    /**
     * 此小说未上架
     */
    NovelNotShelf(6, "novel not shelf"),

    /**
     * 小说已收费
     */
    NovelAlreadyCharge(7, "Novel Already Charged"),

    /**
     * 申请签约的小说字数不足
     */
    NovelSignWordCountNotEnough(8, "The novel of Apply sign word count not enough"),

    /**
     * 小说名称包含敏感词汇
     */
    NovelNameIncludeSensitiveWord(9, ""),

    /**
     * 小说简介包含敏感词汇
     */
    BriefIncludeSensitiveWord(10, ""),

    /**
     * 章节名包含敏感词汇
     */
    ChapterNameIncludeSensitiveWord(11, ""),

    /**
     * 章节内容包含敏感词汇
     */
    ChapterContentIncludeSensitiveWord(12, ""),

    /**
     * oss key不存在
     */
    keyNotExist(202, "The oss key does not exist"),

    /**
     * 小说为空
     */
    novelEmpty(203, "The novel is empty"),

    /**
     * 作者和小说归属不一致
     */
    authorNotMatch(204, "The novel and author is not match"),

    /**
     * The 3xx block starts here; no two constants in the enum share a code, so a code maps back to
     * exactly one constant.
     */
    penNameModified(301, "Pen name have already bean modified"),

    penNameRepeated(302, "Pen name is repeated"),

    penNameFormatInvalid(303, "Pen name format is invalid"),

    phoneFormatInvalid(304, "Phone number format is invalid"),

    requestVerificationCodeTooFrequently(305, "Request for verification code is too frequently"),

    requestVerificationCodeLimitedToday(306, "Request for verification code have reached limit today"),

    sendVerificationCodeFailed(307, "Send verification code failed"),

    verificationCodeNotMatch(308, "Verification code is not match"),

    phoneNumberHasBeanTaken(309, "Phone number has bean taken"),

    emailFormatInvalid(310, "Email format is invalid"),

    /**
     * 315 sits ahead of 312 to 314, and 317 to 321 follow 331 further down; codes such as 311 and
     * 326 have no constant.
     */
    authenticationInfoCantModify(315, "Authentication info can't modify"),

    cantDeleteNonEmptyNovel(312, "Can't delete non-empty novel"),

    chapterCantRelease(313, "This chapter can not release"),

    chapterCantDelete(314, "This chapter can not delete"),
    /**
     * novelType中没有此id的小说类型
     */
    novelTypeNoExist(316, "The novel type does not exist"),

    /**
     * 小说不能参加此次比赛
     */
    novelCantEnterCompetition(322, "The novel cant enter the competition"),

    denyBySensitiveWord(324, "The chapter can not release because sensitive word"),

    chapterCantShowByNovelComplete(325, "Chapter can not show because novel is complete"),

    chapterContentCantModify(327, "The chapter content can not modify now"),

    chapterContentIsBlank(328, "The chapter content is blank"),

    cantCreateNovelBeforeGuideComplete(329, "Can not create new novel before user guide is completed"),

    cantShowChapterBeforeAuthenticationApprove(330, "Can not show chapter before user authentication is approved"),

    chapterTitleIsBlank(331, "The chapter title is blank"),

    idAuthenticationFailed(317, "ID authentication have bean failed"),

    authenticationStatusInvalid(318, "Authentication status is invalid"),

    idAuthenticationStatusInvalid(319, "ID authentication status is invalid"),

    withdrawApplyFailed(320, "Withdraw apply have bean failed"),

    idAuthenticationRetryLimited(321, "Id authentication retry times in limit"),

    /**
     * 342 comes before 323 and 343 here, so a new entry's code has to be checked against the whole
     * list, not just its neighbours.
     */
    wordCountLimited(342, "this chapter's wordCount is too much"),

    suffixFormatInvalid(323,"The suffix format is invalid"),

    paymentRequestFailed(343,"the novel's payment was failed"),

    novelIdMustNotEmpty(332,"the novelId must be exsit"),

    getWithdrawIdNotEmpty(333,"recordId must not be null"),

    theUsernotPaymentOrAmountWasEmpty(334,"the user is not paying user or his amount is clean"),

    theWithdrawAmountNotMacth(335,"the amount is not match"),

    cantShowChapterAfterAnother(336,"can not show chapter after another"),

    cantRepeatRequest(337,"can not repeat request"),

    cantShowChapterBecauseUserIsNotAuthor(338,"can not show chapter because user is not author"),

    cantSignBeforeAuthenticationApprove(339,"can not sign before authentication approve"),

    cantApplyChargeBeforeAuthenticationApprove(340,"can not apply charge before authentication approve"),

    chapterCantModifyBecauseChapterAlreadyChargeAndDraft(341,"chapter can not modify because chapter already charged and on draft"),

    cantApplyChargeAuthenticating(344,"can not apply charge because author is authenticating"),

    /**
     * 参数错误
     */
    paramValidationError(998, "Parameter error"),

    /**
     * 系统错误
     */
    systemError(999, "System Error");

    /**
     * code码
     */
    private final int code;

    /**
     * Not final, unlike code, because setMessage can replace it.
     */
    private  String message;

    /**
     * Stores the pair as given; an empty message stays empty until setMessage replaces it.
     */
    ResultEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    /**
     * Each constant is a single shared instance, so a message set here is seen by every later
     * getMessage and toString on that constant anywhere in the process, including the entries
     * whose message starts empty.
     */
    public void setMessage (String message) {
        this.message = message;
    }

    @Override
    public String toString(){
        // Gives text like code: 4 , message: this novel not exist.
        return "code: " + this.code + " , message: " + this.message;
    }

}
