package analytics

/**
 * Parameters may be null; send hands them to logEvent unchanged.
 */
class AppsFlyerEvent(val eventName: String, val parameters: Map<String, Any>?)
