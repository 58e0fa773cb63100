/*
 * Click handler used as the Cancel button of the code-entry dialog; clicking it cancels that
 * dialog.
 */
package org.fenrirex.neon.information.internal;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final InformationPreferenceListener owner;

	CancelClickListener(
			InformationPreferenceListener informationPreferenceListener) {
		this.owner = informationPreferenceListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
