/*
 * Holds the service's connection settings and the string constants its broadcasts share. The six
 * settings are public static fields that the static initializer fills once, when the class is
 * first used. Each comes from a hex constant passed through AESUtils.decrypt one to three times.
 * The status and action constants are fixed. Nothing stops other code from reassigning the
 * settings later, so readers see whatever was written last.
 */
package com.quararex.tts.service;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class TtsConfig {

	public static String serverUrl;
	
	public static String appKey;
	
	public static String secretKey;

	public static String appId;
	
	public static String channel;
	
	public static String endpoint;

	/** The states of a task, in the status extra of the service's progress broadcast. */
	public static final String STATUS_START = "start";

	/**
	 * These are compile-time constants, so Java copies their text into each class that uses them
	 * at build time. Changing one means rebuilding those users too.
	 */
	public static final String STATUS_END = "end";

	public static final String STATUS_PAUSE = "pause";

	public static final String STATUS_STOP = "stop";

	/** The service's other broadcasts: a notice and an error. */
	public static final String ACTION_INFO = "com.quararex.tts.service.INFO";

	public static final String ACTION_ERROR = "com.quararex.tts.service.ERROR";
	
	static {
		// Nested calls run innermost first: the literal is decrypted and each result is fed to the
		// next call, three rounds here. An exception thrown anywhere in this block makes class
		// initialization fail, and every later use of TtsConfig then fails with
		// NoClassDefFoundError.
		serverUrl = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d2c4b39af5bf926bf8c8fec4618d922e14eabfa6578757b5c6bd59" +
				"a5c48dd756eb8ee15e6f2a4271649c681dc18f7387e4d8aefaae0959bcfce" +
				"d766695bb7565a7429e715d3f88160b617141c8681b5f16a19674ec6ae37a" +
				"6ef84061e39ec0df9364cc05ef7be3b92c9089dc21056e3ac961849a1a637" +
				"b2de32265a54450452d004a91645b7ce0d6b8786e6ebb89d5812e16a435bb" +
				"bceefc8297f6d4812dcedf37b387963f94d752f36655aa2f1ad51e")));
		// One round only, so the literal is the direct input to AESUtils.decrypt.
		appKey = AESUtils.decrypt("a52e769896815012950438175cfc15187e14823" +
				"59f0b3cd235a9b45568f67445");
		secretKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c96a1552c5b8c3f0c8e" +
				"d902e113e8a3d037d64d63d438a17fa9ee4e7f2c407786" +
				"87f68d1289d533ca3bd92988cf4d1e3cfe25a25ce59fbcf" +
				"9124d0e56f0d215c9c5e872a30a3966ac8fb3b05a495b4c" +
				"7583414f6b3fef36cd188697309aef11eed273dfb525d36" +
				"0d86915679ed2949e75a44c8dfa0ba395b6f150f61a57b2" +
				"962c27bed2a3225748326cafe4da456cd3b7bbdd899e663" +
				"8ce851f2d5b7722ea86f63606bd62c2a7d8f4cd5e847296" +
				"421b5")));
		appId = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(""
				+ "7390f62e9e27b73d1efd8d814512cc12db28ec1b67a0f9199cfd1780"
				+ "7bc5b22d6b714b1bf4dd258925fcbb0f2acbc9d16566583e86142af2"
				+ "ab735e948afff0eabc21d7d27d41183122fcbfb1a3ee38e17fcbe7d1"
				+ "a2972a8968ec9ff20521f506b9678f8345aa7e14b4cde1f538a69d025"
				+ "9c54090c5a069b6f26d8d8f8b9f2174f7803a2c98e32df6f70c66a730"
				+ "29a3453da4bab2b89693e24cd7a7c55af0e40302e746ed7d273b31ecb"
				+ "152b4e7f4b3cd")));
		channel = AESUtils.decrypt("f64dcad4184bac42d32b5c4a18e8d85181fe41f8226e224a9d2"
				+ "0fc942e036862");
		// Two rounds. Across the block, serverUrl, secretKey and appId take three rounds, appKey
		// and channel take one, and endpoint takes two.
		endpoint = AESUtils.decrypt(AESUtils.decrypt("91ffe8c482076c42850355387726ea81d66fc31c8" +
				"e95f6f710680c37a90f5affc755e0465632017ab866500729ec5a1a" +
				"fad8ccf720c8a8ebb1bcc8be32cca18e37a88caf6b6f003be58ede94" +
				"b72f9b5a"));
	}

}
