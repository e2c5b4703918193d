/*
 * Stand-in for ImageBadgeView (ru.nikartm.support): not served by the registries; written from the
 * app's calls only. An ImageView that draws its badge count, when above 0, as a red disc with the
 * number in white at its top right corner ("99+" above 99).
 */
package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageBadgeView extends ImageView {

  private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int badgeValue;

  public ImageBadgeView(Context context) {
    this(context, null);
  }

  public ImageBadgeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    circlePaint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
    textPaint.setColor(Color.WHITE);
    textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    textPaint.setTextAlign(Paint.Align.CENTER);
  }

  public void setBadgeValue(int value) {
    badgeValue = value;
    invalidate();
  }

  public int getBadgeValue() {
    return badgeValue;
  }

  public void clearBadge() {
    setBadgeValue(0);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (badgeValue <= 0) {
      return;
    }
    float radius = Math.min(getWidth(), getHeight()) * 0.22f;
    float cx = getWidth() - radius;
    float cy = radius;
    canvas.drawCircle(cx, cy, radius, circlePaint);
    textPaint.setTextSize(radius * (badgeValue > 99 ? 0.8f : 1.2f));
    canvas.drawText(badgeValue > 99 ? "99+" : String.valueOf(badgeValue), cx,
        cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
  }
}
