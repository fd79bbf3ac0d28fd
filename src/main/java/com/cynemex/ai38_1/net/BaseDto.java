package com.cynemex.ai38_1.net;

/**
 * Base of the request bodies; a bare one is sent where a call needs only the signed-in user.
 */
public class BaseDto {
}
