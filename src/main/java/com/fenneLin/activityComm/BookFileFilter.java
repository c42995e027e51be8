/*
 * Accepts a file name only when its extension matches, ignoring case, one of three strings
 * produced by AESUtils.decrypt at call time. The TextReader is stored but the check uses only the
 * name, never the directory.
 */
package com.fenneLin.activityComm;

import java.io.File;
import java.io.FilenameFilter;

import com.fenneLin.util.PathParser;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class BookFileFilter implements FilenameFilter {
	final TextReader reader;
	BookFileFilter(TextReader textReader)
	{
		this.reader = textReader;
	}
	@Override
	public boolean accept(File file, String name) {
		// An empty extension fails the length check, so the filter returns false without
		// decrypting anything.
		String ext = PathParser.getExtension(name);
		if (ext.length() > 0 && (ext.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fee21720d9276c536af9804bffd1f4ca0c0041b11277638d78763a6e79dc1a226e7ab06fac8b799c4beb31834dd23325af3b7b760f181f619a60ccf4087ca5addf8a30ee6a5e36cd70532dc155fde880d4649200e73042672cb74ce87c5fb107d4241d22e40df13209371b676f0fdcf3"))))||ext.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3719c4435fddad992c0c0bc3b29d1a81c0e0321f2f19e324a52a6cfd71236f701dadb2c8ff443eab9bf28b9fe172e125abdcca709113b3f8f423df39bfc38150a906488f7795694fc8fa375165d998d1b45868df50ea797c88c04272f7747e274e0d2933b9a4ddc8a155eb82cd894c1c"))))||ext.equalsIgnoreCase(AESUtils.decrypt("1f25b01172479621cb39f90f64384b55"))))
		{
			return true;
		}
		return false;
	}
}
