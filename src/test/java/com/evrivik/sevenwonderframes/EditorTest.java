/*
 * Drives the editing path with Robolectric and native graphics. It goes from home with permissions
 * granted, through the first frame and a one-colour camera photo, into MainActivity, then saves
 * and opens Allshare. Results are judged by pixels of the saved file or of the canvas view's
 * drawing, with PHOTO and FRAME telling the photo from the frame. Gestures are built as raw
 * MotionEvents and dispatched to the canvas view.
 */
package com.evrivik.sevenwonderframes;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import static com.evrivik.sevenwonderframes.Flow.click;
import static com.evrivik.sevenwonderframes.Flow.next;
import static com.evrivik.sevenwonderframes.Flow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
	/**
	 * A colour different from the frame border, so a pixel check can tell photo from frame.
	 */
	private static final int PHOTO = Color.rgb(0, 200, 0);
	/** The border colour of frames_1. */
	private static final int FRAME = Color.rgb(220, 30, 30);

	/** Home with its permissions granted, frame selection, the first thumbnail, then a camera photo of one colour. */
	private MainActivity editor() {
		// Granted before home starts, so home skips its permission request, as HomePageSuitsTest
		// shows.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		HomePageSuits home = Robolectric.buildActivity(HomePageSuits.class).setup().get();
		click(home, R.id.next_pg_id);
		Second second = next(home, Second.class);
		click(second, R.id.imageView1);
		Wallpaper wallpaper = next(second, Wallpaper.class);
		click(wallpaper, R.id.suit_cam_id);
		Bitmap photo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		photo.eraseColor(PHOTO);
		// The result carries the "data" extra, the bitmap a capture returns.
		shadowOf(wallpaper).receiveResult(started(wallpaper), Activity.RESULT_OK, new Intent().putExtra("data", photo));
		MainActivity editor = next(wallpaper, MainActivity.class);
		// next already took the MainActivity intent from the queue, so after the one-second delay
		// the next started intent read is the promo.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Wallpaper's promo screen, opened a second after it.
		assertEquals(AdActivity1.class.getName(), started(wallpaper).getComponent().getClassName());
		return editor;
	}

	/** Saves, waits for the background write, and returns the Allshare screen it opens. */
	private Allshare save(MainActivity editor) throws InterruptedException {
		click(editor, R.id.saves_suits_id);
		// Polls up to 500 times at 10 ms, about five seconds, idling the main looper each time so
		// work posted back can run. peek leaves the intent in the queue for next.
		for (int wait = 0; wait < 500 && shadowOf(editor).peekNextStartedActivity() == null; wait++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return next(editor, Allshare.class);
	}

	private static Bitmap saved(Context context) {
		return BitmapFactory.decodeFile(new File(context.getDir("imageDir", Context.MODE_PRIVATE), "image_suits.jpg").getPath());
	}

	private static Bitmap drawn(View view) {
		// The view must already be laid out, since createBitmap throws on a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	private static void touch(View view, int action, float... xy) {
		// xy holds x,y pairs, one per pointer, and each pointer's id is its index.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Times, meta and button state, device, edge flags, source and flags are all 0, and both
		// precisions are 1; only the action and the coordinates matter to the view.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void saveWritesTheFramedPhotoEachTimeAndOpensAllshare() throws Exception {
		MainActivity editor = editor();
		save(editor);
		Bitmap first = saved(editor);
		// (5,150) lies in the frame's border and (60,60) inside the frame, where the photo shows.
		assertEquals(FRAME, first.getPixel(5, 150));
		assertEquals(PHOTO, first.getPixel(60, 60));

		View canvas = editor.findViewById(R.id.canvas_view);
		// A 150-pixel drag moves the photo off (60,60) and onto (200,200), so the second save must
		// write the new placement.
		touch(canvas, MotionEvent.ACTION_DOWN, 100, 100);
		touch(canvas, MotionEvent.ACTION_MOVE, 250, 250);
		touch(canvas, MotionEvent.ACTION_UP, 250, 250);
		save(editor);
		Bitmap second = saved(editor);
		assertNotEquals(PHOTO, second.getPixel(60, 60));
		assertEquals(PHOTO, second.getPixel(200, 200));
	}

	@Test
	public void dragMovesAndPinchZoomsThePhoto() {
		View canvas = editor().findViewById(R.id.canvas_view);
		// Before any gesture, (250,250) lies beyond the photo.
		assertNotEquals(PHOTO, drawn(canvas).getPixel(250, 250));
		touch(canvas, MotionEvent.ACTION_DOWN, 100, 100);
		touch(canvas, MotionEvent.ACTION_MOVE, 120, 120);
		touch(canvas, MotionEvent.ACTION_UP, 120, 120);
		// A 20-pixel drag brings the photo's edge past (250,250) but not as far as (290,290).
		assertEquals(PHOTO, drawn(canvas).getPixel(250, 250));
		assertNotEquals(PHOTO, drawn(canvas).getPixel(290, 290));

		// Two fingers spread from 40 to 120 pixels apart: three times the size about their midpoint.
		touch(canvas, MotionEvent.ACTION_DOWN, 100, 100);
		// The pointer index shifted into the action marks the second finger. The spacing is about
		// 56.6 pixels, above the 10-pixel threshold, and the midpoint is (120,120).
		touch(canvas, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 140, 140);
		// Spacing grows to about 169.7, so (290,290) now shows the point that stood at about
		// (177,177), inside the dragged photo.
		touch(canvas, MotionEvent.ACTION_MOVE, 60, 60, 180, 180);
		assertEquals(PHOTO, drawn(canvas).getPixel(290, 290));
		// Lifting one finger ends the pinch, and the other finger's moves keep the zoom.
		touch(canvas, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 60, 180, 180);
		// In NONE this move changes nothing, so the zoomed view stays.
		touch(canvas, MotionEvent.ACTION_MOVE, 70, 70);
		assertEquals(PHOTO, drawn(canvas).getPixel(290, 290));
	}

	@Test
	public void allshareShowsTheSavedPictureAndSharesItThroughAChooser() throws Exception {
		// Saves on a fresh editor and builds Allshare from the intent that the save started.
		Allshare allshare = save(editor());
		assertNotNull(((ImageView) allshare.findViewById(R.id.saved_image_id)).getDrawable());
		click(allshare, R.id.share_image_id);
		Intent chooser = started(allshare);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		// EXTRA_STREAM holds the uri parsed from what insertImage returned.
		assertNotNull(share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
