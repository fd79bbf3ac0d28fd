package com.cynemex.ai38_1.net.common.vo;

/**
 * One entitlement of the signed-in user: a feature, limited by a count left, an expiry time, or neither.
 */
public class UserFeatureVO {
    public String feature;
    public boolean limitAmount;
    public int remainAmount;
    public boolean limitExpireTime;
    public long expireTime;

    /** Whether it still lets the user use its feature at the given time. */
    public boolean isValid(long now) {
        return (!limitAmount || remainAmount > 0) && (!limitExpireTime || expireTime > now);
    }
}
