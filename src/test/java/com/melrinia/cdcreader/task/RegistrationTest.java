/*
 * Checks that the running application registers with the RW service, whose stored registration
 * must carry the reader id, the name cdcreader, a version and an empty region. It also checks that
 * RegisterTask.register returns false on each call when the service can't be reached. The second
 * test wires its own task by hand from the injected beans and gives it a client aimed at an
 * unreachable port.
 */
package com.melrinia.cdcreader.task;

import static org.awaitility.Awaitility.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.fasterxml.jackson.databind.JsonNode;
import com.melrinia.cdcreader.CdcTestResource;
import com.melrinia.cdcreader.db.DebeziumDatabaseConfig;

import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;
import io.vertx.core.Vertx;

import jakarta.inject.Inject;

import java.net.http.HttpClient;
import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.melrinia.transporter_rw_service.DefaultApi;

@QuarkusTest
@QuarkusTestResource(CdcTestResource.class)
class RegistrationTest {

    /**
     * These beans are injected from the running application so the hand-built task can use them.
     */
    @Inject
    Vertx vertx;

    @Inject
    DebeziumDatabaseConfig dbzConfig;

    @Inject
    ApplicationConfig applicationConfig;

    @Inject
    RegionConfig regionConfig;

    @Inject
    TaskIntervalConfig intervals;

    @Test
    void registersWithNameVersionAndRegion() {
        // Polls until the RW service holds a registration; reader() is null before the reader is
        // known.
        JsonNode registration = await().atMost(Duration.ofSeconds(30))
                .until(() -> CdcTestResource.reader() == null ? null : CdcTestResource.reader().get("registration"), r -> r != null);
        assertEquals(CdcTestResource.READER, registration.get("id").asText());
        assertEquals("cdcreader", registration.get("name").asText());
        assertEquals("2.19.16", registration.get("version").asText());
        // The region comes back as the empty string in this setup.
        assertEquals("", registration.get("region").asText());
    }

    @Test
    void anUnreachableRwServiceLeavesTheTaskRetrying() {
        RegisterTask task = new RegisterTask();
        task.vertx = vertx;
        task.dbzConfig = dbzConfig;
        task.applicationConfig = applicationConfig;
        task.regionConfig = regionConfig;
        task.intervals = intervals;
        // Nothing listens on port 1 of localhost, so each call fails to connect.
        task.defaultApi = new DefaultApi("http://localhost:1", HttpClient.newHttpClient());
        // The second call checks that a failed attempt leaves the task returning false again
        // rather than throwing.
        assertFalse(task.register());
        assertFalse(task.register());
    }
}
