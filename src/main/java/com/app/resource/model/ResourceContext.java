/*
 * Declares an empty interface that Resource's constructor takes as its context type.
 */
package com.app.resource.model;

public interface ResourceContext {
}
