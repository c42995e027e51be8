/*
 * URL-encodes each stretch of content that matches a pattern and leaves the text between matches
 * unchanged. The pattern is compiled on first use and kept in a static field that every call
 * shares.
 */
package com.fenneLin.http;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class RegexUrlEncoder {
	
	private static Pattern pattern = null;
	private static String str=AESUtils.decrypt(AESUtils.decrypt("9697cd54052b284ec80aacde1102fbba8ac848ebf64e6507526322efa432c7781b217d4a5fb10f58e4d3e2870fe94c72"));

	/**
	 * 对匹配到的片段进行URL编码
	 */
	public static String  encodeMatches( String content,  String charset) {
		try {
			// Compiled once. Later calls reuse the same static Pattern.
			if(pattern == null)
				pattern = Pattern.compile(str);
			Matcher matcher = pattern.matcher(content);
			StringBuffer result = new StringBuffer();
			while (matcher.find()) {
				String _append = matcher.group(0);
				// URLEncoder output holds only letters, digits and '%', '+', '.', '-', '*', '_'.
				// It has no '$' or '\', so appendReplacement inserts it literally.
				_append = URLEncoder.encode(_append, charset);
				matcher.appendReplacement(result, _append);
			}
			// Copies the text after the last match. Without this step the tail would be lost.
			matcher.appendTail(result);
			return result.toString();
		} catch (Exception e) {
			return AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030");
		}
	}

}
