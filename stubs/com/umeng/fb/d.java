package com.umeng.fb;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Stand-in for the Umeng feedback SDK's reply status (outside code, not in the tree): a sending,
 * b not sent, c sent, d refused. Each keeps the text c_2 reads it from.
 */
public enum d {
	a(AESUtils.decrypt(AESUtils.decrypt("af19d4b52faf2698b0e673d0a4d434232a6ae9395d8a4a5da24ac3326461191f099a63619c7554e364cf1113172db9c7"))),
	b(AESUtils.decrypt("88bf27240baa840cd0e473e39e6dfa68")),
	c(AESUtils.decrypt(AESUtils.decrypt("283855be48f59db9794f4e281303708a7bba862180d6e9a42cf168833567196ff00c9f2a69ab9c2eba92d95088aac770"))),
	d(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("02a82969932afcb8879bb49e00ed9e185bf5db5b833af29de2c0cfce475c079ceab3457a173c81ac4c1a0adc44b61753842aff6a08cbee238fa67733aa6ce32b034e7492138bfde957901550696ce8f5b7fba441832cf17f703a2480b869b35a4cfd116a0e4c9cccef7fb3f0fc6ccdbb"))));

	// The key of the status in a reply.
	public static final String KEY = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("bb9dcff81ac3c952ec71b97e275bd3da22563be6275dc26646b1ea389ed2b718bd73c601e0a39ce081f1c31e9f377aa3d8fd8c2f24c4bbc1916922ef0626de4d7d35282dc14ac9f8df40ec0bd823eea10071bd422b43fbc63da92421270154a7e9673628cefee8297a77d7a183e120c8")));

	public final String value;

	d(String value) {
		this.value = value;
	}
}
