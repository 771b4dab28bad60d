/*
 * Starts one S3Proxy over a temporary folder for the whole class and points both uploaders at it
 * through system properties. Each uploader then uploads a small JSON file, and the test reads the
 * same bytes back from the blob store under the bucket cdcreader.
 */
package com.melrinia.cdcreader.kafka.fileuploader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.melrinia.cdcreader.LocalServices;

import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;

import org.gaul.s3proxy.S3Proxy;
import org.jclouds.blobstore.BlobStore;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import java.nio.file.Path;

/**
 * The appliance and AWS uploaders put a file into a bucket of an S3 endpoint on this machine: the
 * appliance one at aws.endpoint.url.s3, the AWS one where the SDK's default chain points.
 */
class S3FileUploaderTest {

    static S3Proxy s3;
    static BlobStore store;
    static ClassLoader original;

    @BeforeAll
    static void startS3(@TempDir Path folder) throws Exception {
        // Port 0 asks the system for a free port, which is released again before S3Proxy binds it.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        store = LocalServices.filesystem(folder.toString());
        s3 = LocalServices.s3Endpoint(port, store);
        System.setProperty("aws.endpoint.url.s3", "http://localhost:" + port);
        System.setProperty("aws.endpointUrlS3", "http://127.0.0.1:" + port);
        // A region and static credentials for the SDK's default chain; the proxy accepts any
        // credentials.
        System.setProperty("aws.region", "us-east-1");
        System.setProperty("aws.accessKeyId", "local");
        System.setProperty("aws.secretAccessKey", "local");
        // A class loader of its own, so that ConfigProvider reads these properties afresh.
        original = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[0], original));
    }

    @AfterAll
    static void stopS3() throws Exception {
        // Puts back the class loader saved at start before stopping the proxy.
        Thread.currentThread().setContextClassLoader(original);
        s3.stop();
    }

    static void assertUploaded(FileUploader uploader, String name) throws Exception {
        // The body names its key, so each test stores distinct content.
        byte[] bytes = ("{\"note\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8);
        uploader.uploadFile(name, bytes);
        // Reads the blob straight from the store behind the proxy, not through S3.
        assertArrayEquals(bytes, store.getBlob("cdcreader", name).getPayload().openStream().readAllBytes());
    }

    @Test
    void applianceUploadsToTheEndpointInPathStyle() throws Exception {
        ApplianceFileUploader uploader = new ApplianceFileUploader();
        // bucketName is set by hand in place of configuration.
        uploader.bucketName = "cdcreader";
        assertUploaded(uploader, "shop-cdc/topic/appliance.json");
    }

    @Test
    void awsUploadsWhereTheDefaultChainPoints() throws Exception {
        assertUploaded(new AWSFileUploader(), "shop-cdc/topic/aws.json");
    }
}
