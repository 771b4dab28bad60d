/*
 * Checks that the table list sent by DbInfoTask reaches the stub RW service, and that the
 * publication exists in PostgreSQL.
 */
package com.melrinia.cdcreader;

import static org.awaitility.Awaitility.await;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;

import java.sql.Connection;
import java.sql.ResultSet;
import java.time.Duration;

import org.junit.jupiter.api.Test;

@QuarkusTest
@QuarkusTestResource(CdcTestResource.class)
class DiscoveryTest {

    @Test
    void sendsTheTablesAndKeepsThePublication() throws Exception {
        // Polls for up to 60 seconds until the stub's record for the reader exists and has a
        // dbinfo field that is not null, then returns that field.
        JsonNode dbinfo = await().atMost(Duration.ofSeconds(60))
                .until(() -> CdcTestResource.reader() == null ? null : CdcTestResource.reader().get("dbinfo"), d -> d != null && !d.isNull());
        // The dbinfo object is keyed by catalog, so both tables must appear under cdctest.
        assertTrue(dbinfo.get(CdcTestResource.DATABASE).toString().contains("public.customers"), dbinfo.toString());
        assertTrue(dbinfo.get(CdcTestResource.DATABASE).toString().contains("public.orders"), dbinfo.toString());
        // dbz.databases[1] does not exist: it is logged and left out, the other one goes through.
        assertFalse(dbinfo.has("cdcmissing"), dbinfo.toString());
        try (Connection connection = CdcTestResource.connect(CdcTestResource.DATABASE);
             ResultSet rs = connection.createStatement().executeQuery("SELECT pubname FROM pg_publication")) {
            assertTrue(rs.next());
            // Expects the publication name built from the reader id "test-reader-id": a "cdc_"
            // prefix, with hyphens turned into underscores.
            assertTrue(rs.getString(1).equals("cdc_test_reader_id"));
        }
    }
}
