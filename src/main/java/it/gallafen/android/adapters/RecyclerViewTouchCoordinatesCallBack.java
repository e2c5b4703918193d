/*
 * Declares one callback that passes a touch MotionEvent to its implementer.
 */
package it.gallafen.android.adapters;

import android.view.MotionEvent;

public interface RecyclerViewTouchCoordinatesCallBack {

    void getTouchCoordinates(MotionEvent ev);

}
