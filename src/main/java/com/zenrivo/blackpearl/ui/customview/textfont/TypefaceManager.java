package com.zenrivo.blackpearl.ui.customview.textfont;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared cache of asset typefaces keyed by font path, plus helpers that set them on views.
 */
public class TypefaceManager {
    private static TypefaceManager instance;
    /**
     * Soft references let the garbage collector drop typefaces under memory pressure. loadTypeface
     * reloads from assets when a reference has been cleared.
     */
    private final Map<String, SoftReference<Typeface>> typefaceCache = new HashMap<>();
    public static Typeface defaultTypeface = Typeface.DEFAULT;

    private TypefaceManager() {
    }

    /**
     * Load a typeface, using the cache when possible
     */
    private Typeface loadTypeface(Context context, String fontPath) {
        SoftReference<Typeface> softTypeface = typefaceCache.get(fontPath);
        Typeface typeface = softTypeface != null ? softTypeface.get() : null;

        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            softTypeface = new SoftReference<>(typeface);
            typefaceCache.put(fontPath, softTypeface);
        }

        return typeface;
    }

    /**
     * Get TypefaceManager instance
     */
    public static TypefaceManager getInstance() {
        if (instance == null) {
            synchronized (TypefaceManager.class) {
                // The second check inside the lock makes sure only the first caller builds the
                // instance.
                if (instance == null) {
                    instance = new TypefaceManager();
                }
            }
        }

        return instance;
    }

    /**
     * Apply font to a TextView or its children
     */
    private void applyTypefaceTo(@NonNull View textView, @NonNull Typeface typeface) {
        // Null arguments return silently despite the annotations.
        if (textView == null || typeface == null) {
            return;
        }

        // The view keeps its current style, such as bold, and falls back to normal when it has no
        // typeface yet.
        if (textView instanceof TextView) {
            ((TextView) textView).setTypeface(typeface, ((TextView) textView).getTypeface() != null ? ((TextView) textView).getTypeface().getStyle() : Typeface.NORMAL);
        } else if (textView instanceof ViewGroup) {
            // Recursion reaches every descendant, so applying to a layout changes every TextView
            // inside it.
            ViewGroup container = (ViewGroup) textView;
            for (int i = 0; i < container.getChildCount(); i++) {
                applyTypefaceTo(container.getChildAt(i), typeface);
            }
        } else if (textView instanceof AppCompatTextView) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) textView;
            appCompatTextView.setTypeface(typeface, appCompatTextView.getTypeface() != null ? appCompatTextView.getTypeface().getStyle() : Typeface.NORMAL);

        } else if (textView instanceof Button) {
            ((Button) textView).setTypeface(typeface);
        }
    }

    /**
     * Apply font to a TextView or its children
     */
    public void applyFont(@NonNull View folderTextView, @NonNull String fontPath) {
        // The typeface comes from the cache or is loaded through the view's own context.
        applyTypefaceTo(folderTextView, loadTypeface(folderTextView.getContext(), fontPath));
    }
}
