/*
 * Stand-in for Toasty (es.dmoral.toasty): not served by the registries; written from the app's
 * calls only. A short toast showing the message in white on a rounded green pill.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public final class Toasty {

  private Toasty() {
  }

  @SuppressWarnings("deprecation")
  public static Toast success(Context context, CharSequence message) {
    float density = context.getResources().getDisplayMetrics().density;
    GradientDrawable background = new GradientDrawable();
    background.setColor(Color.rgb(0x38, 0x8E, 0x3C));
    background.setCornerRadius(24 * density);
    TextView text = new TextView(context);
    text.setText(message);
    text.setTextColor(Color.WHITE);
    text.setBackground(background);
    text.setPadding(Math.round(24 * density), Math.round(12 * density), Math.round(24 * density), Math.round(12 * density));
    Toast toast = new Toast(context);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.setView(text);
    return toast;
  }
}
