/*
 * Runs the application against CdcTestResource and checks change capture end to end. Rows written
 * to cdctest must show up on the Kafka topic for the orders table. The /health body reports each
 * connector by name. A connector aimed at an unknown catalog must fail without stopping the
 * working one, and once removed from the served configs it must be reported STOPPED.
 */
package com.melrinia.cdcreader;

import static io.restassured.RestAssured.given;
import static org.awaitility.Awaitility.await;
import static org.hamcrest.Matchers.is;

import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;

import java.time.Duration;
import java.util.Map;

import org.junit.jupiter.api.Test;

@QuarkusTest
@QuarkusTestResource(CdcTestResource.class)
class ChangeCaptureTest {

    /**
     * The topic is the reader id followed by schema and table: "test-reader-id.public.orders".
     */
    static final String TOPIC = CdcTestResource.READER + ".public.orders";

    /**
     * Waits up to 90 seconds, which covers the whole chain: register, database info, config, then
     * the connector start.
     */
    static void awaitRunning() {
        await().atMost(Duration.ofSeconds(90)).untilAsserted(() ->
                given().get("/health").then().body(CdcTestResource.CONNECTOR + ".state", is("RUNNING")));
    }

    @Test
    void insertsAndUpdatesReachKafka() throws Exception {
        awaitRunning();
        CdcTestResource.execute("INSERT INTO orders (customer_id, note) VALUES (1, 'first order')");
        // The insert must be seen before the update runs, so that the update changes an existing
        // row.
        CdcTestResource.awaitRecord(TOPIC, value -> value.contains("first order"));
        CdcTestResource.execute("UPDATE orders SET note = 'changed order' WHERE note = 'first order'");
        CdcTestResource.awaitRecord(TOPIC, value -> value.contains("changed order"));
    }

    @Test
    void aConnectorOnAnUnknownDatabaseFailsAloneAndARemovedOneStops() throws Exception {
        awaitRunning();
        // Adds "ghost" with catalog nowhere, which is not among the configured dbz.databases. The
        // other connector is kept unchanged.
        CdcTestResource.writeConnectors(Map.of(CdcTestResource.CONNECTOR, CdcTestResource.DATABASE, "ghost", "nowhere"));
        try {
            // A 503 is expected while any connector is FAILED, and the other connector must stay
            // RUNNING during that time.
            await().atMost(Duration.ofSeconds(30)).untilAsserted(() -> given().get("/health").then().statusCode(503)
                    .body("ghost.state", is("FAILED"))
                    .body("ghost.lastError", is("No database with catalog nowhere is configured"))
                    .body(CdcTestResource.CONNECTOR + ".state", is("RUNNING")));
        } finally {
            // Restores the single-connector config even if the assertion fails, so later tests see
            // the original setup.
            CdcTestResource.writeConnectors(Map.of(CdcTestResource.CONNECTOR, CdcTestResource.DATABASE));
        }
        // After ghost is removed, its state must become STOPPED and the health status must return
        // to 200.
        await().atMost(Duration.ofSeconds(30)).untilAsserted(() -> given().get("/health").then().statusCode(200)
                .body("ghost.state", is("STOPPED")));
    }
}
