/*
 * Builds an email asking for a license code and opens a chooser, so the user picks the mail app.
 * The subject names the application and its version. The body holds one line made of name and
 * version, the device's Android id and the current time, joined with '|', passed through
 * ReversedCodec.encode and set between dashed lines, followed by room for a comment.
 */
package org.fenrirex.neon.information.internal;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Date;

import org.fenrirex.elio.application.ApplicationInfoManager;
import org.fenrirex.elio.license.LicenseTokenParser;
import org.fenrirex.elio.resource.ReversedCodec;

final class SendEmailListener implements DialogInterface.OnClickListener{
	final InformationPreferenceListener owner;

	SendEmailListener(InformationPreferenceListener informationPreferenceListener) {
		this.owner = informationPreferenceListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		// A SENDTO intent with a mailto URI limits the chooser to apps that handle email
		// addresses.
		Intent i = new Intent(Intent.ACTION_SENDTO,Uri.fromParts("mailto", "requests@licensing.example", null));
		i.putExtra(Intent.EXTRA_SUBJECT, "Request for "+ApplicationInfoManager.getInstance().info.applicationName+" "+ApplicationInfoManager.getInstance().info.version);
		String body="Hello, my request is \n---------------------------\n"+ReversedCodec.encode(ApplicationInfoManager.getInstance().info.applicationName+" "+ApplicationInfoManager.getInstance().info.version+"|"+LicenseTokenParser.getAndroidId(owner.activity)+"|"+new Date().toString())+"\n---------------------------\n\n\nComment:\n";
		i.putExtra(Intent.EXTRA_TEXT   , body);
		owner.activity.startActivity(Intent.createChooser(i,
				"Send request for code"));
		// The menu dialog closes once the chooser has been started.
		dialog.dismiss();
	}
}
