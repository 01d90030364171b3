/*
 * Shows seven frame thumbnails; tapping one puts the matching frame drawable into the public
 * static frameImage view and starts Wallpaper. On create it also loads a Facebook interstitial,
 * which is shown as soon as it loads, and adds a Facebook banner to the root layout. If the
 * Facebook interstitial reports an error, onError loads an AdMob interstitial and shows that when
 * it loads. Back returns to HomePageSuits. onDestroy releases both Facebook ads and clears
 * frameImage if it still points at this instance's view.
 */
package com.evrivik.sevenwonderframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Second extends Activity implements InterstitialAdListener
{

	/**
	 * Created in loadInterstitialAdFB, shown from onAdLoaded and destroyed in onDestroy.
	 */
	private com.facebook.ads.InterstitialAd interstitialAd_fb;
	AdView adViewFB;
	Animation blinkanim;
	AdRequest adRequest;
	private AlphaAnimation buttonClickeffect;
	TextView head_sec,scroll_text_sec;
	ImageView thumbnail1,thumbnail2,thumbnail3,thumbnail4,thumbnail5,thumbnail6,thumbnail7;
	Typeface face;
	/**
	 * Static, so it holds a view of the current instance until the next onCreate replaces it, or
	 * until this instance is destroyed.
	 */
	public static ImageView frameImage;
	private InterstitialAd interstitial;
	
	/**
	 * Builds a new Facebook interstitial with the ID shared through HomePageSuits and registers
	 * this activity as its listener, so the SDK's onAdLoaded and onError callbacks below decide
	 * what happens next. Called once per onCreate.
	 */
	private void loadInterstitialAdFB() {

	    // Instantiate an InterstitialAd object
	    interstitialAd_fb = new com.facebook.ads.InterstitialAd (getApplicationContext(), HomePageSuits.interstitialIDFB);

	    // Set listeners for the Interstitial Ad
	    interstitialAd_fb.setAdListener(this);

	    // Load ads into Interstitial Ads
	    interstitialAd_fb.loadAd();

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second);
		
		// Loading starts before the views are set up; the ad covers the screen whenever loading
		// completes, independent of the rest of onCreate.
		loadInterstitialAdFB();
		
		// FACEBOOK BANNER
					adViewFB = new AdView(this, HomePageSuits.bannerIDFB, AdSize.BANNER_HEIGHT_50);
					// The banner is added to the root RelativeLayout in code after setContentView,
					// so the layout file needs no placeholder for it.
					RelativeLayout layout = (RelativeLayout) findViewById(R.id.second_relative);

					// Add the ad view to your activity layout
					layout.addView(adViewFB);
					adViewFB.loadAd();
					
		// Fades from full opacity to 0.2. One instance is shared by all seven thumbnail listeners.
		buttonClickeffect =	new AlphaAnimation(1F, 0.2F);
		head_sec = (TextView)findViewById(R.id.head_sec_pg_id);
		scroll_text_sec =  (TextView)findViewById(R.id.scroll_text_id);
		// One font asset serves both the heading and the scrolling text.
		face = Typeface.createFromAsset(getAssets(), "fonts/DroidSerif-BoldItalic.ttf");
		head_sec.setTypeface(face);
		scroll_text_sec.setTypeface(face);
	   frameImage = (ImageView)findViewById(R.id.galleryimage);
	   thumbnail1 = (ImageView)findViewById(R.id.imageView1);
	   thumbnail2 = (ImageView)findViewById(R.id.imageView2);
	   thumbnail3 = (ImageView)findViewById(R.id.imageView3);
	   thumbnail4 = (ImageView)findViewById(R.id.imageView4);
	   thumbnail5 = (ImageView)findViewById(R.id.imageView5);
	   thumbnail6 = (ImageView)findViewById(R.id.imageView6);
	   thumbnail7 = (ImageView)findViewById(R.id.imageView7);
	   
	   // The view stays invisible. FIT_XY stretches whatever drawable is set to the view's bounds,
	   // ignoring its aspect ratio.
	   frameImage.setVisibility(View.INVISIBLE);
	   frameImage.setScaleType(ImageView.ScaleType.FIT_XY);
	   
	   thumbnail1.setOnClickListener(new View.OnClickListener() 
	      {
	    	   public void onClick(View v)
		    {
			v.startAnimation(buttonClickeffect);
			// The frame is set on the static view before Wallpaper starts. Each thumbnailN maps
			// to drawable frames_N.
			frameImage.setImageResource(R.drawable.frames_1);
			Intent in=new Intent(getApplicationContext(),Wallpaper.class);
			startActivity(in);
   	}
	    });	   
	   
	   
	   // Identical to the first listener except for the drawable; all seven follow this pattern.
	   thumbnail2.setOnClickListener(new View.OnClickListener() 
	      {
	    	   public void onClick(View v)
		    {
			v.startAnimation(buttonClickeffect);
			frameImage.setImageResource(R.drawable.frames_2);
			Intent in=new Intent(getApplicationContext(),Wallpaper.class);
			startActivity(in);
   	}
	    });
	   
	   thumbnail3.setOnClickListener(new View.OnClickListener() 
	      {
	    	   public void onClick(View v)
		    {
			v.startAnimation(buttonClickeffect);
			frameImage.setImageResource(R.drawable.frames_3);
			Intent in=new Intent(getApplicationContext(),Wallpaper.class);
			startActivity(in);
   	}
	    });
	   
	   thumbnail4.setOnClickListener(new View.OnClickListener() 
	      {
	    	   public void onClick(View v)
		    {
			v.startAnimation(buttonClickeffect);
			frameImage.setImageResource(R.drawable.frames_4);
			Intent in=new Intent(getApplicationContext(),Wallpaper.class);
			startActivity(in);
   	}
	    });
	   
	   thumbnail5.setOnClickListener(new View.OnClickListener() 
	      {
	    	   public void onClick(View v)
		    {
			v.startAnimation(buttonClickeffect);
			frameImage.setImageResource(R.drawable.frames_5);
			Intent in=new Intent(getApplicationContext(),Wallpaper.class);
			startActivity(in);
  	}
	    });
	   
	   thumbnail6.setOnClickListener(new View.OnClickListener() 
	      {
	    	   public void onClick(View v)
		    {
			v.startAnimation(buttonClickeffect);
			frameImage.setImageResource(R.drawable.frames_6);
			Intent in=new Intent(getApplicationContext(),Wallpaper.class);
			startActivity(in);
  	}
	    });
	   
	   thumbnail7.setOnClickListener(new View.OnClickListener() 
	      {
	    	   public void onClick(View v)
		    {
			v.startAnimation(buttonClickeffect);
			frameImage.setImageResource(R.drawable.frames_7);
			Intent in=new Intent(getApplicationContext(),Wallpaper.class);
			startActivity(in);
  	}
	    });
	   
	   
	}
	
	@Override
	public void onBackPressed()
	{
		Intent intent = new Intent(getApplicationContext(), HomePageSuits.class);
		// With CLEAR_TOP, if HomePageSuits is already in the task, the activities above it are
		// finished and it comes back to the front instead of a second copy being stacked.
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
	     // Ad error callback: fall back to an AdMob interstitial
	      final InterstitialAd mInterstitialAd = new InterstitialAd(this);
	      // Insert the Ad Unit ID
	      mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id_suits));

	      adRequest = new AdRequest.Builder().build();
	      
	      // Load ads into Interstitial Ads
	      mInterstitialAd.loadAd(adRequest);

	      // The AdMob ad is shown only from onAdLoaded, so if it never loads, nothing is shown.
	      mInterstitialAd.setAdListener(new AdListener() {
	        @Override
	        public void onAdLoaded() {
	          super.onAdLoaded();
	          mInterstitialAd.show();
	        }
	      });

	 }

	 /**
	  * Runs when the load started in loadInterstitialAdFB finishes, so the interstitial appears as
	  * soon as it is ready.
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
			// The null checks cover an onDestroy that runs before onCreate has assigned these
			// fields.
			if (interstitialAd_fb != null) {
				interstitialAd_fb.destroy();
			}
			if (adViewFB != null) {
				adViewFB.destroy();
			}
			// Lets go of the static view, so it no longer keeps this destroyed activity, unless a
			// newer Second has already replaced it.
			if (frameImage == findViewById(R.id.galleryimage)) {
				frameImage = null;
			}
			super.onDestroy();

		}
}
