package com.zalsatro.bangbangche.runtimepermissions;

/**
 * Permission results
 */
enum Permissions {
    /** Permission been granted */
    GRANTED,
    /** Permission been denied */
    DENIED,
    /**
     * Result for a permission that is neither granted nor denied.
     */
    NOT_FOUND
}
