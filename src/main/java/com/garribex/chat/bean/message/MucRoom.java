package com.garribex.chat.bean.message;

/**
 * A group chat; only its notice is read in the tree.
 */
public class MucRoom {

    public static class Notice {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
