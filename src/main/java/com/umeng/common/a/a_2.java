package com.umeng.common.a;

import android.content.Context;

import com.umeng.common.ReflectionHelper;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class a_2 {

  /**
   * Each method below first passes the context to ReflectionHelper, then resolves a name through readIntFieldOfClassOne and
   * returns the resulting int.
   */
  public static int a(Context ctx) {
    // The context is handed to ReflectionHelper before every lookup, so each method can be called on its own
    // without earlier setup.
    ReflectionHelper.getInstance(ctx);
    // The name is stored wrapped in two layers and is unwrapped at call time on every call, not
    // cached.
    String name = AESUtils.decrypt((AESUtils.decrypt("00323068ca4ca2ab40be433bf851a3dc24ed6aad5259678950ae01cc391c2c34965734a094923ef2f7d21df42dd0eba014e02d437649076c968ea78c1b84d77245ca1f8d83d5fd1e17a577472a09b45d")));
    return ReflectionHelper.readIntFieldOfClassOne(name);
  }

  public static int b(Context ctx) {

    ReflectionHelper.getInstance(ctx);
    String name = AESUtils.decrypt((AESUtils.decrypt("00323068ca4ca2ab40be433bf851a3dc24ed6aad5259678950ae01cc391c2c345f091b846321927ca70ec6c001770b5c2bcb9e2fe14c6bba2737093ca786f547ab128a91622488effd391f2e07bf3738")));
    return ReflectionHelper.readIntFieldOfClassOne(name);

  }

  public static int c(Context ctx) {

    ReflectionHelper.getInstance(ctx);
    String name = AESUtils.decrypt((AESUtils.decrypt("0557d69e5a9fd74f73d30760defb0ef1452a0c0e49342781c131c0430cedded7edc4eba2573aaf840f10372c3b877cd94282b14f9b80314c725c2df15d84ad6b27379c51d5d3a7913e6a78520012710f")));
    return ReflectionHelper.readIntFieldOfClassOne(name);
  }

  public static int d(Context ctx) {

    ReflectionHelper.getInstance(ctx);
    String name = AESUtils.decrypt((AESUtils.decrypt("a03a4824eb05c1961bae17f2c14d475af5a2acba881fe541007741bca2039a614fcc77375b4e97e360e4684502c34c49194b01d4b216288b34e815d58470735cda76cbeab7a8060408d56bd6dc8b73369fd5cda1cbce3173afcafeb676c109fe7def47fca279af73722acef6d5295b3d")));
    return ReflectionHelper.readIntFieldOfClassOne(name);
  }

  public static int e(Context ctx) {
    ReflectionHelper.getInstance(ctx);
    // This name is wrapped in three layers rather than two; every layer must be removed before the
    // lookup.
    String name = AESUtils.decrypt(AESUtils.decrypt((AESUtils.decrypt("6499e95550417ee14851f837dda8f6279c2d4d7d648c5f22a19e2b9ccf54f214f9c17c9ef4119e538ffe45460955e442e2a5f73f30b9630ac6de007a0dc4874bd621b676d63709a9f100712ce564d63caf3e93c8162aad068b9654c230ba0a9abef2e87d8ae5cafd51dfbd0fa838a3a3b37b35522a76bc65cf6922399af426cfde0cca2e2f6fb7664d1970a02176dc852892b9a3997c264805c06dcb160c182b7948989ba63dd65b09ad0809b8e83e3b05983d71a5f2448f2c91ddc8125d4fe9144e79bcb83eed76aab049f1e2073ef66719133a43911e5ddb90a2e4937e915e26f89b3c5a10a616f8299c7780f54558"))));
    return ReflectionHelper.readIntFieldOfClassOne(name);
  }
}
