package com.zenrivo.blackpearl.binding.callback;

import android.view.View;

/**
 * Click listener of a binding: hands a click on a bound view to the binding's ClickHandler
 * together with the callback id that tells which view (and which handler expression) it was.
 */
public final class BindingClickListener implements View.OnClickListener {
  final ClickHandler mListener;
  final int mSourceId;

  public BindingClickListener(ClickHandler listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
  }

  /**
   * Implemented by the bindings under either method name; each one hands on to the other, so a
   * binding overrides exactly one of them.
   */
  public interface ClickHandler {
    default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      onClick(sourceId, callbackArg_0);
    }

    default void onClick(int sourceId, View callbackArg_0) {
      _internalCallbackOnClick(sourceId, callbackArg_0);
    }
  }
}
