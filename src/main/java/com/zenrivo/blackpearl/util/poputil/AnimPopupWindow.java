/*
 * Builds the bottom menu in code as a white vertical list of three full-width text rows, shown in
 * a window pinned to the bottom at full width. A click on any row dismisses the dialog and passes
 * the row's action to the listener, while show dims the window of the opening activity. The
 * activity is kept in a static weak reference, so the static BackgroudAlpha can reach it without
 * the dialog instance.
 */
package com.zenrivo.blackpearl.util.poputil;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lovenovel.read.R;
import com.zenrivo.blackpearl.util.DisplayUtils;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The "…" menu of a comment or an author at the bottom of the screen: report, block, cancel. The
 * listener hears "report" or "block"; the screen behind is dimmed while it shows, and
 * BackgroudAlpha(1f) lights it again.
 */
public class AnimPopupWindow extends Dialog {
    /**
     * Static and overwritten by each new menu, so it names the activity of the most recently built
     * one.
     */
    private static WeakReference<Activity> activityRef;

    private Function1<? super String, Unit> animotionPopupWindowOnClickListener;

    public AnimPopupWindow(Activity activity) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        addItem(layout, R.string.popup_report, "report");
        addItem(layout, R.string.popup_block, "block");
        // A null action makes the cancel row only dismiss the menu.
        addItem(layout, R.string.popup_cancel, null);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addItem(LinearLayout layout, int textRes, final String action) {
        TextView item = new TextView(getContext());
        item.setText(textRes);
        item.setGravity(Gravity.CENTER);
        int padding = DisplayUtils.dp2px(getContext(), 14f);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(v -> {
            // The menu is dismissed before the listener hears the action.
            dismiss();
            if (action != null && animotionPopupWindowOnClickListener != null) {
                animotionPopupWindowOnClickListener.invoke(action);
            }
        });
        layout.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        super.show();
        // The dimming comes after super.show(); an alpha of 0.5 makes the activity's window half
        // transparent.
        BackgroudAlpha(0.5f);
    }

    public Function1<? super String, Unit> getAnimotionPopupWindowOnClickListener() {
        return animotionPopupWindowOnClickListener;
    }

    /**
     * A Kotlin function type, so Kotlin callers can pass a lambda that takes the action string; it
     * is read at click time, so it may be set before or after show.
     */
    public void setAnimotionPopupWindowOnClickListener(Function1<? super String, Unit> listener) {
        animotionPopupWindowOnClickListener = listener;
    }

    /**
     * Sets the alpha of the screen the menu was last opened on.
     */
    public static void BackgroudAlpha(float alpha) {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
