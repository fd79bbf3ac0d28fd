/*
 * Empty final class with no fields or methods.
 */
package com.cynemex.ai38_1.net.srv;

public final class DocConvertPlaceholder {
}
