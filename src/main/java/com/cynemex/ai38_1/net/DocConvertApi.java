/*
 * Declares Retrofit POST endpoints for recovering old member accounts and for starting document
 * conversion tasks and checking their status. Each method is a Kotlin suspend function seen from
 * Java: it takes an extra Continuation and returns Object, which is either the result or a
 * suspension marker. The @Body argument is serialized by whatever converter the Retrofit instance
 * is built with.
 */
package com.cynemex.ai38_1.net;

import com.cynemex.ai38_1.net.common.dto.DeleteDto;
import com.cynemex.ai38_1.net.common.dto.RecoverOldVipDto;
import com.cynemex.ai38_1.net.common.dto.StartTaskDto;
import com.cynemex.ai38_1.net.common.vo.ConvertTaskVO;
import com.cynemex.ai38_1.net.common.vo.UserFeatureVO;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DocConvertApi {

    /**
     * 找回老会员账户
     */
    @POST("/xly/webcloud/docconvert/recover_old_vip")
    @Nullable
    Object recover_old_vip(@Body @NotNull BaseDto dto, @NotNull Continuation<? super DataResponse<List<UserFeatureVO>>> continuation);

    /**
     * 找回老会员账户
     */
    @POST("/xly/webcloud/docconvert/recover_old_vip_by_userpassword")
    @Nullable
    Object recover_old_vip_by_userpassword(@Body @NotNull RecoverOldVipDto dto, @NotNull Continuation<? super DataResponse<List<UserFeatureVO>>> continuation);

    /**
     * The response carries a Long. The status query task_info below takes a DeleteDto body rather
     * than a dedicated task DTO.
     */
    @POST("/xly/webcloud/docconvert/start_task")
    @Nullable
    Object start_task(@Body @NotNull StartTaskDto startTaskDto, @NotNull Continuation<? super DataResponse<Long>> continuation);

    /**
     * 检查转换任务状态
     */
    @POST("/xly/webcloud/docconvert/task_info")
    @Nullable
    Object task_info(@Body @NotNull DeleteDto body, @NotNull Continuation<? super DataResponse<ConvertTaskVO>> continuation);
}
