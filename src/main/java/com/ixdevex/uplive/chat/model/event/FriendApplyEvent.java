package com.ixdevex.uplive.chat.model.event;

/**
 * The user has sent a friend request.
 */
public class FriendApplyEvent {
}
