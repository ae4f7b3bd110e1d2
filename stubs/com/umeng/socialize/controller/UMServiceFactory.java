// Stand-in for the Umeng social SDK 4.x (com.umeng.socialize.controller.UMServiceFactory): one service per descriptor.
package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {

	private static final Map<String, UMSocialService> services = new HashMap<String, UMSocialService>();

	public static synchronized UMSocialService getUMSocialService(String descriptor) {
		if (!services.containsKey(descriptor)) {
			services.put(descriptor, new UMSocialService());
		}
		return services.get(descriptor);
	}
}
