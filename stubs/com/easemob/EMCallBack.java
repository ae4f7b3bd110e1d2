// Stand-in for the Easemob (环信) chat SDK 2.x: com.easemob.EMCallBack.
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
