/*
 * Carries one text-to-speech request (text, voice, language and a timestamp) across the binder as
 * a Parcelable. writeToParcel and the private Parcel constructor must use the same field order and
 * types, since the Parcel holds no field names. TtsTaskCreator rebuilds tasks through the
 * package-private constructor.
 */
package com.quararex.tts.service;

import android.os.Parcel;
import android.os.Parcelable;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class TtsTask implements Parcelable {
	
	public String text;
	
	public String voice;
	
	public String language;
	
	public Long timestamp;
	
	public TtsTask() {
		super();
		// text and voice are filled from the identical expression, so a new task starts with both
		// equal.
		text = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e50" +
				"4bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8" +
				"395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281f" +
				"b283b801f2a6615e9ae8d538f0d6ce92")));
		voice = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e50" +
				"4bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8" +
				"395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281f" +
				"b283b801f2a6615e9ae8d538f0d6ce92")));
		language = AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c209862" +
				"8da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3" +
				"433aa9ff896695a47177"));
		// 最后更新时间, 默认0
		timestamp = 0l;
	}
	
	private TtsTask(Parcel src) {
		// 文本
		text = src.readString();
		// 音色
		voice = src.readString();
		// 语种
		language = src.readString();
		// 最后更新时间
		timestamp = src.readLong();
	}

	/**
	 * The byte parameter is ignored. This constructor gives the same-package creator a way in,
	 * since the Parcel constructor is private.
	 */
	TtsTask(Parcel src, byte unused) {
		this(src);
	}

	/**
	 * Raw Creator type, so createFromParcel returns Object and callers such as TtsServiceStub cast
	 * the result to TtsTask.
	 */
	public static final Parcelable.Creator CREATOR = new TtsTaskCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(text);
		dest.writeString(voice);
		dest.writeString(language);
		// writeLong unboxes timestamp, so a null timestamp throws NullPointerException here. The
		// public constructor sets 0, so this only happens if null is assigned later.
		dest.writeLong(timestamp);
	}
}
