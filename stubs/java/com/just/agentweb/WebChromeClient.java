/*
 * Stand-in for AgentWeb's WebChromeClient (com.just.agentweb, not served by Maven Central): the platform
 * chrome client as it is.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
