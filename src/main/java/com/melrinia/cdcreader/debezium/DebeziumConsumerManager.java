/*
 * Keeps Debezium engines in step with the connector configs that the RW service returns for
 * dbz.id. applyConnectorConfigs compares the fetched list with the connectors map, then stops or
 * starts engines, each on a thread of a cached pool. Every change event goes to handle, which
 * replaces a value that is too large with a reference to an uploaded file and sends the result
 * through KafkaManager. Engines start and stop only inside the two synchronized methods. Engine
 * callbacks report state to ConnectorStatusManager from the engines' own threads.
 */
package com.melrinia.cdcreader.debezium;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melrinia.cdcreader.data.ConnectorStatusManager;
import com.melrinia.cdcreader.db.DebeziumDatabaseConfig;
import com.melrinia.cdcreader.dbzconfig.DebeziumConfigFactory;
import com.melrinia.cdcreader.kafka.KafkaManager;
import com.melrinia.cdcreader.kafka.fileuploader.FileUploader;

import io.debezium.engine.ChangeEvent;
import io.debezium.engine.DebeziumEngine;
import io.debezium.engine.format.Json;

import jakarta.annotation.PreDestroy;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Instance;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.logging.Logger;
import org.melrinia.transporter_rw_service.DefaultApi;
import org.openapitools.client.model.ConnectorConfig;

/**
 * Runs one Debezium engine per connector config that the RW service lists for this reader, and
 * hands each change event on to Kafka. A value over bigdata.max.byte.size goes to the FileUploader
 * and Kafka gets a reference to the file instead.
 */
@ApplicationScoped
public class DebeziumConsumerManager {

    private static final Logger LOG = Logger.getLogger(DebeziumConsumerManager.class);

    private final Instance<FileUploader> fileUploaders;
    private final DebeziumConfigFactory configFactory;
    private final DebeziumDatabaseConfig config;
    private final KafkaManager kafkaManager;
    private final ConnectorStatusManager statusManager;
    private final DefaultApi defaultApi;
    private final ObjectMapper mapper = new ObjectMapper();
    /**
     * Keyed by connector name. It holds the engine last started for each name, failed ones
     * included, until that engine is stopped or replaced.
     */
    private final Map<String, RunningConnector> connectors = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Read once at construction and compared with the UTF-8 byte size of each value.
     */
    private final long maxByteSize = ConfigProvider.getConfig().getValue("bigdata.max.byte.size", Long.class);
    /**
     * Read and written only inside synchronized methods, so the object's lock guards it.
     */
    private boolean shutDown;

    /**
     * engine stays null when no database matches the connector's catalog. failed is volatile
     * because the completion callback sets it on an engine thread while applyConnectorConfigs
     * reads it.
     */
    private static final class RunningConnector {
        final ConnectorConfig config;
        DebeziumEngine<ChangeEvent<String, String>> engine;
        volatile boolean failed;

        RunningConnector(ConnectorConfig config) {
            this.config = config;
        }
    }

    public DebeziumConsumerManager(Instance<FileUploader> fileUploaders, DebeziumConfigFactory configFactory,
            DebeziumDatabaseConfig config, KafkaManager kafkaManager, ConnectorStatusManager statusManager,
            DefaultApi defaultApi) {
        this.fileUploaders = fileUploaders;
        this.configFactory = configFactory;
        this.config = config;
        this.kafkaManager = kafkaManager;
        this.statusManager = statusManager;
        this.defaultApi = defaultApi;
    }

    /**
     * Fetches this reader's connector configs and makes the engines match them: an engine whose
     * config is gone or changed stops, a new or failed one starts. Does nothing unless dbz.enabled,
     * nor once the service shuts down.
     */
    public synchronized void applyConnectorConfigs() throws IOException, InterruptedException {
        if (!config.enabled() || shutDown) {
            return;
        }
        Map<String, ConnectorConfig> wanted = new LinkedHashMap<>();
        // If the list has two configs with the same name, the later one wins.
        for (ConnectorConfig connector : defaultApi.getConnectorConfigs(config.id())) {
            wanted.put(connector.getName(), connector);
        }
        // Iterates over a copy of the keys because stop removes entries. A name missing from the
        // list gives null, which no config equals, so that connector is stopped too.
        for (String name : List.copyOf(connectors.keySet())) {
            if (!connectors.get(name).config.equals(wanted.get(name))) {
                stop(name);
            }
        }
        for (ConnectorConfig connector : wanted.values()) {
            RunningConnector running = connectors.get(connector.getName());
            // Example: A runs unchanged, B has failed and C is new, so A is left alone, B restarts
            // and C starts. An A whose config changed was stopped above, so it is null here and
            // starts with its new config.
            if (running == null || running.failed) {
                start(connector);
            }
        }
    }

