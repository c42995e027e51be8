package com.fenneLin.config;

/**
 * One reading style: the settings of a reading mode (type 0 to 3, one radio button each in the
 * settings panel), copied into ReaderSettings when the mode is chosen.
 */
public final class BookEntry {
	public int type;
	public String fontName = "";
	public String fontPath = "";
	public int fontSize = 22;
	public int lineSpacing = 8;
	public int paragraphSpacing = 0;
	public int letterSpacing = 0;
	public int horizontalMargin = 12;
	public int verticalMargin = 8;
	public int indentMode = 1;
	public int brightness = 60;
	public int textStyle = 0;
	public int textStyleLevel = 0;
	public int headerStyle = 0;
	public int footerStyle = 0;
	public int statusStyle = 0;
	public boolean boldText = false;
	public boolean antiAlias = true;
	public String dayThemeName = "";
	public String nightThemeName = "";
	public boolean dayImageBackground = false;
	public boolean nightImageBackground = false;
	public String dayBackgroundImage = "";
	public String nightBackgroundImage = "";
	public int dayBackgroundColor = 0xFFF5F0E1;
	public int nightBackgroundColor = 0xFF101818;
	public int dayTextColor = 0xFF202020;
	public int nightTextColor = 0xFF6E7A7E;

	public BookEntry(int type) {
		this.type = type;
	}
}
