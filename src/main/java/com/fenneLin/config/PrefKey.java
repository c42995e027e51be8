package com.fenneLin.config;

/**
 * Preference keys named in code; each is stored under its name.
 */
public enum PrefKey {
	/** Whether folder lists show hidden files. */
	SHOW_HIDDEN
}
