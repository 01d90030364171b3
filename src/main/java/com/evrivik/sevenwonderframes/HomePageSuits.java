/*
 * Acts as the home screen: on creation it asks for storage and camera permissions if either is
 * missing, starts loading a full-screen interstitial that shows itself once loaded, and adds a
 * 50dp banner to the root layout. Menu buttons start Second, open this app's store page, share its
 * link, or open a developer page, and three animated tiles open other apps' store pages. The
 * interstitial listener methods below receive the load result; onDestroy releases both ad objects,
 * and Back goes to RecommendedAppsActivity.
 */
package com.evrivik.sevenwonderframes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mobilcore.MobileCore;

public class HomePageSuits extends Activity implements InterstitialAdListener{
	TextView t1_hf, t3_hf, t4_hf,head_main_s,t5_hf;
	Typeface face;
	AdRequest adRequest;
	
	
	AdView adViewFB;
	LinearLayout select, rate_suitapp, share_suitapp, recomm_apps,app1_pipcamera_rfa,app3_diwaliframes_rfa,app2_coffeecupsframes_rfa;
	private AlphaAnimation buttonClickeffect;
	/**
	 * Request code passed to requestPermissions in onCreate and matched in
	 * onRequestPermissionsResult; the single request covers both storage and camera.
	 */
	private static final int REQUEST_WRITE_STORAGE = 112;
	private InterstitialAd interstitialAd_fb;
	public static final String interstitialIDFB = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
	public static final String bannerIDFB = "YOUR_FB_BANNER_PLACEMENT_ID";
	
	
	
	/**
	 * Builds a new interstitial on each call with this activity as listener, so the result arrives
	 * later in onAdLoaded or onError; the ad is shown from onAdLoaded, not here.
	 */
	private void loadInterstitialAdFB(){
		interstitialAd_fb = new InterstitialAd(getApplicationContext(), interstitialIDFB);
        interstitialAd_fb.setAdListener(this);
        interstitialAd_fb.loadAd();
	}
	
	
	/**
	 * Returns false at the first permission not granted and true otherwise. Below Android 6.0 (M)
	 * permissions are granted at install, so it returns true without checking, and a null context,
	 * null array or empty array also gives true. Example: storage granted, camera denied returns
	 * false.
	 */
	public static boolean hasPermissions(Context context, String... permissions) {
	  if (context != null && permissions != null) {
	   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	       for (String permission : permissions) {
	           if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
	               return false;
	           }
	       }
	   }
	  }
	  return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

	    switch (requestCode) {
	        case REQUEST_WRITE_STORAGE: {
	            // grantResults[0] belongs to WRITE_EXTERNAL_STORAGE, the first entry of the
	            // requested array; the camera result is not examined. An empty array, as when the
	            // request is interrupted, also leads to the toast.
	            if (grantResults.length > 0
	                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	            	
	            } else {
	               
	                Toast.makeText(HomePageSuits.this, "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
	            }
	        }
	    }
	
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_page_suits);
		
		// The request is made only when at least one of the two is missing; the user's answer
		// arrives asynchronously, so ad loading and view setup below run before they reply.
		String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest
			    .permission.CAMERA};
		if(!hasPermissions(HomePageSuits.this, PERMISSIONS)){
		    ActivityCompat.requestPermissions(HomePageSuits.this, PERMISSIONS, REQUEST_WRITE_STORAGE );
		}
		
		loadInterstitialAdFB();
		
		// The banner is created in code and appended to home_relative, so its position depends on
		// that RelativeLayout's default placement rules.
		adViewFB = new AdView(this, bannerIDFB, AdSize.BANNER_HEIGHT_50);
  		RelativeLayout layout = (RelativeLayout)findViewById(R.id.home_relative);
  		layout.addView(adViewFB);
  		adViewFB.loadAd();
  		 
		
		
		// Fades a pressed view from full to 20% opacity; one instance is shared by the four menu
		// buttons.
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		select = (LinearLayout) findViewById(R.id.next_pg_id);
		rate_suitapp = (LinearLayout) findViewById(R.id.rate_app_id);
		share_suitapp = (LinearLayout) findViewById(R.id.share_app_id);
		recomm_apps =  (LinearLayout) findViewById(R.id.btn_recom_id);
		app1_pipcamera_rfa = (LinearLayout)findViewById(R.id.layot_s1);
		app2_coffeecupsframes_rfa = (LinearLayout)findViewById(R.id.layot_s2);
		app3_diwaliframes_rfa = (LinearLayout)findViewById(R.id.layot_s3);
		// A single Animation instance is attached to all three promo tiles, so they zoom in step.
		Animation zoomin = AnimationUtils.loadAnimation(HomePageSuits.this,
				R.anim.zoomin);
		app1_pipcamera_rfa.setAnimation(zoomin);
		app2_coffeecupsframes_rfa.setAnimation(zoomin);
		app3_diwaliframes_rfa.setAnimation(zoomin);
		
		select.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				Intent in = new Intent(getApplicationContext(),
						Second.class);
				startActivity(in);
			}
		});
		rate_suitapp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evrivik.sevenwonderframes"));
				startActivity(intent);
			}
		});
		share_suitapp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/*");
				share.putExtra(Intent.EXTRA_TITLE, "Seven Wonders Frames");
				share.putExtra(
						Intent.EXTRA_TEXT,
						"Seven Wonders Frames"
								+ "\n"
								+ "https://play.google.com/store/apps/details?id=com.evrivik.sevenwonderframes");
				startActivity(Intent.createChooser(share, "share"));
			}
		});
		recomm_apps.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
				startActivity(intent);
			}
		});
		app1_pipcamera_rfa.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evrivik.pipphotoeffects"));
	  			startActivity(intent);
				
			}
		});
		app2_coffeecupsframes_rfa.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evrivik.coffeecup.photoframes"));
	  			startActivity(intent);
				
			}
		});
		app3_diwaliframes_rfa.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evrivik.diwali.photoframes.latest"));
	  			startActivity(intent);
				
			}
		});
		
	}
	/**
	 * Opens RecommendedAppsActivity and finishes this screen instead of plainly returning to the
	 * previous activity.
	 */
	@Override
	public void onBackPressed() {
		Intent in=new Intent(getApplicationContext(),RecommendedAppsActivity.class);
		startActivity(in);
		finish();
		super.onBackPressed();
	}
	
	@Override
	public void onInterstitialDisplayed(Ad ad) {
		
		
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		
		
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		// Facebook interstitial failed, fall back to MobileCore
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
		MobileCore.showInterstitial(this, null);
		
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Shown immediately on load, so the interstitial appears as soon as it is ready rather
		// than at a chosen moment.
		interstitialAd_fb.show();
		
		
	}

	@Override
	public void onAdClicked(Ad ad) {
		
		
	}


	  /**
	   * Destroys the interstitial and banner before super.onDestroy to release the ad objects; the
	   * null checks cover a destroy before onCreate created them.
	   */
	  @Override
	    protected void onDestroy() {
			
			
			if (interstitialAd_fb != null) {
				interstitialAd_fb.destroy();
				}
			
			if (adViewFB != null) {
				adViewFB.destroy();
			}
			super.onDestroy();
		}

}
