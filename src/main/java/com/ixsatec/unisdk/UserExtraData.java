package com.ixsatec.unisdk;

/**
 * Role data the game submits to the user plug-in.
 */
public class UserExtraData {
}
