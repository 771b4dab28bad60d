/*
 * Opens a new JDBC connection to each configured database for every task, with the URL built from
 * type, host, port and catalog. refreshTables lists the plain tables as schema.table and stores
 * them in DbInfoManager under the catalog. ensurePublications checks each PostgreSQL database for
 * the publication named by PgPubName and creates it if it is absent. Each database has its own try
 * block, so an SQLException is logged and the loop goes on to the next database.
 */
package com.melrinia.cdcreader.db;

import com.melrinia.cdcreader.data.DbInfoManager;

import jakarta.enterprise.context.ApplicationScoped;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.jboss.logging.Logger;

/**
 * JDBC to each configured database: reads its tables into DbInfoManager and keeps this reader's
 * PostgreSQL publication. A database that fails is logged and the others still go through.
 */
@ApplicationScoped
public class DatabaseManager {

    private static final Logger LOG = Logger.getLogger(DatabaseManager.class);

    private final DebeziumDatabaseConfig config;
    private final PgPubName pgPubName;
    private final DbInfoManager dbInfoManager;

    public DatabaseManager(DebeziumDatabaseConfig config, PgPubName pgPubName, DbInfoManager dbInfoManager) {
        this.config = config;
        this.pgPubName = pgPubName;
        this.dbInfoManager = dbInfoManager;
    }

    public static String jdbcUrl(DebeziumDatabaseConfig.Database db) {
        switch (db.type()) {
            case POSTGRES:
                return "jdbc:postgresql://" + db.hostname() + ":" + db.port() + "/" + db.catalog();
            case ORACLE:
                return "jdbc:oracle:thin:@//" + db.hostname() + ":" + db.port() + "/" + db.catalog();
            default:
                throw new IllegalArgumentException("No JDBC URL for database type " + db.type());
        }
    }

    private Connection connect(DebeziumDatabaseConfig.Database db) throws SQLException {
        return DriverManager.getConnection(jdbcUrl(db), db.username(), db.password());
    }

    /**
     * Reads the tables of every configured database, as schema.table, into DbInfoManager.
     */
    public void refreshTables() {
        for (DebeziumDatabaseConfig.Database db : config.databaseList()) {
            // Null catalog and schema patterns with "%" match every table the metadata reports.
            // Only the type TABLE is requested, so views are left out.
            try (Connection connection = connect(db);
                 ResultSet rs = connection.getMetaData().getTables(null, null, "%", new String[] { "TABLE" })) {
                List<String> tables = new ArrayList<>();
                while (rs.next()) {
                    tables.add(rs.getString("TABLE_SCHEM") + "." + rs.getString("TABLE_NAME"));
                }
                // The list is stored only after the whole result set has been read. If reading
                // fails, the catalog keeps its earlier list.
                dbInfoManager.setTables(db.catalog(), tables);
            } catch (SQLException e) {
                LOG.errorf("Cannot read the tables of database %s at %s:%s: %s", db.catalog(), db.hostname(), db.port(), e.getMessage());
            }
        }
    }

    /**
     * Creates the publication named by PgPubName, for all tables, in each POSTGRES database that
     * lacks it.
     */
    public void ensurePublications() {
        // The name depends only on dbz.id, so it is computed once for all databases.
        String name = pgPubName.getName();
        for (DebeziumDatabaseConfig.Database db : config.databaseList()) {
            if (db.type() != DebeziumDatabaseConfig.Database.Type.POSTGRES) {
                continue;
            }
            try (Connection connection = connect(db);
                 PreparedStatement exists = connection.prepareStatement("SELECT 1 FROM pg_publication WHERE pubname = ?")) {
                exists.setString(1, name);
                try (ResultSet rs = exists.executeQuery()) {
                    // A continue inside the try still closes the statement and the connection. An
                    // existing publication is left as it is, whatever tables it covers.
                    if (rs.next()) {
                        continue;
                    }
                }
                try (Statement create = connection.createStatement()) {
                    // Any quote in the name is doubled so the name stays one quoted identifier.
                    // PgPubName already yields only lower-case letters, digits and underscores.
                    create.execute("CREATE PUBLICATION \"" + name.replace("\"", "\"\"") + "\" FOR ALL TABLES");
                }
                LOG.infof("Created publication %s in database %s", name, db.catalog());
            } catch (SQLException e) {
                LOG.errorf("Cannot keep publication %s in database %s at %s:%s: %s", name, db.catalog(), db.hostname(), db.port(), e.getMessage());
            }
        }
    }
}
