/*
 * Stand-in for the generated client of the RW service, which can't be had here: the calls the
 * reader makes, as JSON over HTTP to a base path. Any answer other than 2xx is an IOException.
 */
package org.melrinia.transporter_rw_service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.openapitools.client.model.ConnectorConfig;

public class DefaultApi {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final String basePath;
    private final HttpClient httpClient;

    public DefaultApi(String basePath, HttpClient httpClient) {
        this.basePath = basePath.endsWith("/") ? basePath.substring(0, basePath.length() - 1) : basePath;
        this.httpClient = httpClient;
    }

    public String getBasePath() {
        return basePath;
    }

    /** Registers the reader with its name, version and region. */
    public void registerReader(String readerId, Map<String, Object> registration) throws IOException, InterruptedException {
        send("PUT", readerPath(readerId), registration);
    }

    /** Sends the tables found in each configured database, by catalog. */
    public void sendDbInfo(String readerId, Map<String, List<String>> tablesByCatalog) throws IOException, InterruptedException {
        send("PUT", readerPath(readerId) + "/dbinfo", tablesByCatalog);
    }

    /** The connectors this reader is to run. */
    public List<ConnectorConfig> getConnectorConfigs(String readerId) throws IOException, InterruptedException {
        String body = send("GET", readerPath(readerId) + "/connectors", null);
        return MAPPER.readValue(body, new TypeReference<List<ConnectorConfig>>() {
        });
    }

    /** Sends the state of each connector. */
    public void sendConnectorStatus(String readerId, Map<String, ?> statusByConnector) throws IOException, InterruptedException {
        send("PUT", readerPath(readerId) + "/status", statusByConnector);
    }

    private String readerPath(String readerId) {
        return "/readers/" + URLEncoder.encode(readerId, StandardCharsets.UTF_8);
    }

    private String send(String method, String path, Object body) throws IOException, InterruptedException {
        HttpRequest.BodyPublisher publisher = body == null
                ? HttpRequest.BodyPublishers.noBody()
                : HttpRequest.BodyPublishers.ofByteArray(MAPPER.writeValueAsBytes(body));
        HttpRequest request = HttpRequest.newBuilder(URI.create(basePath + path))
                .timeout(Duration.ofSeconds(30))
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
                .method(method, publisher)
                .build();
        HttpResponse<String> response = httpClient.send(request, HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() / 100 != 2) {
            throw new IOException(method + " " + path + " answered " + response.statusCode() + ": " + response.body());
        }
        return response.body();
    }
}
