/*
 * Declares an empty marker interface for purchase listeners, with no methods to implement.
 */
package com.ms.payment;

public interface MoshiPaymentListener {
}
