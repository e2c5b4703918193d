/*
 * Sets up an activity's support action bar for a custom view and gives chained methods to show,
 * hide and attach click listeners to its buttons: notifications bubble, gift card, back button and
 * home logo. Every method finds its view by id in the activity each time it is called, so the
 * custom action bar layout must already be in place. create must be used first, since it is the
 * only way to get an instance.
 */
package it.gallafen.android.helpers;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import it.gallafen.android.R;

/*
 * Class used to initialize ActionBar
 * to use in child activities
 */
public class ActionBarHelper {

    private AppCompatActivity mActivity;


    private ActionBarHelper(AppCompatActivity activity) {
        mActivity = activity;
    }


    /**
     * Returns a helper even when the activity has no support action bar; only the display options
     * are skipped in that case.
     */
    public static ActionBarHelper create(AppCompatActivity activity) {
        ActionBarHelper helper = new ActionBarHelper(activity);
        ActionBar actionBar = activity.getSupportActionBar();
        if (null != actionBar) {
            // Replaces all display flags with the custom-view flag alone, so the home, logo and
            // title flags end up cleared.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        return helper;
    }


    /**
     * An id that is not found is skipped silently, so enable calls are safe on layouts that lack
     * the button.
     */
    private ActionBarHelper enableActionBarButton(int resourceId, View.OnClickListener listener) {
        View btn = mActivity.findViewById(resourceId);
        if (null != btn) {
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(listener);
        }
        return this;
    }

    public ActionBarHelper enableNotificationBubble(View.OnClickListener listener) {
        return this.enableActionBarButton(R.id.notifications_bubble, listener);
    }

    public ActionBarHelper enableGiftCard(View.OnClickListener listener) {
        return this.enableActionBarButton(R.id.gift_card, listener);
    }

    /**
     * Unlike the enable calls, the dismiss and show methods do not check for null, so they throw
     * NullPointerException if the activity layout lacks the view.
     */
    public ActionBarHelper dismissNotificationBubble() {
        mActivity.findViewById(R.id.notifications_bubble).setVisibility(View.GONE);
        return this;
    }

    public ActionBarHelper dismissGiftCard() {
        mActivity.findViewById(R.id.gift_card).setVisibility(View.GONE);
        return this;
    }

    public ActionBarHelper showNotificationBubble() {
        mActivity.findViewById(R.id.notifications_bubble).setVisibility(View.VISIBLE);
        return this;
    }

    public ActionBarHelper showGiftCard() {
        mActivity.findViewById(R.id.gift_card).setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Only attaches the listener and leaves visibility alone; pair it with showBackButton to make
     * the button appear.
     */
    public ActionBarHelper enableBackButton(View.OnClickListener listener) {
        View backBtn = mActivity.findViewById(R.id.back_button);
        if (null != backBtn) {
            backBtn.setOnClickListener(listener);
        }
        return this;
    }

    public ActionBarHelper showBackButton() {
        mActivity.findViewById(R.id.back_button).setVisibility(View.VISIBLE);
        return this;
    }

    public ActionBarHelper hideBackButton() {
        mActivity.findViewById(R.id.back_button).setVisibility(View.GONE);
        return this;
    }

    /**
     * Same null-tolerant pattern as enableBackButton, applied to the home logo.
     */
    public ActionBarHelper enableActionBarLogo(View.OnClickListener listener) {
        View backBtn = mActivity.findViewById(R.id.home_logo);
        if (null != backBtn) {
            backBtn.setOnClickListener(listener);
        }
        return this;
    }

}
