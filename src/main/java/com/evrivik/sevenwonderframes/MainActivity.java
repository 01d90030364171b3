/*
 * Framing screen: onCreate loads the interstitial and banner, takes bitmaps from the drawing
 * caches of views held statically by Wallpaper and Second, shows the frame stretched over the
 * layout and hands the photo to the multi-touch canvas. The save button snapshots the llf
 * container into the static snapshot field, and MyAsync writes that bitmap to app-private storage
 * on a background thread before opening Allshare. Wallpaper.image and Second.frameImage must
 * already be set when this activity starts, since onCreate reads them directly.
 */
package com.evrivik.sevenwonderframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mobilcore.MobileCore;
import com.evrivik.sevenwonderframes.twodwarfs.multitouchtut.MultiTouchView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends Activity implements View.OnClickListener,View.OnTouchListener,InterstitialAdListener {
	
	MultiTouchView photoView;
	GridView bg,ga,shar;
	Gallery framesgallery;
	ImageButton effecta,effectb,effectc;
	ImageButton frames,effects,effectd,save;
	Button share;
	Button bw,fb,homes,imge,menu,neg,noe,pic,tg,we,what;
	SeekBar seekbar;
	LinearLayout visibleeffects;
	float scaleHeight;
	float scaleWidth;
	private AlphaAnimation buttonClickeffect;
	ImageView frameView,imageView;
	LinearLayout saves_btn;
	public static int framePos=0;
    int ml=0;
    
    private ProgressDialog progressDialog;

	SharedPreferences sp ;
	Intent intent= getIntent();
	private InterstitialAd interstitialAd_fb;
	/**
	 * Reuses the interstitial placement id defined in HomePageSuits; the result arrives in
	 * onAdLoaded or onError below.
	 */
	private void loadInterstitialAdFB() {
		interstitialAd_fb = new InterstitialAd(getApplicationContext(), HomePageSuits.interstitialIDFB);
        interstitialAd_fb.setAdListener(this);
        interstitialAd_fb.loadAd();
	}
	int key=0;
	
	int keya=0;
	AdRequest adRequest;
	 
	public static String fileNAME;
	
	AdView adViewFB;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		loadInterstitialAdFB();
		adViewFB = new AdView(this, HomePageSuits.bannerIDFB, AdSize.BANNER_HEIGHT_50);
  		RelativeLayout layout = (RelativeLayout)findViewById(R.id.main_relative);
  		layout.addView(adViewFB);
  		adViewFB.loadAd();
  		
  		
		photoView=(MultiTouchView)findViewById(R.id.canvas_view);
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		// Enabling the drawing cache before getDrawingCache lets the view render into a bitmap,
		// which becomes the photo handed to the canvas.
		Wallpaper.image.setDrawingCacheEnabled(true);
		photoBitmap=Wallpaper.image.getDrawingCache();
		
		Second.frameImage.setDrawingCacheEnabled(true);
		frameBitmap=Second.frameImage.getDrawingCache();
		saves_btn=(LinearLayout)findViewById(R.id.saves_suits_id);
		saves_btn.setOnClickListener(this);
		frameView=(ImageView)findViewById(R.id.imageView1);
		frameView.setScaleType(ImageView.ScaleType.FIT_XY);
		frameView.setImageBitmap(frameBitmap);
		// View.setAnimation keeps one animation, so the second call replaces zoomins and only
		// zoomouts stays attached to photoView.
		zoomins = AnimationUtils.loadAnimation(this, R.anim.zoomin2);
		zoomouts = AnimationUtils.loadAnimation(this, R.anim.zoomout);
		photoView.setAnimation(zoomins);
		photoView.setAnimation(zoomouts);
		
		photoView.setPinchWidget(photoBitmap);
		
	
	}

	private String TAG = this.getClass().getSimpleName();
	
	

	
	
	public static FrameLayout llf;
	
	ProgressDialog dialog1;
	public static Bitmap snapshot;
	View content;
	Animation zoomins ,zoomouts;
	
	@Override
	public void onClick(View v) {
		v.startAnimation(buttonClickeffect);
		switch (v.getId()) {
		
		
		case R.id.saves_suits_id:
			
			// Captures whatever the llf container currently draws, including the user's
			// pinch-and-move adjustments, into the static snapshot bitmap.
			content = findViewById(R.id.llf);
			content.setDrawingCacheEnabled(true);

			
			 
			 
			snapshot = content.getDrawingCache();
			 
			 // THREAD_POOL_EXECUTOR lets the save run in parallel instead of queuing behind other
			 // AsyncTasks on the default serial executor.
			 new MyAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			 
			 
			break;
		

			

		}

	}
	
	class MyAsync extends AsyncTask{

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground; the dialog blocks input until
			// onPostExecute dismisses it.
			progressDialog = ProgressDialog.show(MainActivity.this, "Loading...", "Please Wait");
		}

		@Override
		protected Object doInBackground(Object[] params) {
			ContextWrapper cw = new ContextWrapper(getApplicationContext());
 		    // getDir returns, creating it if needed, a private directory inside the app's data
 		    // folder, so the file needs no storage permission.
 		    File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);

 		    File mypath = new File(directory,"image_suits.jpg");
 		    // Each save writes the newest snapshot over the last one.
 		        try {
					mypath.createNewFile();
		        FileOutputStream ostream = new FileOutputStream(mypath);
		        // Bitmap.compress ignores the quality value for lossless PNG output, so 10 does
		        // not reduce quality here.
		        snapshot.compress(Bitmap.CompressFormat.PNG, 10, ostream);
 		        ostream.close();
				} catch (IOException e) {
					
					// On an IOException the stack trace is printed and null is still returned, so
					// onPostExecute dismisses the dialog and opens Allshare anyway.
					e.printStackTrace();
				}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			// Redraws the captured container after the save; then Allshare is started on top of
			// this activity.
			MainActivity.this.content.invalidate();

			Intent     i = new Intent(MainActivity.this,Allshare.class);

			     startActivity(i);

			
		}
		
	}
	Bitmap photo;
	

	
	Dialog e;
	

	
	Bitmap bitmap;
	
	Bitmap photoBitmap;
	Bitmap frameBitmap;
	Bitmap bmp;
	
	float[] lastEvent = null;
	float d = 0f;
	float newRot = 0f;
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	private PointF start = new PointF();
	private PointF mid = new PointF();
	float oldDist = 1f;
	float zoom=0.0F;
	
	
	void ZoomOut(float scale)
	{
		
		float f=(float) (scale - 0.01);
}

	int m = 0;

	/**
	 * Starts Second explicitly, then super.onBackPressed finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		Intent in=new Intent(getApplicationContext(),Second.class);
		startActivity(in);
		super.onBackPressed();
		
	}
	
		

	
	
	

	
	/**
	 * Returning false leaves the touch unconsumed, so the event passes on to other handlers.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return false;

	}
	


	
	
	
	
	 /**
	  * Releases the interstitial and banner before the activity goes away; the null checks guard
	  * against destruction before onCreate created them.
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
		// Displays the interstitial as soon as loading finishes, right after the screen opens if
		// loading is fast.
		interstitialAd_fb.show();
		
		
	}
	@Override
	public void onAdClicked(Ad ad) {
		
		
	}
	
}
