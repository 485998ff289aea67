/*
 * Keeps the Android Context passed to its constructor in a public final field.
 */
package io.element.android.features.share.impl;

import android.content.Context;

public final class DefaultShareIntentHandler {
   public final Context context;

   public DefaultShareIntentHandler(Context context) {
      super();
      this.context = context;
   }
}
