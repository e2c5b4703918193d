/*
 * Loads the profile's notifications into a pull-to-refresh list when the view is created and on
 * each pull. After a successful load it asks the service to flag them all as displayed, and that
 * success clears the unread badge. Taps and swipes from the adapter come back through
 * adapterCallback. A tap logs an analytics event, marks an unseen message read on the server and
 * in the adapter, then opens a link or a dialog. A swipe deletes on the server, and a failed
 * delete reloads the whole list. The listeners read binding, adapter and mActivity, which are
 * assigned only once the view exists.
 */
package it.gallafen.android.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import it.gallafen.android.Manager
import it.gallafen.android.R
import it.gallafen.android.activities.BaseActivity
import it.gallafen.android.adapters.notification.NotificationsAdapter
import it.gallafen.android.adapters.notification.SwipeDeleteHelper
import it.gallafen.android.databinding.NotificationsLayoutBinding
import it.gallafen.android.helpers.DialogHelper
import it.gallafen.android.models.NotificationModel
import it.gallafen.android.models.PaginatedList
import it.gallafen.android.models.SmartBipResponse
import it.gallafen.android.services.ServiceListener
import it.gallafen.android.services.notifications.NotificationService

/**
 * The mail box: the profile's messages, opened and marked read by a tap, deleted by a left swipe.
 */
class NotificationsFragment : Fragment() {

    /**
     * Row events reported by [NotificationsAdapter].
     */
    interface AdapterClickCallback {
        /**
         * Receives the model of the tapped row.
         */
        fun onClick(notification: NotificationModel)
        /**
         * Receives the id of the row swiped away.
         */
        fun delete(id: String)
    }

    /**
     * Assigned in onCreateView; the refresh spinner and the empty view are reached through it.
     */
    private lateinit var binding: NotificationsLayoutBinding
    private lateinit var mContext: Context
    /**
     * Assigned in onViewCreated by casting the host activity, so a host that is not a BaseActivity
     * throws ClassCastException there.
     */
    private lateinit var mActivity: BaseActivity
    /**
     * Created empty in onViewCreated; each successful load replaces all of its rows.
     */
    private lateinit var adapter: NotificationsAdapter

    private val notificationService: NotificationService = Manager.getServiceFactory().notificationService
    private val firebaseAnalyticsService = Manager.getServiceFactory().firebaseAnalyticsService

    private val adapterCallback = object : AdapterClickCallback {
        override fun onClick(notification: NotificationModel) {
            val bundle = Bundle()
            bundle.putString("notification_id", notification.id)
            firebaseAnalyticsService.sendEvent("mail_box_notification_clicked_event", bundle)
            // Only an unseen message is marked, so tapping one already read sends no request; the
            // adapter row is flagged without waiting for the server's answer.
            if (!notification.displayed) {
                notificationService.markAsRead(notification.id, markAsReadListener)
                adapter.markAsRead(notification.id, true)
            }
            // A link message opens its link, any other message is shown in a dialog.
            if (notification.category == NotificationModel.NotificationType.LINK && !notification.linkUrl.isNullOrBlank()) {
                // When no app can handle the URL, the exception is only printed and nothing is
                // shown.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(notification.linkUrl)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                DialogHelper.showDialog(mActivity, notification.title, notification.body, null)
            }
        }

        override fun delete(id: String) {
            // The adapter removes the row itself once this returns.
            notificationService.delete(id, deleteListener)
        }
    }

    // The service keeps only weak references to its listeners, so they are held here.
    private val notificationsListener = object : ServiceListener<PaginatedList<NotificationModel>>() {
        // Replaces the rows with a copy of the page data, or with nothing when data is null, and
        // rechecks the empty view. Only after this succeeds are all notifications flagged as
        // displayed.
        override fun onSuccess(result: PaginatedList<NotificationModel>) {
            binding.notificationsLayoutListSrl.isRefreshing = false
            adapter.setNotifications(ArrayList(result.data ?: emptyList()))
            adapter.notifyDataSetChanged()
            updateEmptyState()
            notificationService.setAllToDisplayed(displayedListener)
        }

        // The previous rows stay; the spinner stops and a network error dialog is shown.
        override fun onError(message: String?) {
            binding.notificationsLayoutListSrl.isRefreshing = false
            updateEmptyState()
            DialogHelper.showDialog(mActivity, mContext.getString(R.string.network_error), null)
        }
    }

    private val displayedListener = object : ServiceListener<PaginatedList<NotificationModel>>() {
        // The result is not read; success only triggers resetBadge.
        override fun onSuccess(result: PaginatedList<NotificationModel>) {
            resetBadge()
        }
    }

    /**
     * No overrides, so the outcome of marking as read is ignored, as the adapter row was already
     * updated.
     */
    private val markAsReadListener = object : ServiceListener<SmartBipResponse<NotificationModel>>() {}

    private val deleteListener = object : ServiceListener<PaginatedList<NotificationModel>>() {
        // The adapter has already dropped the row, so only the empty view needs rechecking.
        override fun onSuccess(result: PaginatedList<NotificationModel>) {
            updateEmptyState()
        }

        // Reloads from the server so the list matches it again after the failure.
        override fun onError(message: String?) {
            DialogHelper.showDialog(mActivity, mContext.getString(R.string.network_error), null)
            refresh()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotificationsLayoutBinding.inflate(inflater, container, false)
        // Sent each time the view is created, including when it is created again.
        firebaseAnalyticsService.sendEvent("mail_box_screen_click_event", Bundle())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = activity as BaseActivity
        adapter = NotificationsAdapter(mContext, ArrayList(), adapterCallback)
        binding.notificationsLayoutListRv.layoutManager = LinearLayoutManager(mContext)
        binding.notificationsLayoutListRv.adapter = adapter
        // Swipe gestures on the rows are handled by SwipeDeleteHelper, which works on this
        // adapter.
        ItemTouchHelper(SwipeDeleteHelper(mContext, adapter)).attachToRecyclerView(binding.notificationsLayoutListRv)
        binding.notificationsLayoutListSrl.setColorSchemeResources(R.color.accent_color, R.color.accent_color)
        binding.notificationsLayoutListSrl.setOnRefreshListener { refresh() }
        // Hidden until the first load answers, so the empty view is not shown before any data
        // arrives.
        binding.notificationsLayoutEmptyList.visibility = View.GONE
        refresh()
    }

    /**
     * Shows the spinner itself, so a pull, the first load and a failed delete all take the same
     * path.
     */
    private fun refresh() {
        binding.notificationsLayoutListSrl.isRefreshing = true
        notificationService.getAll(notificationsListener)
    }

    private fun updateEmptyState() {
        binding.notificationsLayoutEmptyList.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    private fun resetBadge() {
        // Stores a badge count of zero, clears the activity's badge view and lets the activity run
        // its logged-profile actions again.
        notificationService.saveBadgeCounter(0)
        mActivity.badgeView.clearBadge()
        mActivity.handleProfileLoggedActions()
    }
}
