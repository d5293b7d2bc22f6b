package com.tencent.ysdk.framework.hotfix.impl;

/**
 * Stand-in for YSDK's hotfix marker class; it is only referenced.
 */
public class Fix {
}
