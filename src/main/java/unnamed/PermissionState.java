/*
 * Tracks one named permission: an availability flag, recovery and keep times, a leftover count, an
 * enabled flag and its PermissionConfigInfo. The three constructors differ only in which of
 * permission, config and enabled they set; every other field keeps its initializer.
 */
package unnamed;

import com.ixdevex.uplive.model.db.PermissionConfigInfo;

public class PermissionState {
    public String permission;
    public long recoveryTime;
    /**
     * Starts available and not enabled. No constructor changes available, and only the
     * three-argument one sets enabled.
     */
    public boolean available = true;
    public long keepTime;
    /**
     * Starts at -1, not 0, so getLeftover returns -1 on a fresh state until setLeftover runs.
     */
    public int leftover = -1;
    public boolean enabled = false;
    public PermissionConfigInfo permissionConfig;

    public PermissionState() {
    }

    /**
     * recoveryTime and keepTime stay 0 and enabled stays false; only the name and config are
     * filled.
     */
    public PermissionState(String permission, PermissionConfigInfo permissionConfig) {
        this.permission = permission;
        this.permissionConfig = permissionConfig;
    }

    /**
     * Same as the two-argument form, except that enabled is taken from the caller instead of
     * staying false.
     */
    public PermissionState(String permission, PermissionConfigInfo permissionConfig, boolean enabled) {
        this.permissionConfig = permissionConfig;
        this.permission = permission;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public PermissionConfigInfo getPermissionConfig() {
        return permissionConfig;
    }

    public void setPermissionConfig(PermissionConfigInfo permissionConfig) {
        this.permissionConfig = permissionConfig;
    }

    public long getKeepTime() {
        return keepTime;
    }

    public void setKeepTime(long keepTime) {
        this.keepTime = keepTime;
    }

    public int getLeftover() {
        return leftover;
    }

    public void setLeftover(int leftover) {
        this.leftover = leftover;
    }

    public long getRecoveryTime() {
        return recoveryTime;
    }

    public void setRecoveryTime(long recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
