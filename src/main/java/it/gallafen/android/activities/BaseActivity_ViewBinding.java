/*
 * Binds seven views of a BaseActivity to its fields by resource id and clears them again in
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root it is given. Every lookup is required and type-checked, so construction fails
 * if the layout lacks one of these ids or holds a view of another type there. unbind may run only
 * once, and a second call throws.
 */
package it.gallafen.android.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.tabs.TabLayout;

import it.gallafen.android.R;
import it.gallafen.android.widgets.BottomNavigationViewIndicator;
import it.gallafen.android.widgets.ListenableBottomNavigationView;

import ru.nikartm.support.ImageBadgeView;

public final class BaseActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can null the same activity's fields. It is set to null by the first unbind,
     * which is how a repeated call is detected.
     */
    private BaseActivity target;

    public BaseActivity_ViewBinding(BaseActivity target) {
        // The decor view is the window's root, so the search covers the layout set by
        // setContentView. Binding must therefore happen after that layout is inflated, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", ListenableBottomNavigationView.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", BottomNavigationViewIndicator.class);
        target.searchInstance = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchInstance'", SimpleSearchView.class);
        target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.stores_tabbar, "field 'tabsLayout'", TabLayout.class);
        target.giftCard = Utils.findRequiredViewAsType(source, R.id.gift_card, "field 'giftCard'", ImageView.class);
        target.badgeView = Utils.findRequiredViewAsType(source, R.id.notifications_bubble, "field 'badgeView'", ImageBadgeView.class);
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.navigationView = null;
        target.indicatorView = null;
        target.searchInstance = null;
        target.tabsLayout = null;
        target.giftCard = null;
        target.badgeView = null;
    }
}
