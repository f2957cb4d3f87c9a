package com.ixdevex.uplive.chat.model;

/**
 * The user has left the group: its settings and its chat close.
 */
public class GroupEditCloseEvent {
}
