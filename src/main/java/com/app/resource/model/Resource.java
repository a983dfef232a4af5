/*
 * Wraps a resource's name; the constructor takes a context but stores only the name.
 */
package com.app.resource.model;

public class Resource {
    private final String name;

    public Resource(String name, ResourceContext context) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
