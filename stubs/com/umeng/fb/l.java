package com.umeng.fb;

import java.util.Date;
import java.text.SimpleDateFormat;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Stand-in for the Umeng feedback SDK's date reader (outside code, not in the tree): reads a reply
 * date in the form common.b.b_2.a() writes it, or null.
 */
public final class l {
	public static Date a(String text) {
		try {
			return new SimpleDateFormat(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8e4965e0d7acfccb9198dfa8573c1cc0ee13722d6de253f81fda6dfe6a1ccf976b6b8df3873f0bc7c12f91d8c5e44754c93c7304116cdec5767582fe21f51a3d3a1742228e7f6c2729c07ade6e1bcd6b16fbf76f8f1381ce18b3a9afe1707628d78e1aabda976f11e3680d51120f61ad586d0e124b0c275066ad93d2904b1d7ed86a8a33d462037ade37e72b8fea0547db88050ebbe7d385db1d811ddf9263f73744decf711d18d7ab6e2a6198086fbc")))).parse(text);
		} catch (Exception e) {
			return null;
		}
	}
}
