/*
 * Checks that the reader reports connector states to the RW service. After a captured insert, the
 * stored status of the test connector must show RUNNING with events sent. The count of status
 * reports must then keep rising.
 */
package com.melrinia.cdcreader;

import static org.awaitility.Awaitility.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;

import java.time.Duration;

import org.junit.jupiter.api.Test;

@QuarkusTest
@QuarkusTestResource(CdcTestResource.class)
class StatusReportingTest {

    @Test
    void theRwServiceGetsTheConnectorStatesAtTheInterval() throws Exception {
        ChangeCaptureTest.awaitRunning();
        // The insert makes the connector send an event, so eventsSent can rise above zero.
        CdcTestResource.execute("INSERT INTO customers (name) VALUES ('status check')");
        JsonNode reader = await().atMost(Duration.ofSeconds(30)).until(CdcTestResource::reader, r -> {
            JsonNode status = r.get("status").get(CdcTestResource.CONNECTOR);
            return status != null && status.get("eventsSent").asLong() > 0;
        });
        assertEquals("RUNNING", reader.get("status").get(CdcTestResource.CONNECTOR).get("state").asText());
        int reports = reader.get("statusReports").asInt();
        // Waiting for a count above the one just read shows that reports keep coming, not that one
        // was sent once.
        await().atMost(Duration.ofSeconds(10)).until(() -> CdcTestResource.reader().get("statusReports").asInt() > reports);
        assertTrue(reports > 0);
    }
}
