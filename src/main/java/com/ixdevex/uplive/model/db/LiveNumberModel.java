package com.ixdevex.uplive.model.db;

/**
 * A live room's short number, as the gift list may carry them (none do yet).
 */
public class LiveNumberModel {
}
