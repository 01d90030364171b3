/*
 * Lets the user pick a photo from the gallery or take one with the camera, puts it into the public
 * static image view, then starts MainActivity. On create it loads a Facebook interstitial and
 * banner, and after one second it may open one of four promo activities, chosen by which packages
 * are not installed. A Facebook interstitial error falls back to a MobileCore interstitial. Back
 * returns to HomePageSuits, and onDestroy releases the ads and clears the static image if it still
 * belongs to this instance.
 */
package com.evrivik.sevenwonderframes;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mobilcore.MobileCore;

public class Wallpaper extends Activity implements View.OnClickListener,InterstitialAdListener {

	/**
	 * Camera request code. The gallery uses the literal 1, so the two codes must stay different
	 * for onActivityResult to tell the results apart.
	 */
	private static final int CAMERA_REQUEST = 1888;

	private InterstitialAd interstitialAd_fb;
	AdView adViewFB;
	private AlphaAnimation buttonClickEffect;

	TextView select_text, gall_text, cam_text;
	LinearLayout gallery_suit, camera_suit;
	Typeface face;
	/**
	 * Static, so the chosen photo stays reachable after MainActivity starts. It keeps the view of
	 * the latest instance until that instance is destroyed.
	 */
	public static ImageView image;
	/**
	 * Holds the bitmap the camera returns in the "data" extra.
	 */
	Bitmap bmp;
	AdRequest adRequest;
	
	/**
	 * Same pattern as in Second: a fresh Facebook interstitial per onCreate, with this activity as
	 * its listener.
	 */
	private void loadInterstitialAdFB() {

		// Instantiate an InterstitialAd object
		interstitialAd_fb = new InterstitialAd(getApplicationContext(), HomePageSuits.interstitialIDFB);

		// Set listeners for the Interstitial Ad
		interstitialAd_fb.setAdListener(this);

		// Load ads into Interstitial Ads
		interstitialAd_fb.loadAd();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.middleactivity);
		
		loadInterstitialAdFB();
		
