/*
 * Empty final class. DocConvertImpl_Factory builds its instances with the default constructor.
 */
package com.cynemex.ai38_1.net.srv;

public final class DocConvertImpl {
}
