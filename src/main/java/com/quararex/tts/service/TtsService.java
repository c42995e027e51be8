package com.quararex.tts.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The calls the speech service app serves over its binder: TtsServiceProxy makes them, and
 * TtsServiceStub answers them with the transaction codes 1 to 4.
 */
public interface TtsService extends IInterface {
	int getCount() throws RemoteException;

	int submit(TtsTask task) throws RemoteException;

	int removeTask(String id) throws RemoteException;

	int getTaskState(String id) throws RemoteException;
}
