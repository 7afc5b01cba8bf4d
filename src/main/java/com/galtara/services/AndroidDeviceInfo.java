/*
 * An Android DeviceInfo adding nothing to its base class.
 */
package com.galtara.services;

public class AndroidDeviceInfo extends DeviceInfo {
}
