/*
 * Checks the frame choice, the photo source and the four promo screens. Second is expected to put
 * the tapped thumbnail's frame into the static Second.frameImage and start Wallpaper. Wallpaper is
 * expected to start a pick or a capture for a result, pass the image on to MainActivity, and a
 * second after opening start the promo for the first PROMOTED app not installed. Each promo opens
 * its app's market page and finishes on cancel.
 */
package com.evrivik.sevenwonderframes;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static com.evrivik.sevenwonderframes.Flow.assertOpens;
import static com.evrivik.sevenwonderframes.Flow.click;
import static com.evrivik.sevenwonderframes.Flow.next;
import static com.evrivik.sevenwonderframes.Flow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FramesTest {
	/**
	 * Kept in step with PROMOS: entry i is the package that PROMOS[i] promotes.
	 */
	private static final String[] PROMOTED = {"com.evrivik.flashlightonclap.free", "com.evrivik.faceprojector.prank.simulator", "com.evrivik.mobilelocator", "com.evrivik.finger.bloodpressure.check"};
	private static final Class<?>[] PROMOS = {AdActivity1.class, AdActivity2.class, AdActivity3.class, AdActivity4.class};

	@Test
	public void eachThumbnailPutsItsFrameOnTheHiddenViewAndOpensWallpaper() {
		Second second = Robolectric.buildActivity(Second.class).setup().get();
		int[] thumbnails = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6, R.id.imageView7};
		int[] frames = {R.drawable.frames_1, R.drawable.frames_2, R.drawable.frames_3, R.drawable.frames_4, R.drawable.frames_5, R.drawable.frames_6, R.drawable.frames_7};
		for (int i = 0; i < frames.length; i++) {
			click(second, thumbnails[i]);
			// Robolectric's shadow records which resource id the drawable was built from.
			assertEquals(frames[i], shadowOf(Second.frameImage.getDrawable()).getCreatedFromResId());
			// Takes the started Wallpaper intent off the queue, so each click's check reads only
			// its own intent.
			next(second, Wallpaper.class);
		}
		// The frame view stays invisible after all seven taps.
		assertEquals(View.INVISIBLE, Second.frameImage.getVisibility());

		second.onBackPressed();
		Intent home = started(second);
		assertEquals(HomePageSuits.class.getName(), home.getComponent().getClassName());
		// The flags must be exactly CLEAR_TOP, with nothing else set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void galleryAndCameraResultsReachTheEditorAndACancelledPickStays() throws Exception {
		Wallpaper wallpaper = Robolectric.buildActivity(Wallpaper.class).setup().get();
		click(wallpaper, R.id.suit_gal_id);
		ShadowActivity.IntentForResult pick = shadowOf(wallpaper).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(1, pick.requestCode);
		// Starting for a result also queues a plain started intent. Reading it here empties the
		// queue, so the null check below sees only what the cancel did.
		assertSame(pick.intent, started(wallpaper));
		shadowOf(wallpaper).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		// A cancelled pick must start nothing.
		assertNull(started(wallpaper));

		Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		// An 8 by 8 PNG in the cache directory is the picked image, and its file uri comes back as
		// the result's data.
		File file = new File(wallpaper.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(wallpaper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertNotNull(Wallpaper.image.getDrawable());
		assertEquals(MainActivity.class.getName(), started(wallpaper).getComponent().getClassName());

		click(wallpaper, R.id.suit_cam_id);
		ShadowActivity.IntentForResult capture = shadowOf(wallpaper).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		// Camera captures use request code 1888, and gallery picks use 1.
		assertEquals(1888, capture.requestCode);
		assertSame(capture.intent, started(wallpaper));
		shadowOf(wallpaper).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		// The very same Bitmap object that the result carried is shown, not a copy.
		assertSame(photo, ((BitmapDrawable) Wallpaper.image.getDrawable()).getBitmap());
		assertEquals(MainActivity.class.getName(), started(wallpaper).getComponent().getClassName());
	}

	@Test
	public void aSecondAfterWallpaperOpensTheFirstPromotedAppNotInstalledGetsItsPromo() {
		// Runs PROMOTED.length + 1 passes. Each pass installs the package whose promo just showed,
		// so pass 1 expects AdActivity2, and so on. The fifth pass, with all four installed,
		// expects no promo.
		for (int i = 0; i <= PROMOTED.length; i++) {
			Wallpaper wallpaper = Robolectric.buildActivity(Wallpaper.class).setup().get();
			// Nothing starts right away; the promo waits for the one-second delay.
			assertNull(started(wallpaper));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Intent promo = started(wallpaper);
			if (i == PROMOTED.length) {
				assertNull(promo);
				return;
			}
			assertEquals(PROMOS[i].getName(), promo.getComponent().getClassName());
			PackageInfo installed = new PackageInfo();
			installed.packageName = PROMOTED[i];
			// Installed in the package manager that later passes in this test also see.
			shadowOf(wallpaper.getPackageManager()).installPackage(installed);
		}
	}

	@Test
	public void aPromoTapOpensItsStorePageAndCloseFinishesIt() {
		for (int i = 0; i < PROMOS.length; i++) {
			Activity promo = Robolectric.buildActivity(PROMOS[i].asSubclass(Activity.class)).setup().get();
			click(promo, R.id.imageiconapp);
			assertOpens("market://details?id=" + PROMOTED[i], started(promo));
			click(promo, R.id.cancel_btn_id);
			assertTrue(promo.isFinishing());
		}
	}
}
