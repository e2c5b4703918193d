/*
 * Runs the activity's main content area. It swaps fragments into R.id.content_main, keeps a stack
 * of tags that mirrors the fragment manager's back stack, and records the tag of the screen shown.
 * popToContent opens a new screen, either as a fade transaction with a back stack entry or as a
 * slide replacement that leaves history alone. popToHome returns to the dashboard by creating it,
 * unwinding to it or refreshing it. updateStack pops one level from both the tag stack and the
 * fragment managers.
 */
package it.gallafen.android.helpers

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import it.gallafen.android.R
import it.gallafen.android.fragments.CustomerServiceFragment
import it.gallafen.android.fragments.DashboardFragment
import it.gallafen.android.fragments.FidelityFragment
import it.gallafen.android.fragments.LeafletsFragment
import it.gallafen.android.fragments.MenuFragment
import it.gallafen.android.fragments.NotificationsFragment
import it.gallafen.android.fragments.ProductAvailabilityFragment
import it.gallafen.android.fragments.coupon.CouponDetailFragment
import it.gallafen.android.fragments.coupon.CouponFragment
import it.gallafen.android.fragments.gifts.GiftDetailFragment
import it.gallafen.android.fragments.gifts.GiftsFragment
import it.gallafen.android.fragments.onlus.OnlusMainFragment
import it.gallafen.android.fragments.profile.ProfileScreen
import it.gallafen.android.fragments.receipts.ReceiptDetailFragment
import it.gallafen.android.fragments.receipts.ReceiptsFragment
import it.gallafen.android.fragments.smartlist.SmartListBaseFragment
import it.gallafen.android.fragments.smartlist.SmartListSelectionFragment
import it.gallafen.android.fragments.store.StoreDetailFragment
import it.gallafen.android.fragments.store.StoreDetailWebCamFragment
import it.gallafen.android.fragments.store.StoresFragment

import java.util.Stack

class FragmentContentHelper (activity: AppCompatActivity){

    private var mActivity: AppCompatActivity? = activity
    private var mFragmentsStack: Stack<String>
    private var mFragmentManager: FragmentManager? = activity.supportFragmentManager
    private var mCurrentFragmentTag: String


    /**
     * Starts with no current tag, so any mapped screen pushed first differs from it.
     */
    init {
        mCurrentFragmentTag = ""
        mFragmentsStack = Stack()
    }

    fun popToHome() {
        // The dashboard is found by the same tag that getFragmentTag gives DashboardFragment.
        var dashboardFragment = mFragmentManager!!.findFragmentByTag("Dashboard") as DashboardFragment?
        val tag: String
        if (dashboardFragment == null) {
            dashboardFragment = DashboardFragment()
            tag = getFragmentTag(dashboardFragment)
            pushToContentWithBackStack(tag, dashboardFragment, null)
        } else {
            // With three or more tags, such as Dashboard, Stores, StoresDetail, popping by name
            // with flags 0 keeps the Dashboard entry and removes everything above it. The tag
            // stack is then reset to just Dashboard to match.
            if (!dashboardFragment.isVisible && mFragmentsStack.size > 2) {
                tag = getFragmentTag(dashboardFragment)
                mFragmentManager!!.popBackStackImmediate(tag, 0)
                mFragmentsStack = Stack<String>()
                mFragmentsStack.add(tag)

            } else if (!dashboardFragment.isVisible && mFragmentsStack.size == 2) {
                updateStack()
            } else if (dashboardFragment.isVisible && mFragmentsStack.size == 1) {
                dashboardFragment.fetchBanners()
            }
        }
        // The dashboard is recorded as current in every case, even when no branch above matched.
        mCurrentFragmentTag = "Dashboard"
    }

    fun popToContent(fragment: Fragment, args: Bundle?, pushToBackStack: Boolean) {
        // The arguments are set before any transaction, so the fragment has them when it is
        // created.
        fragment.arguments = args
        fragment.retainInstance = false
        val fragmentTagToSet = getFragmentTag(fragment)
        if (pushToBackStack) {
            pushToContentWithBackStack(fragmentTagToSet, fragment, args)
        } else {
            pushToContentWithoutBackStack(fragment)
        }
    }

