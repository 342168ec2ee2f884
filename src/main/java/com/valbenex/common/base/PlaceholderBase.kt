/*
 * Declares an empty open class for others to extend.
 */
package com.valbenex.common.base

open class PlaceholderBase
