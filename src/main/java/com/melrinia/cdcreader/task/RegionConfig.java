package com.melrinia.cdcreader.task;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithName;

import java.util.Optional;

/**
 * Where the reader runs, as reported on registration. Each value is empty unless set.
 */
@ConfigMapping(prefix = "region")
public interface RegionConfig {

    Optional<String> region();

    @WithName("csp.type")
    Optional<String> cspType();

    @WithName("host.type")
    Optional<String> hostType();
}
