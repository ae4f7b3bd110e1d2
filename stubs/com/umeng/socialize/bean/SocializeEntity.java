// Stand-in for the Umeng social SDK 4.x (com.umeng.socialize.bean.SocializeEntity): the share entity handed back to listeners.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
