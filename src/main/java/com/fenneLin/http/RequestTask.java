/*
 * Sends one request on the shared client and follows 301 and 302 replies by hand. For a 200 or 206
 * reply, it either appends the body to the file named by the task's tag or stores the body text as
 * the task's extra. When the task is cancelled, the tag's extension may first be changed to the
 * one in the final URL or header.
 */
package com.fenneLin.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Runs one HttpRequest on a pool thread and reports through owner.postMessage: 1 for progress, 0
 * for done, -1 for failure.
 */
final class RequestTask implements Runnable{
	final HttpRequestManager owner;
	private final HttpRequest task;
	RequestTask(HttpRequestManager manager,HttpRequest task)
	{
		owner = manager;
		this.task = task;		
	}
	public final void run() {
		HttpRequest task = this.task;		
		try {
			// getHttpContext gives every request the shared cookie store.
			HttpResponse response = owner.client.execute(task.getRequest(), owner.getHttpContext());
			//处理302、301跳转
			int httpCode = response.getStatusLine().getStatusCode();
			// The loop ends as soon as a reply is not a 301 or 302.
			while (httpCode == HttpStatus.SC_MOVED_TEMPORARILY || httpCode == HttpStatus.SC_MOVED_PERMANENTLY) {
				Header tag = response.getFirstHeader(AESUtils.decrypt(AESUtils.decrypt("888625d6d8d75f1acb8fec05d22af8440d78eaae6734800ccb29066872b730ab2dc7dd608b3b5a1da5be19fc4cd19354e99c64dedf10ba0b734da28a71ed0d3d74112acfb7ddde643ef517b11d78874feeba8266fba918e83e57e78ee4100833e26dd977a66e27184fdebe6497f2ddcd")));
				// Each hop updates the task's URL, so task.getRequest() builds the next request
				// from it.
				String url = tag.getValue();
				task.setUrl(url);
				HttpEntity redirectEntity = response.getEntity();
				// The redirect body is read to the end first, so its connection goes back to the
				// pool before the next execute.
				if (redirectEntity != null)
					redirectEntity.consumeContent();
				response = owner.client.execute(task.getRequest(), owner.getHttpContext());
				httpCode = response.getStatusLine().getStatusCode();
				if(200 == httpCode || HttpStatus.SC_PARTIAL_CONTENT == httpCode)
				{
					if (task.isCancelled()) {
						String tag2 = task.getTag();
						if (tag2 != null && tag2.length() > 0) {
							int lastDot = tag2.lastIndexOf('.');
							// Example: a tag of "/d/a.bin.s" gives tmpExt "/d/a.bin" and ext2
							// ".bin". A tag with fewer than two dots throws here, which ends up in
							// the catch with code -1000.
							String tmpExt = tag2.substring(0, lastDot);
							int dot = tmpExt.lastIndexOf('.');
							String ext2 = tmpExt.substring(dot);
							url = url.toLowerCase();
							if (!url.endsWith(ext2)
									&& (url.endsWith(AESUtils.decrypt(AESUtils.decrypt("a76facc8963c57923568f120ee8bb8e4a63f88ec9a50a963ba7cd0702a9c3a348f9f1b19400ebc31ba28ab1b84ec9d2a")))
									|| url.endsWith(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ee52d2a75b7628761e49fb390f37176b3188e45b22ab580bc1c367b9c03a516356c1a223cd6e0d1bd9999658ac21be64778289496bcb1611da2aedfe1a0e2b3faebf893a742404b4debb5c4a2172d75f156158c7c5925e3117ceb008bdccf41987bd4b891471d64936f588307221f79b"))))
									|| url.endsWith(AESUtils.decrypt("b07db424a8c49deb3fca410c47da1896"))
									|| url.endsWith(AESUtils.decrypt("68573fbcd7f260cc16f1e8cde79f5306")))) {
								dot = url.lastIndexOf('.');					
								// Continuing the example, a URL ending in ".dat" turns "/d/a.bin"
								// into "/d/a.dat", and the suffix is then added after it.
								String path = String.valueOf(tmpExt.replace(ext2,url.substring(dot)));
								path = new StringBuilder(path).append(AESUtils.decrypt("b84ca6bd0ad586b43b789d29d48fbe15")).toString();	
								task.setTag(path);						
							}					
						}
					}
				}
			}
			
			//获取文件真实名称
			if (200 == httpCode || HttpStatus.SC_PARTIAL_CONTENT == httpCode) {			
				if (task.isCancelled()) {
					String tag2 = task.getTag();
					if(tag2 != null && tag2.length() > 0)
					{
						int lastDot = tag2.lastIndexOf('.');
						String tmpExt = tag2.substring(0, lastDot);
						int dot = tmpExt.lastIndexOf('.');						
						String ext2 = tmpExt.substring(dot);
						
						// After any redirects, a header on the final reply can rename the tag by
						// the same rule as the redirect URL.
						Header tag = response.getFirstHeader(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3454429080e7cbe001c2127a776e026bbf03763d5521441a82687d3930cd76462d074a4c312124f14689f6bf249fa752a3c479d8c5bedc147fd0fa6e089bf04e98258c0fc632de5f711e6d284952a6be00e73bb7ad8e471b3b67713620ef75469ef2e037e6aec3f60e2f9c44ec660146815f9d38011699f1bf21fb31fdcae7ea5424ff534b8e22afe2e2aa7663f879741afec220be9cc66552ecef0be07fb5819fc0ff5dd1c0429a1b772d2211b6965a"))));
						if(tag != null)
						{						
							String url = tag.getValue();
							url = url.toLowerCase();
							if (!url.endsWith(ext2)
									&& (url.endsWith(AESUtils.decrypt(AESUtils.decrypt("a76facc8963c57923568f120ee8bb8e4a63f88ec9a50a963ba7cd0702a9c3a348f9f1b19400ebc31ba28ab1b84ec9d2a")))
									|| url.endsWith(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ee52d2a75b7628761e49fb390f37176b3188e45b22ab580bc1c367b9c03a516356c1a223cd6e0d1bd9999658ac21be64778289496bcb1611da2aedfe1a0e2b3faebf893a742404b4debb5c4a2172d75f156158c7c5925e3117ceb008bdccf41987bd4b891471d64936f588307221f79b")))) 
									|| url.endsWith(AESUtils.decrypt(AESUtils.decrypt("1aa6fc7f5ab59cc90fb5231e2b3120b4f137ae90460dbb417805798d381c128cc03f0b9ab0adcfb075fc59fbec1be044")))
									|| url.endsWith(AESUtils.decrypt(AESUtils.decrypt("e42cdf20b9511deaadb027f2921c7f148e88b8499effeb1f0a7e407bfecd0e624a2748199b3d7490e8151def1a38fc67"))))) {
								dot = url.lastIndexOf('.');								
								String path = String.valueOf(tmpExt.replace(ext2,url.substring(dot)));
								path = new StringBuilder(path).append(AESUtils.decrypt("b84ca6bd0ad586b43b789d29d48fbe15")).toString();	
								task.setTag(path);
							}
						}
					}
				}				
			}
			// The status code is stored before any body is read, so every branch below reports
			// with it.
			task.setCode(httpCode);
			HttpEntity entity = response.getEntity();		
			
			if(200 == httpCode || HttpStatus.SC_PARTIAL_CONTENT == httpCode)
			{			
				String path = task.getTag();			
				if(path != null && path.length() > 0)
				{
					//剩余文件长度
					InputStream is = entity.getContent();
					long contentLength = entity.getContentLength();
					int status = task.getStatus();
					//每次请求都是剩余的数据量，假设服务器端不支持断点续传，status为0，成为总量不影响，假设支持，总量要加上之前已经下载完成的
					task.setRetryCount((int)contentLength + status);
					File file = new File(path);
					boolean fileExist = file.exists();
					if(fileExist)
					{
						//检查file和status是否一致，不一致则删除文件并报错
						if(file.length() != status)
						{
							file.delete();
							task.setCode(-1001);
							task.putExtra(AESUtils.decrypt("fc8af35dec6190567e49335367bb1007a8cafa05ab26a3d15c3982be1336b525"));
							owner.postMessage(-1, task);
							return;
						}
					}
					
					if(!fileExist)
						file.createNewFile();
					
					// The file is opened in append mode, so a resumed download continues after the
					// bytes already on disk.
					FileOutputStream fos = new FileOutputStream(path,true);
					byte[] buffer;
					// A reply under 16 KiB gets a buffer of exactly its length; for example, a
					// length of 5000 gives a 5000-byte buffer. Larger or unknown lengths use 16384
					// bytes.
					if(contentLength > 0 && contentLength < 1024*16)
						buffer = new byte[(int)contentLength];
					else
						buffer = new byte[1024*16];	
					
					while(true)
					{	
						int actualReadBytes = is.read(buffer);
						if (actualReadBytes == -1)
							break;
						
						fos.write(buffer, 0, actualReadBytes);
						
						
						status += actualReadBytes;												
						task.setStatus(status,false);
						
						// Sends a progress message after each chunk is written.
						owner.postMessage(1, task);	
						// When the task is aborted, the file is closed and no done message is
						// sent.
						if(task.isAborted())
						{
							fos.close();
							return;
						}
					}					
					fos.close();
					owner.postMessage(0, task);
				}
				else
				{
					entity = response.getEntity();
					// Without a tag, the whole body is read as text and kept as the task's extra.
					String result = EntityUtils.toString(entity, AESUtils.decrypt("c9e8fe84a651d079e2dc6f5e273f68d6")); 
					task.putExtra(result);
					owner.postMessage(0, task);
				}
			}
			else
			{
				// For any other status, the body text goes into the task's extra and a failure is
				// reported.
				task.putExtra(EntityUtils.toString(entity, AESUtils.decrypt(AESUtils.decrypt("dad5a215270c48017319ceecde1b083a20fe59c039c9691658b0b7879d47fd1af3e704351fa84a8afa595e3992175f0464597960f73b2d1ead27e91c6417f63cea726e74bbc12c6e701bd779eed0e4acd110f811c7b4692202d2038ca9f532538113dffca678720c313834b72cbe2454"))));
				owner.postMessage(-1, task);
				return;
			}		
		} catch (Exception e) {
			// Any exception, from network, file or string handling, becomes code -1000, with the
			// exception stored as the extra.
			task.setCode(-1000);
			task.putExtra(e);
			owner.postMessage(-1, task);
			e.printStackTrace();
		}		
		
	}
}
