/*
 * Keeps search and match state in one shared instance: searchIndex and nextIndex step through
 * occurrences of a keyword in a stored text, while compileWildcard or compileRegex build a
 * case-insensitive Pattern whose Matcher containsMatch reuses for each input. nextIndex depends on
 * the text and keyword stored by searchIndex, and containsMatch needs a successful compile
 * beforehand, since matcher starts null.
 */
package com.fenneLin.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class WildcardMatcher{
	public static final String[] wildcardTokens;
	static{
	    String[] wcTokens = new String[4];
        String em = AESUtils.decrypt("121f2c049b458799b1af590e8f7e77240e8c12b27873006d5ddd14d14a753017");
        wcTokens[0] = em;
        String em2 = AESUtils.decrypt("354d5a549337a6943879bd44fe9339a6bfd600af543972f5f0368c30d91b1df6a41a77d73b3a4ac19116b30b961b4b40159e51fe4c56cc8f9e02a2dd24abfe61b692e4b8dbb6741b83bdf006e781f039");
        wcTokens[1] = AESUtils.decrypt(em2);
        String em3 = AESUtils.decrypt("db325b22817631888357a9204c182ffe353c0fb0459d45f9718656bacd8cc8cf64eab606be9e4bc018aaa9ac785fced8c56362af600daaa04bf16016d2eada37dea62ea7ff68e8020a0137314653a12c");
        wcTokens[2] = AESUtils.decrypt(em3);
        String em4 = AESUtils.decrypt("db325b22817631888357a9204c182ffe353c0fb0459d45f9718656bacd8cc8cf54c3d4c6546ea8debf7c8dc01b2856b79643f488fc2e9220499a340d9009d1fc38ff58787d85595018469718d5409bb3");
        wcTokens[3] = AESUtils.decrypt(em4);
	    wildcardTokens = wcTokens;
	}

	private Pattern pattern;
	private Matcher matcher;
	private String text;
	private String keyword;
	/**
	 * -1 means no current match; nextIndex then returns -1 without searching.
	 */
	private int position;
	private static WildcardMatcher instance;
	private WildcardMatcher(){
		position = -1;
	}

	/**
	 * Created on first use; every caller shares the same fields.
	 */
	public static WildcardMatcher getInstance() {
		if (instance == null) {
			instance = new WildcardMatcher();
		}

		return instance;
	}

	public static String trimLeading(String text){
		int l = text.length();
		int i = 0;

		while (i < l){
			char c = text.charAt(i);
			if ((c > ' ') && (c != '　')){
				break;
			}

			i++;
		}

		if (i > 0){
			text = text.substring(i, l);
		}

		return text;
	}

	/**
	 * The flag selects direction rather than case: true searches forward from index with indexOf,
	 * false backward with lastIndexOf, and matching is exact either way. Example: text "abab",
	 * token "ab", index 1 gives 2 for true and 0 for false.
	 */
	public final int searchIndex(String text, int index, String token, boolean ignoreCase){
		this.text = text;
		keyword = token;
		int position = -1;

		if (ignoreCase){
			position = text.indexOf(token, index);
		} else {
			String tmp = this.text;
			position = tmp.lastIndexOf(token, index);
		}

		this.position = position;
		return this.position;
	}

	/**
	 * Steps from the stored position: forward from position+1 or backward from position-1. With
	 * "abab"/"ab" at 0, next gives 2, then -1, and every later call returns -1 until searchIndex
	 * runs again.
	 */
	public final int nextIndex(boolean next) {
		if (position == -1){
			return position;
		}

		int position;
		if (next){
			String tmp = text;
            position = tmp.indexOf(keyword, this.position + 1);
		} else {
			String tmp = text;
            position = tmp.lastIndexOf(keyword, this.position - 1);
		}

		this.position = position;
		return this.position;
	}

	/**
	 * When the flag is false the wildcard is rewritten char by char, with '*', '.' and '?' each
	 * replaced by an AESUtils.decrypt result and a prefix and suffix added; when true the wildcard
	 * is compiled as a regex unchanged.
	 */
	public final boolean compileWildcard(String wildcard, boolean unused){
		boolean compiled = false;
		String regex = wildcard;

		if (!unused){
		    String em = AESUtils.decrypt(AESUtils.decrypt("54e7bbf47633befb31f4128f6abed0b98b704426a7f1822b0862d345bf67dd6bf762ec3131c92847785f1fbb42d0a59b8e8f6ac3e1502bf9699331943251817af3471dbe9aad56c744aad1f271a132cf7f03627e7ff302a6f7aadf1bd4fd681ab9ef7a06de8cbb793c68f3cade4a8b51"));
			StringBuilder builder = new StringBuilder(AESUtils.decrypt(em));

			for (int i = 0; i < wildcard.length(); i++){
				if (wildcard.charAt(i) == '*'){
				    String em12 =AESUtils.decrypt( "597fc4b4e75093cb789ea2f6901b36f0e7e565d24f3ac5695aa2ff6678f91d441f53c4d04f20d6bbc760c9b5d8617425cc4e9e3f4027d81820d839a78284d39c1dbfd788a1b5d2c16eb28b61e83d20ec358ec61d29bed322248bb490fcf6b0146295c55e475c16b7a64978f2cac547ff");
					String em1 = AESUtils.decrypt(em12);
					builder.append(AESUtils.decrypt(em1));
				} else if (wildcard.charAt(i) == '.'){
				    String em1 = AESUtils.decrypt("f3899e1ce98878aacf2da24889fe6e142edc6136bc0c22721fe2011f0e451fdbc5aafdfff1a7772441be48c5ea061a53");
					builder.append(AESUtils.decrypt(em1));
				} else if (wildcard.charAt(i) == '?'){
				    String sq = AESUtils.decrypt("2d8478b3a496fee7e3279c9700786a7d");
					builder.append(sq);
				} else{
				    char cc = wildcard.charAt(i);
					builder.append(cc);
				}
			}

			String emm = AESUtils.decrypt("0579627ef0ef42ec5dead117f51f7da1");
            StringBuilder appendBuilder = builder.append(emm);
			regex = appendBuilder.toString();
		}

		try{
			// If compilation throws, neither pattern nor matcher is assigned, so the previous ones
			// stay in effect and false is returned.
			pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

			// The matcher's starting input does not matter, since containsMatch resets it to the
			// text being tested.
			Matcher matcher = pattern.matcher(AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177")));
            this.matcher = matcher;
			compiled = true;
		} catch (PatternSyntaxException e) {
			e.printStackTrace();
		}
		return compiled;
	}

	/**
	 * Unlike compileWildcard, a PatternSyntaxException propagates to the caller and the earlier
	 * pattern and matcher stay in place.
	 */
	public final void compileRegex(String regex) {
		pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		matcher = pattern.matcher(AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030"));
	}

	/**
	 * reset discards the previous input and search position, and find looks for the pattern
	 * anywhere in the text, not across the whole string.
	 */
	public final boolean containsMatch(String text) {
		Matcher matcher = this.matcher;
		matcher = matcher.reset(text);
		return matcher.find();
	}
}
