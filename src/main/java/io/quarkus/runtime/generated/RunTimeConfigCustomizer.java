/*
 * Seeds the SmallRye configuration builder with what the runtime configuration needs before any
 * value is read: default property values, typed converters, extra config sources, and
 * config-mapping interfaces bound to their key prefixes. The single configBuilder method only
 * registers these items and reads no values, so lookups are later decided by source ordinals and
 * converter priorities. Defaults registered this way sit beneath real sources, so a properties
 * file, environment variable or system property that supplies the same key wins. Profile-prefixed
 * keys take effect only when their profile is active, and the profile default set here is prod.
 */
package io.quarkus.runtime.generated;

import io.quarkus.resteasy.common.runtime.config.ThresholdConverter;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.quarkus.vertx.http.runtime.TrustedProxyCheckPartConverter;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import org.jboss.resteasy.microprofile.config.FilterConfigSource;
import org.jboss.resteasy.microprofile.config.ServletConfigSource;
import org.jboss.resteasy.microprofile.config.ServletContextConfigSource;

/**
 * Implementing SmallRyeConfigBuilderCustomizer lets the builder call configBuilder on this class,
 * and AbstractConfigBuilder supplies the with* helpers used below. The class holds no state, so
 * every call registers the same entries on whatever builder it is given.
 */
