package com.garribex.chat.view.photopicker;

/**
 * A picked image, as an event carries it; the tree reads none of its members.
 */
public class Image {
}
