/*
 * Small helpers for hashing a string with MD5, decoding Base64 text into a Bitmap, and writing a
 * Bitmap as a PNG file. saveImageToFile finds its folder through GameInfo's current activity, so
 * it needs setCurrentActivity to have run first; with no activity set, the getFilesDir call fails
 * on null.
 */
package com.dalralor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.dalralor.x1.GameInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtil {
	private static final String TAG = "FileUtil";

	// lower-case hex MD5 of the string's UTF-8 bytes
	public static String stringMD5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// The %02x format keeps leading zeros, so each byte gives two digits and the
				// result is always 32 characters; a byte 0x0a gives "0a", not "a".
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this branch is not expected to run.
			throw new IllegalStateException(e);
		}
	}

	public static Bitmap base64ToBitmap(String base64) {
		byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
		// decodeByteArray returns null when the bytes are not an image it can read, and that null
		// is passed on to the caller.
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	// writes the bitmap as <name>.png into the current activity's files dir
	public static void saveImageToFile(Bitmap bitmap, String name) {
		File file = new File(GameInfo.getCurrentActivity().getFilesDir(), name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect here.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			// A failure is only logged, and the caller gets no sign of it.
			Log.e(TAG, "saveImageToFile " + file + " failed", e);
		}
	}
}
