/*
 * Inserts one order with a very long note and one with a short note, then waits on the change
 * topic for each. The long one must appear as a reference marked bigdata, with bucket cdcreader, a
 * file key under the connector and topic, and the stored file's byte size. The short one must
 * appear as an ordinary change event.
 */
package com.melrinia.cdcreader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

@QuarkusTest
@QuarkusTestResource(CdcTestResource.class)
class LargeEventTest {

    @Test
    void aValueOverTheLimitGoesToAFileAndASmallOneGoesWhole() throws Exception {
        ChangeCaptureTest.awaitRunning();
        // The note is "large-" plus 5000 x's, 5006 characters, long enough to pass the size limit.
        String large = "large-" + "x".repeat(5000);
        CdcTestResource.execute("INSERT INTO orders (customer_id, note) VALUES (2, '" + large + "')");
        CdcTestResource.execute("INSERT INTO orders (customer_id, note) VALUES (3, 'small note')");

        JsonNode reference = CdcTestResource.MAPPER.readTree(
                CdcTestResource.awaitRecord(ChangeCaptureTest.TOPIC, value -> value.contains("\"bigdata\":true")).value());
        assertEquals("cdcreader", reference.get("bucket").asText());
        String file = reference.get("file").asText();
        assertTrue(file.startsWith(CdcTestResource.CONNECTOR + "/" + ChangeCaptureTest.TOPIC + "/"), file);
        // Reads the file from a local folder named after the bucket, with the file key as the
        // relative path.
        String stored = Files.readString(Path.of("cdcreader", file));
        assertTrue(stored.contains(large));
        // The size must equal the stored file's byte count in the default charset, which getBytes
        // uses.
        assertEquals(stored.getBytes().length, reference.get("size").asInt());

        // The small row must carry an op field, so it came as a change event and not as a
        // reference.
        CdcTestResource.awaitRecord(ChangeCaptureTest.TOPIC, value -> value.contains("small note") && value.contains("\"op\""));
    }
}
