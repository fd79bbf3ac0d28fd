/*
 * Empty class with no fields or methods, so instances carry only their type.
 */
package com.cynemex.ai38_1.net.event;

public class TokenEvent {
}
