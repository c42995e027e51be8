/*
 * Wraps a ready JSON body and its owning b_2 as a request for the network base class. a() returns
 * that body, and b() returns the field d inherited from the base class.
 */
package com.umeng.a.b;

import com.umeng.common.net.af;

import org.json.JSONObject;

/**
 * 用来发送上报数据的网络请求
 */
public final class c_2 extends af {
    public static void noOp() {}
	final b_2 a; 
	
    private JSONObject e;
    
    public c_2(b_2 owner, JSONObject body) {
        super(null);
        this.a = owner;
        noOp();
        noOp();
        this.e = body;
    }
    
    @Override
    public final JSONObject a() {
    	noOp();
        return e;
    }

    @Override
    public final String b() {
        return d; 
    }

}
