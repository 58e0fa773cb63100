/*
 * Handles the Enter code choice by closing the menu dialog and opening a prompt with a text field
 * for the license code. The field is passed to LicenseCodeListener, so its Ok button can read what
 * was typed, while Cancel only cancels the prompt.
 */
package org.fenrirex.neon.information.internal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

final class EnterCodeListener implements DialogInterface.OnClickListener{
	final InformationPreferenceListener owner;

	EnterCodeListener(InformationPreferenceListener informationPreferenceListener) {
		this.owner = informationPreferenceListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The menu is dismissed first, so only the code prompt stays on screen.
		dialog.dismiss();

		EditText input = new EditText(owner.activity);

		AlertDialog.Builder codeRequestDialog = new AlertDialog.Builder (owner.activity);

		codeRequestDialog.setTitle("Enter code")
		.setMessage("Paste code you receive by email:")
		.setView(input)
		.setPositiveButton("Ok", new LicenseCodeListener(owner,input))
		.setNegativeButton("Cancel", new CancelClickListener(owner)).show();
	}
}
