/*
 * Mutable EventBus message: an int code plus an optional payload.
 */
package com.cybetro.wifiwnmyfhq3by.ui.base

class BaseEvent @JvmOverloads constructor(var code: Int = 0, var data: Any? = null)
