/*
 * Provides the test environment for a Quarkus test, before the application starts. It recreates
 * the cdctest PostgreSQL database, clears the offsets and cdcreader folders, starts an embedded
 * Kafka broker, and starts the stub RW service from stubs/ as a child Java process on a free port.
 * start returns the configuration the application sees. The static helpers let tests run SQL,
 * rewrite the served connectors, query the stub and wait for Kafka records. stop shuts down only
 * the child process and the broker.
 */
package com.melrinia.cdcreader;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;
import io.smallrye.reactive.messaging.kafka.companion.test.EmbeddedKafkaBroker;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * What the service needs around it in a test: a fresh PostgreSQL database (cdctest, two tables) on
 * the local server, an embedded Kafka broker, and the RW service stand-in of stubs/ serving one
 * connector for both tables. dbz.databases[1] names a database that does not exist.
 */
public class CdcTestResource implements QuarkusTestResourceLifecycleManager {

    public static final String READER = "test-reader-id";
    public static final String CONNECTOR = "shop-cdc";
    public static final String DATABASE = "cdctest";
    /**
     * The file the stub process reads. Rewriting it with writeConnectors changes the connector
     * configs ConfigTask receives at its next tick.
     */
    public static final Path CONNECTORS = Path.of("target", "connectors.json");
    public static final ObjectMapper MAPPER = new ObjectMapper();

    private EmbeddedKafkaBroker kafka;
    private Process rwService;

