/*
 * Supplies the S3 client for an on-premises S3-compatible store when cloud.provider is appliance.
 * The bucket name comes from bucket.name.
 */
package com.melrinia.cdcreader.kafka.fileuploader;

import io.quarkus.arc.lookup.LookupIfProperty;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.net.URI;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.s3.S3AsyncClient;

/**
 * An S3-compatible store on the premises at aws.endpoint.url.s3, addressed in path style;
 * credentials come from the SDK's default chain.
 */
@ApplicationScoped
@LookupIfProperty(name = "cloud.provider", stringValue = "appliance")
public class ApplianceFileUploader implements FileUploader {

    @Inject
    @ConfigProperty(name = "bucket.name")
    String bucketName;

    private S3AsyncClient s3Client;

    @Override
    public synchronized S3AsyncClient getS3Client() {
        if (s3Client == null) {
            s3Client = S3AsyncClient.builder()
                    .endpointOverride(URI.create(ConfigProvider.getConfig().getValue("aws.endpoint.url.s3", String.class)))
                    .forcePathStyle(true)
                    .region(Region.US_EAST_1)
                    .build();
        }
        return s3Client;
    }

    @Override
    public String getBucketName() {
        return bucketName;
    }
}
