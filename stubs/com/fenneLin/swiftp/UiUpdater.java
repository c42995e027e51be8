package com.fenneLin.swiftp;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SwiFTP's UiUpdater (the FTP server's screen notifier, not served by any registry):
 * the screens registered here get message 0 whenever the server starts or stops.
 */
public final class UiUpdater {
	private static final List<Handler> clients = new ArrayList<Handler>();

	public static synchronized void registerClient(Handler client) {
		if (!clients.contains(client))
			clients.add(client);
	}

	public static synchronized void unregisterClient(Handler client) {
		clients.remove(client);
	}

	static synchronized void updateClients() {
		for (Handler client : clients)
			client.sendEmptyMessage(0);
	}
}
