/*
 * Stand-in for SimpleSearchView's DimensUtils (com.ferfalk.simplesearchview): not served by the
 * registries; written from the app's calls only.
 */
package com.ferfalk.simplesearchview.utils;

import android.content.Context;
import android.util.TypedValue;

public final class DimensUtils {

  private DimensUtils() {
  }

  /** dp to whole pixels for the context's screen density, e.g. 40 dp at density 3 gives 120. */
  public static int convertDpToPx(int dp, Context context) {
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        context.getResources().getDisplayMetrics()));
  }
}
