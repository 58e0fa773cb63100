/*
 * Shows the locked preference screen with a title from the launching intent. Its upgrade button
 * starts a license purchase and then launches another activity.
 */
package org.fenrirex.waves;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import org.fenrirex.elio.android.PreferenceUtils;
import org.fenrirex.elio.android.ActivityLauncher;
import org.fenrirex.elio.license.LicenseManager;
import org.fenrirex.waves.resources.R;

public class WavesSubScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceUtils.setTitleFromIntent(this);
		setContentView(R.layout.preference_locked);

		Button upgradeButton = findViewById(R.id.btnPromoUpgrade1);

		// The layout may lack this button; without it no click handler is attached.
		if (upgradeButton != null) {
			upgradeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View v) {
					// Purchase starts first, then ActivityLauncher opens its activity from this
					// screen.
					LicenseManager.getInstance().startPurchase(
									WavesSubScreen.this);
					ActivityLauncher.launch(WavesSubScreen.this);
				}
			});
		}

	}
}