    private fun pushToContentWithBackStack(fragmentTagToSet: String, fragment: Fragment, args: Bundle?) {
        // The match ignores case; pushing the screen already shown adds nothing to the fragment
        // manager or the tag stack.
        if (!fragmentTagToSet.equals(mCurrentFragmentTag, true)) {
            // The back stack entry takes the tag as its name, which lets popToHome pop back to the
            // dashboard by name.
            mFragmentManager!!.beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                .replace(R.id.content_main, fragment, fragmentTagToSet)
                .addToBackStack(fragmentTagToSet)
                .commit()

            // The tag stack and current tag change only when a transaction is committed, so they
            // stay in step with the back stack.
            mFragmentsStack.push(fragmentTagToSet)
            mCurrentFragmentTag = fragmentTagToSet
        }
    }

    /**
     * There is no tag, no back stack entry and no change to the tag stack or current tag, so Back
     * cannot return to the fragment this replaces.
     */
    private fun pushToContentWithoutBackStack(fragment: Fragment) {
        mFragmentManager!!.beginTransaction()
            .setReorderingAllowed(true)
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            .replace(R.id.content_main, fragment)
            .commit()
    }

    fun updateStack() {
        // Needs at least two tags. One is popped and the new top becomes current; with only one
        // tag, index -1 is read after the pop and it throws.
        mFragmentsStack.pop()
        mCurrentFragmentTag = mFragmentsStack[mFragmentsStack.size - 1]
        // A visible fragment with child back stack entries pops its own child stack; otherwise the
        // activity's back stack is popped at once.
        for (fragment in mFragmentManager!!.fragments) {
            if (fragment.isVisible) {
                val fragmentManager = fragment.childFragmentManager
                if (fragmentManager.backStackEntryCount > 0) {
                    fragmentManager.popBackStack()
                } else {
                    mFragmentManager!!.popBackStackImmediate()
                }
            }
        }
    }

    /**
     * popToHome compares this size to choose between unwinding, a single pop and a refresh.
     */
    val stackSize: Int
        get() = mFragmentsStack.size

    /**
     * Returns the live Stack, not a copy, so a caller's changes alter this helper's state.
     */
    val stack: Stack<String>
        get() = mFragmentsStack

    /**
     * Unmapped fragments get an empty tag.
     */
    private fun getFragmentTag(fragment: Fragment): String {
        return when (fragment) {
            is DashboardFragment -> "Dashboard"
            is StoresFragment -> "Stores"
            is StoreDetailFragment -> "StoresDetail"
            is FidelityFragment -> "Fidelity"
            is CustomerServiceFragment -> "CustomerService"
            is CouponFragment -> "Coupon"
            is CouponDetailFragment -> "CouponDetail"
            is LeafletsFragment -> "Leaflets"
            is ProfileScreen -> "Profile"
            is ProductAvailabilityFragment -> "ProductAvailability"
            is SmartListBaseFragment -> "SmartListBaseScreen"
            is SmartListSelectionFragment -> "SmartListSelectionScreen"
            is NotificationsFragment -> "NotificationsScreen"
            is OnlusMainFragment -> "OnlusMainScreen"
            is StoreDetailWebCamFragment -> "StoreDetailWebCamScreen"
            is GiftsFragment -> "GiftsScreen"
            is GiftDetailFragment -> "GiftDetailScreen"
            is ReceiptsFragment -> "ReceiptsScreen"
            is ReceiptDetailFragment -> "ReceiptDetailScreen"
            is MenuFragment -> "MenuScreen"
            else -> ""
        }
    }

    /**
     * The setter lets callers set the current tag from outside; pushToContentWithBackStack
     * compares each new tag against this value.
     */
    var currentFragmentTag: String
        get() = mCurrentFragmentTag
        set(fragmentTag) {
            mCurrentFragmentTag = fragmentTag
        }
}
