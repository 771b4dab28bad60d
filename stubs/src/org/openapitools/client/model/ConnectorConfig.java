/*
 * Stand-in for the model of the RW service's generated client, which can't be had here: one
 * connector the reader is to run, with only the members the application uses.
 */
package org.openapitools.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConnectorConfig {

    private String name;
    private String catalog;
    private List<String> tables = new ArrayList<>();

    /** The connector's name, unique for one reader. */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The catalog of the configured database (dbz.databases[i].catalog) that it reads. */
    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    /** The tables it captures, as schema.table. */
    public List<String> getTables() {
        return tables;
    }

    public void setTables(List<String> tables) {
        this.tables = tables;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectorConfig)) {
            return false;
        }
        ConnectorConfig that = (ConnectorConfig) o;
        return Objects.equals(name, that.name) && Objects.equals(catalog, that.catalog) && Objects.equals(tables, that.tables);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, catalog, tables);
    }

    @Override
    public String toString() {
        return "ConnectorConfig{name=" + name + ", catalog=" + catalog + ", tables=" + tables + "}";
    }
}
