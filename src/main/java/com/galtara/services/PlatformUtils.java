/*
 * Holds the platform's PlatformUtils in a static field; no other members.
 */
package com.galtara.services;

public abstract class PlatformUtils {

    public static PlatformUtils instance;
}
