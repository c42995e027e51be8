/*
 * Loads an image file as a Drawable, and builds a NinePatchDrawable when a marker image exists
 * beside the requested path. loadDrawable decides which file decodes. For the marker image,
 * serializeNinePatch scans the one-pixel border into a byte chunk, computePatchMarkers writes
 * padding into that chunk, and readInt reads the padding back. writeInt, putInt and readInt share
 * one little-endian byte order, so chunk offsets 12 to 24 mean the same to all three.
 */
package com.fenneLin.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * 用于加载图片（含9-patch）的小工具类
 */
public final class DrawableLoader {
    /* For reading and writing 9-patch bitmaps. */
    private static int readInt(byte[] buffer, int i) {
        // Assembles four bytes from index i, lowest byte first; bytes 0x10, 0x01, 0x00, 0x00 give
        // 0x110 = 272.
        int b1 = (buffer[i] & 0xFF) << 0; i += 1;
        int b2 = (buffer[i] & 0xFF) << 8; i += 1;
        int b3 = (buffer[i] & 0xFF) << 16; i += 1;
        int b4 = (buffer[i] & 0xFF) << 24;
        return b4 | b3 | b2 | b1;
    }

    /**
     * 加载图片
     * @param resources 抽象的资源提供对象
     * @param image_path 图片文件路径
     * @return 图片对应的Drawable
     */
	public static Drawable loadDrawable(Resources resources, String image_path) {
		boolean is9patch = false;
		Drawable drawable;
		int dotIndex = image_path.lastIndexOf('.');
		// First tries a sibling file whose name has the string from AESUtils.decrypt inserted
		// before the extension, decoded with no density options.
		Bitmap npbitmap = BitmapFactory.decodeFile(image_path.substring(0, dotIndex) + AESUtils.decrypt("81ed1d345b87a7a69a516766eac7140a") + image_path.substring(dotIndex));
		Bitmap bmp = null;
		if (npbitmap == null) {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// The plain image is treated as drawn for 240 dpi and scaled to the screen, so on a
			// 480 dpi display a file 100 pixels wide decodes 200 pixels wide.
			opt.inDensity = 240;
			opt.inTargetDensity = resources.getDisplayMetrics().densityDpi;
			bmp = BitmapFactory.decodeFile(image_path, opt);
			// Neither file decoded, so the caller gets null.
			if (bmp == null)
				return null;
		} else {
			is9patch = true;
			bmp = npbitmap;
		}
		if (is9patch) {
			try {
				// The chunk is built from the full bitmap first, because the crop below drops the
				// border it reads.
				byte[] array = serializeNinePatch(bmp);
				Bitmap newbmp = Bitmap.createBitmap(bmp, 1, 1, bmp.getWidth() - 2, bmp.getHeight() - 2);
				// The source is recycled only after both the chunk and the cropped copy have been
				// taken from it.
				bmp.recycle();
				// Rect takes left, top, right, bottom, so the padding slots are read in the order
				// 12, 20, 16, 24.
				Rect rect = new Rect(readInt(array, 12), readInt(array, 20), readInt(array, 16), readInt(array, 24));
				drawable = new NinePatchDrawable(resources, newbmp, array, rect, null);
			} catch (IOException e) {
				// A serialization failure yields a null Drawable instead of propagating.
				drawable = null;
				e.printStackTrace();
			}
		} else {
			drawable = new BitmapDrawable(resources, bmp);
		}
		return drawable;		
	}
	
	/**
	 * Fills the padding slots from the bottom row and right column, corners excluded: 12 and 16
	 * hold the horizontal start and end, 20 and 24 the vertical ones. A side with no black pixel
	 * leaves its slots unchanged.
	 */
	private static void computePatchMarkers(Bitmap bitmap, byte[] array) {
		int colors[] = new int[bitmap.getWidth() - 2];
		bitmap.getPixels(colors, 0, colors.length, 1, bitmap.getHeight() - 1, colors.length, 1);
		for (int i = 0; i < colors.length; i++) {
			if (Color.BLACK == colors[i]) {
				putInt(array, 12, i);
				break;
			}
		}
		for (int i = colors.length - 1; i >= 0; i--) {
			if (Color.BLACK == colors[i]) {
				// Counts back from the last black pixel: with 10 inner pixels and the last black
				// at index 7, 10 - 7 - 2 = 1 is stored.
				putInt(array, 16, colors.length - i - 2);
				break;
			}
		}

		colors = new int[bitmap.getHeight() - 2];
		bitmap.getPixels(colors, 0, 1, bitmap.getWidth() - 1, 0, 1, colors.length);
		for (int i = 0; i < colors.length; i++) {
			if (Color.BLACK == colors[i]) {
				putInt(array, 20, i);
				break;
			}
		}
		for (int i = colors.length - 1; i >= 0; i--) {
			if (Color.BLACK == colors[i]) {
				putInt(array, 24, colors.length - i - 2);
				break;
			}
		}
	}

