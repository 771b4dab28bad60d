package com.melrinia.cdcreader.task;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithName;

/**
 * PEM files of the client certificate shown to the RW service when rw.service.host is https.
 */
@ConfigMapping(prefix = "tls")
public interface TLSConfig {

    @WithName("certificate.path")
    String certificatePath();

    @WithName("private.key.path")
    String privateKeyPath();

    @WithName("ca.path")
    String caPath();
}
