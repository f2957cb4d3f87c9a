package com.ixdevex.uplive.model.db;

/**
 * The server's settings for one user permission, as a PermissionState carries them.
 */
public class PermissionConfigInfo {
}
