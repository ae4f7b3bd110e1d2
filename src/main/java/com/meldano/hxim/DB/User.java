package com.meldano.hxim.DB;

/**
 * 环信联系人
 */
public class User {
}
