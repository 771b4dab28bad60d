/*
 * Builds the one RW-service HTTP client that RegisterTask, DbInfoTask and StatusTask inject. For
 * an https host, the JDK HttpClient gets an SSLContext made from TLSConfig's PEM files. The Vert.x
 * PEM options turn those files into key and trust managers.
 */
package com.melrinia.cdcreader.task;

import io.vertx.core.Vertx;
import io.vertx.core.net.PemKeyCertOptions;
import io.vertx.core.net.PemTrustOptions;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Produces;
import jakarta.inject.Singleton;

import java.net.http.HttpClient;
import java.time.Duration;

import javax.net.ssl.SSLContext;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.melrinia.transporter_rw_service.DefaultApi;

/**
 * The client of the RW service at rw.service.host; over https it shows the client certificate of
 * TLSConfig and trusts its CA.
 */
@ApplicationScoped
public class DefaultApiProducer {

    /**
     * Singleton scope gives every injection point the same DefaultApi instance and the same
     * underlying HttpClient.
     */
    @Produces
    @Singleton
    DefaultApi defaultApi(@ConfigProperty(name = "rw.service.host") String host, TLSConfig tls, Vertx vertx) throws Exception {
        // The 10-second timeout applies only to opening the connection, not to the whole request.
        HttpClient.Builder client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10));
        if (host.startsWith("https:")) {
            // The third init argument is null, so the JDK's default SecureRandom is used.
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(new PemKeyCertOptions().setCertPath(tls.certificatePath()).setKeyPath(tls.privateKeyPath())
                    .getKeyManagerFactory(vertx).getKeyManagers(),
                    new PemTrustOptions().addCertPath(tls.caPath()).getTrustManagerFactory(vertx).getTrustManagers(),
                    null);
            client.sslContext(ssl);
        }
        return new DefaultApi(host, client.build());
    }
}
