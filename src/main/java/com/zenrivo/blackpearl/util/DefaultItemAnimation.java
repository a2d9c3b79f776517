/*
 * Supplies the list adapter's item animation: one animator that takes the view's alpha from 0 to
 * 1, so each item ends fully opaque.
 */
package com.zenrivo.blackpearl.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * Items fade in the first time they show.
 */
public class DefaultItemAnimation implements BaseAnimation {

    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }
}
