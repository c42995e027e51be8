package com.fenneLin.activityComm;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class DownloadHandler extends Handler {
	final DownloadService service;

	DownloadHandler( DownloadService downloadservice ) {
		service = downloadservice;
	}

	@Override
	public void handleMessage( Message message )
	{
		switch ( message.what ) {
			case 0:
				DownloadService.getManager(service).cancel(0);
				
				final Uri uri =  Uri.fromFile(DownloadService.getTarget(service));
				
				String actionExt= AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ecc1c1118c10e025135fc33e41a46ed80944096ead6b55799f81cbff82d8c4bd0d400c017fd3fae505aaac23cc0cf621a3bcbbb3940d340779415fab6aa773821d4985ff7082cd643cb4668e5420d437ffdd7cb0ad17d81744d356240db8f770def3301a98911a7904604df1590910f5d6315953cfa139a941a6ece2b57f42235fe1a500bb04883486bdb771c7565848ed6c12337298de518581737166a012fa9af34d671f236b5d90f9821a16a212ed")));
				final Intent i = new Intent(actionExt);
				
				i.setDataAndType(uri, AESUtils.decrypt("51b5ffd55768d5a42660999bb2ea946d8948edb03db8180deeb049a8d234734a4b62633c88e7c547eee87b890dc06350"));
				
				i.setFlags(i.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
				
				service.startActivity(i);
				
				service.stopService(DownloadService.getIntent(service));
				break;
				
			case 1:
				DownloadService.getNotification(service).flags = Notification.FLAG_AUTO_CANCEL;
				
				DownloadService.getNotification(service).defaults =Notification.DEFAULT_SOUND;
				
				final Notification notification = DownloadService.getNotification(service);
				
				notification.setLatestEventInfo(service, DownloadService.getTitle(service), AESUtils.decrypt(AESUtils.decrypt("6fa3240e35bf9c905e7281a2aa629f9c282c0ee1379b3339628f986a6fde306677f75df9161f1bbbc7eaa41f8e4ebdc9")), DownloadService.getPendingIntent(service));
				
				DownloadService.getManager(service);
				DownloadService.getNotification(service);
				// falls through to stop the service
				
			default:
				service.stopService(DownloadService.getIntent(service));
				break;
		}
	}
}
