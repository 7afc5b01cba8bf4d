/*
 * Holds the platform's DeviceInfo in a static field; no other members.
 */
package com.galtara.services;

public abstract class DeviceInfo {

    public static DeviceInfo instance;
}
