package com.fenneLin.util;

import android.app.AppGlobals;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * Small helpers used across the program: sizes, toasts, colour lists, bitmaps, the clipboard, the
 * network type and the password digest.
 */
public final class AppHelper {

	private static Context context() {
		return AppGlobals.getInitialApplication();
	}

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static void showToast(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	public static void showCenteredToast(Context context, String text, int duration) {
		Toast toast = Toast.makeText(context, text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/** The MD5 digest of the text as 32 lower-case hex digits (stored passwords are kept so). */
	public static String md5Hex(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest)
				hex.append(String.format("%02x", b & 0xff));
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** A password as SystemSetting stores it: md5Hex, and an empty one stays empty (no password, as Splash reads it). */
	public static String hash(String text) {
		return text.length() == 0 ? "" : md5Hex(text);
	}

	/** The path with links and "." / ".." resolved; the path itself when that fails. */
	public static String getResolvedPath(String path) {
		try {
			return new File(path).getCanonicalPath();
		} catch (IOException e) {
			return path;
		}
	}

	public static void copyToClipboard(String text) {
		ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
	}

	/** The clipboard's text, or "" when it holds none. */
	public static String getClipboardText() {
		ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = clipboard.getPrimaryClip();
		if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null)
			return "";
		return clip.getItemAt(0).getText().toString();
	}

	/** The text size of the large text appearance, in pixels. */
	public static int getLargeTextSizePx(Context context) {
		TypedArray a = context.obtainStyledAttributes(android.R.style.TextAppearance_Large,
				new int[] { android.R.attr.textSize });
		int size = a.getDimensionPixelSize(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
				context.getResources().getDisplayMetrics()));
		a.recycle();
		return size;
	}

	/** The height of the system's status bar, in pixels (0 when it has none). */
	public static int getSystemDimenPixelSize(Context context) {
		Resources res = context.getResources();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}

	/** Text colours: pressed (and selected) in the pressed colour, otherwise the normal one. */
	public static ColorStateList createPressedColorStateList(int normal, int pressed) {
		return new ColorStateList(new int[][] { { android.R.attr.state_pressed }, { android.R.attr.state_selected },
				{} }, new int[] { pressed, pressed, normal });
	}

	/** Text colours of one colour, at half strength when disabled. */
	public static ColorStateList createTextColorList(int color) {
		return new ColorStateList(new int[][] { { -android.R.attr.state_enabled }, {} },
				new int[] { (color & 0x00ffffff) | 0x80000000, color });
	}

	public static Bitmap decodeSampledBitmapFromFile(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = sampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap decodeSampledBitmapFromResource(Resources res, int id, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, id, options);
		options.inSampleSize = sampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, id, options);
	}

	/** The largest power of two that keeps the decoded image at least width x height. */
	private static int sampleSize(BitmapFactory.Options options, int width, int height) {
		int sample = 1;
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height)
			sample *= 2;
		return sample;
	}

	/** 0: no network, 1: Wi-Fi, 2: mobile data (or another kind). */
	public static int getNetworkType() {
		ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected())
			return 0;
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}

	/** Draws the view into a PNG file named name in the covers folder; its path, or null. */
	public static String saveImageToFile(String name, View view) {
		if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0)
			return null;
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File dir = new File(context().getFilesDir(), "covers");
		dir.mkdirs();
		File file = new File(dir, name);
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file.getAbsolutePath();
		} catch (IOException e) {
			return null;
		}
	}

	public static void applyHorizontalScrollBar(View view) {
		if (view != null)
			view.setHorizontalScrollBarEnabled(true);
	}
}
