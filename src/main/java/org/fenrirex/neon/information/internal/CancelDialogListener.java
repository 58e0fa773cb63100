/*
 * Click handler used as the Cancel button of the information menu dialog; clicking it cancels that
 * dialog.
 */
package org.fenrirex.neon.information.internal;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final InformationPreferenceListener owner;

	CancelDialogListener(InformationPreferenceListener informationPreferenceListener) {
		this.owner = informationPreferenceListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
