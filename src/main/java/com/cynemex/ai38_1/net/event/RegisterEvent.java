/*
 * Subtype of BaseEvent that adds no fields or methods of its own.
 */
package com.cynemex.ai38_1.net.event;

public class RegisterEvent extends BaseEvent {

}
