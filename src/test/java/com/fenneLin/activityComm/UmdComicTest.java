package com.fenneLin.activityComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.reader.BookFileReader;
import com.fenneLin.reader.UmdTextTest;
import com.fenneLin.views.FlingGallery;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * A UMD comic opens in ReaderOfUmdCartoon on its first picture, and the gallery turns to the
 * second one.
 */
@RunWith(RobolectricTestRunner.class)
public class UmdComicTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static byte[] png(int width, int height) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", b);
		return b.toByteArray();
	}

	/**
	 * Signature, a header of type 2 (pictures), the chapter index and labels (the pages start
	 * where the labels end), three pictures of different sizes, the content index record and the
	 * end record.
	 */
	private String makeComic() throws Exception {
		UmdTextTest u = new UmdTextTest();
		ByteArrayOutputStream out = u.out;
		u.u32(0xDE9A9B89);
		out.write('#'); u.u16(1); out.write(0); out.write(8); out.write(2); u.u16(0);
		u.record(0x83, 1, 0x3001);
		u.block(0x3001, new byte[] {0, 0, 0, 0});
		u.record(0x84, 1, 0x3002);
		u.block(0x3002, new byte[] {3, 'O', 'n', 'e'});
		u.block(0x1001, png(3, 2));
		u.block(0x1002, png(5, 4));
		u.block(0x1003, png(7, 6));
		u.record(0x81, 1, 0x3003);
		u.record(12, 1, out.size() + 9);
		File f = folder.newFile("comic.umd");
		FileOutputStream o = new FileOutputStream(f);
		out.writeTo(o);
		o.close();
		return f.getPath();
	}

	/** Width of the picture in page slot slot, once its loader thread has put it there. */
	private static int shownWidth(FlingGallery gallery, int slot) throws Exception {
		ViewGroup page = (ViewGroup) gallery.getChildAt(slot);
		for (int i = 0; i < 1000 && !(page.getChildCount() > 0 && page.getChildAt(0) instanceof ImageView); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		ImageView view = (ImageView) page.getChildAt(0);
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void opensOnTheFirstPictureAndTurnsAPage() throws Exception {
		String path = makeComic();
		assertEquals(0, BookFileReader.getInstance().open(path));
		assertEquals(2, BookFileReader.getInstance().fileType);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderOfUmdCartoon.class)
				.putExtra(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")), path);
		ReaderOfUmdCartoon reader = Robolectric.buildActivity(ReaderOfUmdCartoon.class, intent).setup().get();
		String of = AESUtils.decrypt(AESUtils.decrypt("46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec"));
		TextView counter = (TextView) reader.findViewById(R.id.top_bar_counter);

		assertEquals(0, reader.gallery.getCurrentPosition());
		assertEquals(3, shownWidth(reader.gallery, 0));
		assertEquals("1" + of + "3", counter.getText().toString());

		reader.gallery.showNext();

		assertEquals(1, reader.gallery.getCurrentPosition());
		assertEquals(5, shownWidth(reader.gallery, 1));
		assertEquals("2" + of + "3", counter.getText().toString());

		// A tap away from the centre turns the page by the reader's tap mode: the left half goes back.
		reader.gallery.layout(0, 0, 480, 800);
		reader.onGalleryTap(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 40, 100, 0));
		assertEquals(0, reader.gallery.getCurrentPosition());
	}

	/** The comic reader the program started (a tap on the comic's shelf row, or another program handing it in). */
	private static ReaderOfUmdCartoon startedComicReader() {
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ReaderOfUmdCartoon.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(ReaderOfUmdCartoon.class, started).setup().get();
	}

	@Test
	public void opensFromItsShelfRowAndFromAnotherProgram() throws Exception {
		File comic = new File(makeComic());
		TextReaderTest.tapOnShelf(comic);
		assertEquals(3, shownWidth(startedComicReader().gallery, 0));
		TextReaderTest.handIn(comic);
		assertEquals(3, shownWidth(startedComicReader().gallery, 0));
	}

	@Test
	public void thePageSliderDraggedToTheLastPageOpensIt() throws Exception {
		TextReaderTest.tapOnShelf(new File(makeComic()));
		ReaderOfUmdCartoon reader = startedComicReader();
		reader.findViewById(R.id.bottom_jump).performClick();
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		android.widget.SeekBar slider = (android.widget.SeekBar) dialog.findViewById(R.id.page_number_seeker);
		// A finger put down at the slider's start and lifted at its end.
		slider.measure(300, 40);
		slider.layout(0, 0, 300, 40);
		slider.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 20, 0));
		slider.onTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 299, 20, 0));
		slider.onTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 299, 20, 0));

		String of = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe6a97c591e10f2e6d7b3df035ce455e7c53a47dc1ab835de8c9bf487733d4d4d18c0c4f3391547e0b439cf2e447fa5912b1e6ebf13b1b1639780ce001b48ea23c06e357019317cd3f6ecb00b1390b4337b96a5ad405c1ab6966c1d797311478f41690f0c5e64b90ad17522802303857")));
		String label = ((TextView) dialog.findViewById(R.id.previous_position_guide_text)).getText().toString();
		assertTrue(label, label.contains("3" + of + "3"));
		assertEquals(2, reader.gallery.getCurrentPosition());
		assertEquals("3" + AESUtils.decrypt(AESUtils.decrypt("46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec")) + "3",
				((TextView) reader.findViewById(R.id.top_bar_counter)).getText().toString());
	}
}
