/*
 * Offers two controls: one sends a VIEW intent for the developer's store page, and the other
 * finishes this screen. HomePageSuitsTest reaches this screen by pressing back on home, which
 * finishes home as well.
 */
package com.evrivik.sevenwonderframes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Shown when the user leaves home: it offers the maker's other apps, and exit finishes it.
 */
public class RecommendedAppsActivity extends Activity {
	LinearLayout more_apps, exit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommended_apps);
		more_apps = (LinearLayout) findViewById(R.id.more_apps_id);
		exit = (LinearLayout) findViewById(R.id.exit_id);
		more_apps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Any app that handles VIEW for this https address can open it.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
				startActivity(intent);
			}
		});
		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only this activity is finished.
				finish();
			}
		});
	}
}
