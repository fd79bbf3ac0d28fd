package com.cynemex.ai38_1.net.constants;

/**
 * The paid features a user can hold; the name is the key the backend sends entitlements under.
 */
public enum FeatureEnum {
    AI_TOOL
}
