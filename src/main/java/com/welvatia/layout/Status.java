/*
 * Four states; StateLayout.show picks the view to make visible from the constant passed.
 */
package com.welvatia.layout;

/**
 * What a StateLayout shows.
 */
public enum Status {
    Loading,
    Empty,
    Error,
    Content
}