public final class RunTimeConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
    /**
     * The registrations run in four groups: defaults, then converters, then sources, then
     * mappings.
     */
    @Override
    public void configBuilder(SmallRyeConfigBuilder builder) {
        // Keys under apicuriorequest and kafkasecurity become defaults for the mappings bound to
        // those prefixes further down, so these values reach the application through those
        // interfaces rather than through raw lookups.
        withDefaultValue(builder, "apicuriorequest.client.keystore.type", "PKCS12");
        withDefaultValue(builder, "tls.certificate.path", "src/test/java/com/melrinia/cdcreader/task/cert/cert.pem");
        withDefaultValue(builder, "quarkus.log.console.darken", "0");
        // The quotes keep a dotted logger name as one key segment, so
        // org.apache.kafka.common.metrics is read as a single category name and not as nested
        // keys.
        withDefaultValue(builder, "quarkus.log.category.\"org.apache.kafka.common.metrics\".level", "WARNING");
        withDefaultValue(builder, "region.region", "");
        // A %name. prefix limits a key to that profile. When the test profile is active, dbz.id
        // resolves to test-reader-id. Under the default prod profile, none of the %test, %dev or
        // %local lines applies, so these lines give dbz.id no value.
        withDefaultValue(builder, "%test.dbz.id", "test-reader-id");
        withDefaultValue(builder, "region.csp.type", "");
        // An if-starts-with filter matches log records from the quoted logger whose message begins
        // with the given text. A matched record is dropped unless a target-level is also set for
        // that logger.
        withDefaultValue(builder, "quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with", "Failed to load and parse hosts file");
        withDefaultValue(builder, "apicuriorequest.client.keystore.password", "changeit");
        withDefaultValue(builder, "taskinterval.dbinfotask", "600");
        withDefaultValue(builder, "taskinterval.statustask", "15");
        withDefaultValue(builder, "quarkus.log.category.\"org.apache.kafka.clients.consumer.internals\".level", "ERROR");
        withDefaultValue(builder, "dbz.enabled", "true");
        withDefaultValue(builder, "platform.quarkus.native.builder-image", "mandrel");
        // Commas separate the prefixes in this value, so the list holds two prefixes, and a record
        // matching either one is filtered. The ProducerConfig filter further down repeats the same
        // two prefixes for the producer side.
        withDefaultValue(builder, "quarkus.log.filter.\"org.apache.kafka.clients.consumer.ConsumerConfig\".if-starts-with", "These configurations '[wildfly.sasl.relax-compliance]' were supplied but are not used yet.,These configurations '[ssl.endpoint.identification.algorithm]' were supplied but are not used yet.");
        withDefaultValue(builder, "quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with", "You have disabled TCCL checks");
        withDefaultValue(builder, "io.smallrye.health.delayChecksInitializations", "true");
        withDefaultValue(builder, "quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", "OFF");
        withDefaultValue(builder, "quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        withDefaultValue(builder, "kafkasecurity.client.keystore.password", "changeit");
        withDefaultValue(builder, "kafkasecurity.truststore.location", "src/test/java/com/melrinia/cdcreader/kafkaconfig");
        withDefaultValue(builder, "bigdata.max.byte.size", "1000000");
        withDefaultValue(builder, "discovery.scan.data", "false");
        withDefaultValue(builder, "taskinterval.metricstask", "15");
        withDefaultValue(builder, "cloud.provider", "aws");
        // Each name=alias pair renames a JSON log field. With this value, the timestamp field is
        // written as ts and the message field as msg.
        withDefaultValue(builder, "quarkus.log.console.json.key-overrides", "timestamp=ts,message=msg");
        // These three prefixes are matched independently against messages from PlatformDependent0.
        // The target-level set later for the same logger decides what happens to the matches.
        withDefaultValue(builder, "quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        withDefaultValue(builder, "apicuriorequest.truststore.type", "PKCS12");
        withDefaultValue(builder, "bucket.name", "cdcreader");
        withDefaultValue(builder, "quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        withDefaultValue(builder, "dbz.kafkaEnabled", "true");
        withDefaultValue(builder, "dbz.kafkaProducerThreads", "4");
        withDefaultValue(builder, "taskinterval.configtask", "30");
        withDefaultValue(builder, "quarkus.http.ssl-port", "8443");
        withDefaultValue(builder, "%dev.dbz.id", "dev-reader-id");
        withDefaultValue(builder, "apicuriorequest.truststore.password", "changeit");
        withDefaultValue(builder, "smallrye.messaging.observation.enabled", "false");
        withDefaultValue(builder, "quarkus.log.filter.\"org.jboss.resteasy.resteasy_jaxrs.i18n\".if-starts-with", "RESTEASY002225");
        // This key turns on JSON console output, which the key-overrides entry above and the
        // additional-field entries below reshape.
        withDefaultValue(builder, "quarkus.log.console.json", "true");
        withDefaultValue(builder, "kafka.wildfly.sasl.relax-compliance", "true");
        withDefaultValue(builder, "region.host.type", "");
        withDefaultValue(builder, "674ab26", "");
        withDefaultValue(builder, "kafkasecurity.client.keystore.location", "src/test/java/com/melrinia/cdcreader/kafkaconfig");
        withDefaultValue(builder, "kafkasecurity.truststore.password", "changeit");
        // Each additional-field entry adds a constant field to every JSON log record, named by the
        // quoted segment.
        withDefaultValue(builder, "quarkus.log.console.json.additional-field.\"service-version\".value", "v2.19.16");
        withDefaultValue(builder, "aws.endpoint.url.s3", "http://localhost:9000");
        withDefaultValue(builder, "taskinterval.registertask", "10");
        withDefaultValue(builder, "quarkus.log.category.\"com.melrinia\".level", "INFO");
        withDefaultValue(builder, "rw.service.host", "http://host.docker.internal:8080");
        withDefaultValue(builder, "quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
        withDefaultValue(builder, "tls.ca.path", "src/test/java/com/melrinia/cdcreader/task/cert/int.crt");
        withDefaultValue(builder, "quarkus.log.category.\"org.apache.kafka.common.telemetry\".level", "WARNING");
        // With a target-level, matched records are re-logged at that level instead of being
        // dropped. Here the DnsServerAddressStreamProviders message is kept, but at WARN.
        withDefaultValue(builder, "quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        withDefaultValue(builder, "quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with", "ARJUNA032010:,ARJUNA032013:");
        withDefaultValue(builder, "quarkus.log.category.\"org.apache.kafka.common.utils\".level", "WARNING");
        withDefaultValue(builder, "quarkus.http.static-resources.index-page", "index.html");
        withDefaultValue(builder, "quarkus.log.category.\"org.apache.kafka.clients.producer.internals\".level", "ERROR");
        withDefaultValue(builder, "%local.dbz.id", "local-reader-id");
        // The profile defaults to prod, so the profile-prefixed keys in this method apply only
        // when another source sets quarkus.profile or the launch mode selects a different profile.
        withDefaultValue(builder, "quarkus.profile", "prod");
        withDefaultValue(builder, "quarkus.log.category.\"io.agroal.pool\".level", "WARNING");
        withDefaultValue(builder, "apicuriorequest.client.keystore.location", "src/test/java/com/melrinia/cdcreader/kafkaconfig");
        // Matched PlatformDependent0 messages are lowered to TRACE. They stay hidden while that
        // category logs at a coarser level, but they can still be shown by raising its verbosity.
        withDefaultValue(builder, "quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        withDefaultValue(builder, "apicuriorequest.truststore.location", "src/test/java/com/melrinia/cdcreader/kafkaconfig");
        withDefaultValue(builder, "quarkus.log.filter.\"org.apache.kafka.clients.producer.ProducerConfig\".if-starts-with", "These configurations '[wildfly.sasl.relax-compliance]' were supplied but are not used yet.,These configurations '[ssl.endpoint.identification.algorithm]' were supplied but are not used yet.");
        withDefaultValue(builder, "quarkus.log.console.json.additional-field.\"service-name\".value", "cdcreader");
        withDefaultValue(builder, "tls.private.key.path", "src/test/java/com/melrinia/cdcreader/task/cert/key.pem");
        withDefaultValue(builder, "quarkus.log.console.json.additional-field.\"service-hash\".value", "2.19.16");
        withDefaultValue(builder, "quarkus.log.category.\"org.apache.kafka.clients\".level", "WARNING");
        withDefaultValue(builder, "quarkus.http.port", "8080");
        // The test-profile override shortens this interval. Under test, taskinterval.registertask
        // resolves to 1. Under any other profile it falls back to the plain default of 10.
        withDefaultValue(builder, "%test.taskinterval.registertask", "1");
        // The value 60s uses the unit-suffix form that DurationConverter, registered below,
        // accepts. If the mapped member is a Duration, this resolves to sixty seconds.
        withDefaultValue(builder, "dbz.publicationInterval", "60s");
        // Each converter is keyed by the fully qualified name of its target type and given
        // priority 200. When several converters target the same type, SmallRye uses the one with
        // the higher priority. Nested types use the binary $ form, as in the TrustedProxyCheckPart
        // entry.
        withConverter(builder, "java.util.Locale", 200, new LocaleConverter());
        withConverter(builder, "java.util.logging.Level", 200, new LevelConverter());
        withConverter(builder, "java.nio.charset.Charset", 200, new CharsetConverter());
        withConverter(builder, "java.util.regex.Pattern", 200, new RegexConverter());
        withConverter(builder, "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart", 200, new TrustedProxyCheckPartConverter());
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, new CidrAddressConverter());
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, new MemorySizeConverter());
        withConverter(builder, "java.net.InetSocketAddress", 200, new InetSocketAddressConverter());
        // The Threshold type belongs to RESTEasy rather than Quarkus core, which is why its
        // converter is imported from the resteasy common runtime package.
        withConverter(builder, "org.jboss.resteasy.spi.config.Threshold", 200, new ThresholdConverter());
        withConverter(builder, "java.net.InetAddress", 200, new InetAddressConverter());
        withConverter(builder, "java.time.ZoneId", 200, new ZoneIdConverter());
        withConverter(builder, "java.time.Duration", 200, new DurationConverter());
        withConverter(builder, "java.nio.file.Path", 200, new PathConverter());
        // These sources are added alongside the builder's standard ones, and their own ordinals
        // place them relative to property files and environment variables.
        withSource(builder, new FilterConfigSource());
        withSource(builder, new ServletConfigSource());
        withSource(builder, new ServletContextConfigSource());
        // Unlike the three entries above, this registers a factory. The builder calls the factory
        // to create its sources from other configuration values, rather than adding a fixed
        // source.
        withSource(builder, new PropertiesLocationConfigSourceFactory());
        // Each mapping binds an interface to a key prefix, and several interfaces share one
        // prefix: quarkus, quarkus.datasource, quarkus.log, quarkus.http, quarkus.messaging,
        // quarkus.management and quarkus.smallrye-health. Each interface reads only its own
        // members under that prefix, so shared prefixes do not conflict.
        withMapping(builder, "io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");
        withMapping(builder, "io.quarkus.resteasy.common.runtime.ResteasyCommonConfig", "quarkus.resteasy");
        // The dbz mapping receives the defaults registered above: enabled, kafkaEnabled,
        // kafkaProducerThreads set to 4, publicationInterval, and the profile-specific id. Any of
        // these can be replaced by a higher-ordinal source.
        withMapping(builder, "com.melrinia.cdcreader.db.DebeziumDatabaseConfig", "dbz");
        withMapping(builder, "io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", "quarkus.http");
        withMapping(builder, "io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig", "quarkus.smallrye-health");
        withMapping(builder, "com.melrinia.cdcreader.kafkaconfig.ApicurioTLSConfig", "apicuriorequest");
        // The taskinterval defaults are 600 for dbinfotask, 15 for statustask and metricstask, 30
        // for configtask, and 10 for registertask, with 1 for registertask under test. They are
        // read through this mapping.
        withMapping(builder, "com.melrinia.cdcreader.task.TaskIntervalConfig", "taskinterval");
        withMapping(builder, "io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", "quarkus.datasource");
        withMapping(builder, "io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");
        withMapping(builder, "io.quarkus.runtime.LaunchConfig", "quarkus.launch");
        withMapping(builder, "io.quarkus.vertx.core.runtime.config.VertxConfiguration", "quarkus.vertx");
        withMapping(builder, "io.quarkus.runtime.ConfigConfig", "quarkus");
        withMapping(builder, "io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingConfiguration", "quarkus.messaging");
        withMapping(builder, "io.quarkus.runtime.BuildAnalyticsConfig", "quarkus.analytics");
        withMapping(builder, "io.quarkus.runtime.DebugRuntimeConfig", "quarkus.debug");
        withMapping(builder, "io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");
        withMapping(builder, "io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");
        withMapping(builder, "io.quarkus.tls.runtime.config.TlsConfig", "quarkus.tls");
        withMapping(builder, "io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");
        withMapping(builder, "com.melrinia.cdcreader.kafkaconfig.KafkaTLSConfig", "kafkasecurity");
        withMapping(builder, "io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig", "quarkus.management");
        withMapping(builder, "io.quarkus.runtime.CommandLineRuntimeConfig", "quarkus");
        withMapping(builder, "io.quarkus.logging.json.runtime.JsonLogConfig", "quarkus.log");
        withMapping(builder, "io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", "quarkus.datasource");
        withMapping(builder, "io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");
        withMapping(builder, "io.quarkus.smallrye.reactivemessaging.runtime.HealthCenterFilterConfig", "quarkus.messaging");
        withMapping(builder, "io.quarkus.runtime.ApplicationConfig", "quarkus.application");
        withMapping(builder, "io.quarkus.vertx.http.runtime.VertxHttpConfig", "quarkus.http");
        withMapping(builder, "io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", "quarkus.transaction-manager");
        withMapping(builder, "io.quarkus.vertx.http.runtime.management.ManagementConfig", "quarkus.management");
        withMapping(builder, "io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig", "quarkus.smallrye-health");
        withMapping(builder, "io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", "quarkus.datasource");
        withMapping(builder, "io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", "quarkus.datasource");
        withMapping(builder, "io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");
        withMapping(builder, "io.quarkus.runtime.BuilderConfig", "quarkus.builder");
        // The region mapping covers the region.region, region.csp.type and region.host.type keys
        // seeded above.
        withMapping(builder, "com.melrinia.cdcreader.task.RegionConfig", "region");
        withMapping(builder, "io.quarkus.resteasy.runtime.ResteasyVertxConfig", "quarkus.resteasy.vertx");
        withMapping(builder, "io.quarkus.jackson.runtime.JacksonBuildTimeConfig", "quarkus.jackson");
        withMapping(builder, "io.quarkus.virtual.threads.VirtualThreadsConfig", "quarkus.virtual-threads");
        withMapping(builder, "io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");
        withMapping(builder, "io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");
        // The tls mapping supplies the certificate, private key and CA paths defaulted above.
        // Those paths are plain strings, so they resolve relative to the process working directory
        // unless a source overrides them.
        withMapping(builder, "com.melrinia.cdcreader.task.TLSConfig", "tls");
    }
}
