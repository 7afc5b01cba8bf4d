/*
 * Holds the platform's GameServices in a static field; no other members.
 */
package com.galtara.services;

public abstract class GameServices {

    public static GameServices instance;
}
