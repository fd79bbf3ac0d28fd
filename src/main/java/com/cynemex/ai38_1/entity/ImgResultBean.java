/*
 * Public-field result: task id, return code and message, and two descriptions.
 */
package com.cynemex.ai38_1.entity;

public class ImgResultBean {
    public String task_id;

    public int ret_code;
    public String ret_msg;
    public String description;
    public String description_to_llm;// 发送给大语言模型的描述
}
