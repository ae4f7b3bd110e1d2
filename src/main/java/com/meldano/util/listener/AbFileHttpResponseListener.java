/*
 * A response listener that writes the body to the file given at construction and then calls
 * onSuccess with that file.
 */
package com.meldano.util.listener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Http 请求的监听：内容存入文件
 */
public abstract class AbFileHttpResponseListener extends AbHttpResponseListener {

	private File file;

	public AbFileHttpResponseListener(File file) {
		this.file = file;
	}

	public abstract void onSuccess(int statusCode, File file);

	@Override
	public void sendSuccess(int statusCode, byte[] content) throws IOException {
		// Any existing file is overwritten; the stream is closed even when the write fails, and
		// onSuccess runs only after a complete write.
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(content);
		} finally {
			out.close();
		}
		onSuccess(statusCode, file);
	}
}
