package com.melrinia.cdcreader;

import io.smallrye.reactive.messaging.kafka.companion.test.EmbeddedKafkaBroker;

import java.net.URI;
import java.util.Properties;

import org.gaul.s3proxy.AuthenticationType;
import org.gaul.s3proxy.S3Proxy;
import org.jclouds.ContextBuilder;
import org.jclouds.blobstore.BlobStore;
import org.jclouds.blobstore.BlobStoreContext;

/**
 * For a run on this machine: a Kafka broker on localhost:9092 and an S3 endpoint on
 * localhost:9000 (S3Proxy over a folder, target/s3, with the bucket cdcreader; any credentials),
 * until stopped. See the README.
 */
public final class LocalServices {

    private LocalServices() {
    }

    public static void main(String[] args) throws Exception {
        EmbeddedKafkaBroker kafka = new EmbeddedKafkaBroker().withNodeId(1).withKafkaPort(9092)
                .withControllerPort(9093).withDeleteLogDirsOnClose(true).start();
        S3Proxy s3 = s3Endpoint(9000, filesystem("target/s3"));
        System.out.println("Kafka at " + kafka.getAdvertisedListeners() + ", S3 at " + s3.getState() + " http://localhost:9000");
        Thread.currentThread().join();
    }

    /** A blob store over a folder, with the bucket cdcreader. */
    public static BlobStore filesystem(String folder) {
        Properties props = new Properties();
        props.setProperty("jclouds.filesystem.basedir", folder);
        BlobStore store = ContextBuilder.newBuilder("filesystem").overrides(props)
                .build(BlobStoreContext.class).getBlobStore();
        store.createContainerInLocation(null, "cdcreader");
        return store;
    }

    /** An S3 endpoint over the store on this port of this machine, taking any credentials. */
    public static S3Proxy s3Endpoint(int port, BlobStore store) throws Exception {
        S3Proxy s3 = S3Proxy.builder().blobStore(store).endpoint(URI.create("http://localhost:" + port))
                .awsAuthentication(AuthenticationType.NONE, null, null).build();
        s3.start();
        return s3;
    }
}
