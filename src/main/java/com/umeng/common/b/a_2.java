package com.umeng.common.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

public final class a_2 {

  /** 最近一次压缩输出的字节数 */
  public static int a = 0;

  /**
   * 压缩字符串
   * 
   * @return 字符串为null或为空时返回null。
   */
  public static byte[] a(String str, String encoding) throws IOException {
    byte[] output = null;
    if (b_2.c(str))
      return output;
    Deflater d = new Deflater();
    d.setInput(str.getBytes(encoding));
    d.finish();
    byte buf[] = new byte[8192];

    // The static counter is reset here and then summed per chunk, so after a call it holds the
    // compressed length; it is shared by every caller and not thread-safe.
    a = 0;
    ByteArrayOutputStream bos = null;
    try {
      bos = new ByteArrayOutputStream();
      while (!d.finished()) {
        int temp = d.deflate(buf);
        a += temp;
        bos.write(buf, 0, temp);
      }
      // Frees the native zlib memory; this is skipped if deflate throws.
      d.end();
    } finally {
      if (bos != null)
        bos.close();
    }

    output = bos.toByteArray();

    return output;
    
  }

}