		// FACEBOOK BANNER
		adViewFB = new AdView(this, HomePageSuits.bannerIDFB, AdSize.BANNER_HEIGHT_50);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.wallpaper_relative);

		// Add the ad view to your activity layout
		layout.addView(adViewFB);

		adViewFB.loadAd();

		buttonClickEffect = new AlphaAnimation(1F, 0.2F);
		select_text = (TextView) findViewById(R.id.headd_select_text_camgal_id);
		gall_text = (TextView) findViewById(R.id.text_gall_id);
		cam_text = (TextView) findViewById(R.id.text_cam_id);
		face = Typeface.createFromAsset(getAssets(),
				"fonts/DroidSerif-BoldItalic.ttf");
		select_text.setTypeface(face);
		gall_text.setTypeface(face);
		cam_text.setTypeface(face);

		gallery_suit = (LinearLayout) findViewById(R.id.suit_gal_id);
		camera_suit = (LinearLayout) findViewById(R.id.suit_cam_id);

		image = (ImageView) findViewById(R.id.image);
		
		// The view is never made visible here; it only carries the chosen photo.
		image.setVisibility(View.INVISIBLE);
		// Both layouts share this activity's onClick, which dispatches on the view id.
		camera_suit.setOnClickListener(this);
		gallery_suit.setOnClickListener(this);
		
		// After a second, promote the first of these apps that isn't installed yet
		if(!appInstalledOrNot("com.evrivik.flashlightonclap.free"))
		{
			// The Handler is created on the main thread, so the Runnable runs there after the
			// delay.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
			        public void run() {
			        	Intent i = new Intent(getApplicationContext(), AdActivity1.class);
			     		startActivity(i);
			        }
			    }, 1000);
		}
		

		else if(!appInstalledOrNot("com.evrivik.faceprojector.prank.simulator"))
		{
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
			        public void run() {
			        	Intent i = new Intent(getApplicationContext(), AdActivity2.class);
			     		startActivity(i);
			        }
			    }, 1000);
		}
		else if(!appInstalledOrNot("com.evrivik.mobilelocator"))
		{
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
			        public void run() {
			        	Intent i = new Intent(getApplicationContext(), AdActivity3.class);
			     		startActivity(i);
			        }
			    }, 1000);
		}
		
		else if(!appInstalledOrNot("com.evrivik.finger.bloodpressure.check"))
		{
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
			        public void run() {
			        	Intent i = new Intent(getApplicationContext(), AdActivity4.class);
			     		startActivity(i);
			        }
			    }, 1000);
		}
	}

	@Override
	public void onClick(View v) {

		v.startAnimation(buttonClickEffect);
		// Any other id gets the click animation and nothing else.
		switch (v.getId()) {

		case R.id.suit_gal_id:
			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(photoPickerIntent, 1);
			break;

		case R.id.suit_cam_id:
			Intent cameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// Without an output URI, the camera returns its picture as a bitmap in the result
			// extras, which onActivityResult reads.
			startActivityForResult(cameraIntent, CAMERA_REQUEST);
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultcode,
			Intent intent) {

		super.onActivityResult(requestCode, resultcode, intent);

		// Only a successful camera result reaches this branch; a canceled capture does nothing.
		if (requestCode == CAMERA_REQUEST && resultcode == RESULT_OK) {
			bmp = (Bitmap) intent.getExtras().get("data");
			image.setImageBitmap(bmp);
			Intent i = new Intent(this,MainActivity.class);
  			startActivity(i);

		}
		// Checked separately from the camera branch, but since the codes are 1888 and 1, at most
		// one branch runs per result. A null intent or a non-OK result only logs.
		if (requestCode == 1) {
			if (intent != null && resultcode == RESULT_OK) {
				Uri selectedImage = intent.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				// The cursor is closed whether or not a row or the column is found.
				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						if (columnIndex >= 0) {
							cursor.getString(columnIndex);
						}
					}
					cursor.close();
				}
				// The photo is set from its content URI before MainActivity starts, so the static
				// view already holds it when MainActivity opens.
				image.setImageURI(selectedImage);
				Intent i = new Intent(this, MainActivity.class);
				startActivity(i);
			} else {
				Log.d("Status:", "Photopicker canceled");
			}

		}
	}

	/**
	 * Returns true only if the PackageManager knows that package.
	 */
	private boolean appInstalledOrNot(String packageName) {
		PackageManager packageManager = getPackageManager();
		boolean app_installed = false;
		// Whether the package exists is decided only by whether getPackageInfo throws
		// NameNotFoundException. GET_ACTIVITIES only changes what the returned info contains, and
		// that info is ignored.
		try {
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}
	
	@Override
	public void onBackPressed()
	{
		Intent intent = new Intent(getApplicationContext(), HomePageSuits.class);
		// As in Second, CLEAR_TOP reuses an existing HomePageSuits in the task and finishes the
		// activities above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		super.onBackPressed();
	}
	
	
	@Override
	 public void onInterstitialDisplayed(Ad ad) {
	     // Interstitial ad displayed callback
	 }

	 @Override
	 public void onInterstitialDismissed(Ad ad) {
	     // Interstitial dismissed callback
	 }

	 @Override
	 public void onError(Ad ad, AdError adError) {
	     // Ad error callback: fall back to a MobileCore interstitial
	     MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
	 	  MobileCore.showInterstitial(this, null);

	 }

	 /**
	  * Shows the Facebook interstitial the moment its load completes.
	  */
	 @Override
	 public void onAdLoaded(Ad ad) {
	     // Show the ad when it's done loading.
		 interstitialAd_fb.show();
	 }

	 @Override
	 public void onAdClicked(Ad ad) {
	     // Ad clicked callback
	 }

	 @Override
	 protected void onDestroy() {
			if (interstitialAd_fb != null) {
				interstitialAd_fb.destroy();
			}
			if (adViewFB != null) {
				adViewFB.destroy();
			}
			// Lets go of the static view, so it no longer keeps this destroyed activity, unless a
			// newer Wallpaper has already replaced it.
			if (image == findViewById(R.id.image)) {
				image = null;
			}
			super.onDestroy();

		}
}
