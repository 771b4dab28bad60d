/*
 * Boots the application with the CDC test resource and checks its HTTP surface in one test. The
 * three health endpoints must report UP as JSON and /health must answer JSON. The index page must
 * link the Postgres template, and the two connector templates must be served with their connector
 * classes.
 */
package com.melrinia.cdcreader;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.is;

import io.quarkus.test.common.QuarkusTestResource;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;

import org.junit.jupiter.api.Test;

@QuarkusTest
@QuarkusTestResource(CdcTestResource.class)
class HttpSurfaceTest {

    @Test
    void servesHealthConnectorStatesAndStaticFiles() {
        for (String path : new String[] { "/q/health/live", "/q/health/ready", "/q/health" }) {
            given().get(path).then().statusCode(200).contentType(ContentType.JSON).body("status", is("UP"));
        }
        given().get("/health").then().statusCode(200).contentType(ContentType.JSON);
        given().get("/index.html").then().statusCode(200).body(containsString("/postgres.json"));
        // The quotes make the dotted key a single field name rather than a path of connector then
        // class.
        given().get("/postgres.json").then().statusCode(200)
                .body("'connector.class'", is("io.debezium.connector.postgresql.PostgresConnector"));
        given().get("/oracle.json").then().statusCode(200)
                .body("'connector.class'", is("io.debezium.connector.oracle.OracleConnector"));
    }
}
