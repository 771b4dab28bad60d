package com.melrinia.cdcreader.kafka.fileuploader;

import org.openapitools.client.model.ConnectorConfig;

import software.amazon.awssdk.core.async.AsyncRequestBody;
import software.amazon.awssdk.services.s3.S3AsyncClient;

/**
 * Where a change event too large for Kafka goes. The bean that cloud.provider selects (aws,
 * appliance or local) is the one in use; any other value leaves none.
 */
public interface FileUploader {

    S3AsyncClient getS3Client();

    String getBucketName();

    /**
     * True when a bucket is named.
     */
    default boolean enableFileUpload() {
        String bucket = getBucketName();
        return bucket != null && !bucket.isBlank();
    }

    /**
     * The connector's name, then the file name: each connector's files lie under a folder of their
     * own.
     */
    default String getFullFileName(String fileName, ConnectorConfig connectorConfig) {
        return connectorConfig.getName() + "/" + fileName;
    }

    /**
     * Puts the bytes into the bucket under the given name, and waits until they are stored.
     */
    default void uploadFile(String fileName, byte[] fileBytes) {
        getS3Client().putObject(b -> b.bucket(getBucketName()).key(fileName), AsyncRequestBody.fromBytes(fileBytes)).join();
    }
}
