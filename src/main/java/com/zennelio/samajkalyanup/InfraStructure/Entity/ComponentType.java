/*
 * Holds one component type as an id and a name, both plain Strings, in a serializable bean;
 * getters return exactly what setters stored, and unset fields read null.
 */
package com.zennelio.samajkalyanup.InfraStructure.Entity;

import java.io.Serializable;

public class ComponentType implements Serializable {
    private String ComponentType_Id;
    private String ComponentType_Name;

    public String getComponentType_Id() {
        return ComponentType_Id;
    }

    public void setComponentType_Id(String componentType_Id) {
        ComponentType_Id = componentType_Id;
    }

    public String getComponentType_Name() {
        return ComponentType_Name;
    }

    public void setComponentType_Name(String componentType_Name) {
        ComponentType_Name = componentType_Name;
    }
}
