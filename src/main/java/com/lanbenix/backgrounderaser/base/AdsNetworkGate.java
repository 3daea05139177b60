/*
 * Declares an empty final class with no fields or methods.
 */
package com.lanbenix.backgrounderaser.base;

public final class AdsNetworkGate {
}
