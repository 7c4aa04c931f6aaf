package com.garribex.chat.bean;

import java.io.Serializable;

/**
 * A goods type of the mall: one tab of the mall screen.
 */
public class MallTypeBean implements Serializable {
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
