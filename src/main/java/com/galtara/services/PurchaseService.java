/*
 * Holds the platform's PurchaseService in a static field; no other members.
 */
package com.galtara.services;

public abstract class PurchaseService {

    public static PurchaseService instance;
}
