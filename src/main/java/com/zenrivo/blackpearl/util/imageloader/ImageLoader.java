/*
 * Starts a LoaderConfig builder for the given context.
 */
package com.zenrivo.blackpearl.util.imageloader;

import android.content.Context;

public class ImageLoader {

  public static LoaderConfig.ConfigBuilder with(final Context context) {
    return new LoaderConfig.ConfigBuilder(context);
  }

}
