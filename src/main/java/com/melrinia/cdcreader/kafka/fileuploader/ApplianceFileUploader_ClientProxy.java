/*
 * Stands in for the application-scoped ApplianceFileUploader. It subclasses that class so it fits
 * any injection point of that type or of FileUploader, and each overridden method fetches the
 * current contextual instance and forwards the call to it. The bean and its scope's context are
 * looked up once, by identifier, when the proxy is built.
 */
package com.melrinia.cdcreader.kafka.fileuploader;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.openapitools.client.model.ConnectorConfig;

import software.amazon.awssdk.services.s3.S3AsyncClient;

@SuppressWarnings("all")
public class ApplianceFileUploader_ClientProxy extends ApplianceFileUploader implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Resolves the bean by identifier and keeps the first context registered for its scope, which
     * is the application context.
     */
    public ApplianceFileUploader_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Fetches the instance from the context on every call, so the injected bucketName seen is
     * always the real instance's, not this proxy's own field.
     */
    private ApplianceFileUploader delegate() {
        return (ApplianceFileUploader) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public S3AsyncClient getS3Client() {
        // bean is still null while the ApplianceFileUploader constructor runs on this proxy, so
        // calls made from that constructor use the inherited method. The same guard appears in
        // every method below.
        if (bean != null) {
            return delegate().getS3Client();
        } else {
            return super.getS3Client();
        }
    }

    @Override
    public String getBucketName() {
        if (bean != null) {
            return delegate().getBucketName();
        } else {
            return super.getBucketName();
        }
    }

    @Override
    public boolean enableFileUpload() {
        if (bean != null) {
            return delegate().enableFileUpload();
        } else {
            return super.enableFileUpload();
        }
    }

    @Override
    public String getFullFileName(java.lang.String fileName, ConnectorConfig connectorConfig) {
        if (bean != null) {
            return delegate().getFullFileName(fileName, connectorConfig);
        } else {
            return super.getFullFileName(fileName, connectorConfig);
        }
    }

    @Override
    public void uploadFile(java.lang.String fileName, byte[] fileBytes) {
        // Forwards the upload to the contextual instance, whose bucket name was injected from
        // configuration.
        if (bean != null) {
            delegate().uploadFile(fileName, fileBytes);
        } else {
            super.uploadFile(fileName, fileBytes);
        }
    }

    @Override
    public java.lang.String toString() {
        // toString also forwards, so the text describes the real instance rather than the proxy.
        if (bean != null) {
            return delegate().toString();
        } else {
            return super.toString();
        }
    }
}
