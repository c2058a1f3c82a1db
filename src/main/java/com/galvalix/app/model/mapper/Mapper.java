/*
 * Declares one no-argument transform that yields a T from the implementer.
 */
package com.galvalix.app.model.mapper;

public interface Mapper<T> {
    T transform();
}
