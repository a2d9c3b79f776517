/*
 * Turns errors from data requests into user-facing toasts and reports whether a message was shown.
 * An authorization failure starts a re-login and asks the user to sign in again. A disconnect asks
 * the user to check the network. Otherwise, when the exception is a SuccessException or no tag was
 * given, a CommonException's server code is looked up in errorMap and its string resource is
 * shown. Four sensitive-word codes have the exception message formatted into their text. The
 * overloads differ only in the tag and isCloseSign values they pass to the four-argument method.
 */
package com.zenrivo.blackpearl.util;


import com.zenrivo.baselib.exception.AuthorizeException;
import com.zenrivo.baselib.exception.CommonException;
import com.zenrivo.baselib.exception.DisconnectException;
import com.zenrivo.baselib.exception.SuccessException;
import com.zenrivo.blackpearl.MyApplication;
import com.lovenovel.read.R;

import retrofit2.HttpException;

import java.util.HashMap;
import java.util.Map;

public class ExceptionHandler {

    /**
     * Maps a ResultEnum code to a string resource id and is filled once in the static block. If
     * two enum entries shared a code, the later put would win. A code with no entry makes
     * handleException return false.
     */
    final static Map<Integer, Integer> errorMap = new HashMap<>();

    static {
        // Success also has an entry, so a CommonException carrying the success code still produces
        // a toast instead of returning false.
        errorMap.put(ResultEnum.Success.getCode(), R.string.charge_apply_error_msg_0);
        errorMap.put(ResultEnum.NovelNotSigned.getCode(), R.string.charge_apply_error_msg_1);
        errorMap.put(ResultEnum.NovelWordCountNotEnough.getCode(), R.string.charge_apply_error_msg_2);
        errorMap.put(ResultEnum.NovelNotSatisfyChargeApply.getCode(), R.string.charge_apply_error_msg_3);
        errorMap.put(ResultEnum.NovelNotExist.getCode(), R.string.charge_apply_error_msg_4);
        errorMap.put(ResultEnum.NovelAlreadyComplete.getCode(), R.string.charge_apply_error_msg_5);
        errorMap.put(ResultEnum.NovelNotShelf.getCode(), R.string.charge_apply_error_msg_6);
        errorMap.put(ResultEnum.NovelAlreadyCharge.getCode(), R.string.charge_apply_error_msg_7);
        errorMap.put(ResultEnum.NovelSignWordCountNotEnough.getCode(), R.string.charge_apply_error_msg_8);
        // The four sensitive-word resources are the only ones passed through String.format in
        // handleException.
        errorMap.put(ResultEnum.NovelNameIncludeSensitiveWord.getCode(), R.string.charge_apply_error_msg_9);
        errorMap.put(ResultEnum.BriefIncludeSensitiveWord.getCode(), R.string.charge_apply_error_msg_10);
        errorMap.put(ResultEnum.ChapterNameIncludeSensitiveWord.getCode(), R.string.charge_apply_error_msg_11);
        errorMap.put(ResultEnum.ChapterContentIncludeSensitiveWord.getCode(), R.string.charge_apply_error_msg_12);
        errorMap.put(ResultEnum.keyNotExist.getCode(), R.string.charge_apply_error_msg_202);
        errorMap.put(ResultEnum.novelEmpty.getCode(), R.string.charge_apply_error_msg_203);
        errorMap.put(ResultEnum.authorNotMatch.getCode(), R.string.charge_apply_error_msg_204);
        errorMap.put(ResultEnum.penNameModified.getCode(), R.string.charge_apply_error_msg_301);
        errorMap.put(ResultEnum.penNameRepeated.getCode(), R.string.charge_apply_error_msg_302);
        errorMap.put(ResultEnum.penNameFormatInvalid.getCode(), R.string.charge_apply_error_msg_303);
        errorMap.put(ResultEnum.phoneFormatInvalid.getCode(), R.string.charge_apply_error_msg_304);
        errorMap.put(ResultEnum.requestVerificationCodeTooFrequently.getCode(), R.string.charge_apply_error_msg_305);
        errorMap.put(ResultEnum.requestVerificationCodeLimitedToday.getCode(), R.string.charge_apply_error_msg_306);
        errorMap.put(ResultEnum.sendVerificationCodeFailed.getCode(), R.string.charge_apply_error_msg_307);
        errorMap.put(ResultEnum.verificationCodeNotMatch.getCode(), R.string.charge_apply_error_msg_308);
        errorMap.put(ResultEnum.phoneNumberHasBeanTaken.getCode(), R.string.charge_apply_error_msg_309);
        errorMap.put(ResultEnum.emailFormatInvalid.getCode(), R.string.charge_apply_error_msg_310);
        errorMap.put(ResultEnum.cantDeleteNonEmptyNovel.getCode(), R.string.charge_apply_error_msg_312);
        errorMap.put(ResultEnum.chapterCantRelease.getCode(), R.string.charge_apply_error_msg_313);
        errorMap.put(ResultEnum.chapterCantDelete.getCode(), R.string.charge_apply_error_msg_314);
        errorMap.put(ResultEnum.authenticationInfoCantModify.getCode(), R.string.charge_apply_error_msg_315);
        errorMap.put(ResultEnum.novelTypeNoExist.getCode(), R.string.charge_apply_error_msg_316);
        errorMap.put(ResultEnum.novelCantEnterCompetition.getCode(), R.string.charge_apply_error_msg_322);
        errorMap.put(ResultEnum.denyBySensitiveWord.getCode(), R.string.charge_apply_error_msg_324);
        errorMap.put(ResultEnum.chapterCantShowByNovelComplete.getCode(), R.string.charge_apply_error_msg_325);
        errorMap.put(ResultEnum.chapterContentCantModify.getCode(), R.string.charge_apply_error_msg_327);
        errorMap.put(ResultEnum.chapterContentIsBlank.getCode(), R.string.charge_apply_error_msg_328);
        errorMap.put(ResultEnum.cantCreateNovelBeforeGuideComplete.getCode(), R.string.charge_apply_error_msg_329);
        errorMap.put(ResultEnum.cantShowChapterBeforeAuthenticationApprove.getCode(), R.string.charge_apply_error_msg_330);
        errorMap.put(ResultEnum.chapterTitleIsBlank.getCode(), R.string.charge_apply_error_msg_331);
        errorMap.put(ResultEnum.idAuthenticationFailed.getCode(), R.string.charge_apply_error_msg_317);
        errorMap.put(ResultEnum.authenticationStatusInvalid.getCode(), R.string.charge_apply_error_msg_318);
        errorMap.put(ResultEnum.idAuthenticationStatusInvalid.getCode(), R.string.charge_apply_error_msg_319);
        errorMap.put(ResultEnum.withdrawApplyFailed.getCode(), R.string.charge_apply_error_msg_320);
        errorMap.put(ResultEnum.idAuthenticationRetryLimited.getCode(), R.string.charge_apply_error_msg_321);
        errorMap.put(ResultEnum.wordCountLimited.getCode(), R.string.charge_apply_error_msg_342);
        errorMap.put(ResultEnum.suffixFormatInvalid.getCode(), R.string.charge_apply_error_msg_323);
        errorMap.put(ResultEnum.paymentRequestFailed.getCode(), R.string.charge_apply_error_msg_343);
        errorMap.put(ResultEnum.novelIdMustNotEmpty.getCode(), R.string.charge_apply_error_msg_332);
        errorMap.put(ResultEnum.getWithdrawIdNotEmpty.getCode(), R.string.charge_apply_error_msg_333);
        errorMap.put(ResultEnum.theUsernotPaymentOrAmountWasEmpty.getCode(), R.string.charge_apply_error_msg_334);
        errorMap.put(ResultEnum.theWithdrawAmountNotMacth.getCode(), R.string.charge_apply_error_msg_335);
        errorMap.put(ResultEnum.cantShowChapterAfterAnother.getCode(), R.string.charge_apply_error_msg_336);
        errorMap.put(ResultEnum.cantRepeatRequest.getCode(), R.string.charge_apply_error_msg_337);
        errorMap.put(ResultEnum.cantShowChapterBecauseUserIsNotAuthor.getCode(), R.string.charge_apply_error_msg_338);
        errorMap.put(ResultEnum.cantSignBeforeAuthenticationApprove.getCode(), R.string.charge_apply_error_msg_339);
        errorMap.put(ResultEnum.cantApplyChargeBeforeAuthenticationApprove.getCode(), R.string.charge_apply_error_msg_340);
        errorMap.put(ResultEnum.chapterCantModifyBecauseChapterAlreadyChargeAndDraft.getCode(), R.string.charge_apply_error_msg_341);
        errorMap.put(ResultEnum.paramValidationError.getCode(), R.string.charge_apply_error_msg_998);
        errorMap.put(ResultEnum.systemError.getCode(), R.string.charge_apply_error_msg_999);

    }

