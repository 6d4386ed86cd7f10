package com.midavo.egy.compass.reading;

/**
 * Hilt_ReadingActivity.inject casts its component to this type. ReadingActivity has no injected
 * fields, so the method takes no argument.
 */
public interface ReadingActivity_GeneratedInjector {
    void initialize();
}
