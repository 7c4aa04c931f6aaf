package com.garribex.chat.adapter;

import java.io.File;

/**
 * Event holding a local File. The field is public and not final, so receivers can reassign it.
 */
public class MessageLocalVideoFile {

    public File file;

    public MessageLocalVideoFile(File file) {
        this.file = file;
    }
}
