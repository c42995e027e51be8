package com.umeng.fb;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Stand-in for the Umeng feedback SDK's reply origin (outside code, not in the tree): a the
 * user's feedback, b the user's reply, c the developer's reply. Each keeps the text c_2 reads it
 * from.
 */
public enum e {
	a(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6d2362bddb01f1936376ebd071408fe5c1c8744719e743be42952a00d2ca3a0c6c836f0b6ffca9f70fcdbfa97a364a8308fde7b9882854ea12afda0fc02f22c8ab81685319c63178c5d090fd801a67d6864c58515f31c4fcae3dbcc142819cd66daa56f66a64632049ea50bf56c192a2")))),
	b(AESUtils.decrypt("2ab0b358272e65fb242d943b3dc6c508")),
	c(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("44b5d08e2f2444c8c1540731dfa38eaac48c6b89ddb5e0f83043eb5f3ea757f23bbfef0f780d562954ed28db19d9d27c4e66662a4e734881b6197c352e523e50647e3d8a88acee1ab88d8e7079a5c5f2674045831cc0cd82d6f916eb0771e7839ec54415a64f053e54474c74426467f3"))));

	// The key of the origin in a reply.
	public static final String KEY = AESUtils.decrypt(AESUtils.decrypt("8d4e997bcd8a0fe402577afc754f830048ec4261931912cd92f35bd77650c524422dba0010ef217f28724ad39e9488ea"));

	public final String value;

	e(String value) {
		this.value = value;
	}
}
