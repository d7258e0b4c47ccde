/*
 * Declares an empty abstract type that carries no state or behavior.
 */
package com.ok.common.base

abstract class BaseModel
