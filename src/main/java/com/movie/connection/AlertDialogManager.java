package com.movie.connection;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows a message in a dialog with an OK button; status picks a success or failure icon.
 */
public class AlertDialogManager {
	public void showAlertDialog(Context context, String title, String message,
			Boolean status) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle(title).setMessage(message)
				// A null listener dismisses the dialog.
				.setPositiveButton("OK", null);
		if (status != null) {
			builder.setIcon(status ? android.R.drawable.ic_dialog_info
					: android.R.drawable.ic_dialog_alert);
		}
		builder.show();
	}
}
