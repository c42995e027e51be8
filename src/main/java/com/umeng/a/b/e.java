/*
 * Parses a report response into fields that b_2 reads. If a status-like key is present and its
 * lowercased value differs from one fixed string, it reads c, d and e when a second key exists,
 * then takes the config object a and sets b. After parsing, c is forced into the range 0..6 and d
 * gets a fallback when c is 6. Parse errors are logged and leave the defaults in place.
 */
package com.umeng.a.b;

import android.util.Log;

import com.umeng.eventcache.j;
import com.umeng.common.net.ag;

import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * 上报日志的返回数据
 */
public class e extends ag {
	public static void noOp() {}
	
    /**
     * Config object that b_2.access$200 writes into preferences; it stays null when the response
     * has none.
     */
    public JSONObject a = null;
    
    /**
     * Set to true only when the main parsing branch finishes, even if a ended up null.
     */
    boolean b = false;
    
    private final String f; 
    private final String g; 
    private final String h; 
    private final String i; 
    private final String j_2;
    String e; 
    /**
     * The -1 defaults stay only for a null response. Otherwise the range check below turns c = -1
     * into 1.
     */
    int c = -1;
    int d = -1;
    
    public e(JSONObject resp) {
        super(resp);
        noOp();f = AESUtils.decrypt(AESUtils.decrypt(
                "c0064950c4cad13468a62741722e8707cc62ed06736883b10ab50454ac98a3e18cd00260c6b7e7a4e8d33e9daba0c129")); 
        noOp();g = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(
                "491202667851c6c2f49d14721519df9f7fc7ed3a6dc63f6b53c7f0c9f88ce2864151aaeeb523ea1c61dcb75c8af261e63b5648dbbfcc5c8237137b9836082dcd86eb08d9eb2f205aed854f8bab6bd645a8ce7daa8d13f64b813af0046befa253f3a8c8c57e672947b3d34385f1243068"))); 
        noOp();h = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(
                "8a2ad68ec0b057cda8e84d9c29649ca129888ea53cb2e17534c832008dde1ed5742167c08804ce4588e89d68da0906556441c0a0d64a93b0fb08f719888dc2c5730aedd69ed1339e19224af160fc9dca38a65e4e39c9a2f95188d2082d3a784bba743227cb3b4e4af68f1c2f863107cc"))); 
        noOp();i = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(
                "1f177d37ba19869eb50d4c1e74f8c40f9aa46643d78c98016db1948fdd2c6bb149e9395aa75312f9adcb4f9862174521f53e1edb34aaa1439366d170ac47958753e9c6df1507f1acb3ca05cda83e64a52d2041c49507b1dfa952f7c7719b5694b549fa2167f16de0932c855663d3166f08b078be4dd19d2fcd23d3d510a4a7fa8d562989d5a7c6a50b90b69857dbc55db3c346aad5d587510cfd0d8f502a834f2d16b381e3e8130f1f97cb3cae4f5554"))); 
        noOp();j_2 = AESUtils.decrypt(AESUtils.decrypt(
        		"f4842f6de2f9ff2271248affd35f3369efa32a6a4ae7faf40b8323236b760d2d46842a33e2cab3ea7d384c6350c29382")); 

        if (resp != null) {
            try {noOp();
                if (resp.has(AESUtils.decrypt(
                        AESUtils.decrypt("c0064950c4cad13468a62741722e8707cc62ed06736883b10ab50454ac98a3e18cd00260c6b7e7a4e8d33e9daba0c129")))) {noOp();
                	// Lowercasing makes the comparison on the next line ignore case.
                	String sessionId = resp.getString(AESUtils.decrypt(
                    	AESUtils.decrypt("c0064950c4cad13468a62741722e8707cc62ed06736883b10ab50454ac98a3e18cd00260c6b7e7a4e8d33e9daba0c129"))).toLowerCase();
                    
                	// When the value equals this fixed string, nothing else is read: b stays false
                	// and c is later reset to 1.
                	noOp();if (!sessionId.equals(AESUtils.decrypt(
                    	AESUtils.decrypt("6b26b8de3077dfb959de9a21fc8b252c285a6923fb4c47c23a377bb3caf3cbdd875accd210e4aa1cd0c4050eb0c1a0da")))) {
    	                if (resp.has(AESUtils.decrypt(
    	                    	AESUtils.decrypt("bd4cc3ff3a630250889d3b1d37e56362fc0b857a77f35d94a55604d822580b493cf40fea6ff42e55b563ae97b549ffbb")))) {noOp();
    	                    // getInt throws if its key is missing or not numeric. Control then
    	                    // jumps to the catch, so a and b are never set.
    	                    c = resp.getInt(AESUtils.decrypt("bc9015dc0bebf2186ae664c2adab11fd")); 
    	                    // optInt gives 0 for a missing key, so d becomes 0; a value of 30
    	                    // becomes 30000.
    	                    d = resp.optInt(AESUtils.decrypt(
    	                        	AESUtils.decrypt("f4842f6de2f9ff2271248affd35f3369efa32a6a4ae7faf40b8323236b760d2d46842a33e2cab3ea7d384c6350c29382")))
    	                        * 1000; 
    	                    e = resp.optString(AESUtils.decrypt(
                            	AESUtils.decrypt(
                                        "4f413a03c4504ef0872f6053c3062d857eaf00009342de09d515a1b0307cd0190b1314f49a0a22cd09f8cf9665a252e2b5c39d2d124aaaeba2d628a460e1c4db1f94a64763ba83b397b8b35f2a8f3673")));
    	                } else {
    	                    Log.w(AESUtils.decrypt(AESUtils.decrypt(
                                    "f320e191624dda4c7ae53f0cba40fea25179280ddf0c64a7597358ce78b8257814515ae2da1689428bde488155096d14")),
                                    AESUtils.decrypt(AESUtils.decrypt(
                                            "f06b70d4e2b455fde645858214017b77a888a59b55ab7d3e6b6ea6f77feb8e0983b01c5ae2680c8f1d4e8fadddfeb4068a9e7ecd58af92b12f63124af37d8bdee9df3d0019d1ce14d4a5a072ee6af788f48185898b176f99fb9aa15a7e9241e515285482a24382b93d930d5fa6e4e3e8")));
    	                }noOp();
    	                // optJSONObject returns null when the key is absent or is not an object,
    	                // and b_2 then skips storing config.
    	                a = resp.optJSONObject(AESUtils.decrypt("9bd51aa979b45bb3c2af380819d0ee5c")); 
                		b = true;
                	} 
                }
            } catch (Exception e) {
                // The exception is only logged; the fields keep whatever values were set before
                // the failure.
                Log.w(AESUtils.decrypt(AESUtils.decrypt(
                        "f320e191624dda4c7ae53f0cba40fea25179280ddf0c64a7597358ce78b8257814515ae2da1689428bde488155096d14")),
                        AESUtils.decrypt(AESUtils.decrypt(
                                "7f54ac3cee2f510036667d2a7513071e7d9e8646caf7440c4735523a9f095f0d2cbcdf9e88adf757b6d20a4881cf00e66d3431738c8f3c6b903e3ff823e5de84b4aa8614b9fb709fe118505430c6190a08429645f5aa8084e2f9d706a750fa5c2513b409ce8d8a31cd58748bf20e5016")),
                        e);
            }noOp();
            // Any c outside 0..6 becomes 1; for example, 9 becomes 1 and 4 stays 4.
            if (c < 0 || c > 6) c = 1; 
            // For c = 6 with no positive interval (for example, the key was missing so d is 0), d
            // falls back to j.c.
            if (c == 6 && d <= 0)
                d = j.c;
        }
        
    }
    
}
