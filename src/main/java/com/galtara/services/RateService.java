/*
 * Holds the platform's RateService in a static field; no other members.
 */
package com.galtara.services;

public abstract class RateService {

    public static RateService instance;
}
