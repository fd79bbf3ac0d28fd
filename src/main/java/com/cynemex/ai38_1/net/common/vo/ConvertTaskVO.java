package com.cynemex.ai38_1.net.common.vo;

/**
 * A conversion task's state (HttpManager.checkTask passes it through).
 */
public class ConvertTaskVO {
}
