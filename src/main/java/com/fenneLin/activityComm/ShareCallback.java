/*
 * Dialog handler that acts only on button 1. It starts DownloadService from the TextReader with
 * three extras: a fixed name, MyApplication's storage path, and a target path built from
 * AppEnvironment's storage path plus a fixed suffix. It then logs the storage path and shows a
 * short toast. StoreItemClickListener's type 1 branch starts the same service with the same name
 * key, target-path key and suffix, so the service receives both requests in the same shape.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.widget.Toast;

import com.fenneLin.application.AppEnvironment;
import com.fenneLin.application.MyApplication;
import com.fenneLin.dialog.SimpleDialogClickListener;
import com.fenneLin.util.Logger;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ShareCallback extends SimpleDialogClickListener {
	final TextReader reader;
	ShareCallback(TextReader textReader)
	{
		this.reader = textReader;
	}
	@Override
	public void onClick(Object d, int which) {
		if (1 == which)
		{
			// Every extra key comes from AESUtils.decrypt at click time.
			Intent it = new Intent(reader, DownloadService.class);
			it.putExtra(AESUtils.decrypt("94ea3ed6f837fbc767ad7c5a601901a0"), AESUtils.decrypt(AESUtils.decrypt("e041a55e184f20b45d4870c99a0eb6c151dd1f6a30c0078af6cd4bd3799674e4be395b0af5303d930d5bcbbb357ff24dd4e988edfb0fbb2af7a8014a9669d408d241e7f5253ffc0c4fbd7923520d214f")));
	        // Two storage paths travel together. This one is MyApplication.storagePath as is. The
	        // target path uses AppEnvironment's storagePath, and nothing here checks that the two
	        // agree.
	        it.putExtra(AESUtils.decrypt("cb34b413f36ae065e23e11125d11796c"), MyApplication.storagePath);
	        Logger.log(AESUtils.decrypt(AESUtils.decrypt("717375660d3abdfd6528634b25645c10f84e94c17fa46dafb5f80b0059aca628a77a427bfb2c83ec767c93ad4f1b685d"))+MyApplication.storagePath);
            it.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d08b9f9cb55cba7203a05073b7ac33196046c16b8c6ea6ddbb47e883df3f6f995358b64633f5aa08b6f5b7f8d23d0e55c13382d2210dddf271185445e1d568bc8e62704b052eb4a9d1654272de791d16e1a5a6ae83d6972711745fa9a93d43830d6cfe535e8e6c845f183c61d9ad778f"))), AppEnvironment.getInstance().storagePath+
            		AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ff8682d7897504362fe3a188e6358980b9f2d4dc2031a2032a9699aec6018b0a0b334f790ea034431d47dc615b69407d30eda91b78b6e8a9cf1a6452fbc30f03f194a18263267c8e4c55cf6c7a856da83f5d8c9a5e69b345546f8d1b37035936142624a08ac0f0168da322dda10fb35909586dc4a0353f84ff566775a3dd27cad3edeb5b8fb3f22d2d0675a17470765d7fb3777f5badd0456f74494e58515c368e424080b411c61d1cf9d3e45f8787a5"))));
			// startService only queues the request and does not bind the service.
			reader.startService(it);
			// The toast appears right after startService returns, so it confirms that the request
			// was sent, not that the download finished.
			Toast.makeText(reader, AESUtils.decrypt(AESUtils.decrypt("a99dd7cd14ecedb06ac7a65612f0a23b86095457e4d72e8946dadefc7e64dec63ae62bac18cb4747b3bbeb3bea89fbac6e0ed0c4dc91dde94e1c413e603aeea6c1968bb1197d4725cf436907018e1145bff126c3eaa72a8c0f0c00093e472d11630d5c0595c04f65c90a4b6010db9c61")), Toast.LENGTH_SHORT).show();
		}
	}
}
