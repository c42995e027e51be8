package com.fenneLin.config;

import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The reader's settings in mutable statics, shared by the reading screen, its panels and the
 * settings screens. The per-mode styles are BookEntry objects in entries; the chosen one is
 * currentBook, and its values are copied into the fields of the same names here.
 */
public final class ReaderSettings {
	// reading styles (one per mode) and the chosen one
	public static List entries = new ArrayList(java.util.Arrays.asList(new BookEntry(0), new BookEntry(1), new BookEntry(2), new BookEntry(3)));
	public static BookEntry currentBook = (BookEntry) entries.get(0);
	public static int selectedType = 0;

	// values of the chosen style
	public static String fontPath = "";
	public static int fontSize = 22;
	public static int lineSpacing = 8;
	public static int paragraphSpacing = 0;
	public static int letterSpacing = 0;
	public static int horizontalMargin = 12;
	public static int verticalMargin = 8;
	public static int topMargin = 8;
	public static int bottomMargin = 8;
	public static int textScale = 100;
	public static int indentMode = 1;
	public static int brightness = 60;
	public static int textStyle = 0;
	public static int textStyleLevel = 0;
	public static int headerStyle = 0;
	public static int footerStyle = 0;
	public static int statusStyle = 0;
	public static boolean boldText = false;
	public static boolean antiAlias = true;

	// day and night colours, images and brightness
	public static boolean nightMode = false;
	public static int dayTheme = 0;
	public static int nightTheme = 0;
	public static boolean dayImageBackground = false;
	public static boolean nightImageBackground = false;
	public static String dayBackgroundImage = "";
	public static String nightBackgroundImage = "";
	public static int dayBackgroundColor = 0xFFF5F0E1;
	public static int nightBackgroundColor = 0xFF101818;
	public static int dayTextColor = 0xFF202020;
	public static int nightTextColor = 0xFF6E7A7E;
	public static int dayBrightness = 60;
	public static int nightBrightness = 20;
	public static boolean autoBrightness = true;
	public static int shadowColor = 0xFF808080;
	public static int shadowDx = 0;
	public static int shadowDy = 0;
	public static int shadowRadius = 1;
	public static int shadowTabIndex = 0;

	// line breaking (PageLayout)
	public static boolean indentFirstLine = false;
	public static boolean mergeCommaLines = false;
	public static boolean appendExtra = false;
	public static boolean appendNotice = false;
	// the padding of every line on either side: the side margin (TextReader), -1 for PageLayout's own
	public static int cachedPadding = -1;

	// page turning and drawing (PageFlipView)
	public static int readMode = 0;
	public static int flipStyle = 0;
	public static int pageAnimation = 0;
	public static int flipDuration = 400;
	public static int tapMode = 1;
	public static int rollType = 1;
	public static boolean isVertical = false;
	public static boolean completeEditUp = false;
	public static boolean overlapLine = false;
	public static boolean showFooter = true;
	public static boolean fullScreen = true;
	public static int autoScrollMode = 0;
	// modes 0 and 1: milliseconds a step; mode 2: seconds a page
	public static int[] autoScrollSpeeds = {50, 50, 10};
	public static int volumeKeyMode = 1;
	public static int screenTimeout = 0;
	public static int pageTurnMode = 0;
	public static int chapterSelectMode = 0;

	// panels and option rows
	public static int mode = 0;
	public static boolean settingFirstChecked, settingSecondChecked, settingThirdChecked, settingFourthChecked, settingFifthChecked;
	public static boolean extraFirstChecked, extraSecondChecked, extraThirdChecked, extraFourthChecked;
	public static int fontSizeOption = 0;
	public static int fontSizeLevel = 0;
	public static int colorSchemeMode = 0;
	public static boolean autoSave = true;
	public static boolean licenseEnabled = true;
	public static boolean compactMode = false;
	public static int lastTab = 0;
	public static int gestureZoneSize = 0;
	public static int gestureZoneOffset = 50;

	// read aloud (PageTurner)
	public static float speechRate = 1.0f;
	public static int followMode = 2;
	public static int ttsMode = 0;
	public static boolean limitEnabled = false;
	public static int limitValue = 0;
	public static boolean keepLimit = false;
	public static boolean secondaryOption = false;
	public static String handlePosition = "0.5,0.5";

	// system settings and shelf
	public static boolean adEnabled = false;
	public static int pageSize = 1000;
	public static int pageCount = 1;
	public static int numberValue = 0;
	public static int countValue = 0;
	public static boolean skipSetup = false;
	public static int currentGroup = 0;
	public static int progressDisplayMode = 0;
	public static int shelfTitleStyle = 0;
	public static boolean showTitleWithCover = false;

	/** Keeps the settings above and the styles' fields in the program's preferences; with autoSave off, only autoSave. */
	public static void save() {
		SharedPreferences.Editor editor = BookmarkStore.preferences.edit();
		each(editor, null);
		editor.commit();
	}

	/** Reads back what save kept, at the start; what it did not keep stays as it is. */
	public static void load() {
		each(null, BookmarkStore.preferences.getAll());
		currentBook = (BookEntry) entries.get(selectedType);
	}

	/** Each number, flag and text above (then of each style), under its name: put in editor, or set from kept. */
	private static void each(SharedPreferences.Editor editor, Map<String, ?> kept) {
		for (int i = -1; i < entries.size(); i++)
			for (Field field : (i < 0 ? ReaderSettings.class : BookEntry.class).getFields())
				try {
					Object target = i < 0 ? null : entries.get(i), value = field.get(target), saved;
					String key = "reader." + (i < 0 ? "" : i + ".") + field.getName();
					if (kept != null && (saved = kept.get(key)) != null && value != null && saved.getClass() == value.getClass())
						field.set(target, saved);
					else if (editor == null || !autoSave && !field.getName().equals("autoSave"))
						continue;
					else if (value instanceof Integer)
						editor.putInt(key, (Integer) value);
					else if (value instanceof Boolean)
						editor.putBoolean(key, (Boolean) value);
					else if (value instanceof Float)
						editor.putFloat(key, (Float) value);
					else if (value instanceof String)
						editor.putString(key, (String) value);
				} catch (IllegalAccessException e) {
					// a constant
				}
	}
}
