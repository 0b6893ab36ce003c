package com.elvivan.scale.model;

import java.io.File;

/**
 * A row of the file dialog: a file or a folder, shown by its name with the file or folder icon.
 */
public class FileNode {

    private File file;

    public FileNode(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return file.getName();
    }

    /**
     * Checked on each call, so a folder deleted since the listing reports false here.
     */
    public boolean isFolder() {
        return file.isDirectory();
    }
}
