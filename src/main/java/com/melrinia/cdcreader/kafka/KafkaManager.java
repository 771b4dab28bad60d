/*
 * Sends records through one shared Kafka producer, built on the first send from the injected
 * broker map plus string serializers and, for SSL, the TLS store settings. Each send is queued on
 * one of several single-thread executors chosen by the key's hash, so records with the same key
 * reach the producer in the order they were sent. The caller's callback receives the producer's
 * result.
 */
package com.melrinia.cdcreader.kafka;

import com.melrinia.cdcreader.db.DebeziumDatabaseConfig;
import com.melrinia.cdcreader.kafkaconfig.KafkaTLSConfig;

import io.smallrye.common.annotation.Identifier;

import jakarta.annotation.PreDestroy;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.kafka.clients.CommonClientConfigs;
import org.apache.kafka.clients.producer.Callback;
import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.config.SslConfigs;
import org.apache.kafka.common.serialization.StringSerializer;

/**
 * One Kafka producer made from the kafka.* settings, created on the first send. Records go out on
 * dbz.kafkaProducerThreads threads; records of one key always take the same thread, so they keep
 * their order.
 */
@ApplicationScoped
public class KafkaManager {

    @Inject
    @Identifier("default-kafka-broker")
    Map<String, Object> kafkaConfig;

    @Inject
    KafkaTLSConfig tlsConfig;

    @Inject
    DebeziumDatabaseConfig dbzConfig;

    private Producer<String, String> producer;
    private ExecutorService[] senders;

    Map<String, Object> producerConfig() {
        // Works on a copy, so the injected map is not changed. The string serializers apply only
        // where none is set.
        Map<String, Object> props = new HashMap<>(kafkaConfig);
        props.putIfAbsent(ProducerConfig.KEY_SERIALIZER_CLASS_CONFIG, StringSerializer.class.getName());
        props.putIfAbsent(ProducerConfig.VALUE_SERIALIZER_CLASS_CONFIG, StringSerializer.class.getName());
        // Only the exact value SSL adds the stores. A missing setting becomes "null", which does
        // not match.
        if ("SSL".equals(String.valueOf(props.get(CommonClientConfigs.SECURITY_PROTOCOL_CONFIG)))) {
            props.put(SslConfigs.SSL_KEYSTORE_LOCATION_CONFIG, tlsConfig.clientKeyStoreLocation());
            props.put(SslConfigs.SSL_KEYSTORE_PASSWORD_CONFIG, tlsConfig.clientKeyStorePassword());
            props.put(SslConfigs.SSL_TRUSTSTORE_LOCATION_CONFIG, tlsConfig.trustStoreLocation());
            props.put(SslConfigs.SSL_TRUSTSTORE_PASSWORD_CONFIG, tlsConfig.trustStorePassword());
        }
        return props;
    }

    /**
     * Synchronized and run once, so concurrent first sends create one producer and one set of
     * executors.
     */
    private synchronized void start() {
        if (producer == null) {
            producer = new KafkaProducer<>(producerConfig());
            // At least one thread, so a setting of 0 or less still gives one sender.
            senders = new ExecutorService[Math.max(1, dbzConfig.kafkaProducerThreads())];
            for (int i = 0; i < senders.length; i++) {
                senders[i] = Executors.newSingleThreadExecutor();
            }
        }
    }

    public void send(String topic, String key, String value, Callback callback) {
        start();
        // floorMod keeps the index non-negative: with 4 senders, a hash of -7 picks index 1. A
        // null key always picks index 0.
        ExecutorService sender = senders[Math.floorMod(key == null ? 0 : key.hashCode(), senders.length)];
        // producer.send runs on the chosen sender thread, in the order tasks were queued on that
        // thread.
        sender.execute(() -> producer.send(new ProducerRecord<>(topic, key, value), callback));
    }

    @PreDestroy
    synchronized void close() {
        // Nothing to close if no send ever happened. The executors are shut without waiting before
        // the producer closes.
        if (producer != null) {
            for (ExecutorService sender : senders) {
                sender.shutdown();
            }
            producer.close();
        }
    }
}
