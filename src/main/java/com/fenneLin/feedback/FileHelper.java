/*
 * Formats byte counts for display, hands the installed package file or a list of URIs to other
 * apps through share intents, opens a path in a viewer chosen by its MIME type, deletes directory
 * trees, and maps file-name extensions to small integer codes. All members are static and no state
 * is shared between them, so the methods can be called in any order. Text for intents, toasts, log
 * lines and extension checks comes from AESUtils.decrypt, sometimes nested two or three times.
 */
package com.fenneLin.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.fenneLin.application.MyApplication;
import com.fenneLin.util.Logger;
import com.fenneLin.util.PathParser;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Holds only static methods; declared final so it cannot be subclassed.
 */
public final class FileHelper {

	/**
	 * 转换单位
	 */
	public static String formatFileSize(long fileS) {
		String fileSizeString = "";
		// l1 selects the unit suffix: 0 keeps the raw byte count, 1 means the value was divided
		// once by 1024, 2 means it was divided twice.
		int l1 = 0;
		if (fileS >= 1024) {
			double size = fileS / 1024.0;
			// Only a value strictly greater than 1024 after the first division moves to the second
			// tier; e.g. 3,145,728 gives 3072, then 3.0 with l1 = 2, printed as 3.00.
			if (size > 1024) {
				size = size / 1024.0;
				l1=2;
			} else {
				l1=1;
			}
			// Builds a BigDecimal from the double and rounds half-up to two places; 1536 bytes
			// gives 1.5 with l1 = 1, shown as 1.50.
			fileSizeString = new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
		} else {
			// Below 1024 the count is printed as a whole number with no decimals, e.g. 512 stays
			// 512.
			fileSizeString = fileS + "";
		}

		StringBuilder sb = new StringBuilder(fileSizeString);
		if (l1== 0) {
			sb.append(AESUtils.decrypt("499a79706c64d05403475b99e1200b1e"));
		} else if (l1== 1) {
			sb.append(AESUtils.decrypt(AESUtils.decrypt("c3c5830c08b8d52e3849f6394d392647867d996ce68068dde993dd8020d04394f2db56a9d59b16ae336a6dd46e8ceaf7")));
		}
		// This is a separate if, but l1 holds one value, so at most one suffix is appended.
		if (l1== 2) {
			sb.append(AESUtils.decrypt("1c2681d21685c3546212ca80eb698123"));
		}
		return sb.toString();
	}

