/*
 * Shows a dialog with two tagged paragraphs, a text with two tappable phrases that open web pages
 * in WebViewActivity, and agree and disagree buttons whose clicks go to one listener. onCreate
 * sizes the window and uses calculateTag2 to indent each paragraph past its tag. It then builds
 * the linked text by finding the two phrases inside a longer string resource. The link spans are
 * static nested classes that start the activity from the application instance, so they keep no
 * reference to the dialog.
 */
package com.zenrivo.blackpearl.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrivo.blackpearl.MyApplication;
import com.zenrivo.blackpearl.ui.customview.textfont.MediumTextView;
import com.zenrivo.blackpearl.ui.customview.textfont.RegularTextView;
import com.zenrivo.blackpearl.ui.webview.WebViewActivity;
import com.zenrivo.blackpearl.util.CommonUtil;
import com.lovenovel.read.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PolicyDialog extends Dialog implements View.OnClickListener {

    /**
     * The listener is only stored here. onClick calls it directly, so it must be non-null by the
     * time a button is tapped.
     */
    public PolicyDialog(Context context, OnDialogClickListener l) {
        super(context, R.style.Theme_Update_Dialog);

        onDialogClickListener = l;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the agree and disagree views register this dialog as their listener, so clicks on
        // those two views are the only ones forwarded here.
        onDialogClickListener.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnDialogClickListener {
        void onClick(View v);
    }

    private OnDialogClickListener onDialogClickListener;

    public void setOnClickListener(OnDialogClickListener l) {
        this.onDialogClickListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy_dialog);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = MyApplication.instance.getResources().getDisplayMetrics();
            if (layoutParams != null) {
                // Example: a 1080 × 2340 display gives a window of (int)950.4 = 950 by (int)1591.2
                // = 1591 pixels.
                layoutParams.width = (int) (displayMetrics.widthPixels * 0.88D);
                layoutParams.height = (int) (displayMetrics.heightPixels * 0.68D);
            }
            window.setAttributes(layoutParams);
        }
        // This replaces the window's default background with a transparent one, so only what the
        // policy_dialog layout draws is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MediumTextView tvStorageTag = findViewById(R.id.tv_storage_tag);
        RegularTextView tvStorage = findViewById(R.id.tv_storage);
        // The indent depends on the tag's measured width, which is not known yet in onCreate.
        // calculateTag2 therefore defers setting the text until just before the first draw.
        calculateTag2(tvStorageTag, tvStorage, MyApplication.instance.getString(R.string.storage_info));

        MediumTextView tvWiFiTag = findViewById(R.id.tv_wifi_tag);
        RegularTextView tvWiFi = findViewById(R.id.tv_wifi);
        calculateTag2(tvWiFiTag, tvWiFi, MyApplication.instance.getString(R.string.wifi_info));

        RegularTextView tvMore = findViewById(R.id.tv_more);
        String strSpan1 = MyApplication.instance.getString(R.string.login_privacy);
        String strSpan2 = MyApplication.instance.getString(R.string.login_user);
        String more = MyApplication.instance.getString(R.string.tv_more);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(more);
        // Only the first occurrence of each phrase is styled. The tv_more text must contain both
        // phrases, because indexOf would return -1 and setSpan would then throw on the negative
        // start.
        int start1 = more.indexOf(strSpan1);
        int end1 = start1 + strSpan1.length();
        int start2 = more.indexOf(strSpan2);
        int end2 = start2 + strSpan2.length();
        spannableStringBuilder.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorPrimary)), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorPrimary)), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span classes pair with phrases by the pages they open. UserClick sits on the
        // login_privacy phrase and opens the privacy-policy page; PrivacyClick sits on the
        // login_user phrase and opens the terms page.
        spannableStringBuilder.setSpan(new UserClick(), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new PrivacyClick(), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan.onClick
        // methods.
        tvMore.setMovementMethod(LinkMovementMethod.getInstance());
        tvMore.setText(spannableStringBuilder);

        View tvDisagree = findViewById(R.id.tv_disagree);
        tvDisagree.setOnClickListener(this);

        View tvAgree = findViewById(R.id.tv_agree);
        tvAgree.setOnClickListener(this);
    }

    /**
     * Sets text on title with its first line pushed right by tag's width plus 10 dp, while later
     * lines start at the left edge. The text is applied from a pre-draw callback on tag, because
     * only then has tag been measured.
     */
    public static void calculateTag2(final TextView tag, final TextView title, final String text) {
        tag.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                SpannableString ss = new SpannableString(text);
                // Example: a 120-pixel tag at density 3.0 gives 120 + (int)(10 × 3.0 + 0.5) = 150
                // pixels of first-line indent. The rest-lines margin is 0.
                ss.setSpan(new LeadingMarginSpan.Standard(tag.getWidth() + dip2px(tag.getContext(), 10), 0), 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                title.setText(ss);
                // Removing the listener makes the text get set only once. Returning false cancels
                // this draw pass, and the setText call has already requested a new layout, so the
                // next pass draws the margin.
                tag.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    /**
     * Converts dp to pixels by multiplying by the display density and adding 0.5 before
     * truncating, which rounds half up for positive values. For example, 10 dp at density 2.625
     * gives (int)(26.25 + 0.5) = 26.
     */
    public static int dip2px(Context context, double dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The intent starts from the application context rather than an activity, so
     * FLAG_ACTIVITY_NEW_TASK is required for startActivity to succeed.
     */
    private static class UserClick extends ClickableSpan {

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(MyApplication.instance, WebViewActivity.class);
            intent.putExtra("url", "https://h5.reader.example/static/PrivacyPolicy.html?v=5.2.0");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.instance.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(CommonUtil.getColor(R.color.colorPrimary));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Behaves like UserClick apart from the page URL it passes to WebViewActivity.
     */
    private static class PrivacyClick extends ClickableSpan {

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(MyApplication.instance, WebViewActivity.class);
            intent.putExtra("url", "https://h5.reader.example/static/TermsOfUse.html");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.instance.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(CommonUtil.getColor(R.color.colorPrimary));
            ds.setUnderlineText(true);
        }
    }

}
