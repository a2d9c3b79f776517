/*
 * Loads typefaces from asset paths and applies them to a view or to every descendant of a view
 * group. A single lazily created instance holds a cache keyed by font path. Each entry is a soft
 * reference, so the runtime may free an unused typeface, and the next request for that path loads
 * it from assets again.
 */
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

public class TypefaceManager {
    private static TypefaceManager instance;
    private final Map<String, SoftReference<Typeface>> typefaceCache = new HashMap<>();
    public static Typeface defaultTypeface = Typeface.DEFAULT;

    private TypefaceManager() {
    }

    /**
     * Load a typeface, using the cache when possible
     */
    private Typeface loadTypeface(Context context, String fontPath) {
        // A cache miss happens either when the path has no entry or when the soft reference has
        // been cleared. In both cases the typeface is reloaded and the entry replaced.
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
        // The second null check runs under the class lock, so threads that both saw null still
        // create only one instance.
        if (instance == null) {
            synchronized (TypefaceManager.class) {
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
    private void applyTypefaceTo(@NonNull View view, @NonNull Typeface typeface) {
        if (view == null || typeface == null) {
            return;
        }

        // Passing the current style keeps bold or italic text styled when the family changes, and
        // NORMAL is used when the view has no typeface yet.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface, ((TextView) view).getTypeface() != null ? ((TextView) view).getTypeface().getStyle() : Typeface.NORMAL);
        } else if (view instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) view;
            // Recursing through children reaches nested groups, so one call on a layout root
            // changes every text view beneath it.
            for (int i = 0; i < container.getChildCount(); i++) {
                applyTypefaceTo(container.getChildAt(i), typeface);
            }
        } else if (view instanceof AppCompatTextView) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) view;
            appCompatTextView.setTypeface(typeface, appCompatTextView.getTypeface() != null ? appCompatTextView.getTypeface().getStyle() : Typeface.NORMAL);

        } else if (view instanceof Button) {
            ((Button) view).setTypeface(typeface);
        }
    }

    /**
     * Apply font to a TextView or its children
     */
    public void applyFont(@NonNull View view, @NonNull String fontPath) {
        applyTypefaceTo(view, loadTypeface(view.getContext(), fontPath));
    }
}
