/*
 * Holds one shared AbHttpClient, built from the first Context handed in, and passes every GET and
 * POST overload and the timeout and debug settings straight to it. Callers get that shared object
 * through getInstance.
 */
package com.meldano.util.httputil;

import android.content.Context;

import com.meldano.util.listener.AbBinaryHttpResponseListener;
import com.meldano.util.listener.AbFileHttpResponseListener;
import com.meldano.util.listener.AbHttpResponseListener;

/**
 * 
 * ClassName：AbHttpUtil
 * Function: Http请求的工具类
 */
public class AbHttpUtil {

    /**
     * Context from the first getInstance call; it is used only to build the client.
     */
    private Context mContext = null;
    private static AbHttpUtil mAbHttpUtil = null;
    /**
     * All requests and settings go to this one client, so a timeout or debug change applies to
     * every later request.
     */
    private AbHttpClient client = null;


    private AbHttpUtil(Context context) {
        mContext = context;
        client = new AbHttpClient(mContext);
    }

    /**
     * Creates the instance only when none exists; a context passed on any later call is ignored.
     */
    public static AbHttpUtil getInstance(Context context){
        if (mAbHttpUtil == null) {     
        	mAbHttpUtil = new AbHttpUtil(context);     
        } 
        return mAbHttpUtil;
    }
    
    public void get(String url, AbHttpResponseListener responseListener) {
        client.get(url, responseListener);
    }

    public void get(String url, AbRequestParams params,AbHttpResponseListener responseListener) {
        client.get(url, params,responseListener);
    }
 
    /**
     * The binary-response overload sends no request params.
     */
    public void get(String url,AbBinaryHttpResponseListener responseListener) {
        client.get(url, responseListener);
    }

    public void get(String url, AbRequestParams params,AbFileHttpResponseListener responseListener) {
        client.get(url, params,responseListener);
    }


    public void post(String url,AbHttpResponseListener responseListener) {
        client.post(url, responseListener);
    }

    public void post(String url, AbRequestParams params,AbHttpResponseListener responseListener) {
        client.post(url, params, responseListener);
    }
    /**
     * The file-response overload always takes params.
     */
    public void post(String url, AbRequestParams params,AbFileHttpResponseListener responseListener) {
        client.post(url, params, responseListener);
    }

   

    /**
     * 设置超时时间
     * @param timeout 超时时间
     */
    public void setTimeout(int timeout){
        client.setTimeout(timeout);
    }

    
    /**
     * 设置是否调试模式
     * @param isDebug 是否调试
     */
    public void setDebug(boolean isDebug){
        client.setDebug(isDebug);
    }



}
