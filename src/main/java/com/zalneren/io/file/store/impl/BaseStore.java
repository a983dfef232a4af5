package com.zalneren.io.file.store.impl;

import com.zalneren.io.file.store.config.StoreOptions;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class BaseStore {
    private final File file;
    private final File backupFile;
    private final StoreOptions options;

    public BaseStore(File file, File backupFile, StoreOptions options) {
        this.file = file;
        this.backupFile = backupFile;
        this.options = options;
    }

    //the stored text, or null when nothing is stored
    public String read() throws IOException {
        //a backup left behind means the last write stopped half-way: take it back
        if (backupFile.exists()) {
            file.delete();
            if (!backupFile.renameTo(file))
                throw new IOException("Can't restore " + backupFile);
        }
        if (!file.exists())
            return null;
        return new String(Files.readAllBytes(file.toPath()), options.getCharset());
    }

    public void write(String content) throws IOException {
        //keep the old content as the backup until the new file is complete
        if (file.exists()) {
            if (backupFile.exists())
                file.delete();
            else if (!file.renameTo(backupFile))
                throw new IOException("Can't back up " + file);
        }
        Files.write(file.toPath(), content.getBytes(options.getCharset()));
        backupFile.delete();
    }
}
