/*
 * Writes upload files to the local file system when cloud.provider is local, in place of the
 * object-store put of the FileUploader interface. It keeps the bucket name and other settings of
 * ApplianceFileUploader and changes only where the bytes go. The bucket name is used as the root
 * folder and the file name as a path beneath it.
 */
package com.melrinia.cdcreader.kafka.fileuploader;

import io.quarkus.arc.lookup.LookupIfProperty;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Writes each file under a local folder named by the bucket, for runs without object storage.
 */
@ApplicationScoped
@LookupIfProperty(name = "cloud.provider", stringValue = "local")
public class LocalFileUploader extends ApplianceFileUploader {

    /**
     * Example: bucket "b" and name "shop-cdc/e1.json" from getFullFileName give
     * b/shop-cdc/e1.json, and the folders b and b/shop-cdc are created first.
     */
    @Override
    public void uploadFile(String fileName, byte[] fileBytes) {
        Path file = Path.of(getBucketName()).resolve(fileName);
        try {
            // The connector folder in the name may not exist yet, and Files.write would fail
            // without it.
            Files.createDirectories(file.getParent());
            // With no open options, Files.write creates the file or truncates an existing one, so
            // writing the same name again replaces the earlier bytes.
            Files.write(file, fileBytes);
        } catch (IOException e) {
            // Rethrown unchecked because the interface method declares no checked exceptions; the
            // message names the full target path.
            throw new UncheckedIOException("Cannot write " + file, e);
        }
    }
}
