package com.fenneLin.config;

/**
 * Storage settings: with hybrid storage the built-in theme is unpacked on start as on a first
 * bookshelf start (BottomTab).
 */
public final class StorageSettings {
	public static boolean useHybridStorage = false;
}
