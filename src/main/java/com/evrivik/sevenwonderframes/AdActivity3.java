/*
 * Full-screen promo page that reuses the shared ad layout with its own background drawable.
 * Touching the image launches a view intent for a market details URI naming another app's package,
 * and the cancel button closes this page with finish, returning to the screen below it.
 */
package com.evrivik.sevenwonderframes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class AdActivity3 extends Activity {
	RelativeLayout img_app;
	Button close;
	LinearLayout layout;
	
	@Override
	protected   void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_screen_ad);
		img_app = (RelativeLayout)findViewById(R.id.imageiconapp);
		
		close =(Button)findViewById(R.id.cancel_btn_id);
		img_app.setBackgroundResource(R.drawable.rfa_truecall_ad);
		img_app.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent storePage = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse(String
								.format("market://details?id=%1$s","com.evrivik.mobilelocator")));
				startActivity(storePage);
				
			}
		});
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
	}
	

}
