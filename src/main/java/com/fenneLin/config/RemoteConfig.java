/*
 * secretKey is built once at class load by running AESUtils.decrypt three times over a constant.
 * Each instance copies it into baseUrl and apiUrl and decrypts its own token.
 */
package com.fenneLin.config;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class RemoteConfig {
	public static String secretKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ae6d6cc41c098fa8252f0de7a7fa272a851ece0588e93aca13d0931267d96e12830980b58870e77d80fbf9d2c214b95479ea3e6b4bb5ec2edf4933d2c07b12fa50e360d54754623ef97e2fe5336793258112284d2d4e4d0ced598d938ab1666311a975655a082cf432d39abed030775a"))) ;
	public static int timeoutSeconds = 30;
	public String baseUrl = secretKey;
	public String apiUrl = secretKey;
	public String token = AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030");
	public int retries = 0;
}
