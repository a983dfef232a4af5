/*
 * Single-method interface through which a caller passes a product id to onDonate.
 */
package com.welmelio.material.dashboard.v2.utils;

public interface ActivityCallback {
    void onDonate(String productId);
}
