/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.newrelic.agent.android;

public final class e_2 {}
