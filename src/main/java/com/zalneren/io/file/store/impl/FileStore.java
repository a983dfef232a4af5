/*
 * A BaseStore made from a file, a backup file and StoreOptions, each passed straight to the
 * superclass constructor.
 */
package com.zalneren.io.file.store.impl;

import com.zalneren.io.file.store.config.StoreOptions;
import java.io.File;

public class FileStore extends BaseStore {
    public FileStore(File file, File backupFile, StoreOptions options) {
        super(file, backupFile, options);
    }
}
