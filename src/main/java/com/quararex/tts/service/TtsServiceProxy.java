/*
 * Client side of the binder calls to the text-to-speech service. Each method writes an interface
 * token and its arguments into a fresh Parcel, sends it through the remote IBinder under a fixed
 * transaction code, and reads back an int. The codes 1 to 4 and the order of writes must match
 * what TtsServiceStub.onTransact reads for the same code. Every method obtains two parcels and
 * recycles both in a finally block, so they return to the pool even when transact or readException
 * throws.
 */
package com.quararex.tts.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class TtsServiceProxy implements TtsService {

	/**
	 * The binder passed in by TtsServiceStub.asInterface. Every call goes through it, and asBinder
	 * hands it back unchanged.
	 */
	private IBinder remote;

	TtsServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public int getCount() throws RemoteException {
		Parcel dataSend = Parcel.obtain();
		Parcel dataRecv = Parcel.obtain();
		// Starts at 0 only so the variable is definitely assigned; on any exception the method
		// throws instead of returning it.
		int value = 0;
		try {
			dataSend.writeInterfaceToken(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("" +
					"be0be18a4ee7f248059c608e95d4512f2a4300c07d58d5501a589f2def8" +
					"ed69cf03702cbc2a4acc5a405f4cfc960577cd9c6e6c87d2ede451f6db" +
					"35d8a4a4f347810f4ab42c3cd3c60fef8850599b521ccb500fe230f162" +
					"b2706cd5864ddfcb657b8a1780e9fc0bcd11b10363280c80ad65b1b24a6" +
					"4f31d7675436353cbbf1271534218b86d5285a67cc7f9eb261949a7b47f" +
					"105c8a4419d5fade45789990e8162b7d82874e902b63e77a778abb0d18d" +
					"72855107d431f90c8d05756050d039bb333ecc08edff7a6814e4ae02b4d" +
					"07c2d740b1adc50c5b0295ba15f05afc0eb874a171ebc7d07b070b3643d" +
					"61915dbd9f"))));
			// Flags 0 makes this a blocking two-way call, so dataRecv is filled before transact
			// returns.
			remote.transact(1, dataSend, dataRecv, 0);
			// Rethrows an exception the service wrote into the reply, before reading a result int
			// that would then be absent.
			dataRecv.readException();
			value = dataRecv.readInt();
		} finally {
			dataRecv.recycle();
			dataSend.recycle();
		}
		return value;
	}

	@Override
	public int submit(TtsTask task) throws RemoteException {
		Parcel dataSend = Parcel.obtain();
		Parcel dataRecv = Parcel.obtain();
		int result = 0;
		try {
			dataSend.writeInterfaceToken(AESUtils.decrypt(AESUtils.decrypt(""
					+ "ef7548b7abb54fd02df0f111476afbaa46fb257df0dde5be7a7b267"
					+ "0312754b7b34ceff5e088cea9c2d513a3a2ca1c1a6c4c961bd271bc"
					+ "3e10ded33f7097042c1d7bfb98292fa113fc3b55ee120b76297531f"
					+ "1c07b037f16a924717c0634e4da8e33c2fed7291d481c069fb2434a"
					+ "aeb9")));
			// A leading 1 or 0 tells the stub whether task fields follow, so a null task travels
			// as a single 0 and arrives as null.
			if (task != null) {
				dataSend.writeInt(1);
				task.writeToParcel(dataSend, 0);
			} else {
				dataSend.writeInt(0);
			}
			remote.transact(2, dataSend, dataRecv, 0);
			dataRecv.readException();
			result = dataRecv.readInt();
		} finally {
			dataRecv.recycle();
			dataSend.recycle();
		}
		return result;
	}

	@Override
	public int removeTask(String id) throws RemoteException {
		Parcel dataSend = Parcel.obtain();
		Parcel dataRecv = Parcel.obtain();
		int result = 0;
		try {
			dataSend.writeInterfaceToken(AESUtils.decrypt(AESUtils.decrypt("ef7548b7abb54fd02df0f111476afbaa46fb257df0dde5be" +
					"7a7b2670312754b7b34ceff5e088cea9c2d513a3a2ca1c1a6c4c961bd271bc" +
					"3e10ded33f7097042c1d7bfb98292fa113fc3b55ee120b76297531f1c07b037" +
					"f16a924717c0634e4da8e33c2fed7291d481c069fb2434aaeb9")));
			dataSend.writeString(id);
			remote.transact(3, dataSend, dataRecv, 0);
			dataRecv.readException();
			result = dataRecv.readInt();
		} finally {
			dataRecv.recycle();
			dataSend.recycle();
		}
		return result;
	}

	@Override
	public int getTaskState(String id) throws RemoteException {
		Parcel dataSend = Parcel.obtain();
		Parcel dataRecv = Parcel.obtain();
		int result = 0;
		try {
			// Unlike the other calls, this token comes from one decrypt round of a different
			// constant, matching the one stub case 4 enforces.
			dataSend.writeInterfaceToken(AESUtils.decrypt("5a69f6fa0944e087cb1b6ccf1452efd33c12e007152d8641" +
					"77d0d348e2f7b0281deab6ef48fcc11f8681427d777517a9"));
			dataSend.writeString(id);
			remote.transact(4, dataSend, dataRecv, 0);
			dataRecv.readException();
			result = dataRecv.readInt();
		} finally {
			dataRecv.recycle();
			dataSend.recycle();
		}
		return result;
	}

}