    private void start(ConnectorConfig connector) {
        String name = connector.getName();
        // Closes any engine still under the name before the new one is registered, so one name
        // never has two registered engines.
        RunningConnector previous = connectors.remove(name);
        if (previous != null) {
            close(previous);
        }
        RunningConnector running = new RunningConnector(connector);
        // Registered before the catalog lookup, so a connector with no database stays in the map
        // as failed and the next apply retries it.
        connectors.put(name, running);
        DebeziumDatabaseConfig.Database db = config.databaseList().stream()
                .filter(d -> d.catalog().equals(connector.getCatalog())).findFirst().orElse(null);
        if (db == null) {
            running.failed = true;
            statusManager.failed(name, "No database with catalog " + connector.getCatalog() + " is configured");
            LOG.errorf("Connector %s names catalog %s, which no dbz.databases entry has", name, connector.getCatalog());
            return;
        }
        running.engine = DebeziumEngine.create(Json.class)
                .using(configFactory.create(db, connector))
                .using(new DebeziumEngine.ConnectorCallback() {
                    @Override
                    public void taskStarted() {
                        statusManager.running(name);
                    }
                })
                .using((success, message, error) -> {
                    // Only the engine still registered under this name may mark the connector
                    // failed. A stopped or replaced engine's completion report changes nothing.
                    if (!success && connectors.get(name) == running) {
                        running.failed = true;
                        statusManager.failed(name, error == null ? message : message + ": " + error);
                        LOG.errorf(error, "Connector %s failed: %s", name, message);
                    }
                })
                .notifying(event -> handle(connector, event))
                .build();
        // The engine runs on a pool thread until it is closed, and the cached pool adds threads as
        // engines need them.
        executor.execute(running.engine);
        LOG.infof("Started connector %s on %s for tables %s", name, connector.getCatalog(), connector.getTables());
    }

    private void stop(String name) {
        // Called only with names taken from the map's keys, so running is not null.
        RunningConnector running = connectors.remove(name);
        close(running);
        statusManager.stopped(name);
        LOG.infof("Stopped connector %s", name);
    }

    private void close(RunningConnector running) {
        if (running.engine != null) {
            try {
                running.engine.close();
            } catch (IOException e) {
                LOG.warnf("Closing connector %s: %s", running.config.getName(), e.getMessage());
            }
        }
    }

    void handle(ConnectorConfig connector, ChangeEvent<String, String> event) {
        String value = event.value();
        // A null value skips the size check and is sent to Kafka as null.
        if (value != null) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            // The limit counts bytes, not characters. With a limit of 1000, a 600-character value
            // whose characters take two UTF-8 bytes each is 1200 bytes, so it is uploaded.
            if (bytes.length > maxByteSize) {
                value = uploadLargeValue(connector, event.destination(), bytes, value);
            }
        }
        // With Kafka disabled, the event is dropped after any upload and nothing is counted.
        if (config.kafkaEnabled()) {
            kafkaManager.send(event.destination(), event.key(), value, (metadata, error) -> {
                if (error == null) {
                    // Counted only when the send completes without error, so the count can lag
                    // behind the events handled.
                    statusManager.eventSent(connector.getName());
                } else {
                    LOG.errorf("Connector %s could not send to topic %s: %s", connector.getName(), event.destination(), error.getMessage());
                }
            });
        }
    }

    /**
     * Uploads the value and answers the reference that goes to Kafka in its place; with no
     * uploader, or file upload disabled, answers the value as it is.
     */
    private String uploadLargeValue(ConnectorConfig connector, String topic, byte[] bytes, String value) {
        // Not resolvable when no uploader bean can be looked up for the current cloud.provider.
        if (!fileUploaders.isResolvable()) {
            LOG.warnf("No file uploader for cloud.provider=%s: a value of %d bytes on %s goes to Kafka as it is",
                    ConfigProvider.getConfig().getOptionalValue("cloud.provider", String.class).orElse(""), bytes.length, topic);
            return value;
        }
        FileUploader uploader = fileUploaders.get();
        if (!uploader.enableFileUpload()) {
            LOG.warnf("File upload is disabled: a value of %d bytes on %s goes to Kafka as it is", bytes.length, topic);
            return value;
        }
        // Starts from topic/random UUID.json, so two values on one topic get different names, and
        // then passes through getFullFileName with the connector.
        String fileName = uploader.getFullFileName(topic + "/" + UUID.randomUUID() + ".json", connector);
        uploader.uploadFile(fileName, bytes);
        try {
            // The reference is a JSON object with bigdata true, the bucket, the file name and the
            // size in bytes. Map.of sets no key order, so the order of the fields in the text can
            // vary.
            return mapper.writeValueAsString(Map.of("bigdata", true, "bucket", uploader.getBucketName(), "file", fileName, "size", bytes.length));
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    @PreDestroy
    synchronized void shutdown() {
        // Set first, so an applyConnectorConfigs that waits for the lock returns at once after
        // shutdown.
        shutDown = true;
        for (String name : List.copyOf(connectors.keySet())) {
            stop(name);
        }
        // Engines already closed above. The pool stops taking tasks but this call does not wait
        // for running threads.
        executor.shutdown();
    }
}
