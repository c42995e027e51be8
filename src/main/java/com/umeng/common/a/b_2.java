package com.umeng.common.a;

import android.content.Context;

import com.umeng.common.ReflectionHelper;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class b_2 {

  /**
   * Same pattern as the a_2 lookups, but it resolves through readIntFieldOfClassSix rather than readIntFieldOfClassOne.
   */
  public static int a(Context ctx) {

    ReflectionHelper.getInstance(ctx);
    // Three decryption layers must all be removed in order to recover the name.
    String name = AESUtils.decrypt((AESUtils.decrypt((AESUtils.decrypt("642f03a7f9f33571c92b7247606e78e9c1a693d96ef178c7fedf46693a776fb708ea220ea6a67cf0c583fd1faf8ddc5ccd0feeaacee23e95a00ef862ceebcf7978b86ccf15942b00226b5df33647547d8ef0e2d8bfbf906b5d7a5f1baa302355da6929bad96c0d161f5e3e49b68df60faa61a597e0c2f99d1ab606f90f2dbebe960736b4a82ba919e07253c6b02b3b7fc79b9620106b5c0c461e47a92202cd15cf578a87bb8532d9ddd011be58e20d1b8ce26fc799a9cccb0a551770b3a17438a4b6600b82b107f8c9c39e5c665891b2fe429dd70eecd9d921e56441c2c53475a3d8ba386f960348632b7259885e1a90")))));
    return ReflectionHelper.readIntFieldOfClassSix(name);
  }
}
