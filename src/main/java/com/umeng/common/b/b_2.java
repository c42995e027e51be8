package com.umeng.common.b;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * 通用的工具集
 */
public final class b_2 {
  /**
   * Read once when the class loads; it is null if the property is not set.
   */
  public static final String a = System.getProperty(AESUtils.decrypt("7423499d229b3f8127e3f5ff74fa6e9e"));

  /**
   * A new SimpleDateFormat is built on each call because that class is not thread-safe.
   */
  public static String a() {
    Date now = new Date();
    String format = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8e4965e0d7acfccb9198dfa8573c1cc0ee13722d6de253f81fda6dfe6a1ccf976b6b8df3873f0bc7c12f91d8c5e44754c93c7304116cdec5767582fe21f51a3d3a1742228e7f6c2729c07ade6e1bcd6b16fbf76f8f1381ce18b3a9afe1707628d78e1aabda976f11e3680d51120f61ad586d0e124b0c275066ad93d2904b1d7ed86a8a33d462037ade37e72b8fea0547db88050ebbe7d385db1d811ddf9263f73744decf711d18d7ab6e2a6198086fbc")));
    SimpleDateFormat sdf = new SimpleDateFormat(format);
    return sdf.format(now);
  }

  /**
   * Buckets the count by magnitude and appends a suffix for each range. For example, 1500 falls in
   * the second bucket and rounds to 2.
   */
  public static String a(long count) {
    StringBuilder formatString = new StringBuilder();

    // The int cast is lossless here because count is under 1000; negative values also take this
    // branch.
    if (count < 1000) {
      formatString.append(String.valueOf((int) count)).append(AESUtils.decrypt("3115b681365fa4dfcf7d94cc796b9142"));
    } else if (count < 1000000) {
      long number;
      // Uses float division before Math.round, so 999,500 and above in this bucket round to 1000
      // rather than moving to the next range.
      number = Math.round((float) count / 1000.0);
      formatString.append(String.valueOf(number)).append(AESUtils.decrypt("62164eefe1ead1a6e7c715fa9919fe10"));
    } else if (count < 1000000000) {
      DecimalFormat format = new DecimalFormat(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8159b04f37366bd8d5ba521ce9ccc3740ef5715182548947b9e7d8d944fa46770993995e0d8b5de9fa3ace2a4755ee5ff433f7d5556983999b87d3b19dd280001b6da2b1a22c184919d5a8494a6e3fc94618d02790fe9a806b8c405b09be2b9a59d4fc423b0c84fa25494dfb95f7392a"))));
      formatString.append(format.format((float) count / 1000000.0)).append(AESUtils.decrypt(AESUtils.decrypt("39ca7da313cedc1704dabe26dc32996ad361156b88824b74151bad59514c30907d0d7a4eb16c9484618298ec3206f4c8")));
    } else {
      DecimalFormat df = new DecimalFormat(AESUtils.decrypt("3b01c625b55902ca7ef07042cb9eced7"));
      formatString.append(df.format((float) count / 1000000000.0)).append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ed30dcfdff1883d774af5c2401d95521f4544339cf05bf0258a6aff628548cdae130ecd429d34592c61774c7938e4bae7a8c27e9b3b4d912ed51b1733dd80551d383a8424261536017c5b5a5f3db89baa38c5154575bbcdb750750c518afc53021b7777ff0e67a45e47440a46a22c5be"))));
    }

    return formatString.toString();

  }

  /**
   * Hashes the platform-default bytes of the message and writes each digest byte through a format
   * pattern. If hashing fails, it falls back to a regex replacement on the raw message. A null
   * message returns null.
   */
  public static String a(String message) {
    if (message == null) {
      return null;
    }
    try {
      byte[] bytes = message.getBytes();
      MessageDigest algorithm = MessageDigest.getInstance(AESUtils.decrypt(AESUtils.decrypt("fbce71bac85db1dbffd8f6aa1bf3df804cb37a6a5f33065ed455d2e1826203e282a8a418ec2eb6ef6d67664b64f67010")));
      // reset is harmless on a fresh instance and keeps the digest free of earlier input.
      algorithm.reset();
      algorithm.update(bytes);
      byte[] messageDigest = algorithm.digest();
      StringBuffer hexString = new StringBuffer();
      for (int i = 0; i < messageDigest.length; i++) {
        String format = AESUtils.decrypt("93a9e99be65af970bf9099194e2db098");
        hexString.append(String.format(format, messageDigest[i]));
      }
      return hexString.toString();

    } catch (Exception e) {
    }

    return message.replaceAll(AESUtils.decrypt("e3e82969162598b672f6737c5e4c6aca66ccde3a7170828f013603f94b1ba041"), AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177")));
  }

  public static void a(Context ctx, String packageName) {
    PackageManager manager = ctx.getPackageManager();

    // getLaunchIntentForPackage returns null for a package with no launcher activity; that null is
    // passed straight to startActivity.
    Intent packageIntent = manager.getLaunchIntentForPackage(packageName);

    ctx.startActivity(packageIntent);

  }

  /**
   * Unlike a(String), each byte is written with toHexString and no padding, so bytes below 0x10
   * produce a single character. The output length varies, and it cannot be compared with the
   * padded form. A null message throws NullPointerException.
   */
  public static String b(String message) {
    try {
      MessageDigest algorithm = MessageDigest.getInstance(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("faec01cd01ac6443c56e5276cc2acda59d4c781ddcbe152f4108608b7ec7392c79430fa34e7f2e8e403eb8224ab0fd5cc48353be55cf10534de70b3fcd14049f1746adb52fbbd2a114d8f1d1e63080675a9b4eeff785986092cdf7f05ceb078a8dabf2aaef4d07ca1f6312021f958829"))));
      algorithm.update(message.getBytes());
      byte[] messageDigest = algorithm.digest();
      StringBuffer hexString = new StringBuffer();
      for (int i = 0; i < messageDigest.length; i++) {
        hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
      }
      return hexString.toString();

    } catch (NoSuchAlgorithmException e) {
      Log.i(AESUtils.decrypt("e889c5409a0d1964713ffb7caa2aee81"), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0574be260cbbc2a3f33240e9e6c5164c568fb26fe1862b4bf60e483d033bd53df524075f2f3c23ebe08f211d300bc88079d128fcdf621fc25926cbe4d83ca1741767135142c47f16b8eeefc1264e08131035a10e46a883e0738c3c38eaa8d50d0fd2e9c26e00814ba6a4f9e3ea2ab3d4"))), e);
    }

    // Reached only when the algorithm is unavailable; it returns the same constant as the
    // replacement text in a(String).
    return AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));
  }

  /**
   * Starts an activity for the uri with a fixed action.
   * 
   * @return false if some exception.
   */
  public static boolean b(Context context, String uri) {
    // Any failure, including a malformed uri or no matching activity, is caught and reported as
    // false.
    boolean result = true;
    try {
      String action = AESUtils.decrypt(AESUtils.decrypt("30dda7461963b787f48327a0ca97862c024d33f34796a951d75fc0fa74e186fc6b7003fbace2929022dcda10a7a5eb4e7d98e3446943ac1f292ac3793b0ab1e4cd3bf423e38d789adbb56cdb4c3af572"));
      Intent intent = new Intent(action, Uri.parse(uri));
      context.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
      result = false;
    }

    return result;
  }

  /**
   * 判断字符串是否为null或长度为0
   * 
   * @param str
   *            待校验字符串
   * @return true if 字符串为null或者 字符串长度为0
   */
  public static boolean c(String str) {
    if (null == str || str.length() == 0) {
      return true;
    }
    return false;
  }
  
  /**
   * Returns false for null or empty input. Otherwise it trims and lowercases the value and then
   * checks it against two prefixes.
   */
  public static boolean d(String value) {
    boolean flag = false;
    if (c(value)) {
      return flag;
    } else {

      value = value.trim().toLowerCase();
      if ((value.startsWith(AESUtils.decrypt(AESUtils.decrypt("17987a51aae6d562267f78bf89e2b0992d35ebb61f4925f2089a1397bbe21c46ec1687dbf73f1c86dd03eac367007165"))) || value.startsWith(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("864b7e46ba5edf2cfd249e1cdfeb216b72c5c8c8c6eabb2b3d062bc629a5e3b853e6848a60a8b2f98f49516327bcf48c012d1ef8cd54c11492dc27a137c44dae9fbdadaf2c0c74908e8fe524f94842e6b93f94fe044c4dc4cba15e93544c814c0f68e1a65aa50c9da904226e53f3ba28")))))) {
        flag = true;
      }
    }
    return flag;
  }
}
