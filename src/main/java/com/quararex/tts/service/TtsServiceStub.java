/*
 * Server side of the same binder interface. Subclasses implement the four TtsService methods, and
 * onTransact unpacks each incoming Parcel, calls the matching method and writes its int result.
 * Clients get a TtsService through asInterface, which returns an in-process object directly or
 * wraps the binder in TtsServiceProxy. For every code, the token check, argument reads and reply
 * writes must mirror the proxy method with that code: 1 getCount, 2 submit, 3 removeTask, 4
 * getTaskState.
 */
package com.quararex.tts.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public abstract class TtsServiceStub extends Binder implements TtsService {

	public TtsServiceStub() {
		/* do nothing */
	}

	/**
	 * Null in gives null out. queryLocalInterface is asked with the same token the proxy writes
	 * for submit and removeTask. When it yields a TtsService in this process, calls go to that
	 * object with no Parcel; otherwise each call is packed by TtsServiceProxy.
	 */
	public static TtsService asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iface = obj.queryLocalInterface(AESUtils.decrypt(AESUtils.decrypt("ef7548b7abb54fd02df0f111476afbaa46fb257df0dde5" +
				"be7a7b2670312754b7b34ceff5e088cea9c2d513a3a2ca1c1a6c4c961bd271bc3e" +
				"10ded33f7097042c1d7bfb98292fa113fc3b55ee120b76297531f1c07b037f16a" +
				"924717c0634e4da8e33c2fed7291d481c069fb2434aaeb9")));
		if (iface != null && iface instanceof TtsService) {
			return (TtsService) iface;
		}
		return new TtsServiceProxy(obj);
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {

		switch (code) {
		// Answers the system's descriptor query with the string from one decrypt round, the same
		// expression case 4 enforces.
		case INTERFACE_TRANSACTION: {
			String descriptor = AESUtils.decrypt("5a69f6fa0944e087cb1b6ccf1452efd33c12e007152d864177d0d348e2f7b0281deab6ef48fcc11f8681427d777517a9");
			reply.writeString(descriptor);
			return true;
		}
		case 1: {
			// enforceInterface throws SecurityException when the token at the head of data
			// differs, so getCount is never reached. The token is the three-round expression that
			// proxy getCount writes.
			data.enforceInterface(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("be0be18a4ee7f248059c608e95d4512f2a4300c07d58d5501a589f2def8ed69cf0" +
					"3702cbc2a4acc5a405f4cfc960577cd9c6e6c87d2ede451f6db35d8a4a4f34781" +
					"0f4ab42c3cd3c60fef8850599b521ccb500fe230f162b2706cd5864ddfcb657b8" +
					"a1780e9fc0bcd11b10363280c80ad65b1b24a64f31d7675436353cbbf12715342" +
					"18b86d5285a67cc7f9eb261949a7b47f105c8a4419d5fade45789990e8162b7d8" +
					"2874e902b63e77a778abb0d18d72855107d431f90c8d05756050d039bb333ecc0" +
					"8edff7a6814e4ae02b4d07c2d740b1adc50c5b0295ba15f05afc0eb874a171ebc" +
					"7d07b070b3643d61915dbd9f"))));
			int _result = this.getCount();
			// The reply starts with the no-exception marker that the proxy's readException
			// consumes, then the result int. If getCount throws, nothing is written here.
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case 2: {
			data.enforceInterface(AESUtils.decrypt(AESUtils.decrypt("ef7548b7abb54fd02df0f111476afbaa46fb257df0dde5" +
					"be7a7b2670312754b7b34ceff5e088cea9c2d513a3a2ca1c1a6c4c961bd271bc3e" +
					"10ded33f7097042c1d7bfb98292fa113fc3b55ee120b76297531f1c07b037f16a" +
					"924717c0634e4da8e33c2fed7291d481c069fb2434aaeb9")));
			TtsTask _arg0;
			// Reads the presence flag the proxy wrote; 0 means no task bytes follow and submit
			// receives null.
			if (data.readInt() != 0) {
				_arg0 = (TtsTask) TtsTask.CREATOR.createFromParcel(data);
			} else {
				_arg0 = null;
			}
			int _result = this.submit(_arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case 3: {
			// The token the proxy writes for this code.
			data.enforceInterface(AESUtils.decrypt(AESUtils.decrypt("ef7548b7abb54fd02df0f111476afbaa46fb257df0dde5" +
					"be7a7b2670312754b7b34ceff5e088cea9c2d513a3a2ca1c1a6c4c961bd271bc3e" +
					"10ded33f7097042c1d7bfb98292fa113fc3b55ee120b76297531f1c07b037f16a" +
					"924717c0634e4da8e33c2fed7291d481c069fb2434aaeb9")));
			String _arg0;
			_arg0 = data.readString();
			int _result = this.removeTask(_arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case 4: {
			// The token the proxy writes for this code.
			data.enforceInterface(AESUtils.decrypt("5a69f6fa0944e087cb1b6ccf1452efd33c12e007152d864177d0d348e2f7b0281deab6ef48fcc11f8681427d777517a9"));
			String _arg0;
			_arg0 = data.readString();
			int _result = this.getTaskState(_arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		default: {
			// Codes the switch does not handle go to Binder's own handling.
			return super.onTransact(code, data, reply, flags);
		}
		}
	}

}
