/*
 * Feeds the static-init SmallRye configuration builder with default values, type converters, one
 * extra config source and the config-mapping interfaces. All of it happens in a single customizer
 * callback that SmallRye invokes on the builder. Each inherited helper only records an entry on
 * that builder, so no value is resolved until the configuration is built. Defaults rank below
 * every real config source, so a property file, environment variable or system property with the
 * same key overrides them. Keys prefixed with a profile such as %test or %dev take effect only
 * while that profile is active.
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

/*
 * Registers the default values, converters, config sources and mappings
 * used by the static init configuration.
 */
public final class StaticInitConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
  /**
   * Receives the builder before it is built and registers entries in four groups: defaults,
   * converters, source, then mappings. No call reads a value back, so the registrations do not
   * depend on one another. Keys are passed exactly as written, quoted segments included.
   */
  public void configBuilder(final SmallRyeConfigBuilder builder) {
    withDefaultValue(builder,"apicuriorequest.client.keystore.type","PKCS12");
    withDefaultValue(builder,"tls.certificate.path","src/test/java/com/melrinia/cdcreader/task/cert/cert.pem");
    withDefaultValue(builder,"quarkus.log.console.darken","0");
    // The quoted segment keeps a dotted logger name such as org.apache.kafka.common.metrics as one
    // category key, instead of splitting it into nested path segments.
    withDefaultValue(builder,"quarkus.log.category.\"org.apache.kafka.common.metrics\".level","WARNING");
    withDefaultValue(builder,"region.region","");
    // Applies only under the test profile. With that profile active, dbz.id resolves to
    // test-reader-id; the dev and local variants further down work the same way for their
    // profiles.
    withDefaultValue(builder,"%test.dbz.id","test-reader-id");
    withDefaultValue(builder,"region.csp.type","");
    // An if-starts-with filter matches log records from the quoted logger whose message begins
    // with the given text. Without a target-level entry for the same logger, the matching records
    // are dropped.
    withDefaultValue(builder,"quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with","Failed to load and parse hosts file");
    withDefaultValue(builder,"apicuriorequest.client.keystore.password","changeit");
    withDefaultValue(builder,"taskinterval.dbinfotask","600");
    withDefaultValue(builder,"taskinterval.statustask","15");
    withDefaultValue(builder,"quarkus.log.category.\"org.apache.kafka.clients.consumer.internals\".level","ERROR");
    withDefaultValue(builder,"dbz.enabled","true");
    withDefaultValue(builder,"platform.quarkus.native.builder-image","mandrel");
    // The value is a comma-separated list, so two message prefixes are matched here. The same pair
    // is registered for the producer logger further down.
    withDefaultValue(builder,"quarkus.log.filter.\"org.apache.kafka.clients.consumer.ConsumerConfig\".if-starts-with","These configurations '[wildfly.sasl.relax-compliance]' were supplied but are not used yet.,These configurations '[ssl.endpoint.identification.algorithm]' were supplied but are not used yet.");
    withDefaultValue(builder,"quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with","You have disabled TCCL checks");
    withDefaultValue(builder,"io.smallrye.health.delayChecksInitializations","true");
    // Level OFF silences this logger entirely, rather than only raising its threshold as the
    // WARNING and ERROR categories do.
    withDefaultValue(builder,"quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level","OFF");
    withDefaultValue(builder,"quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with","Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
    withDefaultValue(builder,"kafkasecurity.client.keystore.password","changeit");
    withDefaultValue(builder,"kafkasecurity.truststore.location","src/test/java/com/melrinia/cdcreader/kafkaconfig");
    withDefaultValue(builder,"bigdata.max.byte.size","1000000");
    withDefaultValue(builder,"discovery.scan.data","false");
    withDefaultValue(builder,"taskinterval.metricstask","15");
    withDefaultValue(builder,"cloud.provider","aws");
    // Renames fields in the JSON console output: the timestamp field is written as ts and the
    // message field as msg.
    withDefaultValue(builder,"quarkus.log.console.json.key-overrides","timestamp=ts,message=msg");
    // Three prefixes separated by commas. Because a target-level entry for the same logger also
    // exists, matching records are logged at TRACE instead of being discarded.
    withDefaultValue(builder,"quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with","direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
    withDefaultValue(builder,"apicuriorequest.truststore.type","PKCS12");
    withDefaultValue(builder,"bucket.name","cdcreader");
    withDefaultValue(builder,"quarkus.log.filter.\"org.jboss.threads\".if-starts-with","JBoss Threads version");
    withDefaultValue(builder,"dbz.kafkaEnabled","true");
    withDefaultValue(builder,"dbz.kafkaProducerThreads","4");
    withDefaultValue(builder,"taskinterval.configtask","30");
    withDefaultValue(builder,"quarkus.http.ssl-port","8443");
    withDefaultValue(builder,"%dev.dbz.id","dev-reader-id");
    withDefaultValue(builder,"apicuriorequest.truststore.password","changeit");
    withDefaultValue(builder,"smallrye.messaging.observation.enabled","false");
    withDefaultValue(builder,"quarkus.log.filter.\"org.jboss.resteasy.resteasy_jaxrs.i18n\".if-starts-with","RESTEASY002225");
    // Turns on JSON console formatting, which the key overrides and additional fields in this
    // method shape.
    withDefaultValue(builder,"quarkus.log.console.json","true");
    withDefaultValue(builder,"kafka.wildfly.sasl.relax-compliance","true");
    withDefaultValue(builder,"region.host.type","");
    withDefaultValue(builder,"674ab26","");
    withDefaultValue(builder,"kafkasecurity.client.keystore.location","src/test/java/com/melrinia/cdcreader/kafkaconfig");
    withDefaultValue(builder,"kafkasecurity.truststore.password","changeit");
    // Adds a fixed service-version field to every JSON log line. The service-name and service-hash
    // entries below add their own fields the same way.
    withDefaultValue(builder,"quarkus.log.console.json.additional-field.\"service-version\".value","v2.19.16");
    withDefaultValue(builder,"aws.endpoint.url.s3","http://localhost:9000");
    withDefaultValue(builder,"taskinterval.registertask","10");
    withDefaultValue(builder,"quarkus.log.category.\"com.melrinia\".level","INFO");
    withDefaultValue(builder,"rw.service.host","http://host.docker.internal:8080");
    withDefaultValue(builder,"quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level","ERROR");
    withDefaultValue(builder,"tls.ca.path","src/test/java/com/melrinia/cdcreader/task/cert/int.crt");
    withDefaultValue(builder,"quarkus.log.category.\"org.apache.kafka.common.telemetry\".level","WARNING");
    // Pairs with the DnsServerAddressStreamProviders if-starts-with filter. Records matching that
    // prefix are logged at WARN instead of being removed.
    withDefaultValue(builder,"quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level","WARN");
    withDefaultValue(builder,"quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with","ARJUNA032010:,ARJUNA032013:");
    withDefaultValue(builder,"quarkus.log.category.\"org.apache.kafka.common.utils\".level","WARNING");
    withDefaultValue(builder,"quarkus.http.static-resources.index-page","index.html");
    withDefaultValue(builder,"quarkus.log.category.\"org.apache.kafka.clients.producer.internals\".level","ERROR");
    withDefaultValue(builder,"%local.dbz.id","local-reader-id");
    // The default active profile is prod, so profile-prefixed keys like %test.dbz.id stay inactive
    // unless another source sets quarkus.profile.
    withDefaultValue(builder,"quarkus.profile","prod");
    withDefaultValue(builder,"quarkus.log.category.\"io.agroal.pool\".level","WARNING");
    withDefaultValue(builder,"apicuriorequest.client.keystore.location","src/test/java/com/melrinia/cdcreader/kafkaconfig");
    withDefaultValue(builder,"quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level","TRACE");
    withDefaultValue(builder,"apicuriorequest.truststore.location","src/test/java/com/melrinia/cdcreader/kafkaconfig");
    withDefaultValue(builder,"quarkus.log.filter.\"org.apache.kafka.clients.producer.ProducerConfig\".if-starts-with","These configurations '[wildfly.sasl.relax-compliance]' were supplied but are not used yet.,These configurations '[ssl.endpoint.identification.algorithm]' were supplied but are not used yet.");
    withDefaultValue(builder,"quarkus.log.console.json.additional-field.\"service-name\".value","cdcreader");
    withDefaultValue(builder,"tls.private.key.path","src/test/java/com/melrinia/cdcreader/task/cert/key.pem");
    withDefaultValue(builder,"quarkus.log.console.json.additional-field.\"service-hash\".value","2.19.16");
    withDefaultValue(builder,"quarkus.log.category.\"org.apache.kafka.clients\".level","WARNING");
    withDefaultValue(builder,"quarkus.http.port","8080");
    // Overrides the register task interval only under the test profile. For example,
    // taskinterval.registertask resolves to 10 normally and to 1 with test active.
    withDefaultValue(builder,"%test.taskinterval.registertask","1");
    // Unlike the other numeric task intervals, this value carries a unit suffix. A property mapped
    // to java.time.Duration is parsed by the Duration converter registered below, so 60s becomes
    // sixty seconds.
    withDefaultValue(builder,"dbz.publicationInterval","60s");
    // Each converter is keyed by the fully qualified target type name and given priority 200. When
    // several converters serve the same type, SmallRye uses the one with the higher priority.
    withConverter(builder,"java.util.Locale",200,new LocaleConverter());
    withConverter(builder,"java.util.logging.Level",200,new LevelConverter());
    withConverter(builder,"java.nio.charset.Charset",200,new CharsetConverter());
    withConverter(builder,"java.util.regex.Pattern",200,new RegexConverter());
    // The nested type is named with its binary name, using the $ separator, because that is the
    // form the key must match.
    withConverter(builder,"io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart",200,new TrustedProxyCheckPartConverter());
    withConverter(builder,"io.smallrye.common.net.CidrAddress",200,new CidrAddressConverter());
    withConverter(builder,"io.quarkus.runtime.configuration.MemorySize",200,new MemorySizeConverter());
    withConverter(builder,"java.net.InetSocketAddress",200,new InetSocketAddressConverter());
    withConverter(builder,"org.jboss.resteasy.spi.config.Threshold",200,new ThresholdConverter());
    withConverter(builder,"java.net.InetAddress",200,new InetAddressConverter());
    withConverter(builder,"java.time.ZoneId",200,new ZoneIdConverter());
    withConverter(builder,"java.time.Duration",200,new DurationConverter());
    withConverter(builder,"java.nio.file.Path",200,new PathConverter());
    // Adds a factory-based source that loads further properties files from locations given in
    // configuration. This lets external files override the defaults registered above.
    withSource(builder,new PropertiesLocationConfigSourceFactory());
    // Each mapping binds an interface, named by its fully qualified class name, to a property
    // prefix. The interface's members are then read from keys under that prefix, for example
    // quarkus.live-reload.
    withMapping(builder,"io.quarkus.runtime.LiveReloadConfig","quarkus.live-reload");
    withMapping(builder,"io.quarkus.runtime.ApplicationConfig","quarkus.application");
    withMapping(builder,"io.quarkus.resteasy.common.runtime.ResteasyCommonConfig","quarkus.resteasy");
    // Binds the application's database interface to the dbz prefix, so dbz.enabled,
    // dbz.kafkaProducerThreads and dbz.publicationInterval above supply its defaults.
    withMapping(builder,"com.melrinia.cdcreader.db.DebeziumDatabaseConfig","dbz");
    withMapping(builder,"io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig","quarkus.http");
    withMapping(builder,"io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig","quarkus.smallrye-health");
    withMapping(builder,"com.melrinia.cdcreader.kafkaconfig.ApicurioTLSConfig","apicuriorequest");
    // Every taskinterval key above, and the test-profile override, feeds this interface.
    withMapping(builder,"com.melrinia.cdcreader.task.TaskIntervalConfig","taskinterval");
    // This prefix is shared with the DataSourcesBuildTimeConfig mapping at the end of the method.
    // Both interfaces read from the same quarkus.datasource tree.
    withMapping(builder,"io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig","quarkus.datasource");
    // Uses the bare quarkus root as its prefix, so its members sit directly under quarkus rather
    // than under a sub-namespace.
    withMapping(builder,"io.quarkus.runtime.LocalesBuildTimeConfig","quarkus");
    withMapping(builder,"io.quarkus.smallrye.reactivemessaging.runtime.ReactiveMessagingConfiguration","quarkus.messaging");
    withMapping(builder,"com.melrinia.cdcreader.task.RegionConfig","region");
    withMapping(builder,"io.quarkus.runtime.BuildAnalyticsConfig","quarkus.analytics");
    withMapping(builder,"io.quarkus.resteasy.runtime.ResteasyVertxConfig","quarkus.resteasy.vertx");
    withMapping(builder,"io.quarkus.jackson.runtime.JacksonBuildTimeConfig","quarkus.jackson");
    withMapping(builder,"io.quarkus.virtual.threads.VirtualThreadsConfig","quarkus.virtual-threads");
    withMapping(builder,"io.quarkus.runtime.logging.LogBuildTimeConfig","quarkus.log");
    withMapping(builder,"com.melrinia.cdcreader.task.TLSConfig","tls");
    withMapping(builder,"com.melrinia.cdcreader.kafkaconfig.KafkaTLSConfig","kafkasecurity");
    withMapping(builder,"io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig","quarkus.management");
    // Second mapping under quarkus.datasource, alongside the JDBC build-time mapping registered
    // earlier.
    withMapping(builder,"io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig","quarkus.datasource");
  }
}