	/**
	 * 分享APK
	 */
	public static void shareApk(Context context) {
		ApplicationInfo packageInfo = null;
		try {
			// Looks up this app's package by MyApplication.packageName; an unknown name throws
			// NameNotFoundException, caught below so nothing is shared.
			packageInfo = context.getPackageManager().getApplicationInfo(MyApplication.packageName, 0);
			// sourceDir is the path of the installed package file, which is the file offered to
			// the share target.
			File file = new File(packageInfo.sourceDir);
			// When that file is missing, a short toast is shown instead of starting an activity.
			if (file.exists()) {
				Intent send = new Intent();
				send.setAction(AESUtils.decrypt("3d3dbc2f24edbb258f10e38604d40c32ddc3e69470332506bfb22a4356c2eab9"));
				send.setType(AESUtils.decrypt(AESUtils.decrypt("c6c370fc199e594456d6f005d84dbbe8ae2f0e1dec81df1d54012f1b4d0748c5a0d524ec99c0d5cddc9a50dc49710866")));
				send.putExtra(AESUtils.decrypt("ad560d6d3078412355f260fc75c3bc4fd30cb7d637d3ccd66e6d5b4e385e282d"), Uri.fromFile(file));
				context.startActivity(send);
			} else {
				Toast.makeText(context, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("56dd3e6f5644513f5d842a9d3fe0484578d2cb592245a9611b864e7ab71a33b0501e6f9b68abfac3ee0bde602bfabe52615e78654ee902f522d5d45452cb15f52802ac018e0ce99d076a6c6af2c9ae1bd847cfc335be1dca4da583b9b6a5fbb8a9424b95184141bf36419ce92ca995eeaa68a13a389876fe95723fa39e76d8abc15d2b2b4591740122c440795ed7d4571155987ecddbab925ac47f0b96bf589d9cc785dd4e6a13e6c61f8379f75917cad13695117cd172b02e5f7807702d419d58e2263f02a2def1ee6935ae3a635a5161dc36b34012b760c9bbac7c8c0b3b35c20e4929b74fc279c11218adf2c0c9ef"))), Toast.LENGTH_SHORT).show();
			}

		} catch (PackageManager.NameNotFoundException e) {
			// Failure only prints the stack trace; the method returns void, so callers get no
			// signal.
			e.printStackTrace();
		}
	}

	/**
	 * 分享本地文件
	 */
	public static void shareFiles(Context context, ArrayList<Uri> fileUri) {
		// A null or empty list returns silently without building an intent.
		if (fileUri != null && fileUri.size() > 0) {
			Intent intent = new Intent(
					AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ecc1c1118c10e025135fc33e41a46ed80944096ead6b55799f81cbff82d8c4bd0d400c017fd3fae505aaac23cc0cf621a3bcbbb3940d340779415fab6aa77382349383dd00986f7bc6e34a519abefa6c663c31a774fece358dd92aa9cdfeb7153ebced06906f5e2ff42e13b23e493e02ff8a5d66177504d60953651dbbce7794a7a9d817b98322b6db0fd2917bc01a226ccf073fed7ff0a26ad9b329e88f19fee7d9cb681e9fb2cf6aea8e8995cf0931dda9f42df4c98c17051883821f0e7bdf9642466cc171892c8e86edf22fab8ebe0d9c726c3142d74a41e954db0093e8656142b398aa1d290efb258d88b29eff1f"))));
			// The whole list goes under one extra, using the same encrypted key constant as
			// shareApk; the type set next also reuses shareApk's encrypted constant.
			intent.putExtra(AESUtils.decrypt("ad560d6d3078412355f260fc75c3bc4fd30cb7d637d3ccd66e6d5b4e385e282d"), fileUri);
			intent.setType(AESUtils.decrypt(AESUtils.decrypt("c6c370fc199e594456d6f005d84dbbe8ae2f0e1dec81df1d54012f1b4d0748c5a0d524ec99c0d5cddc9a50dc49710866")));
			// No FLAG_ACTIVITY_NEW_TASK is added here, so callers should pass a context that can
			// start activities on its own, such as an Activity.
			context.startActivity(intent);

		}
	}

	/**
	 * 删除文件夹
	 */
	public static boolean deleteDirectory(String filePath) {
		File file = new File(filePath);
		// A path naming a regular file returns false without deleting anything; a missing path
		// falls through and fails inside deleteRecursively.
		if (file.isFile()) {
			return false;
		}
		return deleteRecursively(file);
	}

	/**
	 * 递归删除文件夹
	 */
	private static boolean deleteRecursively(File file) {
		File[] files = file.listFiles();
		// listFiles() returns null for a missing or unreadable directory
		if (files == null) {
			return false;
		}
		// ret holds the result of the latest child only, while i counts the children whose delete
		// succeeded.
		boolean ret = false;
		int i = 0;
		// Subdirectories are emptied depth-first before their own delete is attempted.
		for (File item : files) {
			if (item.isFile()) {
				ret = item.delete();
			} else if (item.isDirectory()) {
				ret = deleteRecursively(item);
			}
			if (ret) {
				i++;
			}
		}
		// The directory itself is removed only when every child was counted as deleted; an empty
		// directory has i == 0 == files.length, so it is deleted directly.
		if (i == files.length) {
			ret = true;
		} else {
			ret = false;
		}

		if (ret) {
			// File.delete fails on a non-empty directory, which is why the children are deleted
			// first.
			ret = file.delete();
		}
		return ret;
	}

	public static boolean openFile(String path) {
		File file = new File(path);
		boolean result = false;
		PathParser pm = new PathParser(path);
		MimeTypeMap map = MimeTypeMap.getSingleton();
		// The extension comes from PathParser and is looked up in the platform MimeTypeMap; an
		// unknown extension gives null, and false is returned without starting anything.
		String ext = PathParser.getExtension(path);
		String type = map.getMimeTypeFromExtension(ext);
		if (type != null) {
			try {
				Intent intent = new Intent(AESUtils.decrypt(AESUtils.decrypt("30dda7461963b787f48327a0ca97862c024d33f34796a951d75fc0fa74e186fc6b7003fbace2929022dcda10a7a5eb4e7d98e3446943ac1f292ac3793b0ab1e4cd3bf423e38d789adbb56cdb4c3af572")));
				// NEW_TASK is needed because the activity is started from the application object
				// rather than from an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.fromFile(file), type);
				MyApplication.getInstance().startActivity(intent);
				// True means startActivity returned without throwing, not that a viewer actually
				// displayed the file.
				result = true;
			} catch (Exception e) {
				Logger.log(AESUtils.decrypt(AESUtils.decrypt("1eb54c2a1f1222ff559d8cbd1476786aafdfc5621738bf2c6e545f319abaaa9c1ad5c0e9cb78bedcb27df20b32a679ede16d358b24c79da9d5638b2c1896a6c8c48e41885fb0bd5e538db255ea871b22")));
			}
		}
		return result;
	}

	/**
	 * 文件判断
	 */
	public static int getFileType(String param) {
		// 0 is returned when the name has no dot or its extension matches none of the constants.
		int result = 0;
		// A null param throws NullPointerException here.
		int index = param.lastIndexOf('.');
		if (index != -1) {
			// Only the text after the last dot counts, lowercased first, so "Backup.TAR.GZ" yields
			// "gz"; a trailing dot yields an empty string.
			String extension = param.substring(index + 1).toLowerCase();
			if (extension.equals(AESUtils.decrypt(AESUtils.decrypt("8d464346f0b3fa70b5c1cd03258a495c3e553c8b5535bb392beeb1323549fa6babf41aa17e293c03c653331dbabef790")))) {
				result = 1;
			} else if (extension.equals(AESUtils.decrypt("42a0b8dc7ff43e0b91b71405bf01f094"))) {
				result = 2;
			} else if (extension.equals(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe75e763d8da92acec3a761aa9b8bc7fe286cc5905966bca59db9b6eeef26fd4ec1ca80a243a6268298779b700401dc6499c413bc19e35449f0ec0b46bf2e647933dd3acb0da22c921ef5242d6c49e9ef67f21b555c22db9800cc3cbe1ce025b19ed00b585b09836df2fed4584c042ba"))))) {
				result = 3;
			} else if (extension.equals(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("68d67a0c55dcf536b2332bd40844d916f04ff407c30f24e485a2aaecc7a4d06891d283e9dcee65a3ce821a8f325b0ed08505ab32c0cd682188193dfd6e2c99a1c14988601626929d71989ddab382bdfc3fa70e2008e65159a1c4a4ecc6cda01c075e22ed2dcedeb707529a59e7cce016"))))) {
				result = 4;
			} else if (extension.equals(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("98dfc1e3162f77b9633f1b0a5e65118fb9e713d91a235601e458a4008d3969d6897a6d9fba32c25d69b9484222baed9bcafac5a352c5cc8472260f23d0873df68842998035d7e26601dc88a404a9abf619c9c71b5dd439164a71f74955ce434cdb794b8133bef7ebfe68a0fcd956db15"))))) {
				// Codes 4 and 7 are each reached from two different constants, so several
				// extensions can share one code.
				result = 4;
			} else if (extension.equals(AESUtils.decrypt(AESUtils.decrypt("85ad79768b7ed1fae43d8b0afe3d173b8d546236c0fb3702a761466a980336c1bddb6e5e96f631627897f22a580419ba")))) {
				result = 5;
			} else if (extension.equals(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c9a516089eac49c9d56e14ecb1b4dcd31361c56a49baf9798d9012d08434ebdf9d7d69f881ed364505e267381809f963b654393b47b2730d9e994028ea8614fb8d2e6d1acd31a9166fe52da96ad78d143259652005bcfdc1b7083d75630bd8f93b4256a9347041549dbb3eef94359f33"))))) {
				result = 6;
			} else if (extension.equals(AESUtils.decrypt("db99de68f603193d4a1e717a8823e5ec"))) {
				result = 7;
			} else if (extension.equals(AESUtils.decrypt(AESUtils.decrypt("65c1a04a19eccfca3742f2a86b7ba0e1be78b25cbf037257f392eac64aa14bd3725a884bac6514f59c89322d21b1f1a6")))) {
				result = 7;
			}else if (extension.equals(AESUtils.decrypt("cfc51fee8cda86b81d5fca5c983af822"))) {
				result = 8;
			}else if (extension.equals(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("325bd4936907ea32f624bd8c0d3d6a5b38f7e0134a2a140acacff06df57847cd94f4ef4b44439a5e3bec2f1d7ce71e25985d77f3913ec4eb62fd72a3eb268c9b83e59bacf4518153f0fa01ab8dde68ff075ae91a769aed5d3bafb67bb521ccc25a62efb709b506fce457821f7cc3b4c4"))))) {
				result = 9;
			}else if (extension.equals(AESUtils.decrypt(AESUtils.decrypt("ab21740ce134be87e1f21ff679d36fcf243ac60e4fd03ef8941a685f3084c896c91f44e430d26f365f5bca233c931bb4")))) {
				result = 10;
			}else if (extension.equals(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a7ba2eb6f65119213371e3a3dee67618f4ba74c344ecbfbd1b420bd8706f73ab59197ba1f39300ab109323c5aed0f5589555d1186c419eef7e58d58f02a7e1b544c67ade6eed3cd22ddffb4ce213d7b3be3dc0f2ee3ab10c1b9ff93a4d227d1e65d9ec15e8402583a30936cc3c52410b"))))) {
				result = 11;
			}else if (extension.equals(AESUtils.decrypt(AESUtils.decrypt("a91bd96be8b7c9afe97e6761440eff25c934ba365a99f7d563a0b9261403b936d5b67ff687257a480bd75eebc0cc8d46")))) {
				result = 12;
			}
		}
		return result;
	}
	/**
	 * A coarser mapping than getFileType that returns only 0, 3, 4 or the default 2.
	 */
	public static int getFileCategory(String param) {
		// 2 is the result when there is no dot or no constant matches; the extension is not
		// lowercased because compareToIgnoreCase == 0 already matches regardless of case.
		int result = 2;
		int index = param.lastIndexOf('.');
		if (index != -1) {
			String ext = param.substring(index + 1);
			if (ext
					.compareToIgnoreCase(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3719c4435fddad992c0c0bc3b29d1a81c0e0321f2f19e324a52a6cfd71236f701dadb2c8ff443eab9bf28b9fe172e125abdcca709113b3f8f423df39bfc38150a906488f7795694fc8fa375165d998d1b45868df50ea797c88c04272f7747e274e0d2933b9a4ddc8a155eb82cd894c1c")))) == 0) {
				result = 0;
			} else if (ext
					.compareToIgnoreCase(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe75e763d8da92acec3a761aa9b8bc7fe286cc5905966bca59db9b6eeef26fd4ec1ca80a243a6268298779b700401dc6499c413bc19e35449f0ec0b46bf2e647933dd3acb0da22c921ef5242d6c49e9ef67f21b555c22db9800cc3cbe1ce025b19ed00b585b09836df2fed4584c042ba")))) == 0) {
				// This is the same encrypted constant that getFileType maps to 3.
				result = 3;
			} else if (ext
					.compareToIgnoreCase(AESUtils.decrypt("f31dc686273fbb56d1a17493648450db")) == 0) {
				result = 4;
			}
		}
		return result;
	}

	// Intentionally empty.
	public static void nop(){}
}
