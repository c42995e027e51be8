/*
 * Builds one conversation entry from a JSON object, reading each field under a key produced by
 * AESUtils.decrypt. A type string selects e_2 among e.a, e.c and e.b by exact match, and a status
 * string, compared without case, selects f among d.a to d.d. Missing keys give empty strings from
 * optString rather than exceptions. a() returns the a text for e.a entries and b otherwise, and
 * compareTo orders entries by the d_3 date, earliest first.
 */
package com.umeng.fb;

import java.util.Date;

import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

// A single entry of a conversation (see f), parsed from a JSON object
public final class c_2 implements Comparable {

	public c_2(final JSONObject json) throws Exception {
		// A null object is the only case this constructor rejects itself; the exception message
		// also comes from decrypt.
		if (null == json) {
			noOp();
			String body = AESUtils.decrypt("6d8972b91adea8cbd23580a393682a538c2c13cb3233ad966a3c7270a9b1e42bc7aeaa2340199afc8931908aa372b65b998c8368c5ba706a1b88f8c113954fbf57a156ff30f6c5555be887b42bccf436f17640b7cd2ad0c39b5e08553a4277faa16470f73279a2e3a3eea4b5b1f0bcfe");
			noOp();
			String target = AESUtils.decrypt(body);
			noOp();
			String name = AESUtils.decrypt(target);
			throw new Exception(name);
		}

		this.g = json;

		noOp();
		String contact = AESUtils.decrypt("8d4e997bcd8a0fe402577afc754f830048ec4261931912cd92f35bd77650c524422dba0010ef217f28724ad39e9488ea");
		noOp();
		String str = AESUtils.decrypt(contact);
		noOp();
		String field = json.optString(str);
		noOp();

		{
			String key = AESUtils.decrypt("6d2362bddb01f1936376ebd071408fe5c1c8744719e743be42952a00d2ca3a0c6c836f0b6ffca9f70fcdbfa97a364a8308fde7b9882854ea12afda0fc02f22c8ab81685319c63178c5d090fd801a67d6864c58515f31c4fcae3dbcc142819cd66daa56f66a64632049ea50bf56c192a2");
			noOp();
			String value = AESUtils.decrypt(key);
			value = AESUtils.decrypt(value);
			// Exact, case-sensitive comparison; when none of the three values match, e_2 stays
			// null and a() returns b.
			if (value.equals(field)) {
				this.e_2 = e.a;
			}
			else {
				String what = AESUtils.decrypt("44b5d08e2f2444c8c1540731dfa38eaac48c6b89ddb5e0f83043eb5f3ea757f23bbfef0f780d562954ed28db19d9d27c4e66662a4e734881b6197c352e523e50647e3d8a88acee1ab88d8e7079a5c5f2674045831cc0cd82d6f916eb0771e7839ec54415a64f053e54474c74426467f3");
				noOp();
				String machine = AESUtils.decrypt(what);
				noOp();
				noOp();
				what = AESUtils.decrypt(machine);
				if (what.equals(field)) {
					this.e_2 = e.c;
				}
				else {
					noOp();
					machine = AESUtils.decrypt("2ab0b358272e65fb242d943b3dc6c508");
					if (machine.equals(field)) {
						this.e_2 = e.b;
					}
				}
			}

		}

		{
			noOp();
			String where = AESUtils.decrypt("bb9dcff81ac3c952ec71b97e275bd3da22563be6275dc26646b1ea389ed2b718bd73c601e0a39ce081f1c31e9f377aa3d8fd8c2f24c4bbc1916922ef0626de4d7d35282dc14ac9f8df40ec0bd823eea10071bd422b43fbc63da92421270154a7e9673628cefee8297a77d7a183e120c8");
			noOp();
			str = AESUtils.decrypt(where);
			noOp();
			noOp();
			String movement = AESUtils.decrypt(str);
			noOp();
			noOp();
			String direction = json.optString(movement);
			noOp();
			noOp();

			{
				// The status value is compared without regard to case
				noOp();
				String compare = AESUtils.decrypt("af19d4b52faf2698b0e673d0a4d434232a6ae9395d8a4a5da24ac3326461191f099a63619c7554e364cf1113172db9c7");
				noOp();
				noOp();
				compare = AESUtils.decrypt(compare);
				if (compare.equalsIgnoreCase(direction)) {
					this.f = d.a;
				}
				else {
					noOp();
					noOp();
					compare = AESUtils.decrypt("88bf27240baa840cd0e473e39e6dfa68");
					if (compare.equalsIgnoreCase(direction)) {
						this.f = d.b;
					}
					else {
						noOp();
						compare = AESUtils.decrypt("283855be48f59db9794f4e281303708a7bba862180d6e9a42cf168833567196ff00c9f2a69ab9c2eba92d95088aac770");
						if (AESUtils.decrypt(compare).equalsIgnoreCase(direction)) {
							this.f = d.c;
						}
						else {
							noOp();
							where = AESUtils.decrypt("02a82969932afcb8879bb49e00ed9e185bf5db5b833af29de2c0cfce475c079ceab3457a173c81ac4c1a0adc44b61753842aff6a08cbee238fa67733aa6ce32b034e7492138bfde957901550696ce8f5b7fba441832cf17f703a2480b869b35a4cfd116a0e4c9cccef7fb3f0fc6ccdbb");
							str = AESUtils.decrypt(where);
							noOp();
							noOp();
							if (AESUtils.decrypt(str).equalsIgnoreCase(direction)) {
								this.f = d.d;
							}
						}
					}
				}
			}
			// a is filled only for e.a entries and stays null for every other type.
			if (this.e_2 == e.a) {
				str = AESUtils.decrypt("a98ed2f271a622ea52888cee2bceab2a13b8836c4dda7c63ea83bb6a5a4dc2f8eca5108fa2688cfb0d22b7d458b5d7be");
				noOp();
				noOp();
				movement = AESUtils.decrypt(str);
				noOp();
				noOp();
				this.a = json.optString(movement);
			}
			where = AESUtils.decrypt("b99fedd917033826c0b4a69baf2285b9");
			noOp();
			noOp();
			this.b = json.optString(where);
			noOp();
			noOp();
			// Falls back to a second key when the first one yields nothing
			if (com.umeng.common.b.b_2.c(this.b)) {
				noOp();
				noOp();
				str = AESUtils.decrypt("760d1599805f05115b279cd8f40d80b1212f1228b9de22aee90af6e38b8c7b008cbd034f427368f05a271bc1f4f27d6fc1be9353fdf104fa3db9c3d3dcdce22472b7e537546bb94d60fac3ddc3f2ead142f87da1c7846a201f7edef9e0f442332e9818f36405ce25b34730db45a9af49");
				movement = AESUtils.decrypt(str);
				noOp();
				direction = AESUtils.decrypt(movement);
				this.b = json.optString(direction);
			}
		}
		{
			this.c = json.optString(AESUtils.decrypt("5bacf8b625e67576c5d5a2cf7961ed16"));
		}

		noOp();
		String field1 = AESUtils.decrypt("8f5d1c5ba12330d713632f31c5bc7694");
		noOp();

		// d_3 comes from l.a applied to the date text; compareTo treats an entry whose d_3 is null
		// as equal to any other.
		this.d_3 = l.a(json.optString(field1));
	}

	String a;
	String b;
	public String c;
	/**
	 * Kept as d.c when the status matches none of the four values.
	 */
	public d f = d.c;
	public e e_2;
	// The JSON object this entry was parsed from
	public JSONObject g;
	public Date d_3;

	/**
	 * For an e.a entry this returns a; for any other type, or a null e_2, it returns b.
	 */
	public final String a() {
		noOp();
		if (this.e_2 == e.a) {
			noOp();
			return this.a;
		}
		else {
			return this.b;
		}
	}

	@Override
	public final int compareTo(final Object other) {

		// The argument must be a c_2, or the cast throws. Example: this entry dated earlier than
		// other makes otherDate.after true, giving -1, so this entry sorts first; either date
		// missing gives 0.
		Date otherDate = ((c_2) other).d_3;
		noOp();
		noOp();
		if (d_3 != null && otherDate != null) {
			noOp();
			noOp();
			if (!otherDate.equals(d_3)) {
				noOp();
				return otherDate.after(d_3) ? -1 : 1;
			} else {
				return 0;
			}
		} else {
			return 0;
		}
	}

	/**
	 * Empty body; every call to it has no effect.
	 */
	public static void noOp() {

	}

}
