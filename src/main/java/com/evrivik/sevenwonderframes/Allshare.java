/*
 * Decodes the saved file once, in onCreate, into the bitmap field that both the preview and the
 * share tap use, so a later save is only seen when this screen is built again. Each share tap
 * inserts that bitmap into the media store again, so two taps add two entries.
 */
package com.evrivik.sevenwonderframes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

/**
 * Shows the picture that MainActivity saved to imageDir and shares it: the picture goes into the
 * device's picture store, and its uri is sent through a chooser.
 */
public class Allshare extends Activity {
	ImageView saved_image;
	LinearLayout share_image;
	Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allshare);
		// The same private directory and file name that the editor's save writes and that
		// EditorTest's saved helper reads.
		File mypath = new File(getDir("imageDir", Context.MODE_PRIVATE), "image_suits.jpg");
		// decodeFile gives null when the file is missing or can't be decoded, and the preview then
		// shows nothing.
		bitmap = BitmapFactory.decodeFile(mypath.getPath());
		saved_image = (ImageView) findViewById(R.id.saved_image_id);
		saved_image.setImageBitmap(bitmap);
		share_image = (LinearLayout) findViewById(R.id.share_image_id);
		share_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// insertImage returns the new entry's content uri as a string, with the title
				// stored and no description.
				String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
						"Seven Wonders Frames", null);
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");
				share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
				// The chooser asks for a target app on each share, even if a default has been set.
				startActivity(Intent.createChooser(share, "Share Image"));
			}
		});
	}
}
