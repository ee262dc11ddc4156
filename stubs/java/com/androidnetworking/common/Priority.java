/*
 * Stand-in for Fast Android Networking's com.androidnetworking.common.Priority (no registry serves
 * that library): the one priority the app asks for.
 */
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}
