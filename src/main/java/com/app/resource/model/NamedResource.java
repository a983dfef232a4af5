/*
 * A Resource made from a name alone, with null given as the second superclass constructor
 * argument.
 */
package com.app.resource.model;

public class NamedResource extends Resource {
    public NamedResource(String name) {
        super(name, null);
    }
}
