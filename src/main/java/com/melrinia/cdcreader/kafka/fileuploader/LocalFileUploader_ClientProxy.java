/*
 * Stands in for the application-scoped LocalFileUploader. Each overridden method fetches the
 * current contextual instance from the ArC container and forwards the call to it. The constructor
 * resolves the bean by its identifier and keeps the first context registered for the bean's scope.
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

public class LocalFileUploader_ClientProxy extends LocalFileUploader implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public LocalFileUploader_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Only the first context for the scope is kept; delegate() queries it on every call
        // instead of caching an instance.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private LocalFileUploader delegate() {
        // Looks up the bean's instance in the stored context on each call, so the proxy holds no
        // instance of its own.
        return (LocalFileUploader) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public String getFullFileName(String fileName, ConnectorConfig connectorConfig) {
        // bean is still null if the LocalFileUploader constructor calls this method before the
        // proxy constructor has assigned the field. In that case the inherited implementation runs
        // on the proxy itself, and the other forwarding methods below follow the same rule.
        if (bean != null) {
            return delegate().getFullFileName(fileName,connectorConfig);
        } else {
            return super.getFullFileName(fileName,connectorConfig);
        }
    }

    @Override
    public void uploadFile(String fileName, byte[] fileBytes) {
        if (bean != null) {
            delegate().uploadFile(fileName,fileBytes);
        } else {
            super.uploadFile(fileName,fileBytes);
        }
    }

    @Override
    public String toString() {
        if (bean != null) {
            return delegate().toString();
        } else {
            return super.toString();
        }
    }

    @Override
    public S3AsyncClient getS3Client() {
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
}
