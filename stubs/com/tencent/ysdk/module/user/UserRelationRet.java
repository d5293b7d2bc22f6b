package com.tencent.ysdk.module.user;

import java.util.Vector;

/**
 * Stand-in for YSDK's user info answer.
 */
public class UserRelationRet {
    public int ret = -1;
    public int info_type;
    public Vector<PersonInfo> persons = new Vector<PersonInfo>();
}
