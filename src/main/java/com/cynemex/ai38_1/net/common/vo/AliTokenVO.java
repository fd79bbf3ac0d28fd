package com.cynemex.ai38_1.net.common.vo;

/**
 * Where uploads go on Alibaba Cloud OSS: the bucket, its endpoint, the folder of this app's
 * objects, and the URL of the server that hands out the temporary (STS) credentials.
 */
public class AliTokenVO {
    private String bucketName;
    private String endPoint;
    private String fileDir;
    private String getTokenUrl;

    public String getBucketName() {
        return bucketName;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getFileDir() {
        return fileDir;
    }

    public String getGetTokenUrl() {
        return getTokenUrl;
    }
}
