/*
 * Covers the home screen: its banner, the links its controls open, the share chooser and the move
 * on to Second. It also covers the permission request and its toast, and back, which finishes home
 * and starts RecommendedAppsActivity.
 */
package com.evrivik.sevenwonderframes;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.evrivik.sevenwonderframes.Flow.assertOpens;
import static com.evrivik.sevenwonderframes.Flow.click;
import static com.evrivik.sevenwonderframes.Flow.next;
import static com.evrivik.sevenwonderframes.Flow.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageSuitsTest {
	/**
	 * Order matters: home must request exactly this array, and grant results are read in it as
	 * storage, then camera.
	 */
	private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

	private HomePageSuits home() {
		return Robolectric.buildActivity(HomePageSuits.class).setup().get();
	}

	@Test
	public void homeShowsItsBannerAndItsControlsSendTheirIntents() {
		HomePageSuits home = home();
		RelativeLayout banner = home.findViewById(R.id.home_relative);
		// The ad banner is expected as the layout's last child.
		assertTrue(banner.getChildAt(banner.getChildCount() - 1) instanceof AdView);

		click(home, R.id.rate_app_id);
		assertOpens("https://play.google.com/store/apps/details?id=com.evrivik.sevenwonderframes", started(home));
		click(home, R.id.btn_recom_id);
		assertOpens("https://play.google.com/store/apps/developer?id=Sample+Studio", started(home));
		click(home, R.id.layot_s1);
		assertOpens("market://details?id=com.evrivik.pipphotoeffects", started(home));
		click(home, R.id.layot_s2);
		assertOpens("market://details?id=com.evrivik.coffeecup.photoframes", started(home));
		click(home, R.id.layot_s3);
		assertOpens("market://details?id=com.evrivik.diwali.photoframes.latest", started(home));

		click(home, R.id.share_app_id);
		Intent chooser = started(home);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// Only the suffix is checked, so any message or store host may come before it.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.evrivik.sevenwonderframes"));

		click(home, R.id.next_pg_id);
		next(home, Second.class);
	}

	@Test
	public void homeAsksForPermissionsOnceAndToastsOnlyWhenStorageIsRefused() {
		HomePageSuits home = home();
		// Both permissions are asked in one request with code 112 as soon as home is set up.
		assertEquals(112, shadowOf(home).getLastRequestedPermission().requestCode);
		assertArrayEquals(PERMISSIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions);

		// Storage granted and camera refused gives no toast, so refusing only the camera is
		// silent.
		home.onRequestPermissionsResult(112, PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
		assertNull(ShadowToast.getLatestToast());
		home.onRequestPermissionsResult(112, PERMISSIONS, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The app was not allowed to write to your storage"));

		// Once both are granted, a freshly built home asks for nothing.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
		assertNull(shadowOf(home()).getLastRequestedPermission());
	}

	@Test
	public void backOpensRecommendedAppsAndClosesHome() {
		HomePageSuits home = home();
		home.onBackPressed();
		assertTrue(home.isFinishing());

		// Back is expected to start RecommendedAppsActivity as well as finish home.
		RecommendedAppsActivity recommended = next(home, RecommendedAppsActivity.class);
		click(recommended, R.id.more_apps_id);
		assertOpens("https://play.google.com/store/apps/developer?id=Sample+Studio", started(recommended));
		click(recommended, R.id.exit_id);
		assertTrue(recommended.isFinishing());
	}
}
