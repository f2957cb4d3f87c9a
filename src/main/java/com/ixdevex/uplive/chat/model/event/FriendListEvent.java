package com.ixdevex.uplive.chat.model.event;

/**
 * The user's friends have changed (a friend request was accepted).
 */
public class FriendListEvent {
}
