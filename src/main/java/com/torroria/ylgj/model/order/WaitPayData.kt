/*
 * Wraps one string payload, data, as an immutable value-compared data class.
 */
package com.torroria.ylgj.model.order

data class WaitPayData(val data: String)
