/*
 * Serves GET /health as JSON: a map from each connector name to its state, last error and sent
 * count. The status is 503 while any connector is FAILED and 200 otherwise.
 */
package com.melrinia.cdcreader.health;

import com.melrinia.cdcreader.data.ConnectorStatusManager;

import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

/**
 * The state of each connector; 503 when one has failed.
 */
@Path("/health")
public class HealthResource {

    @Inject
    ConnectorStatusManager statusManager;

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response health() {
        // Only the current state is checked, so a connector that failed and has since restarted
        // counts as healthy.
        return Response.status(statusManager.anyFailed() ? Response.Status.SERVICE_UNAVAILABLE : Response.Status.OK)
                .entity(statusManager.getStatuses())
                .build();
    }
}
