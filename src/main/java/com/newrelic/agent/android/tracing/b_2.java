/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.newrelic.agent.android.tracing;

public final class b_2 {}
