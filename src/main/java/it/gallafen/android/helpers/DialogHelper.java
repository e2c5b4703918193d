/*
 * Builds Material alert dialogs for an activity: plain message dialogs, a single-choice list and a
 * text input dialog used to name a new list. The four showDialog overloads fill in a default title
 * and buttons and delegate to the six-argument version. Each method first returns without doing
 * anything if the activity is null. Builders are configured on the calling thread and then created
 * and shown through runOnUiThread, so callers may use these methods from background threads.
 */
package it.gallafen.android.helpers;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import it.gallafen.android.R;
import it.gallafen.android.fragments.smartlist.SmartListSelectionFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DialogHelper {
  private static final Logger LOGGER = LoggerFactory.getLogger(DialogHelper.class);

  /**
   * Uses the generic warning string as the title and the ok string as the only button.
   */
  public static void showDialog(Activity activity, String message, DialogInterface.OnClickListener clickListener) {
    if (activity != null) {
      DialogHelper.showDialog(activity,
          activity.getString(R.string.generic_warning),
          message,
          activity.getString(R.string.ok),
          null,
          clickListener);
    }
  }

  public static void showDialog(Activity activity, String title, String message, DialogInterface.OnClickListener clickListener) {
    if (activity != null) {
      DialogHelper.showDialog(activity,
          title,
          message,
          activity.getString(R.string.ok),
          null,
          clickListener);
    }
  }

  public static void showDialog(Activity activity, String message, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener clickListener) {
    if (activity != null) {
      DialogHelper.showDialog(activity,
          activity.getString(R.string.generic_warning),
          message,
          positiveButtonText,
          negativeButtonText,
          clickListener);
    }
  }

  /**
   * The same listener receives both button clicks, so it has to tell them apart by the which
   * argument (BUTTON_POSITIVE or BUTTON_NEGATIVE).
   */
  public static void showDialog(Activity activity, String title, String message, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener clickListener) {
    if (activity != null) {
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme);
      builder.setTitle(title);
      builder.setMessage(message);
      builder.setCancelable(true);
      builder.setPositiveButton(positiveButtonText, clickListener);
      // A null negative text leaves the dialog with only the positive button.
      if (negativeButtonText != null) {
        builder.setNegativeButton(negativeButtonText, clickListener);
      }

      // runOnUiThread runs the action immediately when the caller is already on the UI thread,
      // otherwise it posts it.
      activity.runOnUiThread(() -> {
        try {
          AlertDialog dialog = builder.create();
          dialog.show();
        } catch (Exception e) {
          // Any failure to create or show is swallowed and logged at debug level without the
          // exception, so the caller gets no sign the dialog did not appear.
          LOGGER.debug("Error while creating and showing a dialog.");
        }
      });

    }
  }

  public static void showSingleChoiceDialog(Activity activity, String title, String[] options, int selectedIndex, DialogInterface.OnClickListener clickListener) {
    if (activity != null) {
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme);
      builder.setTitle(title);
      // Choosing an item notifies the optional listener with its index and then closes the dialog,
      // so one tap both selects and dismisses.
      builder.setSingleChoiceItems(options, selectedIndex, (dialog, which) -> {
        if (clickListener != null) {
          clickListener.onClick(dialog, which);
        }
        dialog.dismiss();
      });
      builder.setCancelable(true);
      activity.runOnUiThread(() -> {
        try {
          AlertDialog dialog = builder.create();
          dialog.show();
        } catch (Exception e) {
          LOGGER.debug("Error while creating and showing a dialog.");
        }
      });
    }
  }

  /**
   * callback must not be null, because the positive button calls it without a check.
   */
  public static void showInputTextDialog(Activity activity, String title, String positiveTitle, String negativeTitle, SmartListSelectionFragment.CreateNewListCallback callback) {
    if (activity != null) {
      LayoutInflater factory = LayoutInflater.from(activity);
      // Inflated with no parent, because the dialog attaches the view itself through setView.
      View textEntryView = factory.inflate(R.layout.smartlist_create_new_dialog, null, false);
      EditText input = textEntryView.findViewById(R.id.input);

      // Clicks other than the positive or negative button match no case and are ignored.
      DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
        switch (which) {
          case DialogInterface.BUTTON_POSITIVE:
            // Yes button clicked
            callback.createList(input.getText().toString().trim());
            dialog.dismiss();
            break;
          case DialogInterface.BUTTON_NEGATIVE:
            // No button clicked
            dialog.dismiss();
            break;
        }
      };

      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme);
      builder.setTitle(title)
          .setView(textEntryView)
          .setCancelable(true)
          .setPositiveButton(positiveTitle, dialogClickListener)
          .setNegativeButton(negativeTitle, dialogClickListener);

      activity.runOnUiThread(() -> {
        try {
          AlertDialog dialog = builder.create();
          dialog.show();
        } catch (Exception e) {
          LOGGER.debug("Error while creating and showing a dialog.");
        }
      });
    }
  }
}
