package com.tencent.ysdk.module.user;

/**
 * Stand-in for YSDK's user info query listener.
 */
public interface UserRelationListener {
    void OnRelationNotify(UserRelationRet ret);
}
