package com.cynemex.ai38_1.net.common.dto;

import com.cynemex.ai38_1.net.BaseDto;

/**
 * A conversion-task query (HttpManager.checkTask and DocConvertApi pass it through).
 */
public class DeleteDto extends BaseDto {
}