	/**
	 * Writes the least significant byte first, the order readInt expects.
	 */
	private static void writeInt(OutputStream stream, int value) throws IOException
	{
		stream.write((value >> 0) & 0xFF);
		stream.write((value >> 8) & 0xFF);
		stream.write((value >> 16) & 0xFF);
		stream.write((value >> 24) & 0xFF);
	}

	/**
	 * Overwrites four bytes at i, used to patch header fields after the chunk is built.
	 */
	private static void putInt(byte[] buffer, int i, int value)
	{
		buffer[i++] = (byte) (value >> 0);
		buffer[i++] = (byte) (value >> 8);
		buffer[i++] = (byte) (value >> 16);
		buffer[i++] = (byte) (value >> 24);
	}
	
	private static byte[] serializeNinePatch(Bitmap bmp) throws IOException
	{
		int width = bmp.getWidth();
		int height = bmp.getHeight();

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// Reserves a 32-byte header so divider data starts at byte 32; the header is filled once
		// the counts are known.
		for (int i = 0; i < 32; i++) {
			stream.write(0);
		}

		int color[] = new int[width - 2];
		bmp.getPixels(color, 0, width, 1, 0, width - 2, 1);
		boolean topStart = color[0] == Color.BLACK;
		boolean topEnd = color[color.length - 1] == Color.BLACK;
		int topDivisions = 0;
		int lastColor = 0;
		// Every change of pixel value becomes a divider. Because lastColor starts at 0, a
		// transparent first pixel adds nothing, while a black one records index 0. With 10 inner
		// pixels black at 3 to 6, the dividers are 3 and 7.
		for (int i = 0; i < color.length; i++) {
			if (lastColor != color[i]) {
				topDivisions++;
				writeInt(stream, i);
				lastColor = color[i];
			}
		}
		// A run still black at the end is closed with the row length.
		if (topEnd) {
			topDivisions++;
			writeInt(stream, color.length);
		}
		// The region count is the dividers plus one, minus one for each edge a divider sits on;
		// the 3-and-7 example gives 3.
		int horizontalDivisions = (topDivisions + 1);
		if (topStart) {
			horizontalDivisions--;
		}
		if (topEnd) {
			horizontalDivisions--;
		}

		color = new int[height - 2];
		// Reads the left column at x 0, skipping the two corner pixels.
		bmp.getPixels(color, 0, 1, 0, 1, 1, height - 2);
		boolean leftStart = color[0] == Color.BLACK;
		boolean leftEnd = color[color.length - 1] == Color.BLACK;
		int leftDivisions = 0;
		lastColor = 0;
		for (int i = 0; i < color.length; i++) {
			if (lastColor != color[i]) {
				leftDivisions++;
				writeInt(stream, i);
				lastColor = color[i];
			}
		}
		if (leftEnd) {
			leftDivisions++;
			writeInt(stream, color.length);
		}
		int verticalDivisions = (leftDivisions + 1);
		if (leftStart) {
			verticalDivisions--;
		}
		if (leftEnd) {
			verticalDivisions--;
		}

		// Each pair of a column region and a row region is one rectangle.
		final int rectangles = horizontalDivisions * verticalDivisions;
		for (int i = 0; i < rectangles; i++) {
			// mark every region as NO_COLOR
			writeInt(stream, 1);
		}

		/* Fill in the header fields. */
		byte[] array = stream.toByteArray();
		array[0] = 0x01;// true
		array[1] = (byte) topDivisions;
		array[2] = (byte) leftDivisions;
		array[3] = (byte) rectangles;

		// Padding goes in last, after the header bytes are set.
		computePatchMarkers(bmp, array);
		return array;
	}
}
