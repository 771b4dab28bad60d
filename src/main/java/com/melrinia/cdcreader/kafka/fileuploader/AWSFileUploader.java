package com.melrinia.cdcreader.kafka.fileuploader;

import io.quarkus.arc.lookup.LookupIfProperty;

import jakarta.enterprise.context.ApplicationScoped;

import org.eclipse.microprofile.config.ConfigProvider;

import software.amazon.awssdk.services.s3.S3AsyncClient;

/**
 * S3 of AWS, with region, credentials and endpoint from the SDK's default chain (AWS_REGION,
 * AWS_ACCESS_KEY_ID, AWS_ENDPOINT_URL_S3 and the like); the bucket is bucket.name.
 */
@ApplicationScoped
@LookupIfProperty(name = "cloud.provider", stringValue = "aws")
public class AWSFileUploader implements FileUploader {

    private S3AsyncClient s3Client;

    @Override
    public synchronized S3AsyncClient getS3Client() {
        if (s3Client == null) {
            s3Client = S3AsyncClient.create();
        }
        return s3Client;
    }

    @Override
    public String getBucketName() {
        return ConfigProvider.getConfig().getValue("bucket.name", String.class);
    }
}
