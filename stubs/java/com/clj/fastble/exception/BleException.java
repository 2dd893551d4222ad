/*
 * Stand-in for FastBle's BleException (FastBle is not served by any reachable registry).
 */
package com.clj.fastble.exception;

/**
 * Concrete and without getters, unlike FastBle's abstract class.
 */
public class BleException {
    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
