package com.cynemex.ai38_1.net.common.dto;

import com.cynemex.ai38_1.net.BaseDto;

/**
 * The request that recovers an old VIP account by its user name and password
 * (DocConvertApi.recover_old_vip_by_userpassword).
 */
public class RecoverOldVipDto extends BaseDto {
}
