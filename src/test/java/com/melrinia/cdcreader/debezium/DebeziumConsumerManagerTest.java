/*
 * Checks DebeziumConsumerManager.applyConnectorConfigs against an RW service client that lists one
 * connector whose catalog matches no configured database. Before shutdown that connector is
 * recorded as FAILED; after shutdown nothing is recorded at all. The manager's other collaborators
 * are passed as null.
 */
package com.melrinia.cdcreader.debezium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrinia.cdcreader.data.ConnectorStatusManager;
import com.melrinia.cdcreader.db.DebeziumDatabaseConfig.Database;
import com.melrinia.cdcreader.dbzconfig.DebeziumConfigFactoryTest;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.melrinia.transporter_rw_service.DefaultApi;
import org.openapitools.client.model.ConnectorConfig;

class DebeziumConsumerManagerTest {

    /** The RW service lists one connector, on a catalog that no configured database has. */
    static DebeziumConsumerManager manager(ConnectorStatusManager statuses) {
        ConnectorConfig ghost = DebeziumConfigFactoryTest.connector();
        ghost.setCatalog("nowhere");
        // getConnectorConfigs is overridden to answer from memory, so the port-1 base path and the
        // null HTTP client go unused for that call.
        DefaultApi api = new DefaultApi("http://localhost:1", null) {
            @Override
            public List<ConnectorConfig> getConnectorConfigs(String readerId) {
                return List.of(ghost);
            }
        };
        return new DebeziumConsumerManager(null, null, DebeziumConfigFactoryTest.config(
                DebeziumConfigFactoryTest.database(Database.Type.POSTGRES)), null, statuses, api);
    }

    @Test
    void appliesConfigsUntilShutDownAndNoneAfter() throws Exception {
        ConnectorStatusManager before = new ConnectorStatusManager();
        manager(before).applyConnectorConfigs();
        // The status is keyed by connector name, Sales CDC, and is FAILED because no database has
        // the catalog nowhere.
        assertEquals(ConnectorStatusManager.State.FAILED, before.getStatuses().get("Sales CDC").state());

        ConnectorStatusManager after = new ConnectorStatusManager();
        DebeziumConsumerManager manager = manager(after);
        // Shutting down first must turn the apply call into a no-op, leaving the status map empty.
        manager.shutdown();
        manager.applyConnectorConfigs();
        assertTrue(after.getStatuses().isEmpty());
    }
}
