/*
 * Reads the code typed into the prompt and checks it with LicenseTokenParser, where a non-null
 * parse result counts as valid. A valid code is stored as the license token, a success message is
 * shown and the license success event is fired; otherwise an error message is shown. The dialog is
 * dismissed in both cases.
 */
package org.fenrirex.neon.information.internal;

import android.content.DialogInterface;
import android.widget.EditText;

import org.fenrirex.elio.android.ElioMessagebox;
import org.fenrirex.elio.event.EventBus;
import org.fenrirex.elio.event.EventNames;
import org.fenrirex.elio.license.LicenseManager;
import org.fenrirex.elio.license.LicenseTokenParser;

final class LicenseCodeListener implements DialogInterface.OnClickListener{
	final InformationPreferenceListener owner;
	final EditText codeInput;


	LicenseCodeListener(InformationPreferenceListener preferenceActivity,
			EditText codeInput) {
		this.owner = preferenceActivity;
		this.codeInput=codeInput;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {

		String input=codeInput.getText().toString();

		if(LicenseTokenParser.parseToken(input)!=null){
			// The raw input string is stored, not the parsed result.
			LicenseManager.getInstance().tokenHolder.setToken(input);
			
			ElioMessagebox.showMessage(owner.activity, "OK, License VALID, exit from preference and return to see license accepted!", ElioMessagebox.DurationType.LONG);
			
			// Fired after the token is stored, so a listener that reads the token holder sees the
			// new code.
			EventBus.getInstance().fire(EventNames.LICENSE_SUCCESS_EVENT);
			
			dialog.dismiss();
		}else{
			ElioMessagebox.showMessage(owner.activity, "ERROR, License INVALID!", ElioMessagebox.DurationType.LONG);
			dialog.dismiss();
		}
	}
}