    @Override
    public Map<String, String> start() {
        String rwServiceHost;
        try {
            // The database is recreated first, so no rows or replication slots remain from an
            // earlier run.
            recreateDatabase();
            // Removes local state left by earlier runs, so each run starts from scratch.
            deleteTree(Path.of("offsets"));
            deleteTree(Path.of("cdcreader"));
            writeConnectors(Map.of(CONNECTOR, DATABASE));
            kafka = new EmbeddedKafkaBroker().withDeleteLogDirsOnClose(true).start();
            // Port 0 makes the operating system pick a free port. The socket is closed before the
            // child process starts, so the child can bind that port.
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // Runs the single source file with the same JDK as the tests, passing the port and the
            // connectors file. Its output goes to target/rw-service.log.
            rwService = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                    "stubs/rw-service/RwService.java", String.valueOf(port), CONNECTORS.toString())
                    .redirectErrorStream(true).redirectOutput(new File("target/rw-service.log")).start();
            waitForPort(port);
            rwServiceHost = "http://localhost:" + port;
        } catch (Exception e) {
            // Any setup failure becomes unchecked, so the test run stops before the application
            // starts.
            throw new IllegalStateException(e);
        }
        Map<String, String> config = new HashMap<>();
        // The broker's advertised address, which the application uses and which awaitRecord reads
        // back through config.
        config.put("kafka.bootstrap.servers", kafka.getAdvertisedListeners());
        config.put("rw.service.host", rwServiceHost);
        config.put("dbz.databases[0].type", "POSTGRES");
        config.put("dbz.databases[0].hostname", "localhost");
        config.put("dbz.databases[0].port", "5432");
        config.put("dbz.databases[0].catalog", DATABASE);
        config.put("dbz.databases[0].username", "postgres");
        config.put("dbz.databases[0].password", "postgres");
        // The second database entry names catalog cdcmissing, which is never created, so the tests
        // can check how an unreachable database is handled.
        config.put("dbz.databases[1].type", "POSTGRES");
        config.put("dbz.databases[1].hostname", "localhost");
        config.put("dbz.databases[1].port", "5432");
        config.put("dbz.databases[1].catalog", "cdcmissing");
        config.put("dbz.databases[1].username", "postgres");
        config.put("dbz.databases[1].password", "postgres");
        // Selects LocalFileUploader, which writes under a local folder instead of object storage.
        config.put("cloud.provider", "local");
        config.put("bigdata.max.byte.size", "2000");
        // Short intervals, 1 or 2 seconds, keep the wait between start-up steps short inside the
        // test timeouts.
        config.put("taskinterval.dbinfotask", "2");
        config.put("taskinterval.configtask", "2");
        config.put("taskinterval.statustask", "1");
        config.put("taskinterval.metricstask", "1");
        return config;
    }

    @Override
    public void stop() {
        // Either field is still null if start failed before it was set.
        if (rwService != null) {
            rwService.destroy();
        }
        if (kafka != null) {
            kafka.close();
        }
    }

    public static Connection connect(String database) throws SQLException {
        return DriverManager.getConnection("jdbc:postgresql://localhost:5432/" + database, "postgres", "postgres");
    }

    public static void execute(String sql) throws SQLException {
        try (Connection connection = connect(DATABASE); Statement statement = connection.createStatement()) {
            statement.execute(sql);
        }
    }

    private static void recreateDatabase() throws SQLException {
        try (Connection connection = connect("postgres"); Statement statement = connection.createStatement()) {
            // Replication slots are dropped first, because PostgreSQL refuses to drop a database
            // that still has logical replication slots.
            statement.execute("SELECT pg_drop_replication_slot(slot_name) FROM pg_replication_slots WHERE database = '" + DATABASE + "'");
            statement.execute("DROP DATABASE IF EXISTS " + DATABASE);
            statement.execute("CREATE DATABASE " + DATABASE);
        }
        // Two tables, both in the public schema, matching the two table names each connector
        // lists.
        execute("CREATE TABLE customers (id serial PRIMARY KEY, name text)");
        execute("CREATE TABLE orders (id serial PRIMARY KEY, customer_id int, note text)");
    }

    /** Writes the connector configs the stand-in serves: connector name to catalog, both tables each. */
    public static void writeConnectors(Map<String, String> catalogByConnector) throws IOException {
        // Each connector entry lists the same two tables; only its name and catalog vary.
        List<Map<String, Object>> connectors = new ArrayList<>();
        catalogByConnector.forEach((name, catalog) -> connectors.add(
                Map.of("name", name, "catalog", catalog, "tables", List.of("public.customers", "public.orders"))));
        Files.createDirectories(CONNECTORS.getParent());
        MAPPER.writeValue(CONNECTORS.toFile(), connectors);
    }

    /** What the stand-in holds for the test reader, or null while it is not registered. */
    public static JsonNode reader() throws IOException, InterruptedException {
        HttpResponse<String> response = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create(config("rw.service.host") + "/readers/" + READER)).build(),
                HttpResponse.BodyHandlers.ofString());
        // Any status other than 200 is treated as not registered, and the method returns null.
        return response.statusCode() == 200 ? MAPPER.readTree(response.body()) : null;
    }

    /** Reads the topic from its start until a record matches, or 60 seconds pass. */
    public static ConsumerRecord<String, String> awaitRecord(String topic, Predicate<String> value) {
        Properties props = new Properties();
        props.put("bootstrap.servers", config("kafka.bootstrap.servers"));
        // Each call uses a new consumer group, so with earliest reset it always reads the topic
        // from the beginning rather than from a saved offset.
        props.put("group.id", "test-" + System.nanoTime());
        props.put("auto.offset.reset", "earliest");
        try (KafkaConsumer<String, String> consumer = new KafkaConsumer<>(props, new StringDeserializer(), new StringDeserializer())) {
            consumer.subscribe(List.of(topic));
            // The deadline is checked only between polls, so the wait can run up to one 500 ms
            // poll past 60 seconds.
            long end = System.currentTimeMillis() + 60_000;
            while (System.currentTimeMillis() < end) {
                for (ConsumerRecord<String, String> record : consumer.poll(Duration.ofMillis(500))) {
                    // Records with a null value are skipped before the predicate is applied.
                    if (record.value() != null && value.test(record.value())) {
                        return record;
                    }
                }
            }
        }
        throw new AssertionError("No matching record on " + topic);
    }

    public static String config(String key) {
        // Reads the running application's configuration, which includes the values start returned,
        // such as rw.service.host.
        return ConfigProvider.getConfig().getValue(key, String.class);
    }

    private static void waitForPort(int port) throws InterruptedException {
        // Tries the port up to 200 times, 100 ms apart, for about 20 seconds in total.
        for (int i = 0; i < 200; i++) {
            try (Socket ignored = new Socket("localhost", port)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("The RW service stand-in did not start; see target/rw-service.log");
    }

    public static void deleteTree(Path root) throws IOException {
        if (Files.exists(root)) {
            try (Stream<Path> paths = Files.walk(root)) {
                // Reverse order puts children before their parents, so each directory is empty
                // when it is deleted.
                for (Path path : paths.sorted(Comparator.reverseOrder()).toList()) {
                    Files.delete(path);
                }
            }
        }
    }
}
