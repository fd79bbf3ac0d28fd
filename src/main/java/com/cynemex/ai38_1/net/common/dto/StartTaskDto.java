package com.cynemex.ai38_1.net.common.dto;

import com.cynemex.ai38_1.net.BaseDto;

/**
 * A document-conversion start request (HttpManager.startTask and DocConvertApi pass it through).
 */
public class StartTaskDto extends BaseDto {
}