    /**
     * With a null tag, a CommonException goes through the errorMap lookup, and isCloseSign is
     * false.
     */
    public static boolean handleException(Throwable e) {
        return handleException(e, null);
    }

    /**
     * With a null tag the errorMap branch is used, while isCloseSign still reaches the re-login
     * call.
     */
    public static boolean handleException(Throwable e, boolean isCloseSign) {
        return handleException(e, null, isCloseSign);
    }

    /**
     * A non-null tag skips the errorMap lookup unless the exception is a SuccessException; in that
     * case an unmatched exception shows nothing and still returns true.
     */
    public static boolean handleException(Throwable e, String tag) {
        return handleException(e, tag, false);
    }

    /**
     * Returns true when a toast was shown. It also returns true when a tagged call matched no
     * branch; it returns false only when the code lookup ran and found nothing to show.
     */
    public static boolean handleException(Throwable e, String tag, boolean isCloseSign) {
        // With a null tag the log line reads "null error:" followed by the message, by string
        // concatenation.
        DebugLogger.d(tag + " error:" + e.getMessage());
        e.printStackTrace();
        // Starts as true and is cleared only inside the lookup branch, so the authorization and
        // disconnect branches and an unmatched tagged exception all return true.
        boolean isHandle = true;
        if (e instanceof AuthorizeException) {
            //请求数据时出现授权失败异常，重新登录组件账号或注销登录
            LoginUtils.INSTANCE.reLogin(MyApplication.instance, true, isCloseSign);
            Toaster.INSTANCE.toast0(MyApplication.instance.getString(R.string.sign_in_again), false, false);
        } else if (e instanceof DisconnectException) {
            Toaster.INSTANCE.toast0(MyApplication.instance.getString(R.string.check_network), false, false);
        } else if (e instanceof SuccessException || tag == null) {
            if (e instanceof CommonException) {
                CommonException exception = (CommonException) e;
                int code = exception.getCode();
                // Boxed lookup; an unknown code gives null instead of throwing.
                Integer resId = errorMap.get(code);
                if (resId != null) {
                    // For example, a NovelNameIncludeSensitiveWord code shows its resource text
                    // with exception.getMessage() inserted by String.format. The other three
                    // sensitive-word codes are handled the same way.
                    if (code == ResultEnum.NovelNameIncludeSensitiveWord.getCode()) {
                        Toaster.INSTANCE.toast0(String.format(MyApplication.instance.getString(resId), exception.getMessage()), false, false);
                    } else if (code == ResultEnum.BriefIncludeSensitiveWord.getCode()) {
                        Toaster.INSTANCE.toast0(String.format(MyApplication.instance.getString(resId), exception.getMessage()), false, false);
                    } else if (code == ResultEnum.ChapterNameIncludeSensitiveWord.getCode()) {
                        Toaster.INSTANCE.toast0(String.format(MyApplication.instance.getString(resId), exception.getMessage()), false, false);
                    } else if (code == ResultEnum.ChapterContentIncludeSensitiveWord.getCode()) {
                        Toaster.INSTANCE.toast0(String.format(MyApplication.instance.getString(resId), exception.getMessage()), false, false);
                    } else {
                        // Every other mapped code shows the resource text as it is, ignoring the
                        // exception message.
                        Toaster.INSTANCE.toast0(MyApplication.instance.getString(resId), false, false);
                    }
                } else {
                    // A CommonException whose code has no entry shows nothing and reports
                    // unhandled, leaving the caller to react.
                    isHandle = false;
                }
            } else {
                // A SuccessException, or an untagged exception, that is not a CommonException has
                // no code to look up, so it also reports unhandled.
                isHandle = false;
            }
        }
        if (e instanceof HttpException) {
            ((HttpException) e).code();
        }

        return isHandle;
    }

}
