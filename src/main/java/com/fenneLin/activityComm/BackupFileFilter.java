package com.fenneLin.activityComm;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks the files of a data folder that SystemSetting's backup zips: plain files, not folders.
 */
final class BackupFileFilter implements FileFilter {
	@Override
	public boolean accept(File file) {
		return file.isFile();
	}
}
