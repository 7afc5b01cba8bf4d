/*
 * An Android PlatformUtils adding nothing to its base class.
 */
package com.galtara.services;

public class AndroidPlatformUtils extends PlatformUtils {
}
