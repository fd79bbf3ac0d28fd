/*
 * Carries a report's title, a way to reach the sender and its text, as
 * CommonApiService.addFeedback's request body.
 */
package com.cynemex.ai38_1.net.common.dto;

import com.cynemex.ai38_1.net.BaseDto;

/**
 * A report or feedback.
 */
public class FeedbackDto extends BaseDto {
    public String title;
    public String contact;
    public String content;

    public FeedbackDto(String title, String contact, String content) {
        this.title = title;
        this.contact = contact;
        this.content = content;
    }
}
