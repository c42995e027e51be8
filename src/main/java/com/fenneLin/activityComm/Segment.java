package com.fenneLin.activityComm;

/**
 * One sentence of the page being read aloud: its text, where it starts and ends on the page, and
 * whether it ends on a sentence terminator (an unterminated last one goes on into the next page).
 */
final class Segment {
	final PageTurner owner;
	final String text;
	final int start;
	final int end;
	final boolean terminated;

	Segment(PageTurner owner, String text, int start, int end, boolean terminated) {
		this.owner = owner;
		this.text = text;
		this.start = start;
		this.end = end;
		this.terminated = terminated;
	}
}
